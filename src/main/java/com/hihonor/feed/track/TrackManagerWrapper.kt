/*
 * Implements ITrackerManager by forwarding to a lazily created DoHiFeedTrackManagerImpl; event
 * calls first pass the consent check in allowToTrack, then run on a background thread, and
 * KPI-board events also go through TrackHaTimeManager, which may drop them.
 */
package com.hihonor.feed.track

import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.track.util.HnInterceptorUtil
import com.hihonor.feed.videoplay.utils.ThreadUtils
import com.hihonor.servicecore.utils.Logger

class TrackManagerWrapper : ITrackerManager {
    companion object {
        private const val TAG = "TrackManagerWrapper"
    }

    private val trackManager by lazy {
        DoHiFeedTrackManagerImpl()
    }

    override fun init() {
        trackManager.init()
        // Each OAID change reported by the interceptor is pushed into the underlying manager.
        HnInterceptorUtil.addHonorOaidChangedListener {
            updateHonorOaid(it) //更新给track
        }

    }

    override fun trackEvent(
        dataType: Int,
        eventId: String,
        map: LinkedHashMap<String, String>
    ) {
        allowToTrack {
            trackManager.trackEvent(dataType, eventId, map)
        }
    }

    override fun trackToKpiBoard(
        dataType: Int,
        eventId: String,
        map: LinkedHashMap<String, String>
    ) {
        allowToTrack {
            // The same map is filled with default columns before trackEvent sends it.
            TrackHaTimeManager.trackLoadTime(map) {
                trackManager.trackEvent(dataType, eventId, map)
            }
        }
    }

    /**
     * 设置荣耀oaid
     */
    override fun updateHonorOaid(oaId: String) {
        trackManager.setHonorOaID(oaId)
    }

    override fun flushReport(typeList: List<Int>, isForced: Boolean) {
        trackManager.flush(typeList)
    }

    /**
     * 只有 个性化推荐 或者 用户体验 任意一个都有权限才可以进行埋点上报
     */
    override fun allowToTrack(trackCallback: () -> Unit) {
        // With both switches off the event is dropped, not queued; only a debug line is logged.
        if (HiFeedManager.personalizeServiceStatus || HiFeedManager.userExperienceStatus) {
            // Runs asynchronously, so the caller's map is read on that thread after the call
            // returns.
            ThreadUtils.launchWithOneThread {
                Logger.d(TAG, "track allow state->success")
                trackCallback()
            }
        } else {
            Logger.d(
                TAG,
                "track allow state->personalizeServiceStatus and userExperienceStatus is close"
            )
        }
    }
}
