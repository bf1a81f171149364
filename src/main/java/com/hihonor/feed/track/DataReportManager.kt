/*
 * Turns click, exposure and feedback parameter objects into the feed's report models and passes
 * them on. Clicks become a ClickItemTrackData sent through a ReportUseCase. Exposures are batched
 * into one LogShowJson list for the same use case. Feedback becomes a DislikeRequest posted by a
 * ReportTypesRepository on an IO coroutine. Both collaborators are created lazily on first use and
 * are then shared by all calls.
 */
package com.hihonor.feed.track

import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.const_.TpMap
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.net.model.BodyJson
import com.hihonor.feed.net.model.DislikeRequest
import com.hihonor.feed.net.model.InfoIdJson
import com.hihonor.feed.net.model.LogShowJson
import com.hihonor.feed.net.model.ShowActionJson
import com.hihonor.feed.repository.ReportTypesRepository
import com.hihonor.feed.track.bean.ClickReportParams
import com.hihonor.feed.track.bean.ExposureReportParams
import com.hihonor.feed.track.bean.FeedbackReportParams
import com.hihonor.feed.ui.common.ReportUseCase
import com.hihonor.feed.ui.common.ReportUseCaseImpl
import com.hihonor.feed.ui.feedvideo.dot.DeviceTypeUtil
import com.hihonor.servicecore.utils.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object DataReportManager {
    private const val TAG = "DataReportManager"
    private val reportUseCase: ReportUseCase by lazy { ReportUseCaseImpl() }
    private val reportTypeRepository: ReportTypesRepository by lazy { ReportTypesRepository() }

    /**
     * Only infoClass "101" is reported. A null infoClass throws IllegalArgumentException from
     * requireNotNull before anything is logged, and any other value is logged as invalid and
     * dropped.
     */
    fun reportClick(param: ClickReportParams) {
        requireNotNull(param.infoClass())
        Logger.d(TAG,"reportClick infoClass ${param.infoClass()}")
        if (param.infoClass() == "101") {
            val infoJson=BodyJson(
                infoId = param.infoId(),
                cpId = param.cpId(),
                logInfo = param.logInfo(),
                cpRequestId = param.cpRequestId(),
            )
            val infoStream= InfoStream(bodyJson = infoJson, infoClass = param.infoClass())
            // Uses the main page tp pair and call position "2011", the same call position as
            // exposures. A null category id becomes an empty string.
            val clickItemTrackData = ClickItemTrackData(
                pair = TpMap.MAIN_PAGE_TP_PAIR,
                infoStream = infoStream,
                categoryId = param.categoryId() ?: "",
                callPosition = "2011",
            )
            reportUseCase.reportClick(clickData = clickItemTrackData)
        } else {
            Logger.e(TAG,"reportClick infoClass invalid")
        }
    }

    /**
     * Maps the inputs one to one and in order. An empty list still reaches reportShow as an empty
     * list.
     */
    fun reportExposure(paramsList: List<ExposureReportParams>) {

        val logShowJsonList: MutableList<LogShowJson> = mutableListOf()
        // Missing ids become empty values instead of skipping the entry, and duration fills both
        // duration and maxDuration.
        paramsList.forEach { params ->
            logShowJsonList.add(
                LogShowJson(
                    infoId = params.infoId() ?: InfoIdJson(),
                    cpId = params.cpId() ?: "",
                    categoryId = params.categoryId() ?: "",
                    cpRequestId = params.cpRequestId() ?: "",
                    callPosition = "2011",
                    showAction = ShowActionJson(
                        eventTime = params.eventTime(),
                        duration = params.duration(),
                        maxDuration = params.duration(),

                        ),
                    offPersonalRec = HiFeedManager.feedPersonalRecState,
                    logInfo = params.logInfo(),
                    infoClass = params.infoClass(),
                )
            )
        }
        // The whole batch goes out in a single reportShow call rather than one call per item.
        reportUseCase.reportShow(report = logShowJsonList)
    }


    fun reportFeedback(param: FeedbackReportParams) {
        // A missing info id, cp id or category id falls back to an empty value. The single click
        // reason becomes a one-element list, stamped with the current time, the personal
        // recommendation state and the device type.
        val request: DislikeRequest =
            DislikeRequest(param.infoId() ?: InfoIdJson(""), param.cpId() ?: "", param.categoryId() ?: "", arrayListOf(param.clickReason()), System.currentTimeMillis(), HiFeedManager.feedPersonalRecState, DeviceTypeUtil.getDeviceType())

        // The post runs in a new IO-dispatcher scope, so the caller returns at once. The scope is
        // not kept, so the request cannot be cancelled from here and its outcome is only logged.
        CoroutineScope(Dispatchers.IO).launch {
            val result = reportTypeRepository.postDislikeReasons(request)

            result.onSuccess {
                Logger.i(TAG,"postDislikeRequest onSuccess")
            }
            // A failed Result has no success value, so for each post only one of the two log lines
            // appears.
            result.exceptionOrNull()?.let {
                Logger.e(TAG,"postDislikeRequest exception ${it.message}")
            }
        }
    }
}
