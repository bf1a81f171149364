/*
 * Saves the agreement for a user who is not logged in, reports the call to tracking, and then
 * delivers the response to the callback. It gets a fresh UUID as the trace id, calls the service
 * with it, and takes the status code and message from the reply, or from the exception if the call
 * throws. It sends one tracking event with the status, the message, the trace id and the elapsed
 * milliseconds. It then passes the response, or null after a failure, to the callback on the main
 * thread.
 */
package unnamed

import android.os.Looper
import android.os.SystemClock
import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSDataListResponse
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSSaveWithoutLoginRequest
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSSignInfoResponseBean
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSVersionInfoBean
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.lang.ref.SoftReference
import java.util.UUID

/** Receives the agreement save's answer (null when the call failed) on the main thread. */
typealias AmsResultCallback =
    (ResponseTemplate<AMSDataListResponse<AMSSignInfoResponseBean, AMSVersionInfoBean>>?) -> Unit

class AmsNonUserAgreeUseCase(
    val context: AmsResultCallback,
    val useCaseDeps: AmsUseCase,
    val request: AMSSaveWithoutLoginRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var errorMsg: String
        // Stays "-1" when the call throws or returns no response, so tracking then reports
        // is_success as "1".
        var errorCode = "-1"
        val time = SystemClock.elapsedRealtime()
        val traceId = UUID.randomUUID().toString()
        // The callback is read through a SoftReference at delivery time, so nothing is delivered
        // if the referent has been cleared by then.
        val contextRef = SoftReference(context)
        var responseTemplate: ResponseTemplate<AMSDataListResponse<AMSSignInfoResponseBean, AMSVersionInfoBean>>?
        try {
            val reference = SoftReference(
                useCaseDeps.service.saveNonUserAgreement(request, traceId)
            )
            errorCode = reference.get()?.code ?: errorCode
            errorMsg = reference.get()?.cnMessage ?: ""
            responseTemplate = reference.get()
        } catch (e: Throwable) {
            errorMsg = e.message ?: ""
            LogUtils.e("AmsUseCase", e)
            responseTemplate = null
        }
        // is_success is "0" only when the response code is "1". For example, a code of "0" or a
        // thrown call sends "1".
        Tracking.tracker.onEvent(
            "881301136",
            mapOf(
                "interface_name" to "nonuserAgree",
                "interface_status" to errorCode,
                "interface_msg" to errorMsg,
                "req_id" to traceId,
                "interface_time" to (SystemClock.elapsedRealtime() - time).toString(),
                "is_success" to if (errorCode == "1") "0" else "1",
            )
        )
        val block = { contextRef.get()?.invoke(responseTemplate) }
        // Runs the callback inline when already on the main looper; otherwise it is posted through
        // a new MainScope coroutine.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block.invoke()
        } else {
            MainScope().launch { block.invoke() }
        }
    }
}
