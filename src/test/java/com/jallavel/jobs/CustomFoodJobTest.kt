/*
 * Walks a custom food through its life in the UI: the form is filled from the search toolbar and
 * saved, found in the My Food tab and the diary's snack list, edited, copied with log again, and
 * deleted, with each step checked against the rows loggedCustomFoods reads back. Required fields
 * are checked on both save and update, and a refused save stores nothing and shows no toast.
 */
package com.jallavel.jobs

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jallavel.R
import com.jallavel.db.entity.CustomFood
import com.jallavel.db.model.MealType
import com.jallavel.db.model.Units
import com.jallavel.jobs.FoodSupport.confirmAlert
import com.jallavel.jobs.FoodSupport.loggedCustomFoods
import com.jallavel.jobs.FoodSupport.openSearch
import com.jallavel.jobs.FoodSupport.pick
import com.jallavel.jobs.FoodSupport.pickInDialog
import com.jallavel.jobs.FoodSupport.pickInPopup
import com.jallavel.jobs.FoodSupport.rowTexts
import com.jallavel.jobs.FoodSupport.rows
import com.jallavel.jobs.FoodSupport.selectTab
import com.jallavel.jobs.FoodSupport.storeCustomFood
import com.jallavel.jobs.FoodSupport.tabList
import com.jallavel.jobs.FoodSupport.waitUntil
import com.jallavel.resetDatabase
import com.jallavel.startWith
import com.leinardi.android.speeddial.SpeedDialView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Create, edit and delete a custom food; an empty name is refused. */
@RunWith(RobolectricTestRunner::class)
class CustomFoodJobTest {

    @After
    fun tearDown() = resetDatabase()

    /** Diary -> search -> toolbar "create custom food", then the form filled but for [name]. */
    private fun FragmentActivity.fillCustomFood(name: String) {
        openSearch()
        requireViewById<Toolbar>(R.id.food_search_toolbar).menu.performIdentifierAction(R.id.create_custom_food, 0)
        // The form opens through navigation, so the test waits for its name field before typing.
        waitUntil { findViewById<View?>(R.id.custom_food_name_edit_text) != null }
        val fields = mapOf(R.id.custom_food_name_edit_text to name, R.id.custom_calories_text to "190",
            R.id.custom_carbs_text to "29.5", R.id.custom_protein_text to "4", R.id.custom_fat_text to "7",
            R.id.serving_size to "40", R.id.servings_per_container to "6")
        fields.forEach { (id, text) -> requireViewById<EditText>(id).setText(text) }
        // The unit is chosen from the dropdown's popup and the meal type from a dialog, both by
        // their shown text.
        requireViewById<AutoCompleteTextView>(R.id.serving_unit_dropdown).showDropDown()
        pickInPopup("Serving")
        requireViewById<View>(R.id.meal_type_container).performClick()
        pickInDialog("Snack")
    }

    @Test
    fun create_showsInDiaryAndMyFood_thenEditAndDelete() {
        val activity = startWith()
        activity.fillCustomFood("Granola bar")
        // Saving returns to the search screen, whose search_food view the test waits for.
        activity.requireViewById<View>(R.id.add_food_fab).performClick()

        waitUntil { activity.findViewById<View?>(R.id.search_food) != null }
        assertEquals("Food Added", ShadowToast.getTextOfLatestToast())
        // Exactly one row is stored, holding the typed numbers, with 29.5 carbs kept as a
        // fraction.
        val stored = loggedCustomFoods().single()
        assertEquals(listOf(190.0, 29.5, 4.0, 7.0, 40.0, 6.0),
            listOf(stored.energyKcal, stored.carbs, stored.protein, stored.fat, stored.servingSize, stored.servingPerContainer))
        assertEquals(MealType.Snack to Units.Serving, stored.mealType to stored.unit)
        activity.selectTab("My Food")
        // My Food is the list on the tab at index 2, where 29.5 g carbs shows as 29.
        waitUntil { activity.tabList(2).rowTexts().isNotEmpty() }
        assertEquals(listOf("Granola bar", "40 g", "Snack", "190 kcal", "Carbs", "29", "Protein", "4", "Fat", "7"),
            activity.tabList(2).rowTexts().single())

        activity.onBackPressedDispatcher.onBackPressed()
        // Each snack row cut to its first two texts, the name and the calories.
        val snack = { activity.rows(R.id.snack_recyclerView).map { it.take(2) } }
        // Opens the first snack row's editor once the list has a row.
        val openDiaryRow = {
            waitUntil { snack().isNotEmpty() }
            activity.requireViewById<RecyclerView>(R.id.snack_recyclerView).getChildAt(0).performClick()
            waitUntil { activity.findViewById<View?>(R.id.custom_food_toolbar) != null }
        }
        waitUntil { snack() == listOf(listOf("Granola bar", "190 kcal")) }
        // The snack total equals the single food's calories.
        assertEquals("190", activity.requireViewById<TextView>(R.id.text_total_snack_calories).text)

        // Edit: 210 kcal instead of 190; the rest of the food, 29.5 g carbs too, stays as it was.
        // An emptied required field is refused first, the food kept.
        openDiaryRow()
        activity.requireViewById<EditText>(R.id.custom_calories_text).setText("")
        activity.requireViewById<SpeedDialView>(R.id.edit_food_fab).pick(R.id.fab_add_update)
        assertEquals("Required", activity.requireViewById<EditText>(R.id.custom_calories_text).error)
        assertEquals(listOf(stored), loggedCustomFoods())
        activity.requireViewById<EditText>(R.id.custom_calories_text).setText("210")
        activity.requireViewById<SpeedDialView>(R.id.edit_food_fab).pick(R.id.fab_add_update)
        waitUntil { snack() == listOf(listOf("Granola bar", "210 kcal")) }
        val edited = loggedCustomFoods().single()
        // The edit keeps the same id, so the row is replaced, not added.
        assertEquals(stored.copy(energyKcal = 210.0), edited)

        openDiaryRow()
        activity.requireViewById<Toolbar>(R.id.custom_food_toolbar).menu.performIdentifierAction(R.id.delete, 0)
        // Delete asks first; confirming the alert removes the row and returns to the diary.
        confirmAlert()
        waitUntil { activity.findViewById<View?>(R.id.fab_add) != null }
        // The snack section hides once it holds no foods.
        waitUntil { !activity.requireViewById<View>(R.id.layout_snack_today).isShown }
        assertTrue(loggedCustomFoods().isEmpty())
    }

    /** Log again from the diary row's speed dial: a copy under a new id holds the whole food, macros too. */
    @Test
    fun logAgainFromTheSpeedDial_copiesTheWholeFood() {
        // Stored before launch, so the diary opens with this row.
        storeCustomFood(CustomFood(name = "Granola bar", energyKcal = 190.0, carbs = 29.5, protein = 4.0, fat = 7.0,
            servingSize = 40.0, servingPerContainer = 6.0, mealType = MealType.Snack, unit = Units.Serving))
        val activity = startWith()
        val original = loggedCustomFoods().single()
        waitUntil { activity.rows(R.id.snack_recyclerView).isNotEmpty() }
        activity.requireViewById<RecyclerView>(R.id.snack_recyclerView).getChildAt(0).performClick()
        waitUntil { activity.findViewById<View?>(R.id.custom_food_toolbar) != null }
        activity.requireViewById<SpeedDialView>(R.id.edit_food_fab).pick(R.id.fab_log_again)

        // The original stays, so the copy makes two rows.
        waitUntil { loggedCustomFoods().size == 2 }
        val copy = loggedCustomFoods().single { it.id != original.id }
        // Only id and userId may differ between the copy and the original.
        assertEquals(original.copy(id = copy.id, userId = copy.userId), copy)
    }

    @Test
    fun emptyName_isRefusedWithItsMessage() {
        val activity = startWith()
        activity.fillCustomFood("")
        activity.requireViewById<View>(R.id.add_food_fab).performClick()
        waitUntil { true }

        assertEquals("Required", activity.requireViewById<EditText>(R.id.custom_food_name_edit_text).error)
        // The form stays open, its save button still shown.
        assertTrue(activity.requireViewById<View>(R.id.add_food_fab).isShown)
        assertTrue(loggedCustomFoods().isEmpty())
        // No toast at all: the refused save shows only the field error.
        assertFalse(ShadowToast.shownToastCount() > 0)
    }
}
