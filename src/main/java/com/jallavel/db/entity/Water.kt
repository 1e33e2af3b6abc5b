/*
 * Holds one water entry in ounces, with a random UUID id and the current local time by default.
 */
package com.jallavel.db.entity

import java.time.LocalDateTime
import java.util.UUID

data class Water(
    val id: String = UUID.randomUUID().toString(),
    val userId: String = "",
    val dateCreated: LocalDateTime = LocalDateTime.now(),
    val waterAmountInOunce: Double = 0.0,
    val uid: String = "",
)
