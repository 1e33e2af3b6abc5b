package com.jallavel.db.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jallavel.db.model.MealType
import com.jallavel.db.model.usda.UsdaFoodDetailNutrient
import java.io.Serializable
import java.time.LocalDateTime
import java.util.HashMap
import java.util.UUID

/**
Represents a food item from the USDA database.
nutrientPerHundredGram: the USDA nutrient entries (UsdaFoodDetailNutrient) per 100 grams.
servingSize: serving names mapped to their amounts.
 */

@Keep
@Entity(tableName = "food_entries")
data class UsdaFood(
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    val userId: String = "",
    @ColumnInfo(defaultValue = "CURRENT_TIMESTAMP") val dateCreated: LocalDateTime = LocalDateTime.now(),
    val name: String = "",
    val fdcId: Int,
    val nutrientPerHundredGram: List<UsdaFoodDetailNutrient> = listOf(),
    val servingSize: HashMap<String, Double> = hashMapOf(),
    val selectedServing: String = "",
    val selectedServingAmount: Double = 0.0,
    @ColumnInfo(name = "FavFoodItem", defaultValue = "0")
    val isFavourite: Boolean = false,
    val mealType: MealType = MealType.Breakfast,
    val uid: String = ""

) : Serializable
