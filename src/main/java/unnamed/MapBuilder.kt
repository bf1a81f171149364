package unnamed

/**
 * The AI result view model's lazily built markdown state (used by AisoResultViewModel's
 * fields): AppConfigSupplier's kinds 24 and 25 (the answer's and the history's Markwon table
 * plugins) and 26 (the placeholder pattern "[[n]]" that PlaceholderParser turns into the floor's
 * meta images), each built on first read.
 */
object MapBuilder {
    @JvmStatic
    fun lazyProvider(kind: Int): Lazy<Any?> = lazy(AppConfigSupplier(kind))
}
