/*
 * Immutable unit value with id, name and abbreviation; unlike the other records here, it is not
 * Serializable.
 */
package com.jallavel.db.model.usda

data class MeasureUnit(val abbreviation: String, val id: Int, val name: String) {
}
