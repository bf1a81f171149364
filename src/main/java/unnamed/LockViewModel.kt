/*
 * Holds the state of the search suggestion page and publishes it through LiveData for the page to
 * observe. In init it registers forever-observers on the event bus for fold changes, local search
 * answers and associate answers, and onCleared removes them. It asks for associate words and ads
 * by posting requests on the bus, and requestFlags marks which loads are still running.
 * composeRecommendData merges pending, associate, game, app and ad items, drops recalled packages
 * and lower-priority duplicate apps, pins ads to their configured slots and posts the result.
 * refreshDataChange records the local and associate load status in searchResultLive, setLockStatus
 * moves the collect-center entry in and out of localList, and setDataEmpty resets all of this
 * state.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.hihonor.search.feature.mainpage.data.local.model.AppItemData
import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData
import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData
import com.hihonor.search.feature.mainpage.data.local.model.InputHintData
import com.hihonor.search.feature.mainpage.data.local.model.LoadStatus
import com.hihonor.search.feature.mainpage.data.local.model.MatchData
import com.hihonor.search.feature.mainpage.data.local.model.RecommendADItemData
import com.hihonor.search.feature.mainpage.data.local.model.RefreshLocalDataBean
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultChange
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo
import com.hihonor.search.feature.mainpage.data.remote.model.AssociateBannerInfo
import com.hihonor.search.feature.mainpage.data.remote.model.QueryAssociateList
import com.hihonor.search.feature.mainpage.data.remote.model.QueryAssociateRsp
import com.hihonor.search.feature.mainpage.data.remote.model.ServiceData
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackGameCenterInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlGameCenterParams
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.LinkedHashSet

open class LockViewModel : SearchInputViewModel() {
    /**
     * Set only when the overseas associate request is posted (AdSwitch closed) and cleared by
     * setDataEmpty; while it is set and AdSwitch stays closed, composeRecommendData returns at
     * once.
     */
    private var isAssociateListRequested = false
    /**
     * refreshUI only ever writes true here, so observers react to each write rather than to a
     * change of value.
     */
    private val refreshFlagLive = MutableLiveData<Boolean>()

    val refreshFlag: MutableLiveData<Boolean> = refreshFlagLive

    @JvmField
    protected var matchLocalData: MutableList<SearchResultData> = ArrayList()

    @JvmField
    protected var localList: ArrayList<SearchResultData> = ArrayList()

    val refreshLocalData: MutableLiveData<RefreshLocalDataBean?> = MutableLiveData<RefreshLocalDataBean?>()

    @JvmField
    val refreshLocalDataLive: MutableLiveData<RefreshLocalDataBean?> = refreshLocalData

    protected val recommendList: MutableLiveData<List<MatchData?>?> =
        MutableLiveData<List<MatchData?>?>()

    @JvmField
    val recommendListLive: MutableLiveData<List<MatchData?>?> = recommendList

    /**
     * The match page's banner floor: the associate answer's banners (BannerInfo, refreshAssociateBanner), which
     * BannerAdapter shows; FeedPredicate kind 25 posts MatchData.
     */
    @JvmField
    val adList: MutableLiveData<List<Any?>?> = MutableLiveData<List<Any?>?>()

    @JvmField
    val adListLive: MutableLiveData<List<Any?>?> = adList

    val stateLive: MutableLiveData<LoadStatus?> = MutableLiveData<LoadStatus?>()

    val stateLivePublic: MutableLiveData<LoadStatus?> = stateLive

    /**
     * The collect center card's state (CollectManagerHelper.CardCallBackState types).
     */
    val statePublic: MutableLiveData<Int> = MutableLiveData<Int>()

    /**
     * The associate, game and app lists are merged in this order, after pendingItems and before
     * adItems, by composeRecommendData; queryAssociateList clears all three before each new query.
     */
    @JvmField
    var associateItems: MutableList<MatchData> = ArrayList()
    @JvmField
    var gameItems: MutableList<MatchData> = ArrayList()
    @JvmField
    var appItems: MutableList<MatchData> = ArrayList()

    /**
     * These items go first into every merge, so on equal priority they come before every other
     * source; only clearRecommendData empties this list.
     */
    @JvmField
    protected val pendingItems = ArrayList<MatchData>()
    /**
     * Filled by adObserver in arrival order and cleared by requestAd before each new request.
     * fixAdPosition hands these out to the fixed slots in this order, and removeLowPriorityData
     * removes any ad that it filters out.
     */
    @JvmField
    protected val adItems = ArrayList<MatchData>()

    // 请求进行中标记：下标 1 联想，下标 2 广告
    @JvmField
    val requestFlags = arrayListOf(false, false, false)

    /**
     * The words for the current query. refreshAssociateFloor stamps each element and publishes
     * this same list instance, so later clears also change the list that observers hold.
     */
    @JvmField
    val associateLists = ArrayList<QueryAssociateList>()
    protected val associateListState: MutableLiveData<List<QueryAssociateList>> =
        MutableLiveData<List<QueryAssociateList>>()

    val associateListLive: MutableLiveData<List<QueryAssociateList>> = associateListState
    @JvmField
    val searchResultLive: MutableLiveData<SearchResultChange?> =
        MutableLiveData<SearchResultChange?>()

    @JvmField
    protected val searchResultPublic: MutableLiveData<SearchResultChange?> = searchResultLive

    /**
     * eventChannel2 and eventFlow are two names for one flow instance.
     */
    internal val eventChannel2 = MutableSharedFlow<Any>()
    protected val eventFlow: MutableSharedFlow<Any> = eventChannel2

    /**
     * The id that a local answer must carry (queryId) for localDataObserver to take it;
     * setDataEmpty resets it to empty.
     */
    protected open var lastQuery: String = ""
    /**
     * Built in requestAd as the query word plus the current time in milliseconds. adObserver
     * branches on its prefix, which therefore comes from the query word.
     */
    protected open var requestId: String = ""

    /**
     * Packages that removeRecallData drops from the merge, but only while recall is enabled.
     */
    val removePkgNames = arrayListOf<String>()

    /** Packages of the match page's apps that were exposed; the result page marks them to filter when it comes back from there. */
    val exposedPackages = LinkedHashSet<String>()

    /** Set when the recommended apps floor joins the suggestions page (MatchFragment). */
    val recommendAppAdded = MutableLiveData<Boolean>()

    private val seenKeys = LinkedHashSet<String>()

    /**
     * Reset to an empty ServiceData by setDataEmpty and by refreshEmptyAssociateData.
     */
    private val serviceDataLive = MutableLiveData<ServiceData>()

    val serviceDataPublic: MutableLiveData<ServiceData> = serviceDataLive

    /** The online (associate and ad) result the presenter sets empty when the network is down. */
    @JvmField
    val onlineResultLive = MutableLiveData<Any?>()

    /**
     * Only the fold-state event is handled; it republishes the page's status through refreshUI.
     */
    private val eventObserver =
        Observer<SearchEvent> { eventBusInfo: SearchEvent ->
            if (EventKey.FOLD_STATE_CHANGE == eventBusInfo.key) {
                refreshUI(this, "rc_ fold screen refresh")
            }
        }

    /**
     * The local search's answer (LocalSearchUseCase's LocalSearchData, which UseCaseBusCallback posts
     * on the bus): only the answer to the last request (lastQuery is its id) is taken. Its floors
     * become the local data and its hint the suggestion; the local load ends as Success with floors,
     * Failed without, and the page is told (refreshUI), as the presenter does for a skipped load.
     */
    private val localDataObserver =
        Observer<LocalSearchData> { data ->
            if (data.queryId != lastQuery) return@Observer
            // Clears the local in-flight flag at index 0 so that the any() check in
            // composeRecommendData no longer sees this load.
            requestFlags[0] = false
            // Cleared first so an earlier answer's floors never mix with this one. A null
            // localDatas leaves the list empty, and the status below becomes Failed.
            matchLocalData.clear()
            @Suppress("UNCHECKED_CAST")
            (data.localDatas as List<SearchResultData>?)?.let { matchLocalData.addAll(it) }
            selectSuggestion(data.inputHintData)
            // With reload false this only records the status. For some query sources
            // refreshDataChange publishes the local floor itself; the next call then finds the
            // same non-empty data and snapshot and returns without a second emission.
            refreshDataChange(1, if (matchLocalData.isEmpty()) LoadStatus.Failed else LoadStatus.Success, false)
            refreshLocalFloor()
            refreshUI(this, "local data")
        }

    /** The associate answers (AssociateDataResponse, AssociateOverseaResponse) that UseCaseBusCallback posts. */
    private val associateObserver = ObserverDispatcher(this, 17)

    /** An overseas associate request is under way (queryAssociateList); its answer ends it. */
    @JvmField
    var overseaLoading = false

    /**
     * observeForever is not bound to any lifecycle, so each registration here stays active until
     * onCleared removes it.
     */
    init {
        LiveEventBus.get<SearchEvent>(SearchEvent::class.java).observeForever(this.eventObserver)
        LiveEventBus.get(LocalSearchData::class.java).observeForever(localDataObserver)
        LiveEventBus.get(AssociateDataResponse::class.java).observeForever(associateObserver as Observer<AssociateDataResponse>)
        LiveEventBus.get(AssociateOverseaResponse::class.java).observeForever(associateObserver as Observer<AssociateOverseaResponse>)
    }

    companion object {
        /**
         * When RecallManager allows recall, each name in removePkgNames removes only the first
         * item with that package. For example, a list [A, B, A] with the name A becomes [B, A].
         */
        private fun removeRecallData(viewModel: LockViewModel, mutableList: ArrayList<MatchData>) {
            val bEnable = RecallManager.isCanRecall()
            LogUtils.i("MatchDataVM", "isCanRecall:$bEnable")

            if (bEnable) {
                val iterator = viewModel.removePkgNames.iterator()
                while (iterator.hasNext()) {
                    val pkg = iterator.next()
                    val matELe =
                        mutableList.firstOrNull { getPackageName(it) == pkg }
                    if (matELe != null) {
                        LogUtils.i("MatchDataVM", "recommendData remove:$pkg")
                        mutableList.remove(matELe)
                    }
                }
            }
        }

        /**
         * Lists with fewer than two items are left as they are. Each app item (type "1" or "4")
         * with a package and a priority is compared with every later app item. When the packages
         * match and the priorities differ, the item with the lower appPriority is dropped and the
         * survivor inherits isShowBg. For example, X (p, 5) at index 0 and Y (p, 2) at index 3
         * leave X, which shows a background if Y did. Equal priorities keep both items.
         */
        private fun removeLowPriorityData(viewModel: LockViewModel, mutableList: ArrayList<MatchData>) {
            if (mutableList.isNotEmpty() && mutableList.size != 1) {
                val deleteList = mutableListOf<MatchData>()

                val isAppType: (String) -> Boolean = { type -> type == "1" || type == "4" }

                // Runs to size - 1 because each item is only paired with the items after it.
                // Deletions are applied after the scan, so an item already marked for deletion is
                // still compared with later items.
                for (i in 0 until mutableList.size - 1) {
                    val item = mutableList[i]
                    val type = MatchPageController.getMatchDataType(item)
                    val pkg = getPackageName(item)

                    if (isAppType(type)) {
                        val priority = item.appPriority

                        if (!pkg.isNullOrEmpty() && priority != null) {
                            for (j in i + 1 until mutableList.size) {
                                val item2 = mutableList[j]
                                val type2 = MatchPageController.getMatchDataType(item2)

                                if (isAppType(type2)) {
                                    val pkg2 = getPackageName(item2)
                                    val priority2 = item2.appPriority

                                    // Pairs that lack a package or priority, have different
                                    // packages or have equal priorities are skipped.
                                    if (pkg2.isNullOrEmpty() || priority2 == null || pkg != pkg2 || priority == priority2) {
                                        continue
                                    }

                                    if (priority > priority2) {
                                        if (item2.isShowBg) {
                                            item.isShowBg = true
                                        }
                                        deleteList.add(item2)

                                        LogUtils.i(
                                            "MatchDataVM",
                                            "rc_ delete low priority, $type2:[${pkg2}], $priority, $priority2"
                                        )
                                    } else {
                                        if (item.isShowBg) {
                                            item2.isShowBg = true
                                        }
                                        deleteList.add(item)
                                        LogUtils.i(
                                            "MatchDataVM",
                                            "rc_ delete low priority, $type:[${pkg2}], $priority, $priority2"
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        LogUtils.i("MatchDataVM", "rc_ ${pkg},filter type:${type}")
                    }
                }

                // One item can lose in several pairs, so duplicates are removed before the lists
                // are changed.
                val deleteListUniq = deleteList.distinct()
                if (deleteListUniq.isNotEmpty()) {
                    for (item in deleteListUniq) {
                        // 同步移除关联广告数据
                        if (item is RecommendADItemData) {
                            // The ad is also removed from the shared adItems, so later merges no
                            // longer include it and fixAdPosition does not count it.
                            if (viewModel.adItems.contains(item)) viewModel.adItems.remove(item)
                        }
                    }

                    // 上报被过滤的应用商店、游戏中心应用埋点
                    val filterApps = deleteListUniq.filter {
                        it is ExpAppShopItemData || it is ExpGameCenterItemData
                    }

                    for (item in filterApps) {
                        if (item is ExpAppShopItemData) {
                            val appInfo = item.appInfo
                            if (appInfo != null && appInfo.isGame()) {
                                // The removal from gameItems persists, so the filtered game stays
                                // out of later merges too.
                                viewModel.gameItems.remove(item)
                                val event: TrackEvent = AppTrackingEvent("4", "34")
                                event.trackingAppInfo = appInfo.toGameTrackAppInfo()
                                event.urlParams = appInfo.toUrlParams(
                                    eventId = "30002",
                                    eventType = "3",
                                    resultCode = "1008",
                                    resultReason = "Media content overlaps with advertisements"
                                )
                                event.reportType = 1
                                TrackReporter.report(event)
                            }
                        } else if (item is ExpGameCenterItemData) {
                            viewModel.gameItems.remove(item)
                            val event: TrackEvent = AppTrackingEvent("4", "34")
                            event.trackingAppInfo = item.gameInfo?.toTrackGameCenterInfo("4")
                            event.urlParams = item.gameInfo?.toUrlGameCenterParams(
                                "009",
                                eventId = "30002",
                                eventType = "3",
                                resultCode = "1008",
                                resultReason = "Media content overlaps with advertisements"
                            )
                            event.reportType = 1
                            TrackReporter.report(event)
                        }
                    }
                }

                // Removes the filtered items by equality from the merged copy only; the source
                // lists were already changed above where needed.
                mutableList.removeAll(deleteListUniq)
            }
        }

        /**
         * Reads the fixed positions from the page config, sorted by posIdx, which is 1-based. Each
         * slot of appType 3 with posIdx in 1..size takes the next ad from adItems, in order. A
         * slot that already holds an ad uses up one ad without moving it. For example, with
         * adItems [a1, a2], size 6 and slots 2 and 5, a1 ends at index 1 and a2 at index 4.
         */
        private fun fixAdPosition(viewModel: LockViewModel, mutableList: ArrayList<MatchData>) {
            val adPos =
                MatchPageController.pageCfg.pageStyle?.recommendArea?.compStyle?.fixedPos?.posList
                    ?.sortedWith(compareBy { it.posIdx })

            if (adPos != null) {
                var index = 0

                for (item in adPos) {
                    val type = item.appType
                    val posIdx = item.posIdx
                    // posIdx <= size keeps the insert in range: after the remove the list is one
                    // shorter, and posIdx - 1 is still at most its new size.
                    if (type != null && type == 3 && posIdx != null && posIdx <= mutableList.size && posIdx - 1 >= 0) {
                        if (index < viewModel.adItems.size) {
                            if (mutableList.getOrNull(posIdx - 1) !is RecommendADItemData) {
                                val adData = viewModel.adItems.getOrNull(index)
                                // An ad no longer in the merged list, for example removed as low
                                // priority, is skipped and index advances, so the next slot
                                // tries the next ad.
                                if (adData == null || !mutableList.contains(adData)) {
                                    index++
                                    continue
                                }
                                LogUtils.i(
                                    "MatchDataVM",
                                    "rc_ ${
                                        RecommendCardHelper.getPackageNameOf(adData)
                                    },fix to ${posIdx}"
                                )
                                // Removing before inserting leaves exactly one copy of the ad and
                                // shifts the items in between by one place.
                                mutableList.remove(adData)
                                mutableList.add(posIdx - 1, adData)
                            }
                            index++
                            continue
                        }
                    }
                    // Reached both for slots that fail the checks above and for valid slots once
                    // the ads run out.
                    LogUtils.e("MatchDataVM", "rc_ invalid adPos=$item")
                }
            }
        }

        @JvmStatic
        fun hasBannerType3(list: List<BannerInfo>): Boolean {
            return list.any { it.bannerType == 3 }
        }

        /**
         * Returns null for any other type, so such items never match in the recall or priority
         * filters.
         */
        private fun getPackageName(matchData: MatchData?): String? {
            if (matchData is AppItemData) {
                return matchData.packageName
            } else if (matchData is RecommendADItemData) {
                return matchData.adWrapper?.expressAd?.appPackage
            } else if (matchData is ExpAppShopItemData) {
                return matchData.appInfo?.pkgName
            } else if (matchData is ExpGameCenterItemData) {
                return matchData.gameInfo?.packageName
            }

            return null
        }

        @JvmStatic
        fun refreshUI(mvj: LockViewModel, from: String) {
            val state = mvj.searchResultLive.value?.localData
            LogUtils.i("MatchDataVM", "refreshUI, $from, true, $state")

            mvj.refreshDataChange(0, LoadStatus.None, true)
            mvj.refreshFlagLive.value = true
        }
    }


    /**
     * recommendList is reset only when it holds items, which avoids an empty emission when it is
     * already empty.
     */
    protected fun clearRecommendData() {
        this@LockViewModel.pendingItems.clear()
        this@LockViewModel.associateItems.clear()
        this@LockViewModel.adItems.clear()
        this@LockViewModel.gameItems.clear()
        this@LockViewModel.appItems.clear()
        val o = this@LockViewModel.recommendList.value
        if (o != null && o.isNotEmpty()) {
            this@LockViewModel.recommendList.value = ArrayList()
        }
    }

    /**
     * Returns before merging when the style is "no_recommend", or when AdSwitch is closed and the
     * overseas associate list was requested.
     */
    open fun composeRecommendData() {
        if (RecommendCardHelper.getRecommendStyleCode() == "no_recommend" || (!AdSwitch.isOpen() && isAssociateListRequested)) {
            LogUtils.i("MatchDataVM", "return compose recommend")
            return
        }
        // The merge runs on a copy built in a fixed order (pending, associate, game, app, ad); the
        // order matters because low-priority filtering keeps earlier items on ties in scan order
        // and ad fixing moves ads relative to it. The merge runs on the main thread, where the
        // shared lists are changed, and its result is posted.
        viewModelScope.launch(Dispatchers.Main) {
            val recommendData = ArrayList<MatchData>()
            recommendData.addAll(pendingItems)
            recommendData.addAll(associateItems)
            recommendData.addAll(gameItems)
            recommendData.addAll(appItems)
            recommendData.addAll(adItems)
            removeRecallData(this@LockViewModel, recommendData)
            removeLowPriorityData(this@LockViewModel, recommendData)
            fixAdPosition(this@LockViewModel, recommendData)
            recommendList.postValue(recommendData)
        }

        // Dispatchers.Main, unlike Main.immediate, always dispatches the block later. On the main
        // thread, the checks below therefore run before the merge above.
        if (this@LockViewModel.requestFlags.any { it }) return

        // With no loads in flight and every source empty, the published list is cleared right
        // away.
        if (this@LockViewModel.pendingItems.isEmpty() &&
            this@LockViewModel.associateItems.isEmpty() &&
            this@LockViewModel.adItems.isEmpty() &&
            this@LockViewModel.gameItems.isEmpty() &&
            this@LockViewModel.appItems.isEmpty()
        ) {
            this@LockViewModel.clearRecommendData()
            return
        }
    }

    /**
     * Resets the associate status and the associate, game and app lists before each query, so an
     * answer to an older query cannot add to them. An empty query or one coming from an associate
     * word (queryFrom 3) stops here, and no flag is set.
     */
    fun queryAssociateList(queryWord: String) {
        LogUtils.i("MatchDataVM", "rc_ getAssociate")
        // The None state passes both early returns of refreshDataChange, so this only records the
        // reset status.
        this@LockViewModel.refreshDataChange(2, LoadStatus.None, false)
        this@LockViewModel.associateItems.clear()
        this@LockViewModel.gameItems.clear()
        this@LockViewModel.appItems.clear()

        if (this@LockViewModel.currentSearch?.queryFrom == 3) {
            handleAssociateEmptyData("search word from associate")
            return
        }
        if (queryWord.isEmpty()) {
            LogUtils.e("MatchDataVM", "queryAssociateList can not go here")
            return
        }

        run {
            val req = GetAssociateDataRequest(queryWord)
            LiveEventBus.get(ViewHolderFactory::class.java).post(req)
        }

        run {
            // With AdSwitch closed, an overseas request is posted as well, after the old words are
            // cleared. overseaLoading stays set until its answer ends it.
            if (!AdSwitch.isOpen()) {
                this@LockViewModel.associateLists.clear()
                val req = GetAssociateDataOverseaRequest(queryWord)
                LiveEventBus.get(ViewHolderFactory::class.java).post(req)
                this@LockViewModel.overseaLoading = true

                this@LockViewModel.isAssociateListRequested = true
            }
        }

        // Marks the associate load as running, which keeps composeRecommendData from clearing the
        // published list.
        this@LockViewModel.requestFlags[1] = true
    }

    /**
     * Requests no ad when AdSwitch is closed, the style is "no_recommend", the preference or ad
     * module is off, or the query is empty.
     */
    fun requestAd(queryWord: String) {
        val randomNum = RecommendCardHelper.getRecommendStyleCode()
        val moduleStatus = RecommendCardHelper.isAdAppShown()
        val mainActSwitch = SharePrefUtil.getBooleanPref("searchAppRecommend", true)
        val queryService = queryWord.isEmpty()
        if (!AdSwitch.isOpen() || randomNum == "no_recommend" || !mainActSwitch || !moduleStatus || queryService) {
            LogUtils.e("MatchDataVM",
                "rc_ getAd ${AdSwitch.state}, $randomNum, switch:$mainActSwitch" + ", isShow:$moduleStatus, query:$queryService" +", do not request ad")
            return
        }
        LogUtils.i("MatchDataVM", "rc_ getAd")

        // AdRequestState allows one ad request at a time. A query that arrives during a request is
        // stored in pendingQuery, and nothing is posted for it.
        if (AdRequestState.isRequesting) {
            pendingQuery = queryWord
            return
        } else {
            AdRequestState.isRequesting = true
        }

        pendingQuery = ""

        // Cleared only once a request is actually posted, so a skipped call keeps the ads of the
        // current request.
        adItems.clear()

        requestId = queryWord + System.currentTimeMillis()
        val req = LoaderState(requestId, queryWord)
        LiveEventBus.get(ViewHolderFactory::class.java).post(req)

        this@LockViewModel.requestFlags[2] = true
    }

    @JvmField var pendingQuery = ""

    /**
     * Each non-null ad is appended. When requestId starts with "recommend" the list is merged
     * again; when it starts with "search" the associate status is set to Success without reload.
     * Other prefixes only append.
     */
    val adObserver = Observer<RecommendADItemData?> { ad ->
        ad?.let {
            adItems.add(it)
            LogUtils.i("MatchDataVM", "rc_ ${RecommendCardHelper.getPackageNameOf(it)}")

            when {
                requestId.startsWith("recommend")  -> {
                    composeRecommendData()
                }
                requestId.startsWith("search") -> {
                    refreshDataChange(2, LoadStatus.Success, false)
                }
            }
        }
    }

    /**
     * Removes the four bus observers registered in init, using the same instances, since
     * observeForever keeps them alive otherwise.
     */
    override fun onCleared() {
        super.onCleared()
        LiveEventBus.get<SearchEvent>(SearchEvent::class.java).removeObserver(this@LockViewModel.eventObserver)
        LiveEventBus.get(LocalSearchData::class.java).removeObserver(localDataObserver)
        LiveEventBus.get(AssociateDataResponse::class.java).removeObserver(associateObserver as Observer<AssociateDataResponse>)
        LiveEventBus.get(AssociateOverseaResponse::class.java).removeObserver(associateObserver as Observer<AssociateOverseaResponse>)
    }

    /** After an associate answer is taken: the recommended apps floor is composed again. */
    fun afterHandleData() = composeRecommendData()

    /** The associate words of an answer to the current query (ObserverDispatcher kind 17). */
    fun handleAssociateTags(data: QueryAssociateRsp) = handleOverseaAssociate(data.list)

    /**
     * The associate words for the current query ([list], null when the request failed) become the associate floor
     * (refreshAssociateFloor), and the associate load ends, Success with words and Failed without, as the local
     * load does (localDataObserver), so the page learns of it (refreshUI).
     */
    fun handleOverseaAssociate(list: List<QueryAssociateList>?) {
        // Clearing before adding means a null list (a failed request) leaves no words and ends as
        // Failed below.
        associateLists.clear()
        list?.let { associateLists.addAll(it) }
        refreshAssociateFloor()
        refreshDataChange(2, if (associateLists.isEmpty()) LoadStatus.Failed else LoadStatus.Success, false)
        refreshUI(this, "associate data")
    }

    /**
     * The overseas answer has no list (null): the associate floor is published again with the words it holds for the
     * query, none while the query's own answer has not come (queryAssociateList cleared them), and the page takes the
     * floor out until words come (MatchFragmentHandler kind 6).
     */
    fun sendHeteroOverseaList() = refreshAssociateFloor()

    /**
     * The associate answer's banner (the top or middle banner that the page style picks, its list stamped and filtered
     * by MatchPageController) becomes the banner floor's list (adList): BannerAdapter shows it and the page adds the
     * floor; none takes the floor out (MatchFragmentHandler kind 7).
     */
    fun refreshAssociateBanner(bannerInfo: AssociateBannerInfo?) {
        // A null banner, or one with no list, publishes an empty list rather than null.
        adList.value = bannerInfo?.bannerList.orEmpty()
    }

    /**
     * queryWord is only logged. The clearing is dispatched to the main thread, where the merge
     * also reads these lists.
     */
    fun handleAssociateEmptyData(queryWord: String) {
        LogUtils.i("MatchDataVM", "handleAssociateEmptyData, $queryWord")
        viewModelScope.launch(Dispatchers.Main) {
            this@LockViewModel.appItems.clear()
            this@LockViewModel.gameItems.clear()
        }
    }


    /**
     * A copy of localList taken at the last publish. localList itself is handed out and changed in
     * place, so comparing against it directly would always find it equal.
     */
    private var publishedLocalList: List<SearchResultData> = emptyList()

    fun refreshLocalFloor() {
        val dpm = matchLocalData
        // Skips publishing when the same non-empty local data and locked entries were already
        // sent; an empty list is always republished.
        if (dpm.isNotEmpty() && dpm == refreshLocalData.value?.matchLocalData && localList == publishedLocalList) return

        val irSize = matchLocalData.size
        val srLocal = searchResultLive.value?.localData
        val srLocalPublic = searchResultPublic.value?.localData
        LogUtils.i("MatchDataVM", "refreshLocalFloor $irSize, $srLocal, $srLocalPublic")

        // Both lists are recorded before publishing. matchLocalData is copied into the bean, so
        // later clears do not reach it, while localList goes in by reference.
        publishedLocalList = ArrayList(localList)
        refreshLocalData.value = RefreshLocalDataBean(
                ArrayList(matchLocalData),
                localList,
                searchResultPublic.value?.localData ?: LoadStatus.None,
                currentQuery()
        )
    }

    /**
     * Type 1 is local, type 2 is associate, and reload true republishes both statuses. Unless the
     * search is a non-click queryFrom 0 search, a non-None local status only republishes the local
     * floor. For queryFrom 6 or 7 a non-None associate status is dropped. Without reload, the
     * status is written into the current object in place, which LiveData does not announce.
     */
    open fun refreshDataChange(type: Int, state: LoadStatus, reload: Boolean) {
        LogUtils.i("MatchDataVM", "refreshDataChange $type, $state, $reload, ${currentSearch?.queryFrom}, ${currentSearch?.isClickSearch}")
        if (!(currentSearch?.queryFrom == 0 && currentSearch?.isClickSearch != true)) {
            if (type == 1 && state != LoadStatus.None) {
                refreshLocalFloor()
                return
            }
        }
        if ((currentSearch?.queryFrom == 6 || currentSearch?.queryFrom == 7)) {
            if (type == 2 && state != LoadStatus.None) return
        }

        val searchResultLiveData: MutableLiveData<SearchResultChange?> = searchResultLive
        if (!reload) {
            if (type == 1) {
                searchResultLiveData.value?.localData = state
            } else if (type == 2 ) {
                searchResultLiveData.value?.associateData = state
            }
            return
        }

        // Reload copies both statuses into a new object. For example, Success, Failed and
        // changeCount 2 become a new value with changeCount 3; nothing is set while the value is
        // null.
        val data = SearchResultChange()
        searchResultLiveData.value?.let { it ->
            data.localData = it.localData
            data.associateData = it.associateData
            data.changeCount = it.changeCount + 1
            searchResultLiveData.value = data
        }
    }

    /**
     * Resets request state, local data, recommendations, associate words, hint, query ids, banners
     * and statuses, then closes the local store.
     */
    fun setDataEmpty() {
        LogUtils.i("MatchDataVM", "setDataEmpty.")
        isAssociateListRequested = false
        requestFlags.indices.forEach { requestFlags[it] = false }
        AdRequestState.isRequesting = false
        pendingQuery = ""
        matchLocalData.clear()
        localList.clear()
        // Publishes an empty bean directly with status None and an empty query, bypassing the skip
        // check in refreshLocalFloor.
        refreshLocalData.value =
                RefreshLocalDataBean(ArrayList(matchLocalData), localList, LoadStatus.None, "")
        clearRecommendData()
        associateLists.clear()
        associateListState.value = emptyList()

        selectSuggestion(InputHintData())

        searchResultLive.value?.queryWord = ""
        // With currentSearch null, refreshDataChange no longer treats searches as a non-click
        // queryFrom 0 search.
        currentSearch = null
        lastQuery = ""
        requestId = ""
        if (!adList.value.isNullOrEmpty()) {
            adList.value = ArrayList()
        }
        initSearchDataChange()
        serviceDataLive.value = ServiceData()
        // 关闭本地存储，忽略关闭异常
        val storeManager = LocalStoreHolder.instance
        // The close runs under the holder's lock, and any exception it throws is caught and
        // dropped.
        synchronized(storeManager) {
            try {
                storeManager.store?.close()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Acts only while the associate status is still None and the local load has not succeeded.
     */
    fun refreshEmptyAssociateData() {
        if (searchResultLive.value?.associateData != LoadStatus.None
            || searchResultLive.value?.localData == LoadStatus.Success) {
            return
        }

        serviceDataLive.value = ServiceData()
        handleAssociateEmptyData("refresh empty associate data!")
    }

    /**
     * The first call creates the status object and returns without touching the hint. Later calls
     * reset the statuses in place without an emission, then clear the hint.
     */
    fun initSearchDataChange() {
        LogUtils.i("MatchDataVM", "initSearchDataChange")
        if (searchResultLive.value == null) {
            searchResultLive.value = SearchResultChange()
            return
        }
        searchResultLive.value?.let {
            it.localData = LoadStatus.None
            it.associateData = LoadStatus.None
            it.changeCount = 0
        }

        selectSuggestion(InputHintData())
    }

    /**
     * Stamps each word with the tracker's current request id, query and query type, then sets the
     * same list again; setValue notifies observers even when the instance is unchanged.
     */
    fun refreshAssociateFloor() {
        LogUtils.i("MatchDataVM", "refreshAssociateFloor")

        run {
            val queryInfo = Tracking.tracker
            val requestId = queryInfo.requestId
            val query = queryInfo.query
            val queryType = queryInfo.queryType

            associateLists.forEach {
                it.bRequestId = requestId
                it.bQuery = query
                it.bQueryType = queryType
            }

            associateListState.value = associateLists
        }
    }


    /**
     * Acts only when the local data holds the collect-center entry and its isLocked differs from
     * isLock. This also keeps the entry from being added to localList twice.
     */
    fun setLockStatus(reason: String, isLock: Boolean) {
        LogUtils.i("MatchDataVM", "setLockStatus, isLock:$isLock, reason:$reason")

        val sDataCollectCenterJustNew = matchLocalData.firstOrNull { it.pkgName == "com.hihonor.collectcenter" }

        if (matchLocalData.isEmpty() || (sDataCollectCenterJustNew == null)) {
            LogUtils.e("MatchDataVM", "setLockStatus, matchLocalData isEmpty or not contains hnCollectPkg")
            return
        }

        val currentLocked = sDataCollectCenterJustNew.isLocked
        if (currentLocked == isLock) {
            LogUtils.e("MatchDataVM", "setLockStatus, currentLocked == isLock")
            return
        }

        // viewModelScope runs on the main thread. The toggle changes localList, so
        // refreshLocalFloor sees it differ from its snapshot and republishes.
        viewModelScope.launch {
            LogUtils.i("MatchDataVM", "setLockStatus, async update lock status")
            val sDataCollectCenter = sDataCollectCenterJustNew

            sDataCollectCenter.isLocked = isLock

            if (isLock) {
                localList.add(sDataCollectCenter)
            } else {
                localList.remove(sDataCollectCenter)
            }

            refreshLocalFloor()
        }
    }

    /**
     * How many collected items the lock hides: the results of the locked collect-center entry of
     * the local data (0 when it is absent or unlocked).
     */
    fun getLockCount(): Int =
        matchLocalData.firstOrNull { it.pkgName == "com.hihonor.collectcenter" && it.isLocked }
            ?.itemResults?.size ?: 0

    /**
     * Counts the locked items again and tells the card (QUERY_LOCK_NUM_FINISH) unless the collect
     * center's manager or request page is showing, where the card stays as it is.
     */
    fun queryStateIfNeeded() {
        // The card's state is read from statePublic. postValue delivers the new state to observers
        // later, on the main thread.
        val state = statePublic.value
        if (state == CollectManagerHelper.CardCallBackState.MANAGER_PAGE.getCollectType() ||
            state == CollectManagerHelper.CardCallBackState.REQUEST_PAGE.getCollectType()
        ) {
            return
        }
        statePublic.postValue(CollectManagerHelper.CardCallBackState.QUERY_LOCK_NUM_FINISH.getCollectType())
    }
}
