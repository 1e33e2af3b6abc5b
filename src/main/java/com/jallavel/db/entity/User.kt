package com.jallavel.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jallavel.db.model.ActivityLevel
import com.jallavel.db.model.DietPlan
import com.jallavel.db.model.FitnessGoal
import com.jallavel.db.model.Formula
import com.jallavel.db.model.Gender
import com.jallavel.db.model.HeightUnit
import com.jallavel.db.model.MealPerDay
import com.jallavel.db.model.WaterUnit
import com.jallavel.db.model.WeightUnit
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * User profile with body measurements and daily targets
 */
@Entity(tableName = "users")
data class User(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val userId: String = "",
    val name: String = "",
    val birthDay: OffsetDateTime = OffsetDateTime.now(),
    val gender: Gender,
    val heightInCm: Int = 0,
    val exerciseLevel: ActivityLevel = ActivityLevel.LittleOrNoExercise,
    val heightUnit: HeightUnit,
    val weightUnit: WeightUnit,
    val userWeightInLb: Double = 0.0,
    val fitnessGoal: FitnessGoal = FitnessGoal.Maintain,
    val dietPlan: DietPlan = DietPlan.Balanced,
    val mealPerDay: MealPerDay = MealPerDay.ThreeMealPerDay,
    val formula: Formula = Formula.MifflinJeor,
    val bodyFatPercent: Double = 0.0,
    val caloriesPerDay: Int = 0,
    val waterUnit: WaterUnit = WaterUnit.Ounce,
    val waterAmountInOunce: Double = 0.0,
): Serializable
