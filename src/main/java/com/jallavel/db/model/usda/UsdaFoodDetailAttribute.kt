/*
 * Serializable record tying a FoodAttributeType to an id, a sequence number and a string value.
 */
package com.jallavel.db.model.usda

import java.io.Serializable

data class UsdaFoodDetailAttribute(val foodAttributeType: FoodAttributeType, val id: Int, val sequenceNumber: Int, val value: String) : Serializable {
}
