/*
 * Turns an exposure event into a tracking call. When an operation resource is present and
 * serializes to JSON, the event's data, that JSON and any custom data are put into a map. The map
 * is serialized and sent as an "exeExposureTrack" request through the shared call client, with no
 * callback. Nothing is returned, and no failure reaches the caller.
 */
package com.hihonor.hos.api.operation.views.listener

import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.api.operation.views.IEventChangeListener
import com.hihonor.hos.api.operation.views.event.ExposureEvent
import com.hihonor.hos.utils.LogUtils
import com.hihonor.hos.utils.toJson
import com.hihonor.hos_sdk_base.ipc.manager.HosCallClient
import com.hihonor.hos_sdk_base.ipc.model.HosRequest

/**
 * @description 默认事件监听器，上报曝光埋点
 */
internal class DefaultEventChaneListener() : IEventChangeListener<ExposureEvent, Unit> {
    override fun onChangeEvent(
        otpResource: OperationResource?,
        resource: ExposureEvent
    ) {
        LogUtils.info("onChangeEvent->event:%s", resource)
        // A null resource or a null JSON string skips the whole report, leaving only the log line
        // above.
        otpResource?.toJsonString()?.let { json ->
            val event = hashMapOf<String, Any>(
                "exposure" to resource.toData(),
                "resource" to json,
            ).also { m ->
                resource.mCustomData?.let { cData ->
                    m["customData"] = cData
                }
            }
            LogUtils.info(
                "onChangeEvent->exeExposureTrack->event:%s",
                event
            )
            HosRequest.Builder()
                .setMethod("exeExposureTrack")
                .setParams(event.toJson())
                .build()
                .let { call ->
                    HosCallClient.getInstance()
                        .newCall(call)
                        .enqueue(null)
                }
        }
    }
}
