package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView

/**
 * Shows text with links: each pair gives a word of the text (first) and what a tap on it starts
 * (second, a function called on the tap; none leaves the word a plain link). A word the text
 * does not hold gets no link.
 */
fun TextView.setSpannableText(text: String, vararg links: Pair2) {
    val spannable = SpannableString(text)
    for (link in links) {
        val word = link.first as? String ?: continue
        val start = text.indexOf(word)
        if (word.isEmpty() || start < 0) continue
        val callback = link.second as? Function0<*>
        spannable.setSpan(
            ClickableLinkSpan(context) { _: Any? -> callback?.invoke() },
            start,
            start + word.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
    this.text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}
