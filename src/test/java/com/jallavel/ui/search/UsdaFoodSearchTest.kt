package com.jallavel.ui.search

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.jallavel.App
import com.jallavel.db.AppDatabase
import com.jallavel.foodservice.FoodService
import com.jallavel.repository.UserRepository
import com.jallavel.repository.usda.UsdaApi
import com.jallavel.repository.usda.UsdaLocalRepository
import com.jallavel.repository.usda.UsdaRemoteRepository
import com.jallavel.repository.usda.UsdaRetrofitBuilder
import com.jallavel.resetDatabase
import com.jallavel.utils.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The food search through UsdaFoodViewModel, built as SearchFoodFragment.getFactory builds it,
 * against the local food service replacement started here on the port the settings name.
 */
@RunWith(RobolectricTestRunner::class)
class UsdaFoodSearchTest {

    private val service = FoodService()
    private lateinit var remoteRepository: UsdaRemoteRepository
    private lateinit var viewModel: UsdaFoodViewModel

    @Before
    fun setUp() {
        service.start(foodServicePort())
        val context = App.instance
        val usdaApi = UsdaRetrofitBuilder.retrofit().create(UsdaApi::class.java)
        remoteRepository = UsdaRemoteRepository(usdaApi)
        val factory = UsdaFoodViewModelFactory(
            remoteRepository,
            Dispatchers.IO,
            Dispatchers.Main,
            UserRepository(AppDatabase.getInstance(context).userDao()),
            UsdaLocalRepository(AppDatabase.getInstance(context).usdaFoodDao())
        )
        viewModel = ViewModelProvider(ViewModelStore(), factory)[UsdaFoodViewModel::class.java]
    }

    @After
    fun tearDown() {
        service.shutdown()
        resetDatabase()
    }

    @Test
    fun searchApple_listsOnlyMatchingFoods() {
        viewModel.searchUsdaFood("apple")
        val state = viewModel.usdaSearchResult.awaitValue { !it.isLoading }

        assertFalse(state.isError)
        val descriptions = state.foods.map { it.description }
        assertTrue(descriptions.contains("Apples, raw, with skin"))
        assertTrue(descriptions.all { d -> d.lowercase().split(Regex("[^a-z]+")).any { it.startsWith("apple") } })
        assertFalse(descriptions.any { it.startsWith("Bananas") || it.startsWith("Pineapple") })
        // The list adapter reads carbohydrate, protein and fat by nutrient number.
        val numbers = state.foods.first().usdaFoodNutrients.map { it.nutrientNumber }
        assertTrue(numbers.containsAll(listOf("203", "204", "205")))
    }

    @Test
    fun searchWithNoMatch_givesNotFoundState() {
        viewModel.searchUsdaFood("xyzzy plutonium")
        val state = viewModel.usdaSearchResult.awaitValue { !it.isLoading }

        // SearchFoodFragment shows "not found" for an empty list that is no longer loading.
        assertFalse(state.isError)
        assertTrue(state.foods.isEmpty())
    }

    @Test
    fun stoppedServer_givesError() {
        service.shutdown()

        assertTrue(runBlocking { remoteRepository.search("apple") } is Result.Error)

        viewModel.searchUsdaFood("apple")
        val state = viewModel.usdaSearchResult.awaitValue { !it.isLoading }
        // isError shows the error layout with its retry button.
        assertTrue(state.isError)
        assertEquals(emptyList<Any>(), state.foods)
    }
}
