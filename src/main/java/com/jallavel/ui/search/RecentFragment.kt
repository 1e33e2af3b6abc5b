/*
 * Drives one food list from the ViewModel. onViewCreated connects a RecentFoodAdapter to
 * recentFoodResult, and loadFoods then asks the ViewModel for the list that matches the type
 * argument. The adapter's row menu calls back into saveFood. The ViewModel's resulting event shows
 * a toast and, for the read-once lists, triggers a reload.
 */
package com.jallavel.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jallavel.databinding.FragmentRecentBinding
import com.jallavel.db.AppDatabase
import com.jallavel.db.entity.CustomFood
import com.jallavel.db.entity.UsdaFood
import com.jallavel.db.model.Action
import com.jallavel.repository.UserRepository
import com.jallavel.repository.usda.UsdaApi
import com.jallavel.repository.usda.UsdaLocalRepository
import com.jallavel.repository.usda.UsdaRemoteRepository
import com.jallavel.repository.usda.UsdaRetrofitBuilder
import com.jallavel.ui.adapter.RecentFoodAdapter
import com.jallavel.utils.EventObserver
import com.jallavel.utils.Result
import com.jallavel.utils.Utils.toast
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.UUID
import kotlinx.coroutines.Dispatchers

/**
 * One tab of the search screen, chosen by the "food.type" argument: foods logged in the last week
 * (food.recent), favourite USDA foods (food.favourite) or the user's custom foods (food.my.food).
 * Each row's menu logs the food again now or deletes it.
 */
class RecentFragment : Fragment() {
    private var _binding: FragmentRecentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; touching it outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: UsdaFoodViewModel
    private lateinit var recentFoodAdapter: RecentFoodAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRecentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory is used only when no UsdaFoodViewModel exists yet for this fragment; later
        // calls get the existing one.
        viewModel = ViewModelProvider(this, getFactory())[UsdaFoodViewModel::class.java]
        recentFoodAdapter = RecentFoodAdapter(this, ::saveFood)
        binding.recentRecyclerView.adapter = recentFoodAdapter

        viewModel.recentFoodResult.observe(viewLifecycleOwner) { state ->
            recentFoodAdapter.data = state.foods
            // The empty view waits for loading to finish, so an empty list mid-load shows nothing.
            binding.emptyView.isVisible = !state.isLoading && state.foods.isEmpty()
        }
        // Recent foods come from a query that follows the table; the other two are read once, so
        // they are read again after each change.
        viewModel.eventObserver.observe(viewLifecycleOwner, EventObserver {
            if (it is Result.Success) {
                toast(if (it.data == Action.DELETE) "Food Deleted" else "Food Added")
                if (type != FOOD_RECENT) loadFoods()
            }
        })
        loadFoods()
    }

    /**
     * Read on each use; a missing or unrecognised value falls through to the custom foods branch
     * in loadFoods.
     */
    private val type get() = requireArguments().getString("food.type")

    private fun loadFoods() {
        when (type) {
            FOOD_RECENT -> {
                val today = LocalDateTime.now()
                // Spans eight calendar days: called on day 10 at 15:00, it asks for day 3 at 00:00
                // through day 10 at 23:59:59.999999999.
                viewModel.getFoodBetweenDate(today.minusDays(7).with(LocalTime.MIN), today.with(LocalTime.MAX))
            }
            FOOD_FAVOURITE -> viewModel.getFavFood()
            else -> viewModel.getMyFood()
        }
    }

    /**
     * A food that is neither a UsdaFood nor a CustomFood is ignored.
     */
    private fun saveFood(food: Any, action: String) {
        val logAgain = action == RecentFoodAdapter.ACTION_LOG_AGAIN
        when (food) {
            is UsdaFood -> if (logAgain) {
                // Logging again saves a copy with a fresh random id and the current time; any
                // other action deletes the food as it is.
                viewModel.saveUsdaFood(food.copy(id = UUID.randomUUID().toString(), dateCreated = LocalDateTime.now()))
            } else viewModel.deleteUsdaFood(food)
            is CustomFood -> if (logAgain) {
                viewModel.saveCustomFood(food.copy(id = UUID.randomUUID().toString(), dateCreated = LocalDateTime.now()))
            } else viewModel.deleteCustomFood(food)
        }
    }

    /**
     * Builds new repositories on every call, over the one shared database and a newly built
     * Retrofit for the search API.
     */
    private fun getFactory() = UsdaFoodViewModelFactory(
        UsdaRemoteRepository(UsdaRetrofitBuilder.retrofit().create(UsdaApi::class.java)),
        Dispatchers.IO,
        Dispatchers.Main,
        UserRepository(AppDatabase.getInstance(requireContext()).userDao()),
        UsdaLocalRepository(AppDatabase.getInstance(requireContext()).usdaFoodDao())
    )

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the old view hierarchy after it is
        // destroyed.
        _binding = null
    }

    companion object {
        const val FOOD_RECENT = "food.recent"
        const val FOOD_FAVOURITE = "food.favourite"
    }
}
