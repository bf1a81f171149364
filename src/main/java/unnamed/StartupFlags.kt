package unnamed

/**
 * Start-up state shared by the application's start-up work. startupCount is the number of
 * earlier starts in this process; the old-preference migration runs only while it is zero.
 */
object StartupFlags {
    @JvmField
    var startupCount: Int = 0
}
