/*
 * Maps the device form to a numeric type code: 2 for a pad, 3 for a landscape device, 1 otherwise.
 */
package com.hihonor.feed.ui.feedvideo.dot

import com.hihonor.servicecore.utils.DeviceUtils

internal object DeviceTypeUtil {
    private const val PHONE_TYPE_VALUE = 1
    private const val PAD_TYPE_VALUE = 2
    private const val FOLDABLE_TYPE_VALUE = 3

    /**
     * 获取设备类型
     */
    fun getDeviceType(): Int {
        // The pad check runs first, so a pad reports 2 even if it is also a landscape device.
        return if (DeviceUtils.isPad()) {
            PAD_TYPE_VALUE
        } else if (DeviceUtils.isLandScapeDevice()) {
            FOLDABLE_TYPE_VALUE
        } else {
            PHONE_TYPE_VALUE
        }
    }
}
