@file:JvmName("ViewUtils2")
@file:JvmMultifileClass

package unnamed

import android.text.SpannableString
import android.text.Spanned
import com.hihonor.search.feature.aiso.view.StreamTextView
import com.hihonor.search.utils.LogUtils
import io.noties.markwon.Markwon
import org.commonmark.node.BlockQuote

// ViewUtils2's rich-text member, in this part of the same
// ViewUtils2 class: it needs the markdown engine (Markwon, the app's AnswerRenderer), whose callers are kept out,
// while the rest of
// ViewUtils2 (isPortrait, isDarkMode, ...) is needed on the start path.

/**
 * With emphasized text (the think text), its parsed document is put, as a block quote, in front of
 * the input's children so it renders
 * first; on failure the plain concatenation is returned.
 */
fun Markwon.parseRichText(
    input: String,
    emphasizedText: String?
): Spanned {
    return try {
        if (emphasizedText.isNullOrEmpty()) {
            val document = parse(input)
            render(document)
        } else {
            val document1 = parse(input)
            val document2 = parse(emphasizedText)
            val quote = BlockQuote()
            quote.appendChild(document2)
            document1.prependChild(quote)
            render(document1)
        }
    } catch (t: Throwable) {
        LogUtils.e(t)
        if (emphasizedText.isNullOrEmpty()) {
            SpannableString.valueOf(input)
        } else {
            SpannableString.valueOf(emphasizedText + input)
        }
    }
}

/** Renders [markdown] into [target] with this renderer (the mind-map card's outline). */
fun Markwon.setup(target: StreamTextView, markdown: String) {
    setParsedMarkdown(target, parseRichText(markdown, null))
}
