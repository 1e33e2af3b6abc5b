/*
 * One body-weight entry in kilograms; all properties have defaults, and date defaults to
 * construction time.
 */
package com.jallavel.db.model

import java.time.OffsetDateTime

data class UserWeight(
    var id: String = "",
    var weightInKg: Double = 0.0,
    var date: OffsetDateTime = OffsetDateTime.now(),
    val userId: String = "",
    var serverId: String = ""
)
