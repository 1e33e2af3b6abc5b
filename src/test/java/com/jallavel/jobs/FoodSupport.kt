package com.jallavel.jobs

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.jallavel.R
import com.jallavel.db.AppDatabase
import com.jallavel.db.entity.CustomFood
import com.jallavel.db.entity.UsdaFood
import com.jallavel.db.model.usda.Nutrient
import com.jallavel.db.model.usda.UsdaFoodDetailNutrient
import com.jallavel.jobs.ProfileSupport.current
import com.jallavel.settle
import com.jallavel.texts
import com.leinardi.android.speeddial.FabWithLabelView
import com.leinardi.android.speeddial.SpeedDialView
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Steps of the food jobs, as the user takes them. */
object FoodSupport {
    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = AppDatabase.getInstance(app).usdaFoodDao()

    /**
     * Lets time pass on the main looper (animations, delayed posts) until [done] holds, with
     * network and database work in between, for up to 10 s.
     */
    fun waitUntil(done: () -> Boolean) {
        // The deadline uses the wall clock, because the looper clock moves only through idleFor
        // and cannot bound the wait.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // Advances the paused main looper by 20 ms, running the posts and animation frames due
            // in that span.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            // Gives real time to background threads, which idleFor does not run.
            Thread.sleep(20)
        }
        // Throws an AssertionError, so a timeout fails like any assertion.
        throw AssertionError("condition not met within 10 s")
    }

    /** The rows of a list, each as its shown texts. */
    fun RecyclerView.rowTexts(): List<List<String>> = (0 until childCount).map { texts(getChildAt(it)) }

    /** The row whose first text is [name]. */
    fun RecyclerView.row(name: String): View =
        (0 until childCount).map { getChildAt(it) }.first { texts(it).firstOrNull() == name }

    /**
     * Only rows laid out as children are read. Rows scrolled out of view are not counted.
     */
    fun Activity.rows(id: Int): List<List<String>> = requireViewById<RecyclerView>(id).rowTexts()

    /** The list of the search screen's tab [position] (0 Recent, 1 Favourite, 2 My Food). */
    fun FragmentActivity.tabList(position: Int): RecyclerView =
        current.childFragmentManager.findFragmentByTag("f$position")!!.requireView().requireViewById(R.id.recent_recyclerView)

    /** A tap on a speed-dial action: opens the dial and clicks the action's button. */
    fun SpeedDialView.pick(actionId: Int) {
        // The dial is opened first, as a user must do, before the action is clicked.
        open()
        requireViewById<FabWithLabelView>(actionId).fab.performClick()
        settle()
    }

    /** Diary -> speed dial "log food" -> the search screen. */
    fun FragmentActivity.openSearch() {
        requireViewById<SpeedDialView>(R.id.fab_add).pick(R.id.fab_search_food)
        waitUntil { findViewById<View?>(R.id.search_food) != null }
    }

    /** Types [query] in the search box and presses Enter. */
    fun FragmentActivity.search(query: String) {
        val box = requireViewById<EditText>(R.id.search_food)
        // The text is set before Enter, so the search reads the new query.
        box.setText(query)
        // Sends both halves of the key press, down then up, as a hardware Enter does.
        box.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        box.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    /** Selects a tab of the search screen as a tap on it does. */
    fun FragmentActivity.selectTab(title: String) {
        val tabs = requireViewById<TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.view.performClick()
        // waitUntil { true } idles the main looper once for 20 ms and returns without sleeping.
        waitUntil { true }
    }

    /** A touch on a field, then typing: the detail screen only recalculates amounts the user touched. */
    fun EditText.touchAndType(text: String) {
        // The touch must come before setText. The field has to count as touched when the text
        // changes, or the amounts are not recalculated.
        dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        setText(text)
    }

    /** Picks the row of the shown dropdown or popup menu whose text contains [text]. */
    fun pickInPopup(text: String) {
        // The popup is the application's latest popup window. The !! fails if no popup or no list
        // is shown.
        val list = findList(shadowOf(app).latestPopupWindow!!.contentView)!!
        // Uses contains, not equals, so "182.0 g" matches "1 medium(182.0 g)"; the first match
        // wins.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString().contains(text) }
        // A real row view from the adapter is passed, so the click carries a view and the item id.
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        waitUntil { true }
    }

    /**
     * Searches depth-first and returns the first ListView in the view tree.
     */
    private fun findList(view: View): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findList(group.getChildAt(it)) } }

    /** Picks [item] in the shown list dialog (the meal type picker). */
    fun pickInDialog(item: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        // Here the item must equal the text exactly, and the row view is passed as null.
        list.performItemClick(null, (0 until list.adapter.count).first { list.adapter.getItem(it) == item }, 0)
        waitUntil { true }
    }

    /** Answers the date picker, then the time picker that follows it. */
    fun pickDateAndTime(at: LocalDateTime) {
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // DatePickerDialog months are zero-based, hence monthValue − 1.
            updateDate(at.year, at.monthValue - 1, at.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // The time picker appears only after the date is answered, so the looper runs between the
        // two.
        waitUntil { true }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            // Only the hour and minute can be set here.
            updateTime(at.hour, at.minute)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitUntil { true }
    }

    /** Presses OK in the shown alert (delete confirmation). */
    fun confirmAlert() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Spans from a year back to a year ahead, so entries outside this window are not returned.
     * Each use calls now() again.
     */
    private val ever get() = LocalDateTime.now().minusYears(1) to LocalDateTime.now().plusYears(1)

    /** Every stored USDA food entry. */
    fun loggedUsdaFoods(): List<UsdaFood> = runBlocking(Dispatchers.IO) {
        // first() takes the flow's first emission, which is the stored entries at that moment.
        dao.getUsdaFoodByDate(ever.first, ever.second).first()
    }

    fun loggedCustomFoods(): List<CustomFood> = runBlocking(Dispatchers.IO) {
        dao.getCustomFoodByDate(ever.first, ever.second).first()
    }

    /**
     * Stores a logged apple as the detail screen stores it (breakfast, one 182 g portion): 52 kcal,
     * 13.81 g carbs, 0.26 g protein, 0.17 g fat per 100 g.
     */
    fun storeApple(dateCreated: LocalDateTime, favourite: Boolean = false, name: String = "Apples, raw, with skin") {
        val per100g = mapOf("208" to 52.0, "205" to 13.81, "203" to 0.26, "204" to 0.17)
        // No amount is given here, and the diary shows this entry as one portion, 94 kcal.
        val food = UsdaFood(
            fdcId = 100001, name = name, dateCreated = dateCreated,
            nutrientPerHundredGram = per100g.map { (n, a) -> UsdaFoodDetailNutrient(a, nutrient = Nutrient(number = n)) },
            servingSize = hashMapOf("Gram" to 100.0, "1 medium(182.0 g)" to 182.0),
            selectedServing = "1 medium(182.0 g)", isFavourite = favourite
        )
        // Blocks the caller until the insert returns.
        runBlocking(Dispatchers.IO) { dao.insertUsdaFood(food) }
    }

    fun storeCustomFood(food: CustomFood) {
        runBlocking(Dispatchers.IO) { dao.insertCustomFood(food) }
    }
}
