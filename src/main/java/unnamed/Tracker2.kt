package unnamed

import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong

/**
 * The app's event tracker (Tracking.tracker). Each event gets the common parameters and goes,
 * on one background thread, to the analytics channels: after the privacy agreement to channel A
 * (operations) or, for whitelisted events, channel B; before it only to the agreement channel.
 * HnSearchApplication sets the callbacks and calls init().
 */
class Tracker2 {
    /** True once the agreement is signed (see TrackerComponent). */
    @JvmField
    var component: (() -> Boolean)? = null

    /** True when only the agreement channel may report (not signed, not child mode). */
    @JvmField
    var onAction: (() -> Any?)? = null

    /** True when the regular channels may report (signed, not child mode). */
    @JvmField
    var onSecondAction: (() -> Any?)? = null

    /** eventId -> Boolean: whether the user's consent settings let this event be reported. */
    @JvmField
    var delayTask: Any? = null

    /** eventId -> Map of common parameters added to the event. */
    @JvmField
    var extraParamsProvider: ((Any?) -> Any?)? = null

    /** Name of the thread that raised the event being sent, and its sequence number. */
    @JvmField
    @Volatile
    var threadName: String = ""

    @JvmField
    @Volatile
    var seqNo: String = "0"

    /** Web request id of the current search, reported as web_req_id; a new home page search clears it. */
    @JvmField
    @Volatile
    var webReqId: String = ""

    private val seq = AtomicLong()

    /** Set when the app goes to the background: the next event starts the sequence over. */
    @JvmField
    @Volatile
    var clearSeqPending: Boolean = false

    /** The query of the current search ("" on the home page). */
    @JvmField
    @Volatile
    var query: String = ""

    /** Id of the tracking session; each exposure of the home page starts a new one. */
    @JvmField
    @Volatile
    var sessionId: String = ""

    /** Events sent only through channel B, without user and device identifiers. */
    @JvmField
    val whitelistFlow: Lazy<List<String>> = lazy { ArrayList<String>() }

    /** eventId -> event id under which an event with a request id is sent once more. */
    @JvmField
    val requestIdMapFlow: Lazy<HashMap<String, String>> = lazy { HashMap<String, String>() }

    /** Events of the AI search, sent as category 1. */
    @JvmField
    val aiEventIdsFlow: Lazy<ArrayList<String>> = lazy { ArrayList<String>() }

    @JvmField
    val trackedEvents: Lazy<ArrayList<String>> = aiEventIdsFlow

    @JvmField
    val trackerA: Tracker = TrackerConfig(0)

    @JvmField
    val trackerB: Tracker = TrackerConfig(1)

    @JvmField
    val agreeTracker: Tracker = AgreeTrackerConfig()

    private val executor: ExecutorService = Executors.newSingleThreadExecutor { r -> Thread(r, "Tracker") }

    @Volatile
    private var initialized = false

    /** Starts the analytics channels against the collect URL. */
    fun init() {
        if (initialized) return
        initialized = true
        val url = AppContextHolder2.getAppContext().getString(R.string.collect_url)
        AppCoroutineScope.launchSafely(Dispatchers.IO) {
            trackerA.init(url)
            trackerB.init(url)
            agreeTracker.init(url)
        }
    }

    /** Sends what the channels have collected (called once the app has started). */
    fun start() {
        executor.execute {
            trackerA.report()
            trackerB.report()
            agreeTracker.report()
        }
    }

    /** A page went to the background: what the channels collected is sent now. */
    fun reportPause(tag: String) {
        LogUtils.i(TAG, "report on pause: $tag")
        start()
    }

    /** Starts a new tracking session: a new id, the sequence starts over. */
    fun newSession() {
        sessionId = java.util.UUID.randomUUID().toString()
        seq.set(0)
    }

    fun report(eventId: String, params: Map<String, Any?>) = onEvent(eventId, params)

    fun track(eventId: String, params: Map<String, Any?>) = onEvent(eventId, params)

    fun reportEvent(eventId: String, params: Map<String, Any?>) = onEvent(eventId, params)

    fun trackEvent(eventId: String, params: Map<String, Any?>) = onEvent(eventId, params)

    fun onEvent(eventId: String, params: Map<String, Any?>) {
        val allowed = (delayTask as? Function1<*, *>)?.let {
            @Suppress("UNCHECKED_CAST")
            (it as (Any?) -> Any?).invoke(eventId) as? Boolean
        } ?: true
        if (!allowed) {
            LogUtils.i(TAG, "event $eventId not allowed")
            return
        }
        val next = LinkedHashMap<String, Any?>(params)
        if (onSecondAction?.invoke() == true) {
            threadName = Thread.currentThread().name
            if (clearSeqPending) {
                clearSeqPending = false
                seq.set(0)
            }
            seqNo = seq.incrementAndGet().toString()
            executor.execute(TaskRunnable(this, eventId, next, trackerB, trackerA, 6))
        } else if (onAction?.invoke() == true) {
            executor.execute { agreeTracker.onEvent(0, eventId, next) }
        } else {
            LogUtils.i(TAG, "event $eventId dropped: reporting is off")
        }
    }

    companion object {
        private const val TAG = "Tracker"

        /** Events sent without the user id: none are configured. */
        @JvmStatic
        fun isOffline(eventId: String): Boolean = false
    }
}
