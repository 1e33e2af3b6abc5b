/*
 * Part of the plain stand-in for the RevenueCat billing service (see Purchases.kt): the values its callbacks hand
 * the app, with only the members the app reads.
 */
package com.revenuecat.purchases

import org.json.JSONObject

data class PurchasesError(val message: String)

class EntitlementInfo(val identifier: String)

/** [active] maps entitlement id to entitlement; empty means unpaid. */
class EntitlementInfos(val active: Map<String, EntitlementInfo>)

class PurchaserInfo(val entitlements: EntitlementInfos, val jsonObject: JSONObject) {
    override fun toString() = "PurchaserInfo(active=${entitlements.active.keys})"
}

enum class PackageType { ANNUAL, MONTHLY }

/** [price] is formatted for display, e.g. "$4.99"; [freeTrialPeriod] is an ISO 8601 duration, or "" for none. */
class Product(val price: String, val freeTrialPeriod: String)

class Package(val packageType: PackageType, val product: Product)

class Offering(val availablePackages: List<Package>)

class Offerings(val current: Offering?)
