/*
 * Drives the Room database through the two repositories the screens use: a user is stored, read,
 * observed as a flow and updated, and foods and water are inserted, read back by day window,
 * updated and deleted. Each test body runs inside runBlocking on the IO dispatcher, off the main
 * thread. The repositories wrap the singleton database that tearDown closes and drops after each
 * test.
 */
package com.jallavel.db

import com.jallavel.db.entity.CustomFood
import com.jallavel.db.entity.UsdaFood
import com.jallavel.db.entity.User
import com.jallavel.db.entity.Water
import com.jallavel.db.model.ActivityLevel
import com.jallavel.db.model.DietPlan
import com.jallavel.db.model.FitnessGoal
import com.jallavel.db.model.Formula
import com.jallavel.db.model.Gender
import com.jallavel.db.model.HeightUnit
import com.jallavel.db.model.MealPerDay
import com.jallavel.db.model.MealType
import com.jallavel.db.model.Units
import com.jallavel.db.model.WaterUnit
import com.jallavel.db.model.WeightUnit
import com.jallavel.db.model.usda.Nutrient
import com.jallavel.db.model.usda.UsdaFoodDetailNutrient
import com.jallavel.repository.UserRepository
import com.jallavel.repository.usda.UsdaLocalRepository
import com.jallavel.resetDatabase
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    /**
     * JUnit builds a new test instance for each test, so after the previous tearDown this opens a
     * fresh, empty database.
     */
    private val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
    private val users = UserRepository(db.userDao())
    private val foods = UsdaLocalRepository(db.usdaFoodDao())

    @After
    fun tearDown() = resetDatabase()

    @Test
    fun userIsStoredWithEveryFieldAndObserved() = runBlocking(Dispatchers.IO) {
        val user = User(
            userId = "u1", name = "Ann",
            birthDay = LocalDateTime.of(1990, 5, 17, 8, 30).atZone(ZoneId.systemDefault()).toOffsetDateTime(),
            gender = Gender.Female, heightInCm = 168, exerciseLevel = ActivityLevel.FiveTimesPerWeek,
            heightUnit = HeightUnit.CM, weightUnit = WeightUnit.KG, userWeightInLb = 143.5,
            fitnessGoal = FitnessGoal.Lose, dietPlan = DietPlan.LowCarb, mealPerDay = MealPerDay.FourMealPerDay,
            formula = Formula.KatchMcArdle, bodyFatPercent = 24.5, caloriesPerDay = 1850,
            waterUnit = WaterUnit.Millilitre, waterAmountInOunce = 70.0
        )
        // insertUser returns the new row id; the stored user equals the input with only that id
        // filled in, so every field, the OffsetDateTime birthday and the enums included, reads
        // back as written.
        val id = users.insertUser(user)

        val stored = users.getUser()!!
        assertEquals(user.copy(id = id.toInt()), stored)
        // The observed flow's first value is the same row the one-shot getUser returned.
        assertEquals(stored, users.observeUser.first())

        // The update reaches the flow from getObserveUser, read here with first().
        users.updateUser(stored.copy(caloriesPerDay = 2000))
        assertEquals(2000, users.getObserveUser().first()!!.caloriesPerDay)
    }

    @Test
    fun foodsAndWaterAreReadBackByDay() = runBlocking(Dispatchers.IO) {
        val day = LocalDate.of(2024, 3, 10)
        // The day window runs from midnight through 23:59:59.
        val from = day.atStartOfDay()
        val to = day.atTime(23, 59, 59)
        val apple = UsdaFood(
            fdcId = 1, name = "Apple", dateCreated = day.atTime(12, 0), mealType = MealType.Lunch,
            nutrientPerHundredGram = listOf(UsdaFoodDetailNutrient(52.0, 1, Nutrient(1008, "Energy", "208", 300, "kcal"))),
            servingSize = hashMapOf("Gram" to 100.0, "1 medium" to 182.0),
            selectedServing = "1 medium", selectedServingAmount = 1.5, isFavourite = true
        )
        // A distinct id keeps both rows; one second into the next day puts this one outside the
        // window.
        val nextDay = apple.copy(id = "other", dateCreated = day.plusDays(1).atTime(0, 0, 1))
        val bar = CustomFood(name = "Bar", energyKcal = 210.0, dateCreated = day.atTime(8, 0),
            mealType = MealType.Snack, unit = Units.Gram, servingSize = 40.0, carbs = 25.0)
        val water = Water(dateCreated = day.atTime(9, 0), waterAmountInOunce = 8.0)
        foods.insertUsdaFood(apple)
        foods.insertUsdaFood(nextDay)
        foods.insertCustomFood(bar)
        foods.logWater(water)
        // Another id, an hour before the window opens, so this row is left out.
        foods.logWater(water.copy(id = "late", dateCreated = day.minusDays(1).atTime(23, 0)))

        // Only rows dated inside the window come back; the equality shows the nutrient list and
        // serving map are read back whole.
        assertEquals(listOf(apple), foods.getUsdaFoodByDate(from, to).first())
        assertEquals(listOf(bar), foods.getCustomFoodByDate(from, to).first())
        assertEquals(listOf(water), foods.getWaterByDate(from, to).first())

        // Updating the same ids leaves one row each, now holding the new values.
        foods.updateUsdaFood(apple.copy(selectedServingAmount = 2.0))
        foods.updateCustomFood(bar.copy(name = "Protein bar"))
        assertEquals(2.0, foods.getUsdaFoodByDate(from, to).first().single().selectedServingAmount, 0.0)
        assertEquals("Protein bar", foods.getCustomFoodByDate(from, to).first().single().name)

        // Deleting each entity empties all three day queries.
        foods.deleteUsdaFood(apple)
        foods.deleteCustomFood(bar)
        foods.deleteWater(water)
        assertTrue(foods.getUsdaFoodByDate(from, to).first().isEmpty())
        assertTrue(foods.getCustomFoodByDate(from, to).first().isEmpty())
        assertTrue(foods.getWaterByDate(from, to).first().isEmpty())
    }
}
