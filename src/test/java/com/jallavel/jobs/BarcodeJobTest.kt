/*
 * Runs the barcode path end to end against a local FoodService: the scanner opens from the search
 * toolbar, a code is entered, and the app either opens the product detail or stays on the scanner
 * with a toast.
 */
package com.jallavel.jobs

import android.app.Activity
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import com.jallavel.R
import com.jallavel.foodservice.FoodService
import com.jallavel.jobs.FoodSupport.openSearch
import com.jallavel.jobs.FoodSupport.waitUntil
import com.jallavel.resetDatabase
import com.jallavel.settle
import com.jallavel.startWith
import com.jallavel.ui.search.foodServicePort
import com.jallavel.visibleTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Barcode lookup: search screen -> scanner (toolbar item) -> a typed code -> product detail or "Food not found". */
@RunWith(RobolectricTestRunner::class)
class BarcodeJobTest {

    /**
     * Started on the port the app's food search uses, once per test instance.
     */
    private val service = FoodService().apply { start(foodServicePort()) }

    @After
    fun tearDown() {
        // Each test stops its own service and then clears the database.
        service.shutdown()
        resetDatabase()
    }

    @Test
    fun scannedCode_opensProductOrSaysNotFound() {
        val activity = startWith()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        activity.openSearch()
        activity.requireViewById<Toolbar>(R.id.food_search_toolbar).menu
            .performIdentifierAction(R.id.scan_barcode, 0)
        // Lets the navigation finish before the destination is read.
        settle()
        assertEquals(R.id.barcodeScannerFragment, nav.currentDestination?.id)

        scan(activity, "2000001000014")
        // The lookup goes to the service in the background, so the test waits for the detail
        // destination instead of settling once.
        waitUntil { nav.currentDestination?.id == R.id.openFoodDetailFragment }
        assertTrue(visibleTexts(activity).contains("Rolled Oats 500 g"))

        // Back returns to the scanner, ready for a second code.
        activity.onBackPressed()
        settle()
        scan(activity, "2000009999999")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Food not found", ShadowToast.getTextOfLatestToast())
        // An unknown code leaves navigation where it was.
        assertEquals(R.id.barcodeScannerFragment, nav.currentDestination?.id)
    }

    /** Types the code into the scanner stand-in and sends the IME action, as a keyboard-wedge scanner does. */
    private fun scan(activity: Activity, code: String) {
        // The container's first child is taken as an EditText; the IME action sent below submits
        // its text.
        val scanner = activity.requireViewById<ViewGroup>(R.id.barcodeView_container).getChildAt(0) as EditText
        scanner.setText(code)
        scanner.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }
}
