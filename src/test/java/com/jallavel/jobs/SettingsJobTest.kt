/*
 * Starts from a stored woman using feet, pounds and ounces, opens settings from the diary toolbar
 * menu, and switches each unit through its list dialog. The stored user is read before leaving
 * settings, so each pick must be saved as soon as it is made. The diary's water line and the
 * profile's height and weight are then read again to show that they follow the new units.
 */
package com.jallavel.jobs

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.jallavel.R
import com.jallavel.db.entity.User
import com.jallavel.db.model.Gender
import com.jallavel.db.model.HeightUnit
import com.jallavel.db.model.WaterUnit
import com.jallavel.db.model.WeightUnit
import com.jallavel.jobs.ProfileSupport.click
import com.jallavel.jobs.ProfileSupport.current
import com.jallavel.jobs.ProfileSupport.on
import com.jallavel.jobs.ProfileSupport.openTab
import com.jallavel.jobs.ProfileSupport.pickInList
import com.jallavel.resetDatabase
import com.jallavel.settle
import com.jallavel.startWith
import com.jallavel.storedUser
import com.jallavel.ui.setting.SettingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {

    @After
    fun tearDown() = resetDatabase()

    /**
     * The unit choices are stored and change what the diary and the profile show;
     * feedback starts an email; restore purchases finds no subscription at the billing stand-in.
     */
    @Test
    fun settingsChangeUnitsSendFeedbackAndRestoreNothing() {
        val activity = startWith(User(gender = Gender.Female, heightUnit = HeightUnit.Feet, weightUnit = WeightUnit.LB,
            heightInCm = 170, userWeightInLb = 150.0, waterUnit = WaterUnit.Ounce))
        // 150 lb * 0.66 = 99 oz of water a day.
        assertEquals("99 oz left", activity.on<TextView>(R.id.water_budget_remain).text.toString())
        // The settings screen opens through this toolbar menu item, not a bottom bar tab.
        activity.on<Toolbar>(R.id.diary_toolbar).menu.performIdentifierAction(R.id.setting, 0)
        settle()
        assertEquals(listOf("Feet", "Pounds", "Ounces"), units(activity))

        // Each row click opens a single-choice list, and pickInList taps the row carrying the
        // label.
        activity.on<View>(R.id.height_unit).click()
        pickInList("Centimetres")
        activity.on<View>(R.id.weight_unit).click()
        pickInList("Kilograms")
        activity.on<View>(R.id.water_unit).click()
        pickInList("Millilitres")
        assertEquals(listOf("Centimetres", "Kilograms", "Millilitres"), units(activity))
        val user = storedUser()
        assertEquals(listOf(HeightUnit.CM, WeightUnit.KG, WaterUnit.Millilitre),
            listOf(user.heightUnit, user.weightUnit, user.waterUnit))

        activity.on<View>(R.id.feedback).click()
        // The feedback click starts an activity whose intent carries the email intent in
        // EXTRA_INTENT.
        val email = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto", email.data!!.scheme)

        activity.on<View>(R.id.restore_purchase).click()
        assertEquals("You don't have any active subscriptions.", ShadowToast.getTextOfLatestToast())
        // Restoring does not navigate: settings stays shown.
        assertTrue(activity.current is SettingFragment)

        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        // 99 oz * 29.574 = 2928 ml.
        assertEquals("2928 ml left", activity.on<TextView>(R.id.water_budget_remain).text.toString())
        activity.openTab(R.id.profileFragment)
        // The stored 170 cm and 150 lb are now shown in cm and kg, as 170 cm and 68.2 kg.
        assertEquals("170 cm", activity.on<TextView>(R.id.height_edit_text).text.toString())
        assertEquals("68.2 kg", activity.on<TextView>(R.id.weight_edit_text).text.toString())
    }

    /**
     * Reads the value labels of the three unit rows, in height, weight, water order.
     */
    private fun units(activity: androidx.fragment.app.FragmentActivity) =
        listOf(R.id.height_unit_value, R.id.weight_unit_value, R.id.water_unit_value)
            .map { activity.on<TextView>(it).text.toString() }
}
