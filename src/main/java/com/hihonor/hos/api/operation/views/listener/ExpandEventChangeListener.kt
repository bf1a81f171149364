/*
 * Forwards exposure events to a caller-supplied ExposureListener. The event is converted to
 * ExposureData once. State 1 triggers onExposure, state 2 triggers onUnExposure, and the data is
 * then logged at debug level.
 */
package com.hihonor.hos.api.operation.views.listener

import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.api.operation.views.IEventChangeListener
import com.hihonor.hos.api.operation.views.event.ExposureEvent
import com.hihonor.hos.api.operation.views.model.ExposureData
import com.hihonor.hos.utils.LogUtils
import com.hihonor.hos.api.operation.views.ExposureListener

/**
 * @description 扩展事件监听器
 */
internal class ExpandEventChangeListener(
    private var listener: ExposureListener
) : IEventChangeListener<ExposureEvent, Boolean> {

    companion object {
        private const val TAG = "ExpandChangeListener"
    }

    override fun onChangeEvent(
        otpResource: OperationResource?,
        resource: ExposureEvent
    ): Boolean {
        val get: ExposureData = resource.toData()
        // Any other state value calls neither listener method but is still logged.
        when (resource.state) {
            1 -> {
                listener.onExposure(get)
            }
            2 -> {
                listener.onUnExposure(get)
            }
        }
        LogUtils.prepare()
        LogUtils.debug("$TAG->onChangeEvent->data:%s", get)
        // Returns false whatever the state.
        return false
    }


}
