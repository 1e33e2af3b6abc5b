/*
 * Collects a fitness goal and an activity level on one onboarding step through two dropdowns, each
 * filled with a localized label for every enum value. Picking an item maps its label back to the
 * enum and stores it in a lateinit field. Next checks both fields and hands the pair to the
 * activity-scoped OnBoardViewModel, while Previous sends it "back". Chosen values survive
 * recreation through the saved-state bundle, and the binding is only usable between onCreateView
 * and onDestroyView.
 */
package com.jallavel.ui.onbording

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.jallavel.MainActivity
import com.jallavel.R
import com.jallavel.databinding.FragmentOnBoardFitnessGoalBinding
import com.jallavel.db.model.ActivityLevel
import com.jallavel.db.model.FitnessGoal
import com.jallavel.ui.NoFilterArrayAdapter
import com.jallavel.utils.AnalyticHelpar

class OnBoardFitnessGoalFragment : Fragment() {
    private val viewModel: OnBoardViewModel by activityViewModels()
    private var _binding: FragmentOnBoardFitnessGoalBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = _binding!!

    private lateinit var fitnessGoalList: List<String>
    private lateinit var exerciseLevelList: List<String>
    private lateinit var fitnessGoalAdapter: ArrayAdapter<String>
    private lateinit var exerciseAdapter: ArrayAdapter<String>

    /**
     * These stay uninitialized until the user picks an item or state is restored, so isInitialized
     * checks take the place of null checks.
     */
    private lateinit var fitnessGoal: FitnessGoal
    private lateinit var exerciseLevel: ActivityLevel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOnBoardFitnessGoalBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticHelpar.logScreen("OnBoardFitnessGoalFragment")

        // Mixpanel

        (activity as MainActivity).mixpanel.track("OnBoardFitnessGoalFragment")


        setUpSpinner()

        binding.next.setOnClickListener {

            // Only one error is set per click: if both are missing, just the goal field is
            // flagged. An error clears once the user picks from that dropdown.
            if(!this::fitnessGoal.isInitialized) {
               binding.fitnessGoalLayout.error = getString(R.string.required)
            } else if(!this::exerciseLevel.isInitialized)  {
                binding.activityLevelLayout.error = getString(R.string.required)
            }else {
                viewModel.setGoal(Pair(fitnessGoal, exerciseLevel))
            }
        }

        binding.pre.setOnClickListener {
            viewModel.setBack("back")
        }


        // Restore saved state if available
        savedInstanceState?.let {

            // Each key is written only when its value was set, so a missing key returns null and
            // the field stays uninitialized.
            val fitnessGoal = savedInstanceState.getSerializable("fitnessGoal")

            if(fitnessGoal != null){

                this.fitnessGoal = fitnessGoal as FitnessGoal

            }

            val exerciseLevel = savedInstanceState.getSerializable("exerciseLevel")

            if(exerciseLevel != null){

                this.exerciseLevel = exerciseLevel as ActivityLevel

            }


        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Reading an uninitialized lateinit would throw UninitializedPropertyAccessException, so
        // only values already chosen are saved.
        if(this::fitnessGoal.isInitialized) {
            outState.putSerializable("fitnessGoal", fitnessGoal)
        }

        if(this::exerciseLevel.isInitialized) {
            outState.putSerializable("exerciseLevel", exerciseLevel)
        }
    }
    private fun setUpSpinner() {

        // Labels follow the enum's declaration order. The click handlers below map a label back
        // through getFitnessGoal or getActivityLevel instead of using the position as an enum
        // index.
        fitnessGoalList =  FitnessGoal.values().map {
            FitnessGoal.getFitnessGoalValue(it, requireContext())
        }

        // Use custom adapter instead of ArrayAdapter
        fitnessGoalAdapter = NoFilterArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            fitnessGoalList
        )

        binding.profileFitnessGoalDropdown.apply {
            setAdapter(fitnessGoalAdapter)
        }

        binding.profileFitnessGoalDropdown.setOnItemClickListener { _, _, position, _ ->
            binding.fitnessGoalLayout.isErrorEnabled = false
            // For example, tapping position 1 takes the adapter's second label and converts that
            // text back into its FitnessGoal.
            fitnessGoal = FitnessGoal.getFitnessGoal(
                fitnessGoalAdapter.getItem(position).toString(),
                requireContext()
            )
        }

        exerciseLevelList = ActivityLevel.values().map {
            ActivityLevel.getActivityLevelValue(it, requireContext())
        }

        // Use custom adapter instead of ArrayAdapter
        exerciseAdapter = NoFilterArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            exerciseLevelList
        )

        binding.profileExerciseDropdown.setAdapter(exerciseAdapter)
        binding.profileExerciseDropdown.setSelection(0)

        binding.profileExerciseDropdown.setOnItemClickListener { _, _, position, _ ->
            binding.activityLevelLayout.isErrorEnabled = false
            exerciseLevel = ActivityLevel.getActivityLevel(
                exerciseAdapter.getItem(position).toString(),
                requireContext()
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree so it is not retained after the view is destroyed. The fragment
        // itself may still be alive at this point.
        _binding = null
    }
}
