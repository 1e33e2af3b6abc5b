/*
 * Serializable record of a nutrient amount and type; every field has a default, so it can be built
 * with no arguments.
 */
package com.jallavel.db.model.usda

import java.io.Serializable

/**
 * Kotlin evaluates the default Nutrient() on each call, so every instance built without a nutrient
 * gets its own.
 */
data class UsdaFoodDetailNutrient(val amount: Double = 0.0, val id: Int = -1, val nutrient: Nutrient = Nutrient(),
                                  val type: String = ""): Serializable {
}
