/*
 * Converts between the three calorie formula choices and their resource labels in both directions
 * through the given Context.
 */
package com.jallavel.db.model

import android.content.Context
import com.jallavel.R

enum class Formula {
    HarrisBenedict,
    MifflinJeor,
    KatchMcArdle;

    companion object {
        fun getFormulaValue(formula: Formula, context: Context): String {
            return when (formula) {
                HarrisBenedict -> context.getString(R.string.HarrisBenedict)
                MifflinJeor -> context.getString(R.string.MifflinJeor)
                KatchMcArdle -> context.getString(R.string.KatchMcCadle)
            }
        }

        /**
         * KatchMcArdle is read from the KatchMcCadle string. Any unmatched text, including the
         * MifflinJeor label, yields MifflinJeor.
         */
        fun getFormula(formula: String, context: Context): Formula {
            return when (formula) {
                context.getString(R.string.HarrisBenedict) -> HarrisBenedict
                context.getString(R.string.KatchMcCadle) -> KatchMcArdle
                else -> MifflinJeor
            }
        }
    }
}
