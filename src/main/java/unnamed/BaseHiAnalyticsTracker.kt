/*
 * Wraps one HiAnalyticsInstance and buffers events until it is set up. initSdk builds or refreshes
 * the instance, sets initialized under the pendingEvents lock and drains the queue. onEvent queues
 * while the flag is false and sends directly once it is true. Every send passes the checks in
 * sendEvent first. Subclasses supply appId and channel and may override buildConfig.
 */
package unnamed

import com.hihonor.hianalytics.process.HiAnalyticsConfig
import com.hihonor.hianalytics.process.HiAnalyticsInstance
import com.hihonor.hianalytics.process.HiAnalyticsManager
import com.hihonor.hianalytics.util.HiAnalyticTools
import com.hihonor.search.BuildConfig
import com.hihonor.search.utils.LogUtils
import java.util.concurrent.ConcurrentLinkedQueue

abstract class BaseHiAnalyticsTracker : Tracker {

    protected val tag by lazy {
        "BHA-${this::class.java.simpleName}"
    }

    abstract val appId: String
    abstract val channel: String

    /**
     * Null until createInstance succeeds; all calls on it are null-safe, so they do nothing while
     * it is null.
     */
    private var instance: HiAnalyticsInstance? = null
    @Volatile
    private var initialized = false

    /**
     * Events recorded before initialization, each holding the tracker that recorded it.
     */
    private val pendingEvents = ConcurrentLinkedQueue<AnalyticsEvent>()

    protected suspend fun initSdk(downstreamUrl: String) {
        try {
            instance = createInstance(downstreamUrl)
            instance?.setAppid(BuildConfig.APPLICATION_ID)
        } catch (e: Throwable) {
            LogUtils.e(tag, "initSdk exception", e)
        }
        if (!FlagUtils.isReleaseBuild()) {
            HiAnalyticTools.enableLog(
                AppContextHolder2.getAppContext()
            )
        }
        // Setting the flag under the lock onEvent uses to enqueue means nothing is queued after
        // this point, so the drain below sees every cached event.
        synchronized(pendingEvents) {
            initialized = true
        }

        // Flush events that were cached before initialization finished
        while (true) {
            // Polls until the queue is empty; an exception is logged and ends the drain, leaving
            // any later events queued.
            try {
                if (pendingEvents.size > 0) {
                    val event = pendingEvents.poll()
                    event?.apply {
                        val params = this.params
                        params.remove("_eff_id")
                        @Suppress("UNCHECKED_CAST")
                        (tracker as BaseHiAnalyticsTracker).sendEvent(category, eventId, params as LinkedHashMap<String, out Any?>)
                    }
                    continue
                }
            } catch (e: Throwable) {
                LogUtils.e(tag, "use queue trackEvent exception", e)
            }
            break
        }
    }

    /**
     * Sends only if the id is non-empty and at most 256 chars, the params are non-empty and not
     * just a constants or _constants key, and the params stay within 204800 chars of toString text
     * and 2048 entries. Otherwise it only logs a warning, so a 257-char id, for example, is
     * dropped.
     */
    private fun sendEvent(category: Int, eventId: String, params: LinkedHashMap<String, out Any?>) {
        if (eventId.isEmpty()) {
            LogUtils.w(
                "TrackerUtils",
                "EventId is unreasonable, please check it again"
            )
        } else if (eventId.length > 256) {
            LogUtils.w(
                "TrackerUtils",
                "EventId is too long"
            )
        } else if (params.isEmpty()) {
            LogUtils.w(
                "TrackerUtils",
                "mapValue has not data, so The data will be empty"
            )
        } else if (params.size == 1 &&
            (params["constants"] != null || params["_constants"] != null)
        ) {
            LogUtils.w(
                "TrackerUtils",
                "The key can't be constants or _constants"
            )
        } else if (params.toString().length > 200 * 1024 ||
            params.size > 2 * 1024) {
            LogUtils.w(
                "TrackerUtils",
                "Map data is too big"
            )
        } else {
            instance?.onEvent(category, eventId, params)
        }
    }

    override suspend fun init(downstreamUrl: String) = initSdk(downstreamUrl)

    /**
     * Flushes report types 0 and 1, the indices updateCollectUrl refreshes with the oper and maint
     * configs.
     */
    override fun report() {
        if (!initialized) {
            LogUtils.w(tag, "can not report, isn't init")
            return
        }
        instance?.onReport(0)
        instance?.onReport(1)
    }

    override fun onEvent(category: Int, eventId: String, params: LinkedHashMap<String, out Any?>) {
        if (!initialized) {
            LogUtils.specialLog(
                tag,
                "cache onEvent_eventId=$eventId" +
                        "_map=${params.toLogString()}"
            )
            // Rechecks the flag under the lock: if initSdk set it meanwhile, nothing is queued and
            // the event goes straight to sendEvent, so it is neither lost nor sent twice.
            val queued = synchronized(pendingEvents) {
                !initialized && pendingEvents.add(AnalyticsEvent(category, eventId, params, this))
            }
            if (!queued) {
                params.remove("_eff_id")
                sendEvent(category, eventId, params)
            }
        } else {
            params.remove("_eff_id")
            LogUtils.specialLog(
                tag,
                "onEvent_eventId=$eventId" +
                        "_map=${params.toLogString()}"
            )
            sendEvent(category, eventId, params)
        }
    }

    open fun buildConfig(url: String): HiAnalyticsConfig {
        return HiAnalyticsConfig.Builder()
            .setCollectURL(url)
            .setEnableUUID(false)
            .build()
    }

    /**
     * Refreshes both config types on the current instance with the new URL and UUID disabled; with
     * no instance nothing changes.
     */
    override fun updateCollectUrl(downstreamUrl: String) {
        val operConfig = HiAnalyticsConfig.Builder()
            .setCollectURL(downstreamUrl)
            .setEnableUUID(false)
            .build()

        val maintConfig = HiAnalyticsConfig.Builder()
            .setCollectURL(downstreamUrl)
            .setEnableUUID(false)
            .build()

        instance?.refresh(0, operConfig)
        instance?.refresh(1, maintConfig)
    }

    companion object {
        @JvmStatic
        suspend fun BaseHiAnalyticsTracker.createInstance(url: String): HiAnalyticsInstance {
            val operConfig = buildConfig(url)
            val maintConfig = buildConfig(url)
            return if (HiAnalyticsManager.getInitFlag(appId)) {
                HiAnalyticsInstance.Builder(AppContextHolder2.getAppContext())
                    .setOperConf(operConfig)
                    .setMaintConf(maintConfig)
                    .refresh(appId)
                    .also {
                        LogUtils.i(tag, "createHa_refresh()")
                    }
            } else {
                HiAnalyticsInstance.Builder(AppContextHolder2.getAppContext())
                    .setOperConf(operConfig)
                    .setMaintConf(maintConfig)
                    .create(appId)
                    .also {
                        LogUtils.i(tag, "createHa_create()")
                    }
            }
        }

        // Map contents are only logged outside release builds
        private fun Map<*, *>.toLogString(): String {
            // Release builds log nothing; the json format serializes with Moshi, falling back to
            // toString if that throws or returns null.
            return if (FlagUtils.isReleaseBuild()) {
                ""
            } else if (DeviceUtil2.logFormat == "json") {
                kotlin.runCatching {
                    MoshiHolder.moshi.adapter<Map<*, *>>(MapTypeToken().type).toJson(
                        this
                    ) ?: ""
                }.getOrNull() ?: toString()
            } else {
                toString()
            }
        }
    }
}
