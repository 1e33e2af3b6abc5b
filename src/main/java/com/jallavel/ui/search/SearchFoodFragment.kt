/*
 * Runs a food search screen: pressing Enter sends the typed text to UsdaFoodViewModel, and each
 * view state it emits replaces the recent-food pager with a result list, spinner, error or
 * not-found message. Until a state arrives, a three-tab pager of child fragments shows recent,
 * favourite and own foods. onViewCreated builds the view model from a factory that wires a remote
 * USDA repository, IO and Main dispatchers and two database-backed repositories, then sets up
 * views, listeners and the observer. Outcomes from detail screens arrive as fragment results and
 * become toasts.
 */
package com.jallavel.ui.search

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.jallavel.MainActivity
import com.jallavel.R
import com.jallavel.databinding.SearchFoodFragmentBinding
import com.jallavel.db.AppDatabase
import com.jallavel.db.model.Action
import com.jallavel.repository.UserRepository
import com.jallavel.repository.usda.UsdaApi
import com.jallavel.repository.usda.UsdaLocalRepository
import com.jallavel.repository.usda.UsdaRemoteRepository
import com.jallavel.repository.usda.UsdaRetrofitBuilder
import com.jallavel.ui.adapter.UsdaSearchListAdapter
import com.jallavel.utils.AnalyticHelpar
import com.jallavel.utils.Utils.toast
import com.jallavel.utils.gone
import com.jallavel.utils.visible
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers

import org.json.JSONObject

class SearchFoodFragment : Fragment() {
    private var _binding: SearchFoodFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the non-null assertion throws if it is
     * read outside that window.
     */
    private val binding get() = _binding!!

    private lateinit var usdaSearchAdapter: UsdaSearchListAdapter
    private lateinit var viewModel: UsdaFoodViewModel


    /**
     * Set only by doSearch; retry searches without changing it, so a later not-found event reports
     * the text of the last Enter search.
     */
    private var query: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true)
        _binding = SearchFoodFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticHelpar.logScreen("SearchFoodFragment")
        (activity as MainActivity).mixpanel.track("SearchFoodFragment")

        // The provider is scoped to this fragment, so the factory is used only when no view model
        // exists yet and an existing one is reused.
        viewModel = ViewModelProvider(this, getFactory())[UsdaFoodViewModel::class.java]

        binding.foodSearchToolbar.inflateMenu(R.menu.custom_food)
        // setUpRecyclerView must come before subscribeToObserver, because the observer writes the
        // lateinit usdaSearchAdapter.
        setUpRecyclerView()
        setUpClickListener()
        subscribeToObserver()
        setFragmentResultListener()
    }

    private fun setFragmentResultListener() {
        // The bundle is checked under two keys; a missing key yields null and is skipped, and if
        // both keys are present two toasts are shown.
        setFragmentResultListener(ACTION_INSERT_DETAIL_TO_SEARCH) { _, bundle ->
            (bundle.getSerializable("com.torvavex.ai.usda.food") as Action?)?.let {
                when (it) {
                    Action.INSERT -> toast("Food Added")
                    Action.DELETE -> toast("Food Deleted")
                    Action.UPDATE -> toast("Food Updated")
                }
            }

            (bundle.getSerializable("com.torvavex.ai.custom.food") as Action?)?.let {
                when (it) {
                    Action.INSERT -> toast("Food Added")
                    Action.DELETE -> toast("Food Deleted")
                    Action.UPDATE -> toast("Food Updated")
                }
            }
        }
    }

    private val viewStateObserver =
        Observer<UsdaFoodViewModel.ViewState> { result ->
            binding.recentViewPagerContainer.gone()
            // Every state hides the pager, so the recent tabs stay hidden for the rest of this
            // view once a search has run.
            binding.foodListRecyclerView.visible()
            // Each state sets both views, so a second loading or error state in a row keeps its
            // view shown.
            binding.progressAnimationView.isVisible = result.isLoading
            binding.errorLayout.isVisible = result.isError

            // An error with no foods also lands here, so notFound shows next to errorLayout; a
            // loading state with an empty list takes the else branch and hands the adapter that
            // empty list.
            if (result.foods.isEmpty() && !result.isLoading) {
                binding.notFound.visible()
                binding.notFound.text = getString(R.string.food_not_found)

                (activity as MainActivity)
                    .mixpanel
                    .track("FoodNotFound", JSONObject().apply {
                        put("query", query)
                    })

            } else {
                binding.notFound.gone()
                // A not-found state never reaches this line, so the adapter keeps its previous
                // list while the message is shown.
                usdaSearchAdapter.foods = result.foods
            }
        }


    private fun subscribeToObserver() {
        // Tied to the view lifecycle, so the observer is removed before onDestroyView nulls the
        // binding.
        viewModel.usdaSearchResult.observe(viewLifecycleOwner, viewStateObserver)
    }

    private fun setUpRecyclerView() {
        usdaSearchAdapter = UsdaSearchListAdapter(this@SearchFoodFragment)
        binding.foodListRecyclerView.apply {
            setHasFixedSize(true)
            adapter = usdaSearchAdapter
        }

        setRecentViewPager()
    }

    private fun setRecentViewPager() {
        // The pages are this fragment's children and follow its view, so they go with it.
        binding.recentViewPager.adapter = RecentFoodPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)

        // Titles must match createFragment's mapping: 0 recent, 1 favourite, 2 my food.
        TabLayoutMediator(binding.tabLayout, binding.recentViewPager) { tab, position ->
            when (position) {
                0 -> tab.text = "Recent"
                1 -> tab.text = "Favourite"
                2 -> tab.text = "My Food"
            }
        }.attach()
    }

    private fun setUpClickListener() {
        binding.viewSearchbox.searchFood.setOnKeyListener { v, keyCode, event ->
            return@setOnKeyListener if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                doSearch(v)
                true
            } else {
                false
            }
        }

        binding.retry.setOnClickListener {
            AnalyticHelpar.logButtonClickedEvent("retry")
            (activity as MainActivity)
                .mixpanel
                .track("retry")

            // Reads the box again instead of using the query field, and does nothing when the box
            // is empty.
            val query = binding.viewSearchbox.searchFood.text.toString()
            if (query.isNotEmpty()) {
                viewModel.searchUsdaFood(query)
            }
        }

        binding.foodSearchToolbar.setOnMenuItemClickListener {
            return@setOnMenuItemClickListener when (it.itemId) {
                R.id.create_custom_food -> {
                    AnalyticHelpar.logButtonClickedEvent("create_custom_food")
                    (activity as MainActivity)
                        .mixpanel
                        .track("create_custom_food")
                    findNavController().navigate(R.id.action_searchFoodFragment_to_customFoodFragment)
                    true
                }

                R.id.scan_barcode -> {
                    findNavController().navigate(R.id.action_searchFoodFragment_to_barcodeScannerFragment)
                    true
                }

                else -> false
            }
        }
    }

    private fun doSearch(v: View) {
        // Stored in the field so that a later FoodNotFound event can report it.
        query = binding.viewSearchbox.searchFood.text.toString()
        dismissKeyboard(v.windowToken)

        (activity as MainActivity)
            .mixpanel
            .track("food_query", JSONObject().apply {
                put("query", query)
            })

        viewModel.searchUsdaFood(query)
    }

    private fun dismissKeyboard(windowToken: IBinder) {
        // The safe cast and nullable activity make this a no-op when the fragment is detached.
        val imm =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(windowToken, 0)
    }

    private fun getFactory(): UsdaFoodViewModelFactory {
        // A new API client and repositories are built on each call, but the provider uses them
        // only when it creates the view model.
        val usdaApi = UsdaRetrofitBuilder.retrofit().create(UsdaApi::class.java)
        val usdaRemoteRepository = UsdaRemoteRepository(usdaApi)
        return UsdaFoodViewModelFactory(
            usdaRemoteRepository,
            Dispatchers.IO,
            Dispatchers.Main,
            UserRepository(AppDatabase.getInstance(requireContext()).userDao()),
            UsdaLocalRepository(AppDatabase.getInstance(requireContext()).usdaFoodDao())
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; any later binding access throws.
        _binding = null
    }

    private inner class RecentFoodPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {
        /**
         * Three pages, matching the three tab titles.
         */
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment {
            // Every position from 2 upward falls to the last type; RecentFragment reads it from
            // arguments under "food.type".
            val type = when (position) {
                0 -> "food.recent"
                1 -> "food.favourite"
                else -> "food.my.food"
            }
            // Passing the type in arguments lets the state adapter recreate the page with the same
            // type after restoration.
            return RecentFragment().apply {
                arguments = Bundle().apply {
                    putString("food.type", type)
                }
            }
        }
    }

    companion object {
        /**
         * The request key that the listener registered in setFragmentResultListener waits on.
         */
        const val ACTION_INSERT_DETAIL_TO_SEARCH = "com.usda.action.insert.detail.to.search"
    }
}
