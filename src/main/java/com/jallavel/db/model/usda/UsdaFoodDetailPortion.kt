/*
 * Describes one food portion: its measure unit, modifier and optional description, with its weight
 * in grams.
 */
package com.jallavel.db.model.usda

import java.io.Serializable

data class UsdaFoodDetailPortion(
    val gramWeight: Double,
    val id: Int,
    val measureUnit: MeasureUnit,
    val modifier: String,
    val portionDescription: String?,
    val sequenceNumber: Int
) : Serializable
