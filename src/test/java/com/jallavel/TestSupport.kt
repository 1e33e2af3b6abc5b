package com.jallavel

import com.jallavel.db.AppDatabase

/**
 * Robolectric keeps static state between tests, so each test closes the app's database and drops
 * the singleton to start from an empty one.
 */
fun resetDatabase() {
    val field = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (field.get(null) as AppDatabase?)?.close()
    field.set(null, null)
}
