package unnamed

/**
 * The lazily made parts of a local AI processor (used by LocalAiProcessor, its caller): kind
 * 16 is the processor's render cache, which reset() empties so nothing of the previous query's
 * answer is reused.
 */
object ProcessorLazies {
    @JvmStatic
    fun create(kind: Int): Lazy<RenderCache> = lazy { RenderCache() }
}

/** Values kept while one answer is rendered, by key. */
class RenderCache {
    val store: MutableMap<Any?, Any?> = LinkedHashMap()
}
