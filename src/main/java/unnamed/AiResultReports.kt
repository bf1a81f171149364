package unnamed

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
