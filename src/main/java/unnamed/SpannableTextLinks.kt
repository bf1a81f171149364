package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.util.Pair

/**
 * Shows text with links: each pair gives a word of the text (first) and what a tap on it starts
 * (second, a function called on the tap with the word, as the recommended-ad dialog's link actions
 * take it; none leaves the word a plain link). A word the text does not hold gets no link.
 */
fun TextView.setSpannableText(text: String, vararg links: Pair<*, *>) {
    val spannable = SpannableString(text)
    for (link in links) {
        val word = link.first as? String ?: continue
        val start = text.indexOf(word)
        if (word.isEmpty() || start < 0) continue
        @Suppress("UNCHECKED_CAST")
        val callback = link.second as? (String) -> Any?
        spannable.setSpan(
            ClickableLinkSpan(context) { _: Any? -> callback?.invoke(word) },
            start,
            start + word.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
    this.text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}
