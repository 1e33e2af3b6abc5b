/*
 * Converts between the seven meals-per-day counts and their resource labels in both directions
 * through the given Context. The constants are ordered from one to seven, so each ordinal is its
 * count minus one.
 */
package com.jallavel.db.model

import android.content.Context
import com.jallavel.R

enum class MealPerDay {
    OneMealPerDay,
    TowMealPerDay,
    ThreeMealPerDay,
    FourMealPerDay,
    FiveMealPerDay,
    SixMealPerDay,
    SevenMealPerDay;

    companion object {
        /**
         * The when has no else branch and covers all seven constants, so a new constant without a
         * label will not compile.
         */
        fun getMealPerDayValue(mealPerDay: MealPerDay, context: Context): String {
            return when (mealPerDay) {
                OneMealPerDay -> context.getString(R.string.OneMealPerDay)
                TowMealPerDay -> context.getString(R.string.TowMealPerDay)
                ThreeMealPerDay -> context.getString(R.string.ThreeMealPerDay)
                FourMealPerDay -> context.getString(R.string.FourMealPerDay)
                FiveMealPerDay -> context.getString(R.string.FiveMealPerDay)
                SixMealPerDay -> context.getString(R.string.SixMealPerDay)
                SevenMealPerDay -> context.getString(R.string.SevenMealPerDay)
            }
        }

        /**
         * SevenMealPerDay is the else result, so its own label and any unrecognised text both map
         * to seven meals a day. For example, "abc" gives SevenMealPerDay.
         */
        fun getMealPerDay(mealPerDayValue: String, context: Context): MealPerDay {
            return when (mealPerDayValue) {
                context.getString(R.string.OneMealPerDay) -> OneMealPerDay
                context.getString(R.string.TowMealPerDay) -> TowMealPerDay
                context.getString(R.string.ThreeMealPerDay) -> ThreeMealPerDay
                context.getString(R.string.FourMealPerDay) -> FourMealPerDay
                context.getString(R.string.FiveMealPerDay) -> FiveMealPerDay
                context.getString(R.string.SixMealPerDay) -> SixMealPerDay
                else -> SevenMealPerDay
            }
        }
    }
}
