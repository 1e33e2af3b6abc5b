package com.jallavel.db.model.usda

import java.io.Serializable

/**
 * Survey food category of a detail record.
 */
data class WweiaFoodCategory(val wweiaFoodCategoryCode: Int, val wweiaFoodCategoryDescription: String) : Serializable
