/*
 * Edits every profile field through its dialogs and dropdowns, starting from a stored woman of 165
 * cm and 132 lb whose units are cm and kg. The height and weight dialogs are first given input
 * they refuse. Each refusal keeps the same dialog open, so the later answer goes into it. Saving
 * is tried first with Katch-McArdle and no body fat, which leaves the stored formula unchanged,
 * then with 20 %, which stores every changed field and returns to the diary.
 */
package com.jallavel.jobs

import android.content.DialogInterface
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import com.jallavel.R
import com.jallavel.db.entity.User
import com.jallavel.db.model.ActivityLevel
import com.jallavel.db.model.FitnessGoal
import com.jallavel.db.model.Formula
import com.jallavel.db.model.Gender
import com.jallavel.db.model.HeightUnit
import com.jallavel.db.model.WeightUnit
import com.jallavel.jobs.ProfileSupport.answerHeight
import com.jallavel.jobs.ProfileSupport.answerWeight
import com.jallavel.jobs.ProfileSupport.choose
import com.jallavel.jobs.ProfileSupport.click
import com.jallavel.jobs.ProfileSupport.current
import com.jallavel.jobs.ProfileSupport.on
import com.jallavel.jobs.ProfileSupport.openTab
import com.jallavel.jobs.ProfileSupport.pickDate
import com.jallavel.jobs.ProfileSupport.touch
import com.jallavel.resetDatabase
import com.jallavel.startWith
import com.jallavel.storedUser
import com.jallavel.ui.home.ProfileFragment
import com.jallavel.ui.mydiary.DiaryFragment
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileJobTest {

    @After
    fun tearDown() = resetDatabase()

    /**
     * The profile edits every field; Katch-McArdle without a body fat % is refused with
     * its message, and with one the save stores the user and the diary shows the new goal.
     */
    @Test
    fun profileEditSavesTheUserAndTheDiaryShowsTheNewGoal() {
        // The birthday is midnight UTC, so toLocalDate gives back 1 June 1985 for the
        // "01-Jun-1985" check.
        val activity = startWith(User(gender = Gender.Female, heightUnit = HeightUnit.CM, weightUnit = WeightUnit.KG,
            heightInCm = 165, userWeightInLb = 132.0,
            birthDay = LocalDate.of(1985, 6, 1).atStartOfDay().atOffset(ZoneOffset.UTC)))
        activity.openTab(R.id.profileFragment)
        assertEquals("01-Jun-1985", activity.on<TextView>(R.id.birthDay).text.toString())
        // Shown in cm because the stored height unit is CM.
        assertEquals("165 cm", activity.on<TextView>(R.id.height_edit_text).text.toString())

        activity.on<View>(R.id.birthDay).touch()
        pickDate(LocalDate.of(1990, 3, 15))
        activity.on<AutoCompleteTextView>(R.id.profile_gender_dropdown).choose("Male")
        activity.on<View>(R.id.height_edit_text).touch()
        // OK with the field emptied, or with no number in it, keeps the dialog open with its error.
        val heightDialog = ShadowDialog.getLatestDialog() as AlertDialog
        heightDialog.findViewById<EditText>(R.id.cm_edit_text)!!.setText("")
        heightDialog.getButton(DialogInterface.BUTTON_POSITIVE).click()
        assertTrue(heightDialog.isShowing)
        assertEquals("Required", heightDialog.findViewById<EditText>(R.id.cm_edit_text)!!.error)
        answerHeight(cm = 180)
        activity.on<View>(R.id.weight_edit_text).touch()
        val weightDialog = ShadowDialog.getLatestDialog() as AlertDialog
        // "." holds no number, so the weight dialog stays open with the same "Required" error.
        answerWeight(".", activity.getString(R.string.weight_unit_lb))
        assertTrue(weightDialog.isShowing)
        assertEquals("Required", weightDialog.findViewById<EditText>(R.id.weight_edit_text)!!.error)
        answerWeight("176", activity.getString(R.string.weight_unit_lb))
        assertEquals("176.0 lb", activity.on<TextView>(R.id.weight_edit_text).text.toString())
        activity.on<AutoCompleteTextView>(R.id.profile_exercise_dropdown)
            .choose(activity.getString(R.string.ThreeTimesPerWeek))
        activity.on<AutoCompleteTextView>(R.id.profile_fitness_goal_dropdown)
            .choose(activity.getString(R.string.lose_weight))
        // The formula dropdown is reached only after this card is clicked.
        activity.on<View>(R.id.advanced_card).click()
        activity.on<AutoCompleteTextView>(R.id.formula_dropdown).choose(activity.getString(R.string.KatchMcCadle))

        activity.on<View>(R.id.calculate_tdee).click()
        assertEquals("Required for KatchMcArdle", activity.on<TextInputLayout>(R.id.body_fat_layout).error)
        assertTrue(activity.current is ProfileFragment)
        // The stored formula is still the default, so the refused save did not store the chosen
        // formula.
        assertEquals(Formula.MifflinJeor, storedUser().formula)

        activity.on<EditText>(R.id.body_fat_per_text).setText("20")
        activity.on<View>(R.id.calculate_tdee).click()

        // A successful save navigates to the diary.
        assertTrue(activity.current is DiaryFragment)
        val user = storedUser()
        // Height is stored in cm with unit CM. Weight keeps its entered value of 176.0 with unit
        // LB, since it was answered in pounds.
        assertEquals(listOf(LocalDate.of(1990, 3, 15), Gender.Male, 180, HeightUnit.CM, 176.0, WeightUnit.LB,
            ActivityLevel.ThreeTimesPerWeek, FitnessGoal.Lose, Formula.KatchMcArdle, 20.0),
            listOf(user.birthDay.toLocalDate(), user.gender, user.heightInCm, user.heightUnit, user.userWeightInLb,
                user.weightUnit, user.exerciseLevel, user.fitnessGoal, user.formula, user.bodyFatPercent))
        // Katch-McArdle: 176 lb = 80 kg, 370 + 21.6 * 64 kg lean mass = 1752.4; * 1.375 = 2410; 80 % to lose = 1928.
        assertEquals("1928 cal left", activity.on<TextView>(R.id.calories_budget_remain).text.toString())
    }
}
