/*
 * Tests the dashboard, which setUp opens by clicking the diary's protein card. The first test
 * reads the calculated goals. It then changes the diet plan and sets a custom macro split, a
 * calorie goal and a water goal, checking the stored user and the shown values after each. The
 * second test enters an invalid value in each dialog. It expects a toast, an open dialog and no
 * change to the stored user. fillIn is the shared step behind every dialog.
 */
package com.jallavel.jobs

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import com.jallavel.R
import com.jallavel.db.entity.User
import com.jallavel.db.model.DietPlan
import com.jallavel.db.model.Gender
import com.jallavel.db.model.HeightUnit
import com.jallavel.db.model.WeightUnit
import com.jallavel.jobs.DiarySupport.text
import com.jallavel.jobs.ProfileSupport.pick
import com.jallavel.launchApp
import com.jallavel.resetDatabase
import com.jallavel.settle
import com.jallavel.storeUser
import com.jallavel.storedUser
import java.time.OffsetDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The dashboard, reached through the diary's protein card, for a man of 30, 180 cm, 170 lb
 * (77.27 kg), little exercise, maintaining, Mifflin-St Jeor, Balanced plan, water in ounces:
 * BMR 1752.7 kcal, goal 2103 kcal, BMI 23.85, maximum heart rate 187, water 112 oz.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobTest {

    /**
     * Set in setUp before each test, already on the dashboard.
     */
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // Going back one more day puts the 30th birthday in the past, so the age is 30 whatever
        // the time of day. Weight is stored in pounds even though the display unit is kilograms.
        storeUser(User(gender = Gender.Male, birthDay = OffsetDateTime.now().minusYears(30).minusDays(1),
            heightInCm = 180, userWeightInLb = 170.0, heightUnit = HeightUnit.CM, weightUnit = WeightUnit.KG))
        activity = launchApp().get()
        activity.requireViewById<View>(R.id.protein_card).performClick()
        settle()
    }

    @After
    fun tearDown() = resetDatabase()

    /** Opens a dialog with a click on [id], types [values] into its fields and presses OK. */
    private fun fillIn(id: Int, vararg values: Pair<Int, String>): Dialog {
        activity.requireViewById<View>(id).performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        values.forEach { (field, value) -> dialog.requireViewById<EditText>(field).setText(value) }
        dialog.requireViewById<View>(R.id.ok).performClick()
        settle()
        return dialog
    }

    /**
     * Carbs, protein and fat in grams, then their percentages, in that order.
     */
    private fun macros() = listOf(R.id.cResult, R.id.pResult, R.id.fResult, R.id.carbPer, R.id.proteinPer, R.id.fatPer)
        .map { activity.text(it) }

    @Test
    fun dashboardShowsGoalsAndSavesPlanMacroCaloriesAndWater() {
        assertEquals(listOf("2103 kcal", "1752 kcal", "23.85", "112 oz"),
            listOf(R.id.daily_calories_goal, R.id.bmr_value_text, R.id.bmi_value_text, R.id.water_intake_value).map { activity.text(it) })
        // The zones are 90, 80, 70 and 60 % of 187, rounded: 168.3, 149.6, 130.9 and 112.2.
        assertEquals(listOf("187", "168", "150", "131", "112"), listOf(R.id.max_heart_value, R.id.anaerobic_heart_value,
            R.id.interval_heart_value, R.id.aerobic_heart_value, R.id.light_heart_value).map { activity.text(it) })
        // From 2103 kcal at 4 kcal/g for carbs and protein and 9 for fat: 1051.5/4 = 262.9 shows
        // as 262 g. 525.75/4 = 131.4 shows as 131 g, and 525.75/9 = 58.4 shows as 58 g.
        assertEquals(listOf("262 g", "131 g", "58 g", "50%", "25%", "25%"), macros())

        // Entry 3 of the plan dropdown is the one that stores Ketogenic, as the next line checks.
        activity.requireViewById<AutoCompleteTextView>(R.id.diet_plan).pick(3)
        assertEquals(DietPlan.Ketogenic, storedUser().dietPlan)
        // 5/30/65 % of 2103 kcal: 105.15/4 = 26.3, 630.9/4 = 157.7 and 1366.95/9 = 151.9, shown as
        // 26, 157 and 151 g.
        assertEquals(listOf("26 g", "157 g", "151 g", "5%", "30%", "65%"), macros())

        fillIn(R.id.custom_macro, R.id.carb_percentage_value to "40", R.id.protein_percentage_value to "35",
            R.id.fat_percentage_value to "25")
        assertEquals(DietPlan.Custom, storedUser().dietPlan)
        // 40/35/25 % of 2103 kcal: 841.2/4 = 210.3, 736.05/4 = 184.0 and 525.75/9 = 58.4.
        assertEquals(listOf("210 g", "184 g", "58 g", "40%", "35%", "25%"), macros())

        val calories = fillIn(R.id.tdee_container, R.id.cal_amount_edit to "1800")
        // The dialog still recommends the calculated 2103 kcal after 1800 was entered.
        assertEquals("Your recommended calorie intake is 2103 kcal", calories.requireViewById<TextView>(R.id.your_recommended_cal).text.toString())
        assertEquals(1800, storedUser().caloriesPerDay)
        assertEquals("1800 kcal", activity.text(R.id.daily_calories_goal))
        // The custom 40/35/25 split now applies to 1800 kcal: 720/4 = 180, 630/4 = 157.5 shown as
        // 157, and 450/9 = 50.
        assertEquals(listOf("180 g", "157 g", "50 g"), macros().take(3))

        fillIn(R.id.water_intake_card, R.id.water_amount_edit to "90")
        assertEquals(90.0, storedUser().waterAmountInOunce, 0.0)
        assertEquals("90 oz", activity.text(R.id.water_intake_value))
    }

    @Test
    fun dialogsRefuseASplitNotSummingTo100AndZeroCaloriesOrWater() {
        // 50+30+10 = 90, which the dialog must refuse.
        val macro = fillIn(R.id.custom_macro, R.id.carb_percentage_value to "50", R.id.protein_percentage_value to "30",
            R.id.fat_percentage_value to "10")
        assertEquals("Total Percentage must be equal to 100", ShadowToast.getTextOfLatestToast())
        assertTrue(macro.isShowing)
        // OK left the dialog open, so it is closed by hand before the next one.
        macro.dismiss()
        val calories = fillIn(R.id.tdee_container, R.id.cal_amount_edit to "0")
        assertEquals("Can't be 0", ShadowToast.getTextOfLatestToast())
        assertTrue(calories.isShowing)
        calories.dismiss()
        val water = fillIn(R.id.water_intake_card, R.id.water_amount_edit to "0")
        assertEquals("Can't be 0", ShadowToast.getTextOfLatestToast())
        assertTrue(water.isShowing)

        val user = storedUser()
        // Nothing was saved: the plan stays Balanced and both goals stay 0, although the dashboard
        // shows 2103 kcal and 112 oz.
        assertEquals(listOf(DietPlan.Balanced, 0, 0.0), listOf(user.dietPlan, user.caloriesPerDay, user.waterAmountInOunce))
    }
}
