/*
 * Single-method callback that hands an event, together with its operation resource, to a listener.
 */
package com.hihonor.hos.api.operation.views

import com.hihonor.hos.api.operation.OperationResource

/**
 * 事件监听器
 */
internal fun interface IEventChangeListener<RESOURCE, RETURN> {
    fun onChangeEvent(otpResource: OperationResource?, resource: RESOURCE): RETURN
}
