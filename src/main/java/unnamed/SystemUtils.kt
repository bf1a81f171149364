package unnamed

/**
 * When the home data was last loaded. A hot launch without the full reload reloads the dark words
 * only when this is more than ten minutes old; while nothing has stamped it, that is always so.
 */
object SystemUtils {
    @Volatile
    @JvmField
    var lastRefreshTime = 0L
}
