package unnamed

/**
 * The layouts pre-inflated for the home page (AsyncLayoutLoader): HomeActivity drops them when it
 * is destroyed, so no pre-inflated view outlives the page it was made for: every loader leaves the
 * shared cache, and the next page inflates afresh.
 */
object PreloadManager {
    @JvmStatic
    fun clear() {
        val cache = AsyncLayoutLoader.viewCache
        synchronized(cache) {
            for (i in 0 until cache.size()) {
                cache.values[i] = IntObjectMap.DELETED
            }
            cache.garbage = true
        }
    }
}
