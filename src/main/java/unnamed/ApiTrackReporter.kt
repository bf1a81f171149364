package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * Reports one API call (ApiTrackingInterceptor.trackRequest launches it): the interface-call event
 * 881301136 with the request path as interface name, the code the interceptor settled on ("-1" past
 * the time limit), the reported delay, the response message and the request nonce; region and
 * language headers and, for the tag-item path, the tag type and page number are added when present.
 */
class ApiTrackReporter(
    private val path: String,
    private val codeHolder: Ref.ObjectRef<String>,
    private val delayMs: Long,
    private val region: String?,
    private val language: String?,
    private val nonce: String?,
    private val responseCode: String,
    private val message: String,
    private val tagType: Pair<Int?, Int?>?,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val code = codeHolder.element ?: "-1"
        val params = linkedMapOf<String, Any?>(
            "interface_name" to path,
            "interface_status" to code,
            "interface_time" to delayMs.toString(),
            "interface_msg" to message,
            "req_id" to nonce.orEmpty(),
            // HTTP success codes count as success ("0"); "-1" and error codes as failure ("1").
            "is_success" to if (code.toIntOrNull() in 200..299) "0" else "1",
            "http_code" to responseCode
        )
        region?.let { params["region"] = it }
        language?.let { params["language"] = it }
        tagType?.first?.let { params["tag_type"] = it.toString() }
        tagType?.second?.let { params["page_num"] = it.toString() }
        Tracking.tracker.onEvent("881301136", params)
    }
}
