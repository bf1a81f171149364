/*
 * Fetches a low-frequency search configuration from the remote search repository at most once a
 * day, stores it in app config, and pushes it to whichever search backend is active.
 * fetchLocalSearchConfig guards against concurrent runs, checks the stored update time, requests
 * the config and hands its JSON to handleLowFreqSearchConfig. That method merges or replaces the
 * stored config, saves sensitive words separately and calls updateLocalConfig. updateLocalConfig
 * records the time and, depending on the AI search flags, sends the config to BrainSearchClient or
 * to a content provider.
 */
package unnamed

import android.net.Uri
import com.hihonor.oldbrain.search.model.queryunders.AppSynonyms
import com.hihonor.oldbrain.searchkit.client.BrainSearchClient
import com.hihonor.search.feature.mainpage.data.remote.model.LowFreqConfigQueryBody
import com.hihonor.search.feature.mainpage.data.remote.model.LowFreqConfigRsp
import com.hihonor.search.feature.mainpage.data.remote.model.PreInstalledApp
import com.hihonor.search.feature.mainpage.data.remote.model.createAppShopTInfo
import com.hihonor.search.utils.LogUtils
import com.hihonor.servicecore.utils.toJson
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicBoolean

object LowFreqSearchConfigController {

    private const val TAG = "LowFreqSearchConfigCtrl"

    /**
     * Set while a fetch is in flight, so a second caller returns at once instead of waiting; every
     * exit of fetchLocalSearchConfig, including thrown errors, resets it.
     */
    private val fetching: AtomicBoolean = AtomicBoolean(false)

    suspend fun fetchLocalSearchConfig() {
        if (!fetching.compareAndSet(false, true)) return
        val lastTime = try {
            delay(3000)
            val appContext = AppContextHolder2.getAppContext()
            SharePrefUtil.getLong(appContext, "config_sp_file", "key_local_search_config_update_time", 0L)
        } catch (error: Throwable) {
            fetching.set(false)
            throw error
        }
        // 24*60*60*1000 is 86,400,000 ms; with a stored time 10 hours old the config is still
        // fresh and nothing is fetched, while the default 0 always counts as expired.
        if (System.currentTimeMillis() - lastTime <= 24 * 60 * 60 * 1000) {
            LogUtils.i(TAG, "fetchLocalSearchConfig return")
            fetching.set(false)
            return
        }
        LogUtils.i(TAG, "localSearch configs is expired ${lastTime}")
        try {
            val rsp = (ServiceLocator2.getSearchRemoteSource() as RemoteSearchRepo)
                .queryLowFreqConfig(LowFreqConfigQueryBody(
                    arrayListOf("preInstalledApp", "preInstalledAppHonorSearch").apply {
                        if (!SearchCallbackHub.isAiSearchEnabled()) {
                            add("instructApp")
                        }
                    }.apply {
                        add("yoyoMemorySensitiveWord")
                        add("adUnitId")
                    },
                    createAppShopTInfo()
                ))?.data
            val json = rsp?.toJson()
            handleLowFreqSearchConfig(json, true, false)
        } catch (error: Throwable) {
            LogUtils.e(TAG, error)
        } finally {
            fetching.set(false)
        }
    }

    fun handleLowFreqSearchConfig(responseObj: String?, updateTime: Boolean, isEscape: Boolean) {
        try {
            // Only the escape path treats a blank payload as a no-op; the normal path parses a
            // null payload as an empty string.
            if (isEscape && responseObj.isNullOrBlank()) {
                LogUtils.w(TAG, "escape config is empty")
                return
            }
            val responseData = MoshiHolder.fromJson<LowFreqConfigRsp>(responseObj ?: "")
            val escapeConfig = if (isEscape) {
                // Escape path: starts from the previously stored config, or an empty one, and
                // overlays only the fields the response actually carries, so absent fields keep
                // their cached values.
                val cached = (MoshiHolder.fromJson<LowFreqConfigRsp>(AppConfig.instance.readValue("", "key_recovery_app_text_config") as String)
                    ?: LowFreqConfigRsp()).apply {
                        responseData?.instructAppList?.let { instructAppList = it }
                        responseData?.preInstalledAppList?.let {
                            preInstalledAppList = it
                            mergeKeyWordsIntoSynonyms(preInstalledAppList)
                        }
                        responseData?.preInstalledAppHonorSearchList?.let { preInstalledAppHonorSearchList = it }
                        responseData?.adUnitId?.let { adUnitId = it }
                    }
                cached.toJson()
            } else {
                // Normal path: the response replaces the stored config wholesale, and its ad unit
                // id, if present, is forwarded to GoogleAdManager.
                mergeKeyWordsIntoSynonyms(responseData?.preInstalledAppList)
                val adUnitId = responseData?.adUnitId
                LogUtils.i(TAG, "updateGoogleAdUnitId")
                adUnitId?.let { GoogleAdManager.updateAdUnitIds(it) }
                responseData.toJson()
            } ?: ""
            AppConfig.instance.putValue("key_recovery_app_text_config", escapeConfig)
            AppConfig.instance.putValue("sensitive_word", responseData?.yoyoMemorySensitiveWord.toJson() ?: "")
            updateLocalConfig(escapeConfig, updateTime)
        } catch (error: Throwable) {
            LogUtils.e(TAG, "handleLocalSearchConfig", error)
        }
    }

    fun mergeKeyWordsIntoSynonyms(appList: List<PreInstalledApp>?) {
        if (!SearchCallbackHub.isAiSearchEnabled()) {
            LogUtils.i(TAG, "useOldBrainKit, not handle keyword")
            return
        }
        appList?.forEach { app ->
            val words = ArrayList<String>()
            // Builds a fresh list of existing synonyms followed by keywords; for synonyms [a] and
            // keywords [b, c] the result is [a, b, c].
            app.searchAppSynonymsWords?.let { words.addAll(it) }
            val keyWords = app.searchAppKeyWords
            if (!keyWords.isNullOrEmpty()) {
                words.addAll(keyWords)
            }
            app.searchAppSynonymsWords = words
        }
    }

    fun updateLocalConfig(responseObj: String, updateTime: Boolean) {
        LogUtils.i(TAG, "updateLocalConfig: ${responseObj.length}")
        // Saving the current time here is what makes the next fetch within 24 hours return early.
        if (updateTime) {
            SharePrefUtil.putLong(AppContextHolder2.getAppContext(), "config_sp_file", "key_local_search_config_update_time", System.currentTimeMillis())
        }
        val enabled = SearchCallbackHub.isAiSearchEnabled()
        // The enabled flag is checked first, so the switch flag only decides anything when AI
        // search is not enabled.
        when {
            enabled -> {
                LogUtils.i(TAG, "updateByOldKit")
                try {
                    MoshiHolder.fromJson<AppSynonyms>(responseObj)?.let { synonyms ->
                        BrainSearchClient.getInstance(AppContextHolder2.getAppContext())?.updateSynonymConfig(synonyms)
                    }
                } catch (error: Throwable) {
                    LogUtils.e(TAG, error)
                }
            }
            SearchCallbackHub.isAiSearchSwitchOn() -> {
                AppContextHolder2.getAppContext().contentResolver.let { resolver ->
                    try {
                        // Passes the raw config string to the provider's updateSearchConfig method
                        // and logs its result entry; failures are logged, not thrown.
                        val response =
                            resolver?.call(
                                Uri.parse("content://com.hihonor.searchservice.SearchServiceProvider"),
                                "updateSearchConfig",
                                responseObj,
                                null
                            )
                        LogUtils.i(TAG, "updateBySearchServiceKit result: ${response?.get("result")}")
                    } catch (e: Exception) {
                        LogUtils.i(TAG, "updateBySearchServiceKit error: $e")
                    }
                }
            }
            else -> LogUtils.i(TAG, "BrainKit do nothing")
        }
    }
}
