package com.jallavel

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.jallavel.db.AppDatabase
import com.jallavel.db.entity.User
import com.jallavel.db.model.Gender
import com.jallavel.db.model.HeightUnit
import com.jallavel.db.model.WeightUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Robolectric keeps static state between tests, so each test closes the app's database and drops
 * the singleton to start from an empty one.
 */
fun resetDatabase() {
    // This reads the private static INSTANCE by reflection, so renaming that field in AppDatabase
    // breaks the teardown of every test that uses this.
    val field = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (field.get(null) as AppDatabase?)?.close()
    // It is cleared after closing, so the next getInstance builds a fresh database instead of
    // returning the closed one.
    field.set(null, null)
}

/** Starts the app as Android does: the manifest's launcher activity, under the real App. */
@Suppress("UNCHECKED_CAST")
fun launchApp(): ActivityController<Activity> {
    val app = RuntimeEnvironment.getApplication()
    // The !! operators fail at once if the manifest declares no launcher activity.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
    // setup() drives the activity through create, start and resume. settle() then drains the work
    // those steps posted.
    return Robolectric.buildActivity(activityClass, intent).setup().also { settle() }
}

/** Lets background work (database, network) finish and runs what it posted to the main thread. */
fun settle(rounds: Int = 15) {
    repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idle()
        // The sleep gives background threads time to post. idle() alone runs only what is already
        // queued. Fifteen rounds of 20 ms wait about 300 ms in all.
        Thread.sleep(20)
    }
    // A last idle runs whatever the final sleep let through.
    shadowOf(Looper.getMainLooper()).idle()
}

/** The user most jobs start with: a woman of 165 cm and 130 lb, metric units. */
private fun defaultUser() = User(gender = Gender.Female, heightUnit = HeightUnit.CM, weightUnit = WeightUnit.KG,
    heightInCm = 165, userWeightInLb = 130.0)

/** A returning user: onboarding done and [user] stored (off the main thread, as the app does). */
fun storeUser(user: User = defaultUser()) {
    val app = RuntimeEnvironment.getApplication()
    // commit() writes synchronously, so the flag is on disk before the app is launched.
    PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putBoolean("COMPLETED_ONBOARDING_PREF_NAME", true).commit()
    // It runs on IO because Room refuses database access on the main thread by default.
    runBlocking(Dispatchers.IO) { AppDatabase.getInstance(app).userDao().insertUser(user) }
}

/** [storeUser], then the app started: it opens on today's diary. */
fun startWith(user: User = defaultUser()): FragmentActivity {
    storeUser(user)
    return launchApp().get() as FragmentActivity
}

/**
 * The !! fails the test when no user is stored.
 */
fun storedUser(): User =
    runBlocking(Dispatchers.IO) { AppDatabase.getInstance(RuntimeEnvironment.getApplication()).userDao().getUser()!! }

/** The app's own fragments that the activity itself holds, outside the navigation host's screens. */
fun leftInActivity(activity: FragmentActivity): List<String> =
    activity.supportFragmentManager.fragments.map { it.javaClass.name }.filter { it.startsWith("com.jallavel") }

/** The shown TextViews under [view], in view order, blank ones left out. */
private fun shownTextViews(view: View): List<TextView> = when {
    // A view that is not shown hides its whole subtree, so its children are not visited.
    !view.isShown -> emptyList()
    view is TextView -> listOf(view).filter { it.text.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTextViews(view.getChildAt(it)) }
    else -> emptyList()
}

/** The shown texts under [view], in view order, blank ones dropped. */
fun texts(view: View): List<String> = shownTextViews(view).map { it.text.toString() }

/** The texts a screen shows, top to bottom. */
fun visibleTexts(activity: Activity): List<String> =
    shownTextViews(activity.window.decorView)
        .map { view -> view to IntArray(2).also { view.getLocationOnScreen(it) } }
        .sortedWith(compareBy({ it.second[1] }, { it.second[0] }))
        .map { it.first.text.toString() }
