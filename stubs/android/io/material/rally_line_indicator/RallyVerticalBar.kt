/*
 * A small working replacement for the Rally vertical bar, which the registry does not serve. The app only sets its
 * background colour, so it is a plain View usable from XML.
 */
package io.material.rally_line_indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View

class RallyVerticalBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
