/*
 * A small working replacement for the Rally pie chart, which the registry does not serve. It keeps only what the
 * app calls (HomeFragment): RallyPie, a View usable from XML, draws one ring arc per portion from
 * RallyPieRenderData (in src/main/java); RallyPieData and RallyPiePortion carry the values; RallyPieAnimation
 * sweeps the pie in.
 */
package io.material.rally_pie

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/** One section: [value] in the same unit as the other portions, [colorInt] a resolved colour. */
class RallyPiePortion(val name: String, val value: Float, val colorInt: Int)

/** The portions are drawn as shares of [maxValue], or of their sum when it is null. */
class RallyPieData(val portions: List<RallyPiePortion>, val maxValue: Float? = null)

/** Sweeps [pie] in from the top, clockwise, over the animation's duration. */
class RallyPieAnimation(private val pie: RallyPie) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        pie.progress = interpolatedTime
    }
}

class RallyPie @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val bounds = RectF()
    private var sections: List<RallyPieRenderData> = emptyList()

    /** Share of the full turn drawn so far, 0 to 1; set by [RallyPieAnimation]. */
    internal var progress = 1f
        set(value) {
            field = value
            invalidate()
        }

    fun setPieData(data: RallyPieData, animation: RallyPieAnimation? = null) {
        val total = data.maxValue ?: data.portions.sumOf { it.value.toDouble() }.toFloat()
        var start = START_ANGLE
        sections = if (total > 0f) {
            data.portions.map {
                val sweep = it.value / total * 360f
                RallyPieRenderData(it.name, start, sweep, it.colorInt).also { start += sweep }
            }
        } else {
            emptyList()
        }
        if (animation != null) {
            progress = 0f
            startAnimation(animation)
        } else {
            progress = 1f
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = minOf(width, height) * 0.1f
        val radius = minOf(width, height) / 2f - stroke / 2f
        bounds.set(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius)
        paint.strokeWidth = stroke
        val limit = progress * 360f
        for (section in sections) {
            val sweep = (limit - (section.startAngle - START_ANGLE)).coerceIn(0f, section.sweepAngle)
            if (sweep <= 0f) continue
            paint.color = section.color
            canvas.drawArc(bounds, section.startAngle, sweep, false, paint)
        }
    }

    private companion object {
        /** Twelve o'clock. */
        const val START_ANGLE = -90f
    }
}
