/*
 * Bundles a nullable user with food and water lists, all initially empty.
 */
package com.jallavel.db.entity

class UserFoodByDate {
    var user: User? = null

    var usdaFood: List<UsdaFood> = emptyList()

    var customFood: List<CustomFood> = emptyList()

    var water: List<Water> = emptyList()
}
