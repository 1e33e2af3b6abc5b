/*
 * Immutable, serializable value holding a food search's text, query, page number and all-words
 * flag.
 */
package com.jallavel.db.model.usda

import java.io.Serializable

data class FoodSearchCriteria(val generalSearchInput: String, val pageNumber: Int, val query: String, val requireAllWords: Boolean) : Serializable {
}
