/*
 * Hosts a barcode scanner view and turns each scanned code into a food lookup, then opens the food
 * detail screen or shows a toast. onViewCreated gets the view model, registers the observer, and
 * then adds the scanner, whose callback passes each code to searchBarcodeFood. Results arrive as
 * Event-wrapped Result values on barcodeFoodLiveData.
 */
package com.jallavel.ui.barcodescanner

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import barcodescanner.BarcodeScannerView
import com.jallavel.R
import com.jallavel.databinding.BarcodeScannerFragmentBinding
import com.jallavel.utils.EventObserver
import com.jallavel.utils.Result
import com.jallavel.utils.Utils

class BarcodeScannerFragment : Fragment() {

    private var _binding: BarcodeScannerFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding
        get() = _binding!!
    private lateinit var viewModel: BarcodeScannerViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        _binding = BarcodeScannerFragmentBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(BarcodeScannerViewModel::class.java)
        observeBarcodeFood()
        binding.barcodeViewContainer.addView(BarcodeScannerView(requireContext()).apply {
            onCodeScanned = { viewModel.searchBarcodeFood(it) }
        })
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun observeBarcodeFood() {
        // Scoped to viewLifecycleOwner, so the observer goes away with the view and is registered
        // again in the next onViewCreated.
        viewModel.barcodeFoodLiveData.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is Result.Success -> {
                    // Status 0 is treated as no match; any other status passes the product to the
                    // detail screen under the bundle key below.
                    if (it.data.status == 0L)
                        Utils.toast(this, "Food not found")
                    else
                        findNavController().navigate(
                            R.id.action_barcodeScannerFragment_to_openFoodDetailFragment,
                            bundleOf(
                                "com.torvavex.ai.open.food" to it.data.product
                            )
                        )
                    Log.d("OPen Food", it.data.toString())

                }
                is Result.Error -> {
                    // A failed request shows the same message as a missing product.
                    Utils.toast(this, "Food not found")
                }
                is Result.Loading -> {
                }
                else -> Unit
            }

        })
    }
}
