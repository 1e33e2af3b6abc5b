package com.jallavel.jobs

import android.app.Activity
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.jallavel.R
import com.jallavel.db.AppDatabase
import com.jallavel.db.entity.User
import com.jallavel.db.model.Gender
import com.jallavel.db.model.HeightUnit
import com.jallavel.db.model.WeightUnit
import com.jallavel.foodservice.FoodService
import com.jallavel.launchApp
import com.jallavel.resetDatabase
import com.jallavel.settle
import com.jallavel.ui.search.foodServicePort
import com.jallavel.visibleTexts
import com.leinardi.android.speeddial.FabWithLabelView
import com.leinardi.android.speeddial.SpeedDialView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Barcode lookup: search screen -> scanner (toolbar item) -> a typed code -> product detail or "Food not found". */
@RunWith(RobolectricTestRunner::class)
class BarcodeJobTest {

    private val service = FoodService()

    @Before
    fun setUp() {
        service.start(foodServicePort())
        val app = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("COMPLETED_ONBOARDING_PREF_NAME", true).commit()
        runBlocking(Dispatchers.IO) {
            AppDatabase.getInstance(app).userDao().insertUser(
                User(gender = Gender.Female, heightUnit = HeightUnit.CM, weightUnit = WeightUnit.KG,
                    heightInCm = 165, userWeightInLb = 130.0)
            )
        }
    }

    @After
    fun tearDown() {
        service.shutdown()
        resetDatabase()
    }

    @Test
    fun scannedCode_opensProductOrSaysNotFound() {
        val activity = launchApp().get()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        activity.requireViewById<SpeedDialView>(R.id.fab_add).open()
        activity.requireViewById<FabWithLabelView>(R.id.fab_search_food).fab.performClick()
        settle()
        activity.requireViewById<Toolbar>(R.id.food_search_toolbar).menu
            .performIdentifierAction(R.id.scan_barcode, 0)
        settle()
        assertEquals(R.id.barcodeScannerFragment, nav.currentDestination?.id)

        scan(activity, "2000001000014")
        settleUntil { nav.currentDestination?.id == R.id.openFoodDetailFragment }
        assertTrue(visibleTexts(activity).contains("Rolled Oats 500 g"))

        activity.onBackPressed()
        settle()
        scan(activity, "2000009999999")
        settleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Food not found", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.barcodeScannerFragment, nav.currentDestination?.id)
    }

    /** Types the code into the scanner stand-in and sends the IME action, as a keyboard-wedge scanner does. */
    private fun scan(activity: Activity, code: String) {
        val scanner = activity.requireViewById<ViewGroup>(R.id.barcodeView_container).getChildAt(0) as EditText
        scanner.setText(code)
        scanner.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    private fun settleUntil(done: () -> Boolean) {
        repeat(50) { if (done()) return; settle() }
    }
}
