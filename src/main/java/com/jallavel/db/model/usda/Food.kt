/*
 * Holds one USDA food record that Gson fills from JSON; Serializable allows Java object
 * serialization of instances.
 */
package com.jallavel.db.model.usda

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * JSON key foodNutrients maps to usdaFoodNutrients; other properties match keys by name.
 */
data class Food(
    val additionalDescriptions: String,
    val allHighlightFields: String,
    val brandOwner: String,
    val dataType: String,
    val description: String,
    val fdcId: Int,
    val foodCode: String,
    @SerializedName("foodNutrients") val usdaFoodNutrients: List<UsdaFoodNutrient>,
    val gtinUpc: String,
    val ingredients: String,
    val ndbNumber: String,
    val publishedDate: String,
    val scientificName: String,
    val score: Double
) : Serializable
