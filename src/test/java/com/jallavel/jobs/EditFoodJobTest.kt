/*
 * Drives one logged apple through its detail screen. First it opens the diary row, doubles the
 * amount and updates the entry. Then it logs the same food again as a second entry. Last, it opens
 * one entry from the search screen's Recent tab and deletes it. After each step it waits for the
 * screen change, then checks both the diary rows and the stored USDA entries.
 */
package com.jallavel.jobs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.jallavel.R
import com.jallavel.jobs.FoodSupport.confirmAlert
import com.jallavel.jobs.FoodSupport.loggedUsdaFoods
import com.jallavel.jobs.FoodSupport.openSearch
import com.jallavel.jobs.FoodSupport.pick
import com.jallavel.jobs.FoodSupport.rowTexts
import com.jallavel.jobs.FoodSupport.rows
import com.jallavel.jobs.FoodSupport.storeApple
import com.jallavel.jobs.FoodSupport.tabList
import com.jallavel.jobs.FoodSupport.touchAndType
import com.jallavel.jobs.FoodSupport.waitUntil
import com.jallavel.resetDatabase
import com.jallavel.startWith
import com.leinardi.android.speeddial.SpeedDialView
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Edit, log again and delete a logged food from its detail screen. */
@RunWith(RobolectricTestRunner::class)
class EditFoodJobTest {

    @After
    fun tearDown() = resetDatabase()

    @Test
    fun fromDiaryRow_updateAndLogAgain_fromRecentTab_delete() {
        // One 182 g apple in today's breakfast is the only food stored.
        storeApple(LocalDateTime.now())
        val activity = startWith()
        // Keeps the first two texts of each breakfast row: the name and its calories.
        val breakfast = { activity.rows(R.id.breakfast_recyclerView).map { it.take(2) } }
        // Taps the first breakfast row, then waits until the detail screen's speed dial shows.
        val openDiaryRow = {
            activity.requireViewById<RecyclerView>(R.id.breakfast_recyclerView).getChildAt(0).performClick()
            waitUntil { activity.findViewById<View?>(R.id.edit_food_fab)?.isShown == true }
        }
        val dial = { activity.requireViewById<SpeedDialView>(R.id.edit_food_fab) }
        val backOnDiary = { waitUntil { activity.findViewById<View?>(R.id.fab_add) != null } }
        // Rows load asynchronously, so the test waits for them before asserting.
        waitUntil { breakfast().isNotEmpty() }
        // 52 kcal per 100 g × 1.82 = 94.64, shown as 94.
        assertEquals(listOf(listOf("Apples, raw, with skin", "94 kcal")), breakfast())

        // Two medium apples instead of one: 52 kcal per 100 g x 364 g.
        openDiaryRow()
        assertEquals("94 kcal", activity.requireViewById<TextView>(R.id.calories_value).text)
        // The field is touched before typing; otherwise the detail screen would not recalculate
        // it.
        activity.requireViewById<EditText>(R.id.serving_amount).touchAndType("2")
        dial().pick(R.id.fab_add_update)
        backOnDiary()
        waitUntil { breakfast() == listOf(listOf("Apples, raw, with skin", "189 kcal")) }
        // The stored amount is the count of servings, 2, not grams.
        assertEquals(2.0, loggedUsdaFoods().single().selectedServingAmount, 0.0)

        openDiaryRow()
        dial().pick(R.id.fab_log_again)
        backOnDiary()
        waitUntil { breakfast().size == 2 }
        // Logging again inserts a second entry with its own id instead of changing the edited one.
        assertEquals(2, loggedUsdaFoods().map { it.id }.distinct().size)
        // Two entries of 189 kcal each give 378, shown without a unit.
        assertEquals("378", activity.requireViewById<TextView>(R.id.total_breakfast_calories).text)

        // From the search screen's Recent tab: open one of the two and delete it.
        activity.openSearch()
        // Tab 0 is Recent; both entries must be listed before one is opened.
        waitUntil { activity.tabList(0).rowTexts().size == 2 }
        activity.tabList(0).getChildAt(0).requireViewById<View>(R.id.recent_food_item).performClick()
        waitUntil { activity.findViewById<View?>(R.id.food_detail_toolbar) != null }
        // Deletes through the toolbar's menu item; the confirmation alert must be answered before
        // anything is removed.
        activity.requireViewById<Toolbar>(R.id.food_detail_toolbar).menu.performIdentifierAction(R.id.delete, 0)
        confirmAlert()
        waitUntil { activity.findViewById<View?>(R.id.search_food) != null }
        assertEquals("Food Deleted", ShadowToast.getTextOfLatestToast())
        assertEquals(1, loggedUsdaFoods().size)
        // The Recent list drops the deleted entry as well.
        waitUntil { activity.tabList(0).rowTexts().size == 1 }
    }
}
