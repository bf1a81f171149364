package unnamed

import java.util.concurrent.ConcurrentHashMap

/** Measured sizes of the answer's images, kept across binds; a new search or reset of the AI result page clears it (AisoResultViewModel). */
object ImageSizeCache {
    @JvmField
    val items = ConcurrentHashMap<Any, Any?>()
}
