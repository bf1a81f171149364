/*
 * Holds the older and the new result-page configuration and answers questions about them for the
 * search result page: how many apps a top app card shows, whether it folds, which ad card and ad
 * source apply, and whether a package is blocked. As a ComponentDataSource it reads page and
 * banner ids from the new configuration. It also prepares result data: it drops repeated tagged
 * items, keeps snapshots only on the first item, appends a brand card to a response and builds
 * fetch flows. In recordTrackingUrls it sorts top-card apps by install state and sends their
 * reports. Methods choose between the two configurations either by an isNewResultPg flag or by
 * SearchTrackUtil.trackDisabled.
 */
package unnamed

import android.os.Process
import com.hihonor.search.feature.mainpage.data.remote.model.AdCard
import com.hihonor.search.feature.mainpage.data.remote.model.ApplicationCard
import com.hihonor.search.feature.mainpage.data.remote.model.ContentCard
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.data.remote.model.NewResultPageCfg
import com.hihonor.search.feature.mainpage.data.remote.model.ResultPageCfg
import com.hihonor.search.feature.mainpage.data.remote.model.SystemAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardsVo
import com.hihonor.search.feature.mainpage.data.remote.model.createAppShopTInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackGameCenterInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlGameCenterParams
import com.hihonor.search.feature.mainpage.domain.logic.SystemAppWhiteListControllerGetSystemAppUpdateListLambda4FromJsonType
import com.hihonor.search.feature.mainpage.domain.logic.TrackingParams
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import com.hihonor.search.feature.resultpage.data.entity.GeneralDataRsp
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.feature.resultpage.data.entity.ThirdAppReq
import com.hihonor.search.feature.resultpage.data.entity.ThirdAppRsp
import com.hihonor.search.utils.LogUtils
import kotlin.math.min
import kotlinx.coroutines.flow.firstOrNull

/**
 * A singleton: its configuration fields are read once when the object is first used and can later
 * be replaced through the public vars.
 */
object ResultPageController: ComponentDataSource{
    @JvmField
    var resultPageCfg: ResultPageCfg = ActivePageConfigs.loadResultPageStyle()
    /**
     * New-style configuration, loaded the same way; the ComponentDataSource getters below read
     * only this one, whatever any flag says.
     */
    @JvmField
    var newResultPageCfg: NewResultPageCfg = ActivePageConfigs.loadNewResultPageStyle()
    var islandMarker: Boolean = false
    var isConfigLoaded: Boolean = false
    var defaultKeyword: String = ""
    var pageKeyword: String = ""
    var defaultTags: List<String> = AppContextStore.defaultTags()
    /**
     * Packages that isInBlockList matches; read once at initialisation, and a null list makes
     * every lookup false.
     */
    var blockedList: List<String>? = AppContextStore.blockedList()
    /**
     * A null pageId becomes an empty string, so callers never receive null.
     */
    override fun getPageId(): String =
        newResultPageCfg.pageId ?: ""
    /**
     * Read from ServiceLocator.getSecondary() on each call rather than stored here.
     */
    override fun getWebReqId(): String =
        ServiceLocator.getSecondary().webReqId
    /**
     * The page uses "H02" for tpId, with "H29" as its second tp id.
     */
    override fun getTpId(): String =
        "H02"
    override fun getSubTpId(): String =
        "H29"
    /**
     * Empty when the new config has no page style, no banner or no compId; getUxStyle follows the
     * same chain for styleCode.
     */
    override fun getCompId(): String =
        newResultPageCfg.pageStyle?.banner?.compId?:""
    override fun getUxStyle(): String =
        newResultPageCfg.pageStyle?.banner?.styleCode?:""
    /**
     * No component place is supplied; the value is always empty.
     */
    override fun getCompPlace(): String =
        ""
    /**
     * Picks the top-card config by the flag; null when the chosen config has no page style or no
     * app top card, and callers then fall back to their defaults.
     */
    private fun getAppTopCard(isNewResultPg: Boolean): ResultPageCfg.AppTopCard? {
        return if (isNewResultPg) newResultPageCfg.pageStyle?.appTopCard else resultPageCfg.pageStyle?.appTopCard
    }
    /**
     * Works out the maximum count for one style. For every style except 1004 it also writes the
     * max and default counts into each TopCardVos of list. It returns only the maximum.
     */
    private fun resolveShowCount(styleCode: String, list: List<TopCardVos>, isNewResultPg: Boolean): Int{
        val style: ResultPageCfg.AppTopCardStyle?
        var maxShowCounts = 3
        var defaultShowCounts = 3
        if (isNewResultPg) {
            style = newResultPageCfg.pageStyle?.appTopCard?.compStyle
        } else {
            style = resultPageCfg.pageStyle?.appTopCard?.compStyle
        }
        when(styleCode){
            "app_top_card_1004" -> {
                // Style 1004 sets only the maximum and leaves the items' counts untouched; with no
                // style or a value outside 1..10 it returns 3 even when list holds fewer items.
                if (style != null) {
                    val styleMaxShowCounts = style.maxShowCounts
                    if (styleMaxShowCounts != null && styleMaxShowCounts in 1..10){
                        // Capped by the list size: a configured 6 with 4 items gives 4.
                        maxShowCounts = min(list.size, styleMaxShowCounts)
                    }
                    LogUtils.i("ResultPageController", "isNewResultPg $isNewResultPg ,styleCode $styleCode ,maxShowCounts ${maxShowCounts}")
                }
            }
            else ->{
                val styleMaxShowCounts = style?.maxShowCounts
                val styleDftShowCounts = style?.dftShowCounts
                // Both values must be present and in 1..10; if either fails, both counts fall back
                // to 3.
                if (styleMaxShowCounts != null && styleDftShowCounts != null &&
                    styleMaxShowCounts in 1..10 && styleDftShowCounts in 1..10){
                    maxShowCounts = min(list.size, styleMaxShowCounts)
                    // Worked example: 5 items, max 8 and default 4 give max 5 and default min(4,
                    // 5) = 4; 2 items with default 4 give default 2.
                    defaultShowCounts = if (list.size < styleDftShowCounts){
                        list.size
                    }else{
                        min(styleDftShowCounts, maxShowCounts)
                    }
                }else{
                    defaultShowCounts = 3
                    maxShowCounts = 3
                }
                // Every item gets the same pair, including the fallback 3 and 3.
                list.forEach {
                    it.maxShowCounts = maxShowCounts
                    it.defShowCounts = defaultShowCounts
                }
                LogUtils.i("ResultPageController", "isNewResultPg $isNewResultPg ,styleCode $styleCode ,defShowCounts ${defaultShowCounts},maxShowCounts ${maxShowCounts}")
            }
        }
        return maxShowCounts
    }
    /**
     * Returns how many apps the top card may show for the chosen page's style; 0 means the data is
     * not an app card.
     */
    fun getMaxShowCount(dataList: List<TopCardVos>, isNewResultPg: Boolean): Int {
        val styleCode = getStyleCode(isNewResultPg)
        LogUtils.i("ResultPageController", "isNewResultPg $isNewResultPg ,styleCode $styleCode")
        val appTopCardVO = getAppTopCard(isNewResultPg)
        // Only with no app top card config at all: an entry explicitly marked as not an app gives
        // 0. An empty list, or an isApp of null or true, carries on with the default style 1001.
        if (appTopCardVO == null){
            if(dataList.firstOrNull()?.isApp==false){
                LogUtils.i("ResultPageController", "not app card ${dataList.firstOrNull()?.topCardType}")
                return 0
            }
        }
        var maxShowCounts = 3
        // Style 1001, style 1004 and any unknown code go through resolveShowCount, which also
        // stamps counts onto the items; 1002 and 1003 leave the items alone.
        when(styleCode){
            "app_top_card_1004","app_top_card_1001" -> maxShowCounts = resolveShowCount(styleCode, dataList, isNewResultPg)
            "app_top_card_1002" ->{
                // Fixed at 8, whatever the config or list size.
                maxShowCounts = 8
            }
            "app_top_card_1003" -> {
                val compStyle = getAppTopCard(isNewResultPg)?.compStyle
                // Slide style: slideMaxCounts if set, else 10. A value of 0, a negative value or
                // one over 100 is replaced by 10, so 150 gives 10 and 40 stays 40.
                maxShowCounts = compStyle?.slideMaxCounts?:10
                if (maxShowCounts>100||maxShowCounts<=0){
                    maxShowCounts = 10
                }
            }
            else ->{
                maxShowCounts = resolveShowCount(styleCode, dataList, isNewResultPg)
            }

        }

        return maxShowCounts
    }
    /**
     * Style code of the chosen top card config, defaulting to app_top_card_1001 when the config or
     * its styleCode is missing.
     */
    fun getStyleCode(isNewResultPg: Boolean): String {
        val appTopCardVO = getAppTopCard(isNewResultPg)
        return appTopCardVO?.styleCode?:"app_top_card_1001"
    }
    /**
     * Sends one package-list report. appSource is added as link_type only when it is non-null, and
     * response_msg is always empty. recordTrackingUrls passes the number of packages in the list
     * as responseCode.
     */
    fun reportPackageResult(
        controller: ResultPageController,
        businessType: String,
        appSource: Int?,
        packageNameList: String,
        reqId: String,
        responseCode: String,
    ) {
        // The parameters go in a LinkedHashMap, so keys keep their insertion order.
        Tracking.tracker.report(
            "881301010006",
            linkedMapOf(
                "module_name" to "26",
                "business_type" to businessType
            ).apply {
                put("package_name_list", packageNameList)
                put("response_code", responseCode)
                put("response_msg", "")
                put("req_id", reqId)
                put("data_from", "0")
                appSource?.let { put("link_type", it.toString()) }
            },
        )
    }

    /**
     * Removes repeats of tagged packages from list in place. The first item whose package is a key
     * of rpbTags is kept, and that key's flag is set to true. Any later item with that package is
     * removed, as is any item whose flag is already true from an earlier call. Null or empty
     * rpbTags leaves list untouched.
     */
    fun removeTaggedItems(tag: Int, list: MutableList<ItemInfo>?, rpbTags:MutableMap<String, Boolean>?) {
        if (rpbTags.isNullOrEmpty()){
            return
        }
        val iterator = list?.iterator()
        iterator?.let { iterator ->
            while (iterator.hasNext()) {
                val item = iterator.next()
                // The package field depends on the tab: the app tab reads appInfo.pkgName and the
                // game tab reads gameInfo.packageName; any other tag reads neither field.
                val pkg = when(tag){
                    TYPE_APP_TAB->{
                        item.appInfo?.pkgName?:""
                    }
                    TYPE_GAME_TAB->{
                        item.gameInfo?.packageName?:""
                    }
                    else->{""}
                }
                // Keys are unique, so at most one entry matches each item. return@forEach only
                // ends this entry's lambda, and the scan of the remaining entries continues.
                rpbTags.forEach { (tgName, hasShown) ->
                    if (tgName==pkg){
                        if (hasShown){
                            LogUtils.i("ResultPageController","tag:$tag,remove:$tgName")
                            // Removal goes through the iterator, which keeps the ongoing traversal
                            // of list valid.
                            iterator.remove()
                            return@forEach
                        }else{
                            // Only the value of an existing key changes, which marks the package
                            // as shown for later items and later calls.
                            rpbTags[tgName] = true
                        }
                        return@forEach
                    }

                }
            }
        }

    }
    // Only the first item keeps its snapshots, and only for direction type 2 or 1; the others drop them
    fun filterSnapshotImages(list: List<ItemInfo>, isGame: Boolean): ArrayList<ItemInfo> {
        // Builds a new list in the same order and of the same length. The input's info objects are
        // still changed, as noted below.
        val returnList = arrayListOf<ItemInfo>()
        list.forEachIndexed { index, it ->
            if (isGame){
                // Null or blank image urls are dropped before the emptiness check, so a snapshot
                // holding only blank urls counts as empty.
                val snapshots = it.gameInfo?.snapShoot?.images?.filter {
                    !it.url.isNullOrBlank()
                }
                if (index==0 && !snapshots.isNullOrEmpty() &&
                    (it.gameInfo?.snapShoot?.directionType?:-1) in intArrayOf(2,1)){
                    // introPic is set on the original gameInfo before copying, so both the input
                    // item and the copy carry it.
                    it.gameInfo?.introPic = "1"
                    // Nested data-class copies replace only the image list, using the filtered
                    // one.
                    returnList.add(it.copy(gameInfo = it.gameInfo?.copy(snapShoot = it.gameInfo?.snapShoot?.copy(images = snapshots))))
                }else{
                    // showSnapshots is cleared on the original before the copy, and the copy drops
                    // the snapshot entirely; an item without gameInfo is copied with gameInfo
                    // still null.
                    it.gameInfo?.showSnapshots = false
                    returnList.add(it.copy(gameInfo = it.gameInfo?.copy(snapShoot = null)))
                }
            }else{
                // The app branch mirrors the game branch, working on appInfo instead.
                val snapshots = it.appInfo?.snapShoot?.images?.filter {
                    !it.url.isNullOrBlank()
                }
                if (index==0 && !snapshots.isNullOrEmpty() &&
                    (it.appInfo?.snapShoot?.directionType?:-1) in intArrayOf(2,1)){
                    it.appInfo?.introPic = "1"
                    returnList.add(it.copy(appInfo = it.appInfo?.copy(snapShoot = it.appInfo?.snapShoot?.copy(images = snapshots))))
                }else{
                    it.appInfo?.showSnapshots = false
                    returnList.add(it.copy(appInfo = it.appInfo?.copy(snapShoot = null)))
                }
            }

        }
        return returnList
    }
    /**
     * Only the exact value unfold disables folding; a missing value or any other string means
     * fold.
     */
    fun isFoldStyleEnabled(isNewResultPg: Boolean): Boolean {
        val str = getAppTopCard(isNewResultPg)?.compStyle?.foldStyle?:"fold"
        if (str=="fold"){
            return true
        }else if(str=="unfold"){
            return false
        }else{
            return true
        }
    }
    /**
     * A fixed list, independent of either configuration.
     */
    fun getDefaultSlotTypes(): List<Int> =
        listOf(
            0,
            2,
            4
        )
    /**
     * Unlike the top-card methods, this picks the config by SearchTrackUtil.trackDisabled: the new
     * one when it is true, the old one otherwise. A missing ad card or ad source gives false.
     */
    fun isGoogleAdSource():Boolean{
        return if (SearchTrackUtil.trackDisabled){
            newResultPageCfg.pageStyle?.adCard?.compStyle?.adSource=="googleAd"
        }else{
            resultPageCfg.pageStyle?.adCard?.compStyle?.adSource=="googleAd"
        }
    }
    /**
     * Blocking applies only while SearchTrackUtil.trackDisabled is true; otherwise every package
     * counts as not blocked, as does any package when blockedList is null.
     */
    @JvmStatic
    fun isInBlockList(packageName:String):Boolean{
        if (SearchTrackUtil.trackDisabled) {
            if (blockedList?.contains(packageName) == true) {
                return true
            }
        }
        return false
    }
    /**
     * Whether an app card's title carries the "system app" label: on the listed top card styles,
     * for a package in the block list (the rule TopCardTracker reports as is_sys_lbl).
     */
    fun needTitleTag(pkgName: String?): Boolean =
        pkgName != null && listOf("app_top_card_1001", "app_top_card_1004").contains(getStyleCode(true)) &&
            isInBlockList(pkgName)
    /**
     * Uses the same choice of configuration as isGoogleAdSource; null when that config has no page
     * style or no ad card.
     */
    fun getAdCard():AdCard? {
        return if (SearchTrackUtil.trackDisabled){
            newResultPageCfg.pageStyle?.adCard
        }else{
            resultPageCfg.pageStyle?.adCard
        }
    }
    /**
     * Sends a third-app search for intention and ver, together with app-shop info. It returns the
     * data only when the response code is "1"; any other code, or a null response, gives null. A
     * null reqid is sent as an empty string.
     */
    suspend fun requestThirdAppInfo(intention: String, ver: String, reqid: String?): ThirdAppRsp? {
        val req = ThirdAppReq(
            intention, ver, createAppShopTInfo()
        )
        // The remote search source (RemoteSearchRepo) serves the third-app search.
        val response = (ServiceLocator2.getSearchRemoteSource() as RemoteSearchRepo).searchThirdApp(req, reqid.orEmpty())
        return if (response?.code == "1"){
             response?.data
        }else {
            null
        }
    }
    /**
     * Appends snapshot to the response's top card list and returns the updated response; a null
     * snapshot returns rsp as it came.
     */
    fun addCardToRsp(
        snapshot: ContentCard?,
        rsp: GeneralDataRsp
    ): GeneralDataRsp {
        if (snapshot==null){
            return rsp
        }
        // With an existing topCardsVo, copy keeps its other fields and replaces only topCardVos;
        // otherwise a fresh TopCardsVo is built holding just this card.
        if (rsp.topCardsVo != null){
            return with(GeneralDataRsp) { rsp.withTopCardsVo(
                rsp.topCardsVo?.copy(
                topCardVos = CardListUtils.appendCard(rsp.topCardsVo?.topCardVos ?: emptyList(), snapshot).toMutableList()
            )
            ) }
        }else{
            return with(GeneralDataRsp) { rsp.withTopCardsVo(
                TopCardsVo(
                    topCardVos = CardListUtils.appendCard(emptyList(), snapshot).toMutableList()
                )
            ) }
        }
    }
    /**
     * Builds a WrappedFlow whose block creates an AppTagFetchFlow from the arguments and invokes
     * it with the collector it is given. The arguments are renamed on the way: filterType to
     * tabType, startIndex to page and requestId to channel. triggerSource becomes trackingSource,
     * displays becomes tagName and fromAllCategory becomes flag.
     */
    fun createRequest(
        filterType: Int,
        startIndex: Int,
        rawKeyword: String,
        requestId: String,
        triggerSource:String,
        categoryId: Int? = null,
        displays: String,
        fromAllCategory: Boolean = false,
    ):WrappedFlow {
        return WrappedFlow { collector ->
            AppTagFetchFlow(
                tabType = filterType,
                page = startIndex,
                categoryId = categoryId,
                query = rawKeyword,
                channel = requestId,
                trackingSource = triggerSource,
                tagName = displays,
                flag = fromAllCategory,
            ).invoke(collector)
        }
    }
    @JvmStatic
    /**
     * The brand ad of [query] for the new page's top card floor (ContentCombineCoroutine): the
     * first value of its brand-ad request, or null when none came or the request failed.
     */
    suspend fun getContentCard(query: Query): ContentCard? = runCatching {
        // The request uses the query's brand-request id and query type. The cast throws for a
        // first value of another type, and runCatching turns that, like any request error, into a
        // logged null.
        createSearchRequest(query.value, query.bReqTrack.bRequestId, query.bReqTrack.bQueryType)
            .firstOrNull() as ContentCard?
    }.onFailure { LogUtils.e("ResultPageController", "getContentCard", it) }.getOrNull()

    /**
     * The packages of the server's system-app update list, as the cloud config stored it
     * (ConfigController, key_system_app_update_list), whose newer versions the new page's app top
     * card may offer as updates (ContentCombineCoroutine); null while no list is stored.
     */
    val updatableSystemApps: List<String>?
        get() = (AppConfig.instance.getValue("", "key_system_app_update_list") as String)
            .takeIf { it.isNotEmpty() }
            ?.let { MoshiHolder.fromJson<List<SystemAppInfo?>?>(it, SystemAppWhiteListControllerGetSystemAppUpdateListLambda4FromJsonType().type) }
            ?.mapNotNull { it?.packageName }

    /**
     * The order of a top app card's apps (ContentCombineCoroutine sorts each card by it): by the
     * place the server gives each app (TopCardVos.index, 1-based, as the card's exposure reports
     * read it), ascending or not; an app without one keeps its place in [cards].
     */
    fun topCardComparator(cards: List<TopCardVos>, ascending: Boolean): Comparator<TopCardVos> {
        // Each card's key is its server index or, failing that, its 1-based position in cards
        // found by identity. Example: A (index 3), B (no index, second) and C (index 1) give keys
        // 3, 2 and 1, so ascending yields C, B, A. A card not found in cards gets key 0 and sorts
        // first when ascending.
        val order = compareBy<TopCardVos> { vos -> vos.index ?: (cards.indexOfFirst { it === vos } + 1) }
        // reversed flips the whole order, so descending puts the highest key first.
        return if (ascending) order else order.reversed()
    }

    fun createSearchRequest(
        keyword: String,
        bRequestId: String,
        bQueryType: String
    ): WrappedFlow{
        // Wraps a brand-ad fetcher for the keyword, with a 1500 ms delay and no captured input;
        // getContentCard takes the first value it emits.
        return WrappedFlow(
            BrandAdFetcher(
                delayTimeMillis = 1500L,
                rawKeyword = keyword,
                requestId = bRequestId,
                queryId = bQueryType,
                captureInput = null
            )
        )
    }
    /**
     * Reports top cards as delivered but not scrolled into view. It first classifies each entry.
     * Then, inside the try, it sends package-list reports (system search only), exposure events
     * and tracking events, and flushes them. A failure in that phase is logged and stops the
     * remaining reports; the classification loop runs outside the try.
     */
    fun recordTrackingUrls(
        appDataLis: List<TopCardVos>,
        requestId: String, reportTime: Long,
        fromSystemSearch: Boolean,
        appSource: Int?
    ) {
        LogUtils.i("ResultPageController", "filterTopAppData2BusinessReport")
        val installedApps = arrayListOf<ApplicationCard>()
        val uninstalledApps = arrayListOf<ApplicationCard>()
        val needUrlApps = arrayListOf<ApplicationCard>()
        // Module 26 for system search, 0 otherwise; reportModuleName below repeats the same rule.
        val moduleName = if(fromSystemSearch) "26" else "0"
        appDataLis.forEachIndexed { index, it ->
            it.applicationCard?.let {card->
                when {
                    // For a card that is not a recommended ad (null counts as not), only a game
                    // card is reported here, straight away. Other such apps produce no report.
                    card.adRecommend != true -> {
                        when {
                            // 游戏中心广告
                            card.isGame() -> {
                                AdTrackerHub.submit(
                                    AppTrackingEvent(
                                        moduleName,
                                        "33"
                                    ).apply {
                                        trackingAppInfo = card.toGameTrackAppInfo(
                                            reqId = requestId,
                                            moduleName = moduleName
                                        )
                                        // The params are built as a not-scrolled result and then
                                        // given code 30002 and action 3 through copy.
                                        urlParams = card.toUrlParams(
                                            position = index,
                                            resultCode = "1010",
                                            resultReason = "User did not scroll to the area",
                                            time = System.currentTimeMillis(),
                                            moduleName = moduleName
                                        ).copy(code = "30002", action = "3")
                                        reportType = 2
                                    }
                                )
                            }
                        }
                    }

                    else -> {
                        when {
                            // Direct ads: installed ones need their tracking urls sent, while
                            // uninstalled ones go into the uninstalled package report.
                            card.isDirectAdApp() -> {
                                if (PackageUtils.isPackageInstalled(card.pName)) {
                                    needUrlApps.add(card)
                                } else {
                                    uninstalledApps.add(card)
                                }
                            }
                            // 自建或三方推广，已安装且版本达标
                            !PackageUtils.isVersionOutdated(card.verCode, card.pName) -> {
                                installedApps.add(card)
                            }
                            // 未安装 版本不达标
                            else -> {
                                needUrlApps.add(card)
                            }
                        }
                    }
                }

            }
            // Game cards are reported independently of any application card on the same entry,
            // using fixed module "0" rather than the caller's value (the request id is the game's own).
            it.gameCard?.also { card ->
                AdTrackerHub.submit(
                    AppTrackingEvent(
                        "0",
                        "33"
                    ).apply {
                        trackingAppInfo = card.toTrackGameCenterInfo(
                            moduleName = "0",
                            cardType = it.topCardType,
                            cardSource = it.cardSource
                        )
                        urlParams = card.toUrlGameCenterParams(
                            resultCode = "1010",
                            resultReason = "User did not scroll to the area",
                            time = System.currentTimeMillis(),
                            pgId = "010"
                        ).copy(code = "30002", action = "3")
                        reportType = 2
                    }
                )
            }
        }
        val pid = Process.myPid()
        val reportModuleName = if(fromSystemSearch) "26" else "0"
        try {
            if (fromSystemSearch) {
                // Names are joined with commas, a missing package name adding an empty entry; with
                // names a and b the list is a,b and the count is 2.
                val installedNames = installedApps.joinToString(
                    ",",
                    transform = { it.pName.orEmpty() }
                )
                val uninstalledNames = uninstalledApps.joinToString(
                    ",",
                    transform = { it.pName.orEmpty() }
                )
                val installedSize = installedNames.length
                val unInstallSize = uninstalledNames.length
                val installedCount = installedApps.size.toString()
                val uninstalledCount = uninstalledApps.size.toString()
                // A report goes out only when its joined text is non-empty.
                if (installedSize > 0) {
                    reportPackageResult(
                        this,
                        BUSINESS_TYPE_INSTALLED,
                        appSource,
                        installedNames,
                        requestId,
                        installedCount
                    )
                }
                if (unInstallSize > 0) {
                    reportPackageResult(
                        this,
                        BUSINESS_TYPE_NOT_INSTALL,
                        appSource,
                        uninstalledNames,
                        requestId,
                        uninstalledCount
                    )
                }
            }
            // Taken once here and used only to log how long the reporting took; each event below
            // reads its own time.
            val time = System.currentTimeMillis()
            // Apps that need their urls reported get one exposure event each. These are direct ads
            // that are installed, and promoted apps that are missing or outdated. Both urls and
            // commons come from trackingURL.commons.
            needUrlApps.forEach { app ->
                    AdTrackerHub.submit(
                        AdExposureEvent(
                            reportModuleName,
                            "11"
                        ).apply {
                            trackingAppInfo = app.toTrackAppInfo(requestId)
                            urlParams = UrlParams(
                                action = "1",
                                code = "10014",
                                urls = app.trackingURL?.commons,
                                time = System.currentTimeMillis(),
                                commons = app.trackingURL?.commons
                            )
                            reportType = 2

                        }

                    )
            }
            installedApps.forEach {
                LogUtils.i("ResultPageController", "recordTrackingUrl, INSTALLED ${it.pName}")
                // Installed promoted apps are tracked with the caller's reportTime, unlike the
                // uninstalled ones below, which use the current time.
                TrackingController.trackEvent(
                    reportModuleName,
                    "31",
                    TrackingParams(
                        time = reportTime,
                        action = "1",
                        code = "10009",
                        appInfoClient = it.toTrackAppInfo(requestId)
                    )
                )
            }
            uninstalledApps.forEach {
                TrackingController.trackEvent(
                    reportModuleName,
                    "36",
                    TrackingParams(
                        time = System.currentTimeMillis(),
                        action = "1",
                        code = "1003",
                        appInfoClient = it.toTrackAppInfo(requestId)
                    )
                )
            }
            // Called once, after every event of this pass has been handed over.
            TrackingController.flushPending()
            LogUtils.i("ResultPageController", "recordTrackingUrl ${System.currentTimeMillis()-time}ms")
        } catch (t: Throwable) {
            LogUtils.e("ResultPageController", "recordTrackingUrl", t)
        }
    }
    /**
     * Tag values removeTaggedItems uses to pick the app or the game package field.
     */
    internal const val TYPE_APP_TAB = 2
    internal const val TYPE_GAME_TAB = 3
    private const val BUSINESS_TYPE_INSTALLED = "5"              // 已安装
    private const val BUSINESS_TYPE_NOT_INSTALL = "35"      // 未安装
}
