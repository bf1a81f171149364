/*
 * A leading-margin span that leaves sizing and drawing to LabelLeadingMarginSpan, swapping the
 * paint colour for color around the draw when color is set.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout

class NumberMarginSpan(style: NavigatorImpl?, val number: String) :
    LabelLeadingMarginSpan(style, number) {
    val color : Int? = null

    override fun getLeadingMargin(first: Boolean): Int {
        return super.getLeadingMargin(first)
    }

    override fun drawLeadingMargin(
        c: Canvas?,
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
        // The paint's colour is saved first so the Paint passed in, which is also used for later
        // drawing, gets its original colour back.
        val currentColor = p?.color
        color?.let { p?.color = it }
        super.drawLeadingMargin(
            c,
            p,
            x,
            dir,
            top,
            baseline,
            bottom,
            text,
            start,
            end,
            first,
            layout
        )
        // Restored only when a paint was given.
        if (currentColor != null) {
            p!!.color = currentColor
        }
    }

}
