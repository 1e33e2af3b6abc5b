/*
 * Comparison symbol constants, with equals as the default.
 */
package com.jallavel.db.model.openFood

const val EQUALS_TO = "="

const val GREATER_THAN = ">"

const val LESS_THAN = "<"

@JvmField
val MODIFIERS = arrayOf(
    EQUALS_TO, LESS_THAN, GREATER_THAN
)

const val DEFAULT_MODIFIER = EQUALS_TO
