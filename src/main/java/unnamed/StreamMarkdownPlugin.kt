package unnamed

/**
 * The answer's formula plugin (its callers: FloatStateSetter builds one from the body
 * text size's render settings, MarkdownDefaults registers it with the answer's Markwon builder, and
 * AisoResultViewModel clears its span cache when the page resets). It keeps the formula render
 * settings and the spans already made for formulas of the streaming answer, so a formula is not
 * rendered again for each chunk; the cache starts empty for each new answer.
 */
class StreamMarkdownPlugin(val config: ValueWrapper2) : RenderVisitor() {
    val spanCache: MutableMap<String, Any?> = HashMap()
}
