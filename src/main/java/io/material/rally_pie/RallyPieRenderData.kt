package io.material.rally_pie

/**
 * The data that's used to render one section of the pie chart.
 *
 * - [name] is the name of this section.
 * - [startAngle] is the angle from which this section of the pie chart should begin.
 * - [sweepAngle] is the angle through which this section should be drawn.
 * - [color] is the color that this section should be filled with.
 */
data class RallyPieRenderData(
    val name: String,
    val startAngle: Float,
    val sweepAngle: Float,
    val color: Int
)
