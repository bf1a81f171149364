package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.LineBackgroundSpan
import com.hihonor.search.feature.setting.utils.LinkTextView

/**
 * The pressed link's rounded background in the settings LinkTextView: on the link's first line it
 * starts at the link's first character, on its last line it ends at the link's end, lines between
 * are covered whole.
 */
class ClickEffectBackgroundSpan(
    private val textView: LinkTextView,
    private val color: Int,
    private val start: Int,
    private val lineStart: Int,
    private val lineEnd: Int,
    private val end: Int,
    private val radius: Float,
) : LineBackgroundSpan {

    override fun drawBackground(
        canvas: Canvas, paint: Paint, left: Int, right: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, startOffset: Int, endOffset: Int, lineNumber: Int
    ) {
        val layout = textView.layout ?: return
        if (lineNumber < lineStart || lineNumber > lineEnd) return
        val from = if (lineNumber == lineStart) layout.getPrimaryHorizontal(start) else layout.getLineLeft(lineNumber)
        val to = if (lineNumber == lineEnd) layout.getPrimaryHorizontal(end) else layout.getLineRight(lineNumber)
        val oldColor = paint.color
        paint.color = color
        canvas.drawRoundRect(RectF(minOf(from, to), top.toFloat(), maxOf(from, to), bottom.toFloat()), radius, radius, paint)
        paint.color = oldColor
    }
}
