package unnamed

import android.widget.TextView

/**
 * Ends a pill span's pressed look: posted by PillTextSpan.handleTouch (kind 0, after the click) and
 * by SpanClickMovementMethod on a touch down (kind 1, after the long-press timeout); both clear the
 * pressed flag and redraw the widget's link colours.
 */
class PressResetRunnable(
    private val span: PillTextSpan,
    private val widget: TextView,
    private val kind: Int,
) : Runnable {
    override fun run() {
        span.pressed = false
        PillTextSpan.flushLinkColor(widget)
    }
}
