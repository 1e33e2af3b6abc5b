/*
 * Converts between the two height units and their resource labels in both directions through the
 * given Context.
 */
package com.jallavel.db.model

import android.content.Context
import com.jallavel.R

enum class HeightUnit {
    Feet,
    CM;

    companion object {
        fun getHeightUnitValue(heightUnit: HeightUnit, context:Context): String {
            return when (heightUnit) {
                Feet -> context.getString(R.string.height_unit_feet)
                CM -> context.getString(R.string.height_unit_cm)
            }
        }

        /**
         * Only the centimetre label is tested. The feet label, and any other or empty string,
         * return Feet.
         */
        fun getHeightUnit(heightUnitValue: String, context:Context): HeightUnit {
            return when (heightUnitValue) {
                context.getString(R.string.height_unit_cm) -> CM
                else -> Feet
            }
        }
    }
}
