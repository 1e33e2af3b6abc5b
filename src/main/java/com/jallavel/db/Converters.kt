/*
 * Each pair of methods is an inverse: Room calls the from method when writing a row and the to
 * method when reading one, choosing the pair by the field's type.
 */
package com.jallavel.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jallavel.db.model.MealType
import com.jallavel.db.model.Units
import com.jallavel.db.model.usda.UsdaFoodDetailNutrient

/**
 * Room converters for the usdaFood and customFood columns: lists and maps as JSON text, enums by
 * name.
 */
class Converters {

    /**
     * One Gson instance serves every converter method of this object.
     */
    private val gson = Gson()

    @TypeConverter
    fun fromUsdaFoodDetailNutrient(nutrients: List<UsdaFoodDetailNutrient>): String? =
        gson.toJson(nutrients)

    /**
     * A NULL column reads as an empty list, never null.
     */
    @TypeConverter
    fun toUsdaFoodDetailNutrient(value: String?): List<UsdaFoodDetailNutrient> =
        value?.let { gson.fromJson<List<UsdaFoodDetailNutrient>>(it, object : TypeToken<List<UsdaFoodDetailNutrient>>() {}.type) }
            ?: listOf()

    @TypeConverter
    fun fromHasMap(map: HashMap<String, Double>): String? = gson.toJson(map)

    /**
     * Example: {"Gram":100.0} reads back as a map of Gram to 100.0; NULL reads as an empty map.
     */
    @TypeConverter
    fun toHasMap(value: String?): HashMap<String, Double> =
        value?.let { gson.fromJson<HashMap<String, Double>>(it, object : TypeToken<HashMap<String, Double>>() {}.type) }
            ?: hashMapOf()

    @TypeConverter
    fun fromMealType(mealType: MealType): String? = mealType.name

    /**
     * A NULL column, or a name that no constant has, throws; renaming a constant breaks rows
     * stored under the old name.
     */
    @TypeConverter
    fun toMealType(value: String?): MealType = MealType.valueOf(value!!)

    @TypeConverter
    fun fromUnits(units: Units): String? = units.name

    @TypeConverter
    fun toUnits(value: String?): Units = Units.valueOf(value!!)
}
