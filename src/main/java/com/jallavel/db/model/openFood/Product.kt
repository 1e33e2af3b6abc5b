package com.jallavel.db.model.openFood

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable, as it travels to the detail screen in a bundle.
 */
data class Product(
    @SerializedName("product_name") val productName: String?
) : Serializable
