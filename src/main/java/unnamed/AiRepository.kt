/*
 * Wraps calls to a remote AI search service in suspend functions that time each request, unpack
 * the response envelope and send an analytics event about it. Every public method reads
 * SystemClock.elapsedRealtime first, keeps the response code and message (defaulting to "-1" and
 * an empty string), and catches any Throwable. It then hands everything to reportInterfaceCost,
 * which works out the duration and tracks it under one fixed event id. A code of "1" means
 * success. Callers get null when a call throws, and some methods also drop results whose code is
 * not "1".
 */
package unnamed

import android.os.SystemClock
import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.aiso.data.model.AiFeedbackReq
import com.hihonor.search.feature.aiso.data.model.AiNegFeedbackSubmitRsp
import com.hihonor.search.feature.aiso.data.model.ChatChoice
import com.hihonor.search.feature.aiso.data.model.ChatOutlineReq
import com.hihonor.search.feature.aiso.data.model.EndSearchResp
import com.hihonor.search.feature.aiso.data.model.EndChatReq
import com.hihonor.search.feature.aiso.data.model.LlmListReq
import com.hihonor.search.feature.aiso.data.model.OutlineContent
import com.hihonor.search.feature.aiso.data.model.PowerByResp
import com.hihonor.search.feature.aiso.data.model.PreProcessReq
import com.hihonor.search.feature.aiso.data.model.PreProcessResp
import com.hihonor.search.feature.aiso.data.model.Session
import com.hihonor.search.utils.LogUtils
import java.util.UUID

class AiRepository {

    /**
     * Created once per repository and shared by every method below.
     */
    private val aiApi = HttpClientHolder.INSTANCE.createService(AiSearchApi::class.java) as AiSearchApi

    // Logs the call duration and reports it together with the interface result.
    private fun reportInterfaceCost(
        interfaceName: String,
        interfaceStatus: String,
        interfaceMsg: String,
        reqId: String,
        startTime: Long,
        llmCode: String? = null,
        respStr: String = "",
        apiVersion: String? = null,
        apiSearchType: String? = null
    ) {
        // startTime must come from the same elapsedRealtime clock, so each caller captures it
        // before sending its request.
        val duration = SystemClock.elapsedRealtime() - startTime
        LogUtils.i("RemoteRepo", "$interfaceName cost $duration")
        val tracker = ServiceLocator.getSecondary()
        val params = linkedMapOf(
            "interface_name" to interfaceName,
            "interface_status" to interfaceStatus
        ).apply {
            put("interface_msg", interfaceMsg)
            put("req_id", reqId)
            put("interface_time", duration.toString())
            // This inverts the status: "1" gives "0", and any other code, including the "-1"
            // default, gives "1".
            put("is_success", if (interfaceStatus == "1") "0" else "1")
            // Only the model list report carries the joined model string.
            if (interfaceName == "llmList") {
                put("resp_str", respStr)
            }
            // The web request id is read when the report is built, and it is added for every
            // interface except the two listed here.
            if (interfaceName != "llmList"  && interfaceName != "recommendWord") {
                put("web_req_id", ServiceLocator.getSecondary().webReqId)
            }
            // Optional fields are left out when null. Callers that pass modelCode ?: "" therefore
            // always send llm_code, sometimes empty.
            if (llmCode != null) {
                put("llm_code", llmCode)
            }
            if (apiVersion != null) {
                put("api_version", apiVersion)
            }
            if (apiSearchType != null) {
                put("api_search_type", apiSearchType)
            }
        }
        tracker.track("881301136", params)
    }

    suspend fun getChatOutline(
        chatId: String,
        content: String,
        modelCode: String?,
        reqId: String,
        accessToken: String
    ): ChatChoice?  {
        val startTime = SystemClock.elapsedRealtime()
        // If the call throws before a code is read, "-1" stays and the report shows a failure.
        var intStatus = "-1"
        var msg = ""
        var resp: ChatChoice? = null
        try {
            val searchRequest = ChatOutlineReq(
                contentInfo = OutlineContent(content),
                device = AisoReporter.createChatDevice(),
                session = Session(chatId),
                llmCode = modelCode
            )
            val chatRequest = aiApi.getMindMap(searchRequest, accessToken)
            intStatus = chatRequest?.code ?: "-1"
            msg = chatRequest?.cnMessage ?: ""
            // Data is kept only when the code is "1". If data has another type, the cast throws,
            // the catch below logs it, and resp stays null.
            if (chatRequest?.code == "1") {
                resp = chatRequest.data as ChatChoice?
            }
        } catch (e: Throwable) {
            LogUtils.e("RemoteRepo", "aiChatOutLine", e)
        }
        // This runs after the try/catch, so both success and failure are reported.
        reportInterfaceCost("aiChatOutLine", intStatus, msg, reqId, startTime, modelCode ?: "")
        return resp
    }

    suspend fun getLlmList(): PowerByResp? {
        val startTime = SystemClock.elapsedRealtime()
        // One fresh UUID serves as both the request id header and the reported req_id, so the two
        // match.
        var reqId = UUID.randomUUID().toString()
        val req = LlmListReq()
        var interfaceStatus = "-1"
        var resMsg = ""
        var modelCode = ""
        var respStr = ""
        var response: PowerByResp? = null
        try {
            val llmResponse = aiApi.getLlmList(req, reqId)
            val result = llmResponse?.data as PowerByResp?
            respStr = result?.llms?.joinToString(",") { it.toString() } ?: ""
            modelCode = result?.selected ?: ""
            interfaceStatus = llmResponse?.code ?: "-1"
            resMsg = llmResponse?.cnMessage ?: ""
            // A success whose llms is null becomes an empty PowerByResp, so it differs from the
            // null returned on an exception. Any other code returns result unchanged, which may be
            // non-null.
            response = if (interfaceStatus == "1" && result?.llms == null) {
                PowerByResp("", "", "", "", emptyList())
            } else {
                result
            }
        } catch (e: Throwable) {
            // The exception message replaces resMsg, while interfaceStatus keeps whatever was set
            // before the throw.
            resMsg = e.message ?: ""
            LogUtils.e("RemoteRepo", e)
        }
        reportInterfaceCost("llmList", interfaceStatus, resMsg, reqId, startTime, modelCode, respStr, req.version)
        return response
    }

    suspend fun getRecommendWords(query: String): List<String>? {
        // The query itself is reported as req_id.
        val reqId = query
        val startTime = SystemClock.elapsedRealtime()
        var interfaceStatus = "-1"
        var interfaceMsg = ""
        return try {
            val response = aiApi.getRecommendWords(query)
            interfaceStatus = response?.code ?: "-1"
            interfaceMsg = response?.cnMessage ?: ""
            // Data is returned whatever the code is. Only an exception yields null.
            response?.data as List<String>?
        } catch (e: Throwable) {
            interfaceMsg = e.message ?: ""
            LogUtils.e("RemoteRepo", e)
            null
        } finally {
            // finally reports even when the catch returns null.
            reportInterfaceCost("recommendWord", interfaceStatus, interfaceMsg, reqId, startTime)
        }
    }

    suspend fun endChat(
        chatId: String,
        modelCode: String?,
        reqId: String,
        accessToken: String
    ): ResponseTemplate<EndSearchResp?>? {
        val startTime = SystemClock.elapsedRealtime()
        var intStatus = "-1"
        var msg = ""
        var resp: ResponseTemplate<EndSearchResp?>? = null
        try {
            val endSearchRequest = EndChatReq(
                session = Session(chatId),
                device = AisoReporter.createChatDevice(),
                llmCode = modelCode
            )

            val endSearchResponse: ResponseTemplate<EndSearchResp?>? = aiApi.stopSearch(endSearchRequest, accessToken)

            intStatus = endSearchResponse?.code ?: "-1"
            msg = endSearchResponse?.cnMessage ?: ""
            // The whole envelope is returned only on code "1". Otherwise null is returned, though
            // the code and message are still reported.
            if (endSearchResponse?.code == "1") {
                resp = endSearchResponse
            }
        } catch (e: Throwable) {
            LogUtils.e("RemoteRepo", "endAiChat", e)
        }
        reportInterfaceCost("endAiChat", intStatus, msg, reqId, startTime, modelCode ?: "")
        return resp
    }

    suspend fun submitNegativeFeedback(
        feedbackReq: AiFeedbackReq,
        modelCode: String?
    ): AiNegFeedbackSubmitRsp? {
        val startTime = SystemClock.elapsedRealtime()
        // A new UUID per submission, sent with the request and reused in the report.
        val reqId = UUID.randomUUID().toString()
        var interfaceStatus = "-1"
        var interfaceMsg = ""

        return try {
            val response = aiApi.submitNegativeFeedback(feedbackReq, reqId)
            interfaceStatus = response?.code ?: "-1"
            interfaceMsg = response?.cnMessage ?: ""
            (response?.data) as AiNegFeedbackSubmitRsp?
        } catch (e: Throwable) {
            interfaceMsg = e.message ?: ""
            LogUtils.e("RemoteRepo", e)
            null
        } finally {
            // Runs after either branch of the try, with the model code defaulting to an empty
            // string.
            reportInterfaceCost("submitAiNf", interfaceStatus, interfaceMsg,
                reqId, startTime, modelCode ?: "")
        }
    }

    suspend fun preProcess(
        req: PreProcessReq,
        reqId: String,
        accessToken: String
    ): ResponseTemplate<PreProcessResp?>? {
        val startTime = SystemClock.elapsedRealtime()
        var response: ResponseTemplate<PreProcessResp?>? = null
        var intStatus = "-1"
        var msg = ""
        var type: String? = null
        try {
            response = aiApi.preProcess(req, accessToken)
            intStatus = response?.code ?: "-1"
            msg = response?.cnMessage ?: ""
            // On success with null or empty subLabels, the report message becomes "empty" instead
            // of the server message. The response is still returned.
            if (response?.code == "1") {
                val resp = response.data as PreProcessResp?
                val list = resp?.subLabels
                if (list.isNullOrEmpty()) {
                    msg = "empty"
                }
            }
            // searchType is read for any code, so it is reported even for failures. It is null
            // when data is missing.
            type = (response?.data as PreProcessResp?)?.searchType
            // finally runs before this return takes effect, so the report sees the type set just
            // above.
            return response
        } catch (e: Throwable) {
            LogUtils.e("RemoteRepo", "aiPreProcess", e)
        } finally {
            reportInterfaceCost("aiPreProcessing",
                intStatus, msg, reqId, startTime,
                apiVersion = req.supportInfo.supportVersion,
                apiSearchType = type,
            )
        }
        // Reached only after an exception.
        return null
    }

}
