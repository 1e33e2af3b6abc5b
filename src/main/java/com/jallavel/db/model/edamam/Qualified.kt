/*
 * Pairs a label string with a uri string; both non-null.
 */
package com.jallavel.db.model.edamam

import androidx.annotation.Keep

@Keep
data class Qualified(
    val label: String,
    val uri: String
)
