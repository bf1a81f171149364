/*
 * Loads a personalised channel list for a news detail screen and reports WebView load timings.
 * getCategoryData always forces a refresh through remoteCategoryData, which posts the tab to
 * topTab and runs handlerPersonalListData on the IO dispatcher. That method fetches the list
 * through the lazily created use case and passes the outcome to the inherited normal or error
 * callbacks. Callers set currentTime before a request so that totalTime can measure it.
 */
package com.hihonor.feed.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.hihonor.feed.advertisement.AdUtil
import com.hihonor.feed.net.model.LocInfoJson
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.track.TrackEventManager
import com.hihonor.feed.ui.channel.ChannelCategoryUseCase
import com.hihonor.feed.videoplay.utils.TimeUtils
import com.hihonor.servicecore.utils.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class NestWebNewsDetailViewModel(override val savedStateHandle: SavedStateHandle) :
    ChannelCategoryViewModel() {
    override val mTag = "NestWebNewsDetailViewModel"
    private val channelCategoryUseCase by lazy { ChannelCategoryUseCase() }
    override val mCallPosition: String = "301"
    /**
     * Not assigned in this class; if it stays 0, totalTime becomes the full epoch millisecond
     * value instead of a duration.
     */
    var currentTime: Long = 0L
    var totalTime: Long = 0L
    val topTab = MutableLiveData<TopTab>()
    /**
     * Sent unchanged as the last argument of getPersonalListData; empty by default.
     */
    var mExtraCpId: String = ""
    var sceneCode: String = "honorBoard"
    override fun remoteCategoryData(
        isRefresh: Boolean,
        tab: TopTab?,
        isPullDown: Boolean,
        callPosition: String,
        locInfo: LocInfoJson?
    ) {
        // All of the work runs on the IO dispatcher. The topTab update is posted to the main
        // thread; the result callbacks still happen off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            tab?.let {
                topTab.postValue(it)
            }
            Logger.d(mTag, "remoteCategoryData getInformationSwitch true")
            handlerPersonalListData(isRefresh, tab, isPullDown, callPosition, locInfo)
        }
    }

    override fun getCategoryData(
        tab: TopTab?,
        isRefresh: Boolean,
        callPosition: String,
        locInfo: LocInfoJson?
    ) {
        // The caller's isRefresh is ignored and a refresh is always requested; isPullDown is left
        // to its declared default.
        remoteCategoryData(
            isRefresh = true,
            tab = tab,
            callPosition = callPosition,
            locInfo = locInfo
        )
    }

    suspend fun handlerPersonalListData(
        isRefresh: Boolean,
        topTab: TopTab?,
        isPullDown: Boolean,
        callPosition: String,
        locInfo: LocInfoJson?
    ) {
        // The count is read once and shared by the ad spacing lookup and the request, so both see
        // the same refresh number.
        val currentRefreshCount = getCurrentRefreshTimes(isRefresh)
        val result = channelCategoryUseCase.getPersonalListData(
            topTab,
            AdUtil.getChannelIntervalSpaceInfo(topTab, currentRefreshCount, clientName) ?: emptyList(),
            currentRefreshCount,
            isPullDown,
            callPosition,
            locInfo,
            mExtraCpId
        )
        result.onSuccess {
            Logger.i(mTag, "request weather Personalized Content succeed")
            // An empty list counts as a failure, so updateRefreshTimes is skipped and the refresh
            // count does not advance.
            if (it.isEmpty()) {
                error(isRefresh)
                return@onSuccess
            }
            // Paging flags are reset only on refresh; a load-more keeps the current hasMore and
            // hasLocalData.
            if (isRefresh) {
                hasMore = true
                hasLocalData = false
            }
            updateRefreshTimes(isRefresh)
            totalTime = System.currentTimeMillis() - currentTime
            Logger.d(mTag, "Network request time:$totalTime,${TimeUtils.time2String(totalTime)}")
            // The second argument is true for a load-more result and false for a refresh.
            normal(it, !isRefresh)
        }
        result.onFailure {
            Logger.i(
                mTag,
                "request weather Personalized Content failed, throwable:$it"
            )
            error(isRefresh)
        }
    }

    /**
     * WebView加载速度监控
     * @param channel String
     * @param title String
     * @param url String
     */
    fun trackWebViewLoadEvent(
        url: String,
        errorMsg: String?,
        loadTime: Int,
        channel: String, title: String?
    ) {
        // LinkedHashMap keeps the keys in the order they are inserted here.
        val params = LinkedHashMap<String, String>()
        params["cp_id"] = channel
        params["from_resource_id"] = "0"
        params["load_url"] = url
        params["from_resource_title"] = title ?: ""
        val webReportEventId: String
        // A null or empty errorMsg counts as success. Success sends load_time under one event ID,
        // and failure sends error_code under the other.
        if (errorMsg.isNullOrEmpty()) {
            params["load_time"] = loadTime.toString()
            webReportEventId = "884702010003"
        } else {
            params["error_code"] = errorMsg
            webReportEventId = "884702010004"
        }
        TrackEventManager.trackEvent(
            1,
            webReportEventId,
            params
        )
    }
}
