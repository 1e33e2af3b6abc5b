/*
 * Paywall screen where the user picks an annual or monthly subscription and buys it through
 * RevenueCat Purchases. On view creation it logs the screen, preselects the annual card, wires the
 * card and button listeners, and fetches the current offering to fill in prices and any free-trial
 * label. A tap on a card or on the start button fetches offerings again, picks the package whose
 * type matches the checked card and starts the purchase. On success it sets a "purchase" flag in
 * the previous back stack entry's saved state and pops back; errors other than a user cancellation
 * appear as a toast.
 */
package com.jallavel.ui.premium

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.jallavel.MainActivity
import com.jallavel.R
import com.jallavel.databinding.FragmentPremiumBinding
import com.jallavel.utils.AnalyticHelpar
import com.jallavel.utils.visible
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchasePackageWith

class PremiumFragment : Fragment() {

    private var _binding: FragmentPremiumBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        _binding = FragmentPremiumBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticHelpar.logScreen("PremiumFragment")

        (activity as MainActivity).mixpanel.track("PremiumFragment")

        // Annual is the default choice, so showSub buys the annual package unless the monthly card
        // has been chosen.
        binding.annualCard.isChecked = true
        setSubCardClickListener()
        setSubPrice()
        setSubClickListener()

    }

    /**
     * The two cards behave as a radio pair: a click checks that card, unchecks the other, updates
     * the button label and then starts the purchase for that plan at once.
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
     * Only annualCard is read; when it is unchecked, the monthly package is bought. Each call
     * fetches offerings again. If there is no current offering, or no package of the wanted type,
     * nothing happens and no message is shown.
     */
    private fun showSub() {
        if (binding.annualCard.isChecked) {
            Purchases.sharedInstance.getOfferingsWith(
                onSuccess = { offering ->
                    offering.current?.let { currentOffering ->
                        currentOffering.availablePackages.find {
                            it.packageType == PackageType.ANNUAL
                        }?.let { purchasePackage ->
                            makePurchase(purchasePackage)
                        }
                    }
                }
            )
        } else {
            Purchases.sharedInstance.getOfferingsWith(
                onSuccess = { offering ->
                    offering.current?.let { currentOffering ->
                        currentOffering.availablePackages.find {
                            it.packageType == PackageType.MONTHLY

                        }?.let { purchasePackage ->
                            makePurchase(purchasePackage)
                        }
                    }
                }
            )
        }
    }

    /**
     * Walks every package in the current offering; only ANNUAL and MONTHLY packages change the
     * layout, and all other types fall through to the empty branch.
     */
    private fun setSubPrice() {
        Purchases.sharedInstance.getOfferingsWith(
            onSuccess = { offerings ->
                val packages = offerings.current?.availablePackages
                packages?.let {
                    for (pkg in it) {
                        when (pkg.packageType) {
                            PackageType.ANNUAL -> {
                                // freeTrialPeriod is an ISO 8601 duration string: P1W shows 7 days
                                // and P2W shows 14. Any other value, or none, leaves the trial
                                // label as it was.
                                when (pkg.product.freeTrialPeriod) {
                                    "P1W" -> {
                                        binding.trialDays.visible()
                                        binding.trialDays.text =
                                            getString(R.string.first_days_free, 7)
                                    }
                                    "P2W" -> {
                                        binding.trialDays.visible()
                                        binding.trialDays.text =
                                            getString(R.string.first_days_free, 14)
                                    }
                                }
                                // The annual price is written whether or not a trial label was
                                // shown.
                                binding.annualValue.text =
                                    getString(R.string.annual_price_format, pkg.product.price)
                            }
                            PackageType.MONTHLY -> {
                                binding.monthlyValue.text =
                                    getString(R.string.monthly_price_format, pkg.product.price)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Uses requireActivity, so it must run while the fragment is attached to its activity.
     */
    private fun makePurchase(packageToPurchase: Package) {
        Purchases.sharedInstance.purchasePackageWith(requireActivity(),
            packageToPurchase, onError = { error, userCancelled ->
                if (!userCancelled) {
                    showError(error)
                }
            },
            onSuccess = { _, purchaserInfo ->
                (activity as MainActivity).mixpanel.track(
                    "PremiumFragment Purchase",
                    purchaserInfo.jsonObject
                )
                findNavController().previousBackStackEntry?.savedStateHandle?.set("purchase", true)
                findNavController().popBackStack()
                Log.d("offerings",": $purchaserInfo")
            }
        )
    }

    private fun showError(s: PurchasesError) {
        Log.d("showError",": ${s.message}")
        // Shows the store's own error message to the user.
        Toast.makeText(
            requireContext(), s.message, Toast.LENGTH_SHORT
        ).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view can be released while the fragment instance
        // lives on.
        _binding = null
    }


}
