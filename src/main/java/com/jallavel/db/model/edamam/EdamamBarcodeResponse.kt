package com.jallavel.db.model.edamam

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Serializable, with every nested type, as it is read from a bundle.
 */
@Keep
data class EdamamBarcodeResponse(
    val hints: List<Hint>
) : Serializable

/**
 * Must stay Serializable, as each hint travels in a bundle with its response.
 */
@Keep
data class Hint(
    val food: FoodX,
    val measures: List<Measure>
) : Serializable

@Keep
data class Measure(
    val label: String
) : Serializable
