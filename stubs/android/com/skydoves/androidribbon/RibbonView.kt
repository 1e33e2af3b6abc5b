/*
 * A small working replacement for the AndroidRibbon library, which the registry does not serve. The app only uses
 * RibbonView as a View (the "Plus" ribbon it shows or hides), so it is a plain TextView usable from XML.
 */
package com.skydoves.androidribbon

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class RibbonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
