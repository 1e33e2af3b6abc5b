/*
 * Shows a dialog that logs one water amount, entered in millilitres or ounces, through
 * DiaryViewModel. onCreateDialog inflates the binding, builds the view model from Room DAOs and
 * reads the starting unit from the arguments. It then wires the unit dropdown, the three preset
 * buttons and the log button, and starts observing results. The waterUnit field is the shared
 * state: the dropdown changes it, and the presets and logWater read it. A success result dismisses
 * the dialog, and an error shows a toast.
 */
package com.jallavel.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.jallavel.R
import com.jallavel.databinding.WaterIntakeDialogBinding
import com.jallavel.db.AppDatabase
import com.jallavel.db.entity.Water
import com.jallavel.db.model.WaterUnit
import com.jallavel.repository.UserRepository
import com.jallavel.repository.usda.UsdaLocalRepository
import com.jallavel.ui.mydiary.DiaryViewModel
import com.jallavel.ui.mydiary.DiaryViewModelFactory
import com.jallavel.utils.EventObserver
import com.jallavel.utils.Result
import com.jallavel.utils.Utils
import kotlin.math.roundToInt

class WaterIntakeDialog : DialogFragment() {


    private var _binding: WaterIntakeDialogBinding? = null
    /**
     * Non-null accessor over _binding. It throws if used before onCreateDialog assigns _binding,
     * so every setup call must come after the inflate.
     */
    private val binding get() = _binding!!

    /**
     * Passing this to ViewModelProvider scopes the view model to this dialog fragment's own
     * ViewModelStore.
     */
    private lateinit var viewModel: DiaryViewModel

    private lateinit var waterUnits: List<String>

    /**
     * Starts from the EXTRA_WATER_UNIT argument and is replaced whenever the dropdown selection
     * changes.
     */
    private lateinit var waterUnit: WaterUnit


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = WaterIntakeDialogBinding.inflate(LayoutInflater.from(context))


        val viewModelFactory = getFactory(requireContext())
        viewModel =
            ViewModelProvider(this, viewModelFactory)[DiaryViewModel::class.java]
        // Callers must put a WaterUnit under EXTRA_WATER_UNIT. Otherwise the null result fails the
        // cast to the non-null type.
        waterUnit = requireArguments().getSerializable(EXTRA_WATER_UNIT) as WaterUnit

        // Sets the preset labels to the starting unit before the dropdown listener exists.
        changeButtonUnit(waterUnit)
        setUpWaterUnitDropdown()
        setUpClickListener()
        eventObserver()

        return AlertDialog.Builder(requireActivity()).setView(binding.root).create()
    }

    private fun setUpClickListener() {
        binding.logWater.setOnClickListener {
            // Only emptiness is checked here. The number itself is parsed in logWater, where the
            // millilitre path rounds a decimal to whole millilitres and the ounce path keeps it.
            if (binding.waterAmountEdit.text.isNotEmpty()) {
                logWater()
            } else {
                binding.waterAmountEdit.error = getString(R.string.required)
            }
        }

        // Presets only fill the text field; the user still has to press log. In ounce mode the
        // three buttons give 8, 17 and 24.
        binding.ml250.setOnClickListener {
            if (waterUnit == WaterUnit.Millilitre) {
                binding.waterAmountEdit.setText("250")
            } else {
                binding.waterAmountEdit.setText("8")
            }

        }
        binding.ml500.setOnClickListener {
            if (waterUnit == WaterUnit.Millilitre) {
                binding.waterAmountEdit.setText("500")
            } else {
                binding.waterAmountEdit.setText("17")
            }
        }
        binding.ml1000.setOnClickListener {
            if (waterUnit == WaterUnit.Millilitre) {
                binding.waterAmountEdit.setText("1000")
            } else {
                binding.waterAmountEdit.setText("24")
            }
        }
    }

    private fun setUpWaterUnitDropdown() {
        // Labels follow the enum's declaration order. The setSelection indexes below rely on
        // Millilitre being at 0 and Ounce at 1.
        waterUnits = WaterUnit.values().map {
            WaterUnit.getWaterUnitValue(it, requireContext())
        }
        val waterUnitAdapter =
            ArrayAdapter(requireActivity(), android.R.layout.simple_dropdown_item_1line, waterUnits)
        binding.waterUnitDropdown.adapter = waterUnitAdapter

        // For any other unit value, the unit label and the dropdown selection stay at their
        // defaults.
        when (waterUnit) {
            WaterUnit.Millilitre -> {
                binding.waterUnit.text = getString(R.string.ml)
                binding.waterUnitDropdown.setSelection(0, false)
            }
            WaterUnit.Ounce -> {
                binding.waterUnit.text = getString(R.string.oz)
                binding.waterUnitDropdown.setSelection(1, false)
            }
            else -> {}
        }

        binding.waterUnitDropdown.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // Matching is done on the localized label text. Any label other than the
                    // millilitre one, including any further unit, is handled as Ounce.
                    when ((waterUnitAdapter.getItem(position) as String)) {
                        WaterUnit.getWaterUnitValue(WaterUnit.Millilitre, requireContext()) -> {
                            binding.waterUnit.text = getString(R.string.ml)
                            waterUnit = WaterUnit.Millilitre
                            changeButtonUnit(WaterUnit.Millilitre)
                        }

                        else -> {
                            binding.waterUnit.text = getString(R.string.oz)
                            waterUnit = WaterUnit.Ounce
                            changeButtonUnit(WaterUnit.Ounce)
                        }
                    }

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            }
    }

    /**
     * The parameter shadows the field, so this only relabels the buttons and never changes the
     * stored unit.
     */
    private fun changeButtonUnit(waterUnit: WaterUnit) {
        when (waterUnit) {
            WaterUnit.Millilitre -> {
                binding.ml250.text = getString(R.string.ml_250)
                binding.ml500.text = getString(R.string.ml_500)
                binding.ml1000.text = getString(R.string.ml_1000)
            }

            WaterUnit.Ounce -> {
                binding.ml250.text = getString(R.string.oz_8)
                // These two ounce labels are literal strings rather than resources, so they are
                // not translated.
                binding.ml500.text = "17oz"
                binding.ml1000.text = "24oz"
            }
            else -> {

            }
        }
    }

    /**
     * The amount is always stored in ounces in waterAmountInOunce, while the chosen unit is passed
     * alongside it. The branch is chosen from the dropdown's current text, not from the waterUnit
     * field.
     */
    private fun logWater() {
        // Millilitre input is converted to ounces before logging
        if (binding.waterUnitDropdown.selectedItem.toString() == WaterUnit.getWaterUnitValue(
                WaterUnit.Millilitre,
                requireContext()
            )
        ) {
            val waterAmount = binding.waterAmountEdit.text.toString().toDouble().roundToInt()
            // For example, 250 entered as millilitres is turned into ounces by Utils.toOunce
            // before it is stored; a fraction of a millilitre is rounded off first.
            val water = Utils.toOunce(waterAmount)
            // The entered unit travels with the ounce amount, so the view model receives both.
            viewModel.logWater(
                waterUnit, Water(
                    waterAmountInOunce = water
                )
            )
        } else {
            // The ounce path keeps fractions: "8.5" is stored as 8.5.
            val waterAmount = binding.waterAmountEdit.text.toString().toDouble()
            viewModel.logWater(
                waterUnit, Water(
                    waterAmountInOunce = waterAmount
                )
            )
        }
    }

    private fun eventObserver() {
        // The lifecycle owner is the fragment itself. On Success the dialog closes. On Error the
        // exception message is shown, and a null message appears as the text "null". Any other
        // result is ignored.
        viewModel.eventObserver.observe(this, EventObserver { result ->
            when (result) {
                is Result.Success -> {
                    dismiss()
                }
                is Result.Error -> {
                    Toast.makeText(requireContext(), result.exception.message.toString(), Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }

        })

    }

    private fun getFactory(context: Context): DiaryViewModelFactory {
        // Using applicationContext keeps the database singleton from holding the activity. Both
        // DAOs come from the same getInstance call.
        val userDao = AppDatabase.getInstance(context.applicationContext).userDao()
        val userRepository = UserRepository(userDao)

        val usdaFoodDao = AppDatabase.getInstance(context.applicationContext).usdaFoodDao()
        val usdaFoodRepository = UsdaLocalRepository(usdaFoodDao)

        return DiaryViewModelFactory(
            userRepository,
            usdaFoodRepository
        )
    }

    companion object {
        /**
         * Argument key under which callers supply the starting WaterUnit as a Serializable.
         */
        const val EXTRA_WATER_UNIT = "EXTRA_WATER_UNIT"
        const val EXTRA_WATER_IN_ML = "EXTRA_WATER_IN_ML"
    }
}
