package unnamed

import io.noties.markwon.Markwon

/** Markdown helpers for the AI answers (used by LocalAiProcessor.updateAnswer, its caller). */
object MarkdownUtils {
    /**
     * The answer text as styled text. The third value is the caller's (it passes null); the plain
     * rendering needs none.
     */
    @JvmStatic
    fun render(markwon: Markwon, content: String, extra: Any?): CharSequence = markwon.toMarkdown(content)
}
