@file:JvmName("ViewUtils2")
@file:JvmMultifileClass

package unnamed

import android.text.SpannableString
import android.text.Spanned
import com.hihonor.search.feature.aiso.view.StreamTextView
import com.hihonor.search.utils.LogUtils

// ViewUtils2's rich-text member, MOVED out of ViewUtils2.kt (render mended to AnswerRenderer.toSpanned) into this part of the same
// ViewUtils2 class: it needs the app's markdown engine (AnswerRenderer and its node tree), which is kept out,
// while the rest of
// ViewUtils2 (isPortrait, isDarkMode, ...) is needed on the start path.

/**
 * With emphasized text, its parsed document is put in front of the input's children so it renders
 * first; on failure the plain concatenation is returned.
 */
fun AnswerRenderer.parseRichText(
    input: String,
    emphasizedText: String?
): Spanned {
    return try {
        if (emphasizedText.isNullOrEmpty()) {
            val document = parse(input)
            toSpanned(document)
        } else {
            val document1 = parse(input)
            val document2 = parse(emphasizedText)
            val bold = VisitableItem()
            bold.addChild(document2)
            bold.unlink()
            bold.setParent(document1)
            val firstChild = document1.firstChild
            if (firstChild != null) {
                firstChild.previousSibling = bold
                bold.nextSibling = firstChild
                document1.firstChild = bold
            } else {
                document1.firstChild = bold
                document1.lastChild = bold
            }
            toSpanned(document1)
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
fun AnswerRenderer.setup(target: StreamTextView, markdown: String) {
    show(target, parseRichText(markdown, null))
}
