/*
 * Bottom-sheet dialog that lets the user pick a height either in centimetres or in feet and
 * inches, and hands the result to its target fragment. onViewCreated reads the starting unit and
 * height from the arguments, fills the unit dropdown, sets up the three number pickers, and then
 * presets them from those arguments. The dropdown's listener switches between showing the
 * feet/inches pair and the cm picker. On OK, sendHeight reports the height in centimetres together
 * with the chosen unit, dismisses, and passes both to the target fragment's onActivityResult under
 * ProfileFragment.HEIGHT_DIALOG_REQUEST.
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
import com.jallavel.databinding.HeightDialogLayoutBinding
import com.jallavel.db.model.HeightUnit
import com.jallavel.ui.home.ProfileFragment
import com.jallavel.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class HeightDialog : BottomSheetDialogFragment() {

    private var _binding: HeightDialogLayoutBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    private var heightUnit: HeightUnit? = null
    private var heightInCm: Int? = null

    private lateinit var heightUnitArray: List<String>

    companion object {
        const val EXTRA_HEIGHT_IN_CM = "EXTRA_HEIGHT_IN_CM"
        const val EXTRA_HEIGHT_UNIT = "EXTRA_HEIGHT_UNIT"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HeightDialogLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getSerializable(EXTRA_HEIGHT_UNIT)?.let {
            heightUnit = it as HeightUnit
        }
        // getInt yields 0 for a missing key, so this is null only when there are no arguments at
        // all.
        heightInCm = arguments?.getInt(EXTRA_HEIGHT_IN_CM)
        setUpHeightItemListener()
        // Must run before the presets below, because it sets the picker ranges and would otherwise
        // overwrite the preset values with its defaults.
        setUpPickers()
        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.ok.setOnClickListener {
            sendHeight()
        }
        if (heightUnit != null && heightInCm != null) {
            when (heightUnit) {
                HeightUnit.CM -> {
                    binding.cmPicker.value = heightInCm!!
                    // Position 1 matches CM only because the adapter lists units in
                    // HeightUnit.values() order.
                    binding.heightUnitDropdown.setSelection(1, false)
                }
                else -> {
                    // The pair is used as (feet, inches) and must fit the ranges set in
                    // setUpPickers.
                    val pair = Utils.cmToFeet(heightInCm!!)
                    binding.feetPicker.value = pair.first
                    binding.inchesPicker.value = pair.second
                    binding.heightUnitDropdown.setSelection(0, false)
                }
            }
        }
    }

    private fun sendHeight() {
        val intent = Intent()
        // The unit is decided by comparing the displayed label with the cm string resource, and
        // any other label is treated as feet and inches.
        if (binding.heightUnitDropdown.selectedItem.toString() == getString(R.string.height_unit_cm)) {
            val heightInCm = binding.cmPicker.value
            intent.apply {
                putExtra(EXTRA_HEIGHT_IN_CM, heightInCm)
                putExtra(EXTRA_HEIGHT_UNIT, HeightUnit.CM)
            }
            dismiss()
            // If no target fragment is set, the dialog still closes but no result is delivered.
            targetFragment?.onActivityResult(ProfileFragment.HEIGHT_DIALOG_REQUEST, Activity.RESULT_OK, intent)
        } else {
            val feet = binding.feetPicker.value
            val inches = binding.inchesPicker.value
            intent.apply {
                putExtra(
                    EXTRA_HEIGHT_IN_CM,
                    Utils.toCm(feet, inches)
                )
                putExtra(EXTRA_HEIGHT_UNIT, HeightUnit.Feet)
            }
            dismiss()
            targetFragment?.onActivityResult(ProfileFragment.HEIGHT_DIALOG_REQUEST, Activity.RESULT_OK, intent)
        }
    }

    private fun setUpHeightItemListener() {
        // Labels follow enum declaration order, so each dropdown position equals the unit's
        // ordinal.
        heightUnitArray = HeightUnit.values().map { HeightUnit.getHeightUnitValue(it, requireContext()) }
        val adapter =
            ArrayAdapter(
                requireActivity(),
                android.R.layout.simple_dropdown_item_1line,
                heightUnitArray
            )
        binding.heightUnitDropdown.adapter = adapter
        binding.heightUnitDropdown.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val selectedItemValue = adapter.getItem(position)
                    // Only the Feet label shows the feet/inches layout, and every other selection
                    // shows the cm picker.
                    if (selectedItemValue == HeightUnit.getHeightUnitValue(
                            HeightUnit.Feet,
                            requireContext()
                        )
                    ) {
                        binding.feetInchesLayout.visibility = View.VISIBLE
                        binding.cmPicker.visibility = View.GONE
                    } else {
                        binding.feetInchesLayout.visibility = View.GONE
                        binding.cmPicker.visibility = View.VISIBLE
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Do nothing
                }
            }
    }

    private fun setUpPickers() {
        // Set formatted values for pickers
        binding.feetPicker.setFormatter { value -> "$value ft" }
        binding.inchesPicker.setFormatter { value -> "$value in" }
        binding.cmPicker.setFormatter { value -> "$value cm" }

        // Set min and max values for pickers
        binding.feetPicker.minValue = 1
        // Feet run from 1 to 8 with inches from 0 to 11, so the feet range spans 1 ft 0 in to 8 ft
        // 11 in. The cm picker separately spans 30 to 272.
        binding.feetPicker.maxValue = 8
        binding.inchesPicker.minValue = 0
        binding.inchesPicker.maxValue = 11
        binding.cmPicker.minValue = 30
        binding.cmPicker.maxValue = 272

        // Set default values for pickers
        binding.feetPicker.value = 5
        binding.inchesPicker.value = 5
        binding.cmPicker.value = 160
    }

}
