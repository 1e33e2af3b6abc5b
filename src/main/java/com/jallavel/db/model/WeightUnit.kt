/*
 * Converts weight units to and from localized labels via a Context; parsing tests only for the
 * kilogram label, so any other input, such as the pound label or empty text, returns LB.
 */
package com.jallavel.db.model

import android.content.Context
import com.jallavel.R

enum class WeightUnit {
    LB,
    KG;

    companion object {
        fun getWeightUnitValue(weightUnit: WeightUnit, context: Context): String {
            return when (weightUnit) {
                KG -> context.getString(R.string.weight_unit_kgs)
                LB -> context.getString(R.string.weight_unit_lb)
            }
        }

        fun getWeightUnit(weightUnitValue: String, context: Context): WeightUnit {
            return if (weightUnitValue == context.getString(R.string.weight_unit_kgs)) {
                KG
            } else {
                LB
            }
        }
    }
}
