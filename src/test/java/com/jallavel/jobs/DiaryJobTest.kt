/*
 * Checks the diary screen under Robolectric. It stores a user and six foods across three days
 * straight into the database, launches the app, and reads the budget views and the meal list. It
 * then steps back a day and logs a food for today while that page is open. Next it steps forward
 * to today, and finally jumps two days back through the date picker. At each stop it checks the
 * day label, the calorie total and which foods show.
 */
package com.jallavel.jobs

import android.view.View
import com.jallavel.R
import com.jallavel.db.entity.CustomFood
import com.jallavel.jobs.DiarySupport.foods
import com.jallavel.jobs.DiarySupport.text
import com.jallavel.jobs.DiarySupport.usdaFood
import com.jallavel.jobs.ProfileSupport.pickDate
import com.jallavel.db.entity.User
import com.jallavel.db.model.Gender
import com.jallavel.db.model.HeightUnit
import com.jallavel.db.model.MealType
import com.jallavel.db.model.Units
import com.jallavel.db.model.WeightUnit
import com.jallavel.launchApp
import com.jallavel.resetDatabase
import com.jallavel.settle
import com.jallavel.storeUser
import com.jallavel.texts
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiaryJobTest {

    /**
     * Clears the database after each test so the stored user and foods never carry into the next
     * one.
     */
    @After
    fun tearDown() = resetDatabase()

    /**
     * Balanced plan at 2000 kcal: 250 g carbs, 125 g protein, 55 g fat. Today's foods sit at the
     * first and last instants of the day; yesterday's at its last millisecond.
     */
    @Test
    fun diaryShowsTheDaysBudgetsAndMealsAndMovesBetweenDays() {
        // The 2000 kcal goal is the only budget set here; every value and remainder asserted below
        // is measured against it.
        storeUser(User(gender = Gender.Female, heightUnit = HeightUnit.CM, weightUnit = WeightUnit.KG, caloriesPerDay = 2000))
        val today = LocalDate.now()
        foods {
            // 50 g: 190 kcal, 6.5 g protein, 34 g carbs, 3.25 g fat.
            insertUsdaFood(usdaFood("Oats", 50.0, MealType.Breakfast, today.atStartOfDay(),
                "208" to 380.0, "203" to 13.0, "205" to 68.0, "204" to 6.5))
            // The Bar shows as its stored 250 kcal and its full macros; the 60 g serving size does
            // not scale it.
            insertCustomFood(CustomFood(name = "Bar", energyKcal = 250.0, protein = 20.0, carbs = 30.0, fat = 10.0,
                servingSize = 60.0, mealType = MealType.Lunch, unit = Units.Gram, dateCreated = today.atTime(12, 0)))
            // 200 g: 104 kcal, 0.6 g protein, 28 g carbs, 0.4 g fat.
            insertUsdaFood(usdaFood("Apple", 200.0, MealType.Snack, today.atTime(LocalTime.MAX),
                "208" to 52.0, "203" to 0.3, "205" to 14.0, "204" to 0.2))
            insertCustomFood(CustomFood(name = "Soup", energyKcal = 150.0, protein = 8.0, carbs = 12.0, fat = 6.0,
                mealType = MealType.Dinner, unit = Units.Gram, dateCreated = today.atTime(19, 0)))
            // Only yesterday's page may count the Pizza: 100 g at 266 kcal per 100 g gives 266
            // cal.
            insertUsdaFood(usdaFood("Pizza", 100.0, MealType.Dinner, today.minusDays(1).atTime(LocalTime.MAX), "208" to 266.0))
            // The Egg belongs to neither today nor yesterday, so it can only show once the date
            // picker reaches two days ago.
            insertCustomFood(CustomFood(name = "Egg", energyKcal = 78.0, mealType = MealType.Breakfast, unit = Units.Gram,
                dateCreated = today.minusDays(2).atTime(9, 0)))
        }
        val activity = launchApp().get()
        // Reads the eight budget views in a fixed order: for each of calories, protein, carbs and
        // fat, first the eaten value and then what is left.
        fun shown() = listOf(R.id.calories_budget_value, R.id.calories_budget_remain, R.id.protein_budget_value,
            R.id.protein_budget_remain, R.id.carb_budget_value, R.id.carb_budget_remain, R.id.fat_budget_value,
            R.id.fat_budget_remain).map { activity.text(it) }
        val names = setOf("Oats", "Bar", "Apple", "Soup", "Pizza", "Egg")
        // The meal container holds more texts than food names, so foodsShown keeps only the known
        // names, in the order they appear.
        fun meals() = texts(activity.requireViewById(R.id.today_meal_container))
        fun foodsShown() = meals().filter { it in names }

        assertEquals("Today", activity.text(R.id.btn_calendar))
        // Worked: 190+250+104+150 = 694 kcal and 2000−694 = 1306 left. Protein 6.5+20+0.6+8 = 35.1
        // shows 35 and leaves 90 of 125. Carbs 34+30+28+12 = 104 leaves 146 of 250. Fat
        // 3.25+10+0.4+6 = 19.65 shows 19 and leaves 36 of 55.
        assertEquals(listOf("694 cal", "1306 cal left", "35 g", "90 g left", "104 g", "146 g left", "19 g", "36 g left"), shown())
        // Rows follow the meals Breakfast, Lunch, Snack, Dinner rather than the time logged: the
        // Apple at the day's end comes before the Soup at 19:00.
        assertEquals(listOf("Oats", "Bar", "Apple", "Soup"), foodsShown())
        // Picks out each row's calorie text by its pattern, in the same order as the names above.
        assertEquals(listOf("190 kcal", "250 kcal", "104 kcal", "150 kcal"), meals().filter { it.matches(Regex("\\d+ kcal")) })

        // settle() after each click lets the page load the new day before anything is read.
        activity.requireViewById<View>(R.id.btn_calendar_prev).performClick()
        settle()
        // Days other than today are labelled with the pattern "d MMM" in the default locale.
        assertEquals(today.minusDays(1).format(DateTimeFormatter.ofPattern("d MMM", Locale.getDefault())),
            activity.text(R.id.btn_calendar))
        assertEquals("266 cal", activity.text(R.id.calories_budget_value))
        assertEquals(listOf("Pizza"), foodsShown())
        // Food logged for today meanwhile leaves yesterday's page as it is.
        foods { insertCustomFood(CustomFood(name = "Tea", energyKcal = 40.0, mealType = MealType.Snack, unit = Units.Gram,
            dateCreated = today.atTime(10, 0))) }
        settle()
        assertEquals("266 cal", activity.text(R.id.calories_budget_value))

        activity.requireViewById<View>(R.id.btn_calendar_forw).performClick()
        settle()
        assertEquals("Today", activity.text(R.id.btn_calendar))
        // 694 kcal plus the Tea's 40 kcal gives 734, so returning to today does pick up the new
        // entry.
        assertEquals("734 cal", activity.text(R.id.calories_budget_value))

        activity.requireViewById<View>(R.id.btn_calendar).performClick()
        settle()
        val twoDaysAgo = today.minusDays(2)
        // pickDate answers the picker that the calendar button opened with the day two days back.
        pickDate(twoDaysAgo)
        assertEquals(twoDaysAgo.format(DateTimeFormatter.ofPattern("d MMM", Locale.getDefault())), activity.text(R.id.btn_calendar))
        assertEquals("78 cal", activity.text(R.id.calories_budget_value))
        // Only the Egg, logged at 9:00 that day, shows, and its 78 kcal is the whole day's total.
        assertEquals(listOf("Egg"), foodsShown())
    }
}
