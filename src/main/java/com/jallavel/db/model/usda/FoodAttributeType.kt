/*
 * Holds a USDA food attribute type: numeric id, name and description.
 */
package com.jallavel.db.model.usda

data class FoodAttributeType(
    val description: String,
    val id: Int,
    val name: String
)
