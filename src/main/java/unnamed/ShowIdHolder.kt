package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the showId created for each card tag by HosGlobal.getShowId, so later calls for the same
 * tag read it back.
 */
object ShowIdHolder {
    val showIdMap: MutableMap<String, String> = ConcurrentHashMap()
}
