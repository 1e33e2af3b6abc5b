package com.jallavel.jobs

import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.afollestad.date.DatePicker
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.getRecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jallavel.R
import com.jallavel.settle
import com.jallavel.texts
import java.time.LocalDate
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow

/** Steps of the onboarding, profile, settings and premium job tests, done as the user does them. */
object ProfileSupport {

    /**
     * The application supplies strings to the helpers that have no activity at hand.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The fragment the navigation host shows. */
    val FragmentActivity.current: Fragment
        get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!

    /** A view of the shown screen. */
    fun <T : View> FragmentActivity.on(id: Int): T = current.requireView().requireViewById(id)

    /** A tap on a bottom bar item. */
    fun FragmentActivity.openTab(destination: Int) {
        // Setting the selected item goes through the same listener as a tap.
        requireViewById<BottomNavigationView>(R.id.bttm_nav).selectedItemId = destination
        settle()
    }

    /** A tap on a field that reacts to touches (it opens a dialog on ACTION_UP). */
    fun View.touch() {
        // Only ACTION_UP is sent, with no ACTION_DOWN before it, which is enough for fields that
        // react on ACTION_UP.
        dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        settle()
    }

    fun View.click() {
        // Every step settles the main looper so the next step sees its result.
        performClick()
        settle()
    }

    /** Opens an exposed dropdown and taps its row at [position]. */
    fun AutoCompleteTextView.pick(position: Int) {
        showDropDown()
        settle()
        val list = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
        // A row view is built from the adapter because the popup list has no laid-out children to
        // click.
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        settle()
    }

    /** [pick] for the row whose adapter item is [label]. */
    fun AutoCompleteTextView.choose(label: String) = pick((0 until adapter.count).first { adapter.getItem(it) == label })

    /** Sets [date] in the shown MaterialDialogs date picker and presses its positive button. */
    fun pickDate(date: LocalDate) {
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.requireViewById<DatePicker>(com.afollestad.materialdialogs.datetime.R.id.datetimeDatePicker)
            .setDate(date.year, date.monthValue - 1, date.dayOfMonth, false)
        dialog.getActionButton(WhichButton.POSITIVE).click()
    }

    /** Taps [label] in the shown MaterialDialogs single-choice list. */
    fun pickInList(label: String) {
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        val list = dialog.getRecyclerView()
        // Measuring and laying out the list makes it create its child rows; without this,
        // childCount stays 0.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { label in texts(it) }.click()
    }

    /** Answers the height dialog (HeightDialogOnBoard): [cm], or [feet] and [inches]. */
    fun answerHeight(cm: Int? = null, feet: Int = 0, inches: Int = 0) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Given [cm], the cm unit and field are used; otherwise feet and inches, each 0 when left
        // out.
        val unit = if (cm != null) R.string.height_unit_cm else R.string.height_unit_feet
        dialog.findViewById<Spinner>(R.id.height_unit_dropdown)!!.select(app.getString(unit))
        if (cm != null) {
            dialog.findViewById<EditText>(R.id.cm_edit_text)!!.setText(cm.toString())
        } else {
            dialog.findViewById<EditText>(R.id.ft_edit_text)!!.setText(feet.toString())
            dialog.findViewById<EditText>(R.id.in_edit_text)!!.setText(inches.toString())
        }
        // On input it refuses, the dialog stays open with an error instead of closing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).click()
    }

    /** Answers the weight dialog (WeightDialog2) with [amount] in the unit labelled [unit]. */
    fun answerWeight(amount: String, unit: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<Spinner>(R.id.weight_unit_dropdown)!!.select(unit)
        dialog.findViewById<EditText>(R.id.weight_edit_text)!!.setText(amount)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).click()
    }

    private fun Spinner.select(label: String) {
        // Throws if no spinner item equals [label].
        setSelection((0 until adapter.count).first { adapter.getItem(it) == label })
        settle()
    }
}
