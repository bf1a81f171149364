/*
 * Keeps the last ad widget style in memory for the process. saveConfig logs the value and then
 * replaces it, null included, and getConfigCache hands it back.
 */
package com.hihonor.feed.config

import com.hihonor.feed.data.bean.AdWidgetStyleInfo
import com.hihonor.servicecore.utils.Logger

object AdWidgetStyleConfigManager {
    const val TAG = "AdWidgetStyleConfigManager"
    private var mConfig: AdWidgetStyleInfo? = null

    fun getConfigCache(): AdWidgetStyleInfo? {
        return mConfig
    }

    fun saveConfig(config: AdWidgetStyleInfo?) {
        Logger.d(TAG, "saveConfig config=$config")
        this.mConfig = config
    }
}
