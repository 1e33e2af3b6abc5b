package com.revenuecat.purchases

import com.revenuecat.purchases.common.PurchaseHistoryRecordWrapper

/**
 * Orders purchase history records by purchase time, oldest first.
 */
class RestorePurchasesComparator : Comparator<PurchaseHistoryRecordWrapper> {
    /**
     * Equal purchase times compare as 0, so their relative order depends on the sort used.
     */
    override fun compare(
        o1: PurchaseHistoryRecordWrapper,
        o2: PurchaseHistoryRecordWrapper
    ) = compareValues(o1.purchaseTime, o2.purchaseTime)
}
