/*
 * Holds one nutrient value of a food, with its name, number, unit and derivation details.
 */
package com.jallavel.db.model.usda

import java.io.Serializable

data class UsdaFoodNutrient(
    val derivationCode: String,
    val derivationDescription: String,
    val nutrientId: Int,
    val nutrientName: String,
    val nutrientNumber: String,
    val unitName: String,
    val value: Double
) : Serializable
