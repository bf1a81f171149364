package unnamed

/**
 * When the home data was last loaded: set by the cold-launch and reset tasks; a hot launch reloads
 * the dark words only when it is more than ten minutes old.
 */
object SystemUtils {
    @Volatile
    @JvmField
    var lastRefreshTime = 0L
}
