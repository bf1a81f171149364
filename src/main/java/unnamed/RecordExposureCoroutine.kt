/*
 * Reports an exposure for an operation resource through the HOS call client and suspends until an
 * integer result arrives. The resource is turned into a JSON string. That string and the exposure
 * data become the parameters of an exeExposureTrack request, and the response callback resumes the
 * waiting coroutine.
 */
package unnamed

import com.hihonor.hos.api.operation.views.model.ExposureData
import com.hihonor.hos.core.operation.resource.OperationResourceImpl
import com.hihonor.hos.utils.HosLog
import com.hihonor.hos.utils.toJson
import com.hihonor.hos_sdk_base.ipc.manager.HosCallClient
import com.hihonor.hos_sdk_base.ipc.model.HosRequest
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun RecordExposureCoroutine(
            resource: OperationResourceImpl,
            exposureData: ExposureData
        ) = suspendCancellableCoroutine<Int> { continuation ->
            val resourceStr = resource.toJsonString()
            // If the resource serializes to an empty string, no request is sent.
            if (resourceStr.isNotEmpty()) {
                val params = HashMap<String, Any>()
                params["exposure"] = exposureData
                params["resource"] = resourceStr
                HosLog.log("recordExposureStartEvent->params:%s", params)
                val asyncRequest = HosRequest.Builder()
                    .setMethod("exeExposureTrack")
                    .setParams(params.toJson())
                    .build()
                // The call is queued asynchronously, and GenericResponseCallback is handed the
                // continuation, so the coroutine stays suspended until that callback resumes it.
                HosCallClient.getInstance().newCall(asyncRequest).enqueue(
                    GenericResponseCallback(
                        continuation,
                        1
                    )
                )
            } else {
                // In the empty case the caller gets 512 at once, without any call being made.
                continuation.resume(512)
            }
        }
