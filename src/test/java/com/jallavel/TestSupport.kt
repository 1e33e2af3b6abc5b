package com.jallavel

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jallavel.db.AppDatabase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Robolectric keeps static state between tests, so each test closes the app's database and drops
 * the singleton to start from an empty one.
 */
fun resetDatabase() {
    val field = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (field.get(null) as AppDatabase?)?.close()
    field.set(null, null)
}

/** Starts the app as Android does: the manifest's launcher activity, under the real App. */
@Suppress("UNCHECKED_CAST")
fun launchApp(): ActivityController<Activity> {
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(activityClass, intent).setup().also { settle() }
}

/** Lets background work (database, network) finish and runs what it posted to the main thread. */
fun settle(rounds: Int = 15) {
    repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The texts a screen shows, top to bottom. */
fun visibleTexts(activity: Activity): List<String> {
    val found = mutableListOf<Pair<TextView, IntArray>>()
    fun walk(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) {
            found += view to IntArray(2).also { view.getLocationOnScreen(it) }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(activity.window.decorView)
    return found.sortedWith(compareBy({ it.second[1] }, { it.second[0] })).map { it.first.text.toString() }
}
