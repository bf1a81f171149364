/*
 * Wraps a RecyclerViewExposureHelper and forwards scroll, scroll-state and visibility events to
 * it. It also supplies default listeners that turn exposure results into tracking and show
 * reports. setRecycleExposure must run first: until then the helper is null and every forwarding
 * call does nothing, and each later call replaces the helper. The per-item listener reports an
 * item when it leaves exposure. The end listener reports a whole list of ended items at once.
 * callPosition and categoryId, when set, override the item's own values in every report.
 */
package com.hihonor.feed.exposure

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.feed.FreqCtrlManager
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.exposure.model.VisiblePercentDirectionData
import com.hihonor.feed.track.ExposureItemTrackData
import com.hihonor.feed.track.LogShowItem
import com.hihonor.feed.track.TrackEventManager
import com.hihonor.feed.ui.common.ReportUseCase
import com.hihonor.feed.ui.common.ReportUseCaseImpl
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.NumberUtils
import com.hihonor.servicecore.utils.toJson

class ExposureManager {

    /**
     * Read once when the manager is built; later changes in HiFeedManager are not seen here.
     */
    private val clientName: String = HiFeedManager.getClientName()
    private val sceneCode: String = HiFeedManager.getSceneCode()
    /**
     * Lazy, so ReportUseCaseImpl is only created when the first show report is sent.
     */
    private val reportUseCase: ReportUseCase by lazy { ReportUseCaseImpl() }
    private var mRecyclerViewExposureHelper: RecyclerViewExposureHelper<Any>? = null

    /**
     * 栏目字段
     */
    private var callPosition: String? = null

    /**
     * 二级栏目字段
     */
    private var subTabId: String? = null

    /**
     * 分类 ID
     */
    private var categoryId: String? = null

    /**
     * 监听滚动
     */
    fun onScroll() {
        mRecyclerViewExposureHelper?.onScroll()
    }

    fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Passes the state through the helper's own scroll listener; nothing happens if the helper
        // or its listener is null.
        mRecyclerViewExposureHelper?.getOnScrollListener()?.onScrollStateChanged(recyclerView, newState)
    }

    /**
     * 切换可见状态
     */
    fun onVisibilityExposure(visible: Boolean) {
        if (visible) {
            mRecyclerViewExposureHelper?.onVisible()
        } else {
            mRecyclerViewExposureHelper?.onInvisible()
        }
    }

    /**
     * 设置曝光回调
     */
    fun setRecycleExposure(
        recyclerView: RecyclerView,
        count: Int = 50,
        exposureStateChangeListener: IExposureStateChangeListener<Any> = defaultExposureChangeListener,
        isBatch: Boolean = false,
        isInstant: Boolean = false,
        listener: ExposureEndListener? = defaultExposureEndListener,
    ) {
        // Replaces any earlier helper, so a callback set through setExposeChangeCallback on the
        // old helper is lost and must be set again.
        mRecyclerViewExposureHelper = RecyclerViewExposureHelper(
            recyclerView,
            count,
            exposureStateChangeListener,
            isBatch,
            isInstant,
            listener
        )
    }

    /**
     * Reaches only the current helper; a call made before setRecycleExposure is dropped.
     */
    fun setExposeChangeCallback(callback: (View, Int, Int, Int, List<View>, List<VisiblePercentDirectionData?>, Int) -> Unit) {
        mRecyclerViewExposureHelper?.apply {
            setExposeChangeCallback(callback)
        }
    }

    fun setSubTabId(subTabId: String) {
        this.subTabId = subTabId
    }

    /**
     * 设置栏目字段
     */
    fun setCallPosition(callPosition: String) {
        this.callPosition = callPosition
    }

    /**
     * 设置分类 ID
     */
    fun setCategoryId(categoryId: String) {
        this.categoryId = categoryId
    }

    companion object {
        private const val TAG = "ExposureManager"
    }

    /**
     * Ignores any data that is not ExposureItemTrackData; entering exposure (inExposure true)
     * produces no report here.
     */
    private val defaultExposureChangeListener = object : IExposureStateChangeListener<Any> {
        override fun onExposureStateChange(
            bindExposureData: Any,
            itemType: String?,
            position: Int,
            inExposure: Boolean,
            exposureDuration: String?,
            exposureStartTime: String?,
            patchEnd: Boolean,
        ) {
            val exposureItemTrackData = (bindExposureData as? ExposureItemTrackData) ?: return
            // On leaving exposure, infoClass "105" items first report their frequency-control
            // list, then the duration is stored on the item before the tracking event reads it.
            if (!inExposure) {
                if (exposureItemTrackData.infoStream.infoClass == "105") {
                    Logger.d(
                        "ExposureManager",
                        "the first big cover report frequency,frequencyCtrlInfoList:${exposureItemTrackData.infoStream.uniformModel?.launchInfo?.frequencyCtrlInfoList?.toJson()}"
                    )
                    FreqCtrlManager.reportFreq(
                        "0",
                        exposureItemTrackData.infoStream.uniformModel?.launchInfo?.frequencyCtrlInfoList
                    )
                }
                exposureItemTrackData.exposureDuration = exposureDuration

                TrackEventManager.tackEventAndRequestId(
                    0, "884701010004",
                    TrackEventManager.getExposureData(exposureItemTrackData)
                )
            }
            // patchEnd exits still get the tracking event above but skip this single-item show
            // report.
            if (!inExposure && !patchEnd) {
                Logger.d("ExposureManager", "The other exposure the non-batch volcano feedback")

                // Manager-level categoryId and callPosition win over the item's values, and an
                // empty string is used when both are null. Time strings go through
                // NumberUtils.toLongSafely and a null result becomes 0, e.g. exposureDuration
                // "1500" gives 1500L and null gives 0L.
                val logShowItem = LogShowItem(
                    bodyJson = exposureItemTrackData.infoStream.bodyJson,
                    fromInfoId = exposureItemTrackData.fromResource?.fromResourceId,
                    categoryId = categoryId ?: exposureItemTrackData.categoryId ?: "",
                    cpRequestId = exposureItemTrackData.infoStream.bodyJson?.cpRequestId ?: "",
                    callPosition = callPosition ?: exposureItemTrackData.callPosition ?: "",
                    eventTime = NumberUtils.toLongSafely(exposureStartTime) ?: 0L,
                    duration = NumberUtils.toLongSafely(exposureDuration) ?: 0L,
                    infoClass = exposureItemTrackData.infoStream.infoClass
                )
                // The lambda's clientName parameter shadows the property and is what reportShow
                // receives.
                TrackEventManager.exposureListItem(
                    listOf(logShowItem),
                    clientName,
                    sceneCode
                ) { reportList, requestId, clientName ->
                    reportUseCase.reportShow(reportList, requestId, clientName)
                }
            }
        }
    }


    /**
     * Builds one LogShowItem per ended item and sends them together.
     */
    private val defaultExposureEndListener = object : ExposureEndListener {
        override fun onExposureEnd(endExposureList: List<IProvideExposureData>, patchEnd: Boolean) {
            // An empty list returns early only without patchEnd; with patchEnd true, an empty
            // dataList still goes to exposureListItemImmediately.
            if (endExposureList.isEmpty() && !patchEnd) {
                Logger.e(TAG, "endExposureList is null")
                return
            }
            val dataList = mutableListOf<LogShowItem>()
            endExposureList.forEach {
                // Providers whose data is not ExposureItemTrackData are skipped. Times come as
                // Long straight from the provider, unlike the string parsing in the per-item
                // listener.
                if (it.provideData() is ExposureItemTrackData) {
                    val item = it.provideData() as? ExposureItemTrackData ?: return@forEach
                    Logger.d("ExposureManager", "The other exposure batch volcano feedback")
                    dataList.add(
                        LogShowItem(
                            bodyJson = item.infoStream.bodyJson,
                            fromInfoId = item.fromResource?.fromResourceId,
                            categoryId = categoryId ?: item.categoryId ?: "",
                            cpRequestId = item.infoStream.bodyJson?.cpRequestId ?: "",
                            callPosition = callPosition ?: item.callPosition ?: "",
                            eventTime = it.exposureStartTime,
                            duration = it.exposureTime,
                            infoClass = item.infoStream.infoClass
                        )
                    )
                }
            }
            TrackEventManager.exposureListItemImmediately(
                dataList,
                clientName,
                sceneCode
            ) { reportList, requestId, clientName ->
                reportUseCase.reportShow(reportList, requestId, clientName)
            }
        }
    }
}
