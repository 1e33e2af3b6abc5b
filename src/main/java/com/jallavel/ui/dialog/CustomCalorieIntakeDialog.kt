/*
 * Lets the user set a custom daily calorie target, pre-filled with the stored value beside a
 * recommended figure for their fitness goal. onCreateDialog builds DiaryViewModel over the app
 * database, reads the User argument, wires the buttons and observer, and wraps the layout in an
 * AlertDialog. OK with a positive number updates the user only if the value changed. The view
 * model's Success event then dismisses the dialog, and an Error event shows its message.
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
import com.jallavel.databinding.CustomCalorieIntakeBinding
import com.jallavel.db.AppDatabase
import com.jallavel.db.entity.User
import com.jallavel.db.model.FitnessGoal
import com.jallavel.repository.UserRepository
import com.jallavel.repository.usda.UsdaLocalRepository
import com.jallavel.ui.mydiary.DiaryViewModel
import com.jallavel.ui.mydiary.DiaryViewModelFactory
import com.jallavel.utils.EventObserver
import com.jallavel.utils.Result
import com.jallavel.utils.Utils

class CustomCalorieIntakeDialog : DialogFragment() {

    private var _binding: CustomCalorieIntakeBinding? = null
    private val binding
        get() = _binding!!
    /**
     * Comes from the arguments under EXTRA_USER and may be null; in that case no value is shown
     * and OK never saves.
     */
    private var user: User? = null
    private lateinit var viewModel: DiaryViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        _binding = CustomCalorieIntakeBinding.inflate(LayoutInflater.from(context))
        val factory = getFactory(requireContext())
        viewModel = ViewModelProvider(this, factory).get(DiaryViewModel::class.java)

        user = requireArguments().getSerializable(EXTRA_USER) as User?
        setClickListener()
        setDailyCalories(user)
        eventObserver()

        return AlertDialog.Builder(requireActivity()).setView(binding.root).create()
    }

    private fun setClickListener() {
        binding.cancel.setOnClickListener { dismiss() }
        binding.ok.setOnClickListener {
            val cal = binding.calAmountEdit.text.toString()
            // Blank, non-numeric or over-range input reads as 0 and gets the message.
            if ((cal.toIntOrNull() ?: 0) > 0) {
                saveCustomCalorie()
            } else
                Utils.toast(this, "Can't be 0")
        }
    }

    private fun saveCustomCalorie() {
        user?.let { myUser ->
            val newCalories = binding.calAmountEdit.text.toString().toInt()
            // An unchanged value closes the dialog at once without an update; a changed one waits
            // for the view model's result event to dismiss it.
            if (myUser.caloriesPerDay != newCalories)
                viewModel.updateUser(myUser.copy(caloriesPerDay = newCalories))
            else
                dismiss()
        }
    }

    private fun eventObserver() {
        // The owner is the fragment itself, as onCreateDialog supplies no fragment view whose
        // lifecycle could be used.
        viewModel.eventObserver.observe(this, EventObserver {
            when (it) {
                is Result.Success -> dismiss()
                is Result.Error -> Toast.makeText(
                    requireContext(),
                    it.exception.message.toString(),
                    Toast.LENGTH_SHORT
                ).show()
                else -> it == Result.Loading
            }
        })
    }

    private fun setDailyCalories(user: User?) {
        user?.let {
            // The field is pre-filled only for a positive stored value, so 0 leaves it empty; the
            // recommendation is shown either way.
            if (it.caloriesPerDay > 0)
                binding.calAmountEdit.setText(user.caloriesPerDay.toString())
            // This is an exhaustive when without else, so each FitnessGoal value must map to one
            // of the Utils calculations.
            val calories = when (it.fitnessGoal) {
                FitnessGoal.Maintain -> Utils.getMaintainCalories(it)
                FitnessGoal.Lose -> Utils.getFatLossCalories(it)
                FitnessGoal.Build -> Utils.getBulkingCalories(it)
            }
            binding.yourRecommendedCal.text =  getString(R.string.your_recommended_calorie_intake, calories)
        }
    }

    private fun getFactory(context: Context): DiaryViewModelFactory {
        val userRepo = UserRepository(
            AppDatabase.getInstance(context.applicationContext).userDao()
        )
        val usdaLocalRepo = UsdaLocalRepository(
            AppDatabase.getInstance(context.applicationContext).usdaFoodDao()
        )
        return DiaryViewModelFactory(userRepo, usdaLocalRepo)
    }

    companion object {
        const val EXTRA_USER = "EXTRA_WATER_USER"
    }
}
