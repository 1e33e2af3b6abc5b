/*
 * Hosts a two-tab pager whose first page is today's water log and whose second is weekly water
 * stats. onCreateView inflates the binding, onViewCreated attaches the pager adapter and links the
 * tabs to it, and onDestroyView tears both down. The adapter's page count and the tab labels both
 * cover exactly positions 0 and 1.
 */
package com.jallavel.ui.stat.water

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.jallavel.R
import com.jallavel.databinding.FragmentWaterBinding
import com.google.android.material.tabs.TabLayoutMediator

class WaterFragment : Fragment() {

    private var _binding: FragmentWaterBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        _binding = FragmentWaterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setRecentViewPager()
    }

    private fun setRecentViewPager() {
        // The pages are this fragment's children and follow its view, so they go with it.
        binding.waterStatViewPager.adapter =
            RecentFoodPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)

        // attach() creates one tab per adapter item and labels each by position, so it must run
        // after the adapter is set.
        TabLayoutMediator(
            binding.tabLayout,
            binding.waterStatViewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                when (position) {
                    0 -> {
                        tab.text = getString(R.string.today_s_log)
                    }
                    1 -> {
                        tab.text = getString(R.string.weekly)
                    }
                }
            },
        ).attach()
    }

    private inner class RecentFoodPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {
        /**
         * Must stay in step with the two labelled tabs in the mediator's strategy.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    WaterLogFragment()
                }
                else -> {
                    // Any position other than 0, which with two items means position 1.
                    WaterStatFragment()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before the binding is dropped, because binding throws once _binding is null and the
        // pager would otherwise keep its adapter.
        binding.waterStatViewPager.adapter = null
        _binding = null
    }

}
