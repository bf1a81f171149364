/*
 * A clickable span that passes clicks on to a wrapped listener, then removes every
 * LineBackgroundSpan from the shared builder and sets the text again to drop the press highlight;
 * cancelHighlight clears it without a click.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.LineBackgroundSpan
import android.text.style.URLSpan
import android.view.View
import com.hihonor.search.utils.LinkTextView
import com.hihonor.search.utils.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation

class SpanClickListener(
    private val listener: Any?,
    @JvmField val text: SpannableStringBuilder,
    @JvmField val start: Int,
    @JvmField val end: Int,
    @JvmField val textView: LinkTextView
) : ClickableSpan() {

    fun cancelHighlight(widget: View) {
        val spans = text.getSpans(0, text.length, LineBackgroundSpan::class.java)
        LogUtils.i("LinkTextView", "cancelClk $start $end, ${spans.size}, ${text.toString().hashCode()}")
        for (span in spans) { text.removeSpan(span) }
        textView.setText(text)
    }

    override fun onClick(widget: View) {
        NBSActionInstrumentation.onClickEventEnter(widget)
        // Any listener that is not a URLSpan must be a View.OnClickListener, or the cast throws,
        // including when it is null.
        if (listener is URLSpan) {
            listener.onClick(widget)
        } else {
            (listener as View.OnClickListener).onClick(widget)
        }
        val spans = text.getSpans(0, text.length, LineBackgroundSpan::class.java)
        LogUtils.i("LinkTextView", "upClk $start $end, ${spans.size}, ${text.toString().hashCode()}")
        for (span in spans) { text.removeSpan(span) }
        // The same builder is set again after removal so the view shows the text without the
        // background spans.
        textView.setText(text)
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * super applies the link colour and underline; underline and fake bold are then turned off, so
     * the span keeps only the colour.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isFakeBoldText = false
        ds.isUnderlineText = false
    }
}
