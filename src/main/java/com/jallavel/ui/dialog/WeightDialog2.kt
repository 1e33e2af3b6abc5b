/*
 * Shows a weight entry dialog. It takes a weight in pounds and a preferred unit from its
 * arguments, fills in the text field in that unit, and returns the weight in pounds along with the
 * chosen unit. onCreateDialog reads the arguments, fills the unit dropdown before selecting an
 * item in it, and wires OK so that sendWeight runs only on text that parses as a number.
 * sendWeight converts kilograms back to pounds, dismisses the dialog, then reports through the
 * target fragment's onActivityResult.
 */
package com.jallavel.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.jallavel.R
import com.jallavel.databinding.DialogWeightLayout2Binding
import com.jallavel.db.model.WeightUnit
import com.jallavel.ui.home.ProfileFragment
import com.jallavel.utils.Utils
import java.util.Locale

class WeightDialog2 : DialogFragment() {

    private var _binding: DialogWeightLayout2Binding? = null
    private val binding get() = _binding!!

    private var weightUnit: WeightUnit? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogWeightLayout2Binding.inflate(LayoutInflater.from(context))

        arguments?.let { args ->
            weightUnit = args.getSerializable(EXTRA_WEIGHT_UNIT) as WeightUnit?
        }
        // This is null only when there are no arguments; with arguments but no weight key it is
        // 0.0, so the field shows a zero weight.
        val weightInLb = arguments?.getDouble(EXTRA_WEIGHT_IN_LB, 0.0)
        // This must run before setUpData, since selecting a dropdown position needs the adapter
        // set here.
        setUpWeightUnit()
        setUpData(weightInLb)

        // OK's listener is set once the dialog shows, so a tap without a readable number keeps the
        // dialog open with its error; sendWeight dismisses it.
        val builder = AlertDialog.Builder(requireActivity()).setView(binding.root)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.cancel()
            }
        val dialog = builder.create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                if (binding.weightEditText.text.toString().replace(',', '.').toDoubleOrNull() != null) {
                    sendWeight()
                } else {
                    binding.weightEditText.error =
                        getString(R.string.required)
                }
            }
        }
        return dialog
    }

    /**
     * For KG it selects position 1 and converts; for LB or a null unit it selects position 0 and
     * keeps pounds. A null weight leaves the field empty.
     */
    private fun setUpData(weightInLb: Double?) {
        weightInLb?.let {
            when (weightUnit) {
                WeightUnit.KG -> {
                    binding.weightUnitDropdown.setSelection(1, false)
                    // Some locales write a comma here: 72.456 becomes "72,5", which is why parsing
                    // swaps ',' for '.'.
                    binding.weightEditText.setText(String.format(Locale.getDefault(), "%.1f", Utils.convertPoundsToKg(it)))
                }

                else -> {
                    binding.weightUnitDropdown.setSelection(0, false)
                    binding.weightEditText.setText(String.format(Locale.getDefault(), "%.1f", it))
                }
            }
        }
    }

    private fun setUpWeightUnit() {
        // Positions 0 and 1 used in setUpData follow the order of WeightUnit.values().
        val list = WeightUnit.values().map { WeightUnit.getWeightUnitValue(it, requireContext()) }
        val weightUnitDropdownAdapter: ArrayAdapter<String> = ArrayAdapter(requireActivity(),
            android.R.layout.simple_dropdown_item_1line,
            list)
        binding.weightUnitDropdown.adapter = weightUnitDropdownAdapter
        binding.weightUnitDropdown.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // This matches on display text, not an enum value, so the unit label beside the
                // field follows the selected label.
                if (weightUnitDropdownAdapter.getItem(position) == getString(R.string.weight_unit_kgs)) {
                    binding.weightUnit.text = getString(R.string.kgs)
                } else {
                    binding.weightUnit.text = getString(R.string.lbs)
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
    }

    // Convert weight to lb and send result
    private fun sendWeight() {
        val weightInLb: Double
        if (binding.weightUnitDropdown.selectedItem.toString() == getString(R.string.weight_unit_kgs)) {
            val weightInKg = binding.weightEditText.text.toString().replace(',', '.').toDouble()
            weightInLb = Utils.convertKgToPounds(weightInKg)
            val intent = Intent().apply {
                putExtra(EXTRA_WEIGHT_IN_LB, weightInLb)
                putExtra(EXTRA_WEIGHT_UNIT, WeightUnit.KG)
            }
            // The dialog dismisses before delivering the result. With no target fragment, the
            // result is dropped.
            dismiss()
            targetFragment?.onActivityResult(ProfileFragment.WEIGHT_DIALOG_REQUEST, Activity.RESULT_OK, intent)
        } else {
            weightInLb = binding.weightEditText.text.toString().replace(',', '.').toDouble()
            val intent = Intent().apply {
                putExtra(EXTRA_WEIGHT_IN_LB, weightInLb)
                putExtra(EXTRA_WEIGHT_UNIT, WeightUnit.LB)
            }
            dismiss()
            targetFragment?.onActivityResult(ProfileFragment.WEIGHT_DIALOG_REQUEST, Activity.RESULT_OK, intent)
        }
    }

    companion object {
        /**
         * The same keys serve the incoming arguments and the result intent.
         */
        const val EXTRA_WEIGHT_IN_LB = "EXTRA_WEIGHT_IN_LB"
        const val EXTRA_WEIGHT_UNIT = "EXTRA_WEIGHT_UNIT"
    }
}
