/*
 * Shows the first onboarding screen, from which the user starts the onboarding flow. Tapping the
 * start button logs an analytics event through the hosting activity and posts "next" to the view
 * model shared across the activity. While this screen's view is resumed, a back press finishes the
 * whole activity instead of popping back. The back callback is created in onViewCreated, so
 * onPause, onResume and onDestroyView only work after the view has been created.
 */
package com.jallavel.ui.onbording

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.jallavel.MainActivity
import com.jallavel.databinding.FragmentOnBoardSetupBinding

class OnBoardSetupFragment : Fragment() {

    /**
     * Scoped to the activity, so every fragment of the same activity gets this same instance and
     * its posted values.
     */
    private val viewModel: OnBoardViewModel by activityViewModels()

    private var _binding: FragmentOnBoardSetupBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it while _binding is null throws.
     */
    private val binding get() = _binding!!
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnBoardSetupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.getStarted.setOnClickListener {
            (activity as MainActivity).mixpanel.track("OnBoard Started")
            viewModel.setNext("next")
        }
        handleOnBackPressed()
    }

    private fun handleOnBackPressed() {
        // Starts enabled, so back presses are intercepted as soon as it is registered.
        onBackPressedCallback = object : OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }
        // Tied to the view lifecycle, so the dispatcher drops the callback when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    override fun onPause() {
        super.onPause()
        // Disabled on pause so that back presses handled while another screen is in front do not
        // finish the activity; onResume enables it again.
        onBackPressedCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        onBackPressedCallback.isEnabled = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onBackPressedCallback.isEnabled = false
    }
}
