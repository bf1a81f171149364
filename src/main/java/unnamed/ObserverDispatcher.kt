/*
 * Routes each value observed on LiveData or the LiveEventBus to the matching owner's handler,
 * picked by the integer kind given at construction. Each handler is a private extension on the
 * owner's type. It casts the payload to the type that kind expects and then updates that owner's
 * adapter items, view state or view-model fields. The kind must match the owner's real type and
 * the payload type, or the casts throw ClassCastException. A kind with no branch is ignored.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity

import android.content.res.Configuration
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.hihonor.search.feature.mainpage.data.local.model.AppItemData
import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData
import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData
import com.hihonor.search.feature.mainpage.data.local.model.LoadStatus
import com.hihonor.search.feature.mainpage.data.local.model.RefreshLocalDataBean
import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo
import com.hihonor.search.feature.mainpage.data.remote.model.ServiceData
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackGameCenterInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlGameCenterParams
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.feature.mainpage.data.remote.model.TagVos
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One instance serves one owner, so each subscription needs its own ObserverDispatcher with the
 * kind of its handler.
 */
class ObserverDispatcher(
    val owner: Any,
    val kind: Int,
) : Observer<Any> {
    /**
     * Runs on whatever thread the source delivers on. The handlers rely on the owner's fields
     * staying as they were when the observer was registered.
     */
    override fun onChanged(value: Any) {
        when (kind) {
            1 -> (owner as AggTagAdapter).onConfigFoldChangeObserver(value)
            5 -> (owner as HotSearchFloorAdapter).onSearchWordData(value)
            7 -> (owner as HotSearchTagAdapter).onConfigFoldChangeObserver(value)
            9 -> (owner as MatchLocalAdapter).dataObserver(value)
            10 -> (owner as ServiceAdapter).onConfigChange(value)
            11 -> (owner as ResultAppPagingAdapter).dataObserver(value)
            14 -> (owner as ResultListAdapter).dataObserver(value)
            15 -> (owner as BaseActivity3).networkStateObserver(value)
            16 -> (owner as DarkWordViewModel).onSearchResultChanged(value)
            17 -> (owner as LockViewModel).onResponseChanged(value)
            19 -> (owner as MatchItem).onVisionLoadChanged(value)
            20 -> (owner as WebDetailActivity).onNetWorkChangeObserver(value)
            21 -> (owner as SearchBoxView).onConfigChange(value)
            22 -> (owner as AiAgentImeAnimator).onExitSearch(value)
            23 -> (owner as WebImeAnimator).onExitSearch(value)
            24 -> (owner as AppTagViewFactory).dataObserver(value)
            27 -> (owner as BannerViewHolder2).appInstallChangeObserver(value)
        }
    }

    /**
     * The value is the new network availability. A false value only logs, and a true value reloads
     * only from the state checked below.
     */
    private fun WebDetailActivity.onNetWorkChangeObserver(value: Any) {
        with(value as Boolean) {
            LogUtils.i("WebDetailActivity", "available=$this,state=${binding.noticeView.state}")
            // Reloads only when the notice view still shows state 2, the value the home screen also
            // uses for the offline tip; other states do not reload. State 0 hides the notice again.
            if (this && binding.noticeView.state == 2) {
                webView?.reload()
                binding.noticeView.state = 0
                LogUtils.i("WebDetailActivity", "webView.reload() in networkState")
            }
        }
    }

    /**
     * Runs on every Configuration change, but the device checks alone decide whether to act. On a
     * folded screen, a full screen in portrait or a narrow screen, the selected tag is applied
     * again.
     */
    private fun AggTagAdapter.onConfigFoldChangeObserver(value: Any) {
        with(value as Configuration) {
            val foldHelper = DeviceHelperDelegate.instance
            if (foldHelper.isFoldingScreenFold() ||
                foldHelper.isFoldingScreenFullAndPortrait(AppContextHolder2.getAppContext()) ||
                DeviceUtil2.isNarrowScreen()
            ) {
                // For example, tags [a, b(selected), c] give index 1, so checkTagSelect(1) runs.
                // With no selected tag the index is -1 and nothing is called.
                val index = tags.indexOfFirst { (it as TagVos).isSelected }
                if (index >= 0) checkTagSelect(index)
            }
        }
    }

    /**
     * The host must be a LifecycleOwner. updateTextSwitch runs in its lifecycleScope, so the work
     * is cancelled once that lifecycle is destroyed.
     */
    private fun HotSearchFloorAdapter.onSearchWordData(value: Any) {
        val list = value as List<*>
        (host as LifecycleOwner).lifecycleScope.launch {
            updateTextSwitch(list)
        }
    }

    private fun HotSearchTagAdapter.onConfigFoldChangeObserver(value: Any) {
        with(value as Configuration) {
            val foldHelper = DeviceHelperDelegate.instance
            if (foldHelper.isFoldingScreenFold() ||
                foldHelper.isFoldingScreenFullAndPortrait(AppContextHolder2.getAppContext()) ||
                DeviceUtil2.isNarrowScreen()
            ) {
                // Same rule as the AggTagAdapter handler, but the selected index goes to
                // selectTag.
                val index = tags.indexOfFirst { (it as TagVos).isSelected }
                if (index >= 0) selectTag(index)
            }
        }
    }

    private fun MatchLocalAdapter.dataObserver(value: Any) {
        with(value as RefreshLocalDataBean) {
            LogUtils.i("MatchLocalAdapter", "dataObserver, data size ${matchLocalData.size}")
            // The bean replaces the items entirely rather than merging with them, so an empty
            // matchLocalData leaves the adapter empty.
            items.clear()
            // The recommend-app entry is kept out of the local list; LockViewModel handles it
            // separately in recommendAppList.
            items.addAll(matchLocalData.filter { it.pkgName != "localSearchRecommendApp" })
            try {
                // Only position 0 is notified, not the whole changed range. Throwable is caught so
                // that a failing notify, for example one made while the RecyclerView is computing
                // a layout, is logged instead of crashing.
                notifyItemChanged(0)
            } catch (e: Throwable) {
                LogUtils.e("MatchLocalAdapter", e)
            }
        }
    }

    private fun ServiceAdapter.onConfigChange(value: Any) {
        with(value as Configuration) {
            // On other devices the configuration change triggers no rebind here.
            if (DeviceUtil2.isFoldScreen() || DeviceUtil2.isPad()) {
                LogUtils.i("ServiceAdapter", "configObserver Fold and pad")
                notifyDataSetChanged()
            }
        }
    }

    private fun ResultAppPagingAdapter.dataObserver(value: Any) {
        // The Int is only checked by the cast; its value is never used. Any Int triggers a full
        // rebind, and a non-Int payload throws.
        value as Int
        notifyDataSetChanged()
    }

    private fun ResultListAdapter.dataObserver(value: Any) {
        value as Int
        notifyDataSetChanged()
    }

    private fun AppTagViewFactory.dataObserver(value: Any) {
        value as Int
        notifyDataSetChanged()
    }

    /**
     * The cast to HomeActivity means only that subclass can use this kind. The notice view is
     * updated on every event, but the state changes below run only when availability differs from
     * isNetWork.
     */
    private fun BaseActivity3.networkStateObserver(value: Any) {
        val available = value as Boolean
        LogUtils.i("BaseActivity", "network state change:$available")
        val activity = this as HomeActivity
        LogUtils.i("HomeAct", "NetStateChg: $available isNetWork:${activity.isNetWork}")
        if (!available) {
            // The offline view is inflated lazily, the first time the network is lost.
            if (activity.homeNetView == null) {
                activity.inflateHomeNetView()
            }
            activity.homeNetView?.state = 2
        } else {
            activity.homeNetView?.state = 8
        }
        // Repeated events with the same value, for example false then false, reset the notice
        // state but skip this block.
        if (activity.isNetWork != available) {
            activity.isNetWork = available
            if (available) {
                // On recovery, the error state is cleared, the search view model and the feed
                // controller are told, networkRecoveryEvent is posted, and a refresh task left
                // waiting while offline is run.
                activity.stateController().setErrorState(false)
                activity.searchViewModel.networkAvailable.value = true
                activity.feedController?.onNetworkRecovered()
                LiveEventBus.get("networkRecoveryEvent", Boolean::class.java).post(true)
                val refreshTask = activity.netRefreshTask
                if (refreshTask.isWaiting) {
                    refreshTask.run("updateNetStateChange")
                }
            }
            // Only when the first page is shown and key 0 of fragmentMap holds a HomeFragment. On
            // recovery, floor "1003" is looked up, and a HomeFeedsAdapter presenter is only
            // logged.
            if (activity.showPosition == 0) {
                val fragmentMap = activity.fragmentMap
                if (fragmentMap.isNotEmpty()) {
                    val fragment = fragmentMap[0] as HomeFragment
                    if (available) {
                        val presenter = fragment.floorManager?.findFloor("1003")?.presenter
                        if (presenter is HomeFeedsAdapter) {
                            LogUtils.i("HfVideoPresenter", "reconnectNet")
                        }
                    }
                }
            }
        }
    }

    private fun DarkWordViewModel.onSearchResultChanged(value: Any) {
        // Only DarkWordSearchResult is handled; every other response type is ignored.
        when (val response = value as UseCaseResponse) {
            is DarkWordSearchResult -> {
                val list = response.searchDarkWordInfoList
                // An empty list clears the dark words instead of posting an empty list. postValue
                // lets this run off the main thread.
                if (list.isNullOrEmpty()) {
                    clearSearchDarkWord()
                } else {
                    darkWordsLiveData.postValue(list)
                }
            }

            else -> {}
        }
    }

    /**
     * The match page's associate answers (UseCaseBusCallback posts them on the bus under their class; LockViewModel
     * observes both): the associate words and the apps, games and activities of the answer to the current query.
     */
    private fun LockViewModel.onResponseChanged(value: Any) {
        when (val response = value as UseCaseResponse) {
            is AssociateDataResponse -> {
                // Marks the associate request as answered. The oversea branch reads this flag to
                // decide whether it must call afterHandleData itself.
                requestFlags[1] = false
                val associateFullData = response.queryAssociateRsp
                // Null associate data (the request failed) ends the associate load without words.
                if (associateFullData == null) {
                    LogUtils.e("MatchDataVM", "associateData is null : ${searchResultLive.value?.associateData}")
                    afterHandleData()
                    handleOverseaAssociate(null)
                    return
                }
                val keyword = response.queryWord
                // A response for an older query is dropped without calling afterHandleData, so a
                // newer response is needed to finish the load.
                if (keyword != currentSearch?.searchText) {
                    LogUtils.i("MatchDataVM", "handleAssociateData keyword != query, the result is not new")
                    return
                }
                // A missing serviceData is replaced with an empty ServiceData, so observers never
                // receive null.
                serviceDataPublic.value = associateFullData.serviceData ?: ServiceData()

                // Each of the three lists below replaces its item list only when it is non-empty.
                // A null or empty list keeps the items from the previous query.
                val activityList = associateFullData.convertActivityList
                if (!activityList.isNullOrEmpty()) {
                    LogUtils.i("MatchDataVM", "rc_ Operate:${activityList.size}")
                    for (item in activityList) {
                        item.keywordForBindData = keyword
                    }
                    associateItems.clear()
                    associateItems.addAll(activityList)
                }

                val appShopList = associateFullData.convertExpAppShopList
                if (!appShopList.isNullOrEmpty()) {
                    LogUtils.i("MatchDataVM", "rc_ ExpAS:${appShopList.size}")
                    for (item in appShopList) {
                        item.keywordForBindData = keyword
                    }
                    appItems.clear()
                    appItems.addAll(appShopList)
                    // Every game in the app-shop list gets an exposure event, reported immediately
                    // with the fixed codes below and time 0, before the user sees it.
                    for (item in appShopList) {
                        if (item is ExpAppShopItemData) {
                            val appInfo = item.appInfo
                            if (appInfo != null && appInfo.isGame()) {
                                val event = AppTrackingEvent("4", "33")
                                event.trackingAppInfo = appInfo.toGameTrackAppInfo()
                                event.urlParams = appInfo.toUrlParams(
                                    eventId = "30002",
                                    eventType = "3",
                                    resultCode = "1010",
                                    resultReason = "User did not scroll to the area",
                                    time = 0L,
                                )
                                event.reportType = 2
                                TrackReporter.report(event)
                            }
                        }
                    }
                }

                val gameCenterList = associateFullData.convertExpGameCenterList
                if (!gameCenterList.isNullOrEmpty()) {
                    LogUtils.i("MatchDataVM", "rc_ ExpGC:${gameCenterList.size}")
                    for (item in gameCenterList) {
                        item.keywordForBindData = keyword
                    }
                    gameItems.clear()
                    gameItems.addAll(gameCenterList)
                    // Every game-center item is reported the same way. A null gameInfo leaves the
                    // event's app info and url params null, but the event is still sent.
                    for (item in gameCenterList) {
                        if (item is ExpGameCenterItemData) {
                            val event = AppTrackingEvent("4", "33")
                            event.trackingAppInfo = item.gameInfo?.toTrackGameCenterInfo("4")
                            event.urlParams = item.gameInfo?.toUrlGameCenterParams(
                                "009",
                                eventId = "30002",
                                eventType = "3",
                                resultCode = "1010",
                                resultReason = "User did not scroll to the area",
                                time = 0L,
                            )
                            event.reportType = 2
                            TrackReporter.report(event)
                        }
                    }
                }

                val pageStyle = MatchPageController.pageCfg.pageStyle
                // When the page style configures associateBanner, the top banner info is used;
                // otherwise the mid-page banner info is used.
                val bannerPosition = if (pageStyle?.associateBanner != null) "top_banner" else "middle_banner"
                val bannerInfo = when (bannerPosition) {
                    "middle_banner" -> associateFullData.associateMidBannerInfo
                    else -> associateFullData.associateBannerInfo
                }
                // Both coroutines are launched, and afterHandleData at the end runs without
                // waiting for the banner or the tags to finish.
                viewModelScope.launch {
                    refreshAssociateBanner(bannerInfo)
                }

                val localDataStatus = searchResultLive.value?.localData
                val localDataSize = refreshLocalData.value?.matchLocalData?.size
                LogUtils.i("MatchDataVM", "handleAssociateData localData $localDataStatus,size:$localDataSize ")
                viewModelScope.launch(Dispatchers.Main) {
                    handleAssociateTags(associateFullData)
                }
                afterHandleData()
            }

            is AssociateOverseaResponse -> {
                // Null oversea data still sends the hetero oversea list. Data that arrives while
                // the associate status is Failed is not shown.
                overseaLoading = false
                val overseaData = response.associateDataOversea
                if (overseaData == null) {
                    LogUtils.e("MatchDataVM", "associateDataOversea is null : ${searchResultLive.value?.associateData}")
                    sendHeteroOverseaList()
                } else if (searchResultLive.value?.associateData != LoadStatus.Failed) {
                    // A stale keyword returns here and skips the afterHandleData check below.
                    if (response.keyword != currentSearch?.searchText) {
                        return
                    }
                    viewModelScope.launch(Dispatchers.Main) {
                        handleOverseaAssociate(overseaData)
                    }
                }
                // afterHandleData runs here only if the associate response was already handled. If
                // oversea data arrives first, the associate branch calls afterHandleData when it
                // arrives.
                if (!requestFlags[1]) {
                    afterHandleData()
                }
            }

            else -> {}
        }
    }

    /**
     * The value is the package name of an app that was installed or uninstalled.
     */
    private fun MatchItem.onVisionLoadChanged(value: Any) {
        val pkgName = value as String
        val list = innerAdapter?.matchList ?: return
        runCatching {
            // This return leaves onVisionLoadChanged itself, because runCatching is inline, so an
            // unmatched package logs nothing.
            val data = list.firstOrNull { pkgName == RecommendCardHelper.getPackageNameOf(it) } ?: return
            val indexOf = list.indexOf(data)
            // An AppItemData is removed from the source and displayed lists, and the shorter list
            // is submitted again. Any other item keeps its place and gets a partial rebind with
            // the corner-mark payload.
            if (data is AppItemData) {
                val newList = sourceList.filter { it != data }
                sourceList = newList
                displayedList = newList
                innerAdapter?.submitList(newList, sourceTag ?: "", null, null)
            } else {
                innerAdapter?.notifyItemChanged(indexOf, "PAY_LOAD_CORNER_MARK")
            }
            LogUtils.i("RecommendAppAdapter", "app install or unInstall,$pkgName,$indexOf")
        }.exceptionOrNull()?.let {
            LogUtils.e("RecommendAppAdapter", "matchView fail $it")
        }
    }

    private fun SearchBoxView.onConfigChange(value: Any) {
        with(value as String) {
            // Only the guide-setting message applies moreView's current visibility again; every
            // other string is ignored.
            if (this == "GuideConfigSettingChange") {
                setMoreView(moreView.visibility)
            }
        }
    }

    private fun AiAgentImeAnimator.onExitSearch(value: Any) {
        with(value as HnSearchEvent) {
            // Both IME animators hide the keyboard only for the navigation message.
            if (this.message == "hn_search_type_navigation") {
                hideKeyBoard()
            }
        }
    }

    private fun WebImeAnimator.onExitSearch(value: Any) {
        with(value as HnSearchEvent) {
            if (this.message == "hn_search_type_navigation") {
                hideKeyboard()
            }
        }
    }

    private fun BannerViewHolder2.appInstallChangeObserver(value: Any) {
        with(value as String) {
            LogUtils.i("GBannerVH", "app install or unInstall $this")
            // A null bannerState or null data skips the handler. The widget list is edited as a
            // copy, so the held bannerState data is not modified here.
            val item = bannerState
            item?.data?.let { widgetList ->
                val tempList = widgetList.toMutableList()

                // Every widget with the removed package name is dropped, not only the first. A
                // widget's package is the app that shows it (its card's widget parameters).
                val removed = tempList.removeIf {
                    (it as? BannerInfo)?.smsCard?.cardInfo?.cardParam?.widgetParam?.showPackageName == this
                }
                LogUtils.i("GBannerVH", "handlerWidgetRemoved:$removed")
                // For example, on a big screen, removing one of three widgets leaves two, so the
                // carousel updates in place. Removing one of two leaves one, so the data is
                // fetched again.
                if (removed) {
                    val bigProduct = DeviceUtil2.isBigScreen()
                    // Too few widgets left for the layout triggers a fresh search instead
                    // of showing a partial row: at least one on normal screens, two on big or wide
                    // ones.
                    if (tempList.isEmpty() || (bigProduct && tempList.size < 2) || (!bigProduct && DeviceUtil2.isWideScreen() && tempList.size < 2)) {
                        // The general tab searches the banner's query again, online only.
                        fragment.generalViewModel.fetchData(item.query, "", true, false)
                    } else {
                        // The carousel (a DataCallback) takes the shorter list in place.
                        (carousel as? DataCallback)?.onListUpdated(ArrayList(tempList))
                    }
                }
            }
        }
    }
}
