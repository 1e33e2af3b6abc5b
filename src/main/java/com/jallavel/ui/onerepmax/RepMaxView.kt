package com.jallavel.ui.onerepmax

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The one-rep-max view named by the rep max layouts; no screen of the app draws into it yet.
 */
class RepMaxView(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
