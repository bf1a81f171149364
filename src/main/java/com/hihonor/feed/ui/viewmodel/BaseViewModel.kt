/*
 * Holds the list and loading status for a paged feed screen. Subclasses fetch data in the open
 * load hooks, then report through loading, normal or error. Each of these posts its work to the
 * main thread and updates data, uiState and uiData. A refresh replaces the list, while a load-more
 * appends to the same list instance. hasMore and hasLocalData are read when the posted block runs,
 * so set them before calling normal.
 */
package com.hihonor.feed.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.extension.asLiveData
import com.hihonor.feed.net.model.BizStrategyiesJson
import com.hihonor.feed.net.model.ExperimentJson
import com.hihonor.feed.net.model.LocInfoJson
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.utils.MainThreadUtils
import com.hihonor.servicecore.utils.Logger

abstract class BaseViewModel<T> : ViewModel() {
    /**
     * These JvmName annotations rename the generated Java accessors to dataLiveData, because the
     * property getter would otherwise have the same JVM signature as the explicit getData function
     * below.
     */
    @get:JvmName("dataLiveData")
    @set:JvmName("dataLiveData")
    var data = MutableLiveData<MutableList<T>>(mutableListOf())

    /** The form the view models call. */
    fun getData(): MutableLiveData<MutableList<T>> = data

    var hasMore = false
    var hasLocalData = false
    /**
     * Only this class's methods can write _uiState and _uiData, so subclasses change state through
     * loading, normal and error.
     */
    private val _uiState = MutableLiveData<UIState>(UIState.Normal)
    val uiState: LiveData<UIState> = _uiState.asLiveData()

    private val _uiData = MutableLiveData<UIData>(UIData.Normal)
    val uiData: LiveData<UIData> = _uiData.asLiveData()

    var clientName: String = HiFeedManager.clientName
    open val videoList = MutableLiveData<List<InfoStream>>()
    open val moreVideoList = MutableLiveData<List<InfoStream>>()
    var sessionStartMode: String = HiFeedManager.sessionStartMode

    /**
     * 刷新数据
     */
    open fun loadData(tab: TopTab?) {}

    /**
     * 加载更多
     */
    open fun loadMore(
        tab: TopTab?,
        locInfo: LocInfoJson? = null
    ) {
    }

    open fun remoteCategoryData(
        isRefresh: Boolean, tab: TopTab?, isManual: Boolean = false,
        callPosition: String = "201", locInfo: LocInfoJson? = null
    ) {
    }

    open fun remoteCategoryData(param: CategoryParam) {}

    open fun trackNotUsedDataWhenCleared(notUsedData: List<T>) {}

    open fun releaseAd(
        notUsedData: List<T>? = null,
        isLocalCache: Boolean = true,
        isReleaseForwardAd: Boolean
    ) {
    }

    open fun setBizStrategyOrExperiment(
        bizStrategies: BizStrategyiesJson?,
        experiments: ExperimentJson?
    ) {
        Logger.d("BaseViewModel", "setBizStrategyOrExperiment isMixVideo:${bizStrategies?.isMixVideo()}")
    }

    /**
     * 开始加载
     */
    fun loading(isRefresh: Boolean) {
        // LiveData.setValue must run on the main thread, so the update goes through
        // MainThreadUtils.launch.
        MainThreadUtils.launch {
            if (isRefresh) {
                _uiState.value = UIState.Refreshing
            } else {
                _uiState.value = UIState.LoadingMore
            }
            // uiData goes back to Normal, so the last page that was delivered is not held while
            // loading.
            _uiData.value = UIData.Normal
        }
    }


    /**
     * 刷新成功
     */
    fun normal(
        data: List<T>,
        isAdd: Boolean = false,
        isAuto: Boolean = false
    ) {
        MainThreadUtils.launch {
            if (isAdd) {
                // 上拉加载更多
                this@BaseViewModel.data.value?.let {
                    // The current list is changed in place and then set again on the same
                    // instance, because setValue notifies observers even when the reference is
                    // unchanged. If data.value is null, nothing is appended, but uiData and
                    // uiState are still posted.
                    it.addAll(data)
                    this@BaseViewModel.data.value = it
                }
                // uiData carries only the page just received, not the whole list.
                _uiData.value = loadMoreData(data, this@BaseViewModel.hasMore)
                _uiState.value = UIState.LoadMoreSuccess
            } else {
                // 刷新请求
                releaseAd(data, isReleaseForwardAd = true)
                // The new page is copied into a fresh list, so later appends do not touch the
                // caller's list.
                this@BaseViewModel.data.value = data.toMutableList()
                _uiData.value = refreshData(data, this@BaseViewModel.hasMore, hasLocalData)
                // For example, a page of 20 items with hasLocalData false and isAuto false gives
                // RefreshSuccess(20, false, false).
                _uiState.value = UIState.RefreshSuccess(data.size, hasLocalData, isAuto)
            }
            // This runs for both refresh and load-more, and gets only the page just received.
            trackNotUsedDataWhenCleared(data)
        }
    }


    /**
     * 加载失败
     */
    fun error(isRefresh: Boolean, isAuto: Boolean = false) {
        MainThreadUtils.launch {
            if (isRefresh) {
                // hasData is true only when items are already shown. A null or empty list gives
                // false.
                _uiState.value = UIState.RefreshFailure((data.value?.isNotEmpty() == true), isAuto)
            } else {
                _uiState.value = UIState.LoadMoreFailure
            }
        }
    }

    /**
     * 恢复正常并清空数据
     */
    fun normalAndClearData() {
        MainThreadUtils.launch {
            _uiState.value = UIState.Normal
            _uiData.value = UIData.Normal
            // The list is cleared in place without setting it again, so observers of data get no
            // notification for the clear itself.
            data.value?.clear()
        }
    }

    /**
     * 正常
     */
    fun normal() {
        MainThreadUtils.launch {
            _uiState.value = UIState.Normal
            _uiData.value = UIData.Normal
        }
    }


    /**
     * normal passes hasLocalData as isNeedCleanData. The default here ignores it.
     */
    open fun refreshData(rawData: List<T>, hasMore: Boolean, isNeedCleanData: Boolean): UIData {
        return UIData.RefreshData(rawData, hasMore)
    }

    open fun loadMoreData(rawData: List<T>, hasMore: Boolean): UIData {
        return UIData.LoadMoreData(rawData, hasMore)
    }

    sealed class UIState {
        object Normal : UIState()
        object Refreshing : UIState()
        data class RefreshSuccess(val size: Int, var hasLocalData: Boolean, val isAuto: Boolean) :
            UIState()

        data class RefreshFailure(val hasData: Boolean, val isAuto: Boolean) : UIState()
        object LoadingMore : UIState()
        object LoadMoreSuccess : UIState()
        object LoadMoreFailure : UIState()
    }

    sealed class UIData {
        object Normal : UIData()
        /**
         * The data is typed List<Any?>, so pages of any T fit these shared classes.
         */
        data class RefreshData(val data: List<Any?>, val hasMore: Boolean) : UIData()
        data class LoadMoreData(val data: List<Any?>, val hasMore: Boolean) : UIData()
    }
}
