package com.jallavel.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallavel.databinding.CommonDietItemBinding
import com.jallavel.ui.NoFilterArrayAdapter
import com.jallavel.ui.home.HomeFragment

/**
 * The diet plan dropdown: each row shows a plan's name and its carb/protein/fat percentages. The
 * list is never filtered by the text shown.
 */
class CommonDietAdapter(
    context: Context,
    resource: Int,
    private val items: ArrayList<HomeFragment.CommonDietModal>
) : NoFilterArrayAdapter<HomeFragment.CommonDietModal>(context, resource, items) {

    /**
     * Rows come straight from the given list by position; an index past its end throws.
     */
    override fun getItem(position: Int): HomeFragment.CommonDietModal = items[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is rebound instead of inflated again, so it must come from the same row
        // layout.
        val binding = convertView?.let { CommonDietItemBinding.bind(it) }
            ?: CommonDietItemBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.textDietName.text = items[position].title
        binding.textDietPercentage.text = items[position].dietPercentage
        return binding.root
    }
}
