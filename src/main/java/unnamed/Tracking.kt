package unnamed

/**
 * Holds the app's one event tracker.
 */
object Tracking {
    @JvmField
    val tracker = Tracker2()

    @JvmStatic
    fun getTracker(): Tracker2 = tracker

    /** The tracker under the name some Kotlin callers read it by. */
    val instance: Tracker2
        get() = tracker
}
