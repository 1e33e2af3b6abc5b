/*
 * Shows a bottom sheet where the user picks a weight with a whole-number picker, a one-digit
 * decimal picker and a unit dropdown, starting from a pound value and an optional unit passed in
 * the arguments. onViewCreated first attaches the dropdown adapter and listener, then sets the
 * picker ranges, then preloads the stored weight in the stored unit. The dropdown listener changes
 * the whole-number maximum and the unit label, and fills in a starting value only when no unit was
 * passed. On OK the picked value is turned back into pounds if needed, and the dialog closes. The
 * pounds and the chosen unit are then sent to the target fragment's onActivityResult.
 */
package com.jallavel.ui.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.jallavel.R
import com.jallavel.databinding.DialogWeightLayoutBinding
import com.jallavel.db.model.WeightUnit
import com.jallavel.ui.home.ProfileFragment
import com.jallavel.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class WeightDialog : BottomSheetDialogFragment() {

    private var _binding: DialogWeightLayoutBinding? = null
    /**
     * Non-null view accessor; it throws if used before onCreateView sets the binding.
     */
    private val binding get() = _binding!!
    private var weightUnit: WeightUnit? = null

    companion object {
        const val EXTRA_WEIGHT_IN_LB = "EXTRA_WEIGHT_IN_LB"
        const val EXTRA_WEIGHT_UNIT = "EXTRA_WEIGHT_UNIT"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = DialogWeightLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            if (containsKey(EXTRA_WEIGHT_UNIT)) {
                // Cast to the nullable type so an absent or null entry leaves the unit null, which
                // later turns on the listener's default values.
                weightUnit = getSerializable(EXTRA_WEIGHT_UNIT) as WeightUnit?
            }
        }
        // When arguments exist but lack the key, getDouble yields 0.0 rather than null, so
        // setUpData still runs.
        val weightLb = arguments?.getDouble(EXTRA_WEIGHT_IN_LB)
        setUpWeightItemListener()
        initDefaultValues()
        setUpData(weightLb)
        setUpClickListener()
    }

    private fun setUpClickListener() {
        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.ok.setOnClickListener {
            sendWeight()
        }
    }

    private fun setUpData(weightLb: Double?) {
        weightLb?.let { weight ->
            // The weight is split into its whole and decimal parts for the two pickers
            when (weightUnit) {
                WeightUnit.KG -> {
                    // Index 1 must be the kilogram entry, matching the WeightUnit.values() order
                    // the adapter is built from; false skips the selection animation.
                    binding.weightUnitDropdown.setSelection(1, false)
                    // "%.1f" may use a comma in some locales, so "68,0" is turned into "68.0" and
                    // split into ["68", "0"] for the two pickers.
                    val weightKg = String.format("%.1f",
                        Utils.convertPoundsToKg(weight)).replace(',', '.').split(".")
                    binding.weightPicker.value = weightKg[0].toInt()
                    binding.weightDecimalPicker.value = weightKg[1].toInt()
                    binding.unitText.text = getString(R.string.kgs)
                }
                else -> {
                    binding.weightUnitDropdown.setSelection(0, false)
                    // Pounds are rounded to one decimal like kilograms, so the fraction fits the
                    // 0..9 picker; e.g. 150.53 gives 150 and 5.
                    val weightlbs = String.format("%.1f", weight).replace(',', '.').split(".")
                    binding.weightPicker.value = weightlbs[0].toInt()
                    binding.weightDecimalPicker.value = weightlbs[1].toInt()
                    binding.unitText.text = getString(R.string.lbs)
                }
            }
        }
    }

    private fun sendWeight() {
        binding.apply {
            if (weightUnitDropdown.selectedItem.toString() == getString(R.string.weight_unit_kgs)) {
                // Joins the picker values as text, so 72 and 5 give 72.5.
                val weight = "${weightPicker.value}.${weightDecimalPicker.value}".toDouble()
                // The pound result is rounded to one decimal in the same locale-independent way
                // setUpData reads it back.
                val weightInLB = String.format("%.1f", Utils.convertKgToPounds(weight)).replace(',', '.')
                    .toDouble()
                Intent().apply {
                    putExtra(EXTRA_WEIGHT_IN_LB, weightInLB)
                    putExtra(EXTRA_WEIGHT_UNIT, WeightUnit.KG)
                    dismiss()
                    // The Intent built by apply is handed over as the result, always with
                    // RESULT_OK and the profile request code.
                    targetFragment?.onActivityResult(
                        ProfileFragment.WEIGHT_DIALOG_REQUEST,
                        Activity.RESULT_OK, this)
                }
            } else {
                val weight = "${weightPicker.value}.${weightDecimalPicker.value}".toDouble()
                Intent().apply {
                    putExtra(EXTRA_WEIGHT_IN_LB, weight)
                    putExtra(EXTRA_WEIGHT_UNIT, WeightUnit.LB)
                    dismiss()
                    targetFragment?.onActivityResult(
                        ProfileFragment.WEIGHT_DIALOG_REQUEST,
                        Activity.RESULT_OK, this)
                }
            }
        }
    }

    private fun initDefaultValues() {
        binding.weightPicker.minValue = 1
        // Starts with the kilogram maximum; the dropdown listener raises it to 999 when pounds are
        // selected.
        binding.weightPicker.maxValue = 450

        binding.weightDecimalPicker.minValue = 0
        binding.weightDecimalPicker.maxValue = 9
    }

    private fun setUpWeightItemListener() {
        // Dropdown labels follow WeightUnit.values() order, and the selection is later matched by
        // comparing these label strings with the kilogram resource string.
        val weightUnits = WeightUnit.values().map { WeightUnit.getWeightUnitValue(it, requireContext()) }
        val weightUnitDropdownAdapter = ArrayAdapter(requireActivity(),
            android.R.layout.simple_dropdown_item_1line, weightUnits)
        binding.weightUnitDropdown.adapter = weightUnitDropdownAdapter
        binding.weightUnitDropdown.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (weightUnitDropdownAdapter.getItem(position) == getString(R.string.weight_unit_kgs)) {
                    binding.weightPicker.maxValue = 450
                    binding.unitText.text = getString(R.string.kgs)
                    // Default starting weights apply only when no stored unit was passed, so a
                    // preloaded value is not overwritten.
                    if (weightUnit == null) binding.weightPicker.value = 60
                } else {
                    binding.weightPicker.maxValue = 999
                    binding.unitText.text = getString(R.string.lbs)
                    if (weightUnit == null) binding.weightPicker.value = 150
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

}
