package com.jallavel

import com.jallavel.foodservice.FoodService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (see README): Robolectric, this project's host, starts the food service
 * replacement and then the app, and prints what the first screen shows. Not a test: surefire runs
 * it only when asked by name.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // The service starts before the app so the first screen's requests find it. The finally
        // block stops it even if launching throws.
        val service = FoodService().apply { start() }
        try {
            println("---- first screen ----")
            visibleTexts(launchApp().get()).forEach(::println)
        } finally {
            service.shutdown()
        }
    }
}
