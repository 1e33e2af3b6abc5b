/*
 * Declares an enum type that lists no constants.
 */
package com.jallavel.db.model

enum class EnergyUnit
