package com.jallavel.ui.search

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.jallavel.App
import com.jallavel.db.AppDatabase
import com.jallavel.foodservice.FoodService
import com.jallavel.repository.UserRepository
import com.jallavel.repository.usda.UsdaLocalRepository
import com.jallavel.resetDatabase
import com.jallavel.utils.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * FoodViewModel.getUsdaFoodDetail, with the view model built as UsdaFoodDetailFragment.getFactory
 * builds it, against the local food service replacement.
 */
@RunWith(RobolectricTestRunner::class)
class FoodDetailTest {

    private val service = FoodService()
    private lateinit var viewModel: FoodViewModel

    @Before
    fun setUp() {
        service.start(foodServicePort())
        val context = App.instance
        val factory = FoodViewModelFactory(
            UserRepository(AppDatabase.getInstance(context).userDao()),
            UsdaLocalRepository(AppDatabase.getInstance(context).usdaFoodDao())
        )
        viewModel = ViewModelProvider(ViewModelStore(), factory)[FoodViewModel::class.java]
    }

    @After
    fun tearDown() {
        service.shutdown()
        resetDatabase()
    }

    @Test
    fun knownId_postsNutrients() {
        viewModel.getUsdaFoodDetail(APPLE_FDC_ID)
        val result = viewModel.usdaFoodNutrition.awaitValue { true }

        val detail = (result as Result.Success).data
        assertEquals(APPLE_FDC_ID, detail.fdcId)
        assertEquals("Apples, raw, with skin", detail.description)
        val amounts = detail.usdaFoodDetailNutrients.associate { it.nutrient.number to it.amount }
        assertEquals(
            setOf("203", "204", "205", "208", "255", "269", "291", "606", "645", "646"),
            amounts.keys
        )
        assertEquals(52.0, amounts.getValue("208"), 1e-9)
        assertEquals(13.81, amounts.getValue("205"), 1e-9)
        assertTrue(detail.usdaFoodDetailPortions.any { it.gramWeight == 182.0 })
    }

    @Test
    fun unknownId_postsError() {
        viewModel.getUsdaFoodDetail(1)
        val result = viewModel.usdaFoodNutrition.awaitValue { true }

        assertTrue(result is Result.Error)
    }

    private companion object {
        /** "Apples, raw, with skin" in stubs/foodservice/foods.json. */
        const val APPLE_FDC_ID = 100001
    }
}
