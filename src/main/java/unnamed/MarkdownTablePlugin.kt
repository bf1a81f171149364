package unnamed

/**
 * The answer's footnote table (written from its callers): MarkdownDefaults registers it with the
 * answer's Markwon builder as its table plugin, AisoResultViewModel keeps one for the answer and one
 * for the history, and clears both entries tables when the page resets.
 */
class MarkdownTablePlugin : RenderVisitor() {
    class State {
        val entries: MutableMap<String, Any?> = LinkedHashMap()
    }

    val state = State()
}
