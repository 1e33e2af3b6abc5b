/*
 * Dialog for setting a custom daily water amount for a User passed in the arguments.
 * onCreateDialog first inflates the binding, then builds a DiaryViewModel over user and USDA
 * repositories. It then prefills the amount and a recommended value in the user's WaterUnit,
 * subscribes to view model events and wires the buttons; all of these steps need the binding to
 * exist already. On OK, a positive amount goes to saveCustomWaterIntake. A success event closes
 * the dialog and an error event shows its message.
 */
package com.jallavel.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.jallavel.R
import com.jallavel.databinding.CustomWaterIntakeBinding
import com.jallavel.db.AppDatabase
import com.jallavel.db.entity.User
import com.jallavel.db.model.WaterUnit
import com.jallavel.repository.UserRepository
import com.jallavel.repository.usda.UsdaLocalRepository
import com.jallavel.ui.mydiary.DiaryViewModel
import com.jallavel.ui.mydiary.DiaryViewModelFactory
import com.jallavel.utils.EventObserver
import com.jallavel.utils.Result
import com.jallavel.utils.Utils
import com.jallavel.utils.Utils.toast
import com.jallavel.utils.WaterUtils

class CustomWaterIntake : DialogFragment() {

  private var _binding: CustomWaterIntakeBinding? = null
  private val binding get() = _binding!!
  private lateinit var viewModel: DiaryViewModel
  /**
   * This is read from EXTRA_USER; while it is null, nothing is prefilled or saved.
   */
  private var user: User? = null

  companion object {
    const val EXTRA_USER = "EXTRA_WATER_USER"
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    _binding = CustomWaterIntakeBinding.inflate(LayoutInflater.from(context))
    viewModel = ViewModelProvider(
      this,
      getFactory(requireContext()),
    )[DiaryViewModel::class.java]

    user = requireArguments().getSerializable(EXTRA_USER) as User?
    setWaterAmount()
    eventObserver()
    setClickListener()

    return AlertDialog.Builder(requireActivity())
      .setView(binding.root)
      .create()
  }

  private fun setClickListener() {
    binding.cancel.setOnClickListener { dismiss() }
    binding.ok.setOnClickListener {
      // Blank input and "0" both lead to the toast; only a number above zero reaches save.
      if (binding.waterAmountEdit.text.toString().length > 0
        && binding.waterAmountEdit.text.toString().toInt() > 0
      ) {
        save()
      } else {
        toast("Can't be 0")
      }
    }
  }

  private fun setWaterAmount() {
    if (user != null) {
      // The stored amount is always read from waterAmountInOunce. It is converted for Millilitre
      // and truncated to an integer for Ounce, and the field stays empty when nothing above zero
      // is stored.
      when (user!!.waterUnit) {
        WaterUnit.Millilitre -> {
          if (user!!.waterAmountInOunce > 0) {
            binding.waterAmountEdit.setText(WaterUtils.toMl(user!!.waterAmountInOunce).toString())
          }
          binding.yourRecommendedBased.setText(
            getString(
              R.string.your_recommended_water_intake_ml,
              Utils.toMl(user!!)
            )
          )
        }
        WaterUnit.Ounce -> {
          if (user!!.waterAmountInOunce > 0) {
            binding.waterAmountEdit.setText(user!!.waterAmountInOunce.toInt().toString())
          }

          binding.yourRecommendedBased.setText(
            getString(
              R.string.your_recommended_water_intake_oz,
              Utils.calWaterIntakeInOunce(user!!.userWeightInLb)
            )
          )
        }
        else -> {}
      }
    }
  }


  private fun save() {
    if (user != null) {
      // Millilitre input is parsed as an integer and passed through Utils.toOunce. Ounce input is
      // parsed as a Double and passed unchanged. Any other unit saves nothing.
      when (user!!.waterUnit) {
        WaterUnit.Millilitre -> {
          viewModel.saveCustomWaterIntake(
            Utils.toOunce(binding.waterAmountEdit.text.toString().toInt())
          )
        }
        WaterUnit.Ounce -> {
          viewModel.saveCustomWaterIntake(binding.waterAmountEdit.text.toString().toDouble())
        }
        else -> {}
      }
    }

  }

  private fun eventObserver() {
    // The fragment itself is the lifecycle owner, because the dialog is built in onCreateDialog
    // and not in onCreateView. Loading is ignored, so the dialog stays open until Success or Error
    // arrives.
    viewModel.eventObserver.observe(this, EventObserver { result ->
      when (result) {
        is Result.Success -> {
          dismiss()
        }

        is Result.Loading -> {}

        is Result.Error -> {
          Toast.makeText(
            requireContext(),
            result.exception.message.toString(),
            Toast.LENGTH_SHORT
          ).show()
        }
      }

    })


  }

  private fun getFactory(context: Context): DiaryViewModelFactory {
    // Both repositories take their DAOs from the database obtained with the application context.
    val repository = UserRepository(AppDatabase.getInstance(context.applicationContext).userDao())
    val usdaRepository =
      UsdaLocalRepository(AppDatabase.getInstance(context.applicationContext).usdaFoodDao())

    return DiaryViewModelFactory(
      userRepository = repository,
      usdaLocalRepository = usdaRepository,
    )
  }
}
