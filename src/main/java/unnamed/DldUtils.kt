package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * Web file downloads' tracking, used by its one caller (CacheUtils.downloadWebFile): each
 * download link asked for is recorded with the page it came from and whether that page is a
 * search engine's, before the network and free-space checks.
 */
object DldUtils {

    /** A recorded download: the asking page's id and whether it came from a search engine. */
    class DldTrack(val pageId: String, val fromSearchEngine: Boolean)

    private val tracks = ConcurrentHashMap<String, DldTrack>()

    @JvmStatic
    fun addDldTrack(url: String, pageId: String, fromSearchEngine: Boolean) {
        tracks[url] = DldTrack(pageId, fromSearchEngine)
    }
}
