package unnamed

import com.hihonor.search.R
import com.hihonor.search.base.listener.NetworkStateManager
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

    /**
     * The suggestion-click status, the home search box text and the follow-up query info of the
     * current search. ActivityRouter.openWebDetail clears them (with webReqId) when a web page opens
     * from the home page (tp_id "H00"); no file reads them.
     */
    @JvmField
    @Volatile
    var sugClickStatus: String = ""

    @JvmField
    @Volatile
    var mainSearchText: String = ""

    @JvmField
    @Volatile
    var followSearchQueryInfo: String = ""

    private val seq = AtomicLong()

    /** Set when the app goes to the background: the next event starts the sequence over. */
    @JvmField
    @Volatile
    var clearSeqPending: Boolean = false

    /**
     * Where the current search came from, as the old result page's presenter sets it ("9" a deep link or
     * sources 8 and 9, "8" source 5, "0" any other); no report of the tree reads it yet.
     */
    @Volatile
    var searchFrom: String = "0"

    /** The query of the current search ("" on the home page). */
    @JvmField
    @Volatile
    var query: String = ""

    /** Id of the tracking session; each exposure of the home page starts a new one. */
    @JvmField
    @Volatile
    var sessionId: String = ""

    /** Id of the current search and of its trace, read by the results pages' requests and placeholder queries. */
    @JvmField
    @Volatile
    var searchId: String = ""

    @JvmField
    @Volatile
    var traceId: String = ""

    /** Request id of the current search, stamped on the lists and reports that belong to it. */
    @JvmField
    @Volatile
    var requestId: String = ""

    /** How the current query was entered (the search tracking sets it on each search; Java reads the field). */
    @JvmField
    @Volatile
    var queryType: String = ""

    /** Round id of the current search (b_round_id); nothing sets it yet, so reports send "". */
    @JvmField
    @Volatile
    var roundId: String = ""

    /** Whether the current search is a recall search (is_recall on the result clicks); nothing marks one yet, so clicks send "0". */
    @JvmField
    @Volatile
    var isRecall: Boolean = false

    fun setQueryType(queryType: String) {
        this.queryType = queryType
    }

    fun getRoundId(): String = roundId

    /** The same round id, in the call form the Kotlin reporters use (tracker.roundId()). */
    fun roundId(): String = roundId

    /** Events sent only through channel B, without user and device identifiers (ConfigProvider 9). */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val whitelistFlow: Lazy<Set<String>> = lazy { ConfigProvider(9).invoke() as Set<String> }

    /**
     * eventId -> event id under which an event with a request id is sent once more (ConfigProvider
     * 7).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val requestIdMapFlow: Lazy<HashMap<String, String>> = lazy { ConfigProvider(7).invoke() as HashMap<String, String> }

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

    /** Callers name reportPause also updateRefer and trackPause. */
    fun updateRefer(tag: String) = reportPause(tag)

    fun trackPause(tag: String) = reportPause(tag)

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
            val name = Thread.currentThread().name
            val no = synchronized(seq) {
                if (clearSeqPending) {
                    clearSeqPending = false
                    seq.set(0)
                }
                seq.incrementAndGet().toString()
            }
            executor.execute {
                threadName = name
                seqNo = no
                enrichAndSend(eventId, next, trackerB, trackerA)
            }
        } else if (onAction?.invoke() == true) {
            executor.execute { agreeTracker.onEvent(0, eventId, next) }
        } else {
            LogUtils.i(TAG, "event $eventId dropped: reporting is off")
        }
    }

    /**
     * Adds the common parameters to an event (caller values win over the extra parameters), then
     * sends it: whitelisted events without identifiers through channel B; the others through
     * channel A, with a copy under the mapped id to channel B when they carry a request id.
     */
    fun enrichAndSend(eventId: String, next: LinkedHashMap<String, Any?>, trackerB: Tracker, trackerA: Tracker) {
        @Suppress("UNCHECKED_CAST")
        val extraParams = extraParamsProvider?.invoke(eventId) as? Map<String, String>
        if (extraParams != null) {
            // Extra parameters only fill keys the event does not already carry; caller
            // values take priority.
            for ((key, value) in extraParams) {
                if (!next.containsKey(key)) {
                    next[key] = value
                }
            }
        }
        next["country"] = AreaControl.countryCode
        next["c_thread"] = threadName
        next["c_seq"] = seqNo
        next["app_version"] = PackageUtils.VERSION_NAME
        val networkAvailable: Boolean? = NetworkStateManager.isNetworkAvailable()
        next["is_network_ok"] = if (networkAvailable != null) (if (networkAvailable) "1" else "0") else ""
        next["user_type"] = DeviceUtil2.lazy27.value as String
        // Offline events always send an empty uuid, and send udid only for event 881301103
        // with query type 6 or 1.
        if (isOffline(eventId)) {
            next["uuid"] = ""
            next["udid"] = if (eventId == "881301103" && (next["query_type"] == "6" || next["query_type"] == "1")) {
                DeviceUtils2.getUdid
            } else {
                ""
            }
        } else {
            next["uuid"] = DeviceUtils2.uuid
            next["udid"] = DeviceUtils2.getUdid
        }
        // Whitelisted events drop user and device identifiers and the b_ fields before
        // reporting through trackerB; event 881301010030 alone keeps udid.
        if (whitelistFlow.value.contains(eventId)) {
            next.remove("userId")
            if ("881301010030" != eventId) {
                next.remove("udid")
            }
            next.remove("honor_oaid")
            next.remove("gaid")
            next.remove("uuid")
            next.remove("b_request_id")
            next.remove("b_round_id")
            next.remove("b_query")
            next.remove("b_query_type")
            next.remove("network_type")
            (trackerB as BaseHiAnalyticsTracker).onEvent(1, eventId, next)
        } else {
            // Events carrying b_request_id may also be forwarded under a mapped event id,
            // as a copy without identifiers and with b_ keys renamed to query, query_type,
            // web_req_id and round_id.
            if (next.containsKey("b_request_id")) {
                val targetEventId = requestIdMapFlow.value[eventId]
                if (targetEventId != null) {
                    val copy = LinkedHashMap(next)
                    copy.remove("userId")
                    copy.remove("udid")
                    copy.remove("honor_oaid")
                    copy.remove("gaid")
                    copy.remove("uuid")
                    // An existing query or query_type in the copy wins over the b_ value.
                    if (!copy.containsKey("query")) {
                        copy["query"] = copy["b_query"]
                    }
                    copy.remove("b_query")
                    if (!copy.containsKey("query_type")) {
                        copy["query_type"] = copy["b_query_type"]
                    }
                    copy.remove("b_query_type")
                    copy["web_req_id"] = copy["b_request_id"]
                    copy.remove("b_request_id")
                    copy["round_id"] = copy["b_round_id"]
                    copy.remove("b_round_id")
                    // The copy goes to channel B under the mapped id, typed as channel A types it.
                    (trackerB as BaseHiAnalyticsTracker).onEvent(if (aiEventIdsFlow.value.contains(targetEventId)) 1 else 0, targetEventId, copy)
                }
                // The b_ keys are removed from the original map whether or not a forward
                // target exists.
                next.remove("b_request_id")
                next.remove("b_round_id")
                next.remove("b_query")
                next.remove("b_query_type")
                next.remove("network_type")
            }
            // AI event ids are reported with type 1 and all others with type 0.
            val contains = if (aiEventIdsFlow.value.contains(eventId)) 1 else 0
            (trackerA as BaseHiAnalyticsTracker).onEvent(contains, eventId, next)
        }
    }

    companion object {
        private const val TAG = "Tracker"

        /** Events sent without the user id: none are configured. */
        @JvmStatic
        fun isOffline(eventId: String): Boolean = false
    }
}
