package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hihonor.search.feature.aiso.data.model.PoiResp
import com.hihonor.search.feature.aiso.data.model.QuickServiceData
import com.hihonor.search.utils.LogUtils

/**
 * The AI result handler's stop and image-risk reports. Both go out as the error event 881301176
 * that AiResultHandler sends its other errors with (personalization modules, video and rich-media
 * risk), with the same request, page and model keys.
 */

/**
 * Reports why a search ended without an answer: the stop code as error_type ("HS-001" empty data,
 * "AI_ERROR_99" an unexpected throwable, or the AiError's own code), its description as error_msg,
 * and the provider's detail when there is one.
 */
fun stopReport(code: String?, desc: String?, reqId: String?, detail: String?, llmCode: String) {
    val params = linkedMapOf<String, Any?>(
        "error_type" to (code ?: ""),
        "error_msg" to (desc ?: ""),
        "req_id" to (reqId ?: ""),
        "web_req_id" to Tracking.tracker.webReqId,
        "llm_code" to llmCode
    )
    detail?.let { params["cp_error"] = it }
    Tracking.tracker.track("881301176", params)
}

/**
 * Reports an answer image whose risk check failed or never came back: error_type "19" as the
 * video and rich-media risk report, risk_type "image", the check's result text as error_msg, and
 * the "checked|passed" counts when the report covers a group of images.
 */
fun riskReportRado(url: String?, msg: String, reqId: String, llmCode: String, count: String) {
    val params = linkedMapOf<String, Any?>(
        "error_type" to "19",
        "error_msg" to msg,
        "req_id" to reqId,
        "web_req_id" to Tracking.tracker.webReqId,
        "llm_code" to llmCode,
        "risk_type" to "image",
        "url" to (url ?: "")
    )
    if (count.isNotEmpty()) {
        params["count"] = count
    }
    Tracking.tracker.track("881301176", params)
}

/**
 * The answer's ad summary at the stream's end (used by AiResultHandler.onCompletion): how many
 * ad slots came back empty, were refused and were shown. No event id for it is in the tree, so it
 * is logged.
 */
fun adReport(emptySize: String, illegalSize: String, showSize: String) {
    LogUtils.i("AiResultReports", "adReport empty:$emptySize illegal:$illegalSize show:$showSize")
}

/**
 * A personalized POI answer (used by AiResultHandler.onPoi): a successful one (code "1" with
 * places, the counterpart of the errors onCompletion reports) is handed to the POI floor's state,
 * and while the page still builds its floors (stage up to 5, as updateFloors adds them) the POI
 * floor is put after the head floor.
 */
fun handlePoiResult(
    requestId: String?,
    stage: LiveData<Int>,
    chunkCount: Int,
    poi: PoiResp,
    poiState: MutableLiveData<List<Any?>>,
    cardListState: MutableLiveData<List<MetaCardResult>>,
) {
    val places = poi.poi
    LogUtils.i("AiResultReports", "poi code:${poi.poiErrorCode} size:${places?.size} chunks:$chunkCount")
    if (poi.poiErrorCode != "1" || places.isNullOrEmpty()) return
    poiState.postValue(places)
    addPersonalFloor(requestId, stage, cardListState, "poi", listOf("head"))
}

/**
 * A personalized quick-service answer (used by AiResultHandler.onQuickService), as
 * [handlePoiResult]: its services to the service floor's state, the floor after the head and POI
 * floors.
 */
fun handleQuickServiceResult(
    requestId: String?,
    stage: LiveData<Int>,
    chunkCount: Int,
    quickService: QuickServiceData,
    serviceState: MutableLiveData<List<Any?>>,
    cardListState: MutableLiveData<List<MetaCardResult>>,
) {
    val services = quickService.quickService
    LogUtils.i("AiResultReports", "quick service code:${quickService.quickServiceErrorCode} size:${services?.size} chunks:$chunkCount")
    if (quickService.quickServiceErrorCode != "1" || services.isNullOrEmpty()) return
    serviceState.postValue(services)
    addPersonalFloor(requestId, stage, cardListState, "service", listOf("head", "poi"))
}

private fun addPersonalFloor(
    requestId: String?,
    stage: LiveData<Int>,
    cardListState: MutableLiveData<List<MetaCardResult>>,
    code: String,
    before: List<String>,
) {
    Handler(Looper.getMainLooper()).post {
        if ((stage.value ?: 0) > 5) return@post
        val floors = cardListState.value ?: return@post
        if (floors.none { it.code == "head" } || floors.any { it.code == code }) return@post
        val index = floors.indexOfLast { it.code in before } + 1
        cardListState.value = floors.toMutableList().apply { add(index, MetaCardResult(code = code, pageId = requestId)) }
    }
}
