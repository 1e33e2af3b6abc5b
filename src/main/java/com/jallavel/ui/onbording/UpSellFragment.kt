/*
 * Shows the onboarding upsell screen, where the user picks an annual or monthly subscription, buys
 * it, restores an earlier one, or leaves. When the view is created it fills in the prices and the
 * trial label from the current RevenueCat offering and wires every button. Card taps and the trial
 * button fetch the offerings again and buy the package that matches whichever card is checked. A
 * successful purchase, a restore with an active entitlement, or a skip all end in
 * finishOnBoarding, which stores the completion flag, marks "first_run" on the previous back-stack
 * entry and pops this screen. Purchase and restore set "up_sell_purchase" there first, so the
 * previous screen can tell a paid exit from a skip.
 */
package com.jallavel.ui.onbording

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import com.jallavel.MainActivity
import com.jallavel.R
import com.jallavel.databinding.FragmentUpSellBinding
import com.jallavel.utils.AnalyticHelpar
import com.jallavel.utils.Utils.toast
import com.jallavel.utils.gone
import com.jallavel.utils.visible
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchasePackageWith
import com.revenuecat.purchases.restorePurchasesWith

class UpSellFragment : Fragment() {
    private var _binding: FragmentUpSellBinding? = null
    private val viewModel: OnBoardViewModel by activityViewModels()
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        _binding = FragmentUpSellBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticHelpar.logScreen("OnBoardUpSellFragment")
        (activity as MainActivity).mixpanel.track(
            "OnBoardUpSellFragment"
        )
        // Annual starts checked, so a trial-button tap before any card tap buys the annual
        // package.
        binding.annualCard.isChecked = true
        setSubCardClickListener()
        setSubPrice()
        popBackStack()
        setSubClickListener()

        binding.restorePurchase.setOnClickListener{
            restorePurchases()
        }
    }

    /**
     * The cards act as a radio pair: a tap forces the tapped card checked and the other unchecked,
     * whatever the view toggled itself, then starts the purchase at once.
     */
    private fun setSubCardClickListener() {
        binding.annualCard.setOnClickListener {
            if (!binding.annualCard.isChecked) {
                binding.annualCard.isChecked = true
            }
            if (binding.monthlyCard.isChecked) {
                binding.monthlyCard.isChecked = false
            }
            binding.tryAndSub.text = getString(R.string.try_free_amp_subscribe)
            showSub()
        }
        binding.monthlyCard.setOnClickListener {
            if (!binding.monthlyCard.isChecked) {
                binding.monthlyCard.isChecked = true
            }
            if (binding.annualCard.isChecked) {
                binding.annualCard.isChecked = false
            }
            binding.tryAndSub.text = getString(R.string.subscribe)
            showSub()
        }
    }

    private fun setSubClickListener() {
        binding.startFreeTrial.setOnClickListener {
            showSub()
        }
    }

    /**
     * The first package of the chosen type in the current offering is bought; if there is no
     * current offering or no matching package, nothing happens and the user sees nothing.
     */
    private fun showSub() {
        if (binding.annualCard.isChecked) {
            Purchases.sharedInstance.getOfferingsWith { offerings ->
                offerings.current?.availablePackages?.firstOrNull { it.packageType == PackageType.ANNUAL }
                    ?.let { makePurchase(it) }
            }
        } else {
            Purchases.sharedInstance.getOfferingsWith { offerings ->
                offerings.current?.availablePackages?.firstOrNull { it.packageType == PackageType.MONTHLY }
                    ?.let { makePurchase(it) }
            }
        }
    }

    /**
     * Only MONTHLY and ANNUAL packages change the screen.
     */
    private fun setSubPrice() {
        Purchases.sharedInstance.getOfferingsWith {
            it.current?.availablePackages?.forEach { p ->
                when (p.packageType) {
                    PackageType.MONTHLY -> {
                        binding.monthlyValue.text = getString(R.string.monthly_price_format, p.product.price)

                    }
                    PackageType.ANNUAL -> {
                        // Trial period is an ISO 8601 duration
                        when(p.product.freeTrialPeriod){
                            "P1W" -> {
                                binding.trialDays.visible()
                                binding.trialDays.text = getString(R.string.first_days_free, 7)
                            }
                            "P2W" ->{
                                binding.trialDays.visible()
                                binding.trialDays.text = getString(R.string.first_days_free, 14)
                            }
                        }
                        binding.annualValue.text = getString(R.string.annual_price_format, p.product.price)
                    }
                    else -> { }
                }
            }
        }
    }



    /**
     * Only wires the skip and no-thanks buttons; both log the same event and finish onboarding
     * without setting "up_sell_purchase".
     */
    private fun popBackStack() {
        binding.skip.setOnClickListener {
            (activity as MainActivity).mixpanel.track(
                "OnBoard Ended"
            )
            finishOnBoarding()
        }
        binding.noThanks.setOnClickListener {
            (activity as MainActivity).mixpanel.track(
                "OnBoard Ended"
            )
            finishOnBoarding()

        }

    }

    private fun makePurchase(packageToPurchase: Package) {
        // Throws if the fragment is no longer attached; the purchase flow needs the hosting
        // activity.
        val currentActivity = requireActivity()
        Purchases.sharedInstance.purchasePackageWith(currentActivity,
            packageToPurchase,
            onError = { error, userCancelled ->
                // Show the error unless the user cancelled the purchase themselves
                if (!userCancelled){
                    showError(error)
                }

            }) { _, purchaserInfo ->
            (activity as MainActivity).mixpanel.track(
                "UpSellScreen Purchase",
                purchaserInfo.jsonObject
            )
            // Set before finishOnBoarding pops, so the flag lands on the entry that becomes
            // visible next.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "up_sell_purchase", true
            )

            finishOnBoarding()

            Log.d("offerings", ": $purchaserInfo")
        }
    }

    private fun showError(s: PurchasesError) {
        Log.d("showError", ": ${s.message}")
        Toast.makeText(requireContext(), s.message, Toast.LENGTH_SHORT).show()
    }



     private fun restorePurchases() {
        // The progress bar is hidden again on both the error and the success path.
        binding.restorePurchaseBar.visible()
        Purchases.sharedInstance.restorePurchasesWith(onError = { purchaserError ->
            Log.d("restorePurchases", ": $purchaserError")
            binding.restorePurchaseBar.gone()

        }) { purchaserInfo ->
            Log.d("restorePurchases", ": $purchaserInfo")
            (activity as MainActivity).mixpanel.track(
                "UpSellScreen Restore",
                purchaserInfo.jsonObject
            )
            binding.restorePurchaseBar.gone()
            // A restore counts only when at least one entitlement is active; a successful call
            // with none just shows a toast and keeps the user here.
            if (!purchaserInfo.entitlements.active.isEmpty()) {
                toast("Welcome back.")
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "up_sell_purchase", true
                )
                finishOnBoarding()
            } else {
                toast("You don't have any active subscriptions.")
            }
        }
    }
/**
 * Called from skip, purchase success and restore success, so every exit from this screen goes
 * through the same flag and navigation steps.
 */
private fun finishOnBoarding(){
    val sharedPref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    sharedPref.apply {
        val editor = sharedPref.edit()
        editor.putBoolean("COMPLETED_ONBOARDING_PREF_NAME", true)
        // apply() commits to memory at once and writes to disk in the background, so the flag is
        // visible to later reads even before it is saved.
        editor.apply()

    }
    // Must run before popBackStack, because after the pop previousBackStackEntry refers to a
    // different entry.
    findNavController().previousBackStackEntry?.savedStateHandle?.set(
        "first_run", true
    )
    findNavController().popBackStack()

}


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
