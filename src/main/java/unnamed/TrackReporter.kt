package unnamed

/**
 * The results pages' way to the app's event tracker (Tracking.tracker): tab pages report their
 * events through it and read the ids of the current session from it; ad and app tracking
 * events (TrackEvent) go on to AdTrackerHub.
 */
object TrackReporter {
    @JvmStatic
    val tracker: Tracker2
        get() = Tracking.tracker

    @JvmStatic
    fun report(event: TrackEvent) = AdTrackerHub.submit(event)
}
