package unnamed

import java.util.concurrent.ConcurrentHashMap

/** Links resolved for the AI answer, kept across binds; a new search or reset of the AI result page clears it (AisoResultViewModel). */
object LinkCache {
    @JvmField
    val items = ConcurrentHashMap<Any, Any?>()
}
