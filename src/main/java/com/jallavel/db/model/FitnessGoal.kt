/*
 * Converts between the three fitness goals and their resource labels in both directions through
 * the given Context.
 */
package com.jallavel.db.model

import android.content.Context
import com.jallavel.R

enum class FitnessGoal {
    Maintain,
    Lose,
    Build;

    companion object {
        fun getFitnessGoalValue(fitnessGoal: FitnessGoal, context: Context): String {
            return when (fitnessGoal) {
                Maintain -> context.getString(R.string.maintain)
                Lose -> context.getString(R.string.lose_weight)
                Build -> context.getString(R.string.build_muscle)
            }
        }

        /**
         * Only Maintain and Lose are matched. Build's label, and any other string, fall through to
         * Build.
         */
        fun getFitnessGoal(fitnessGoal: String, context: Context): FitnessGoal {
            return when (fitnessGoal) {
                context.getString(R.string.maintain) -> FitnessGoal.Maintain
                context.getString(R.string.lose_weight) -> FitnessGoal.Lose
                else -> FitnessGoal.Build
            }
        }
    }
}
