/*
 * Stores three USDA apple entries and three own foods with set dates and favourite flags. It then
 * checks what each search tab lists and what the row popup's log-again, delete and
 * log-with-modification actions store. Tabs fill asynchronously, so each check waits with
 * waitUntil for the list first. Later steps depend on earlier ones: the log-again copy changes the
 * Recent count, and the deletion leaves only the granola entries for the modification step.
 */
package com.jallavel.jobs

import android.view.View
import android.widget.EditText
import com.jallavel.R
import com.jallavel.db.entity.CustomFood
import com.jallavel.db.model.MealType
import com.jallavel.db.model.Units
import com.jallavel.jobs.FoodSupport.loggedCustomFoods
import com.jallavel.jobs.FoodSupport.loggedUsdaFoods
import com.jallavel.jobs.FoodSupport.openSearch
import com.jallavel.jobs.FoodSupport.pickInPopup
import com.jallavel.jobs.FoodSupport.row
import com.jallavel.jobs.FoodSupport.rowTexts
import com.jallavel.jobs.FoodSupport.selectTab
import com.jallavel.jobs.FoodSupport.storeApple
import com.jallavel.jobs.FoodSupport.storeCustomFood
import com.jallavel.jobs.FoodSupport.tabList
import com.jallavel.jobs.FoodSupport.waitUntil
import com.jallavel.resetDatabase
import com.jallavel.startWith
import com.jallavel.texts
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The search screen's Recent / Favourite / My Food tabs and their row popup. */
@RunWith(RobolectricTestRunner::class)
class RecentJobTest {

    @After
    fun tearDown() = resetDatabase()

    @Test
    fun tabsListTheirFoods_popupLogsAgainAndDeletes() {
        val now = LocalDateTime.now()
        // The entries are 1, 10 and 2 days old. Recent, limited to the last week, gets the first
        // and third; Favourite gets the first two.
        storeApple(now.minusDays(1), favourite = true)
        storeApple(now.minusDays(10), favourite = true, name = "Apples, from last month")
        storeApple(now.minusDays(2), name = "Apples, not a favourite")
        val bar = CustomFood(name = "Granola bar", energyKcal = 190.0, servingSize = 40.0,
            mealType = MealType.Snack, unit = Units.Serving)
        storeCustomFood(bar)
        // Same name a second time with another id and date, so My Food must collapse it to one
        // row.
        storeCustomFood(bar.copy(id = "bar logged again", dateCreated = now.minusDays(3)))
        storeCustomFood(CustomFood(name = "Soup of the day", mealType = MealType.Lunch, unit = Units.Serving))
        val activity = startWith()
        activity.openSearch()
        // Takes the first text of each row and sorts it, so the checks do not depend on the tab's
        // order.
        val names = { tab: Int -> activity.tabList(tab).rowTexts().map { it.first() }.sorted() }

        // Recent: USDA foods of the last week; Favourite: favourite USDA foods; My Food: own foods;
        // the last two once per name.
        waitUntil { names(0).isNotEmpty() }
        assertEquals(listOf("Apples, not a favourite", "Apples, raw, with skin"), names(0))
        activity.selectTab("Favourite")
        waitUntil { names(1).isNotEmpty() }
        assertEquals(listOf("Apples, from last month", "Apples, raw, with skin"), names(1))
        activity.selectTab("My Food")
        waitUntil { names(2).isNotEmpty() }
        assertEquals(listOf("Granola bar", "Soup of the day"), names(2))
        // The row shows the name, serving size, meal and calories of the bar stored above.
        assertEquals(listOf("Granola bar", "40 g", "Snack", "190 kcal"), activity.tabList(2).row("Granola bar").let(::texts).take(4))

        // Log the favourite apple again: a new entry now; Favourite still lists it once.
        activity.selectTab("Favourite")
        activity.tabList(1).row("Apples, raw, with skin").requireViewById<View>(R.id.add_food).performClick()
        pickInPopup("Log again")
        // Three stored apple entries plus the new copy make four.
        waitUntil { loggedUsdaFoods().size == 4 }
        waitUntil { ShadowToast.getTextOfLatestToast() == "Food Added" }
        // The newest entry by creation time is the copy.
        val copy = loggedUsdaFoods().maxBy { it.dateCreated }
        assertEquals("Apples, raw, with skin", copy.name)
        assertTrue(copy.dateCreated.isAfter(now))
        assertEquals(listOf("Apples, from last month", "Apples, raw, with skin"), names(1))
        activity.selectTab("Recent")
        // Recent lists each entry rather than each name: the two week-old apples plus the copy
        // make 3.
        waitUntil { activity.tabList(0).adapter!!.itemCount == 3 }

        activity.selectTab("My Food")
        activity.tabList(2).row("Soup of the day").requireViewById<View>(R.id.add_food).performClick()
        pickInPopup("Delete")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Food Deleted" }
        waitUntil { names(2) == listOf("Granola bar") }
        // Only the soup entry was removed; both granola entries remain.
        assertEquals(listOf("Granola bar", "Granola bar"), loggedCustomFoods().map { it.name })

        // Log with modification: a new entry holds the changed calories; the originals stay as they were.
        val before = loggedCustomFoods()
        activity.tabList(2).row("Granola bar").requireViewById<View>(R.id.add_food).performClick()
        pickInPopup("Log with modification")
        // The modification screen is up once its calories field exists; the wait on search_food
        // below marks the return to search.
        waitUntil { activity.findViewById<View?>(R.id.custom_calories_text) != null }
        activity.requireViewById<EditText>(R.id.custom_calories_text).setText("260")
        activity.requireViewById<View>(R.id.add_food_fab).performClick()
        waitUntil { activity.findViewById<View?>(R.id.search_food) != null }
        val after = loggedCustomFoods()
        assertTrue(after.containsAll(before))
        // Exactly one entry is new. The containsAll check above shows that none of the earlier
        // entries was changed or removed.
        val added = (after - before.toSet()).single()
        assertEquals("Granola bar" to 260.0, added.name to added.energyKcal)
        assertTrue(added.dateCreated.isAfter(now))
    }
}
