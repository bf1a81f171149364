package unnamed

import com.hihonor.search.feature.aiso.data.model.RichMedia
import java.util.concurrent.ConcurrentHashMap

/**
 * The process-wide cache of the rich-media blocks of the current AI answer, by id: the answer text
 * carries only a "{bd-rich:id}" marker, and the block is looked up here when it is drawn.
 */
object RichMediaCache {
    val cache = ConcurrentHashMap<String, RichMedia>()
}
