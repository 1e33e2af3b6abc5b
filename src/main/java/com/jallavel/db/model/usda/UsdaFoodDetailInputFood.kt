/*
 * Immutable, serializable record of one input food: its amount and unit, gram weight, portion code
 * and description, sr code and description, sequence number and survey flag.
 */
package com.jallavel.db.model.usda

import java.io.Serializable

/**
 * No field has a default, so all eleven arguments must be passed, in this order when called
 * positionally.
 */
data class UsdaFoodDetailInputFood(val amount: Double, val foodDescription: String, val gramWeight: Double,
                                   val id: Int, val portionCode: String, val portionDescription: String,
                                   val sequenceNumber: Int, val srCode: Int, val srDescription: String,
                                   val surveyFlag: Int, val unit: String) : Serializable {
}
