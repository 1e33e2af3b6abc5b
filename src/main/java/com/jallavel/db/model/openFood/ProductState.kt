package com.jallavel.db.model.openFood

import com.google.gson.annotations.SerializedName

/**
 * Barcode lookup answer: status 0 means no product matched, and product is then absent.
 */
data class ProductState(
    @SerializedName("status") val status: Long,
    @SerializedName("product") val product: Product?
)
