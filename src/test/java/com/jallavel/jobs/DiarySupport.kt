package com.jallavel.jobs

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.db.williamchart.view.AxisChartView
import com.jallavel.db.AppDatabase
import com.jallavel.db.dao.UsdaFoodDao
import com.jallavel.db.entity.UsdaFood
import com.jallavel.db.model.MealType
import com.jallavel.db.model.usda.Nutrient
import com.jallavel.db.model.usda.UsdaFoodDetailNutrient
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** Set-up and reading helpers for the diary, water, stat and dashboard job tests. */
object DiarySupport {

    /**
     * This is a getter, so the instance is looked up on every use and never held by this object.
     */
    private val db: AppDatabase get() = AppDatabase.getInstance(RuntimeEnvironment.getApplication())

    /** Runs [block] on the food DAO off the main thread, as the app does. */
    fun <T> foods(block: suspend UsdaFoodDao.() -> T): T = runBlocking(Dispatchers.IO) { db.usdaFoodDao().block() }

    /** A USDA food logged by weight: [grams] of a food with [per100g] nutrient number to amount. */
    fun usdaFood(name: String, grams: Double, meal: MealType, at: LocalDateTime, vararg per100g: Pair<String, Double>) =
        UsdaFood(
            fdcId = 1, name = name, dateCreated = at, mealType = meal,
            nutrientPerHundredGram = per100g.map { (n, a) -> UsdaFoodDetailNutrient(a, nutrient = Nutrient(number = n)) },
            servingSize = hashMapOf("Gram" to 100.0), selectedServing = "Gram", selectedServingAmount = grams
        )

    /**
     * The same read is needed for a view and for an activity, whose requireViewById is a separate
     * method.
     */
    fun View.text(id: Int): String = requireViewById<TextView>(id).text.toString()

    fun Activity.text(id: Int): String = requireViewById<TextView>(id).text.toString()

    /** The bars a chart draws, label to value, read from its renderer. */
    @Suppress("UNCHECKED_CAST")
    fun AxisChartView.bars(): List<Pair<String, Float>> {
        // Reads the chart's private renderer field by reflection. If the chart library renames
        // that field, getDeclaredField throws.
        val renderer = AxisChartView::class.java.getDeclaredField("renderer").apply { isAccessible = true }.get(this)
        // The renderer's data list is taken as it is, and its element type is never named here.
        val points = renderer.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(renderer) as List<Any>
        return points.map {
            val c = it.javaClass
            // Label and value are read through getters found by name. Each point must offer
            // getLabel returning String and getValue returning Float.
            c.getMethod("getLabel").invoke(it) as String to c.getMethod("getValue").invoke(it) as Float
        }
    }
}
