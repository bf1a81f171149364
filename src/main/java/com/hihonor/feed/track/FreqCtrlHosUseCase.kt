/*
 * Sends frequency-control calls to a HOS service through a HosCallClient instance obtained lazily
 * on first use. hosExecuteCall runs the "remoteReachFreqCtrl" query synchronously with the
 * caller's string and returns the raw response, so it blocks the calling thread.
 * reportFreqCtrlEvent puts the list, as JSON, under the fixed "frequencyCtrl" key, serializes the
 * whole report and enqueues a "reportEvent" call. An empty list or a failed report serialization
 * only writes a log line.
 */
package com.hihonor.feed.track

import com.hihonor.feed.data.bean.FreqCtrlInfo
import com.hihonor.feed.data.bean.FreqCtrlReportExtraParams
import com.hihonor.feed.data.bean.FreqCtrlReportParams
import com.hihonor.hos_sdk_base.ipc.manager.HosCallClient
import com.hihonor.hos_sdk_base.ipc.model.HosRequest
import com.hihonor.hos_sdk_base.ipc.model.HosResponse
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.toJson

class FreqCtrlHosUseCase {

    companion object {
        private const val TAG = "FreqCtrlHosUseCase"

        private const val FREQUENCY_CTRL = "frequencyCtrl"

        private const val FREQ_CTRL_QUERY_METHOD_NAME = "remoteReachFreqCtrl"

        private const val FREQ_CTRL_REPORT_METHOD_NAME = "reportEvent"
    }

    private val mHosCallClient: HosCallClient by lazy { HosCallClient.getInstance() }

    /**
     * Nothing here catches failures from building or executing the request, so they reach the
     * caller.
     */
    fun hosExecuteCall(params: String): HosResponse {
        val hosRequest = HosRequest.Builder()
            .setMethod(FREQ_CTRL_QUERY_METHOD_NAME)
            .setParams(params)
            .build()
        return mHosCallClient.newCall(hosRequest).execute()
    }

    fun reportFreqCtrlEvent(eventType: String, freqInfoList: List<FreqCtrlInfo>?, channelId: String? = "") {
        if (freqInfoList.isNullOrEmpty()){
            Logger.d(TAG, "freqInfoList is null or empty, do not report event")
            return
        }
        Logger.d(TAG, "ReportFreqEvent--> freqInfoList size: ${freqInfoList.size}, ")
        val extraParams = mutableListOf<FreqCtrlReportExtraParams>()
        // the key is a fixed value
        extraParams.add(FreqCtrlReportExtraParams(FREQUENCY_CTRL, freqInfoList.toJson()))

        // channelId defaults to "" but callers may pass null, which goes into the report as is.
        val freqCtrlInfo = FreqCtrlReportParams(eventType, channelId, extraParams)
        val reportParams = try {
             freqCtrlInfo.toJson()
        } catch (e: Exception) {
            Logger.e(TAG, "ReportFreqEvent--> toJson error,msg = ${e.message}")
            null
        }

        if (reportParams == null) {
            Logger.d(TAG, "ReportFreqEvent--> eventParams is null")
            return
        }

        val hosRequest = HosRequest.Builder()
            .setMethod(FREQ_CTRL_REPORT_METHOD_NAME)
            .setParams(reportParams)
            .build()

        Logger.d(TAG, "ReportFreqEvent--> start invoke")
        // The call is queued with a null callback, so its result and any error are not observed.
        mHosCallClient.newCall(hosRequest).enqueue(null)
    }
}
