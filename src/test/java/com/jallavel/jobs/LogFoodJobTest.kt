/*
 * Logs a searched food end to end. A FoodService runs on the port the search screen uses. The test
 * searches for apple, opens the first result and sets the 182 g serving, two servings, lunch,
 * yesterday at 12:30 and favourite. After adding, it checks the stored USDA entry field by field.
 * Then it goes back to the diary and steps to yesterday to find the food in that day's lunch.
 */
package com.jallavel.jobs

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallavel.R
import com.jallavel.db.model.MealType
import com.jallavel.jobs.FoodSupport.loggedUsdaFoods
import com.jallavel.jobs.FoodSupport.openSearch
import com.jallavel.jobs.FoodSupport.pickDateAndTime
import com.jallavel.jobs.FoodSupport.pickInDialog
import com.jallavel.jobs.FoodSupport.pickInPopup
import com.jallavel.jobs.FoodSupport.rows
import com.jallavel.jobs.FoodSupport.search
import com.jallavel.jobs.FoodSupport.touchAndType
import com.jallavel.jobs.FoodSupport.waitUntil
import com.jallavel.foodservice.FoodService
import com.jallavel.resetDatabase
import com.jallavel.startWith
import com.jallavel.ui.search.foodServicePort
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Log a searched food to a meal on a chosen date, then see it in that day's diary. */
@RunWith(RobolectricTestRunner::class)
class LogFoodJobTest {

    /**
     * Started on foodServicePort() each time a test instance is created; tearDown stops it.
     */
    private val service = FoodService().apply { start(foodServicePort()) }

    @After
    fun tearDown() {
        // The service is stopped before the database is cleared.
        service.shutdown()
        resetDatabase()
    }

    @Test
    fun searchedApple_twoMediumForYesterdaysLunch_showsInThatDaysLunch() {
        val activity = startWith()
        activity.openSearch()
        activity.search("apple")
        // Results come from the service asynchronously, so the first row is only tapped once one
        // exists.
        waitUntil { activity.rows(R.id.food_list_recyclerView).isNotEmpty() }
        activity.requireViewById<RecyclerView>(R.id.food_list_recyclerView).getChildAt(0)
            .requireViewById<View>(R.id.usda_search_item_container).performClick()
        val text = { id: Int -> activity.requireViewById<TextView>(id).text.toString() }
        // Waits until the detail screen has loaded the chosen food before reading its values.
        waitUntil { activity.findViewById<TextView?>(R.id.food_name_textView)?.text == "Apples, raw, with skin" }

        // 52 kcal and 13.81 g carbs per 100 g; one medium apple weighs 182 g.
        activity.requireViewById<AutoCompleteTextView>(R.id.serving_size_spinner).showDropDown()
        pickInPopup("182.0 g")
        // One 182 g serving: 52 × 1.82 = 94.64, shown as 94.
        assertEquals("94 kcal", text(R.id.calories_value))
        activity.requireViewById<EditText>(R.id.serving_amount).touchAndType("2")
        // Two servings are 364 g: 52 × 3.64 = 189.28 shows as 189 kcal, and 13.81 × 3.64 = 50.2684
        // shows as 50.27 g of carbs.
        assertEquals("189 kcal", text(R.id.calories_value))
        assertEquals("50.27 g", text(R.id.carb_value))

        activity.requireViewById<View>(R.id.meal_type_container).performClick()
        pickInDialog("Lunch")
        assertEquals("Lunch", text(R.id.meal_type))
        // Seconds and nanoseconds are zeroed because the picker sets only the hour and minute, so
        // the stored time can equal this value exactly.
        val yesterdayNoon = LocalDateTime.now().minusDays(1).withHour(12).withMinute(30).withSecond(0).withNano(0)
        activity.requireViewById<View>(R.id.date_and_time_layout).performClick()
        pickDateAndTime(yesterdayNoon)
        activity.requireViewById<View>(R.id.btn_usda_fav).performClick()
        activity.requireViewById<View>(R.id.add_food_fab).performClick()

        // Adding the food returns to the search screen, where the toast is read.
        waitUntil { activity.findViewById<View?>(R.id.search_food) != null }
        assertEquals("Food Added", ShadowToast.getTextOfLatestToast())
        val stored = loggedUsdaFoods().single()
        assertEquals(MealType.Lunch, stored.mealType)
        assertEquals(yesterdayNoon, stored.dateCreated)
        assertEquals(2.0, stored.selectedServingAmount, 0.0)
        // The stored serving is the label of the 182 g choice, matched by its ending only.
        assertTrue(stored.selectedServing.endsWith("(182.0 g)"))
        assertTrue(stored.isFavourite)

        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.findViewById<View?>(R.id.fab_add) != null }
        // Nothing was logged for today's lunch, so that section stays hidden.
        assertFalse(activity.requireViewById<View>(R.id.layout_lunch_today).isShown)
        activity.requireViewById<View>(R.id.btn_calendar_prev).performClick()
        // Stepping back a day brings up the lunch section holding the stored apple.
        waitUntil { activity.requireViewById<View>(R.id.layout_lunch_today).isShown }
        assertEquals(listOf("Apples, raw, with skin", "189 kcal"), activity.rows(R.id.lunch_recyclerView).single().take(2))
        assertEquals("189", text(R.id.text_total_lunch_calories))
    }
}
