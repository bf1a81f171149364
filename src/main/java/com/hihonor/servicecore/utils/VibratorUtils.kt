/*
 * Triggers a named haptic effect through a reflective call to setHwVibrator, skipped on devices
 * flagged low magic version.
 */
package com.hihonor.servicecore.utils

/**
 * VibratorUtils 震动工具类
 */
object VibratorUtils {
    private const val TAG = "VibratorUtils"

    /**
     * VIBRATOR_TYPE_COMMON_LONG_PRESS3
     */
    const val HW_VIBRATOR_TYPE_COMMON_LONG_PRESS3 = "haptic.common.long_press3"

    /**
     * setVibrator
     * @param type String
     */
    fun setVibrator(type: String) {
        if (DeviceUtils.isLowMagicVersion) {
            Logger.d(TAG, "setVibrator low magic version.")
            return
        }

        try {
            invokeFun(
                "com.hihonor.android.os.VibratorEx",
                "setHwVibrator", arrayOf(String::class.java), arrayOf(type)
            )
        } catch (e: Throwable) {
            // Any Throwable from the call, linkage errors included, is logged with the type and
            // not rethrown.
            Logger.e(TAG, e, "setVibrator type:%s", type)
        }
    }
}
