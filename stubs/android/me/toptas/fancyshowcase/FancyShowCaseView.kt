/*
 * A small working replacement for the FancyShowCaseView library, which the registry does not serve. It keeps only
 * the builder calls the app makes (DiaryFragment): show() lays a dimmed overlay with the title over the activity's
 * content, and a tap removes it and calls DismissListener.onDismiss. The focused view is accepted but not
 * highlighted.
 */
package me.toptas.fancyshowcase

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import me.toptas.fancyshowcase.listener.DismissListener

class FancyShowCaseView private constructor(
    private val activity: Activity,
    private val title: String?,
    private val dismissListener: DismissListener?
) {

    class Builder(private val activity: Activity) {
        private var title: String? = null
        private var dismissListener: DismissListener? = null

        @Suppress("UNUSED_PARAMETER")
        fun focusOn(view: View) = this

        fun title(title: String) = apply { this.title = title }

        fun dismissListener(listener: DismissListener) = apply { dismissListener = listener }

        fun build() = FancyShowCaseView(activity, title, dismissListener)
    }

    fun show() {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val overlay = FrameLayout(activity)
        overlay.setBackgroundColor(0xB3000000.toInt())
        overlay.addView(
            TextView(activity).apply {
                text = title
                setTextColor(Color.WHITE)
                textSize = 20f
                gravity = Gravity.CENTER
            },
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
        overlay.setOnClickListener {
            content.removeView(overlay)
            dismissListener?.onDismiss(ID)
        }
        content.addView(
            overlay,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    private companion object {
        /** The app sets no id; the listener gets this one. */
        const val ID = ""
    }
}
