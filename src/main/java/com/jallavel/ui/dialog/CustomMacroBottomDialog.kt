/*
 * Bottom sheet for editing a carb, protein and fat percentage split. setUpCustomMacro reads a JSON
 * Macro from default shared preferences under CUSTOM_MACRO and fills both the three fields and the
 * default* fallbacks. The OK listener reads the fields back, keeping the fallback for any field
 * left blank. Only when the three values sum to 100 does it dismiss and pass a new Macro to the
 * target fragment's onActivityResult with CUSTOM_DIALOG_REQUEST; otherwise a toast appears and the
 * sheet stays open.
 */
package com.jallavel.ui.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.preference.PreferenceManager

import com.jallavel.databinding.CustomMacroBottomsheetBinding
import com.jallavel.ui.home.HomeFragment
import com.jallavel.utils.AnalyticHelpar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.GsonBuilder

class CustomMacroBottomDialog : BottomSheetDialogFragment() {

  private var _binding: CustomMacroBottomsheetBinding? = null
  private val binding get() = _binding!!

  /**
   * These hold the last known value for each macro. They start at 0, are replaced by the stored
   * split and then by any non-blank input, so a cleared field keeps its previous number.
   */
  private var defaultCarbPercentage = 0
  private var defaultFatPercentage = 0
  private var defaultProteinPercentage = 0

  companion object {
    const val CUSTOM_MACRO = "Custom_Macro"
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = CustomMacroBottomsheetBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    AnalyticHelpar.logScreen("CustomMacroBottomDialog")

    setUpCustomMacro()
    setUpClickListener()
  }

  private fun setUpCustomMacro() {
    val macro = PreferenceManager.getDefaultSharedPreferences(requireContext())
      .getString(CUSTOM_MACRO, "")

    // When the stored text parses to a Macro, each value prefills its field and also becomes the
    // fallback used on OK; otherwise the fields and fallbacks stay unchanged.
    GsonBuilder().create().fromJson(macro, HomeFragment.Macro::class.java)?.let {
      defaultCarbPercentage = it.carb
      binding.carbPercentageValue.setText(it.carb.toString())
      defaultProteinPercentage = it.protein
      binding.proteinPercentageValue.setText(it.protein.toString())
      defaultFatPercentage = it.fat
      binding.fatPercentageValue.setText(it.fat.toString())
    }
  }

  private fun setUpClickListener() {
    binding.cancel.setOnClickListener {
      dismiss()
    }

    binding.ok.setOnClickListener {
      val carbPercentage = binding.carbPercentageValue.text.toString()
      if (carbPercentage.isNotEmpty()) {
        defaultCarbPercentage = carbPercentage.toInt()
      }

      val proteinPercentage = binding.proteinPercentageValue.text.toString()
      if (proteinPercentage.isNotEmpty()) {
        defaultProteinPercentage = proteinPercentage.toInt()
      }

      val fatPercentage = binding.fatPercentageValue.text.toString()
      if (fatPercentage.isNotEmpty()) {
        defaultFatPercentage = fatPercentage.toInt()
      }

      // Example: carb 50, protein 30 and fat 20 sum to 100 and are accepted. If carb is cleared
      // and the stored carb is 40, the sum is 40+30+20=90 and the toast appears.
      if (defaultProteinPercentage + defaultCarbPercentage + defaultFatPercentage == 100) {
        val data = Intent()
        // Macro takes carb, fat, protein in that order, which differs from the order the fields
        // are read above.
        data.putExtra(
          CUSTOM_MACRO,
          HomeFragment.Macro(
            defaultCarbPercentage,
            defaultFatPercentage,
            defaultProteinPercentage
          )
        )
        dismiss()
        // Hand the chosen macro split back to the fragment that opened this sheet
        targetFragment?.onActivityResult(HomeFragment.CUSTOM_DIALOG_REQUEST, Activity.RESULT_OK, data)

      } else {
        Toast.makeText(requireContext(), "Total Percentage must be equal to 100", Toast.LENGTH_SHORT)
          .show()
      }
    }
  }
}
