package com.jallavel.utils

import android.util.Log

/**
 * Screen views and button clicks, recorded to the log under the tag "Analytics".
 */
object AnalyticHelpar {

    /**
     * Every event shares this one tag, so a single log filter shows them all.
     */
    private const val TAG = "Analytics"

    fun logScreen(screenName: String) {
        Log.i(TAG, "screen_view: $screenName")
    }

    fun logButtonClickedEvent(name: String) {
        Log.i(TAG, "button_clicked: $name")
    }
}
