/*
 * A plain stand-in for the RevenueCat billing service, which is not rebuilt here. It has only the members the app
 * calls and answers as an unpaid account: purchaser info and restores carry no active entitlement, and a purchase
 * ends in onError as cancelled by the user. It offers one current offering with an ANNUAL and a MONTHLY package so
 * the premium screens have prices to show. Callbacks run at once on the caller's thread. Only a test may set it paid,
 * through [Purchases.activeEntitlements].
 */
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import org.json.JSONArray
import org.json.JSONObject

class Purchases private constructor() {

    /**
     * Ids of the active entitlements; empty (unpaid) unless a test sets them. While any is set, purchaser info and
     * restores report them and a purchase succeeds.
     */
    @VisibleForTesting
    var activeEntitlements: Set<String> = emptySet()

    internal val offerings = Offerings(
        Offering(
            listOf(
                Package(PackageType.ANNUAL, Product("\$29.99", "P1W")),
                Package(PackageType.MONTHLY, Product("\$4.99", ""))
            )
        )
    )

    internal fun purchaserInfo() = PurchaserInfo(
        EntitlementInfos(activeEntitlements.associateWith { EntitlementInfo(it) }),
        JSONObject().put("active_entitlements", JSONArray(activeEntitlements.toList()))
    )

    companion object {
        private var instance: Purchases? = null

        /** The instance made by [configure]; throws if it has not been called. */
        @JvmStatic
        val sharedInstance: Purchases
            get() = checkNotNull(instance) { "Purchases.configure has not been called" }

        /** Makes the shared instance, once; later calls return it unchanged. */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun configure(context: Context): Purchases = instance ?: Purchases().also { instance = it }
    }
}

/** Always succeeds; [onError] is never called. */
@Suppress("UNUSED_PARAMETER")
fun Purchases.getPurchaserInfoWith(
    onError: (PurchasesError) -> Unit,
    onSuccess: (PurchaserInfo) -> Unit
) = onSuccess(purchaserInfo())

/** Always succeeds; [onError] is never called. */
@Suppress("UNUSED_PARAMETER")
fun Purchases.getOfferingsWith(
    onError: (PurchasesError) -> Unit = {},
    onSuccess: (Offerings) -> Unit
) = onSuccess(offerings)

/**
 * Unpaid: ends in [onError] with userCancelled = true. Once a test has set [Purchases.activeEntitlements], calls
 * [onSuccess] with the package and the purchaser info.
 */
@Suppress("UNUSED_PARAMETER")
fun Purchases.purchasePackageWith(
    activity: Activity,
    packageToPurchase: Package,
    onError: (error: PurchasesError, userCancelled: Boolean) -> Unit,
    onSuccess: (purchased: Package, purchaserInfo: PurchaserInfo) -> Unit
) {
    if (activeEntitlements.isEmpty()) {
        onError(PurchasesError("Purchase was cancelled."), true)
    } else {
        onSuccess(packageToPurchase, purchaserInfo())
    }
}

/** Always succeeds with the current purchaser info; [onError] is never called. */
@Suppress("UNUSED_PARAMETER")
fun Purchases.restorePurchasesWith(
    onError: (PurchasesError) -> Unit,
    onSuccess: (PurchaserInfo) -> Unit
) = onSuccess(purchaserInfo())
