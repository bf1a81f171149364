/*
 * Wraps the upload service calls used by the local AI feature, and starts or cancels brain agent
 * searches. obtainUploadUrl and reportUploadResult follow one pattern. Each times the call and
 * makes a fresh UUID request id. Each runs the API call inside runCatching and takes the response
 * code and message, or the exception message. Each then logs the elapsed time and sends a tracking
 * event carrying the same request id. startBrainSearch wraps a BrainSearchQuery in a callbackFlow,
 * and the companion's cancelAgentSearch targets a search by its request id.
 */
package unnamed

import android.os.Bundle
import android.os.SystemClock
import com.hihonor.search.utils.LogUtils
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class LocalAiUploadRepository {

    suspend fun obtainUploadUrl(
        bizType: String,
        fileType: String
    ): String {
        // elapsedRealtime is monotonic, so wall-clock changes during the call do not affect the
        // cost measured below.
        val startTime = SystemClock.elapsedRealtime()

        // errorCode stays -1 when the call throws or the response has no code; in the throwing
        // case errorMsg holds the exception message instead.
        var errorCode = "-1"
        var errorMsg = ""
        // A new UUID per call ties the request sent to the service to its tracking event.
        val requestId = UUID.randomUUID().toString()
        val result = kotlin.runCatching {
            SearchDomainServiceHolder.api.obtainUploadUrl(
                mapOf(
                    "bizType" to bizType,
                    "fileType" to fileType,
                ), requestId
            )
        }.apply {
            getOrNull()?.also {
                errorCode = it.code ?: "-1"
                errorMsg = it.cnMessage ?: ""
            }
            exceptionOrNull()?.also {
                errorMsg = it.message ?: ""
                LogUtils.e("LocalAiRepository", "obtainUploadUrl error: ", it)
            }
        }

        // Only a response code of "1" yields the URL; an exception, any other code or missing data
        // all return an empty string.
        val uploadUrl = if (result.getOrNull()?.code == "1") {
            result.getOrNull()?.data?.uploadUrl ?: ""
        } else {
            ""
        }
        val cost = SystemClock.elapsedRealtime() - startTime
        LogUtils.i(
            "LocalAiRepository",
            "obtainUploadUrl cost $cost"
        )
        Tracking.getTracker().report(
            "881301136",
            mapOf(
                "interface_name" to "generateUploadUrl",
                "interface_status" to errorCode,
                "interface_msg" to errorMsg,
                "req_id" to requestId,
                "interface_time" to cost.toString(),
                "is_success" to if (errorCode == "1") "0" else "1",
            )
        )
        return uploadUrl
    }

    suspend fun reportUploadResult(
        fileType: String,
        fileContentType: String,
        fileUrl: String,
    ): Boolean {
        val startTime = SystemClock.elapsedRealtime()

        var errorCode = "-1"
        var errorMsg = ""
        val requestId = UUID.randomUUID().toString()
        // The request id sent to the service here is the same requestId logged in the tracking
        // event.
        val result = kotlin.runCatching {
            SearchDomainServiceHolder.api.postReport(
                mapOf(
                    "fileType" to fileType,
                    "fileContentType" to fileContentType,
                    "fileUrl" to fileUrl,
                ), requestId,
            )
        }.apply {
            getOrNull()?.also {
                errorCode = it.code ?: "-1"
                errorMsg = it.cnMessage ?: ""
            }
            exceptionOrNull()?.also {
                errorMsg = it.message ?: ""
                LogUtils.e("LocalAiRepository", "reportUploadResult: ", it)
            }
        }
        val cost = SystemClock.elapsedRealtime() - startTime
        LogUtils.i(
            "LocalAiRepository",
            "reportUploadResult cost $cost"
        )
        Tracking.getTracker().report(
            "881301136",
            mapOf(
                "interface_name" to "reportSetting",
                "interface_status" to errorCode,
                "interface_msg" to errorMsg,
                "req_id" to requestId,
                "interface_time" to cost.toString(),
                "is_success" to if (errorCode == "1") "0" else "1",
            )
        )
        // A non-null response with a code other than "1" sends an extra failure event and returns
        // false; an exception also returns false, but only the tracking event above is sent.
        return result.getOrNull()?.let {
            if (it.code != "1") {
                Tracking.tracker.report(
                    "881301176",
                    mutableMapOf(
                        "error_type" to "25",
                        "error_msg" to "report fail: ${it.code}|${it.cnMessage}",
                    )
                )
                return@let false
            }
            true
        } ?: false
    }

    /**
     * 发起大脑Agent搜索。
     *
     * @param requestId 请求id
     * @param timeout 超时时间，默认-1
     * @param cancelTimeOut 取消超时时间，默认-1
     */
    fun startBrainSearch(
        requestId: String,
        entity: Bundle?,
        timeout: Long = -1L,
        cancelTimeOut: Long = -1L,
    ): Flow<Any?> = callbackFlow {
        // The brain agent's answers arrive on this channel until a result, a timeout or
        // cancellation closes it.
        with(BrainSearchQuery(timeout, cancelTimeOut, requestId, entity ?: Bundle())) { invoke() }
    }

    companion object {
        /**
         * 根据请求id取消大脑Agent搜索
         * @param requestId 请求id
         * @param reason 取消原因，仅用于日志
         */
        @JvmStatic
        fun cancelAgentSearch(
            requestId: String,
            reason: String,
        ) {
            // Any Exception from the search scope is caught and turned into false, so a failed
            // cancel is only logged and never thrown to the caller.
            val result = try {
                LocalAiSearchController.getSearchScope().executeTrigger(
                    Bundle().apply {
                        putString("agentCode", "PersonalAgentAsm")
                        putString("agentBusiness", "本地查询")
                    },
                    requestId
                )
            } catch (e: Exception) {
                LogUtils.e("LocalAiRepository", "cancelBrainAgentSearch: exception")
                false
            }

            // The result of executeTrigger, the reason and the request id are only logged; nothing
            // is returned to the caller.
            LogUtils.i(
                "LocalAiRepository", "cancelBrainAgentSearch $reason ; $result; $requestId "
            )
        }
    }
}
