/*
 * Wraps exactly one FoodX value; @Keep preserves it through shrinking.
 */
package com.jallavel.db.model.edamam

import androidx.annotation.Keep

@Keep
data class Parsed(
    val food: FoodX
)
