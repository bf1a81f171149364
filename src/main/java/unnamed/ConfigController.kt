/*
 * Receives remote experiment and switch configuration and writes it into the app's local stores,
 * in-memory caches and managers. A server fetch in fetchRemoteConfig and a pushed JSON string in
 * handleRemoteConfig both end in applyRemoteConfig. An area change first clears every section
 * through applyRemoteConfig in clear mode, then fetches again. processSwitchConfigs is a separate
 * path: it sends each switch entry to the primary table, the secondary table or the registered
 * listeners, and records experiment codes that getExpParams exposes later. Each entry in
 * pluginConfigs adds session names to the fetch request and is called last in applyRemoteConfig
 * with the data and the clear flag.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.AssociatePageInfo
import com.hihonor.search.feature.mainpage.data.remote.model.CloudCompExt
import com.hihonor.search.feature.mainpage.data.remote.model.ConfigQueryBody
import com.hihonor.search.feature.mainpage.data.remote.model.ExpCodeKeyValue
import com.hihonor.search.feature.mainpage.data.remote.model.ExpParam
import com.hihonor.search.feature.mainpage.data.remote.model.SearchConfigRsp
import com.hihonor.search.feature.mainpage.data.remote.model.SearchSwitchConfigRsp
import com.hihonor.search.feature.mainpage.data.remote.model.SystemAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.createAppShopTInfo
import com.hihonor.search.feature.mainpage.domain.logic.AggrFeedbackController
import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean
import com.hihonor.search.feature.setting.manager.SearchEngineManager
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * 实验配置下发承载类
 */
object ConfigController {

    private val configCategory = "ConfigCtl"

    // 插件列表
    val pluginConfigs = mutableListOf<ServicePair>()

    // 开关监听器列表
    val switchListeners = mutableListOf<ModelPair>()

    /**
     * Experiment codes from the latest non-empty switch list, as key and code pairs;
     * processSwitchConfigs fills it and getExpParams reads it.
     */
    private val expCodeList = mutableListOf<ExpCodeKeyValue>()

    // 配置请求（聚合配置、开关配置）
    internal val sConfigRepo by lazy { ConfigRepository(DefaultHolder2.sharedInstance.configService) }

    /**
     * On an area change the settings of the old area are cleared and the new area's config is
     * fetched; a failure is only logged.
     */
    private class ExpConfigListener : AreaChangeListener {
        override fun onAreaChanged(oldCountry: String?, oldArea: String?, newCountry: String?, newArea: String?) {
            // Each area change starts its own IO coroutine in a new scope, so the caller does not
            // wait and overlapping changes can run at the same time.
            CoroutineScope(Dispatchers.IO).launch {
                runCatching {
                    // Clearing comes first because applyRemoteConfig returns early when data is
                    // null and clear mode is off; without this step the old area's values would
                    // stay if the fetch failed or returned no data.
                    applyRemoteConfig(data = null, isFromPushUpdate = false, clearAllSettings = true)
                    fetchRemoteConfig()
                }.onFailure { LogUtils.e(configCategory, "onAreaChanged", it) }
            }
        }
    }

    // 初始化
    init {
        // A Kotlin object runs its init block on first access, so the area listener is registered
        // once, when ConfigController is first used.
        AreaControl.addListener(ExpConfigListener())
    }

    /**
     * 获取实验code实体类
     */
    @JvmStatic
    fun getExpParams(): ExpParam? {
        // An empty code list gives null rather than an ExpParam wrapping an empty list.
        if (expCodeList.isNotEmpty()) {
            return ExpParam(expCodeList)
        }
        return null
    }

    /**
     * 刷新本地配置
     */
    @JvmStatic
    fun processSwitchConfigs(configs: List<SearchSwitchConfigRsp>?): String {
        // The returned summary carries only keys "1008" and "1019", each empty when absent. For
        // example, 1008 with value "1" and no 1019 gives "app_sug:|top_card:1|tag_app:".
        var isAppTemplatedOn = ""
        var isTagAppTemplateOn = ""
        // 清除之前的实验id集合
        if (!configs.isNullOrEmpty()) {
            // Codes are reset only when a non-empty list arrives, so null or empty input keeps the
            // previous codes and returns both summary fields empty.
            expCodeList.clear()
            configs.forEach { conf ->
                LogUtils.i(configCategory, "switch:${conf.switchKey}-${conf.value}")
                // 收集实验ID
                conf.expCode?.also { value ->
                    if (!value.isBlank()) {
                        // Blank or null codes are skipped; only the switch key and a non-blank
                        // code are stored.
                        expCodeList.add(ExpCodeKeyValue(conf.switchKey, conf.expCode))
                    }
                }
                // Capturing these two values does not end the handling, so keys "1008" and "1019"
                // still go through the dispatch below.
                when (conf.switchKey) {
                    "1008" -> {
                        isAppTemplatedOn = conf.value.orEmpty()
                    }

                    "1019" -> {
                        isTagAppTemplateOn = conf.value.orEmpty()
                    }
                }

                // 优先从主要开关列表中查找并执行
                SearchSwitchConfig.primarySwitches[conf.switchKey]?.also {
                    // Lookup order decides the handler: a key found in the primary table never
                    // reaches the secondary table or the listeners.
                    it(conf)
                    return@forEach // 找到后直接处理下一个conf
                }

                // 如果主要列表没有，再从次要开关列表中查找并执行
                SearchSwitchConfig.secondarySwitches[conf.switchKey]?.also {
                    it(conf)
                    return@forEach // 找到后直接处理下一个conf
                }

                // 如果主要和次要列表都没有，再回退到监听器列表
                switchListeners.forEach {
                    // A listener fires when its first() collection contains the key; every
                    // matching listener is called, in list order, with the key and the raw value.
                    if (it.first().contains(conf.switchKey)) {
                        it.second.invoke(conf.switchKey, conf.value)
                    }
                }
            }
        }
        return "app_sug:|top_card:$isAppTemplatedOn|tag_app:$isTagAppTemplateOn"
    }

    /**
     * 根据提供的 supplier 获取值，并进行检查（可自定义）。
     * @param onEmpty 结果为空时执行的动作
     * @param onHit 找到值后执行的动作。
     * @param filterBlock 自定义检查的表达式，为true时才获取值
     * @param supplier 获取值的 lambda，在调用时可能抛异常（内部会捕获）。
     */
    @JvmStatic
    fun applyIfValid(
        onEmpty: () -> Unit,
        onHit: (Any) -> Unit,
        filterBlock: () -> Boolean,
        supplier: () -> Any?
    ) {
        // Both filterBlock and supplier run inside the try, so an exception from either one counts
        // as "no value" and leads to onEmpty.
        val value = try {
            if (filterBlock()) supplier() else null
        } catch (e: Throwable) {
            // 捕获异常，并视为未找到值
            null
        }
        // The value is logged on every call, including null.
        LogUtils.i(configCategory, "value:$value")

        // 判断值是否为空
        val filtered = when (value) {
            is String -> value.isBlank()
            is SearchSwitchConfigRsp -> value.value.isNullOrBlank()
            // For example, "" or "  " counts as empty, as does a SearchSwitchConfigRsp whose value
            // is null or blank; any other non-null type, such as the Int 0, is a hit.
            null -> true
            else -> false
        }

        if (value != null && !filtered) {
            onHit(value)
        } else {
            onEmpty()
        }
    }

    // 简化版本：不做额外检查，直接走统一的非空检查流程。
    @JvmStatic
    fun applyIfNotEmpty(
        onEmpty: () -> Unit,
        onHit: (Any) -> Unit,
        supplier: () -> Any?
    ) = applyIfValid(onEmpty, onHit, { true }, supplier)

    /**
     * 拉取实验配置
     */
    suspend fun fetchRemoteConfig() {
        LogUtils.i(configCategory, "fetchRemoteConfig")
        // Each name asks the server for one config section; the response fields applyRemoteConfig
        // reads match these sections.
        val sessions = arrayListOf(
            "searchEngine",
            "channelInfo",
            "cpList",
            "negativeWord",
            "cloudComp",
            "activateBannerInfo",
            "guideCfg",
            "guessSearch",
            "localAiNegativeWord",
            "localAiCfg",
            "bgpFallbackIp",
            "tabFallBackConfig",
            "systemAppDisplay",
            "blockAppConfig"
        )
        // The AI engine section is requested only outside the isDr1 area and only where
        // AiCapability reports support.
        if (!AreaControl.isDr1() && AiCapability.isSupported()) {
            sessions.add("aiSearchEngine")
        }
        sessions.add("aggrNegativeFeedBackWord")
        sessions.add("satisfactionSurveyConfig")
        // Plugin session names are added last; duplicates are not removed.
        pluginConfigs.forEach { sessions.addAll(it.sessionProvider()) }
        // A new random ID for each fetch; it goes with the request and is passed to
        // applyRemoteConfig, which stores it as the last request ID.
        val guid = UUID.randomUUID().toString()
        val terminalInfo = createAppShopTInfo()
        val iRemoteRepo = sConfigRepo

        // isNewResultPage is true only when the stored switch is not "0" and the area is not
        // isDr1; a non-String stored value makes the cast throw, and the exception leaves this
        // function.
        val response = iRemoteRepo.getConfigDataNew(
            ConfigQueryBody(
                sessions,
                CloudCompExt(
                    associatePageInfo = AssociatePageInfo(),
                    isNewResultPage = (AppConfig.instance.readValue("0", "key_switch_new_result_page") as String) != "0" && !AreaControl.isDr1(),
                    requestVersion = "v2"
                ),
                terminalInfo
            ),
            guid
        )
        // A null response or null data makes applyRemoteConfig return at once, so a failed fetch
        // keeps the existing settings.
        applyRemoteConfig(response?.data, false, false, guid)
    }

    /**
     * 处理远程下发配置
     */
    suspend fun handleRemoteConfig(jsonString: String) {
        // A parse error or any exception while applying is logged and swallowed; sections written
        // before the exception stay written.
        runCatching {
            // Generic Moshi parsing of the pushed payload into the same response model the fetch
            // path uses.
            val searchConfigRsp = MoshiHolder.fromJson<SearchConfigRsp>(jsonString)
            // Marked as a push, which changes only how the recommended CP lists are handled below.
            applyRemoteConfig(data = searchConfigRsp, isFromPushUpdate = true, clearAllSettings = false)
        }.onFailure { e ->
            LogUtils.e(configCategory, "handleRemoteConfig jsonString", e)
        }
    }

    /**
     * 更新本地配置
     * 从[fetchRemoteConfig]或[handleRemoteConfig]调入
     */
    suspend fun applyRemoteConfig(
        data: SearchConfigRsp?,
        isFromPushUpdate: Boolean, // 是否为推送更新
        clearAllSettings: Boolean, // 是否清除全部配置
        guid: String = ""
    ) {
        // Sections run in a fixed order. In clear mode each one resets its store and ignores data;
        // otherwise each one writes from data.
        if (!clearAllSettings && data == null) {
            LogUtils.i(configCategory, "handleRemoteConfig data == null")
            return
        }

        // 系统应用升级识别
        if (clearAllSettings) {
            // Clear mode empties the stored system app update list.
            AppConfig.instance.putValue("key_system_app_update_list", "")
        } else {
            // In normal mode a missing list in the data also writes an empty string, so the
            // previous stored list is dropped.
            val list = data?.systemAppUpdateList
            list?.let {
                recordUpdateApp(it)
            } ?: AppConfig.instance.putValue("key_system_app_update_list", "")
        }

        // 系统应用logo变更
        if (clearAllSettings) {
            // Clear mode empties the stored system app logo list.
            AppConfig.instance.putValue("key_system_app_logo_list", "")
        } else {
            // Same rule as the update list: a missing logo list empties the stored value.
            val list = data?.systemAppLogoList
            list?.let { recordUpdateAppLog(it) }
                ?: AppConfig.instance.putValue("key_system_app_logo_list", "")
        }

        // 渠道号识别
        val channelInfoList = data?.channelInfoList
        // Unlike the app lists, a missing channel list leaves the resolver's current entries as
        // they are.
        if (clearAllSettings) {
            CidResolver.getInstance().clearAll()
        } else if (channelInfoList != null) {
            CidResolver.getInstance().updateAll(channelInfoList)
        }

        // 推荐CP（两个列表有一个不为空就覆盖更新，防止状态被清除）
        if (clearAllSettings) {
            PrivacyControlManager.saveRecommendCpList(ArrayList<SettingCpBean>())
        } else {
            // A fetch always rebuilds the CP list, even to an empty list when both source lists
            // are missing. A push rebuilds it only when at least one of the two lists is present,
            // so a push with other sections keeps the saved CPs.
            if (!isFromPushUpdate || data?.oaidCpList != null || data?.delegationOaidList != null) {
                val oaidCpList = data?.oaidCpList
                val delegateOaidCpList = data?.delegationOaidList
                // Previously saved beans are read so their switch values can be kept by cpCode.
                val recommendCpAuthCodes = PrivacyControlManager.getRecommendCpList() as List<SettingCpBean>?
                val defaultShow = FeatureGate.getIntelligentRecommendation() != 0
                // Maps cpCode to the saved bean, so each CP keeps the switch the user
                // already chose. For example, code "A" saved with switch 0 stays 0 even if
                // personalised recommendation is on; only codes seen for the first time
                // take the default.
                val hasRecommendCpList = recommendCpAuthCodes?.associateBy { it.cpCode }

                // Entries that fail isCpInfoValid are dropped; the kept ones become type 1 beans.
                // A saved code takes its old switch, or 0 if that switch is null.
                val newCpList = (oaidCpList?.filter {
                    PrivacySignWithoutLoginManager.isCpInfoValid(it)
                }?.map {
                    SettingCpBean(
                        switchStatus = if (hasRecommendCpList?.contains(it.code) == true) hasRecommendCpList[it.code]?.switchStatus
                            ?: 0 else if (defaultShow) 1 else 0,
                        type = 1,
                        cpCode = it.code,
                        label = it.name
                    )
                } ?: emptyList()).toMutableList()
                // Delegation entries get the same validation and switch rule but become type 2
                // beans.
                val delegationOaidList =
                    delegateOaidCpList?.filter { PrivacySignWithoutLoginManager.isCpInfoValid(it) }?.map {
                        SettingCpBean(
                            switchStatus = if (hasRecommendCpList?.contains(it.code) == true) hasRecommendCpList[it.code]?.switchStatus
                                ?: 0 else if (defaultShow) 1 else 0,
                            type = 2,
                            cpCode = it.code,
                            label = it.name
                        )
                    } ?: listOf()
                // The saved list holds the oaid CPs first, then the delegation CPs.
                newCpList.addAll(delegationOaidList)
                PrivacyControlManager.saveRecommendCpList(newCpList)
            }
        }

        // 负反馈词条
        val negativeFeedBackList =
            if (clearAllSettings) emptyList() else data?.negativeFeedBackWordList

        // A null list, when the data lacks the field, leaves both the cache and the preference
        // unchanged. Clear mode stores an empty list in both.
        negativeFeedBackList?.also {
            NegFeedbackManager.cachedNegWords = it
            // If serialization returns null, an empty string is stored.
            SharePrefUtil.putString(
                AppContextHolder2.getContext(),
                "config_sp_file",
                "key_negative_feedback_word",
                MoshiHolder.toJson(it) ?: ""
            )
        }

        // 聚合负反馈
        val aggrFeedbackWordsMap =
            if (clearAllSettings) null else data?.aggrNegativeFeedBackWordMap
        // Called on every apply, with null in clear mode or when the map is absent.
        AggrFeedbackController.updateWords(aggrFeedbackWordsMap)

        // 自带引擎
        val cloudSearchEngines =
            if (clearAllSettings) emptyList() else data?.searchEngineList

        // A null engine list, when the field is absent, changes nothing here. Clear mode passes an
        // empty list.
        cloudSearchEngines?.also { engines ->
            val userDefine = SearchEngineManager.getUserSearchEngine()
            if (userDefine != null) {
                // The user's engine is kept only if its code is still in the new list. For
                // example, a saved code "x" missing from the list passes null to
                // saveUserSearchEngine.
                SearchEngineManager.saveUserSearchEngine(engines.firstOrNull { it.code == userDefine.code })
            }
            // The local engine list is saved after the user engine has been handled.
            SearchEngineManager.saveLocalSearchEngineList(engines)
        }

        // AI 引擎配置
        SearchEngineManager.handleWebAiEngineCfg(
            if (clearAllSettings) null else data?.aiEngineConf
        )

        // 云控页面样式
        if (clearAllSettings) {
            // Clear mode empties all four stored page styles.
            AppConfig.instance.putValue("key_home_page_style", "")
            AppConfig.instance.putValue("key_associate_page_style", "")
            AppConfig.instance.putValue("key_result_page_style", "")
            AppConfig.instance.putValue("key_new_result_page_style", "")
        } else {
            val cloudCompInfo = data?.cloudCompInfo
            if (cloudCompInfo == null) {
                // With no cloudCompInfo every stored style stays, but the in-memory styles below
                // are still reset.
                LogUtils.i("CloudCompController", "cloudCompInfo == null")
            } else {
                // The outer version is copied into each page config before serializing, so every
                // stored style carries it.
                val version = cloudCompInfo.version

                // A page config without a pageStyle is not written, so its previous stored style
                // stays.
                cloudCompInfo.activePageCfg?.let {
                    if (it.pageStyle != null) {
                        // A serialization error for one page is logged and does not stop the other
                        // pages.
                        try {
                            val style = it.copy(version = version)
                            val json = MoshiHolder.toJson(style)
                            AppConfig.instance.putValue("key_home_page_style", json ?: "")
                        } catch (e: Throwable) {
                            LogUtils.e("CloudCompController", "saveHomePageStyle", e)
                        }
                    }
                }

                cloudCompInfo.associatePageCfg?.let {
                    if (it.pageStyle != null) {
                        try {
                            val style = it.copy(version = version)
                            val json = MoshiHolder.toJson(style)
                            AppConfig.instance.putValue("key_associate_page_style", json ?: "")
                        } catch (e: Throwable) {
                            LogUtils.e("CloudCompController", "saveAssociatePageStyle", e)
                        }
                    }
                }

                cloudCompInfo.resultPageCfg?.let {
                    if (it.pageStyle != null) {
                        try {
                            val style = it.copy(version = version)
                            val json = MoshiHolder.toJson(style)
                            AppConfig.instance.putValue("key_result_page_style", json ?: "")
                        } catch (e: Throwable) {
                            LogUtils.e("CloudCompController", "saveResultPageStyle", e)
                        }
                    }
                }

                cloudCompInfo.newResultPageCfg?.let {
                    if (it.pageStyle != null) {
                        try {
                            val style = it.copy(version = version)
                            val json = MoshiHolder.toJson(style)
                            AppConfig.instance.putValue("key_new_result_page_style", json ?: "")
                        } catch (e: Throwable) {
                            LogUtils.e("CloudCompController", "saveNewResultPageStyle", e)
                        }
                    }
                }
            }

            // The home style is reloaded from storage, and the associate and result styles are
            // cleared in memory; none of this runs in clear mode.
            ActivePageConfigs.homePageStyle = ActivePageConfigs.loadHomePageStyle(false)
            ActivePageConfigs.associatePageStyle = null
            ActivePageConfigs.resultPageStyle = null
        }

        // 引导
        val guideCfg =
            if (clearAllSettings) null else data?.guideCfg

        if (clearAllSettings) {
            // Clear mode removes the home, associate, result and setting page guide configs.
            GuideConfigStore.clearHomePageGuide(true)
            AppConfig.instance.putValue("key_associate_page_guide_config", "")
            AppConfig.instance.putValue("key_result_page_guide_config", "")
            GuideConfigStore.settingPageConfig = null
        } else {
            if (guideCfg == null) {
                // With no guide section, the home and associate guides are cleared; the setting
                // page config is kept.
                GuideConfigStore.clearHomePageGuide(false)
                AppConfig.instance.putValue("key_associate_page_guide_config", "")

                LogUtils.i("GuideCfgCtrl", "guideConfig == null")
            } else {
                val activatePage = guideCfg.activatePage
                val associatePage = guideCfg.associatePage
                val searchConfig = guideCfg.searchConfig

                if (activatePage != null) {
                    val oldConfig = GuideConfigStore.homePageConfig
                    // 相同 guideID 处理
                    if (oldConfig?.bizId == activatePage.bizId) {
                        activatePage.searchInput?.showState = oldConfig?.searchInput?.showState ?: 0
                        activatePage.darkWord?.showState = oldConfig?.darkWord?.showState ?: 0
                        activatePage.newFunc?.showState = oldConfig?.newFunc?.showState ?: 0
                        activatePage.seeMoreRedDot?.showState = oldConfig?.seeMoreRedDot?.showState ?: 0
                    }
                    // The config is both persisted and set in memory, so readers see it without
                    // reloading.
                    GuideConfigStore.saveHomePageConfig(activatePage)
                    GuideConfigStore.homePageConfig = activatePage
                } else {
                    GuideConfigStore.clearHomePageGuide(false)
                }

                if (associatePage != null) {
                    // The previous associate config is read from storage, since this object keeps
                    // no in-memory copy of it.
                    val oldConfig = GuideConfigStore.loadAssociatePageConfig(GuideConfigStore.INSTANCE)
                    // 相同 guideID 处理
                    if (oldConfig?.bizId == associatePage.bizId) {
                        associatePage.aiSearch?.showState = oldConfig?.aiSearch?.showState ?: 0
                    }
                    GuideConfigStore.saveAssociatePageConfig(associatePage)
                } else {
                    // A missing associate page section empties its stored guide.
                    AppConfig.instance.putValue("key_associate_page_guide_config", "")
                }

                // A missing settings section leaves the current settingPageConfig unchanged.
                if (searchConfig != null) {
                    val oldConfig = GuideConfigStore.settingPageConfig
                    // 相同 guideID 处理
                    if (oldConfig?.bizId == searchConfig.bizId) {
                        searchConfig.cfgPoints?.showState = oldConfig?.cfgPoints?.showState ?: 0
                        searchConfig.searchEngine?.showState = oldConfig?.searchEngine?.showState ?: 0
                        searchConfig.searchScope?.showState = oldConfig?.searchScope?.showState ?: 0
                        searchConfig.downloadManage?.showState = oldConfig?.downloadManage?.showState ?: 0
                        searchConfig.smartRecommend?.showState = oldConfig?.smartRecommend?.showState ?: 0
                        searchConfig.checkUpdate?.showState = oldConfig?.checkUpdate?.showState ?: 0
                        searchConfig.aboutMenu?.showState = oldConfig?.aboutMenu?.showState ?: 0
                    }
                    GuideConfigStore.saveSettingPageConfig(searchConfig)
                    GuideConfigStore.settingPageConfig = searchConfig
                }
                val configItem = GuideConfigStore.settingPageConfig?.cfgPoints
                // The cfgPoints item is added only once GuideState reports loaded; otherwise
                // nothing is added here.
                if (GuideState.loaded && configItem != null) {
                    GuideState.cfgPointItems.add(configItem)
                }
                // Observers are told after every apply that carries a guide section, whether or
                // not anything changed.
                LiveEventBus.get("GuideConfigChangeEvent", String::class.java).post("GuideConfigEventChange")
            }
        }

        // 猜你想搜
        if (clearAllSettings) {
            // Clear mode removes the stored guess-search value and empties its in-memory cache.
            AppConfig.instance.removeValue("key_guess_search")
            SearchHistoryGuessController.guessSearchCache.clear()
        } else {
            // In normal mode the guess-search info is passed even when it is null.
            SearchHistoryGuessController.saveGuessSearch(data?.guessSearchInfo)
        }

        // 屏蔽应用配置
        if (clearAllSettings) {
            LogUtils.i("ActivateFeedBackKvHelper", "deleteBlackCacheData")
            // Clear mode deletes the stored cloud block list and its in-memory map.
            ActivateFeedBackKvHelper.instance.removeValue("key_feedback_cloud_list")
            ActivateFeedBackKvHelper.cachedCloudConfigMap = null
        } else {
            // In normal mode the block-app list is passed to the helper even when it is null.
            ActivateFeedBackKvHelper.instance.saveCloudBlackConfigList(data?.blockAppConfigList)
        }

        // 广告 Banner
        val bannerList = data?.activateBannerInfo?.bannerList ?: emptyList()
        // Runs in both modes; missing banner info gives an empty list.
        BannerLoader.preloadImages(bannerList)

        // 应用轻服务
        val appSubServiceInfo = data?.appSubServiceInfo ?: emptyList()
        // The sub-service update runs inside the controller's own launch, so this method does not
        // wait for it.
        AppSubServiceController.launch {
            AppSubServiceController.updateAppSubServices(appSubServiceInfo)
        }

        // Tab fallback 应用下发
        if (clearAllSettings) {
            AppConfig.instance.putValue("key_tab_fallback_config", "")
        } else {
            // A missing tab fallback config stores an empty string.
            AppConfig.instance.putValue("key_tab_fallback_config", data?.tabFallBackConfig?.let { MoshiHolder.toJson(it) } ?: "")
        }

        // 记录本次请求的 requestID
        if (guid.isNotEmpty()) {
            // Pushes and area clears pass no guid, so the last stored request ID stays.
            AppConfig.instance.putValue("key_cloud_comp_config_req_id", guid)
        }

        // BGP 配置
        val bgpIpConfigJson = data?.bgpIpConfig?.let { MoshiHolder.toJson(it) } ?: ""
        // Fallback IPs are cached again only when the serialized config differs from the stored
        // one. For example, in clear mode "" is compared; a non-empty stored value is then
        // replaced with "" and cacheFallbackIps receives null.
        if (bgpIpConfigJson != AppConfig.instance.getValue("", "key_bgp_ip_config")) {
            AppConfig.instance.putValue("key_bgp_ip_config", bgpIpConfigJson)
            DnsFallbackManager.cacheFallbackIps(data?.bgpIpConfig?.fallbackIpList)
        } else {
            LogUtils.i("ConfigCtl", "bgpIpConfigJson is same")
        }

        // 满意度配置
        SatisfactionSurveyHelper.surveyConfig = data?.satisfactionSurveyConfig
        // The survey config is set in memory and persisted in every mode; it becomes null and ""
        // when absent.
        AppConfig.instance.putValue(
            "key_satisfaction_survey_config",
            data?.satisfactionSurveyConfig?.let { MoshiHolder.toJson(it) } ?: ""
        )

        // 插件部分
        pluginConfigs.forEach { plugin -> plugin.callbackHandler(data, clearAllSettings) }
    }

    /**
     * Serializes the update list into the config store; on an exception the error is logged and
     * the previous stored value stays.
     */
    private fun recordUpdateApp(
        list: List<SystemAppInfo>
    ) {
        try {
            AppConfig.instance.putValue("key_system_app_update_list", MoshiHolder.toJson(list) ?: "")
        } catch (e: Throwable) {
            LogUtils.e("SystemAppWhiteListController", "handleUpdateList error:", e)
        }
    }

    /**
     * Same as recordUpdateApp, but writes the logo list under its own key.
     */
    private fun recordUpdateAppLog(
        list: List<SystemAppInfo>
    ) {
        try {
            AppConfig.instance.putValue("key_system_app_logo_list", MoshiHolder.toJson(list) ?: "")
        } catch (e: Throwable) {
            LogUtils.e("SystemAppWhiteListController", "handleAppLogoList error:", e)
        }
    }

}
