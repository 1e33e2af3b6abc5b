/*
 * Holds five Double nutrient amounts; @Keep preserves names through code shrinking.
 */
package com.jallavel.db.model.edamam

import androidx.annotation.Keep

@Keep
data class Nutrients(
    val CHOCDF: Double,
    val ENERC_KCAL: Double,
    val FAT: Double,
    val FIBTG: Double,
    val PROCNT: Double
)
