package unnamed

/**
 * The AI result view model's lazily built markdown state (written from AisoResultViewModel's
 * fields): kinds 24 and 25 are the answer's and the history's footnote tables, kind 26 the
 * placeholder pattern ("[[n]]") that PlaceholderParser turns into the floor's meta images.
 */
object MapBuilder {
    @JvmStatic
    fun lazyProvider(kind: Int): Lazy<Any?> = lazy {
        when (kind) {
            24, 25 -> MarkdownTablePlugin()
            26 -> PlaceholderParser.DEFAULT_PATTERN
            else -> null
        }
    }
}
