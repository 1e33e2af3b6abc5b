package com.jallavel.adapter

import android.content.Context
import com.jallavel.R
import com.jallavel.ui.NoFilterArrayAdapter

/**
 * The meals-per-day dropdown: one label per row, in the diet row layout's name field, never
 * filtered by the text shown.
 */
class SpinnerAdapter(context: Context, resource: Int, items: List<String>) :
    NoFilterArrayAdapter<String>(context, resource, items, R.id.text_diet_name)
