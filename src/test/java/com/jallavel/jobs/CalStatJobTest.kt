/*
 * Fills a week of diary entries, opens the calorie statistics from the diary's calorie card, and
 * checks one week's bars, date range, top foods and average, then pages back a week and forward
 * again. The entries sit on the window's edges, so a day put into the wrong week shows up in the
 * bars.
 */
package com.jallavel.jobs

import android.view.View
import com.db.williamchart.view.BarChartView
import com.jallavel.R
import com.jallavel.db.entity.CustomFood
import com.jallavel.db.entity.User
import com.jallavel.db.model.Gender
import com.jallavel.db.model.HeightUnit
import com.jallavel.db.model.MealType
import com.jallavel.db.model.Units
import com.jallavel.db.model.WeightUnit
import com.jallavel.jobs.DiarySupport.bars
import com.jallavel.jobs.DiarySupport.foods
import com.jallavel.jobs.DiarySupport.text
import com.jallavel.jobs.DiarySupport.usdaFood
import com.jallavel.launchApp
import com.jallavel.resetDatabase
import com.jallavel.settle
import com.jallavel.storeUser
import com.jallavel.texts
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The calorie stats, reached through the diary's calorie card. */
@RunWith(RobolectricTestRunner::class)
class CalStatJobTest {

    @After
    fun tearDown() = resetDatabase()

    /**
     * This week: oats (190 kcal) at the first instant of its first day (6 days ago) and today, a
     * 250 kcal bar 2 days ago and today, an apple (104 kcal) 2 days ago. Last week: pizza (266 kcal)
     * at its last instant (7 days ago).
     */
    @Test
    fun weeklyCaloriesShowTheWeeksBarsAverageAndTopFoodsAndPages() {
        // The user is stored first, but the app launches only after the foods are in, so the first
        // load already sees them.
        storeUser(User(gender = Gender.Female, heightUnit = HeightUnit.CM, weightUnit = WeightUnit.KG))
        val today = LocalDate.now()
        fun bar(daysAgo: Long) = CustomFood(name = "Bar", energyKcal = 250.0, mealType = MealType.Lunch,
            unit = Units.Gram, dateCreated = today.minusDays(daysAgo).atTime(12, 0))
        foods {
            // At 50.0 with 380 per 100 this gives the 190 kcal that shows for six days ago.
            insertUsdaFood(usdaFood("Oats", 50.0, MealType.Breakfast, today.minusDays(6).atStartOfDay(), "208" to 380.0))
            insertUsdaFood(usdaFood("Oats", 50.0, MealType.Breakfast, today.atTime(8, 0), "208" to 380.0))
            insertCustomFood(bar(2))
            insertCustomFood(bar(0))
            insertUsdaFood(usdaFood("Apple", 200.0, MealType.Snack, today.minusDays(2).atTime(16, 0), "208" to 52.0))
            // LocalTime.MAX is the last instant of seven days ago, just before this week's window.
            insertUsdaFood(usdaFood("Pizza", 100.0, MealType.Dinner, today.minusDays(7).atTime(LocalTime.MAX), "208" to 266.0))
        }
        val activity = launchApp().get()
        activity.requireViewById<View>(R.id.cal_card).performClick()
        settle()
        val chart = activity.requireViewById<BarChartView>(R.id.cal_bar_chart)
        fun day(daysAgo: Long) = today.minusDays(daysAgo).format(DateTimeFormatter.ofPattern("dd MMM"))
        fun week() = listOf(activity.text(R.id.week_start), activity.text(R.id.week_end))
        fun top() = texts(activity.requireViewById(R.id.top_food_rv))

        // The week runs from six days ago through today.
        assertEquals(listOf(day(6), day(0)), week())
        assertEquals((6L downTo 0L).map { today.minusDays(it).format(DateTimeFormatter.ofPattern("eee")) },
            chart.bars().map { it.first })
        // Six days ago 190; two days ago 250 + 104 = 354; today 190 + 250 = 440; days without
        // entries are 0.
        assertEquals(listOf(190f, 0f, 0f, 0f, 354f, 0f, 440f), chart.bars().map { it.second })
        // Totals per food name: two bars make 500, two oats make 380, and one apple makes 104.
        assertEquals(listOf("Bar", "2 entries", "500 cal", "Oats", "2 entries", "380 cal", "Apple", "1 entries", "104 cal"), top())
        // 984 kcal over all seven days is 140.57, shown as 140: empty days count, and the fraction
        // is dropped.
        assertEquals("140 cal", activity.text(R.id.average_cal))

        activity.requireViewById<View>(R.id.btn_calendar_prev).performClick()
        settle()
        // Paging back moves the window by one whole week.
        assertEquals(listOf(day(13), day(7)), week())
        assertEquals(listOf(0f, 0f, 0f, 0f, 0f, 0f, 266f), chart.bars().map { it.second })
        assertEquals(listOf("Pizza", "1 entries", "266 cal"), top())
        // 266 / 7 = 38, the same seven-day average.
        assertEquals("38 cal", activity.text(R.id.average_cal))

        activity.requireViewById<View>(R.id.btn_calendar_forw).performClick()
        settle()
        assertEquals(listOf(day(6), day(0)), week())
        // Paging forward restores this week's figures.
        assertEquals("140 cal", activity.text(R.id.average_cal))
    }
}
