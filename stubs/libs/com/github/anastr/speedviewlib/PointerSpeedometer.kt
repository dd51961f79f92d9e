// Stand-in for speedviewlib (com.github.anastr), which the registries don't serve: the pointer
// speedometer with the one call the project makes, speedTo. It draws the speed plainly as an arc
// (0 to 100, full beyond) and the number in the middle, without animation.
package com.github.anastr.speedviewlib

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

open class PointerSpeedometer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var speed = 0f
    private val maxSpeed = 100f
    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val oval = RectF()

    /** Moves the gauge to [speed]. */
    fun speedTo(speed: Float) {
        // The value is set at once. The library's speedTo also takes a move duration and animates
        // the needle to the new speed.
        this.speed = if (speed.isNaN() || speed < 0f) 0f else speed
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = 10 * density
        val size = minOf(width, height) - stroke
        if (size <= 0) return
        val cx = width / 2f
        val cy = height / 2f
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2)

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = stroke
        paint.strokeCap = Paint.Cap.ROUND
        paint.color = Color.rgb(224, 224, 224)
        canvas.drawArc(oval, 135f, 270f, false, paint)
        paint.color = Color.rgb(21, 101, 192)
        canvas.drawArc(oval, 135f, 270f * minOf(speed / maxSpeed, 1f), false, paint)

        paint.style = Paint.Style.FILL
        paint.color = Color.rgb(33, 33, 33)
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = size / 5f
        canvas.drawText(String.format("%.1f", speed), cx, cy + paint.textSize / 3, paint)
    }
}
