/*
 * Holds feed configuration as raw JSON strings in one in-memory map, filled from locally stored
 * copies and from remote fetches, and pushes parts of it into the ad SDK and the feed managers.
 * loadLocalConfig and loadRemoteConfig each launch an IO coroutine that handles host config (area
 * list and preset spaces) before client config. Host entries are copied into configs and then
 * parsed to set the operation area list, the app-activate pop strategy and the ad widget style.
 * Client key/value pairs are merged into the same map. getConfig parses one entry into the
 * caller's type. The loading flags, checked and set under the instance lock, let only one remote
 * fetch of each kind run at a time.
 */
package com.hihonor.feed.config.domain.usecase

import com.hihonor.adsdk.base.HnAds
import com.hihonor.adsdk.base.init.ActivateStyle
import com.hihonor.feed.config.AdWidgetStyleConfigManager
import com.hihonor.feed.config.PopConfig
import com.hihonor.feed.config.data.FeedSdkConfigRepositoryImpl
import com.hihonor.feed.config.domain.repository.FeedSdkConfigRepository
import com.hihonor.feed.const_.Const
import com.hihonor.feed.data.bean.AdWidgetStyleInfo
import com.hihonor.feed.data.bean.AreaListJson
import com.hihonor.feed.data.bean.PresetSpaceInfoListJson
import com.hihonor.feed.utils.OperationManager
import com.hihonor.intelligent.appconfig.data.network.model.AppConfigJson
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.TypeToken
import com.hihonor.servicecore.utils.toJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedSdkConfigUseCase {
    /**
     * Created on first use, so building the use case does no repository work.
     */
    private val feedSdkConfigRepository: FeedSdkConfigRepository by lazy {
        FeedSdkConfigRepositoryImpl()
    }

    /**
     * Written from IO coroutines and read by getConfig, always while holding the map's own lock;
     * LinkedHashMap keeps insertion order for the logged dump.
     */
    val configs = LinkedHashMap<String, String>()

    /**
     * Read and written from several IO threads; they are set under the instance lock in
     * loadRemoteConfig but cleared without it, which is why they are volatile.
     */
    @Volatile
    var isClientConfigLoading = false
    @Volatile
    var isHosConfigLoading = false

    /**
     * Reload is due once more than INTERVAL ms have passed since the saved time; a time saved 25
     * hours ago gives 90,000,000 > 86,400,000, so it returns true.
     */
    private fun needLoadClientConfig(): Boolean {
        return System.currentTimeMillis() - feedSdkConfigRepository.clientConfigTime > INTERVAL
    }

    private fun needLoadHosConfig(): Boolean {
        return System.currentTimeMillis() - feedSdkConfigRepository.hosConfigTime > INTERVAL
    }

    /**
     * Only card 1 is read; entries 2 and 3 are collected but not used here. popStyle "1" gives a
     * confirm dialog and "2" a bottom banner; any other value, null included, gives a dismiss with
     * 0. A null or non-numeric duration becomes 0 ("5" gives 5, "abc" gives 0). If key 1 is absent
     * or null, the strategy is left unchanged.
     */
    private fun setFeedPopConfig(popConfig: MutableMap<Int, PopConfig?>) {
        popConfig[1]?.let {
            if (it.popStyle == "1") {
                HnAds.get().getAdManager().setAppActivateStrategy(
                    ActivateStyle.CONFIRM_DIALOG,
                    it.durationSecs?.let { secs ->
                        secs.toIntOrNull()
                    } ?: 0
                )
            } else if (it.popStyle == "2") {
                HnAds.get().getAdManager().setAppActivateStrategy(
                    ActivateStyle.BOTTOM_BANNER,
                    it.durationSecs?.let { secs ->
                        secs.toIntOrNull()
                    } ?: 0
                )
            } else {
                HnAds.get().getAdManager().setAppActivateStrategy(
                    ActivateStyle.DISMISS_DIALOG,
                    0
                )
            }
        }
    }

    /**
     * A missing key or bad JSON leaves result null, so an empty list is passed to setAreaList and
     * any earlier list is replaced.
     */
    private fun updateAreaList() {
        Logger.d(TAG, "configs ${synchronized(configs) { configs.toString() }}")
        val result = try {
            synchronized(configs) { configs["areaList"] }?.let {
                MoshiUtils.moshiBuild.adapter<List<AreaListJson>>(
                    object : TypeToken<List<AreaListJson>>() {}.type
                ).fromJson(it)
            }
        } catch (e: Exception) {
            Logger.e(TAG, "getConfig exception %s", e)
            null
        }
        val filterList = ArrayList<AreaListJson>()
        result?.forEach {
            // Keeps only area codes listed in OperationManager.FeedAreaCode.
            if (OperationManager.FeedAreaCode.contains(it.areaCode)) {
                filterList.add(it)
            }
        }
        OperationManager.setAreaList(filterList)
    }

    /**
     * Uses the first preset space with the global code and maps each guided-popup config type to
     * card 1, 2 or 3. When two configs share a type, the later one wins, and a null configMeta
     * stores null.
     */
    private fun updateDownloadGuideDialog(presetSpaceInfoList: List<PresetSpaceInfoListJson>) {
        val configList =
            presetSpaceInfoList.find { it.presetSpaceCode == Const.PRESET_SPACE_CODE_SC_HIBOARD_GLOBAL }
                ?.configs?.filter {
                    it.configType == "honorboard_load_open_guided_popup"
                            || it.configType == "honorboard_load_open_guided_popup_weather"
                            || it.configType == "honorboard_load_open_guided_popup_calendar"
                }
        val popConfigMap = mutableMapOf<Int, PopConfig?>()
        configList?.forEach { configJson ->
            configJson.configType?.let { type ->
                val cardType = when (type) {
                    "honorboard_load_open_guided_popup" -> 1
                    "honorboard_load_open_guided_popup_weather" -> 2
                    "honorboard_load_open_guided_popup_calendar" -> 3
                    else -> return@let
                }
                popConfigMap[cardType] = configJson.configMeta?.let {
                    MoshiUtils.fromJson(it, PopConfig::class.java)
                }
            }
        }
        setFeedPopConfig(popConfigMap)
    }

    /**
     * Takes the first infostream preset space and its first widget-style config. When either is
     * missing, null is still passed to saveConfig.
     */
    private fun updateDownloadGuideDialogStyle(presetSpaceInfoList: List<PresetSpaceInfoListJson>) {
        val configInfoInfoStream = presetSpaceInfoList.find {
            it.presetSpaceCode == Const.CODE_SC_HIBOARD_INFOSTREAM
        }?.configs?.find {
            it.configType == "honorboard_infostream_ad_widget_style"
        }
        val adWidgetStyleInfo =
            configInfoInfoStream?.configMeta?.let {
                MoshiUtils.fromJson(it, AdWidgetStyleInfo::class.java)
            }
        AdWidgetStyleConfigManager.saveConfig(adWidgetStyleInfo)
    }

    /**
     * Merges rather than replaces: existing keys are overwritten, keys not in the new list stay,
     * and pairs with a null key or value are skipped.
     */
    private suspend fun updateMemoryClientConfig(clientConfig: AppConfigJson?) {
        val configList = clientConfig?.configList ?: emptyList()
        configList.forEach {
            val key = it.key
            val value = it.value
            if (key != null && value != null) {
                synchronized(configs) { configs[key] = value }
            }
        }
    }

    /**
     * Only the two host keys are copied, and an absent or null value keeps the previous one. The
     * parsing below then reads from configs, not from hosConfig, so an older stored value can be
     * used.
     */
    private suspend fun updateMemoryHosConfig(hosConfig: Map<String, String?>) {
        hosConfig["areaList"]?.let {
            synchronized(configs) { configs["areaList"] = it }
        }
        hosConfig["presetSpaceInfos"]?.let {
            synchronized(configs) { configs["presetSpaceInfos"] = it }
        }
        // The area list is refreshed before the preset spaces are parsed.
        updateAreaList()
        Logger.d(TAG, "configs ${synchronized(configs) { configs.toString() }}")
        val result = try {
            synchronized(configs) { configs["presetSpaceInfos"] }?.let {
                MoshiUtils.moshiBuild.adapter<List<PresetSpaceInfoListJson>>(
                    object : TypeToken<List<PresetSpaceInfoListJson>>() {}.type
                ).fromJson(it)
            }
        } catch (e: Exception) {
            Logger.e(TAG, "getConfig exception %s", e)
            null
        }
        // When parsing fails, both updates are skipped, so the previous pop strategy and widget
        // style remain.
        result?.let {
            updateDownloadGuideDialog(it)
            updateDownloadGuideDialogStyle(it)
        }
    }

    /**
     * inline and reified so the TypeToken captures the real T at each call site. Because it is
     * public and inline, what it touches (configs, TAG) must be public as well. A missing key
     * returns null, and bad JSON is logged and returns null.
     */
    inline fun <reified T> getConfig(key: String): T? {
        Logger.d(TAG, "configs ${synchronized(configs) { configs.toString() }}")
        return try {
            synchronized(configs) { configs[key] }?.let {
                MoshiUtils.moshiBuild.adapter<T>(object : TypeToken<T>() {}.type).fromJson(it)
            }
        } catch (e: Exception) {
            Logger.e(TAG, "getConfig exception %s", e)
            null
        }
    }

    /**
     * Host config is applied before client config. Each call starts a new coroutine in a fresh
     * scope that nothing cancels.
     */
    fun loadLocalConfig() {
        CoroutineScope(Dispatchers.IO).launch {
            feedSdkConfigRepository.loadLocalHosConfig()?.let {
                updateMemoryHosConfig(it)
            } ?: run {
                Logger.d(TAG, "loadLocalHosConfig null")
            }
            val localClientConfig = feedSdkConfigRepository.loadLocalClientConfig()
            if (localClientConfig != null) {
                // An empty client list is treated like a missing one, and the map is left
                // unchanged.
                if (localClientConfig.configList.isNotEmpty()) {
                    updateMemoryClientConfig(localClientConfig)
                } else {
                    Logger.d(TAG, "loadLocalClientConfig empty")
                }
            } else {
                Logger.d(TAG, "loadLocalClientConfig null")
            }
        }
    }

    /**
     * The host fetch finishes before the client check runs, because both run in the same
     * coroutine.
     */
    fun loadRemoteConfig() {
        CoroutineScope(Dispatchers.IO).launch {
            // Each call launches a new coroutine on the IO pool, so the check and the set of
            // isHosConfigLoading are done together under a lock and only one call passes.
            val startHosLoad = synchronized(this@FeedSdkConfigUseCase) {
                val start = needLoadHosConfig() && !isHosConfigLoading
                if (start) isHosConfigLoading = true
                start
            }
            if (startHosLoad) {
                Logger.d(TAG, "loadRemoteHosConfig start")
                // A null result counts as failure: the host time is not saved, so the next call
                // fetches again.
                feedSdkConfigRepository.loadRemoteHosConfig()?.let {
                    Logger.d(TAG, "loadRemoteHosConfig success")
                    it["areaList"]?.let { value ->
                        feedSdkConfigRepository.saveLocalConfig(
                            "area_space_list",
                            value
                        )
                    }
                    it["presetSpaceInfos"]?.let { value ->
                        feedSdkConfigRepository.saveLocalConfig(
                            "preset_space_list",
                            value
                        )
                    }
                    // The time is saved only after both raw values are stored locally, then the
                    // in-memory map is refreshed.
                    feedSdkConfigRepository.saveHosConfigTime()
                    updateMemoryHosConfig(it)
                } ?: run {
                    Logger.d(TAG, "loadRemoteHosConfig failed")
                }
                isHosConfigLoading = false
            }

            val startClientLoad = synchronized(this@FeedSdkConfigUseCase) {
                val start = needLoadClientConfig() && !isClientConfigLoading
                if (start) isClientConfigLoading = true
                start
            }
            if (startClientLoad) {
                Logger.d(TAG, "loadRemoteClientConfig start")
                // The repository returns a Result, so a failed request resets the flag here and
                // the client time is not saved.
                feedSdkConfigRepository.loadRemoteClientConfig().onFailure {
                    Logger.d(TAG, "loadRemoteClientConfig failed %s", it)
                    isClientConfigLoading = false
                }.onSuccess { response ->
                    if (response.code != "1") {
                        Logger.d(
                            TAG,
                            "loadRemoteClientConfig response code:%s msg:%s",
                            response.code,
                            response.cnMessage
                        )
                        isClientConfigLoading = false
                        // Leaving the whole coroutine is harmless because the client step is the
                        // last work in it.
                        return@launch
                    }
                    Logger.d(TAG, "loadRemoteClientConfig success")
                    response.data?.let { data ->
                        if (data.configList.isNotEmpty()) {
                            feedSdkConfigRepository.saveLocalConfig(
                                "client_config",
                                data.toJson()
                            )
                            feedSdkConfigRepository.saveClientConfigTime()
                            updateMemoryClientConfig(data)
                        } else {
                            Logger.d(TAG, "loadRemoteClientConfig empty")
                        }
                    } ?: run {
                        Logger.d(TAG, "loadRemoteClientConfig data null")
                    }
                    // Reached after success, an empty list or null data, so the next due fetch can
                    // start.
                    isClientConfigLoading = false
                }
            }
        }
    }

    companion object {
        const val TAG: String = "FeedSdkConfigUseCase"

        // One day in milliseconds
        const val INTERVAL = 24 * 60 * 60 * 1000
    }
}
