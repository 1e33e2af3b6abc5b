/*
 * Shows a height picker that takes centimetres or feet and inches and returns the height to the
 * target fragment, always stored as centimetres, along with the chosen unit. onCreateDialog reads
 * the arguments, fills the unit spinner, prefills the fields, then wires OK once the dialog is
 * shown. OK checks that the visible fields are non-empty and calls sendHeight, which converts,
 * dismisses and calls targetFragment.onActivityResult with ProfileFragment.HEIGHT_DIALOG_REQUEST.
 * setUpHeightItemListener must run before setUpHeight, because setSelection needs the adapter in
 * place.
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
import com.jallavel.databinding.HeightDialogOnBoardLayoutBinding
import com.jallavel.db.model.HeightUnit
import com.jallavel.ui.home.ProfileFragment
import com.jallavel.utils.Utils
import com.jallavel.utils.gone
import com.jallavel.utils.visible

class HeightDialogOnBoard : DialogFragment() {

    companion object {
        const val EXTRA_HEIGHT_IN_CM = "EXTRA_HEIGHT_IN_CM"
        const val EXTRA_HEIGHT_UNIT = "EXTRA_HEIGHT_UNIT"
    }

    private var _binding: HeightDialogOnBoardLayoutBinding? = null
    /**
     * Throws if read before onCreateDialog inflates the layout.
     */
    private val binding: HeightDialogOnBoardLayoutBinding
        get() = _binding!!
    private lateinit var heightUnitArray: List<String>
    private var heightInCm: Int? = null
    private var heightUnit: HeightUnit? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = HeightDialogOnBoardLayoutBinding.inflate(LayoutInflater.from(context))
        // If no unit argument is given, heightUnit stays null and setUpHeight leaves the fields
        // empty.
        arguments?.getSerializable(EXTRA_HEIGHT_UNIT)?.let { heightUnit = it as HeightUnit }
        // getInt gives 0 for a missing key, so heightInCm is null only when there are no arguments
        // at all.
        heightInCm = arguments?.getInt(EXTRA_HEIGHT_IN_CM)
        setUpHeightItemListener()
        setUpHeight()
        // OK's listener is set once the dialog shows, so a tap with a missing field keeps the
        // dialog open with its error; sendHeight dismisses it.
        val dialog = AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel) { di, _ ->
                di.cancel()
            }
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // Cm mode is found by comparing the selected label's text with the height_unit_cm
                // string, the same test sendHeight uses.
                val isCmSelected =
                    binding.heightUnitDropdown.selectedItem.toString() == getString(R.string.height_unit_cm)
                if (isCmSelected) {
                    if (binding.cmEditText.text.toString().isNotEmpty()) {
                        sendHeight()
                    } else
                        binding.cmEditText.error = getString(R.string.required)
                } else {
                    val feet = binding.ftEditText.text.toString()
                    val inches = binding.inEditText.text.toString()
                    // When both fields are filled, the two error checks below find nothing to
                    // flag; otherwise each empty field gets its own error and the dialog stays
                    // open.
                    if (feet.isNotEmpty() && inches.isNotEmpty()) {
                        sendHeight()
                    }
                    if (feet.isEmpty()) {
                        binding.ftEditText.error = getString(R.string.required)
                    }
                    if (inches.isEmpty()) {
                        binding.inEditText.error = getString(R.string.required)
                    }
                }
            }
        }
        return dialog
    }

    private fun setUpHeight() {
        if (heightUnit != null && heightInCm != null) {
            when (heightUnit) {
                HeightUnit.CM -> {
                    // Adapter positions follow HeightUnit.values() order, because the labels are
                    // built from it. Passing false makes the selection change without animation.
                    binding.heightUnitDropdown.setSelection(1, false)
                    binding.ftAndInLayout.gone()
                    binding.cmLayout.visible()
                    binding.cmEditText.setText(heightInCm.toString())
                }
                else -> {
                    binding.heightUnitDropdown.setSelection(0, false)
                    binding.ftAndInLayout.visible()
                    binding.cmLayout.gone()
                    // The pair is read as feet first and inches second, each shown in its own
                    // field.
                    val feetAndInches = Utils.cmToFeet(heightInCm!!)
                    binding.ftEditText.setText(feetAndInches.first.toString())
                    binding.inEditText.setText(feetAndInches.second.toString())
                }
            }
        }
    }

    private fun setUpHeightItemListener() {
        // One label per enum constant, in declaration order, so a spinner position matches an
        // index into HeightUnit.values().
        heightUnitArray = HeightUnit.values().map {
            HeightUnit.getHeightUnitValue(it, requireContext())
        }

        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
            requireActivity(),
            android.R.layout.simple_dropdown_item_1line,
            heightUnitArray
        )
        binding.heightUnitDropdown.adapter = adapter
        binding.heightUnitDropdown.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val value = adapter.getItem(position)
                    // Only the Feet label shows the feet-and-inches fields; any other label shows
                    // the centimetre field.
                    if (value == HeightUnit.getHeightUnitValue(HeightUnit.Feet, requireContext())) {
                        binding.ftAndInLayout.visible()
                        binding.cmLayout.gone()
                    } else {
                        binding.ftAndInLayout.gone()
                        binding.cmLayout.visible()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    private fun sendHeight() {
        if (binding.heightUnitDropdown.selectedItem.toString() == getString(R.string.height_unit_cm)) {
            // Only emptiness was checked before this point, so the text is parsed as entered.
            val cm = binding.cmEditText.text.toString().toInt()
            val intent = Intent().apply {
                putExtra(EXTRA_HEIGHT_IN_CM, cm)
                putExtra(EXTRA_HEIGHT_UNIT, HeightUnit.CM)
            }
            // The dialog is dismissed before the result is delivered. With no target fragment, the
            // safe call drops the result.
            dismiss()
            targetFragment?.onActivityResult(ProfileFragment.HEIGHT_DIALOG_REQUEST, Activity.RESULT_OK, intent)
        } else {
            val feet = binding.ftEditText.text.toString().toInt()
            val inch = binding.inEditText.text.toString().toInt()
            // The feet-and-inches entry is turned into centimetres, so the height extra always
            // holds centimetres. The unit extra records only how the height was entered, which
            // setUpHeight uses to choose the fields next time.
            val cm = Utils.toCm(feet, inch)
            val intent = Intent().apply {
                putExtra(EXTRA_HEIGHT_IN_CM, cm)
                putExtra(EXTRA_HEIGHT_UNIT, HeightUnit.Feet)
            }
            dismiss()
            targetFragment?.onActivityResult(ProfileFragment.HEIGHT_DIALOG_REQUEST, Activity.RESULT_OK, intent)
        }
    }
}
