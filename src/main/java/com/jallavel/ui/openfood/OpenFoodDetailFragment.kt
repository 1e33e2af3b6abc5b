/*
 * Displays the product name of a serialized Product passed in through the fragment arguments. The
 * view binding is inflated in onCreateView, filled in onViewCreated and cleared in onDestroyView,
 * so the view may only be touched between those calls.
 */
package com.jallavel.ui.openfood

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jallavel.databinding.FragmentOpenFoodDetailBinding
import com.jallavel.db.model.openFood.Product

class OpenFoodDetailFragment : Fragment() {
    private var _binding: FragmentOpenFoodDetailBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * at those times.
     */
    private val binding
        get() = _binding!!


    private var openFood: Product? = null
    companion object {
        const val OPEN_FOOD = "com.torvavex.ai.open.food"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        setHasOptionsMenu(true)
        _binding = FragmentOpenFoodDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the bundle or the entry is missing, openFood stays null and the name view is left
        // untouched.
        openFood = arguments?.getSerializable(OPEN_FOOD) as Product?
        openFood?.let {
            binding.foodNameTextView.text = it.productName
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
