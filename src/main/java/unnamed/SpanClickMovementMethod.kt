/*
 * Routes touches on a TextView to its spans, after turning the touch point into one character
 * offset in the text layout. A down press selects the first selectable text or label span there,
 * or presses a pill span. A release goes first to a cell inside a block span, then to pill spans,
 * then to the first ClickableSpan. Anything left over, and every other method, falls through to
 * the delegate.
 */
package unnamed

import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.method.MovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView

class SpanClickMovementMethod : MovementMethod {

    /**
     * Left null, so each forwarding method takes its fallback: canSelectArbitrarily returns true,
     * the other boolean methods return false and the void ones do nothing.
     */
    private val delegate: MovementMethod? = null

    /**
     * Checked in this order on a down press; the first type with a span at the offset wins.
     */
    private val spanTypes = arrayOf(SelectableTextSpan::class.java, SelectableLabelSpan::class.java)

    override fun canSelectArbitrarily(): Boolean = delegate?.canSelectArbitrarily() ?: true

    override fun initialize(widget: TextView, text: Spannable) {
        delegate?.initialize(widget, text)
    }

    override fun onGenericMotionEvent(widget: TextView, text: Spannable, event: MotionEvent): Boolean {
        return delegate?.onGenericMotionEvent(widget, text, event) ?: false
    }

    override fun onKeyDown(widget: TextView, text: Spannable, keyCode: Int, event: KeyEvent): Boolean {
        return delegate?.onKeyDown(widget, text, keyCode, event) ?: false
    }

    override fun onKeyOther(view: TextView, text: Spannable, event: KeyEvent): Boolean {
        return delegate?.onKeyOther(view, text, event) ?: false
    }

    override fun onKeyUp(widget: TextView, text: Spannable, keyCode: Int, event: KeyEvent): Boolean {
        return delegate?.onKeyUp(widget, text, keyCode, event) ?: false
    }

    override fun onTakeFocus(widget: TextView, text: Spannable, direction: Int) {
        delegate?.onTakeFocus(widget, text, direction)
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()

        val localX = x - widget.totalPaddingLeft
        val localY = y - widget.totalPaddingTop

        // View coordinates become layout coordinates by removing the total padding and adding the
        // scroll: touch x 120, left padding 20 and scrollX 30 give 130.
        val scrollX = widget.scrollX + localX
        val scrollY = widget.scrollY + localY

        val layout = widget.layout
        val line = layout.getLineForVertical(scrollY)
        // The character offset nearest the touch on that line; every span lookup below uses it.
        val offset = layout.getOffsetForHorizontal(line, scrollX.toFloat())
        val touchX = scrollX.toFloat()
        val touchY: Float = scrollY.toFloat()

        if (event.action == MotionEvent.ACTION_DOWN) {
            HashUtils.attachCallbackTo(
                "down on textview",
                (widget.parent as? ViewGroup)?.context,
            )

            // The first selectable span at the offset has its whole range selected; return true
            // leaves onTouchEvent from inside the inline forEach, so no pill span is pressed.
            spanTypes.forEach { spanType ->
                val spans = buffer.getSpans(offset, offset, spanType)
                if (spans.isNotEmpty()) {
                    val span: Any = spans[0]
                    val start = buffer.getSpanStart(span)
                    val end = buffer.getSpanEnd(span)
                    Selection.setSelection(buffer, start, end)

                    return true
                }
            }

            // Pill spans are tried in order; the first whose touch box holds the point consumes
            // the down press.
            buffer.getSpans(offset, offset, PillTextSpan::class.java).forEach {
                if (handleTouchDown(it, widget, touchX, touchY)) {
                    return true
                }
            }
        }

        if (event.action == MotionEvent.ACTION_UP) {
            // 处理可能存在的块级ClickableSpan的点击事件分发
            val blockLinkSpans: Array<BlockSpan> = buffer.getSpans(offset, offset, BlockSpan::class.java)
            if (blockLinkSpans.isNotEmpty()) {
                val blockSpan = blockLinkSpans[0]
                val rows = blockSpan.layouts
                val size = rows.size
                // Column index is x divided by the column width: width 200 and x 450 give index 2;
                // an index at or past the layout count gives null.
                val columnIndex = scrollX / blockSpan.columnWidth(size)
                val column = if (columnIndex >= size) {
                    null
                } else {
                    rows.getOrNull(columnIndex)
                }
                if (column != null) {
                    // Y inside this line, less the top padding, picks the row in the column's
                    // layout.
                    val lineOffsetY = scrollY - layout.getLineTop(line)
                    val padding = blockSpan.padding
                    val row = column.getLineForVertical(lineOffsetY - padding.top)

                    // X within the column is the remainder: 450 % 200 gives 50.
                    val columnX = (scrollX % blockSpan.columnWidth(blockSpan.layouts.size)).toFloat()
                    val rowColumnSpanOffset = column.getOffsetForHorizontal(row, columnX)

                    (column.text as Spanned).getSpans(rowColumnSpanOffset, rowColumnSpanOffset, PillTextSpan::class.java)
                        .forEach { span ->
                            if (span.handleTouch(widget, columnX - padding.left, null)) {
                                return true
                            }
                        }
                    val columnClickableSpans = (column.text as Spanned).getSpans(rowColumnSpanOffset, rowColumnSpanOffset, ClickableSpan::class.java)
                    if (columnClickableSpans.isNotEmpty()) {
                        columnClickableSpans[0].onClick(widget)

                        return true
                    }
                }
            }

            // any stops at the first pill span that handles the release; later ones are not tried.
            val handled = buffer
                .getSpans(offset, offset, PillTextSpan::class.java)
                .any { span -> span.handleTouch(widget, touchX, touchY) }

            if (handled) {
                return handled
            }

            val clickableSpans = buffer.getSpans(offset, offset, ClickableSpan::class.java)
            if (clickableSpans.isNotEmpty()) {
                clickableSpans[0].onClick(widget)

                return true
            }
        }

        // Moves, cancels and unhandled presses end here and, with the delegate null, return false.
        return delegate?.onTouchEvent(widget, buffer, event) ?: false
    }

    override fun onTrackballEvent(widget: TextView, text: Spannable, event: MotionEvent): Boolean {
        return delegate?.onTrackballEvent(widget, text, event) ?: false
    }

    /**
     * Presses the span only if its text provider returns text and the point lies inside the
     * inclusive touch box; a null y is replaced by touchTop, which passes the vertical check
     * whenever touchTop is at most touchBottom.
     */
    private fun handleTouchDown(span: PillTextSpan, widget: TextView, x: Float, y: Float?): Boolean {
        val touchX = x
        val touchY = y ?: span.touchTop

        // 先记录按下状态
        val currentText = span.textProvider?.invoke(span.position, span.tagId)
        if (currentText != null && touchX in (span.touchLeft..span.touchRight) &&
            touchY in (span.touchTop..span.touchBottom)
        ) {
            span.pressed = true
            PillTextSpan.flushLinkColor(widget)
            // Posted on the widget, so the reset runs on the UI thread once LONG_PRESS_TIMEOUT has
            // passed.
            widget.postDelayed(
                PressResetRunnable(span, widget, 1),
                PillTextSpan.LONG_PRESS_TIMEOUT,
            )
            return true
        }
        return false
    }
}
