package com.jallavel.ui

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

/**
 * An ArrayAdapter for exposed dropdowns whose filter never narrows the list, so every item stays
 * offered after one has been chosen and shown in the text field. textViewResourceId names the
 * TextView inside the row layout, or 0 when the row is itself a TextView.
 */
open class NoFilterArrayAdapter<T>(
    context: Context,
    resource: Int,
    private val items: List<T>,
    textViewResourceId: Int = 0
) : ArrayAdapter<T>(context, resource, textViewResourceId, items) {

    private val noFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?) =
            FilterResults().apply {
                // Always the whole list, whatever the constraint, so typed or chosen text never
                // hides the other items.
                values = items
                count = items.size
            }

        // Only redraws; the adapter's own list is never replaced.
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) =
            notifyDataSetChanged()
    }

    override fun getFilter(): Filter = noFilter
}
