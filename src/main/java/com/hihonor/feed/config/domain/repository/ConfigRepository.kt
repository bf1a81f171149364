/*
 * Declares a suspending fetch of remote block configuration as a map.
 */
package com.hihonor.feed.config.domain.repository

interface ConfigRepository {
    /**
     * 获取远端分块配置数据
     */
    suspend fun remoteHosConfig(callBack: (Int?, Int?) -> Unit): Map<String, String?>
}
