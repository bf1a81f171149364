package com.hihonor.feed.config.domain.repository

import com.hihonor.feed.net.model.ResponseTemplate
import com.hihonor.intelligent.appconfig.data.network.model.AppConfigJson

/**
 * Client config and hos config each have a local load, a remote load and a last-success time; the
 * two flows are stored separately.
 */
interface FeedSdkConfigRepository {
    suspend fun loadLocalClientConfig(): AppConfigJson

    /**
     * A failed request is a Result failure; a success carries the server's response (code, message,
     * config), as the use case reads it.
     */
    suspend fun loadRemoteClientConfig(): Result<ResponseTemplate<AppConfigJson>>

    /**
     * Returns null when no local hos config is stored, unlike loadRemoteHosConfig, which always
     * returns a map.
     */
    suspend fun loadLocalHosConfig(): Map<String, String?>?

    suspend fun loadRemoteHosConfig(): Map<String, String?>

    /**
     * configType names which local config is written, e.g. Const.CLIENT_CONFIG.
     */
    suspend fun saveLocalConfig(configType: String, config: String)

    /**
     * 获取客户端数据上次请求成功的时间
     */
    val clientConfigTime: Long

    /**
     * 保存客户端数据请求成功时间
     */
    suspend fun saveClientConfigTime()

    /**
     * 获取分块配置数据上次请求成功的时间
     */
    val hosConfigTime: Long

    /**
     * 保存分块配置数据请求成功时间
     */
    suspend fun saveHosConfigTime()
}
