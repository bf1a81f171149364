/*
 * Reacts to values posted on the app's LiveData channels. Each handler is an extension on the
 * object that observes, casts the value to the type its channel carries, and updates that owner's
 * views, lists or state. A value of any other type makes the cast throw. Several handlers use the
 * value only as a signal. The two tag-fragment handlers re-place a story card after a fold or span
 * change. LockViewModel's handler takes in local search results and ad results, dropping any
 * response whose search id is not the current one.
 */
package unnamed

import android.content.res.Configuration
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.hihonor.search.feature.mainpage.data.local.model.AppItemData
import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData
import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData
import com.hihonor.search.feature.mainpage.data.local.model.LoadStatus
import com.hihonor.search.feature.mainpage.data.local.model.RefreshLocalDataBean
import com.hihonor.search.feature.mainpage.data.remote.model.ServiceData
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackGameCenterInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlGameCenterParams
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearchmultiple.floor.HotSearchIndicatorViewPager
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.app.ResultAppTagFragment
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.game.ResultGameTagFragment
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.feature.setting.AiSearchSettingActivity
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Kept out of the build by hand (build-excludes.txt). Branches of ObserverDispatcher.onChanged,
// unchanged: no file creates an ObserverDispatcher with these kinds (the tree creates kinds 1, 5, 7, 9, 10,
// 11, 14, 15, 16, 19, 21, 22, 23, 24, 25 and 27 only), and no file calls these members: 0 (BannerPagerAdapter),
// 2 (HotSearchFloorAdapterHolder), 3 (HotSearchViewHolder2), 4 (HotSearchBFloor), 6 (HotSearchIndicatorViewPager,
// which builds its own visibility observer), 8 (AiSearchAdapter), 12/13 (ResultAppTagFragment /
// ResultGameTagFragment), 17's branches for SearchResultDataResponse and AdDataResponse (classes no file holds:
// LockViewModel takes its local results and ads another way; its associate branches are back in
// ObserverDispatcher), 18 (BottomRecommendManager), 26 (LocalAiViewHolder), 28 (TimerBannerCarousel)
// and the else branch (AiSearchSettingActivity); 25 (AiSoViewHolder, a class no file holds) is created only in
// DialogInitAction's kind 23, which no file creates. Several owners (BannerPagerAdapter, HotSearchBFloor,
// TimerBannerCarousel, BottomRecommendManager ...) stand in no file.

// when (kind) branches:
// 0 -> (owner as BannerPagerAdapter).onBannerListChanged(value)
// 2 -> (owner as HotSearchFloorAdapterHolder).onSearchWordData(value)
// 3 -> (owner as HotSearchViewHolder2).onUpdateHot(value)
// 4 -> (owner as HotSearchBFloor).onSoftAnimEnd(value)
// 6 -> (owner as HotSearchIndicatorViewPager).onSearchIdChange(value)
// 8 -> (owner as AiSearchAdapter).onConfigChange(value)
// 12 -> (owner as ResultAppTagFragment).onConfigFoldChangeObserver(value)
// 13 -> (owner as ResultGameTagFragment).onConfigFoldChangeObserver(value)
// 17 -> (owner as LockViewModel).onResponseChanged(value)
// 18 -> (owner as BottomRecommendManager).onVisionLoadChanged(value)
// 26 -> (owner as LocalAiViewHolder).onAIGuideConfigChanged(value)
// 28 -> (owner as TimerBannerCarousel).startAzimuthAngle(value)
// else -> (owner as AiSearchSettingActivity).onDetectionResult(value)
// 25 -> (owner as AiSoViewHolder).onGuideConfigEventChange(value)

private object ObserverDispatcherLibraryCopies {
    /**
     * Only the exact string "GuideConfigEventChange" rebuilds the guide box, and any other string
     * is ignored.
     */
    private fun AiSoViewHolder.onGuideConfigEventChange(value: Any) {
        with(value as String) {
            if (this == "GuideConfigEventChange") {
                LogUtils.i("AiSearchViewHolder", "AI search guide event change")
                setAiAgentGuideBox()
            }
        }
    }

    /**
     * The Int value is only cast. Because index is below list.size, index % size is index itself,
     * so shouldNotify is asked of each banner in turn. Each positive answer flags every banner and
     * refreshes the whole adapter. An empty list does nothing.
     */
    private fun BannerPagerAdapter.onBannerListChanged(value: Any) {
        value as Int
        val list = bannerList
        for (index in 0 until list.size) {
            if (BannerPagerAdapter.shouldNotify(if (list.isEmpty()) null else list.getOrNull(index % list.size))) {
                for (info in list) {
                    info.notifyFlag = true
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The update runs in the host's lifecycleScope, so it is cancelled with the host's lifecycle.
     * A host that is not a LifecycleOwner makes the cast throw.
     */
    private fun HotSearchFloorAdapterHolder.onSearchWordData(value: Any) {
        val list = value as List<*>
        (host as LifecycleOwner).lifecycleScope.launch {
            updateTextSwitchData(list)
        }
    }

    /**
     * The posted string is not read, and any value triggers a reload of the hot search.
     */
    private fun HotSearchViewHolder2.onUpdateHot(value: Any) {
        value as String
        updateHotSearch()
    }

    /**
     * The earlier job is cancelled first, so a burst of end events runs the background animation
     * once, 100 ms after the last event, on the main scope.
     */
    private fun HotSearchBFloor.onSoftAnimEnd(value: Any) {
        value as Boolean
        LogUtils.i("HotSearchBFloor", "softAnimEndObserver")
        animJob?.cancel()
        animJob = CoroutineScopes.mainScope().launch {
            delay(100L)
            runAnimBoxBg()
        }
    }

    /**
     * The Int search id is not read, and every change reruns the same path that the initial action
     * uses.
     */
    private fun HotSearchIndicatorViewPager.onSearchIdChange(value: Any) {
        value as Int
        onInitActionOrSearchIdChange()
    }

    /**
     * Only the exact string "GuideConfigEventChange" updates the guide, and any other string is
     * ignored.
     */
    private fun AiSearchAdapter.onConfigChange(value: Any) {
        with(value as String) {
            if (this == "GuideConfigEventChange") {
                LogUtils.i("AiSearchAdapter", "AI search guide event change")
                updateAiSearchGuide()
            }
        }
    }

    /**
     * Acts only when the grid's span count differs from appSpanCount. The new count is applied,
     * and then the story card is moved. The story card is the first item with hasSec. It is moved
     * relative to its source app, which is the first app whose pkgName equals the package of the
     * card's first cardVo.
     */
    private fun ResultAppTagFragment.onConfigFoldChangeObserver(value: Any) {
        with(value as Configuration) {
            val layoutManager = mBinding?.mRvContentList?.layoutManager
            if (layoutManager is GridLayoutManager) {
                val tempLayoutManager = mBinding?.mRvContentList?.layoutManager as GridLayoutManager

                if (tempLayoutManager.spanCount != viewModelActivity.appSpanCount) {
                    tempLayoutManager.spanCount = viewModelActivity.appSpanCount
                    LogUtils.i("ResultAppTagFragment", "resetItem")

                    val tempItemInfoList = viewModelActivity.tagVos.items.toMutableList()
                    val storyCardIndex = tempItemInfoList.indexOfFirst { it.hasSec }
                    if (storyCardIndex != -1) {
                        val storyCard = tempItemInfoList.getOrNull(storyCardIndex)
                        val bindSourcePkgName =
                            storyCard?.secCardData?.cardVos?.firstOrNull()?.sourcePkgName ?: ""
                        // If no app matches the source package, the card stays where it is and the
                        // list is not rebound.
                        var sourceIndex = tempItemInfoList.indexOfFirst { it.appInfo?.pkgName == bindSourcePkgName }

                        if (sourceIndex != -1) {
                            // The card is removed before sourceIndex is used below, so if the card
                            // sat above its source app sourceIndex is lowered by one to match.
                            val tempStoryCard = tempItemInfoList.removeAt(storyCardIndex)
                            if (storyCardIndex < sourceIndex) sourceIndex--

                            if (viewModelActivity.appSpanCount != 1) {
                                // In a two-column grid, sourceIndex % 2 gives the source's column.
                                // Take the list [A, Card, B, C] with source B at index 2. Removing
                                // the card gives [A, B, C] with the source at 1, so col is 1 and
                                // placeStoryCard is used. With source A at 0 instead, col is 0 and
                                // the card is passed to insertStoryCardBefore with B's package.
                                val col = sourceIndex % 2
                                LogUtils.i("ResultAppTagFragment", "col $col")

                                var nextPkgName = ""
                                if (col != 0) {
                                    // If bindListJob is null, it stays null, and nothing is
                                    // transformed or rebound.
                                    bindListJob = bindListJob?.let {
                                        FlowTransforms.transform(it) { pagingData ->
                                            pagingData.placeStoryCard(bindSourcePkgName, tempItemInfoList, sourceIndex)
                                        }
                                    }
                                } else {
                                    // When the source is the last item, getOrNull gives null, so
                                    // the package passed on is "".
                                    nextPkgName = tempItemInfoList.getOrNull(sourceIndex + 1)?.appInfo?.pkgName ?: ""
                                    bindListJob = bindListJob?.let {
                                        FlowTransforms.transform(it) { pagingData ->
                                            insertStoryCardBefore(pagingData, nextPkgName, tempStoryCard)
                                        }
                                    }
                                }
                            } else {
                                // With a single span, the card goes to insertStoryCardAfter keyed
                                // by the source package, so no column test is made.
                                bindListJob = bindListJob?.let {
                                    FlowTransforms.transform(it) { pagingData ->
                                        pagingData.insertStoryCardAfter(bindSourcePkgName, tempStoryCard)
                                    }
                                }
                            }

                            // The transformed flow is bound again on the fragment's lifecycle,
                            // which replaces what the list shows.
                            bindListJob?.apply {
                                viewModelActivity.bindList(lifecycle, this)
                            }
                        }
                    }
                    LogUtils.i("ResultAppTagFragment", "update spanCount ${viewModelActivity.appSpanCount}")
                }
            }
        }
    }

    /**
     * Works the same way as the app fragment's handler, but uses gameSpanCount and matches on
     * gameInfo.packageName.
     */
    private fun ResultGameTagFragment.onConfigFoldChangeObserver(value: Any) {
        with(value as Configuration) {
            val layoutManager = mBinding?.mRvContentList?.layoutManager
            if (layoutManager is GridLayoutManager) {
                val tempLayoutManager = mBinding?.mRvContentList?.layoutManager as GridLayoutManager

                if (tempLayoutManager.spanCount != viewModelActivity.gameSpanCount) {
                    tempLayoutManager.spanCount = viewModelActivity.gameSpanCount
                    LogUtils.i("ResultGameTagFragment", "resetItem")

                    val tempItemInfoList = viewModelActivity.tagVos.items.toMutableList()
                    val storyCardIndex = tempItemInfoList.indexOfFirst { it.hasSec }
                    if (storyCardIndex != -1) {
                        val storyCard = tempItemInfoList.getOrNull(storyCardIndex)
                        val bindSourcePkgName =
                            storyCard?.secCardData?.cardVos?.firstOrNull()?.sourcePkgName ?: ""
                        var sourceIndex = tempItemInfoList.indexOfFirst { it.gameInfo?.packageName == bindSourcePkgName }

                        if (sourceIndex != -1) {
                            val tempStoryCard = tempItemInfoList.removeAt(storyCardIndex)
                            // As in the app fragment, the card is removed first, so a card above
                            // its source lowers sourceIndex by one.
                            if (storyCardIndex < sourceIndex) sourceIndex--

                            if (viewModelActivity.gameSpanCount != 1) {
                                val col = sourceIndex % 2
                                LogUtils.i("ResultGameTagFragment", "col $col")

                                var nextPkgName = ""
                                if (col != 0) {
                                    bindListJob = bindListJob?.let {
                                        FlowTransforms.transform(it) { pagingData ->
                                            pagingData.placeStoryCard(bindSourcePkgName, tempItemInfoList, sourceIndex)
                                        }
                                    }
                                } else {
                                    // When the source is the last game, the package passed on is
                                    // "".
                                    nextPkgName = tempItemInfoList.getOrNull(sourceIndex + 1)?.gameInfo?.packageName ?: ""
                                    bindListJob = bindListJob?.let {
                                        FlowTransforms.transform(it) { pagingData ->
                                            insertStoryCardBefore(pagingData, nextPkgName, tempStoryCard)
                                        }
                                    }
                                }
                            } else {
                                bindListJob = bindListJob?.let {
                                    FlowTransforms.transform(it) { pagingData ->
                                        pagingData.insertStoryCardAfter(bindSourcePkgName, tempStoryCard)
                                    }
                                }
                            }

                            bindListJob?.apply {
                                viewModelActivity.bindList(lifecycle, this)
                            }
                        }
                    }
                    LogUtils.i("ResultGameTagFragment", "update spanCount ${viewModelActivity.gameSpanCount}")
                }
            }
        }
    }

    /**
     * The value is the package that was installed or removed. The return inside runCatching leaves
     * the whole handler when no shown item has that package. Any exception from the lookup or the
     * update is logged and not thrown.
     */
    private fun BottomRecommendManager.onVisionLoadChanged(value: Any) {
        val pkgName = value as String
        val currentAdapter = adapter ?: return
        val currentList = currentAdapter.currentList
        runCatching {
            val data = currentList.firstOrNull { pkgName == MatchDataHelper.packageNameOf(it) } ?: return
            val indexOf = currentList.indexOf(data)
            // An app item is dropped from recommendList, and the shorter list is submitted under
            // "recommend_area_1001". Any other kind of item is only rebound at its index.
            if (data is AppItemData) {
                val list = recommendList.filter { it != data }
                recommendList = list
                adapter?.submitData(list, "recommend_area_1001", null, null)
            } else {
                adapter?.notifyItemChanged(indexOf)
            }
            LogUtils.i("BottomRecommendManager", "app install or unInstall,$pkgName,$indexOf")
        }.exceptionOrNull()?.let {
            LogUtils.e("BottomRecommendManager", "matchView fail $it")
        }
    }

    /**
     * Only true acts. It marks the user switch change, and it shows the help frame only while the
     * guide box state holds 5.
     */
    private fun LocalAiViewHolder.onAIGuideConfigChanged(value: Any) {
        with(value as Boolean) {
            if (this) {
                mViewModel.getMViewModel().isUserSwitchChange = true
                if ((mViewModel.getMViewModel().floorViewModel.aiGuideBoxState.value as Number).toInt() == 5) {
                    val flHelp = (binding as LocalAiLayoutBinding).flHelp
                    ViewExt.setVisible(flHelp, true)
                }
            }
        }
    }

    private fun TimerBannerCarousel.startAzimuthAngle(value: Any) {
        // The posted Int is the new index, and it is handed on unchanged.
        onIndexChanged(value as Int)
    }

    private fun AiSearchSettingActivity.onDetectionResult(value: Any) {
        with(value as SettingSwitchEvent) {
            // Events posted by this task itself are ignored.
            if (eventCode == "H45" && pid == taskId) {
                return
            }
            // Type "5" maps to the AI search switch and "1" to the EK hint switch. Other types are
            // ignored.
            when (switchType) {
                "5" -> {
                    dataBinding.mSettingAiSearchSwitch.apply {
                        // The listener is detached while isChecked is set, so the switch follows
                        // the event without running the check handler. The handler is then
                        // attached again.
                        setOnCheckedChangeListener(null)
                        isChecked = isOpen
                        setOnCheckedChangeListener(mCheckedChangeListenerEntryAi)
                    }
                }
                "1" -> {
                    dataBinding.mSettingEKHintSwitch.apply {
                        setOnCheckedChangeListener(null)
                        isChecked = isOpen
                        setOnCheckedChangeListener(mCheckedChangeListenerEntry)
                    }
                }
            }
        }
    }

    private fun LockViewModel.onResponseChanged(value: Any) {
        // Only the two response subclasses are handled. Any other UseCaseResponse falls to the
        // empty else.
        when (val response = value as UseCaseResponse) {
            is SearchResultDataResponse -> {
                // Clears slot 0 of orderChecked for local results. Ads clear slot 2.
                orderChecked[0] = false
                // A response for an older search id is logged and dropped, so that none of the
                // state below changes.
                if (localSearchId != response.searchId) {
                    LogUtils.e("MatchDataVM", "localSearchId != response.searchId, the result is not new")
                } else {
                    beforeHandleData(response.query)
                    keywordsList.clear()
                    tempAppPackages.clear()
                    val localData = response.localData
                    // With null or empty local data, the handler marks status 1 Failed. It
                    // refreshes only when the associate status is not None, and then returns
                    // before the lists are rebuilt.
                    if (localData.isNullOrEmpty()) {
                        afterHandleData()
                        updateLoadStatus(1, LoadStatus.Failed, false)
                        if (_sCResult.value?.associateData != LoadStatus.None) {
                            refreshDataSubject("refresh local data!")
                            isAppListsUpdate.value = true
                        }
                        return
                    }
                    val recommendEnabled = MatchDataHelper.isRecommendAppEnabled()
                    val recommendCount = MatchDataHelper.recommendAppCount()
                    LogUtils.i(
                        "MatchDataVM",
                        "local result : ${localData.size}, queryFrom \uff1a${query?.queryFrom}, isClickSearch : ${query?.isClickSearch}, $recommendEnabled, $recommendCount"
                    )
                    // Recommended apps are taken only for queryFrom 0 without a click search. Each
                    // "localSearchRecommendApp" group clears recommendAppList, then refills it
                    // when recommendation is enabled, keeping the first recommendCount items: 7
                    // items with a count of 4 keep 4.
                    if (query?.queryFrom == 0 && query?.isClickSearch == false) {
                        var hasRecommendApp = false
                        for (data in localData) {
                            if (data.pkgName == "localSearchRecommendApp") {
                                LogUtils.i(
                                    "MatchDataVM",
                                    "rc_ Local:${data.itemResults.size}, $recommendEnabled, $recommendCount"
                                )
                                recommendAppList.clear()
                                if (recommendEnabled) {
                                    for (item in data.itemResults) {
                                        item.setKeywordForBindData(data.keyword)
                                        item.setAppPriority(MatchPageController.priorityOf(1))
                                    }
                                    recommendAppList.addAll(data.itemResults.take(recommendCount))
                                }
                                hasRecommendApp = true
                            }
                        }
                        if (!hasRecommendApp) {
                            LogUtils.i("MatchDataVM", "rc_ Local:0")
                        }
                    } else {
                        LogUtils.i("MatchDataVM", "rc_ Local:0")
                    }
                    val traceInfo = AnalyticsHolder.info
                    val requestId = traceInfo.bRequestId
                    val bQuery = traceInfo.bQuery
                    val bQueryType = traceInfo.bQueryType
                    // Every item is stamped with the current trace's request id, query and query
                    // type, so later events refer to this request.
                    for (data in localData) {
                        if (data.itemResults.isNotEmpty()) {
                            for (item in data.itemResults) {
                                item.setBRequestId(requestId)
                                item.setBQuery(bQuery)
                                item.setBQueryType(bQueryType)
                            }
                        }
                    }
                    val resultList = localData.toMutableList()
                    matchLocalData = resultList
                    // The first non-empty group of recovery apps fills keywordsList with its
                    // non-empty package names. An item that is not an AppItemData makes the cast
                    // throw.
                    val recoveryData = resultList.firstOrNull {
                        it.pkgName == "com.hihonor.android.recovery_apps" && it.itemResults.size > 0
                    }
                    recoveryData?.itemResults?.forEach { item ->
                        val packageName = (item as AppItemData).packageName
                        if (packageName.length > 0) {
                            keywordsList.add(packageName)
                        }
                    }
                    if (AreaControl.isTagEnabled()) {
                        // The IO coroutine gets its own copy because keywordsList is cleared when
                        // the next response arrives.
                        val recommendPkgCache = ArrayList<String>()
                        recommendPkgCache.addAll(keywordsList)
                        if (recommendPkgCache.size > 0) {
                            viewModelScope.launch(Dispatchers.IO) {
                                sendRecommendTags(recommendPkgCache, recoveryData)
                            }
                        }
                    }
                    // A deep copy is kept beside matchLocalData, so later changes to the shown
                    // list do not reach it.
                    matchLocalDataCopy = localData.map { it.deepCopy() }.toMutableList()
                    updateLoadStatus(1, LoadStatus.Success, false)
                    refreshDataSubject("refresh local data!")
                    isAppListsUpdate.value = true
                    afterHandleData()
                }
            }

            is AdDataResponse -> {
                orderChecked[2] = false
                // A stale ad response skips its data but still sends the bottom recommend ad.
                if (adSearchId == response.adSearchId) {
                    val adData = response.adData
                    // With null adData, the handler finishes and sends the bottom ad without
                    // touching adList.
                    if (adData == null) {
                        afterHandleData()
                        sendBottomRecommendAd()
                        return
                    }
                    if (adData.adList.isNotEmpty()) {
                        for (data in adData.adList) {
                            // Ads without an express ad are skipped. Purpose 0 takes its title
                            // from the brand. Every other purpose needs a non-null app package, or
                            // the !! throws. It publishes a "pms" event and takes its title from
                            // the installed app's label.
                            val expressAd = data.adWrapper?.expressAd ?: continue
                            data.setKeywordForBindData(response.keyword)
                            if (expressAd.getPromotionPurpose() == 0) {
                                data.title = expressAd.getBrand()
                                continue
                            }
                            val packageName = expressAd.getAppPackage()!!
                            EventPublisher.publish("pms", packageName, false)
                            data.title = PackageUtils.getAppLabel(packageName)
                        }

                        // adList is replaced only when the new list is non-empty, so an empty ad
                        // list keeps the previous ads.
                        adList.clear()
                        for (data in adData.adList) {
                            data.setAppPriority(MatchPageController.priorityOf(3))
                        }
                        adList.addAll(adData.adList)
                    }
                    afterHandleData()
                    sendBottomRecommendAd()
                } else {
                    LogUtils.e("MatchDataVM", "adSearchId != response.adSearchId, the result is not new")
                    sendBottomRecommendAd()
                }
            }

            else -> {}
        }
    }
}
