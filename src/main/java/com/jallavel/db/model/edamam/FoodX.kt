/*
 * Holds the label of a food found by a barcode lookup.
 */
package com.jallavel.db.model.edamam

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FoodX(
    val label: String
) : Serializable
