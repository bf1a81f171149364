/*
 * Turns the association-page response and the search-page configuration into the items the match
 * page shows, and fetches the data behind them. fetchAssociateData builds a request, gets the
 * response and passes it to processAssociateResponse. That method edits the response in place: it
 * validates activities, filters banners through filterBanners, caps the app, game and word lists
 * and stamps each kept item with the request id. fetchSuggestions fetches overseas suggestions and
 * fetchRecommendAd fetches ads. getSearchLocalData runs local search after it has cached the
 * duplicate-removal and show priority lists once. All of these read the shared pageCfg and the
 * priority caches, so getAppPriority only ranks by configuration after getSearchLocalData has
 * filled removePriorityCache.
 */
package unnamed

import android.content.Context

import com.hihonor.search.feature.mainpage.data.local.model.ActivityItemData
import com.hihonor.search.feature.mainpage.data.local.model.AppItemData
import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData
import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData
import com.hihonor.search.feature.mainpage.data.local.model.LocalSearchRequest
import com.hihonor.search.feature.mainpage.data.local.model.MatchData
import com.hihonor.search.feature.mainpage.data.local.model.RecommendADItemData
import com.hihonor.search.feature.mainpage.data.local.model.RecommendAdListWrapper
import com.hihonor.search.feature.mainpage.data.local.model.ResultData
import com.hihonor.search.feature.mainpage.data.remote.model.AssociatePageCfg
import com.hihonor.search.feature.mainpage.data.remote.model.Banner
import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo
import com.hihonor.search.feature.mainpage.data.remote.model.CloudComp
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo
import com.hihonor.search.feature.mainpage.data.remote.model.QueryAssociateList
import com.hihonor.search.feature.mainpage.data.remote.model.QueryAssociateReq
import com.hihonor.search.feature.mainpage.data.remote.model.QueryAssociateRsp
import com.hihonor.search.feature.mainpage.data.remote.model.SupportInfo
import com.hihonor.search.feature.mainpage.data.remote.model.createAppShopTInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackGameCenterInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlGameCenterParams
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.feature.resultpage.data.entity.GeoInfo
import com.hihonor.search.utils.LogUtils

import java.util.UUID

import org.json.JSONException
import org.json.JSONObject

/**
 * A process-wide singleton, so the suggestion caches, priority caches and pageCfg it holds are
 * shared by every caller for the life of the process.
 */
@Suppress("TooManyFunctions")
object MatchPageController : ComponentDataSource {
    /** The object itself, under the name most callers (Kotlin and Java) read it by. */
    @JvmField
    val instance: MatchPageController = this

    private const val TAG = "MatchPageCtrl"
    /**
     * Computed once, on the first call that reaches a widget card in isQuickServiceCard, and
     * reused after that; lazy with no mode argument uses the synchronized mode.
     */
    @Suppress("UNCHECKED_CAST")
    private val quickServiceEnabled: Lazy<Boolean> = lazy(DispatchSupplier(26)) as Lazy<Boolean>
    /**
     * Duplicate-removal order parsed from pageCfg on the first getSearchLocalData call; it stays
     * null until then, and getAppPriority falls back to 1 while it is null.
     */
    private var removePriorityCache: List<Int>? = null
    /**
     * Display order parsed once in getSearchLocalData from showPriority, keeping only values 1 to
     * 5; it is public, so other code can read it.
     */
    var showPriorityCache: List<Int>? = null
    /**
     * Google and Yandex suggestion endpoints, loaded from assets on first use by
     * resolveSuggestAddress; fetchSuggestions passes them back in, so a non-blank value is reused
     * as it is.
     */
    private var googleSuggestCache: String = ""
    private var yandexSuggestCache: String = ""

    /**
     * Read at call time by every count, style and banner lookup here, so code that replaces it
     * changes later results; the priority caches, however, keep whatever they parsed first.
     */
    @JvmField
    var pageCfg: AssociatePageCfg

    /**
     * Loaded once when the object is first touched, before any method runs.
     */
    init {
        pageCfg = ActivePageConfigs.loadAssociatePageStyle()
    }

    /**
     * 过滤banner，按类型校验后最多保留6个
     */
    fun filterBanners(module: String, bannerData: List<BannerInfo>): List<BannerInfo> {

        // With an empty input there is no package lookup or switch read at all.
        if (bannerData.isEmpty())
            return emptyList()

        // Read once per call and shared by every type 1 banner in the loop below.
        val isHaveMarketApp: Boolean = PackageUtils.isPackageInstalled("com.hihonor.appmarket")
        val isOpenCG = AppConfig.instance.getCgSwitch() == "1"
        val filtedList: List<BannerInfo> =
            bannerData.filter { info ->
                val type: Int? = info.bannerType

                // A type 1 app card passes this gate when the market app is installed or the CG
                // switch is "1"; the also block marks the card isHonor only in the market-app
                // case, and it does so before the field checks below.
                if ((type == 1 && (isHaveMarketApp || isOpenCG)).also { result ->
                        if (result) info.applicationCard?.let { card ->
                            card.isHonor = isHaveMarketApp
                        }
                    }
                ) {
                    // App cards also need a package, picture, name, icon and at least one valid
                    // link of type 1 or 2; a card missing any one of these is dropped.
                    !info.applicationCard?.pkgName.isNullOrBlank() && hasValidLinks(info.applicationCard?.linkList) && !info.applicationCard?.picUrl.isNullOrBlank() && !info.applicationCard?.appName.isNullOrBlank() && !info.applicationCard?.appIconUrl.isNullOrBlank()
                } else if (type == 5) {
                    // For type 5 ad banners, promotionPurpose picks the rule: 0 keeps the ad only
                    // while its package is not installed, 2 keeps it only while the package is
                    // installed, and any other value or a missing ad drops it.
                    when (info.adCard?.adWrapper?.pictureTextExpressAd?.promotionPurpose) {
                        0 -> {
                            !PackageUtils.isPackageInstalled(info.adCard?.adWrapper?.pictureTextExpressAd?.appPackage)
                        }

                        2 -> {
                            PackageUtils.isPackageInstalled(info.adCard?.adWrapper?.pictureTextExpressAd?.appPackage)
                        }

                        else -> false
                    }

                } else if (type == 2) {
                    // Content cards need a valid type 1 or 2 link and a picture.
                    hasValidLinks(info.contentCard?.linkList) && !info.contentCard?.picUrl.isNullOrBlank()
                } else if (type == 3) {
                    // Type 3 cards go through the quick-service checks, which also report each
                    // card they reject.
                    isQuickServiceCard(info, module)
                } else {
                    // Any other banner type, including a null type, is dropped.
                    false
                }
            }

        LogUtils.i(TAG, "return filter banner for new size: ${filtedList.size}")
        // The cap is applied after filtering and after the log, so the log shows the count before
        // the cap: 9 valid banners log 9 and return the first 6.
        return filtedList.take(6)
    }

    /**
     * Returns true only for a type 3 banner on a supported device whose card is either a widget
     * (cardType "2") that passes the widget version check, or a JS card (cardType "3") whose quick
     * engine is available and new enough; a null info, a missing cardParam or any other cardType
     * returns false.
     */
    private fun isQuickServiceCard(info: BannerInfo?, componentId: String?): Boolean {
        LogUtils.i(TAG, "isQuickServiceCard: $info")
        val result = if (info?.bannerType == 3 && QuickServiceSupport.isSupported()) {
            info.smsCard?.cardInfo?.cardParam?.let { cardParam ->
                if (cardParam.cardType == "2") {
                    // A widget card with the feature flag off, or with no widgetParam, is rejected
                    // without a report.
                    if (quickServiceEnabled.value && cardParam.widgetParam != null) {
                        // A result of 0 means the widget passes; any other value is both the
                        // rejection and the filter_reason that gets reported.
                        val filterResult = AppContextStore.checkWidgetVersion(
                            cardParam.widgetParam!!.showPackageName,
                            cardParam.widgetParam!!.showClassName,
                            cardParam.widgetParam!!.minVersion,
                        )
                        if (filterResult != 0) {
                            trackQuickServiceFilter(filterResult, info, componentId)
                        }
                        filterResult == 0
                    } else {
                        false
                    }
                } else if (cardParam.cardType == "3" && cardParam.jsParam != null) {
                    // A JS card is rejected when the engine is unavailable or minPlatformVersion
                    // is null or empty; when the minimum does not parse as a number, the card
                    // passes.
                    val cardFilterJsResult = (cardParam.jsParam?.minPlatformVersion).let { version ->
                        if (!QuickEngineState.isAvailable()) {
                            LogUtils.i("SmartServicesFilter", "cardFilterJs should filter!")
                            false
                        } else if (!version.isNullOrEmpty()) {
                            // Reads the installed engine's platformVersion from package meta-data
                            // and treats it as a number.
                            val platformVersion = (PackageUtils.getMetaDataValue(
                                0,
                                "com.hihonor.quickengine",
                                "platformVersion"
                            ) as Number).toInt()
                            LogUtils.i("SmartServicesFilter", "quickengine platformVersion:$platformVersion")
                            val minVersion = try {
                                version.toLongOrNull()
                            } catch (e: NumberFormatException) {
                                LogUtils.i("SmartServicesFilter", "cardFilterJs $version is not num")
                                null
                            }
                            // For example, a minimum of "1100" against a platform version of 1080
                            // rejects the card, while 1100 or more passes.
                            if (minVersion == null || platformVersion >= minVersion) {
                                true
                            } else {
                                LogUtils.i("SmartServicesFilter", "cardFilterJs version low!")
                                false
                            }
                        } else {
                            LogUtils.i("SmartServicesFilter", "cardFilterJs minPlatformVersion isNullOrEmpty")
                            false
                        }
                    }
                    // A JS card that is rejected for any of these reasons is reported with filter
                    // reason 5.
                    if (!cardFilterJsResult) {
                        trackQuickServiceFilter(5, info, componentId)
                    }
                    cardFilterJsResult
                } else {
                    false
                }
            } ?: false
        } else {
            false
        }
        LogUtils.i(TAG, "isQuickServiceCard: $result")
        return result
    }

    /**
     * Sends one tracking event that says why a quick-service banner was hidden, with the card's
     * identity and the version data that failed the check.
     */
    private fun trackQuickServiceFilter(
        filterResult: Int,
        info: BannerInfo,
        componentId: String?,
    ) {
        val tracker = Tracking.tracker
        // The map is a linkedMapOf, so the keys keep this insertion order in the report.
        val param = linkedMapOf<String, String?>("module_name" to componentId, "banner_type" to "3")
        param.put("banner_title", info.bannerName.orEmpty())
        // A missing card id becomes the text "null" here, while the other fields fall back to
        // empty strings through orEmpty.
        param.put("banner_card_id", info.smsCard?.cardInfo?.cardBaseInfo?.cardId.toString())
        param.put("req_id", info.reqId)
        param.put("app_name", info.smsCard?.cardInfo?.belongAppInfo?.appName.orEmpty())
        param.put("package_name", info.smsCard?.cardInfo?.belongAppInfo?.packageName.orEmpty())
        param.put("banner_card_type", info.smsCard?.cardInfo?.cardParam?.cardType.orEmpty())
        // Widget cards send their min_version and min_api_level and JS cards send their
        // min_version, each along with filter_reason; any other card type sends only the common
        // fields.
        when (info.smsCard?.cardInfo?.cardParam?.cardType) {
            "2" -> {
                param.put("ver_code", info.smsCard?.cardInfo?.cardParam?.widgetParam?.versionCode.orEmpty())
                param.put("min_version", info.smsCard?.cardInfo?.cardParam?.widgetParam?.minVersion.orEmpty())
                putFilterReason(
                    param,
                    "min_api_level",
                    info.smsCard?.cardInfo?.cardParam?.widgetParam?.minAndroidApiLevel.orEmpty(),
                    filterResult,
                    "filter_reason"
                )
                param.put(
                    "class_name",
                    info.smsCard?.cardInfo?.cardParam?.widgetParam?.showClassName.orEmpty()
                )
            }
            "3" -> {
                param.put("ver_code", info.smsCard?.cardInfo?.cardParam?.jsParam?.versionCode.orEmpty())
                putFilterReason(
                    param,
                    "min_version",
                    info.smsCard?.cardInfo?.cardParam?.jsParam?.minPlatformVersion.orEmpty(),
                    filterResult,
                    "filter_reason"
                )
            }
        }
        tracker.report("881301010049", param)
    }

    /** Puts the card's minimum under key and the version check's result under reasonKey. */
    private fun putFilterReason(
        param: MutableMap<String, String?>,
        key: String,
        value: String,
        filterResult: Int,
        reasonKey: String
    ) {
        param[key] = value
        param[reasonKey] = filterResult.toString()
    }

    /**
     * Only links of type 1 or 2 are checked; a null list is treated as empty.
     */
    private fun hasValidLinks(linkList: List<LinkInfo>?): Boolean {
        return LinkInfoValidator.hasValidLink(linkList?.filter { it.linkType in arrayOf(2, 1) } ?: emptyList(), true)
    }

    /**
     * 根据去重优先级获取该类型的优先级
     *
     * @param type            类型
     */
    fun getAppPriority(type: Int): Int {
        // A higher value means a higher priority: with a cache of [2, 5, 1], type 2 gives 3, type
        // 5 gives 2 and type 1 gives 1; a type that is not in the list has indexOf -1 and gives
        // size + 1.
        return if (removePriorityCache != null) {
            removePriorityCache!!.size - removePriorityCache!!.indexOf(type)
        } else {
            LogUtils.e(TAG, "rc_ removeDuplicatePriority is null")
            1
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun parseGoogleSuggest(datas: List<*>?): ArrayList<QueryAssociateList>? {
        var linkedTreeMaps: ArrayList<QueryAssociateList>? = null
        try {
            // A list with one element, or none, yields null; otherwise the second element is read
            // as the list of suggestion strings.
            if (!datas.isNullOrEmpty() && datas.size != 1) {
                val firstMap = datas.getOrNull(1)
                // If that element is not a list, the cast throws; the catch below logs it and the
                // method returns null.
                val crawlList = (firstMap as MutableList<String>).filter { it.isNotEmpty() }
                // Drops empty strings first and then keeps at most the first 8: 10 non-empty
                // strings give 8 entries.
                val associateList =
                    crawlList.mapIndexedNotNull { index, s ->
                        if (index < 8) {
                            s
                        } else {
                            null
                        }
                    }
                linkedTreeMaps = associateList
                    .mapTo(ArrayList()) { QueryAssociateList(it) }
            }
        } catch (t: Throwable) {
            LogUtils.e(TAG, "getGoogleSuggest-> $t")
        }
        return linkedTreeMaps
    }

    /**
     * Rewrites rsp in place for display, in this order: activities, banners, apps, games,
     * associated words, quick service. The list fields are cleared and refilled, and the items are
     * stamped with reqId, so callers read the processed lists from the same object; a null rsp
     * makes every step a no-op.
     */
    fun processAssociateResponse(rsp: QueryAssociateRsp?, reqId: String, query: String) {
        // 处理活动
        rsp?.activityList?.filter { activity ->
            activity.linkInfoList?.forEach { link ->
                if (link.linkType == 2) {
                    PackageUtils.getVersionCode(link.pkgName)
                }
            }
            // An activity is kept when its links, copied with only their type, link, package,
            // version, API level and priority fields, pass validation.
            LinkInfoValidator.hasValidLink(
                activity.linkInfoList?.map { item ->
                    LinkInfo(
                        item.linkType,
                        item.link,
                        null,
                        item.pkgName,
                        item.minVersionCode,
                        item.minAndroidApiLevel,
                        null,
                        null,
                        null,
                        null,
                        null,
                        item.priorityLevel
                    )
                }
            )
        }?.forEach { activity ->
            rsp.convertActivityList?.let { list ->
                list.add(
                    ActivityItemData().apply {
                        // Kept activities are added to convertActivityList only when that list
                        // already exists; the tracking ids come from the current tracker and not
                        // from reqId.
                        activityId = activity.activityId
                        position = activity.position
                        title = activity.title
                        desc = activity.desc
                        iconUrl = activity.iconUrl
                        linkInfoList = activity.linkInfoList
                        val tracker = Tracking.tracker
                        bRequestId = tracker.requestId
                        bQuery = tracker.query
                        bQueryType = tracker.queryType
                        pkgName = activity.pkgName
                        supportDownload = activity.supportDownload
                    }
                )
            }
        }

        // With no associateBanner configured, the middle banner list of the response is used;
        // otherwise the top banner list is used.
        val bannerInfo = pageCfg.pageStyle?.associateBanner

        val bannerList = if ((if (bannerInfo == null) "middle_banner" else "top_banner") == "middle_banner") {
            rsp?.associateMidBannerInfo?.bannerList
        } else {
            rsp?.associateBannerInfo?.bannerList
        }
        bannerList?.let {
            // reqId is stamped before filtering, so rejected quick-service cards already carry it
            // in their tracking report.
            for (bannerInfo in it) {
                bannerInfo.reqId = reqId
            }
            // Module "18" is passed as the module name for quick-service reports, and the filtered
            // result replaces the list's contents in place.
            filterBanners("18", it).let { list ->
                it.clear()
                it.addAll(list)
            }
        }
        LogUtils.i(TAG, "rc_ bannerList:${bannerList?.size}")

        // 处理应用数据
        val expAppCounts =
            pageCfg.pageStyle?.recommendArea?.compStyle
                ?.normalApp?.maxCounts?.takeIf { it >= 0 } ?: 1

        // A missing maxCounts or a negative one gives a count of 1, and a missing isShow counts as
        // shown.
        val expAppisShow: Boolean =
            pageCfg.pageStyle?.recommendArea?.compStyle
                ?.normalApp?.isShow ?: true

        rsp?.appCard?.let {
            LogUtils.i(
                TAG,
                "rc_ orig ExpAS:${it.appList?.size}" + ", " + expAppisShow + ", " + expAppCounts,
            )
            // Whether an item among the first expAppCounts is kept is decided by expAppisShow;
            // each kept item is wrapped with the tracker's ids and the priority of type 2.
            it.appList
                ?.take(expAppCounts)
                ?.filter { appData ->
                    val pkg = appData.pkgName
                    val versionCode = appData.packageStrategy?.targetVersionInfos
                    if (!pkg.isNullOrBlank() && !versionCode.isNullOrEmpty()) {
                        PackageUtils.getVersionCode(pkg).takeIf { it > 0 }?.toLong()?.let { version ->
                            versionCode.any {
                                val start = it.start ?: Long.MIN_VALUE
                                val end = it.end ?: Long.MAX_VALUE
                                LogUtils.i(
                                    "AppShopLogic",
                                    "$pkg v=$version, start=$start, end=$end",
                                )
                                version in start..end
                            }
                        }
                    }
                    LogUtils.i(TAG, "isStrategy:true")
                    // Each item's result is expAppisShow alone, so either all of the first
                    // expAppCounts items are kept or none are.
                    expAppisShow
                }
                ?.forEach { value ->

                value.reqId = reqId
                rsp.convertExpAppShopList?.let {
                    val tracker = Tracking.tracker
                    it.add(
                        ExpAppShopItemData(value).apply {
                            bRequestId = tracker.requestId
                            bQuery = tracker.query
                            bQueryType = tracker.queryType
                            appPriority = getAppPriority(2)
                        }
                    )
                }
            }
            // These are the items that are not shown: with 5 apps, a count of 1 and isShow true,
            // takeLast(4) picks the last 4; with isShow false, all 5 are picked. Only the games
            // among them are reported.
            it.appList?.let { appList ->
                appList.takeLast(
                    if (expAppisShow) {
                        appList.count() - expAppCounts
                    } else {
                        appList.count()
                    }.coerceAtLeast(0)
                ).forEach { app ->
                    if (app.isGame()) {
                        // Each hidden game app is reported as not exposed, with result code 1010
                        // and a time of 0.
                        AdTrackerHub.reporter.report(
                            AppTrackingEvent("4", "33")
                                .apply {
                                    trackingAppInfo = app.toGameTrackAppInfo()
                                    urlParams = app.toUrlParams(
                                        eventId = "30002",
                                        eventType = "3",
                                        resultCode = "1010",
                                        resultReason = "User did not scroll to the area",
                                        time = 0L,
                                    )
                                    reportType = 1
                                }
                        )
                    }

                }
            }
        }

        // 处理游戏数据
        val expgamCounts =
            pageCfg.pageStyle?.recommendArea?.compStyle
                ?.normalGame?.maxCounts?.takeIf { it >= 0 } ?: 1

        // Same defaults as for apps: a count of 1 when it is missing or negative, and shown when
        // isShow is missing.
        val expgameIsShow: Boolean =
            pageCfg.pageStyle?.recommendArea?.compStyle
                ?.normalGame?.isShow ?: true

        rsp?.gameCard?.let {
            LogUtils.i(
                TAG,
                "rc_ orig ExpGC:${it.gameList?.size}" + ", " + expgameIsShow + ", " + expgamCounts,
            )
            // Kept games are wrapped with the priority of type 5.
            it.gameList
                ?.take(expgamCounts)
                ?.filter { appData ->
                    expgameIsShow
                }
                ?.forEach { value ->
                value.reqId = reqId
                rsp.convertExpGameCenterList?.let {
                    val tracker = Tracking.tracker
                    it.add(
                        ExpGameCenterItemData(value).apply {
                            bRequestId = tracker.requestId
                            bQuery = tracker.query
                            bQueryType = tracker.queryType
                            appPriority = getAppPriority(5)
                        }
                    )
                }
            }

            // Unlike the app branch, every leftover game item is reported as not exposed, with no
            // isGame check.
            it.gameList?.let { gameList ->
                gameList.takeLast(
                    if (expgameIsShow) {
                        gameList.count() - expgamCounts
                    } else {
                        gameList.count()
                    }.coerceAtLeast(0)
                ).forEach { gameCenterItem ->
                    AdTrackerHub.reporter.report(
                        AppTrackingEvent("4", "33")
                            .apply {
                                trackingAppInfo =
                                    gameCenterItem.toTrackGameCenterInfo("4")
                                urlParams =
                                    gameCenterItem.toUrlGameCenterParams(
                                        "009",
                                        eventId = "30002",
                                        eventType = "3",
                                        resultCode = "1010",
                                        resultReason = "User did not scroll to the area",
                                        time = 0L,
                                    )
                                reportType = 1
                            }
                    )
                }
            }
        }

        // 处理关联词
        val associateList = mutableListOf<QueryAssociateList>()
        // At most 8 words are kept: 12 become the first 8, and 0 to 8 are kept as they are.
        rsp?.list?.let {
            LogUtils.i(TAG, "AssociateData, wordList size :  ${it.size}")
            if (it.isNotEmpty()) {
                if (it.size > 8) {
                    associateList.addAll(it.subList(0, 8))
                } else {
                    associateList.addAll(it)
                }
            }
        }

        // Each word gets reqId, then the response's own list is cleared and refilled with the
        // capped words.
        associateList.forEach { it.reqId = reqId }
        rsp?.apply {
            list?.clear()
            list?.addAll(associateList)
            // Quick-service entries are filtered against the query into serviceData;
            // quickServiceInfo is then cleared whether or not it had a list.
            quickServiceInfo?.list?.let {
                serviceData = QuickServiceHelper.filterQuickServiceData(query, reqId, it)
            }
            quickServiceInfo = null
        }
    }

    /**
     * 获取联想引擎地址
     *
     * @param suggestType      匹配区引擎
     * @param searchAddress    匹配区原始地址
     * @return 真实引擎地址
     */
    @Throws(JSONException::class)
    private fun resolveSuggestAddress(
        suggestType: String,
        searchAddress: String,
    ): String {
        // A blank searchAddress for a known suggest type loads the endpoint from the bundled JSON
        // and stores it in the matching cache; any other input is returned unchanged. A missing
        // key or bad JSON throws JSONException to the caller.
        return if (suggestType == "yandex_suggest" && searchAddress.isBlank()) {
            yandexSuggestCache = JSONObject(
                FileUtils3.readAssetContent("hihonor/search_address.json")
            ).getString(suggestType)
            yandexSuggestCache
        } else if (suggestType == "google_suggest" && searchAddress.isBlank()) {
            googleSuggestCache = JSONObject(
                FileUtils3.readAssetContent("hihonor/search_address.json")
            ).getString(suggestType)
            googleSuggestCache
        } else {
            searchAddress
        }
    }

    /**
     * Reports the configured ad count, or reason "7" with an empty value when adApp.maxCounts is
     * missing and "8" otherwise; the cloud config request id comes from preferences and is cast to
     * String.
     */
    fun reportAdCounts() {
        val prefix = "4"
        val expAdCounts =
            pageCfg.pageStyle?.recommendArea?.compStyle
                ?.adApp?.maxCounts
        AdTrackerHelper2.reportAdConfigError(
            prefix,
            if (expAdCounts == null) "7" else "8",
            expAdCounts?.toString().orEmpty(),
            AppPreferences.instance.getValue("", "key_cloud_comp_config_req_id") as String
        )
    }


    /**
     * Returns up to 8 suggestions from the overseas source, or null on any error, including a
     * failed endpoint lookup or request.
     */
    suspend fun fetchSuggestions(q: String): List<QueryAssociateList>? {
        return try {
            val addressParam: MutableMap<String, String>
            val suggeatUrl: String

            // Russia uses the Yandex suggest endpoint with its own fixed parameters and the query
            // as "part"; every other region uses Google with "q" and output "chrome".
            if (AreaControl.countryCode == "RU") {
                addressParam = linkedMapOf(
                    "svr" to "honor",
                    "uil" to "ru",
                    "mob" to "1",
                )
                addressParam["part"] = q
                // The cache is passed as the address, so the asset file is read only while the
                // cache is blank.
                suggeatUrl = resolveSuggestAddress(
                    "yandex_suggest",
                    yandexSuggestCache
                )
            } else {
                addressParam = mutableMapOf()
                addressParam["q"] = q
                addressParam["output"] = "chrome"
                suggeatUrl = resolveSuggestAddress(
                    "google_suggest",
                    googleSuggestCache
                )
            }

            (ServiceLocator2.getSearchRemoteSource() as RemoteSearchRepo).getAssociateListOversea(suggeatUrl, addressParam).run {
                // The raw result is parsed by parseGoogleSuggest for both regions.
                parseGoogleSuggest(this as List<*>?)
            }
        } catch (t: Throwable) {
            LogUtils.e(TAG, "getAssociateData : $t")
            null
        }
    }

    /**
     * Maps an item to its type code: app items take their code from their intent URI, the other
     * known item classes have fixed codes, and any other MatchData gives "22".
     */
    fun getMatchDataType(item: MatchData): String {
        return when (item) {
            is AppItemData -> {
                UriTypeResolver.resolveUri(item.intentUri)
            }

            is ActivityItemData -> {
                "23"
            }

            is ExpAppShopItemData -> {
                "24"
            }

            is RecommendADItemData -> {
                "21"
            }

            is ExpGameCenterItemData -> {
                "26"
            }

            else -> {
                "22"
            }
        }
    }

    /**
     * Fills the priority caches on the first call only, then runs local search through the AI
     * converter when the AI search switch is on and through the standard converter otherwise.
     */
    suspend fun getSearchLocalData(context: Context, it: LocalSearchRequest, isMergeSytle: Boolean): ResultData {
        LogUtils.i(TAG, "getSearchLocalData : ${ServiceLocator2.localSearchStatus()}")
        if (removePriorityCache == null) {
            val removePriorityStr =
                pageCfg.pageStyle?.recommendArea?.compStyle?.removeDuplicatePriority
            LogUtils.i(TAG, "rc_ remPriCache: $removePriorityStr")
            if (removePriorityStr != null) {
                // "2, 5,4,7" becomes [2, 5]: spaces are removed, entries are split on commas and
                // only values from 1 to 5 other than 4 are kept. A non-numeric entry makes toInt
                // throw out of this method, which leaves the cache null so the next call parses
                // again.
                removePriorityCache = removePriorityStr.replace(" ", "")
                    .split(",").map { it.toInt() }.filter { it > 0 && it <= 5 && it!=4 }
                LogUtils.i(TAG, "rc_ after filter: $removePriorityCache")
            }
            else
                @Suppress("UNCHECKED_CAST")
                removePriorityCache = RecommendCardHelper.alternateSortOrder as List<Int>
        } else {
            LogUtils.i(
                TAG,
                "rc_ removePriority:$removePriorityCache"
        )
        }

        // Same parsing as above, but 4 is allowed; with no config, the default sort order is used.
        if (showPriorityCache == null) {
            val showPriorityStr = pageCfg.pageStyle?.recommendArea?.compStyle?.showPriority
            LogUtils.i(TAG, "rc_ shoPriCache: $showPriorityStr")
            if (showPriorityStr != null) {
                showPriorityCache = showPriorityStr.replace(" ", "")
                    .split(",").map { it.toInt() }.filter { it > 0 && it <= 5 }
                LogUtils.i(TAG, "rc_ after filter: $showPriorityCache")
            } else {
                @Suppress("UNCHECKED_CAST")
                showPriorityCache = RecommendCardHelper.defaultSortOrder as List<Int>
            }
        } else {
            LogUtils.i(TAG, "rc_ showPriority:$showPriorityCache")
        }

        // The AI path passes isMergeSytle through; the other path always passes true.
        return if (SearchCallbackHub.isAiSearchSwitchOn()) {
            LocalSearchConverter2.instance.searchLocal(context, it, isMergeSytle)
        } else {
            LocalSearchConverter.instance.searchLocalData(context, it, true)
        }
    }

    override fun getCompPlace(): String {
        return ""
    }

    override fun getSubTpId(): String {
        return ""
    }

    /**
     * The only fixed, non-empty identifier this data source reports; comp place and sub-type id
     * are empty.
     */
    override fun getTpId(): String {
        return "H01"
    }

    /**
     * Style code and component id come from the associate banner, or the middle banner when it is
     * absent, and are empty when both are missing.
     */
    override fun getUxStyle(): String {
        return getAssociateOrMiddleBanner()?.styleCode ?: ""
    }

    override fun getCompId(): String {
        return getAssociateOrMiddleBanner()?.compId ?: ""
    }

    override fun getPageId(): String {
        return pageCfg.pageId.orEmpty()
    }

    override fun getWebReqId(): String {
        return CloudConfigStore.get().requestId
    }

    fun getAssociateOrMiddleBanner(): Banner? {
        val bannerConfig =
            pageCfg.pageStyle?.associateBanner

        if (bannerConfig == null) {
            return pageCfg.pageStyle?.middleBanner
        }
        return bannerConfig
    }

    /**
     * Returns up to maxRecommendAd valid ads, each with a listener attached and request, query and
     * query type set, or null when there are none, when the max is 0 or on any error.
     */
    suspend fun fetchRecommendAd(
        timeout: Long,
        query: String,
        requestId: String,
        originalQuery: String,
    ): RecommendAdListWrapper? {
        return try {
            // The ad config report is sent even when the method returns null because the max is 0.
            reportAdCounts()
            // A missing or negative adApp.maxCounts gives 3.
            val maxRecommendAd =
                pageCfg.pageStyle?.recommendArea?.compStyle
                    ?.adApp?.maxCounts?.takeIf { it >= 0 } ?: 3

            LogUtils.i(TAG, "fetchRecommendAd " + maxRecommendAd)

            if (maxRecommendAd <= 0) return null

            val adList = mutableListOf<PictureTextExpressAdWrapper>()
            val tempList = mutableListOf<RecommendADItemData>()
            val keywords = ArrayList<String>()
            keywords.add(query)

            SearchAdRequester.get().requestAds(
                timeout,
                "4",
                requestId,
                MainPageConfigManager.buildAdContextJson("4", keywords, null, 4),
                keywords
            )?.let {
                LogUtils.i(
                    TAG,
                    "rc_ AdData:${it.size}, ${RecommendCardHelper.isAdAppShown()}, $maxRecommendAd",
                )
                adList += it
            }
            // Invalid ads are reported and do not count toward the cap; ads that arrive after the
            // cap is reached are marked unused with reason 1015. With a max of 3 and 5 ads where
            // the second is invalid, the 1st, 3rd and 4th are kept and the 5th is marked unused.
            adList.forEach {
                if (tempList.size < maxRecommendAd) {
                    val adItem = RecommendADItemData(it)
                    if (AdTrackerHelper2.isPictureTextAdValid(adItem.adWrapper)) {
                        // 添加广告监听器
                        val adListener = RecommendAdListener(adItem)
                        adItem.adWrapper?.pictureTextExpressAd?.setAdListener(adListener)
                        adItem.bRequestId = requestId
                        adItem.bQuery = query
                        adItem.bQueryType = originalQuery
                        tempList.add(adItem)
                    } else {
                        // 广告校验不通过，上报
                        AdTrackerHelper2.reportAdDataEmpty(
                            "4",
                            adItem.adWrapper?.pictureTextExpressAd?.appPackage.orEmpty()
                        )
                    }
                } else {
                    AdTrackerHelper2.unuseAdWithReason(1015, it, null)
                    AdTrackerHelper2.reportAdError("4", 1015, it, null)
                }
            }
            if (tempList.size < 1) null else RecommendAdListWrapper(tempList)
        } catch (t: Throwable) {
            LogUtils.e(TAG, "fetchRecommendAd catch", t)
            null
        }
    }

    /**
     * Returns null when TsNetChecker2.isBlocked() is true or the request fails; otherwise it
     * returns the response after processAssociateResponse has rewritten it in place.
     */
    suspend fun fetchAssociateData(query: String): QueryAssociateRsp? {
        if (TsNetChecker2.isBlocked()) return null
        // One random id is used for the request and stamped on every processed item, so tracking
        // can tie them back to the same request.
        val requestId = UUID.randomUUID().toString()
        // App recommendation is 1 only when the device is a whitelisted product and region or the
        // CG switch is "1", and the searchAppRecommend preference (default true) is on, and the
        // style code is not "no_recommend"; it feeds three SupportInfo flags.
        val isAppRecommendAllow =
            if ((DeviceUtil2.isWhiteProductAndRegion(AppContextHolder2.getApplication()) || AppConfig.instance.getCgSwitch() == "1") &&
                SharePrefUtil.getBooleanPref("searchAppRecommend", true) &&
                RecommendCardHelper.getRecommendStyleCode() != "no_recommend"
            ) 1 else 0
        // Any region other than the one isDr1 checks for is marked as overseas in the request.
        val isOversea = !AreaControl.isDr1()
        val isSupportTabletInfo = DeviceUtil2.isTablet()
        ServiceLocator2.getFeatureGate()
        val associateData = QueryAssociateReq(
            word = query,
            isPersonalizedClosed = !FeatureGate.isRecommendPersonalised(),
            isSupportTabletInfo = isSupportTabletInfo,
            industries = PrivacyControlManager.getIndustries(),
            supportInfo = SupportInfo(
                isExposureFavor = isAppRecommendAllow,
                cspPreVersion = 1,
                isSupportExposureWithHiAI = 1,
                isSupportHideInfoByOverseas = isAppRecommendAllow,
                isSupportHideInfoByType = isAppRecommendAllow,
                isSupportExposureWithRpkHonor = 1,
            ),
            tInfo = createAppShopTInfo(),
            deviceMode = DeviceUtil2.getDeviceMode(),
            cloudComp = CloudComp(
                pageCfg.pageId.orEmpty(),
                pageCfg.extJson.orEmpty(),
                "v2"
            ),
            usePackageStrategy = 1,
            isOversea = isOversea,
            htmlRedirect = 1,
            geoInfo = LocationHelper.lastLocation?.let { location ->
                GeoInfo(
                    location.latitude.toString(),
                    location.longitude.toString()
                )
            },
            expParam = ConfigController.getExpParams(),
        )

        return try {
            var rsp: QueryAssociateRsp? = null
            (ServiceLocator2.getSearchRemoteSource() as RemoteSearchRepo).queryAssociate(associateData, requestId).run {
                rsp = this
                // Processing runs on the response before it is returned, so a throw from
                // processing also makes the method return null.
                processAssociateResponse(this, requestId, associateData.word)
            }
            rsp
        } catch (t: Throwable) {
            LogUtils.e(TAG, t)
            null
        }
    }


}
