/*
 * Converts water units to and from their localized labels; parsing checks only the millilitre
 * label, so any other string, including an unknown one, reads as Ounce.
 */
package com.jallavel.db.model

import android.content.Context
import com.jallavel.R

enum class WaterUnit {
    Millilitre,
    Ounce;

    companion object {
        fun getWaterUnitValue(waterUnit: WaterUnit, context: Context): String {
            return when (waterUnit) {
                Millilitre -> context.getString(R.string.water_unit_ml)
                Ounce -> context.getString(R.string.water_unit_ounce)
            }
        }

        fun getWaterUnit(waterUnitValue: String, context: Context): WaterUnit {
            return if (waterUnitValue == context.getString(R.string.water_unit_ml)) {
                Millilitre
            } else {
                Ounce
            }
        }
    }
}
