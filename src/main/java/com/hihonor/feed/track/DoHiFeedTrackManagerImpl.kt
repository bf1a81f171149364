/*
 * Forwards feed tracking calls to the ISdkTracker backend HaSdkForHiFeedImpl, adding a per-type
 * sequence number and the app version code to each event first. trackEvent calls refreshTrackerNo
 * under the instance lock, then sets "version_code", then hands the map to iTracker. Type 0
 * (operation) and type 1 (maintenance) events keep separate byte counters, and other types get no
 * "no" entry. flush leaves the caller at once and forwards on an IO coroutine, only when the
 * network is connected.
 */
package com.hihonor.feed.track

import com.hihonor.feed.track.api.IHaTrackerEvent
import com.hihonor.feed.track.api.ISdkTracker
import com.hihonor.servicecore.utils.AppUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.NetworkUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @description: 信息流埋点协议
 */
class DoHiFeedTrackManagerImpl : IHaTrackerEvent() {

    companion object {
        const val DELAY_TIME = 100L
        const val NO_START_VALUE = 0
        private const val TAG = "DoFeedTrackManagerImpl"
    }

    private var eventCount = 0

    private val iTracker: ISdkTracker = HaSdkForHiFeedImpl

    @Volatile
    private var mOperationNo = NO_START_VALUE.toByte()

    @Volatile
    private var mMaintenanceNo = NO_START_VALUE.toByte()

    override fun init() {
        iTracker.initSdk()
    }

    override fun setHonorOaID(honorOaid: String?) {
        // The same OAID is pushed to both tracker types, 0 and 1, so the two channels report one
        // identifier.
        iTracker.updateHonorOaID(0, honorOaid)
        iTracker.updateHonorOaID(1, honorOaid)
    }

    /**
     * trackerType = 0 埋点类型：运营埋点 trackerType = 1 埋点类型：运维埋点
     */
    override fun trackEvent(trackerType: Int, eventId: String, params: LinkedHashMap<String, String>) {
        try {
            // The caller's map is changed in place, so after the call it also holds "no" and
            // "version_code".
            refreshTrackerNo(trackerType, params)
            // This overwrites any "version_code" the caller already put in params.
            params["version_code"] = "${AppUtils.APP_VERSION_CODE}"
            Logger.d(TAG, "Exposure_tg trackEvent: $eventId, %s", params)
            when (trackerType) {
                0 -> {
                    eventCount++
                }
            }
            iTracker.trackEvent(trackerType, eventId, params)
        } catch (e: Throwable) {
            Logger.e(TAG, "trackEvent:$e")
        }
    }

    /**
     * 刷新埋点流水号
     */
    @Synchronized
    private fun refreshTrackerNo(trackerType: Int, params: LinkedHashMap<String, String>) {
        when (trackerType) {
            0 -> {
                // The counter is a Byte, so after 127 the next value sent is -128.
                params["no"] = "${mOperationNo}"
                // Read then increment runs under the instance lock, so concurrent calls on the
                // same type get distinct sequence numbers.
                mOperationNo++
            }

            1 -> {
                params["no"] = "${mMaintenanceNo}"
                mMaintenanceNo++
            }
        }
    }

    /**
     * 手动上报
     */
    override fun flush(typeList: List<Int>) {
        // Each call starts a new scope that nothing keeps or cancels; the network check and the
        // DELAY_TIME wait of 100 ms run after flush has returned.
        CoroutineScope(Dispatchers.IO).launch {
            if (!NetworkUtils.isNetworkConnected(serviceCoreGlobalContext)){
                Logger.d(TAG, "No network connection currently ")
                return@launch
            }
            delay(DELAY_TIME)
            iTracker.flush(typeList)
        }
    }

    override fun clearCachedData() {
        iTracker.clearCachedData()
    }
}
