/*
 * Shows details of a barcode-scanned food, passed as a serialized EdamamBarcodeResponse under the
 * "edamamFood" argument. The binding lives from onCreateView until onDestroyView nulls it.
 * onViewCreated first builds an empty serving list. When a food is present, it stops the shimmer
 * and fills in the name and serving labels from the first hint only. Without the argument, the
 * shimmer keeps running.
 */
package com.jallavel.ui.edamamdetailfood

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import com.jallavel.R
import com.jallavel.databinding.FragmentEdamamFoodDetailBinding
import com.jallavel.db.model.edamam.EdamamBarcodeResponse

class EdamamFoodDetailFragment : Fragment(R.layout.fragment_edamam_food_detail) {

    private var _binding: FragmentEdamamFoodDetailBinding? = null
    private val binding get() = _binding!!

    private var edamamFood: EdamamBarcodeResponse? = null
    /**
     * This is lateinit and is set in setUpServingSpinner, which must run before labels are added.
     */
    private lateinit var servingAdapter: ArrayAdapter<String>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEdamamFoodDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        edamamFood = arguments?.getSerializable("edamamFood") as EdamamBarcodeResponse?
        setUpServingSpinner()

        edamamFood?.let {
            binding.shimmerViewContainer.stopShimmer()
            binding.shimmerViewContainer.hideShimmer()

            binding.foodNameTextView.text = it.hints[0].food.label
            // Each measure adds its label, so repeated labels appear more than once.
            servingAdapter.addAll(it.hints[0].measures.map { measure -> measure.label })
        }
    }

    private fun setUpServingSpinner() {
        servingAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, ArrayList())
        binding.servingSizeSpinner.setAdapter(servingAdapter)

        binding.servingSizeSpinner.setOnItemClickListener { _, _, _, _ ->
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
