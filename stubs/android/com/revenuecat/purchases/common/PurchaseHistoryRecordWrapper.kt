/*
 * Part of the plain stand-in for the RevenueCat billing service (see Purchases.kt): the purchase history record
 * that RestorePurchasesComparator (src/main/java) orders by purchase time.
 */
package com.revenuecat.purchases.common

/** [purchaseTime] in milliseconds since the epoch. */
class PurchaseHistoryRecordWrapper(val purchaseTime: Long)
