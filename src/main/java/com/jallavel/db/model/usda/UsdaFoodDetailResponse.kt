/*
 * Carries one food's detail record, with its nutrients, portions, input foods, attributes and
 * category. Java serialization of it succeeds only if every nested object is itself Serializable.
 */
package com.jallavel.db.model.usda

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills the nutrients and portions lists from the JSON keys foodNutrients and foodPortions,
 * so those keys are set by the annotations and not by the property names.
 */
data class UsdaFoodDetailResponse(
    val changes: String,
    val dataType: String,
    val description: String,
    val endDate: String,
    val fdcId: Int,
    val foodAttributes: List<UsdaFoodDetailAttribute>,
    val foodClass: String,
    val foodCode: String,
    val foodComponents: List<Any>,
    @SerializedName("foodNutrients")
    val usdaFoodDetailNutrients: List<UsdaFoodDetailNutrient>,
    @SerializedName("foodPortions")
    val usdaFoodDetailPortions: List<UsdaFoodDetailPortion>,
    val inputFoods: List<UsdaFoodDetailInputFood>,
    val publicationDate: String,
    val startDate: String,
    val tableAliasName: String,
    val wweiaFoodCategory: WweiaFoodCategory
) : Serializable
