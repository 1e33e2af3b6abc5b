/*
 * Converts fluid ounces to whole millilitres at 29.574 ml each.
 */
package com.jallavel.utils

import kotlin.math.roundToInt

object WaterUtils {
    fun toMl(waterInOz: Number): Int {
        return (waterInOz.toDouble() * 29.574).roundToInt()
    }

}
