/*
 * Runs the settings screen, which shows and changes the user's height, weight and water units,
 * opens an email chooser for feedback and restores purchases. onViewCreated builds the view model,
 * starts loading the user and registers the click listeners. Each loaded user is stored in the
 * user field and shown in the three unit labels. The unit dialogs read that field when tapped and
 * save a changed unit through the view model. A restore that finds active entitlements flags
 * "purchase" on the previous back stack entry and leaves the screen.
 */
package com.jallavel.ui.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.jallavel.databinding.FragmentSettingBinding
import com.jallavel.db.AppDatabase
import com.jallavel.db.entity.User
import com.jallavel.db.model.HeightUnit
import com.jallavel.db.model.WaterUnit
import com.jallavel.db.model.WeightUnit
import com.jallavel.repository.UserRepository
import com.jallavel.ui.home.DiaryViewModel
import com.jallavel.ui.home.DiaryViewModelFactory
import com.jallavel.utils.AnalyticHelpar
import com.jallavel.utils.EventObserver
import com.jallavel.utils.Result
import com.jallavel.utils.Utils.toast
import com.jallavel.utils.gone
import com.jallavel.utils.visible
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.restorePurchasesWith

class SettingFragment : Fragment() {

    /**
     * Stays null until the first Success event that carries data. While it is null, the dialogs
     * preselect index 0 and a pick is not saved.
     */
    var user : User ?= null

    private var _binding: FragmentSettingBinding? = null

    /**
     * Assigned in onViewCreated before observeUser, which uses it right away, and before any click
     * listener can fire.
     */
    private lateinit var viewModel: DiaryViewModel

    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding get() = _binding!!

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        _binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticHelpar.logScreen(screenName = "SettingFragment")
        // Scoped to this fragment, so the view model lasts as long as the fragment does, not the
        // activity.
        viewModel = ViewModelProvider(this, getFactory(requireContext()))[DiaryViewModel::class.java]

        // The handlers below only register listeners and read user when tapped, so a user that
        // loads later is still picked up.
        observeUser()

        handleHeightUnit()
        handleWeightUnit()
        handleWaterUnit()
        handleFeedback()

        restorePurchase()
    }

    private fun restorePurchase() {
        binding.restorePurchase.setOnClickListener {
            // The progress bar stays visible until one of the two callbacks hides it, and every
            // outcome, error included, hides it. An answer that comes after the screen has gone
            // has nothing left to update.
            binding.restorePurchaseBar.visible()
            Purchases.sharedInstance.restorePurchasesWith(
                onError = {
                    Log.d("restorePurchases", ": $it")
                    _binding?.restorePurchaseBar?.gone()
                },
                onSuccess = {
                    Log.d("restorePurchases", ": $it")
                    if (_binding == null) return@restorePurchasesWith
                    binding.restorePurchaseBar.gone()

                    if (it.entitlements.active.isNotEmpty()){
                        toast("Welcome back.")
                        // The screen underneath can read the "purchase" flag from its saved state.
                        // With no previous entry the flag is skipped, but the screen still pops.
                        findNavController().previousBackStackEntry?.savedStateHandle?.set("purchase", true)
                        findNavController().popBackStack()
                    }else{
                        toast("You don't have any active subscriptions.")
                    }
                }
            )

        }
    }

    private fun handleFeedback() {
        binding.feedback.setOnClickListener {
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:feedback@fitness.example")
            intent.putExtra(Intent.EXTRA_SUBJECT, "MyFitnessCal App Feedback")
            startActivity(Intent.createChooser(intent, "Send feedback"))
        }
    }

    private fun handleHeightUnit(){
        binding.heightUnit.setOnClickListener {
            val items = HeightUnit.values().map {
                HeightUnit.getHeightUnitValue(it, requireContext())
            }

            // The when is exhaustive over both constants and null, so a new HeightUnit constant
            // won't compile until it gets an index here.
            val selected = when (user?.heightUnit) {
                HeightUnit.Feet -> 0
                HeightUnit.CM -> 1
                null -> 0
            }

            MaterialDialog(requireContext()).listItemsSingleChoice(
                items = items,
                initialSelection = selected
            ) { dialog, index, text ->
                toast(text)

                user?.let {
                    // Compares the picked label with the label of the current unit, so picking the
                    // unit already in use writes nothing. For example, a user on CM who picks the
                    // Feet label gets a copy with the unit mapped back from that label, which is
                    // then saved. The label and the reverse lookup must agree for this to work.
                    if (text.toString() != HeightUnit.getHeightUnitValue(it.heightUnit, requireContext()))
                        viewModel.updateUser(it.copy(heightUnit = HeightUnit.getHeightUnit(text.toString(), requireContext())))
                }

            }.show()
        }
    }

    private fun handleWeightUnit(){
        binding.weightUnit.setOnClickListener {
            val items = WeightUnit.values().map {
                WeightUnit.getWeightUnitValue(it, requireContext())
            }

            // Same mapping as for height: LB is index 0, KG is index 1, and a missing user falls
            // back to 0.
            val selected = when (user?.weightUnit) {
                WeightUnit.LB -> 0
                WeightUnit.KG -> 1

                null -> 0
            }

            MaterialDialog(requireContext()).listItemsSingleChoice(
                items = items,
                initialSelection = selected
            ) { _, index, text ->
                toast(text)

                user?.let {
                    // Saves only when the picked label differs from the current weight label,
                    // converting the label back through getWeightUnit.
                    if (text.toString() != WeightUnit.getWeightUnitValue(it.weightUnit, requireContext()))
                        viewModel.updateUser(it.copy(weightUnit = WeightUnit.getWeightUnit(text.toString(), requireContext())))
                }
            }.show()
        }



    }

    private fun handleWaterUnit(){
        binding.waterUnit.setOnClickListener {
            val items = WaterUnit.values().map {
                WaterUnit.getWaterUnitValue(it, requireContext())
            }

            // Millilitre is index 0, Ounce is index 1, and a missing user falls back to 0.
            val selected = when (user?.waterUnit) {
                WaterUnit.Millilitre -> 0
                WaterUnit.Ounce -> 1

                null -> 0
            }

            MaterialDialog(requireContext()).listItemsSingleChoice(
                items = items,
                initialSelection = selected
            ) { _, index, text ->
                toast(text)

                user?.let {
                    // Saves only when the picked label differs from the current water label,
                    // converting the label back through getWaterUnit.
                    if (text.toString() != WaterUnit.getWaterUnitValue(it.waterUnit, requireContext()))
                        viewModel.updateUser(it.copy(waterUnit = WaterUnit.getWaterUnit(text.toString(), requireContext())))
                }
            }.show()
        }



    }

    private fun getFactory(context: Context): DiaryViewModelFactory {
        // The factory receives the running Application object.
        val application = requireActivity().application
        // Uses the application context, so the database instance does not hold on to this
        // fragment's activity.
        val userDao = AppDatabase.getInstance(context.applicationContext).userDao()
        val repository = UserRepository(userDao)

        return DiaryViewModelFactory(application, repository)
    }

    private fun observeUser(){
        // Starts the load. The result arrives through userEvent, which is observed on the next
        // line.
        viewModel.getObserveUser()
        // Observing with viewLifecycleOwner stops delivery after onDestroyView, so binding is
        // non-null whenever the labels are set.
        viewModel.userEvent.observe(viewLifecycleOwner, EventObserver { event ->
            when (event) {
                is Result.Success -> {
                    // A Success with null data is ignored, and the previously loaded user stays in
                    // place.
                    event.data?.let {
                        user = it
                        setHeightUnit(it)
                        setWeightUnit(it)
                        setWaterUnit(it)
                    }
                }
                is Result.Error -> Log.d("onCreatePreferences", ": ${event.exception}")
                // An error is only logged, and loading shows nothing, so the labels keep their
                // layout text until a user arrives.
                Result.Loading -> {}
            }
        })
    }

    /**
     * Uses the same label conversion as the dialog items, so the shown text matches the text
     * compared when saving.
     */
    private fun setWeightUnit(user: User) {
        binding.weightUnitValue.text = WeightUnit.getWeightUnitValue(user.weightUnit, requireContext())
    }

    private fun setHeightUnit(user: User) {
        binding.heightUnitValue.text = HeightUnit.getHeightUnitValue(user.heightUnit, requireContext())
    }

    private fun setWaterUnit(user: User) {
        binding.waterUnitValue.text = WaterUnit.getWaterUnitValue(user.waterUnit, requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here means that any later call to binding throws, so a purchase
        // callback that arrives after the view is gone checks _binding first.
        _binding = null
    }

}
