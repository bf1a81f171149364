/*
 * Holds the main page's hot-search helpers as functions on one object. The layout rules (span
 * count, row height, dividers, maximum shown items, see-more visibility) are derived from a style
 * code such as parent_list_1008 together with device state and page config. The tracking paths
 * turn lists of shown, lost and filtered entries into summary events and per-item exposure events,
 * submit each one to AdTrackerHub and call TrackingController.flushPending once at the end. A
 * single JSON cache file under the app cache directory is read and rewritten by updateOrderStatus
 * through readHotSearchCache and saveHotSearchCache. Two suspend functions build requests and
 * query RemoteSearchRepo for the home list and for an exchange batch.
 */
package unnamed

import android.content.Context
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import android.view.ViewGroup
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.AggHotSearchReq
import com.hihonor.search.feature.mainpage.data.remote.model.HomeHotSearchReq
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchApp
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo
import com.hihonor.search.feature.mainpage.data.remote.model.TrackingURL
import com.hihonor.search.feature.mainpage.data.remote.model.generateTerminalInfo
import com.hihonor.search.feature.mainpage.data.remote.model.thirdCategoryId
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import com.hihonor.search.base.listener.NetworkStateManager
import com.hihonor.search.utils.LogUtils
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

object HotSearchController {
    /**
     * Shared list that isShowAggrHotSearch reads, by size only, against the aggregated-list
     * threshold. Being copy-on-write, reading its size needs no lock even if the list is changed
     * on another thread.
     */
    @JvmField
    val itemList = CopyOnWriteArrayList<Any>()

    init {
        // 热榜样式集合，结果未被引用
        setOf("parent_list_1005", "parent_list_1008", "parent_list_1009", "parent_list_1010")
    }

    /**
     * Marks every app of the card as icon style exactly when the resolved hot-list style code is
     * parent_list_1010, so a style change flips the flag in either direction. A null client or app
     * list does nothing, and the style is resolved again for each app.
     */
    @JvmStatic
    fun updateIconStyle(hotSearch: HotSearchAppClient?) {
        hotSearch?.appList?.forEach { app ->
            app.isIconStyle = MainPageConfigManager.resolveHotListStyleCode() == "parent_list_1010"
        }
    }

    /**
     * Rewrites the on-disk hot-search cache so that a reservable game's order state matches
     * status. It reads the cache, parses it, sets orderInfo.status on each app that passes
     * isOrderGame and whose package name equals packageName, then serialises and saves. A missing
     * or blank cache ends the call before parsing. Any parse or serialise exception is logged and
     * prevents the save.
     */
    @JvmStatic
    fun updateOrderStatus(status: Int, packageName: String) {
        LogUtils.i("Hot_ctl", "updateHotSearchOrdered packName=$packageName")

        val cacheJson = readHotSearchCache()
        if (cacheJson.isNullOrBlank()) return

        runCatching {
            // 解析原数据
            val hotSearchData = MoshiHolder.fromJson<HotSearchClient>(cacheJson)

            // 更新订单状态
            hotSearchData?.hotSearchAppClient?.appList?.forEach { app ->
                if (app.appInfo.isOrderGame() && app.appInfo.pName == packageName) {
                    // Apps without orderInfo are skipped by the safe call. Several apps with the
                    // same package all receive the new status.
                    app.appInfo.orderInfo?.status = status
                }
            }

            // 序列化并缓存
            val updatedJson = MoshiHolder.toJson(hotSearchData).orEmpty()
            // If serialisation returns null, orEmpty turns it into an empty string, which is still
            // written and replaces the cache contents.
            saveHotSearchCache(updatedJson)
        }.onFailure {
            LogUtils.e("Hot_ctl", "updateHotSearchOrdered", it)
        }
    }

    /**
     * Exposes the red-dot guide item under the key seeMore_ followed by the joined exposed codes,
     * but only when the store holds a seeMoreRedDot config. The report for status 2 is sent
     * whether or not that config exists, and it recomputes the joined codes at that point.
     */
    @JvmStatic
    fun updateSeeMoreRedDot(status: Int) {
        // 使用 ?. 处理潜在的 null 返回
        val item = GuideConfigStore.INSTANCE.getConfigItem("seeMoreRedDot")

        item?.let { guide ->
            val exposedCodes = GuideConfigStore.joinExposedCodes()
            GuideConfigStore.INSTANCE.exposeGuideItem("seeMore_$exposedCodes", guide, status)
        }

        // 仅当状态为 2 时进行上报
        if (status == 2) {
            AnalyticsHolder.reportEvent(
                "H00",
                "corner_mark",
                "seeMore_" + GuideConfigStore.joinExposedCodes(),
                "0"
            )
        }
    }

    /** Reports the filtered ads of an app card: game losses, the event summary and the tracking urls. */
    fun reportAdApps(
        hotSearchApp: HotSearchApp,
        filter: FeedBackAppFilter,
        reqId: String,
        adAppList: List<HotSearchAppInfoClient>
    ) {
        // Passes null as the fifth constructor argument and calls invokeSuspend directly, so the
        // action body starts on the calling thread rather than in a launched coroutine.
        FeedBackReportAction(hotSearchApp, filter, reqId, adAppList, null).invokeSuspend(Unit)
    }

    /**
     * Reports one app card's outcome in two layers. First, one summary event goes out per
     * non-empty bucket through reportHotSearchEvent: business type 6 for lost, 5 for installed, 36
     * for industryLost and 35 for unInstalled. Then one exposure event per entry is submitted to
     * AdTrackerHub; showList and feedBackLost get only these per-item events. An exception at any
     * step skips all later events and the flush, and is only logged.
     */
    fun recordTrackingUrls(
        tpId: String,
        reqId: String,
        hotSearchApp: HotSearchApp,
        installed: ArrayList<HotSearchAppInfoClient>,
        lost: ArrayList<HotSearchAppInfoClient>,
        showList: ArrayList<HotSearchAppInfoClient?>,
        unInstalled: ArrayList<HotSearchAppInfoClient>,
        industryLost: ArrayList<HotSearchAppInfoClient>,
        feedBackLost: ArrayList<HotSearchAppInfoClient>
    ) {
        // 使用 kotlin.runCatching 捕获异常
        runCatching {
            // Start time for the duration logged after the flush.
            val timeBegin = System.currentTimeMillis()

            // 1. 处理字符串拼接
            val noShowBeforePkgName = lost.joinToString(separator = ",") { it.appInfo.pName.orEmpty() }
            // Null package names become empty strings but still take a slot, so entries named a
            // and null join to "a,".
            val showedPkgNames = installed.joinToString(separator = ",") { it.appInfo.pName.orEmpty() }
            val noShowBecauseFilterPkgName = industryLost.joinToString(separator = ",") { it.appInfo.pName.orEmpty() }
            val canInstallPkgName = unInstalled.joinToString(separator = ",") { it.appInfo.pName.orEmpty() }

            // Element position placed in every per-item event except the show events: 2 when tpId
            // is H00, and 13 for any other tpId.
            val position = if (tpId == "H00") 2 else 13

            // 2. 条件埋点上报
            if (noShowBeforePkgName.isNotEmpty()) {
                // Arguments after reqId are positional, so the list size lands in the code
                // parameter and is sent as response_code. With three lost apps, the event carries
                // response_code 3 and data_from 0.
                reportHotSearchEvent(tpId, "1", "6", hotSearchApp.adLinkType, noShowBeforePkgName, reqId, lost.size.toString(), dataFrom = "0")
            }

            if (showedPkgNames.isNotEmpty()) {
                reportHotSearchEvent(tpId, "1", "5", hotSearchApp.adLinkType, showedPkgNames, reqId, installed.size.toString(), dataFrom = "0")
            }

            if (noShowBecauseFilterPkgName.isNotEmpty()) {
                // The filtered and installable summaries send the size of their own list.
                reportHotSearchEvent(tpId, "1", "36", hotSearchApp.adLinkType, noShowBecauseFilterPkgName, reqId, industryLost.size.toString(), dataFrom = "0")
            }

            if (canInstallPkgName.isNotEmpty()) {
                reportHotSearchEvent(tpId, "1", "35", hotSearchApp.adLinkType, canInstallPkgName, reqId, unInstalled.size.toString(), dataFrom = "0")
            }

            // 3. 展示 (Show) 逻辑
            showList.forEach { item ->
                val trackEvent = AdExposureEvent("1", "11").apply {
                    // showList items may be null. A null item still produces an event, with null
                    // app info and null urls.
                    trackingAppInfo = item?.toAppEntity(linkType = hotSearchApp.adLinkType)
                    urlParams = UrlParams(
                        time = System.currentTimeMillis(),
                        eventType = "1",
                        code = "10014",
                        urls = item?.appInfo?.trackingURL?.commons
                    )
                    // Show events set reportType 2 and no extElementPosition. The other buckets
                    // below do not set reportType here.
                    reportType = 2
                }
                AdTrackerHub.submit(trackEvent)
            }

            // 4. Insert (安装插入) 逻辑
            installed.forEach { item ->
                val trackEvent = AdExposureEvent("1", "12").apply {
                    // Installed entries use sub-type 12 and code 10009, with the card position
                    // computed above.
                    trackingAppInfo = item.toAppEntity(linkType = hotSearchApp.adLinkType)
                    urlParams = UrlParams(
                        time = System.currentTimeMillis(),
                        eventType = "1",
                        code = "10009",
                        extElementPosition = position,
                        urls = item.appInfo.trackingURL?.commons
                    )
                }
                AdTrackerHub.submit(trackEvent)
            }

            // 5. Lost 逻辑
            lost.forEach { item ->
                val trackEvent = AdExposureEvent("1", "13").apply {
                    // lost, industryLost and feedBackLost all use code 10004 and differ only in
                    // sub-type: 13, 37 and 51.
                    trackingAppInfo = item.toAppEntity(linkType = hotSearchApp.adLinkType)
                    urlParams = UrlParams(
                        time = System.currentTimeMillis(),
                        eventType = "1",
                        code = "10004",
                        extElementPosition = position,
                        urls = item.appInfo.trackingURL?.commons
                    )
                }
                AdTrackerHub.submit(trackEvent)
            }

            // 6. industryLost 逻辑
            industryLost.forEach { item ->
                val trackEvent = AdExposureEvent("1", "37").apply {
                    trackingAppInfo = item.toAppEntity(linkType = hotSearchApp.adLinkType)
                    urlParams = UrlParams(
                        time = System.currentTimeMillis(),
                        eventType = "1",
                        code = "10004",
                        extElementPosition = position,
                        urls = item.appInfo.trackingURL?.commons
                    )
                }
                AdTrackerHub.submit(trackEvent)
            }

            // 7. unInstalled 逻辑
            unInstalled.forEach { item ->
                val trackEvent = AdExposureEvent("1", "26").apply {
                    // unInstalled uses sub-type 26 with code 1003, the only four-digit code among
                    // these buckets.
                    trackingAppInfo = item.toAppEntity(linkType = hotSearchApp.adLinkType)
                    urlParams = UrlParams(
                        time = System.currentTimeMillis(),
                        eventType = "1",
                        code = "1003",
                        extElementPosition = position,
                        urls = item.appInfo.trackingURL?.commons
                    )
                }
                AdTrackerHub.submit(trackEvent)
            }

            // 8. feedBackLost 逻辑
            feedBackLost.forEach { item ->
                val trackEvent = AdExposureEvent("1", "51").apply {
                    trackingAppInfo = item.toAppEntity(linkType = hotSearchApp.adLinkType)
                    urlParams = UrlParams(
                        time = System.currentTimeMillis(),
                        eventType = "1",
                        code = "10004",
                        extElementPosition = position,
                        urls = item.appInfo.trackingURL?.commons
                    )
                }
                AdTrackerHub.submit(trackEvent)
            }
            // Flushes once after every bucket has been submitted. This line is not reached when an
            // earlier step throws.
            TrackingController.flushPending()
            LogUtils.i("Hot_ctl", "recordTrackingUrl ${System.currentTimeMillis() - timeBegin}ms")
        }.onFailure {
            LogUtils.e("Hot_ctl", "recordTrackingUrl", it)
        }
    }

    /**
     * Reports whether the see-more action should act as a Change control. A hotSearchApp card
     * needs see-more shown and the hot-app config equal to Change; a game card needs the same with
     * the hot-game config; any other or null card gives false. A card that passes here fails
     * isSeeMoreVisible, which requires the config to differ from Change.
     */
    @JvmStatic
    fun isSeeMoreChanged(parentHotSearch: IHotSearch?): Boolean {
        if (parentHotSearch?.searchCode() == "hotSearchApp") {
            return MainPageConfigManager.isSeeMoreShown() &&
                MainPageConfigManager.resolveHotList()?.compStyle?.seeMore?.hotAppSeeMoreConfig == "Change"
        } else {
            return (parentHotSearch?.searchCode() == "game" && MainPageConfigManager.isSeeMoreShown() &&
                MainPageConfigManager.resolveHotList()?.compStyle?.seeMore?.hotGameSeeMoreConfig == "Change")
        }
    }

    /**
     * True only for the fixed styles parent_list_1003, 1004, 1006 and 1007, and then only when
     * isSeeMoreVisible agrees.
     */
    @JvmStatic
    fun isSeeMoreAllowed(hotAbStyle: String, parentHotSearch: IHotSearch?): Boolean = (isFixedStyleA(hotAbStyle) || isFixedStyleB(hotAbStyle)) &&
        (isSeeMoreVisible(parentHotSearch))

    /**
     * Builds one tracking event with id 881301010006. The first seven keys are always put, even
     * when module, business type or package list is null, and code and msg default to empty
     * strings. data_from, sec_package_name, change_index and link_type are added only when their
     * argument is non-null, with link_type sent as decimal text.
     */
    fun reportHotSearchEvent(
        tpId: String,
        moduleName: String?,
        businessType: String?,
        adLinkType: Int?,
        packageNameList: String?,
        reqId: String,
        code: String = "",
        msg: String = "",
        dataFrom: String? = null,
        secPackageName: String? = null,
        changeIndex: String? = null
    ) {
        val params = mutableMapOf<String, String?>().apply {
            put("module_name", moduleName)
            put("business_type", businessType)
            put("package_name_list", packageNameList)
            put("response_code", code)
            put("response_msg", msg)
            put("req_id", reqId)
            put("tp_id", tpId)
            dataFrom?.let { put("data_from", it) }
            secPackageName?.let { put("sec_package_name", it) }
            changeIndex?.let { put("change_index", it) }
            adLinkType?.let { put("link_type", it.toString()) }
        }

        Tracking.tracker.onEvent(
            "881301010006",
            params
        )
    }

    /**
     * Decides whether an app's third-level category has reached its cap. An app with no third
     * category id is never full, nor is a category with no entry or a non-positive limit in
     * industryControlMap. Otherwise the running count from addIndustryAppNum is compared with the
     * limit: limit 2 with 2 added gives true, and with 1 added gives false.
     */
    @JvmStatic
    fun isIndustryFull(
        app: HotSearchAppInfoClient,
        industryControlMap: HashMap<Int, Int>,
        industryAddedAppNumMap: HashMap<Int, Int>
    ): Boolean {
        app.appInfo.categoryInfo.thirdCategoryId()?.let { categoryId ->
            val currentThirdCount = industryAddedAppNumMap[categoryId] ?: 0
            val limitCount = industryControlMap[categoryId] ?: 0

            if (limitCount <= 0) return false

            return currentThirdCount >= limitCount
        }
        return false
    }

    /**
     * Reports games that went unseen because the user did not scroll to them. From temp, only
     * entries whose appInfo is a game are reported, with reportType 2. Every gameLost entry is
     * reported with reportType 1 and no game check. Both use the same sub-type and reason fields,
     * one flush ends the batch, and an exception stops the rest and is only logged.
     */
    @JvmStatic
    fun recordGameLostTracking(
        gameLost: List<HotSearchAppInfoClient>,
        temp: ArrayList<HotSearchAppInfoClient>
    ) {
        runCatching {
            val timeBegin = System.currentTimeMillis()
            temp.forEach {
                if (it.appInfo.isGame()) {
                    val trackEvent = AppTrackingEvent("1", "33").apply {
                        trackingAppInfo = it.toAppEntity(null)
                        urlParams = it.toAppUrlParams(
                            errCode = "30002",
                            scene = "3",
                            reasonCode = "1010",
                            reasonMsg = "User did not scroll to the area"
                        )
                        reportType = 2
                    }

                    AdTrackerHub.submit(trackEvent)
                }
            }

            gameLost.forEach {
                val trackEvent = AppTrackingEvent("1", "33").apply {
                    trackingAppInfo = it.toAppEntity(null)
                    urlParams = it.toAppUrlParams(
                        errCode = "30002",
                        scene = "3",
                        reasonCode = "1010",
                        reasonMsg = "User did not scroll to the area"
                    )
                    reportType = 1
                }

                AdTrackerHub.submit(trackEvent)
            }

            TrackingController.flushPending()
            LogUtils.i("Hot_ctl", "recordTrackingUrl ${System.currentTimeMillis() - timeBegin}ms")
        }.onFailure {
            LogUtils.e("Hot_ctl", "recordTrackingUrl", it)
        }
    }

    /**
     * Word-list counterpart of recordTrackingUrls. It sends a summary with business type 42 over
     * the lost words' names. It then sends per-word events for shown words (sub-type 33, with list
     * index and a timestamp taken per word) and for lost words (sub-type 34, reason 1002), each
     * carrying at most one impression url.
     */
    fun recordWordTrackingUrls(
        eventName: String,
        reqId: String,
        adLinkType: Int?,
        lost: List<HotSearchWordClient>,
        showList: List<HotSearchWordClient>
    ) {
        // 使用 kotlin.runCatching 捕获异常
        runCatching {
            val timeBegin = System.currentTimeMillis()

            // 1. 处理字符串拼接
            val noShowBeforePkgName = lost.joinToString(separator = ",") { it.item.name.orEmpty() }

            if (noShowBeforePkgName.isNotEmpty()) {
                // As in recordTrackingUrls, the lost count is passed positionally into code and
                // reaches response_code.
                reportHotSearchEvent(eventName, "10", "42", adLinkType, noShowBeforePkgName, reqId, lost.size.toString(), dataFrom = "0")
            }

            // index is the position inside showList, so the first shown word gets 0 wherever it
            // sits on the page.
            showList.forEachIndexed { index, item ->
                val trackEvent = AppTrackingEvent("10", "33").apply {
                    trackingAppInfo = item.toWordEntity(null)
                    val timeStamp = System.currentTimeMillis()
                    // A word without an impression url gets null rather than an empty list.
                    val impTrackUrls = item.item.commonTrackUrl?.impTrackUrl?.let { listOf(it) }
                    urlParams = item.toWordUrlParams(
                        index = index,
                        errCode = "30002",
                        reasonCode = "1010",
                        reasonMsg = "User did not scroll to the area",
                        timeStamp = timeStamp,
                        trackingUrls = impTrackUrls
                    )
                    reportType = 2
                }

                AdTrackerHub.submit(trackEvent)
            }

            lost.forEach { itemTem ->
                val eventTem = AppTrackingEvent("10", "34").apply {
                    trackingAppInfo = itemTem.toWordEntity(null)
                    val impTrackUrls = itemTem.item.commonTrackUrl?.impTrackUrl?.let { listOf(it) }
                    // Lost words pass no index or timestamp, so those parameters keep their
                    // declared defaults.
                    urlParams = itemTem.toWordUrlParams(
                        errCode = "30002",
                        reasonCode = "1002",
                        reasonMsg = "return ads exceeds the number of ad slots",
                        trackingUrls = impTrackUrls
                    )
                    reportType = 1
                }

                AdTrackerHub.submit(eventTem)
            }

            TrackingController.flushPending()
            LogUtils.i("Hot_ctl", "recordTrackingUrl ${System.currentTimeMillis() - timeBegin}ms")
        }.onFailure {
            LogUtils.e("Hot_ctl", "recordTrackingUrl", it)
        }
    }

    /**
     * 读取热搜缓存数据
     */
    @JvmStatic
    fun readHotSearchCache(): String? {
        System.currentTimeMillis()

        // Reads the single cache file cacheDir/hot_search/data_honor, the same path
        // saveHotSearchCache writes. A missing path or a directory of that name gives null. Any
        // exception, including one from getting the app context, is turned into null by getOrNull,
        // so callers cannot tell a missing cache from a read error.
        val result = runCatching {
            val default = AppContextHolder2.getAppContext()
                .cacheDir
            val cacheFile = File(
                default,
                "hot_search" + File.separator + "data_honor"
            )
            // 如果不存在 直接返回
            if (cacheFile.isFile) {
                cacheFile.readText()
            } else {
                null
            }
        }.getOrNull()
        System.currentTimeMillis()
        return result
    }

    /**
     * 保存热搜缓存数据
     */
    @Synchronized
    fun saveHotSearchCache(json: String?) {
        System.currentTimeMillis()
        // The write sits in runCatching whose result is discarded, so a failed mkdirs or write is
        // neither logged nor reported. @Synchronized serialises concurrent saves on the object's
        // monitor.
        runCatching {
            val default = AppContextHolder2.getAppContext()
                .cacheDir
            val cacheFile = File(
                default,
                "hot_search" + File.separator + "data_honor"
            )
            // Creating the directory is needed on the first save, when hot_search may not exist
            // yet. A null parent gives null == false, which is false, so it is skipped.
            val parentFile = cacheFile.parentFile
            // 判断父目录是否存在，不存在则进行创建
            if (parentFile?.exists() == false) {
                parentFile.mkdirs()
            }
            // A null json argument goes to the write call as it is, which fails (and is dropped).
            cacheFile.writeText(json!!)
        }
        System.currentTimeMillis()
    }

    /**
     * Decides whether the see-more entry is shown. Every card needs see-more enabled in page
     * config and a non-empty seeMore config. hotSearchApp and game cards also need their own
     * see-more config to be anything but Change, the case isSeeMoreChanged covers. Any other code,
     * including a null card, skips that last test.
     */
    @JvmStatic
    fun isSeeMoreVisible(parentHotSearch: IHotSearch?): Boolean {
        if (parentHotSearch?.searchCode() == "hotSearchApp") {
            return MainPageConfigManager.isSeeMoreShown() && !parentHotSearch?.seeMore()
                .isEmptyConfig() &&
                MainPageConfigManager.resolveHotList()?.compStyle?.seeMore?.hotAppSeeMoreConfig != "Change"
        } else {
            return if (parentHotSearch?.searchCode() == "game") {
                MainPageConfigManager.isSeeMoreShown() &&
                    !parentHotSearch?.seeMore().isEmptyConfig() &&
                    MainPageConfigManager.resolveHotList()?.compStyle?.seeMore?.hotGameSeeMoreConfig != "Change"
            } else {
                MainPageConfigManager.isSeeMoreShown() && !parentHotSearch?.seeMore().isEmptyConfig()
            }
        }
    }

    /**
     * True when the item at index in an app or word card has a non-null showSwitch. An index
     * outside the list, or any other card type, gives false.
     */
    @JvmStatic
    fun hasShowSwitch(index: Int, parentHotSearch: IHotSearch?): Boolean {
        if (parentHotSearch is HotSearchAppClient) {
            return parentHotSearch.appList.getOrNull(index)?.showSwitch != null
        } else if (parentHotSearch is HotSearchWordsClient) {
            return parentHotSearch.hotSearchItems.getOrNull(index)?.showSwitch != null
        }
        return false
    }

    /**
     * Decides whether the item at index draws a bottom divider. There is no divider for a missing
     * index, a showSecRecItem item or an icon-style item. A secondary-recommendation item gets
     * none when it ends its run, meaning the next item is absent, is not secondary, or carries a
     * showSwitch. On a wide screen outside multi-window the check works in grid columns; otherwise
     * only the final item loses its divider.
     */
    @JvmStatic
    fun shouldShowDivider(
        hotAbStyle: String,
        items: ArrayList<IHotSearchInfo>,
        index: Int,
        parentHotSearch: IHotSearch?
    ): Boolean {
        val info = items.getOrNull(index) ?: return false
        if (info.showSecRecItem) return false
        if (info.isIconStyle) return false
        val next = items.getOrNull(index + 1)
        val previous = items.getOrNull(index - 1)
        if (info.isSecRecItem == true && (next == null || next.isSecRecItem != true || next.showSwitch != null)) {
            return false
        }
        val size = items.size
        // Grid case: column is index modulo spanCount, and lastRowCount is the number of items in
        // an incomplete last row.
        if (DeviceUtil2.isWideScreen() && !DeviceUtil2.isMultiWindow()) {
            val spanCount = getSpanCount(hotAbStyle, parentHotSearch)
            val lastRowCount = size % spanCount
            val column = index % spanCount
            if (info.isSecRecItem == true) {
                // A secondary item looks index plus column plus one ahead. With spanCount 2, index
                // 2 (column 0) checks index 3, and index 3 (column 1) checks index 5. The divider
                // shows when that item exists and has no showSwitch.
                val target = items.getOrNull(column + 1 + index)
                return target != null && target.showSwitch == null
            }
            // In a two-column grid, the divider is hidden beside a showSecRecItem cell in the same
            // row: column 0 checks the item to its right, and column 1 the item to its left.
            if (spanCount != 1) {
                if (column == 0 && next != null && next.showSecRecItem) return false
                if (column == 1 && previous != null && previous.showSecRecItem) return false
            }
            // 最后一行不显示分割线
            val isLastRow = if (lastRowCount == 0) index + 1 > size - spanCount else index + 1 > size - lastRowCount
            // Seven items in 2 columns leave lastRowCount 1, so only index 6 is in the last row.
            // Six items leave 0, so indexes 4 and 5 are (index+1 above 4). With spanCount 1 the
            // test reduces to the final index.
            if (isLastRow) return false
        } else if (index + 1 == size) {
            return false
        }
        return true
    }

    /**
     * Increments the running count of the app's third-level category, starting from 0, for
     * isIndustryFull to compare against the cap. Apps without a third category id are not counted.
     */
    @JvmStatic
    fun addIndustryAppNum(app: HotSearchAppInfoClient, industryAddedAppNumMap: HashMap<Int, Int>) {
        app.appInfo.categoryInfo.thirdCategoryId()?.let { categoryId ->
            industryAddedAppNumMap[categoryId] = (industryAddedAppNumMap[categoryId] ?: 0) + 1
        }
    }

    /**
     * Replaces every __ACTION__ placeholder in each url with action. A null list becomes an empty
     * list, for which putUrlList writes nothing.
     */
    @JvmStatic
    fun replaceActionUrls(action: String, urls: List<String>?): List<String> =
        urls?.map { it.replace("__ACTION__", action) } ?: emptyList()

    /**
     * Writes the first url under key and later ones under key_2, key_3 and so on, numbered by list
     * position. Empty urls are skipped but still use up their number: [a, empty, c] gives key=a
     * and key_3=c. A null list writes nothing.
     */
    @JvmStatic
    fun putUrlList(map: MutableMap<String, in String>, key: String, urls: List<String>?) {
        if (urls == null) return
        for (i in 1..urls.size) {
            val url = urls[i - 1]
            if (url.isNotEmpty()) {
                map[if (i == 1) key else key + "_" + i] = url
            }
        }
    }

    /**
     * Counts items for a card that may hold a run of secondary-recommendation items, located by
     * the first and last predicate match; with no match the result is list.size. Everything from
     * first to last match is treated as the run. For an info inside the run it returns last minus
     * first minus one, or last minus first when the run reaches the list end. For any other info
     * it returns the items outside the run. Eight items with matches at 3 and 5 give 1 inside and
     * 5 outside.
     */
    @JvmStatic
    fun <T> calcItemCount(info: IHotSearchInfo?, list: List<T>, predicate: (T) -> Boolean): Int {
        val first = list.indexOfFirst(predicate)
        val last = list.indexOfLast(predicate)
        if (first >= 0 && last >= 0) {
            return if (info != null && info.isSecRecItem == true) {
                if (last < list.size - 1) last - first - 1 else last - first
            } else {
                list.size - (last - first + 1)
            }
        }
        return list.size
    }

    /**
     * Maps an adapter position onto display numbering, using the same first and last match as
     * calcItemCount. A secondary item is renumbered from the run start: position 4 with first
     * match 3 becomes 0. An item after the run is shifted back by the number of matches: position
     * 7 with three matches becomes 4. An item before the run, or any list without matches, keeps
     * its position.
     */
    @JvmStatic
    fun <T> calcItemPosition(position: Int, info: IHotSearchInfo?, list: List<T>, predicate: (T) -> Boolean): Int {
        var result = position
        val first = list.indexOfFirst(predicate)
        val last = list.indexOfLast(predicate)
        if (first >= 0 && last >= 0) {
            if (info != null && info.isSecRecItem == true) {
                result = position - first - 1
            } else if (position > last) {
                result = position - list.count(predicate)
            }
        }
        return result
    }

    /**
     * Flattens a TrackingURL into map entries. The download-fail and install-fail entries are not
     * separate fields but the commons urls with __ACTION__ set to 2 and 3. A null url adds
     * nothing.
     */
    @JvmStatic
    fun putTrackingUrls(url: TrackingURL?, map: MutableMap<String, in String>) {
        if (url != null) {
            putUrlList(map, "click_report_url", url.clicks)
            putUrlList(map, "download_start_report_url", url.downloadStarts)
            putUrlList(map, "download_success_report_url", url.downloadSuccess)
            putUrlList(map, "install_success_report_url", url.installSuccess)
            putUrlList(map, "commons_url", url.commons)
            putUrlList(map, "download_fail_report_url", replaceActionUrls("2", url.commons))
            putUrlList(map, "install_fail_report_url", replaceActionUrls("3", url.commons))
        }
    }

    /**
     * Chooses how many entries a card may show from the style code, device size and page config,
     * where big screen means an expanded foldable or a tablet. For 1008 and 1009 cards that are
     * not single display, the reduced 4 or 3 applies when this card kind is first in codeList
     * while isAppOnTop is true, or last while it is false. For example, a phone with isHotApp set,
     * codeList starting with hotSearchApp and isAppOnTop true gives 3. Unknown style codes fall
     * back to getDefaultMaxShowNum.
     */
    @JvmStatic
    fun getAppMaxShowNum(
        parentHotSearch: IHotSearch?,
        hotAbStyle: String,
        codeList: List<String>?,
        isHotApp: Boolean
    ): Int {
        val isBigScreen = DeviceUtil2.isFoldExpanded() || DeviceUtil2.isTablet()
        val maxNum = when (hotAbStyle) {
            "parent_list_1001" -> getDefaultMaxShowNum()
            "parent_list_1002" -> if (!isBigScreen && MainPageConfigManager.isHotListLowHeight()) 4 else 6
            "parent_list_1003", "parent_list_1006" -> if (isBigScreen) 6 else 3
            "parent_list_1004", "parent_list_1007" -> 4
            "parent_list_1005" -> if (isHotApp) {
                if (isBigScreen) 4 else 3
            } else {
                getDefaultMaxShowNum()
            }
            "parent_list_1008", "parent_list_1009" -> {
                if (parentHotSearch != null && parentHotSearch.isSingleDisplay) {
                    if (isBigScreen) 4 else 3
                } else {
                    val firstMatched = isEdgeItemCode(codeList, isHotApp, true)
                    val lastMatched = isEdgeItemCode(codeList, isHotApp, false)
                    if ((firstMatched && MainPageConfigManager.isAppOnTop()) ||
                        (lastMatched && !MainPageConfigManager.isAppOnTop())
                    ) {
                        if (isBigScreen) 4 else 3
                    } else if (hotAbStyle == "parent_list_1008") {
                        getDefaultMaxShowNum()
                    } else if (!isBigScreen && MainPageConfigManager.isHotListLowHeight()) {
                        4
                    } else {
                        6
                    }
                }
            }
            "parent_list_1010" -> if (isHotApp) {
                // Tablets are checked before foldables, so a device reporting both gets 8.
                when {
                    DeviceUtil2.isTablet() -> 8
                    DeviceUtil2.isFoldExpanded() -> 6
                    else -> 5
                }
            } else if (!isBigScreen && MainPageConfigManager.isHotListLowHeight()) {
                4
            } else {
                6
            }
            else -> getDefaultMaxShowNum()
        }
        LogUtils.i("Hot_ctl", "getAppMaxShowNum,hotAbStyle:$hotAbStyle,isHotApp:$isHotApp,maxNum:$maxNum")
        return maxNum
    }

    /**
     * 4 when the page config reports a low hot-list height, otherwise 6.
     */
    @JvmStatic
    fun getDefaultMaxShowNum(): Int = if (MainPageConfigManager.isHotListLowHeight()) 4 else 6

    /**
     * Picks the colour of a rank number. The base colour depends on whether seqNoColor is
     * lowTransparency. Without the highlight sequence style every position uses that base colour.
     * With it, positions 0, 1 and 2 get their own colours and later positions keep the base
     * colour.
     */
    @JvmStatic
    fun getSeqNoColor(position: Int, context: Context): Int {
        val seqNoColor = MainPageConfigManager.resolveHotList()?.compStyle?.seqNoColor
        var colorRes = if (seqNoColor == "lowTransparency") {
            R.color.magic_text_secondary_inverse
        } else {
            com.hihonor.feed.R.color.magic_text_primary_inverse
        }
        if (MainPageConfigManager.resolveHotList()?.compStyle?.seqNoStyle != "highlight") {
            return ContextCompat.getColor(context, colorRes)
        }
        when (position) {
            0 -> colorRes = R.color.hot_list_seq_no_first
            1 -> colorRes = R.color.hot_list_seq_no_second
            2 -> colorRes = R.color.hot_list_seq_no_third
        }
        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * Enabled only when a hot-list config resolves, the privacy agreement is signed, the user
     * switch is on and ModeManager is not restricted. Evaluation stops at the first false, so the
     * switch is not read or logged when an earlier check fails.
     */
    @JvmStatic
    fun isHotListEnabled(): Boolean =
        MainPageConfigManager.resolveHotList() != null && PrivacyControlManager.isPrivacySigned() &&
            getHotSearchSwitchState() && !ModeManager.isRestricted()

    /**
     * Large rows are app cards and word cards with displayStyle 3 or 4. Small rows are 42dp for
     * styles 1003 and 1006. For card styles 1002, 1009 and 1010 they are 42 or 48 for single
     * display and 38 or 42 otherwise, taking the smaller value on a wide screen outside
     * multi-window. All other styles get 48.
     */
    @JvmStatic
    fun getItemHeight(hotAbStyle: String, parentHotSearch: IHotSearch?): Int {
        val isLargeItem = parentHotSearch is HotSearchAppClient ||
            (parentHotSearch is HotSearchWordsClient &&
                (parentHotSearch.displayStyle == "3" || parentHotSearch.displayStyle == "4"))
        if (!isLargeItem) {
            return when (hotAbStyle) {
                "parent_list_1003", "parent_list_1006" ->
                    ResourceUtils.getDimension(com.hihonor.feed.R.dimen.ui_42_dip)
                "parent_list_1002", "parent_list_1009", "parent_list_1010" ->
                    if (parentHotSearch != null && parentHotSearch.isSingleDisplay) {
                        if (DeviceUtil2.isWideScreen() && !DeviceUtil2.isMultiWindow()) {
                            ResourceUtils.getDimension(com.hihonor.feed.R.dimen.ui_42_dip)
                        } else {
                            ResourceUtils.getDimension(R.dimen.ui_48_dip)
                        }
                    } else {
                        if (DeviceUtil2.isWideScreen() && !DeviceUtil2.isMultiWindow()) {
                            ResourceUtils.getDimension(com.hihonor.feed.R.dimen.ui_38_dip)
                        } else {
                            ResourceUtils.getDimension(com.hihonor.feed.R.dimen.ui_42_dip)
                        }
                    }
                else -> ResourceUtils.getDimension(R.dimen.ui_48_dip)
            }
        }
        // By operator precedence this reads (not a card style) or single display. Large rows are
        // therefore 72, except a non-single card in 1002, 1009 or 1010, which gets 63.
        return if (hotAbStyle != "parent_list_1002" && hotAbStyle != "parent_list_1009" &&
            hotAbStyle != "parent_list_1010" || parentHotSearch?.isSingleDisplay == true
        ) {
            ResourceUtils.getDimension(R.dimen.ui_72_dip)
        } else {
            ResourceUtils.getDimension(R.dimen.ui_63_dip)
        }
    }

    /**
     * Reads the user's suggestion switch, which defaults to on when never set. The log line is
     * written on every call, including each isHotListEnabled that reaches it.
     */
    @JvmStatic
    fun getHotSearchSwitchState(): Boolean {
        val switchState = SharePrefUtil.getBooleanPref("suggestion", true)
        LogUtils.i("Hot_ctl", "getHotSearchSwitchState user set already, switch:$switchState")
        return switchState
    }

    /**
     * For app and word cards the count comes from calcItemCount with isSecRecItem as the match,
     * and count is ignored. Any other or null card returns count unchanged.
     */
    @JvmStatic
    fun getShowItemCount(count: Int, parentHotSearch: IHotSearch?, info: IHotSearchInfo?): Int {
        return when (parentHotSearch) {
            is HotSearchAppClient -> calcItemCount(info, parentHotSearch.appList) { it.isSecRecItem == true }
            is HotSearchWordsClient -> calcItemCount(info, parentHotSearch.hotSearchItems) { it.isSecRecItem == true }
            else -> count
        }
    }

    /**
     * Same dispatch as getShowItemCount, using calcItemPosition. Any other or null card keeps
     * position as given.
     */
    @JvmStatic
    fun getShowItemPosition(position: Int, parentHotSearch: IHotSearch?, info: IHotSearchInfo?): Int {
        return when (parentHotSearch) {
            is HotSearchAppClient ->
                calcItemPosition(position, info, parentHotSearch.appList) { it.isSecRecItem == true }
            is HotSearchWordsClient ->
                calcItemPosition(position, info, parentHotSearch.hotSearchItems) { it.isSecRecItem == true }
            else -> position
        }
    }

    /**
     * Two columns only on a wide screen outside multi-window, and never for style 1001. Style 1005
     * also needs an app card and style 1008 a single-display card; other styles need nothing more.
     */
    @JvmStatic
    fun getSpanCount(hotAbStyle: String?, parentHotSearch: IHotSearch?): Int {
        return if (hotAbStyle != "parent_list_1001" && DeviceUtil2.isWideScreen() && !DeviceUtil2.isMultiWindow() &&
            (hotAbStyle != "parent_list_1005" || parentHotSearch is HotSearchAppClient) &&
            (hotAbStyle != "parent_list_1008" || parentHotSearch != null && parentHotSearch.isSingleDisplay)
        ) 2 else 1
    }

    /**
     * The aggregated list shows only when its config flag is on, itemList holds at least
     * aggrHotListSizeCondition entries (5 when unset), and aggrHotListMaxSize is unset or
     * positive. With the condition unset, 4 items give false, and 5 items with max 0 also give
     * false.
     */
    @JvmStatic
    fun isShowAggrHotSearch(): Boolean {
        val aggrHotSearchCfg = MainPageConfigManager.resolveHotList()?.compStyle?.aggrHotSearchCfg
        if (aggrHotSearchCfg != null && aggrHotSearchCfg.showAggrHotSearch == true) {
            val size = itemList.size
            val sizeCondition = MainPageConfigManager.resolveHotList()?.compStyle?.aggrHotSearchCfg
                ?.aggrHotListSizeCondition ?: 5
            if (size >= sizeCondition) {
                val maxSize = MainPageConfigManager.resolveHotList()?.compStyle?.aggrHotSearchCfg?.aggrHotListMaxSize
                return !(maxSize != null && maxSize <= 0)
            }
        }
        return false
    }

    @JvmStatic
    fun isListStyle(hotAbStyle: String?): Boolean =
        hotAbStyle == "parent_list_1001" || hotAbStyle == "parent_list_1005" || hotAbStyle == "parent_list_1008"

    /**
     * Same style set as isListStyle, but a single-display card is excluded. A null card counts as
     * not single.
     */
    @JvmStatic
    fun isListStyleNotSingle(hotAbStyle: String, parentHotSearch: IHotSearch?): Boolean {
        if (hotAbStyle == "parent_list_1001" || hotAbStyle == "parent_list_1005" || hotAbStyle == "parent_list_1008") {
            if (parentHotSearch == null || !parentHotSearch.isSingleDisplay) {
                return true
            }
        }
        return false
    }

    /**
     * Compares the first or last code of codeList with hotSearchApp for apps, or with game
     * otherwise. A null or empty list yields null, which never matches.
     */
    @JvmStatic
    fun isEdgeItemCode(codeList: List<String>?, isHotApp: Boolean, isFirst: Boolean): Boolean {
        val code = if (isFirst) codeList?.firstOrNull() else codeList?.lastOrNull()
        return code == (if (isHotApp) "hotSearchApp" else "game")
    }

    @JvmStatic
    fun isFixedStyleA(hotAbStyle: String): Boolean =
        hotAbStyle == "parent_list_1003" || hotAbStyle == "parent_list_1004"

    @JvmStatic
    fun isFixedStyleB(hotAbStyle: String): Boolean =
        hotAbStyle == "parent_list_1006" || hotAbStyle == "parent_list_1007"

    /**
     * Reads an integer metadata value of another installed package and treats version 1 or higher
     * as support. Any exception is logged and gives false.
     */
    @JvmStatic
    fun isSupportHiFeedHotList(): Boolean {
        val isSupport = try {
            val version: Int = AppMetaDataUtils.getMetaValue(
                0,
                "com.hihonor.hiboard",
                "support_hifeed_hot_list_version"
            )
            version >= 1
        } catch (e: Exception) {
            LogUtils.e("Hot_ctl", "isSupportHiFeedHotList : " + e.message)
            false
        }
        LogUtils.i("Hot_ctl", "isSupportHiFeedHotList : $isSupport")
        return isSupport
    }

    @JvmStatic
    fun isCardStyle(hotAbStyle: String): Boolean =
        hotAbStyle == "parent_list_1002" || hotAbStyle == "parent_list_1009" || hotAbStyle == "parent_list_1010"

    /**
     * See-more inside the list needs a list or card style and a card that is not single display.
     * After that, the answer is isSeeMoreVisible.
     */
    @JvmStatic
    fun isSeeMoreInListAllowed(hotAbStyle: String, parentHotSearch: IHotSearch?): Boolean {
        if (!isListStyle(hotAbStyle) && !isCardStyle(hotAbStyle) ||
            parentHotSearch != null && parentHotSearch.isSingleDisplay
        ) {
            return false
        }
        return isSeeMoreVisible(parentHotSearch)
    }

    /**
     * Resets and optionally decorates a hot-word text view. The folded-width change and the tag
     * reset happen before any early return, so they apply to every bound view. The highlight is
     * applied only for apiType 0, with highlightFirstText on, a non-null record and positionInCard
     * above 1.
     */
    @JvmStatic
    fun applyHotSearchHighlight(context: Context, view: HwTextView, record: HotSearchWordsClient?, apiType: Int) {
        val isFolded: Boolean = DeviceUtil2.isFolded()
        if (isFolded) {
            val params: ViewGroup.LayoutParams = view.layoutParams
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            view.layoutParams = params
        }
        view.tag = null
        if (apiType != 0) {
            return
        }
        val highlightFirstText =
            MainPageConfigManager.resolveHotList()?.compStyle?.dynamicStyle?.highlightFirstText
        if (highlightFirstText != true || record == null || record.positionInCard <= 1) {
            return
        }
        // Style "3" is always highlighted, style "2" only when no item's iconUrl passes the
        // isBlank check, and any other style never.
        when (record.displayStyle) {
            "3" -> {}
            "2" -> {
                if (record.hotSearchItems.any {
                        val iconUrl = it?.item?.iconUrl
                        iconUrl != null && !iconUrl.isBlank()
                    }) {
                    return
                }
            }
            else -> return
        }
        // The background is a left-to-right gradient with 6dp corners between the two first-item
        // colours.
        val shape = DrawableUtils.createDrawable(
            cornerRadii = floatArrayOf(view.resources.getDimension(R.dimen.ui_6_dip))
        )
        shape.gradientType = GradientDrawable.LINEAR_GRADIENT
        shape.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        shape.colors = intArrayOf(
            ContextCompat.getColor(view.context, R.color.hot_search_first_start_color),
            ContextCompat.getColor(view.context, R.color.hot_search_first_end_color),
        )
        view.background = shape
        // Padding is 4dp horizontally and 2dp vertically, converted by density and truncated; at
        // density 2.75 that gives 11 and 5 pixels.
        val density = context.resources.displayMetrics.density
        val leftRightPadding = (4 * density).toInt()
        val topBottomPadding = (2 * density).toInt()
        view.setPaddingRelative(
            leftRightPadding,
            topBottomPadding,
            leftRightPadding,
            topBottomPadding,
        )
        // On a folded device the view also posts ViewPostTask with argument 1, which runs from the
        // view's message queue after this call returns.
        if (isFolded) {
            view.post(ViewPostTask(view, 1))
        }
    }

    /**
     * Loads the home hot-search template. Without a usable network it throws, unlike
     * getHotExChangeData, which returns null in that case. Personalisation is sent as closed when
     * the recommend switch is off, and the cloud component is requested as v2 both in the flag and
     * in CloudCompReq. Null tpId or reqId are sent as empty strings. The result is the template's
     * data, or null when no template comes back.
     */
    suspend fun getHomeHotSearchData(tpId: String?, reqId: String?): Any? {
        if (!NetworkStateManager.isAvailable(true)) {
            LogUtils.w("HotSearchViewModel", "no net req hot")
            throw Throwable("no net req hot")
        }
        LogUtils.i("HomePageCtrl", "getHomeHotSearchData")
        val repository = RemoteSearchRepo()
        val recommendSwitch = FeatureGate.isRecommendPersonalised()
        val deviceType = DeviceUtil2.getDeviceMode()
        val terminalInfo = generateTerminalInfo()
        val compId = MainPageConfigManager.INSTANCE.getCompId()
        val extJson = MainPageConfigManager.pageConfig?.extJson ?: ""
        val cloudComp = HomeHotSearchReq.CloudCompReq(compId, extJson, "v2")
        val expParam = ConfigController.getExpParams()
        val req = HomeHotSearchReq(
            isPersonalizedClosed = !recommendSwitch,
            deviceMode = deviceType,
            tInfo = terminalInfo,
            supportedSelfHotList = true,
            supportGameHotList = true,
            supportCloudComponent = "v2",
            cloudComp = cloudComp,
            expParam = expParam
        )
        val template = repository.queryHomeHotSearch(req, reqId.orEmpty(), tpId.orEmpty())
        return template?.data
    }

    /**
     * Requests an exchange batch for the aggregated list. With no network it returns null rather
     * than throwing.
     */
    suspend fun getHotExChangeData(list: List<*>, tpId: String?, reqId: String?): Any? {
        if (!NetworkStateManager.isAvailable(true)) {
            LogUtils.w("HotSearchViewModel", "no net req hot")
            return null
        }
        LogUtils.i("Hot_ctl", "getHotExChangeData isOem")
        val repository = RemoteSearchRepo()
        val expParam = ConfigController.getExpParams()
        val terminalInfo = generateTerminalInfo()
        // Only String elements of list are sent; elements of other types are dropped by
        // filterIsInstance.
        val req = AggHotSearchReq(expParam, list.filterIsInstance<String>(), terminalInfo)
        return repository.queryAggrHotSearch(req, reqId.orEmpty(), "change").data
    }
}
