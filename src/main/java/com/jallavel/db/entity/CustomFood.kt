/*
 * Defines the customFood Room table row for a user-entered food with per-serving nutrition, meal
 * type and unit. A random UUID id and the current time are filled in when the caller gives none.
 */
package com.jallavel.db.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jallavel.db.model.MealType
import com.jallavel.db.model.Units
import java.io.Serializable
import java.time.LocalDateTime
import java.util.UUID

/**
 * mealType and unit have no defaults, so every construction must supply them.
 */
@Keep
@Entity(tableName = "customFood")
data class CustomFood(
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    val userId: String = "",
    @ColumnInfo(defaultValue = "CURRENT_TIMESTAMP") val dateCreated: LocalDateTime = LocalDateTime.now(),
    val name: String = "",
    val energyKcal: Double = 0.0,
    var servingSize: Double = 0.0,
    var servingPerContainer: Double = 0.0,
    val carbs: Double = 0.0,
    val protein: Double = 0.0,
    val fat: Double = 0.0,
    val mealType: MealType,
    val favourite: Boolean = false,
    val unit: Units,
    val uid: String = "",

    ) : Serializable
