/*
 * Drives the app through each path to the premium-only water log and meal-count change, once with
 * no entitlement and once with the "pro" entitlement set on the shared Purchases instance before
 * launch. Each path starts from the diary. The private back helper returns there and checks that
 * the diary is shown, so a path that left another screen up fails at that point instead of in the
 * next step.
 */
package com.jallavel.jobs

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jallavel.R
import com.jallavel.db.model.MealPerDay
import com.jallavel.jobs.FoodSupport.pick
import com.jallavel.jobs.ProfileSupport.choose
import com.jallavel.jobs.ProfileSupport.click
import com.jallavel.jobs.ProfileSupport.current
import com.jallavel.jobs.ProfileSupport.on
import com.jallavel.jobs.ProfileSupport.openTab
import com.jallavel.resetDatabase
import com.jallavel.settle
import com.jallavel.startWith
import com.jallavel.storedUser
import com.jallavel.ui.dialog.WaterIntakeDialog
import com.jallavel.ui.home.HomeFragment
import com.jallavel.ui.mydiary.DiaryFragment
import com.jallavel.ui.premium.PremiumFragment
import com.jallavel.ui.stat.water.WaterFragment
import com.leinardi.android.speeddial.SpeedDialView
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PremiumJobTest {

    /**
     * The paid test sets the "pro" entitlement on a shared instance, so it is cleared here before
     * the next test runs; the database is reset after it.
     */
    @After
    fun tearDown() {
        Purchases.sharedInstance.activeEntitlements = emptySet()
        resetDatabase()
    }

    /**
     * Unpaid: the water card, the speed dial's "log water" and a meals-per-day change each
     * open the premium screen, which shows the stand-in's packages; a purchase there ends unpaid
     * (the diary keeps its "Plus" ribbon).
     */
    @Test
    fun proPathsOpenThePremiumScreenWhileUnpaid() {
        val activity = startWith()
        activity.on<View>(R.id.water_card).click()
        assertTrue(activity.current is PremiumFragment)
        assertEquals(listOf("\$29.99 / year", "\$4.99 / month", "First 7 days free"),
            listOf(R.id.annual_value, R.id.monthly_value, R.id.trial_days).map { activity.on<TextView>(it).text.toString() })
        // Picking the monthly card turns the action button's label into the subscribe text.
        // Pressing the button then leaves the premium screen shown, so nothing became paid.
        activity.on<View>(R.id.monthly_card).click()
        assertEquals(activity.getString(R.string.subscribe), activity.on<TextView>(R.id.tryAndSub).text.toString())
        activity.on<View>(R.id.start_free_trial).click()
        assertTrue(activity.current is PremiumFragment)

        back(activity)
        assertTrue(activity.on<View>(R.id.ribbon_plus).isShown)
        activity.on<SpeedDialView>(R.id.fab_add).pick(R.id.fab_log_water)
        assertTrue(activity.current is PremiumFragment)

        back(activity)
        activity.openTab(R.id.homeFragment)
        activity.on<AutoCompleteTextView>(R.id.spinner_meal_per_day).choose("4 meals per day")
        assertTrue(activity.current is PremiumFragment)
        // The refused change was not stored, so the user keeps three meals a day.
        assertEquals(MealPerDay.ThreeMealPerDay, storedUser().mealPerDay)
    }

    /** Paid: the same three paths open the water log, the water dialog and the change. */
    @Test
    fun proPathsOpenWhenPaid() {
        // Set before startWith so the diary is first drawn as paid and hides its ribbon.
        Purchases.sharedInstance.activeEntitlements = setOf("pro")
        val activity = startWith()
        assertFalse(activity.on<View>(R.id.ribbon_plus).isShown)
        activity.on<View>(R.id.water_card).click()
        assertTrue(activity.current is WaterFragment)

        back(activity)
        activity.on<SpeedDialView>(R.id.fab_add).pick(R.id.fab_log_water)
        val dialog = activity.current.parentFragmentManager.findFragmentByTag("WaterIntakeDialog")
        assertTrue(dialog is WaterIntakeDialog)
        (dialog as WaterIntakeDialog).dismiss()
        activity.openTab(R.id.homeFragment)
        activity.on<AutoCompleteTextView>(R.id.spinner_meal_per_day).choose("4 meals per day")
        assertTrue(activity.current is HomeFragment)
        assertEquals(MealPerDay.FourMealPerDay, storedUser().mealPerDay)
    }

    /**
     * Presses back, lets the main looper run, and requires the diary to be shown.
     */
    private fun back(activity: FragmentActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(activity.current is DiaryFragment)
    }
}
