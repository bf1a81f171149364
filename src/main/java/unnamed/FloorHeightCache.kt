package unnamed

import java.util.concurrent.ConcurrentHashMap

/** Measured heights of the AI answer floors, kept across binds; a new search or reset of the AI result page clears it (AisoResultViewModel). */
object FloorHeightCache {
    @JvmField
    val items = ConcurrentHashMap<Any, Any?>()
}
