package com.jallavel.utils

import com.jallavel.db.entity.User
import com.jallavel.db.model.DietPlan
import com.jallavel.db.model.FitnessGoal
import com.jallavel.ui.home.HomeFragment.Macro

/**
 * Daily calorie goal and the macro split in grams for a user's diet plan, shared by the diary's
 * budgets and the dashboard's macro pie.
 */
object MacroHelperClass {

    fun getMacro(user: User, customMacro: Macro?): Macro {
        // A positive caloriesPerDay set by the user wins. Zero or a negative value falls back to
        // the calories for the fitness goal.
        val dailyCalories = when {
            user.caloriesPerDay > 0 -> {
                user.caloriesPerDay
            }
            else -> {
                getDailyCalories(user)
            }
        }

        // Each fixed plan's three shares sum to 100 percent. Only Custom takes its percentages
        // from customMacro, and they are used as given.
        return when (user.dietPlan) {
            DietPlan.Balanced -> {
                // Grams come from calories at 4 kcal per gram for carb and protein and 9 kcal
                // per gram for fat. Both divisions are integer, so each step truncates. At
                // 2000 kcal this gives 2000*50/100 = 1000, and 1000/4 = 250 g; 500/4 = 125 g;
                // 500/9 = 55 g.
                val carb = ((dailyCalories * 50) / 100).div(4) // carb actual
                val protein = ((dailyCalories * 25) / 100).div(4) // protein actual
                val fat = ((dailyCalories * 25) / 100).div(9) // fat actual
                Macro(carb = carb, fat = fat, protein = protein)
            }
            DietPlan.LowFat -> {
                // At 2000 kcal, 1200/4 = 300 g carb, 500/4 = 125 g protein and 300/9 = 33 g fat.
                val carb = ((dailyCalories * 60) / 100).div(4) // carb actual
                val protein = ((dailyCalories * 25) / 100).div(4) // protein actual
                val fat = ((dailyCalories * 15) / 100).div(9) // fat actual
                Macro(carb = carb, fat = fat, protein = protein)
            }
            DietPlan.LowCarb -> {
                val carb = ((dailyCalories * 25) / 100).div(4) // carb actual
                val protein = ((dailyCalories * 40) / 100).div(4) // protein actual
                val fat = ((dailyCalories * 35) / 100).div(9) // fat actual
                Macro(carb = carb, fat = fat, protein = protein)
            }
            DietPlan.Ketogenic -> {
                // At 2000 kcal, 100/4 = 25 g carb, 600/4 = 150 g protein and 1300/9 = 144 g fat.
                val carb = ((dailyCalories * 5) / 100).div(4) // carb actual
                val protein = ((dailyCalories * 30) / 100).div(4) // protein actual
                val fat = ((dailyCalories * 65) / 100).div(9) // fat actual
                Macro(carb = carb, fat = fat, protein = protein)
            }
            DietPlan.HighProtein -> {
                val carb = ((dailyCalories * 35) / 100).div(4) // carb actual
                val protein = ((dailyCalories * 40) / 100).div(4) // protein actual
                val fat = ((dailyCalories * 25) / 100).div(9) // fat actual
                Macro(carb = carb, fat = fat, protein = protein)
            }

            DietPlan.Custom -> {
                // Custom percentages come from the JSON stored under "Custom_Macro". If
                // nothing has been saved (customMacro is null), the result is all zeros, and the
                // meal pie then takes its empty branch.
                customMacro?.let {
                    // The multiply comes before the divide, so whole percentages lose nothing
                    // early. For 40 percent of 2000 kcal, 80000/100 = 800, then 800/4 = 200 g.
                    val carb = ((dailyCalories * it.carb) / 100).div(4) // carb actual
                    val protein = ((dailyCalories * it.protein) / 100).div(4) // protein actual
                    val fat = ((dailyCalories * it.fat) / 100).div(9) // fat actual
                    Macro(carb = carb, fat = fat, protein = protein)
                } ?: run {
                    Macro(carb = 0, fat = 0, protein = 0)
                }
            }
        }
    }

    /**
     * This when is an expression, so a new FitnessGoal value will not compile until it gets a
     * branch here.
     */
    fun getDailyCalories(user: User) = when (user.fitnessGoal) {
        FitnessGoal.Lose -> {
            Utils.getFatLossCalories(user)
        }
        FitnessGoal.Build -> {
            Utils.getBulkingCalories(user)
        }
        FitnessGoal.Maintain -> {
            Utils.getMaintainCalories(user)
        }
    }
}
