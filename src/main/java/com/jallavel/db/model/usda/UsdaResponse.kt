package com.jallavel.db.model.usda

/**
 * Body of the food search answer; only the food list is read.
 */
data class UsdaResponse(val foods: List<Food>)
