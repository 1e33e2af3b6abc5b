package com.jallavel.ui.search

import android.os.Looper
import androidx.lifecycle.LiveData
import com.jallavel.App
import com.jallavel.R
import java.net.URI
import org.robolectric.Shadows.shadowOf

/** The port of the food service replacement, as the base URL setting names it. */
fun foodServicePort(): Int = URI(App.instance.getString(R.string.usda_base_url)).port

/**
 * Runs the main looper (where postValue lands) until the LiveData holds a value that [done]
 * accepts, for up to 10 s.
 */
fun <T> LiveData<T>.awaitValue(done: (T) -> Boolean): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        value?.let { if (done(it)) return it }
        Thread.sleep(20)
    }
    throw AssertionError("no accepted value within 10 s, last: $value")
}
