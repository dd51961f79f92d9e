// Stand-in for AAChartCore (com.github.aachartmodel), which the registries don't serve: the chart
// view, with the one call the project makes. It draws the options plainly as a column chart on the
// canvas (the library draws with a web view): one group per category, one bar per series.
package com.github.aachartmodel.aainfographics.aachartcreator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class AAChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var options: AAOptions? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = resources.displayMetrics.density

    fun aa_drawChartWithChartOptions(aaOptions: AAOptions) {
        options = aaOptions
        invalidate()
    }

    /**
     * This view never draws yAxisTitle or grid lines. It ignores yAxisMin and always starts the
     * axis at zero, and it draws columns whatever chartType says. Only the zero and maximum labels
     * appear on the y axis, with no tooltips or animation. The library renders all of these
     * settings through its Highcharts-based web view.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val model = options?.model
        canvas.drawColor(parseColor(model?.backgroundColor, Color.WHITE))
        val left = 36 * density
        val top = (if (model?.legendEnabled == true) 24 else 8) * density
        val right = width - 8 * density
        val bottom = height - 20 * density
        if (right <= left || bottom <= top) return

        paint.color = Color.GRAY
        paint.strokeWidth = density
        canvas.drawLine(left, bottom, right, bottom, paint)
        if ((model?.yAxisLineWidth?.toFloat() ?: 1f) > 0f) canvas.drawLine(left, top, left, bottom, paint)
        paint.textSize = 10 * density
        if (model == null || model.series.isEmpty()) return

        val values = model.series.map { s -> s.data.map { (it as? Number)?.toDouble() ?: 0.0 } }
        val max = values.flatten().maxOrNull()?.takeIf { it > 0 } ?: 1.0
        val groups = maxOf(model.categories.size, values.maxOf { it.size }, 1)
        val groupWidth = (right - left) / groups
        val barWidth = groupWidth * 0.8f / model.series.size

        paint.textAlign = Paint.Align.RIGHT
        canvas.drawText(format(max, model.yAxisAllowDecimals), left - 4 * density, top + paint.textSize, paint)
        canvas.drawText("0", left - 4 * density, bottom, paint)

        paint.textAlign = Paint.Align.CENTER
        for (g in 0 until groups) {
            val groupLeft = left + g * groupWidth + groupWidth * 0.1f
            model.series.forEachIndexed { s, series ->
                val v = values[s].getOrNull(g) ?: return@forEachIndexed
                val x = groupLeft + s * barWidth
                val y = bottom - ((v / max) * (bottom - top)).toFloat()
                paint.color = parseColor(series.color, Color.BLUE)
                canvas.drawRect(x, y, x + maxOf(barWidth - density, density), bottom, paint)
                if (model.dataLabelsEnabled && v != 0.0) {
                    paint.color = Color.DKGRAY
                    canvas.drawText(format(v, true), x + barWidth / 2, y - 2 * density, paint)
                }
            }
            val label = model.categories.getOrNull(g)
            if (model.xAxisLabelsEnabled && label != null) {
                paint.color = Color.DKGRAY
                canvas.drawText(label, left + g * groupWidth + groupWidth / 2, bottom + 14 * density, paint)
            }
        }

        if (model.legendEnabled) {
            paint.textAlign = Paint.Align.LEFT
            var x = left
            for (series in model.series) {
                paint.color = parseColor(series.color, Color.BLUE)
                val text = series.name ?: continue
                canvas.drawText(text, x, 14 * density, paint)
                x += paint.measureText(text) + 12 * density
            }
        }
    }

    private fun format(value: Double, decimals: Boolean) =
        if (decimals) String.format("%.2f", value) else String.format("%.0f", value)

    private fun parseColor(value: Any?, fallback: Int): Int =
        (value as? String)?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: fallback
}
