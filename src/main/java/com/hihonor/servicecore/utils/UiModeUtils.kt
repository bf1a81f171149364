/*
 * Reports dark mode in two ways, from a global system setting or from a context's resource
 * configuration; both mask the night bits and compare them with UI_MODE_NIGHT_YES.
 */
package com.hihonor.servicecore.utils

import android.content.Context
import android.content.res.Configuration
import android.provider.Settings
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext

object UiModeUtils {
    private const val TAG = "UiModeUtils"
    const val GLOBAL_CURRENT_UIMODE = "global_current_uimode"

    /**
     * 从系统设置的GLOBAL_CURRENT_UIMODE标志位获取当前的黑白模式
     * @return true黑色模式； false 白色模式
     */
    fun isDarkModeFromSystem(): Boolean {
        // A missing setting reads as 0, which reports light mode.
        val uiMode = Settings.System.getInt(serviceCoreGlobalContext.contentResolver,
            GLOBAL_CURRENT_UIMODE, 0)
        // For example, 0x21 and 0x30 gives 0x20, which equals UI_MODE_NIGHT_YES, so the result is
        // dark.
        val isDarkMode = uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        Logger.i(TAG, "isDarkModeFromSystem: $isDarkMode")
        return isDarkMode
    }

    /**
     * 直接从对应应用的context中的Configuration获取标志位来判断模式
     * @return true黑色模式； false 白色模式
     */
    fun isDarkMode(context: Context): Boolean {
        // Null resources or a null configuration yield false.
        val isDarkMode = context.resources?.configuration?.let {
            it.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        } ?: false
        Logger.i(TAG, "isDarkMode: $isDarkMode")
        return isDarkMode
    }
}
