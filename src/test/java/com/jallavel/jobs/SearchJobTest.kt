package com.jallavel.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallavel.R
import com.jallavel.jobs.FoodSupport.openSearch
import com.jallavel.jobs.FoodSupport.rows
import com.jallavel.jobs.FoodSupport.search
import com.jallavel.jobs.FoodSupport.waitUntil
import com.jallavel.foodservice.FoodService
import com.jallavel.leftInActivity
import com.jallavel.resetDatabase
import com.jallavel.settle
import com.jallavel.startWith
import com.jallavel.ui.search.foodServicePort
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search foods from the diary's "log food", with the food service replacement. */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {

    /**
     * A fresh service starts with each test instance on the port the app searches, and tearDown
     * stops it.
     */
    private val service = FoodService().apply { start(foodServicePort()) }

    @After
    fun tearDown() {
        service.shutdown()
        resetDatabase()
    }

    @Test
    fun searchListsMatches_noMatchSaysNotFound_serviceDownOffersRetry() {
        val activity = startWith()
        activity.openSearch()
        val names = { activity.rows(R.id.food_list_recyclerView).map { it.first() } }
        val shown = { id: Int -> activity.requireViewById<View>(id).isShown }

        activity.search("apple")
        waitUntil { names().isNotEmpty() }
        // Of the service's foods, the three apple ones (not pineapple), in its order.
        assertEquals(3, activity.requireViewById<RecyclerView>(R.id.food_list_recyclerView).adapter!!.itemCount)
        assertEquals(listOf("Apples, raw, with skin", "Applesauce, canned, unsweetened"), names().take(2))
        // The first row's carbs per 100 g (13.81 g), as a whole number.
        val firstRow = activity.requireViewById<RecyclerView>(R.id.food_list_recyclerView).getChildAt(0)
        // 13.81 shows as 13, so the value is cut, not rounded (rounding would give 14).
        assertEquals("13 g", firstRow.requireViewById<TextView>(R.id.search_carb_value).text)
        // The Recent / Favourite pages are hidden while results are shown.
        assertFalse(shown(R.id.recent_viewPager_container))

        activity.search("xyzzy")
        waitUntil { shown(R.id.not_found) }
        assertEquals("Food not found", activity.requireViewById<TextView>(R.id.not_found).text)
        assertFalse(shown(R.id.error_layout))

        // With the service down, the next search fails.
        service.shutdown()
        activity.search("banana")
        waitUntil { shown(R.id.error_layout) }
        // Searching again while the service is still down: the answer comes before the screen
        // updates, so a second error state follows the first and keeps the retry shown.
        activity.search("banana")
        // The state to check is unchanged, so there is nothing to wait for; the fixed pause gives
        // the second search time to fail.
        Thread.sleep(300)
        settle()
        assertTrue(shown(R.id.error_layout))

        // Restarted on the same port so the retry reaches it.
        service.start(foodServicePort())
        activity.requireViewById<View>(R.id.retry).performClick()
        waitUntil { names() == listOf("Bananas, raw") }
        assertFalse(shown(R.id.error_layout))
        assertFalse(shown(R.id.not_found))
        assertTrue(shown(R.id.food_list_recyclerView))

        // Back on the diary, the search screen's Recent / Favourite / My Food pages are gone too.
        activity.onBackPressedDispatcher.onBackPressed()
        // The diary's add button being back marks the return to the diary.
        waitUntil { activity.findViewById<View?>(R.id.fab_add) != null }
        assertEquals(emptyList<String>(), leftInActivity(activity))
    }
}
