/*
 * Converts between the six diet plans and their resource labels in both directions, using the
 * Context's current strings.
 */
package com.jallavel.db.model

import android.content.Context
import com.jallavel.R

enum class DietPlan {
    Balanced,
    LowFat,
    LowCarb,
    Ketogenic,
    HighProtein,
    Custom;

    companion object {
        fun getDietPlanValue(dietPlan: DietPlan, context: Context): String {
            return when (dietPlan) {
                Balanced -> context.getString(R.string.balanced)
                LowFat -> context.getString(R.string.low_fat)
                LowCarb -> context.getString(R.string.low_carb)
                Ketogenic -> context.getString(R.string.ketogenic)
                HighProtein -> context.getString(R.string.high_protein)
                Custom -> context.getString(R.string.custom_macro)
            }
        }

        /**
         * Custom is the else result. The custom_macro label, and any string matching none of the
         * five checked labels, both give Custom rather than failing.
         */
        fun getDietPlan(dietPlan: String, context: Context): DietPlan {
            return when (dietPlan) {
                context.getString(R.string.balanced) -> Balanced
                context.getString(R.string.low_fat) -> LowFat
                context.getString(R.string.low_carb) -> LowCarb
                context.getString(R.string.ketogenic) -> Ketogenic
                context.getString(R.string.high_protein) -> HighProtein
                else -> Custom
            }
        }
    }
}
