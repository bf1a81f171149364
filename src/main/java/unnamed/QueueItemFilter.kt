package unnamed

/**
 * The predicate ApplicationObserver.resume hands to [PredicateAdapter] (kind 10) to drop entries of
 * the ad-tracking task queue ([AdTaskScheduler]). Kind 1: the tasks queued while the app was in the
 * background, which is every entry still waiting when the app comes back.
 */
class QueueItemFilter(private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = kind == 1 && item != null
}
