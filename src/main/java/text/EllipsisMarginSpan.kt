package text

import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.media.session.EllipsisPadding
import android.text.Layout
import android.text.style.LeadingMarginSpan

/**
 * Ellipsis aware leading margin span.
 *
 * LeadingMarginSpans are instances that move the rendering position of texts. This
 * implementation supports moving rendering position if ellipsis is needed.
 */
internal class EllipsisMarginSpan : LeadingMarginSpan {
    /**
     * Reserves no margin width; this span only shifts where the line is drawn.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }

    override fun drawLeadingMargin(
        canvas: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // Without layout or paint the paddings cannot be measured, so nothing is shifted.
        if (layout == null || p == null) {
            return
        }

        val lineForOffset = layout.getLineForOffset(start)

        // Only the last line is checked and shifted; all other lines draw in place.
        if (lineForOffset == layout.lineCount - 1) {
            val ellipsisCount = layout.getEllipsisCount(lineForOffset)

            if (ellipsisCount > 0) {
                // The number of ellipsis > 0 means layout has ellipsis appended;
                // shift the last line by the paddings left around the ellipsized text.
                val leftPadding = EllipsisPadding.ellipsizedLeftPadding(layout, lineForOffset, p)
                val padding = EllipsisPadding.ellipsizedRightPadding(layout, lineForOffset, p) + leftPadding

                // Skips the translate when the combined padding is zero.
                if (padding != 0f) {
                    canvas!!.translate(padding, 0f)
                }
            }
        }
    }
}
