/*
 * Sums nutrient totals over a diary's foods. USDA entries store values per 100 grams and are
 * scaled to the chosen serving, while custom foods are added as stored. Each public total picks a
 * USDA nutrient by its number string and passes every food through calculateNutritionByUserChoice.
 * The USDA sum is truncated to Int before the custom foods' truncated sum is added. The scaling
 * path depends on selectedServingAmount and on whether selectedServing is "Gram".
 */
package com.jallavel.ui.mydiary

import com.jallavel.db.entity.CustomFood
import com.jallavel.db.entity.UsdaFood
import com.jallavel.db.model.usda.UsdaFoodDetailNutrient

object FoodHelperClass {

    fun getTotalCalories(
            usdaList : List<UsdaFood>,
            customList: List<CustomFood>
    ): Double {
        var count = 0.0
        // Both parts are already truncated, so the Double is always whole: USDA 120.9 and custom
        // 80.5 give 120 + 80 = 200.0.
        count += getUsdaTotalEatenMacro(usdaList, "208")
        count += getTotalCustomFoodCalories(customList)
        return count
    }

    private fun getTotalCustomFoodCalories(foodList: List<CustomFood>): Int {
        var count = 0.0
        for(food in foodList){
            count += food.energyKcal
        }
        return count.toInt()
    }

    fun getUsdaTotalEatenMacro(foodList : List<UsdaFood>, macroNutrientId: String): Int {
        var count = 0.0
        for (food in foodList) {
            count += calculateNutritionByUserChoice(food, macroNutrientId)
        }
        // toInt truncates toward zero after summing, so 2.7 + 3.6 = 6.3 gives 6.
        return count.toInt()
    }

    fun getTotalFat(
            usdaList: List<UsdaFood>,
            customList: List<CustomFood>
    ): Int {
        var count = 0
        count += getUsdaTotalEatenMacro(usdaList, "204")
        count += getTotalCustomFoodFat(customList)
        return count
    }

    private fun getTotalCustomFoodFat(foodList: List<CustomFood>): Int {
        var count = 0.0
        for(food in foodList){
            count += food.fat
        }
        return count.toInt()
    }

    fun getTotalProtein(
            usdaList: List<UsdaFood>,
            customList: List<CustomFood>
    ): Int {
        var count = 0
        count += getUsdaTotalEatenMacro(usdaList, "203")
        count += getTotalCustomFoodProtein(customList)
        return count
    }

    private fun getTotalCustomFoodProtein(foodList: List<CustomFood>): Int {
        var count = 0.0
        for(food in foodList){
            count += food.protein
        }
        return count.toInt()
    }

    fun getTotalCarbs(
            usdaList: List<UsdaFood>,
            customList: List<CustomFood>
    ): Int {
        var count = 0
        count += getUsdaTotalEatenMacro(usdaList, "205")
        count += getTotalCustomFoodCarbs(customList)
        return count
    }

    private fun getTotalCustomFoodCarbs(foodList: List<CustomFood>): Int {
        var count = 0.0
        for(food in foodList){
            count += food.carbs
        }
        return count.toInt()
    }

    fun calculateNutritionByUserChoice(usdaFood: UsdaFood, macroNutrientId: String): Double {
        // A positive selectedServingAmount is a user-entered quantity; zero or negative falls back
        // to one unit of selectedServing.
        if(usdaFood.selectedServingAmount > 0){
            return calculateServingByQuantity(usdaFood, macroNutrientId)
        }
        return calculateNutritionByServing(usdaFood, macroNutrientId)
    }

    private fun calculateServingByQuantity(usdaFood: UsdaFood): UsdaFood{
        val servingSize = usdaFood.servingSize[usdaFood.selectedServing]
        if(servingSize != null){
            val mutableList = usdaFood.nutrientPerHundredGram.map { nutrition ->
                nutrition.copy(amount = if (usdaFood.selectedServing == "Gram"){
                    nutrientPerServing(nutrition.amount, usdaFood.selectedServingAmount)
                }else{
                    nutrientPerServing(nutrition.amount, servingSize * usdaFood.selectedServingAmount)
                })

            }
        }
        return usdaFood
    }

    private fun calculateServingByQuantity(usdaFood: UsdaFood, macroNutrientId: String): Double{
        val servingSize = usdaFood.servingSize[usdaFood.selectedServing]
        var value = 0.0
        if(servingSize != null){
            // A missing nutrient leaves 0.0, and so does a selectedServing that is not a
            // servingSize key, even "Gram".
            usdaFood.nutrientPerHundredGram.firstOrNull { it.nutrient.number == macroNutrientId }?.let {
                // "Gram" treats the quantity as grams, so 10 per 100 at 150 gives 15.0; otherwise
                // servings multiply the serving size, so size 30 times 2 gives 10 * 60 / 100 =
                // 6.0.
                value = if (usdaFood.selectedServing == "Gram"){
                    nutrientPerServing(it.amount, usdaFood.selectedServingAmount)
                }else{
                    nutrientPerServing(it.amount, servingSize * usdaFood.selectedServingAmount)
                }
            }
        }

        return value
    }

    private fun calculateNutritionByServing(usdaFood: UsdaFood, macroNutrientId: String): Double{
        val servingSize = usdaFood.servingSize[usdaFood.selectedServing]
        var value = 0.0
        if(servingSize != null){
            usdaFood.nutrientPerHundredGram.firstOrNull { it.nutrient.number == macroNutrientId }?.let {
                // "Gram" without a quantity returns the per-100-gram amount unscaled; other
                // servings scale by size, so 10 per 100 at size 30 gives 3.0.
                if (usdaFood.selectedServing == "Gram"){
                    return it.amount
                }else{
                    value = nutrientPerServing(it.amount, servingSize)
                }
            }
        }

        return value
    }


    fun calculateNutritionByServing(usdaFood: UsdaFood): List<UsdaFoodDetailNutrient>{
        val servingSize = usdaFood.servingSize[usdaFood.selectedServing]
        val emptyList = emptyList<UsdaFoodDetailNutrient>()
        // An unknown selectedServing yields an empty list rather than unscaled values.
        if(servingSize != null){
            return if(usdaFood.selectedServing == "Gram"){
                // For "Gram" the stored list itself comes back; other servings get copies with
                // only amount replaced.
                usdaFood.nutrientPerHundredGram
            }else{
                usdaFood.nutrientPerHundredGram.map { nutrition ->
                    nutrition.copy(amount = nutrientPerServing(nutrition.amount, servingSize))
                }

            }
        }
        return emptyList
    }

    private fun nutrientPerServing(nutrientValuePerHundGram: Double, servingSize: Double): Double {
        return nutrientValuePerHundGram * servingSize/100
    }



}
