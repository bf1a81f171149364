package unnamed

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Stand-in for the ad-tracking scheduler behind [AdTrackerHub.scheduler] (used by its caller,
 * ApplicationObserver.resume). Ad-tracking reports go to ad servers, which are not rebuilt (see
 * [GameTracker]): the scheduler keeps a task queue and the token of the task that waits to run, and
 * sends nothing. On resume the app drops the queued background tasks and cancels the pending one.
 */
class AdTaskScheduler {
    @JvmField
    val taskQueue = AdTaskQueue()
}

class AdTaskQueue {
    @JvmField
    val queue = ConcurrentLinkedQueue<Any>()

    @Volatile
    @JvmField
    var pendingToken: PendingTaskToken? = null
}

/** The handle of a scheduled task; a cancelled one is skipped when its time comes. */
class PendingTaskToken {
    @Volatile
    @JvmField
    var cancelled = false
}
