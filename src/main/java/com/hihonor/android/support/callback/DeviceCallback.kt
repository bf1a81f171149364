package com.hihonor.android.support.callback

import com.hihonor.android.support.bean.Device

/**
 * Hands the feedback page the user's devices (set by the host app in FeedbackActivityKt.deviceInfo);
 * null when there are none.
 */
fun interface DeviceCallback {
    fun get(): List<Device>?
}
