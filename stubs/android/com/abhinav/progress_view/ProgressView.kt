/*
 * A small working replacement for the ProgressView library, which the registry does not serve. It keeps only what
 * the app calls: a View usable from XML whose setData(ProgressData) fills value/total of its width with the given
 * colour resource (the budget cards in DiaryFragment).
 */
package com.abhinav.progress_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * One bar's data. [value] and [total] take any number, as the callers pass both Int and Float; [color] is a colour
 * resource id.
 */
class ProgressData(val name: String, val value: Number, val total: Number, @ColorRes val color: Int)

class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Filled share of the width, 0 to 1. */
    private var fraction = 0f

    fun setData(data: ProgressData) {
        val total = data.total.toFloat()
        fraction = if (total > 0f) (data.value.toFloat() / total).coerceIn(0f, 1f) else 0f
        paint.color = ContextCompat.getColor(context, data.color)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width * fraction, height.toFloat(), paint)
    }
}
