/*
 * Implements the feed config repository on one preferences file. The local loads read stored JSON
 * strings. The remote loads fetch the client config through FeedApiService and the hos config
 * through the booth config listener. The load methods store nothing themselves. Keeping a fetched
 * config and its time takes separate calls to saveLocalConfig and to saveClientConfigTime or
 * saveHosConfigTime.
 */
package com.hihonor.feed.config.data

import com.hihonor.feed.config.data.model.HosDataJson
import com.hihonor.feed.config.domain.repository.FeedSdkConfigRepository
import com.hihonor.feed.const_.Const
import com.hihonor.feed.data.bean.AppConfigRequest
import com.hihonor.feed.net.FeedApiService
import com.hihonor.feed.net.model.ResponseTemplate
import com.hihonor.hos.api.global.BoothConfigListener
import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.intelligent.appconfig.data.network.model.AppConfigJson
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.SPUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * FeedSdkConfigUseCase's repository: the client config comes from the feed server
 * (sor/v1/clientconfig/list), the hos config (area list and preset space infos) from the hos booth
 * config; both are kept as JSON strings with their last success times in one preferences file.
 */
class FeedSdkConfigRepositoryImpl : FeedSdkConfigRepository {

    override suspend fun loadLocalClientConfig(): AppConfigJson {
        val json = getString(Const.CLIENT_CONFIG)
        // A parse failure or a null result falls back to an AppConfigJson with an empty list, so
        // the caller always gets an object.
        return runCatching { MoshiUtils.fromJson(json, AppConfigJson::class.java) }
            .onFailure { Logger.e(TAG, "loadLocalClientConfig %s", it) }
            .getOrNull() ?: AppConfigJson(emptyList())
    }

    /**
     * Request and parse exceptions become a failed Result instead of being thrown.
     */
    override suspend fun loadRemoteClientConfig(): Result<ResponseTemplate<AppConfigJson>> =
        runCatching { FeedApiService.instance.getAppConfig(AppConfigRequest()) }

    override suspend fun loadLocalHosConfig(): Map<String, String?>? {
        val areaList = getString(Const.AREA_SPACE_LIST)
        val presetSpaceInfos = getString(Const.PRESET_SPACE_LIST)
        // The result is null only when both keys are absent. If just one is stored, the map holds
        // the other as null.
        if (areaList == null && presetSpaceInfos == null) {
            return null
        }
        return mapOf(AREA_LIST to areaList, PRESET_SPACE_INFOS to presetSpaceInfos)
    }

    /**
     * The booth config's areaList and presetSpaceInfos, each as JSON; an empty map when the booth
     * config can't be had.
     */
    override suspend fun loadRemoteHosConfig(): Map<String, String?> {
        // Turns the listener callback into a suspend call, and a failure resumes with null. The
        // isActive check skips a continuation that is already cancelled or resumed, since resuming
        // it twice would throw.
        val config = suspendCancellableCoroutine<String?> { cont ->
            HosGlobal.getBoothConfig(object : BoothConfigListener {
                override fun onBoothConfigLoaded(config: String) {
                    if (cont.isActive) cont.resume(config)
                }

                override fun onBothConfigFailed(errorCode: Int) {
                    Logger.d(TAG, "loadRemoteHosConfig failed %s", errorCode)
                    if (cont.isActive) cont.resume(null)
                }
            })
        }
        // A failed fetch or unparsable JSON gives an empty map. The local load, by contrast, gives
        // null when nothing is stored.
        val hosData = runCatching { MoshiUtils.fromJson(config, HosDataJson::class.java) }
            .onFailure { Logger.e(TAG, "loadRemoteHosConfig %s", it) }
            .getOrNull() ?: return emptyMap()
        // Each part is serialised back to a JSON string so that it can be stored with
        // saveLocalConfig. An absent part maps to null.
        return mapOf(
            AREA_LIST to hosData.areaList?.let { MoshiUtils.toJson<Any>(it, Any::class.java) },
            PRESET_SPACE_INFOS to hosData.presetSpaceInfos?.let { MoshiUtils.toJson<Any>(it, Any::class.java) }
        )
    }

    override suspend fun saveLocalConfig(configType: String, config: String) {
        SPUtils.save(serviceCoreGlobalContext, FILE_NAME, configType, config)
    }

    /**
     * 0 until the first saveClientConfigTime.
     */
    override val clientConfigTime: Long
        get() = SPUtils.getLong(serviceCoreGlobalContext, FILE_NAME, Const.CLIENT_CONFIG_SUCCESS_LAST_TIME, 0L)

    override suspend fun saveClientConfigTime() {
        SPUtils.save(
            serviceCoreGlobalContext, FILE_NAME, Const.CLIENT_CONFIG_SUCCESS_LAST_TIME,
            System.currentTimeMillis()
        )
    }

    override val hosConfigTime: Long
        get() = SPUtils.getLong(serviceCoreGlobalContext, FILE_NAME, Const.HOS_CONFIG_SUCCESS_LAST_TIME, 0L)

    override suspend fun saveHosConfigTime() {
        SPUtils.save(
            serviceCoreGlobalContext, FILE_NAME, Const.HOS_CONFIG_SUCCESS_LAST_TIME,
            System.currentTimeMillis()
        )
    }

    /**
     * An empty stored string is treated the same as a missing one.
     */
    private fun getString(key: String): String? =
        SPUtils.getString(serviceCoreGlobalContext, FILE_NAME, key, null)?.takeIf { it.isNotEmpty() }

    companion object {
        private const val TAG = "FeedSdkConfigRepositoryImpl"
        /**
         * Every key and time lives in this one file, so renaming it would lose whatever is already
         * stored.
         */
        private const val FILE_NAME = "feed_sdk_config"
        private const val AREA_LIST = "areaList"
        private const val PRESET_SPACE_INFOS = "presetSpaceInfos"
    }
}
