/*
 * Shared base for category feed view models, built on the list that BaseViewModel exposes through
 * getData(). loadData either shows the cached list or, if it is empty, asks the subclass to fetch
 * through getCategoryData. loadMore fetches the next page through remoteCategoryData with
 * isRefresh false. A refresh counter is kept: updateRefreshTimes moves it after each load and
 * getCurrentRefreshTimes reads it. releaseAd and trackNotUsedDataWhenCleared release and report
 * the adData of cached items whose infoClass is "999"; the second only runs once onCleared has set
 * isCleared.
 */
package com.hihonor.feed.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.hihonor.feed.advertisement.AdTrackerHelper
import com.hihonor.feed.advertisement.AdUtil
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.net.model.CategoryInfo
import com.hihonor.feed.net.model.InfoClassRequest
import com.hihonor.feed.net.model.InfosJson
import com.hihonor.feed.net.model.LocInfoJson
import com.hihonor.feed.repository.LittleVideoRepository
import com.hihonor.feed.track.TopTab
import com.hihonor.servicecore.utils.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 分类页ViewModel
 */
abstract class ChannelCategoryViewModel : BaseViewModel<InfoStream>() {

    abstract val savedStateHandle: SavedStateHandle
    abstract val mTag: String
    abstract val mCallPosition: String

    var onLoadStart: ((Boolean) -> Unit)? = null

    /**
     * Starts at FIRST_REFRESH and is changed only by updateRefreshTimes.
     */
    private var refreshTimes = FIRST_REFRESH
    /**
     * Set only in onCleared and checked by trackNotUsedDataWhenCleared.
     */
    private var isCleared = false


    /**
     * 获取本次刷新次数
     * 是刷新则为第一次 反之直接返回
     */
    fun getCurrentRefreshTimes(isRefresh: Boolean): Int {
        // A refresh always reports FIRST_REFRESH. After one refresh and two load-mores the counter
        // is 4, so a load-more call here gets 4.
        return if (isRefresh) FIRST_REFRESH else refreshTimes
    }

    /**
     * 广告是否可用，接口返回的广告，和缓存里的广告，都可能为空
     * itemName 和 requestId 相同时不释放广告
     * @param item 缓存中的广告
     * @param newAdList 接口返回的广告列表
     * @return Boolean 广告是否可用
     */
    private fun isAdUseful(item: InfoStream, newAdList: List<InfoStream>?): Boolean {
        // A cached item counts as useful only when its itemName is non-empty and a new entry has
        // the same itemName and requestId. A null new list gives false, so every cached "999" item
        // is treated as unused.
        return newAdList?.any {
            !item.adData?.itemName.isNullOrEmpty() &&
                    item.adData?.itemName == it.adData?.itemName && item.adData?.requestId == it.adData?.requestId
        } ?: false
    }

    override fun loadData(tab: TopTab?) {
        Logger.i(TAG, "loadData")
        // Only an existing empty list starts a fetch. A null value skips both blocks, so nothing
        // happens.
        getData().value?.apply {
            if (isEmpty()) {
                getCategoryData(tab)
                return
            }
        }
        // A non-empty cached list is shown again, with hasLocalData and hasMore both forced to
        // true.
        getData().value?.let {
            hasLocalData = true
            hasMore = true
            normal(it)
        }
    }

    override fun loadMore(tab: TopTab?, locInfo: LocInfoJson?) {
        loading(false)
        // 加载更多，isRefresh 为 false
        remoteCategoryData(false, tab, locInfo = locInfo)
    }

    abstract fun getCategoryData(
        tab: TopTab?,
        isAuto: Boolean = false,
        callPosition: String = "201",
        locInfo: LocInfoJson? = null
    )

    override fun refreshData(
        data: List<InfoStream>,
        hasMore: Boolean,
        hasLocalData: Boolean
    ): UIData {
        return RefreshData(data, hasMore, hasLocalData)
    }

    override fun loadMoreData(data: List<InfoStream>, hasMore: Boolean): UIData {
        return LoadMoreData(data, hasMore)
    }

    data class RefreshData(val data: List<InfoStream>, val hasMore: Boolean, val hasLocalData: Boolean) :
        UIData()

    data class LoadMoreData(val data: List<InfoStream>, val hasMore: Boolean) : UIData()

    private val littleVideoRepository: LittleVideoRepository by lazy { LittleVideoRepository() }

    fun loadVideoList(
        info: CategoryInfo,
        sceneCode: String = "honorBoard",
        callback: (List<InfosJson>) -> Unit
    ) {
        // The callback runs only on success and gets an empty list when the result or its infos is
        // null. On failure nothing is called.
        viewModelScope.launch(Dispatchers.Main) {
            val result = littleVideoRepository.loadLittleVideoList(
                info,
                InfoClassRequest(0, listOf(103)),
                true, "2011", sceneCode
            )
            result.onSuccess {
                callback.invoke(it?.infos ?: ArrayList())
            }
        }
    }

    override fun onCleared() {
        Logger.d(TAG, "onCleared this $this")
        // Must be set before the tracking call, or trackNotUsedDataWhenCleared returns at once.
        isCleared = true
        getData().value?.let { trackNotUsedDataWhenCleared(it) }
    }

    /**
     * 释放缓存中未使用的广告并置为不可用
     */
    override fun trackNotUsedDataWhenCleared(list: List<InfoStream>) {
        Logger.d(TAG, "trackNotUsedDataWhenCleared isCleared $isCleared")
        // Calls made before onCleared are ignored.
        if (!isCleared) return
        val cacheList = list.toMutableList()
        if (cacheList.isEmpty()) return
        for (item in cacheList) {
            // source is set before the release and tracking calls, so both see clientName.
            if (item.infoClass == "999") {
                item.adData?.source = clientName
                AdUtil.releaseAdAndSetUnused(item.adData)
                AdTrackerHelper.trackNotExposeAd(item.adData)
            }
        }
    }

    override fun releaseAd(
        adData: List<InfoStream>?,
        useNoExpose: Boolean,
        isRefresh: Boolean
    ) {
        // 拿到缓存数据的副本
        val cacheList = getData().value?.toMutableList()
        // Runs only on a refresh with a non-empty cache. Load-more and an empty or null cache
        // leave ads untouched.
        if (cacheList.isNullOrEmpty() || !isRefresh) return

        // Only the "999" entries of the new data are compared against the cache.
        val newAdList = adData?.filter { it.infoClass == "999" }
        for (item in cacheList) {
            if (item.infoClass == "999" && !isAdUseful(item, newAdList)) {
                item.adData?.data?.release()
                // release is always called, but unUseAd only when bindState is "1".
                if (item.adData?.bindState == "1") {
                    item.adData?.data?.unUseAd(30036, "AD not used")
                }
                item.adData?.source = clientName
                // useNoExpose picks the tracking call without the extra "6" argument.
                if (useNoExpose) {
                    AdTrackerHelper.trackNotExposeAd(item.adData)
                } else {
                    AdTrackerHelper.trackNotExposeAd(item.adData, "6")
                }
            }
        }
    }

    /**
     * 重新设置刷新次数
     */
    fun updateRefreshTimes(isRefresh: Boolean) {
        // A refresh sets the counter to SECOND_REFRESH and each load-more adds one, e.g. 2, 3, 4.
        if (isRefresh) {
            refreshTimes = SECOND_REFRESH
        } else {
            ++refreshTimes
        }
    }

    companion object {
        private const val TAG = "ChannelCategoryViewModel"
        const val FIRST_REFRESH = 1
        const val SECOND_REFRESH = 2
    }
}
