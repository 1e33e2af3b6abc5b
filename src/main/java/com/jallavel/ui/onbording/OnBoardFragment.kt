/*
 * Runs a six-page onboarding pager that the user cannot swipe, so the page changes only when
 * events arrive from the shared OnBoardViewModel. The fitness-goal, gender-and-age and
 * height-and-weight events each move one page forward, and the height-and-weight event calls
 * setUser first. A "next" event moves forward only from pages 0 and 4, and a "back" event moves
 * back from pages 1 to 5. The binding and all observers are tied to the view's lifetime.
 */
package com.jallavel.ui.onbording

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jallavel.databinding.FragmentOnBoardBinding
import com.jallavel.utils.EventObserver

class OnBoardFragment : Fragment() {

    /**
     * Scoped to the activity, so any fragment of the same activity that asks for activity view
     * models gets this same instance.
     */
    private val viewModel: OnBoardViewModel by activityViewModels()
    private var _binding: FragmentOnBoardBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnBoardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pages are this fragment's children and follow its view, so they go with it.
        binding.viewPager.adapter = OnBoardPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        // With swiping off, only the observers below move between pages.
        binding.viewPager.isUserInputEnabled = false
        viewModel.fitnessGoalLive.observe(viewLifecycleOwner, EventObserver {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        })
        viewModel.genderAndAge.observe(viewLifecycleOwner, EventObserver {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        })
        viewModel.heightAndWeight.observe(viewLifecycleOwner, EventObserver {
            // setUser runs before the move, so the user is built from the height and weight step
            // before page 4 (OnBoardFinalFragment) shows.
            viewModel.setUser()
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        })
        handleBackButton()
        handleNextButton()
    }

    private fun handleNextButton() {
        viewModel.next.observe(viewLifecycleOwner, EventObserver {
            if (it == "next") {
                when (binding.viewPager.currentItem) {
                    // Pages 1 to 3 are skipped here because they advance through their own events
                    // above; for example, "next" on page 4 opens UpSellFragment at 5.
                    0, 4 -> { binding.viewPager.currentItem = binding.viewPager.currentItem + 1 }
                    else -> { }
                }
            }
        })
    }

    private fun handleBackButton() {
        viewModel.back.observe(viewLifecycleOwner, EventObserver {
            if (it == "back") {
                // Page 0 has no page before it, so it falls to else and nothing happens.
                when (binding.viewPager.currentItem) {
                    1 -> { binding.viewPager.currentItem = binding.viewPager.currentItem - 1 }
                    2 -> { binding.viewPager.currentItem = binding.viewPager.currentItem - 1 }
                    3 -> { binding.viewPager.currentItem = binding.viewPager.currentItem - 1 }
                    4 -> { binding.viewPager.currentItem = binding.viewPager.currentItem - 1 }
                    5 -> { binding.viewPager.currentItem = binding.viewPager.currentItem - 1 }
                    else -> { }
                }
            }
        })

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not keep the destroyed view alive.
        _binding = null
    }

    private inner class OnBoardPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {
        /**
         * Positions 0 to 5, and createFragment sends 5 to UpSellFragment through its else branch.
         */
        override fun getItemCount(): Int = 6

        override fun createFragment(position: Int): Fragment {
            return when(position) {
                0 -> OnBoardSetupFragment()
                1 -> OnBoardFitnessGoalFragment()
                2 -> OnBoardProfileFragment()
                3 -> OnBoardHeightAndWeightFragment()
                4 -> OnBoardFinalFragment()
                else -> UpSellFragment()
            }
        }
    }
}
