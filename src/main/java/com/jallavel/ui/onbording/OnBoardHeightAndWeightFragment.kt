/*
 * Collects the user's height and weight during onboarding through two picker dialogs and passes
 * them to the activity-scoped OnBoardViewModel. Tapping either text field opens a dialog targeted
 * at this fragment. Its result returns through onActivityResult, which stores the raw value and
 * chosen unit and writes a formatted string into the field. The next button forwards the values
 * only once both fields hold text, and the previous button asks the view model to go back. Units
 * and values are saved to the instance state bundle and read back when the fragment is recreated.
 */
package com.jallavel.ui.onbording

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.jallavel.MainActivity
import com.jallavel.R
import com.jallavel.databinding.FragmentOnBoardHeightAndWeightBinding
import com.jallavel.db.model.HeightUnit
import com.jallavel.db.model.WeightUnit
import com.jallavel.ui.dialog.HeightDialogOnBoard
import com.jallavel.ui.dialog.WeightDialog2
import com.jallavel.ui.home.ProfileFragment
import com.jallavel.utils.AnalyticHelpar
import com.jallavel.utils.Utils

class OnBoardHeightAndWeightFragment : Fragment() {

    private var _binding: FragmentOnBoardHeightAndWeightBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! on the null
     * backing field throws.
     */
    private val binding get() = _binding!!
    private lateinit var heightUnit: HeightUnit
    /**
     * Height is kept in centimetres whatever unit is displayed; the Feet display converts from
     * this value each time it is shown.
     */
    private var heightInCm = 0
    private lateinit var weightUnit: WeightUnit
    /**
     * Weight is kept in pounds even when KG is chosen; only the displayed text is converted.
     */
    private var weightInLb = 0.0
    /**
     * Scoped to the activity, so every onboarding step sharing that activity reads and writes the
     * same instance.
     */
    private val viewModel: OnBoardViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOnBoardHeightAndWeightBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticHelpar.logScreen("OnBoardHeightAndWeightFragment")
        (activity as MainActivity).mixpanel.track("OnBoardHeightAndWeightFragment")
        setUpClickListener()
        // A unit is present in the bundle only if it was initialized when the state was saved,
        // hence the null checks; a missing number reads back as 0.
        savedInstanceState?.let {
            it.getSerializable("heightUnit")?.let { unit -> heightUnit = unit as HeightUnit }
            heightInCm = it.getInt("heightInCm")
            it.getSerializable("weightUnit")?.let { unit -> weightUnit = unit as WeightUnit }
            weightInLb = it.getDouble("weightInLb")
        }
    }


    private fun setUpClickListener() {
        // Returning true consumes every touch, so the field's own touch handling, such as focusing
        // and raising the keyboard, never runs; the dialog opens only on ACTION_UP, once per tap.
        binding.weightEditText.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Since the touch is consumed, performClick keeps accessibility click handling
                // firing.
                v.performClick()

                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                showWeightDialog()
            }
            return@setOnTouchListener true
        }

        binding.heightEditText.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                v.performClick()

                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                showHeightDialog()
            }
            return@setOnTouchListener true
        }

        binding.next.setOnClickListener {
            // Height is checked first, so when both fields are empty only the height error appears
            // until height is filled.
            if (TextUtils.isEmpty(binding.heightEditText.text)) {
                binding.profileHeightTextInput.error = "Required"
            } else if (TextUtils.isEmpty(binding.weightEditText.text)) {
                binding.profileWeightTextInput.error = "Required"
            } else {
                // Values travel in centimetres and pounds, together with the unit the user picked
                // for display.
                val heightAndWeight = OnBoardViewModel.UserHeightAndWeight(
                    heightUnit,
                    heightInCm,
                    weightUnit,
                    weightInLb
                )
                viewModel.setUserHeightAndWeight(heightAndWeight)
            }
        }

        binding.pre.setOnClickListener {
            viewModel.setBack("back")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Each number is written only alongside its unit, so the bundle never holds a value
        // without its unit.
        if (this::heightUnit.isInitialized) {
            outState.putSerializable("heightUnit", heightUnit)
            outState.putInt("heightInCm", heightInCm)
        }
        if (this::weightUnit.isInitialized) {
            outState.putSerializable("weightUnit", weightUnit)
            outState.putDouble("weightInLb", weightInLb)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancelled dialog, leaves the stored values
        // and text unchanged.
        when (requestCode) {
            ProfileFragment.HEIGHT_DIALOG_REQUEST -> {
                if (resultCode == Activity.RESULT_OK) {
                    heightDialogRequest(data)
                }
            }
            ProfileFragment.WEIGHT_DIALOG_REQUEST -> {
                if (resultCode == Activity.RESULT_OK) {
                    weightDialogRequest(data)
                }
            }
        }
    }

    private fun heightDialogRequest(data: Intent?) {
        // Identity check against the enum constant; any other value, including a missing extra,
        // falls through to the Feet branch.
        if (data?.extras?.get("EXTRA_HEIGHT_UNIT") === HeightUnit.CM) {
            heightUnit = HeightUnit.CM
            heightInCm = data.extras?.get("EXTRA_HEIGHT_IN_CM") as Int
            binding.heightEditText.setText(
                getString(
                    R.string.height_cm_format,
                    heightInCm
                )
            )
            binding.profileHeightTextInput.isErrorEnabled = false
        } else {
            heightUnit = HeightUnit.Feet
            heightInCm = data?.extras?.get("EXTRA_HEIGHT_IN_CM") as Int
            // Both branches read the same centimetre extra. Here the pair from Utils.cmToFeet
            // fills the two placeholders of height_feet_for.
            val pair = Utils.cmToFeet(
                heightInCm
            )
            binding.heightEditText.setText(
                getString(
                    R.string.height_feet_for,
                    pair.first,
                    pair.second
                )
            )
            binding.profileHeightTextInput.isErrorEnabled = false
        }
    }

    private fun weightDialogRequest(data: Intent?) {
        // Any unit other than LB, or a missing extra, takes the KG branch.
        if (data?.extras?.get("EXTRA_WEIGHT_UNIT") === WeightUnit.LB) {
            weightUnit = WeightUnit.LB
            weightInLb = data.extras?.get("EXTRA_WEIGHT_IN_LB") as Double
            binding.weightEditText.setText(
                getString(
                    R.string.weight_lb_format,
                    weightInLb
                )
            )
            binding.profileWeightTextInput.isErrorEnabled = false
        } else {
            weightUnit = WeightUnit.KG
            // Example: a returned 154.0 lb is shown through weight_kg_format as
            // Utils.convertPoundsToKg(154.0), while weightInLb keeps 154.0.
            weightInLb = data?.extras?.get("EXTRA_WEIGHT_IN_LB") as Double
            binding.weightEditText.setText(
                getString(
                    R.string.weight_kg_format,
                    Utils.convertPoundsToKg(weightInLb)
                )
            )
            binding.profileWeightTextInput.isErrorEnabled = false
        }
    }
    private fun showWeightDialog() {
        val dialog = WeightDialog2()
        // The target fragment and request code route the dialog's result into onActivityResult
        // above.
        dialog.setTargetFragment(this, ProfileFragment.WEIGHT_DIALOG_REQUEST)
        dialog.show(parentFragmentManager, "weightDialog")
    }

    private fun showHeightDialog() {
        val dialog = HeightDialogOnBoard()
        dialog.setTargetFragment(this, ProfileFragment.HEIGHT_DIALOG_REQUEST)
        dialog.show(parentFragmentManager, "heightDialog")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference releases the view hierarchy, since the fragment instance can
        // outlive its view.
        _binding = null
    }
}
