/*
 * Reserves empty space inside text without drawing anything. getSize records the paint's font
 * metrics, sets width and height, copies the metrics into the line's metrics, and returns the
 * width as the horizontal advance. Reading width or height throws IllegalStateException until
 * getSize has run at least once.
 */
package text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * A [ReplacementSpan] that draws nothing and only reserves space within the text.
 */
internal class PlaceholderSpan(): ReplacementSpan() {
    /**
     * Holds the metrics from the latest getSize call; as a lateinit property, reading it before
     * then throws.
     */
    lateinit var fontMetrics: Paint.FontMetricsInt

    var height: Int = 0
        get() {
            check(laidOut) { "PlaceholderSpan is not laid out yet." }
            return field
        }
        private set

    var width: Int = 0
        get() {
            check(laidOut) { "PlaceholderSpan is not laid out yet." }
            return field
        }
        private set

    // Set once getSize has run; width and height may only be read afterwards.
    private var laidOut: Boolean = false

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        laidOut = true

        val textSize = paint.textSize
        fontMetrics = paint.fontMetricsInt

        // Throws IllegalArgumentException when descent is not below ascent, before any size or
        // line metric is written.
        require(fontMetrics.descent > fontMetrics.ascent) { "Invalid fontMetrics: line height can not be negative." }

        width = ceil(0f).toInt()
        height = ceil(0f).toInt()

        fontMetricsInt?.apply {
            ascent = this@PlaceholderSpan.fontMetrics.ascent
            descent = this@PlaceholderSpan.fontMetrics.descent
            leading = this@PlaceholderSpan.fontMetrics.leading

            // Negated because ascent is negative above the baseline; with height 0 and ascent -12,
            // 0 < -12 is false, so ascent stays -12.
            val imgTopPosition = -height

            // Raise the ascent so the line is at least as tall as the placeholder.
            if (imgTopPosition < ascent) {
                ascent = imgTopPosition
            }

            // Top and bottom widen to cover the possibly raised ascent and the descent.
            top = min(this@PlaceholderSpan.fontMetrics.top.toInt(), ascent)
            bottom = max(this@PlaceholderSpan.fontMetrics.bottom.toInt(), descent)
        }

        return width
    }
}
