package unnamed

import com.hihonor.search.feature.aiso.data.model.ImageInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * The process-wide cache of the image groups of the current AI answer, by imageListId: the answer
 * text carries only an "(img_collection:id)" marker, and the group is looked up here when it is drawn.
 */
object ImageCacheHolder {
    val imageCache = ConcurrentHashMap<String, ImageInfo>()
}
