package unnamed

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.LineBackgroundSpan
import android.text.style.URLSpan
import android.view.View
import com.hihonor.search.feature.setting.utils.LinkTextView

/**
 * One link of the settings LinkTextView ([target] is a URLSpan or a View.OnClickListener): a press
 * puts the click-effect background behind the link's text, the release or the click takes it
 * away. Used by LinkTextView, as the search LinkTextView's SpanClickListener does.
 */
class LinkClickSpan(
    private val target: Any,
    private val text: SpannableStringBuilder,
    private val start: Int,
    private val end: Int,
    private val textView: LinkTextView,
) : TouchableSpan() {

    override fun onPressed(widget: View) {
        val layout = textView.layout ?: return
        val effect = LinkTextView.createClickEffectSpan(
            textView, start, end, layout.getLineForOffset(start), layout.getLineForOffset(end)
        )
        text.setSpan(effect, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = text
    }

    override fun onReleased(widget: View) {
        for (span in text.getSpans(0, text.length, LineBackgroundSpan::class.java)) {
            text.removeSpan(span)
        }
        textView.text = text
    }

    override fun onClick(widget: View) {
        if (target is URLSpan) {
            target.onClick(widget)
        } else {
            (target as View.OnClickListener).onClick(widget)
        }
        onReleased(widget)
    }

    /** Keeps the link text regular weight and without underline. */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isFakeBoldText = false
        ds.isUnderlineText = false
    }
}
