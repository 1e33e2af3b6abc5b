/*
 * Serializable nutrient record in which every field defaults to -1 or an empty string, so
 * Nutrient() can be built with no arguments.
 */
package com.jallavel.db.model.usda

import java.io.Serializable

data class Nutrient(val id: Int = -1, val name: String = "", val number: String = "",
                    val rank: Int = -1, val unitName: String = "") : Serializable {
}
