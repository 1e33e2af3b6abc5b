package com.jallavel.jobs

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.jallavel.R
import com.jallavel.db.entity.User
import com.jallavel.db.entity.Water
import com.jallavel.db.model.Gender
import com.jallavel.db.model.HeightUnit
import com.jallavel.db.model.WaterUnit
import com.jallavel.db.model.WeightUnit
import com.jallavel.jobs.DiarySupport.foods
import com.jallavel.jobs.FoodSupport.pick
import com.jallavel.launchApp
import com.jallavel.resetDatabase
import com.jallavel.settle
import com.jallavel.storeUser
import com.jallavel.storedUser
import com.jallavel.texts
import com.leinardi.android.speeddial.SpeedDialView
import com.revenuecat.purchases.Purchases
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Log water from the diary's speed dial (pro), then the water log for today. */
@RunWith(RobolectricTestRunner::class)
class WaterJobTest {

    private val today = LocalDate.now()

    @Before
    fun setUp() {
        Purchases.sharedInstance.activeEntitlements = setOf("pro")
        storeUser(User(gender = Gender.Male, heightUnit = HeightUnit.CM, weightUnit = WeightUnit.KG,
            waterUnit = WaterUnit.Millilitre))
    }

    @After
    fun tearDown() {
        Purchases.sharedInstance.activeEntitlements = emptySet()
        resetDatabase()
    }

    private fun openWaterDialog(activity: Activity): Dialog {
        activity.requireViewById<SpeedDialView>(R.id.fab_add).pick(R.id.fab_log_water)
        return ShadowDialog.getLatestDialog()
    }

    private fun todaysWater() = foods { getWaterByDate(today.atStartOfDay(), today.atTime(LocalTime.MAX)).first() }

    @Test
    fun waterLoggedInMlAndOzIsStoredInOuncesListedAndDeleted() {
        foods { insertWater(Water(waterAmountInOunce = 20.0, dateCreated = today.minusDays(1).atTime(LocalTime.MAX))) }
        val activity = launchApp().get()

        val inMl = openWaterDialog(activity)
        inMl.requireViewById<Button>(R.id.ml_500).performClick()
        assertEquals("500", inMl.requireViewById<EditText>(R.id.water_amount_edit).text.toString())
        // A fraction of a millilitre in the field that takes decimals for ounces is rounded off.
        inMl.requireViewById<EditText>(R.id.water_amount_edit).setText("500.4")
        inMl.requireViewById<View>(R.id.log_water).performClick()
        settle()
        assertFalse(inMl.isShowing)

        val inOz = openWaterDialog(activity)
        inOz.requireViewById<Spinner>(R.id.water_unit_dropdown).setSelection(1)
        settle()
        val preset = inOz.requireViewById<Button>(R.id.ml_250)
        assertEquals("8oz", preset.text.toString())
        preset.performClick()
        val amount = inOz.requireViewById<EditText>(R.id.water_amount_edit)
        assertEquals("8", amount.text.toString())
        amount.setText("12.5")
        inOz.requireViewById<View>(R.id.log_water).performClick()
        settle()

        // 500 ml is 16.9 oz; the unit last chosen becomes the user's.
        assertEquals(listOf(16.9, 12.5), todaysWater().map { Math.round(it.waterAmountInOunce * 10) / 10.0 })
        assertEquals(WaterUnit.Ounce, storedUser().waterUnit)

        activity.requireViewById<View>(R.id.water_card).performClick()
        settle()
        val log = activity.requireViewById<RecyclerView>(R.id.water_log_rv)
        assertEquals(listOf("17 oz", "13 oz"), texts(log).filter { it.endsWith(" oz") })

        log.getChildAt(0).requireViewById<View>(R.id.delete_water).performClick()
        settle()
        assertEquals(listOf(12.5), todaysWater().map { it.waterAmountInOunce })
        assertEquals(listOf("13 oz"), texts(log).filter { it.endsWith(" oz") })
    }

    @Test
    fun anEmptyAmountIsRefused() {
        val activity = launchApp().get()
        val dialog = openWaterDialog(activity)
        dialog.requireViewById<View>(R.id.log_water).performClick()
        settle()

        assertEquals("Required", dialog.requireViewById<EditText>(R.id.water_amount_edit).error)
        assertTrue(dialog.isShowing)
        assertEquals(emptyList<Water>(), todaysWater())
    }
}
