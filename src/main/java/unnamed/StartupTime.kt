package unnamed

/**
 * When the process started (elapsedRealtime, set in HnSearchApplication.attachBaseContext).
 */
object StartupTime {
    @JvmField
    var startTime: Long = 0L
}
