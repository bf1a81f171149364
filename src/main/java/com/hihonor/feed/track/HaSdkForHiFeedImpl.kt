/*
 * Records analytics events through a single SDK instance that is built on an IO coroutine. initSdk
 * creates the instance, or refreshes it if the fixed tag is already initialised. It then sets the
 * app id and OAID, sets isInit and replays events queued meanwhile. trackEvent queues events as
 * HaTrackEventTask until isInit is true, then hands them to realTrackEvent. realTrackEvent
 * validates the event, records it and restarts a 20-second main-looper timer that flushes types 0
 * and 1 on IO. Until the instance is assigned, clear, flush and update calls do nothing, because
 * they go through safe calls.
 */
package com.hihonor.feed.track

import android.os.Handler
import android.util.Log
import com.hihonor.feed.track.api.ISdkTracker
import com.hihonor.feed.track.util.HnInterceptorUtil
import com.hihonor.feed.track.util.TrackerUtils
import com.hihonor.hianalytics.process.HiAnalyticsConfig
import com.hihonor.hianalytics.process.HiAnalyticsInstance
import com.hihonor.hianalytics.process.HiAnalyticsManager
import com.hihonor.hianalytics.util.HiAnalyticTools
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.BuildConfigEx
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object HaSdkForHiFeedImpl : ISdkTracker {

    private const val TAG = "HaSdkForHiFeedImpl"

    /**
     * Delay in milliseconds (20 s) between the latest recorded event and the scheduled flush.
     */
    private const val REPORT_TIME_INTERVAL: Long = 20000

    private const val PACK_NAME = "com.hihonor.feed"

    private const val HONOR_HIFEED_TAG = "honor_hifeed_tag_sdk"

    private const val AUTO_REPORT_NUM = 100

    /**
     * Lazy, so the main-looper Handler is first built by the first realTrackEvent call;
     * mReportRunnable therefore runs on the main thread.
     */
    private val mHandler: Handler by lazy {
        Handler(serviceCoreGlobalContext.mainLooper)
    }


    /**
     * Null until the init coroutine assigns it, and it stays null if create or refresh throws.
     */
    private var mHiAnalyticsInstance: HiAnalyticsInstance? = null

    /**
     * Volatile so the write made on the IO init thread is seen by threads calling trackEvent.
     */
    @Volatile
    private var isInit = false

    /**
     * Concurrent because trackEvent adds from caller threads while the drain loops poll from other
     * threads.
     */
    private val unInitTaskQueue: Queue<HaTrackEventTask> by lazy {
        ConcurrentLinkedQueue<HaTrackEventTask>()
    }

    private val mReportRunnable = Runnable {
        runScheduledReport()
    }

    /**
     * Moves the flush off the main thread where the Handler runs this.
     */
    private fun runScheduledReport() {
        CoroutineScope(Dispatchers.IO).launch {
            // These are the same two data types whose OAID initSdk sets.
            flush(listOf(0, 1))
        }
    }

    override fun clearCachedData() {
        mHiAnalyticsInstance?.clearData()
    }

    /**
     * Types are reported in list order; an empty list only logs.
     */
    override fun flush(typeList: List<Int>) {
        Logger.d(TAG, "HASdk_flush, typeList=%s", typeList)
        typeList.forEach {
            mHiAnalyticsInstance?.onReport(it)
        }
    }


    override fun initSdk() {
        // Runs all of init off the caller's thread, so initSdk returns at once and trackEvent
        // queues events until isInit is set.
        CoroutineScope(Dispatchers.IO).launch {
            //设置log级别
            if (BuildConfigEx.isSSLSafe1()) {
                HiAnalyticTools.enableLog(serviceCoreGlobalContext, Log.INFO)
            } else {
                HiAnalyticTools.enableLog(serviceCoreGlobalContext, Log.DEBUG)
            }

            HiAnalyticTools.enableReport(true)
            HiAnalyticsManager.Builder()
                .setAutoReportNum(AUTO_REPORT_NUM)
                .build()


            val serviceUrl = TrackerUtils.serviceBaseUrl
            Logger.d(TAG, "initsdk_getServiceUrl()  $serviceUrl")
            //运营服务地址
            val operStageConfig: HiAnalyticsConfig = HiAnalyticsConfig.Builder()
                .setCollectURL(serviceUrl)
                .setUdid(HnInterceptorUtil.getUDID()) //设备唯一标识
                .setEnableUUID(true) //开启UUID功能
                .build()
            //维测服务地址
            val mntConfig: HiAnalyticsConfig = HiAnalyticsConfig.Builder()
                .setCollectURL(serviceUrl)
                .setUdid(HnInterceptorUtil.getUDID()) //设备唯一标识
                .setEnableUUID(true) //开启UUID功能
                .build()
            //已初始化过该Tag则刷新实例，否则创建实例
            try {
                // When the tag is already initialised, the instance is refreshed rather than
                // created again.
                if (HiAnalyticsManager.getInitFlag(HONOR_HIFEED_TAG)) {
                    mHiAnalyticsInstance = HiAnalyticsInstance.Builder(serviceCoreGlobalContext)
                        .setOperConf(operStageConfig) // 配置运营服务
                        .setMaintConf(mntConfig) // 配置维测服务
                        .refresh(HONOR_HIFEED_TAG)
                    Logger.i(TAG, "initsdk_refresh()")

                } else {
                    mHiAnalyticsInstance = HiAnalyticsInstance.Builder(serviceCoreGlobalContext)
                        .setOperConf(operStageConfig) // 配置运营服务
                        .setMaintConf(mntConfig) // 配置维测服务
                        .create(HONOR_HIFEED_TAG)
                    Logger.i(TAG, "initsdk_create()")
                }
            } catch (e: Exception) {
                Logger.e(TAG, e.message)
            }
            mHiAnalyticsInstance?.setAppid(PACK_NAME)
            val honorOaid = withContext(Dispatchers.IO) {
                // 在IO线程获取oaid
                HnInterceptorUtil.getHonorOaid()
            }
            // The same OAID goes to data types 0 and 1.
            mHiAnalyticsInstance?.setHonorOAID(0, honorOaid)
            mHiAnalyticsInstance?.setHonorOAID(1, honorOaid)
            // This is set only after the instance and OAID are configured, so direct events never
            // skip that setup.
            isInit = true
            // 执行初始化完成前缓存的埋点任务
            try {
                // poll may return null if another thread took the last task; the first exception
                // stops the loop, leaving the rest queued.
                while (unInitTaskQueue.size > 0) {
                    unInitTaskQueue.poll()?.doWork()
                }
            } catch (exception: Exception) {
                Logger.e(TAG, "HaSdk error message %s", exception.message)
            }
        }
    }


    override fun realTrackEvent(
        dataType: Int,
        eventId: String,
        map: LinkedHashMap<String, String>
    ) {
        // An invalid id or map drops the event without touching the report timer.
        if (!TrackerUtils.checkOnEvent(eventId)) {
            return
        }
        if (!TrackerUtils.checkMap(map)) {
            return
        }
        mHiAnalyticsInstance?.onEvent(dataType, eventId, map)
        // Debounce: events at 0 s and 15 s give one flush at 35 s.
        mHandler.removeCallbacks(mReportRunnable)
        mHandler.postDelayed(mReportRunnable, REPORT_TIME_INTERVAL)
    }


    override fun trackEvent(
        dataType: Int,
        eventId: String,
        map: LinkedHashMap<String, String>
    ) {
        // An event added just as isInit flips can land in the queue after the drain loop ended, so
        // the queue is drained again here once init is seen as finished.
        if (!isInit) {
            // The task holds this tracker, so its doWork calls back into realTrackEvent.
            unInitTaskQueue.add(HaTrackEventTask(dataType, eventId, map, this))
            if (isInit) {
                try {
                    while (unInitTaskQueue.size > 0) {
                        unInitTaskQueue.poll()?.doWork()
                    }
                } catch (exception: Exception) {
                    Logger.e(TAG, "HaSdk error message %s", exception.message)
                }
            }
        } else {
            Logger.d(TAG, "hifeed trackEven_MAPonStreamEvent=$map")
            realTrackEvent(dataType, eventId, map)
        }
    }

    /**
     * Before init the instance is null, so the value is discarded, not queued.
     */
    override fun updateHonorOaID(dataType: Int, oaId: String?) {
        mHiAnalyticsInstance?.setHonorOAID(dataType, oaId)
    }

    override fun updateUpID(dataType: Int, upId: String?) {
        mHiAnalyticsInstance?.setUpid(dataType, upId)
    }

}
