/*
 * Converts between meal types and their localized labels from string resources, so displayed text
 * can be turned back into the enum; both directions need a Context for the lookup.
 */
package com.jallavel.db.model

import android.content.Context
import com.jallavel.R

enum class MealType {
    Breakfast,
    Lunch,
    Snack,
    Dinner;

    companion object {
        fun getMealTypeValue(mealType: MealType, context: Context): String {
            return when (mealType) {
                Breakfast -> context.getString(R.string.breakfast)
                Lunch -> context.getString(R.string.lunch)
                Snack -> context.getString(R.string.snack)
                Dinner -> context.getString(R.string.dinner)
            }
        }

        /**
         * Any text not matching the first three labels yields Dinner, and that includes Dinner's
         * own label and unknown or empty strings.
         */
        fun getMealType(mealType: String, context: Context): MealType {
            return when (mealType) {
                context.getString(R.string.breakfast) -> Breakfast
                context.getString(R.string.lunch) -> Lunch
                context.getString(R.string.snack) -> Snack
                else -> Dinner
            }
        }
    }
}
