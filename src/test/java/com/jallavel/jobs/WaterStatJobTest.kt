package com.jallavel.jobs

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.db.williamchart.view.BarChartView
import com.google.android.material.tabs.TabLayout
import com.jallavel.R
import com.jallavel.db.entity.User
import com.jallavel.db.entity.Water
import com.jallavel.db.model.Gender
import com.jallavel.db.model.HeightUnit
import com.jallavel.db.model.MealType
import com.jallavel.db.model.WeightUnit
import com.jallavel.jobs.DiarySupport.bars
import com.jallavel.jobs.DiarySupport.foods
import com.jallavel.jobs.DiarySupport.text
import com.jallavel.jobs.DiarySupport.usdaFood
import com.jallavel.jobs.ProfileSupport.current
import com.jallavel.launchApp
import com.jallavel.resetDatabase
import com.jallavel.settle
import com.jallavel.storeUser
import com.jallavel.texts
import com.jallavel.ui.stat.water.WaterStatFragment
import com.revenuecat.purchases.Purchases
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The water screen's Weekly tab, reached through the diary's water card (pro). */
@RunWith(RobolectricTestRunner::class)
class WaterStatJobTest {

    @After
    fun tearDown() {
        Purchases.sharedInstance.activeEntitlements = emptySet()
        resetDatabase()
    }

    /**
     * This week: 10 oz at the first instant of its first day (6 days ago), 8 oz 3 days ago, an
     * apple holding 171 g of water (5.8 oz) yesterday, 16 oz today. Last week: 20 oz at its last
     * instant (7 days ago).
     */
    @Test
    fun weeklyWaterShowsTheWeeksBarsAverageAndTopSourcesAndPages() {
        Purchases.sharedInstance.activeEntitlements = setOf("pro")
        storeUser(User(gender = Gender.Male, heightUnit = HeightUnit.CM, weightUnit = WeightUnit.KG))
        val today = LocalDate.now()
        foods {
            insertWater(Water(waterAmountInOunce = 10.0, dateCreated = today.minusDays(6).atStartOfDay()))
            insertWater(Water(waterAmountInOunce = 8.0, dateCreated = today.minusDays(3).atTime(12, 0)))
            insertUsdaFood(usdaFood("Apple", 200.0, MealType.Snack, today.minusDays(1).atTime(15, 0), "255" to 85.6))
            insertWater(Water(waterAmountInOunce = 16.0, dateCreated = today.atTime(8, 0)))
            insertWater(Water(waterAmountInOunce = 20.0, dateCreated = today.minusDays(7).atTime(LocalTime.MAX)))
        }
        val activity = launchApp().get()
        activity.requireViewById<View>(R.id.water_card).performClick()
        settle()
        activity.requireViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        settle()
        val screen = (activity as FragmentActivity).current.childFragmentManager.fragments
            .filterIsInstance<WaterStatFragment>().single().requireView()
        val chart = screen.requireViewById<BarChartView>(R.id.water_bar_chart)
        fun day(daysAgo: Long) = today.minusDays(daysAgo).format(DateTimeFormatter.ofPattern("dd MMM"))
        fun week() = listOf(screen.text(R.id.week_start), screen.text(R.id.week_end))
        fun values() = chart.bars().map { Math.round(it.second * 10) / 10.0 }
        fun top() = texts(screen.requireViewById(R.id.top_food_rv))

        assertEquals(listOf(day(6), day(0)), week())
        assertEquals((6L downTo 0L).map { today.minusDays(it).format(DateTimeFormatter.ofPattern("eee")) },
            chart.bars().map { it.first })
        assertEquals(listOf(10.0, 0.0, 0.0, 8.0, 0.0, 5.8, 16.0), values())
        assertEquals(listOf("Water, Tap", "3 entries", "34 oz", "Apple", "1 entries", "6 oz"), top())
        assertEquals("5 oz", screen.text(R.id.average_water))

        screen.requireViewById<View>(R.id.btn_calendar_prev).performClick()
        settle()
        assertEquals(listOf(day(13), day(7)), week())
        assertEquals(listOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 20.0), values())
        assertEquals(listOf("Water, Tap", "1 entries", "20 oz"), top())
        assertEquals("2 oz", screen.text(R.id.average_water))

        screen.requireViewById<View>(R.id.btn_calendar_forw).performClick()
        settle()
        assertEquals(listOf(day(6), day(0)), week())
        assertEquals("5 oz", screen.text(R.id.average_water))
    }
}
