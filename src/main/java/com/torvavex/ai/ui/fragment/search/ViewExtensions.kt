package com.torvavex.ai.ui.fragment.search

import android.view.View

fun View.visible(condition: () -> Boolean): View {
    // A view already visible stays shown; the condition is not evaluated then.
    visibility = if (visibility == View.VISIBLE || condition()) View.VISIBLE else View.GONE
    return this
}

fun View.hide(condition: () -> Boolean): View {
    // Only a visible view is hidden; the condition is not evaluated otherwise.
    if (visibility == View.VISIBLE && condition()) {
        visibility = View.GONE
    }
    return this
}
