package com.jallavel.jobs

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.jallavel.R
import com.jallavel.db.model.ActivityLevel
import com.jallavel.db.model.FitnessGoal
import com.jallavel.db.model.Gender
import com.jallavel.db.model.HeightUnit
import com.jallavel.db.model.WeightUnit
import com.jallavel.jobs.ProfileSupport.answerHeight
import com.jallavel.jobs.ProfileSupport.answerWeight
import com.jallavel.jobs.ProfileSupport.choose
import com.jallavel.jobs.ProfileSupport.click
import com.jallavel.jobs.ProfileSupport.current
import com.jallavel.jobs.ProfileSupport.pickDate
import com.jallavel.jobs.ProfileSupport.touch
import com.jallavel.launchApp
import com.jallavel.leftInActivity
import com.jallavel.resetDatabase
import com.jallavel.settle
import com.jallavel.storedUser
import com.jallavel.utils.Utils
import java.time.LocalDate
import java.time.Period
import kotlin.math.roundToInt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingJobTest {

    @After
    fun tearDown() = resetDatabase()

    /**
     * A first start walks the onboarding pages; the final page shows the goal's calories,
     * finishing stores the user, and the upsell's "no thanks" stores the preference and opens the
     * diary. Height goes in feet and inches, weight in kilograms, so both unit systems are used.
     */
    @Test
    fun onboardingComputesTheGoalSavesTheUserAndOpensTheDiary() {
        val activity = launchApp().get() as FragmentActivity
        // Pages are looked up by the fragment tag "f<page>", so a view of any page already created
        // can be reached, not only the one on screen.
        fun <T : View> onPage(page: Int, id: Int): T =
            activity.current.childFragmentManager.findFragmentByTag("f$page")!!.requireView().requireViewById(id)

        onPage<View>(0, R.id.get_started).click()
        onPage<AutoCompleteTextView>(1, R.id.profile_fitness_goal_dropdown).choose(activity.getString(R.string.lose_weight))
        onPage<AutoCompleteTextView>(1, R.id.profile_exercise_dropdown)
            .choose(activity.getString(R.string.ThreeTimesPerWeek))
        onPage<View>(1, R.id.next).click()

        val birthday = LocalDate.of(1990, 3, 15)
        onPage<AutoCompleteTextView>(2, R.id.profile_gender_dropdown).choose("Male")
        onPage<View>(2, R.id.birthDay).touch()
        pickDate(birthday)
        // The picked date is shown as day, short month name and year, e.g. 15-Mar-1990.
        assertEquals("15-Mar-1990", onPage<TextView>(2, R.id.birthDay).text.toString())
        onPage<View>(2, R.id.next).click()

        onPage<View>(3, R.id.height_edit_text).touch()
        answerHeight(feet = 5, inches = 9)
        onPage<View>(3, R.id.weight_edit_text).touch()
        answerWeight("70", activity.getString(R.string.weight_unit_kgs))
        // 5 ft 9 in is 69 in; 69 * 2.54 = 175.26, which is stored as 175 cm below.
        assertEquals("5 ft 9 in", onPage<TextView>(3, R.id.height_edit_text).text.toString())
        assertEquals("70.0 kg", onPage<TextView>(3, R.id.weight_edit_text).text.toString())
        onPage<View>(3, R.id.next).click()

        // Mifflin-St Jeor for a man of 70 kg and 175 cm (5 ft 9 in), times 1.375 (three times a
        // week), less 20 % to lose weight.
        val age = Period.between(birthday, LocalDate.now()).years
        val maintain = ((10 * 70 + 6.25 * 175 - 5 * age + 5) * 1.375).roundToInt()
        // Maintenance is rounded before the 80 % cut, so rounding happens twice, as in the app's
        // figure.
        val lose = (maintain * 0.8).roundToInt()
        assertEquals("$lose cal", onPage<TextView>(4, R.id.daily_calories_goal).text.toString())

        onPage<View>(4, R.id.finish).click()
        val user = storedUser()
        assertEquals(listOf(Gender.Male, birthday, 175, HeightUnit.Feet, WeightUnit.KG, FitnessGoal.Lose,
            ActivityLevel.ThreeTimesPerWeek),
            listOf(user.gender, user.birthDay.toLocalDate(), user.heightInCm, user.heightUnit, user.weightUnit,
                user.fitnessGoal, user.exerciseLevel))
        // Weight is stored in pounds, so 70 kg must convert there and back to within 1e-9.
        assertEquals(70.0, Utils.convertPoundsToKg(user.userWeightInLb), 1e-9)
        assertEquals(lose, Utils.getFatLossCalories(user))

        // The upsell page shows the billing stand-in's packages.
        assertEquals("\$29.99 / year", onPage<TextView>(5, R.id.annual_value).text.toString())
        assertEquals("\$4.99 / month", onPage<TextView>(5, R.id.monthly_value).text.toString())
        assertEquals("First 7 days free", onPage<TextView>(5, R.id.trial_days).text.toString())
        onPage<View>(5, R.id.no_thanks).click()

        assertEquals(R.id.diaryFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        // The flag is read with false as its default, so only a stored true passes.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity)
            .getBoolean("COMPLETED_ONBOARDING_PREF_NAME", false))
        // The onboarding pages went with the onboarding screen.
        assertEquals(emptyList<String>(), leftInActivity(activity))
    }

    /** Back on the first page closes the app, also after the app was in the background. */
    @Test
    fun backOnTheFirstPageClosesTheAppAfterAPause() {
        val app = launchApp()
        // Pausing and resuming before the back press checks that back still works after the screen
        // was in the background.
        app.pause().resume()
        settle()
        (app.get() as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(app.get().isFinishing)
    }
}
