/*
 * Backs a vertical video detail list: it loads related feed items and ads for a channel, resolves
 * playable URLs for single videos, fetches deeplink detail data and AI tags, and releases ad items
 * that were never shown. List pages flow through getVideoRelatedList, then getVideoRelatedRequest,
 * then CommonUseCase (with getInfoStreamList as its request), and back to the base class's normal
 * or error on the main thread. Single-video and deeplink results are reported separately through
 * videoStateLiveData as VideoState values. refreshTimes is shared state: it is read before each
 * list request and advanced only after a non-empty result, so pull-down and load-more pages get
 * different ad-slot counters.
 */
package com.hihonor.feed.ui.viewmodel

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.hihonor.feed.advertisement.AdTrackerHelper
import com.hihonor.feed.advertisement.AdUtil
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.extension.asLiveData
import com.hihonor.feed.net.model.ApiException
import com.hihonor.feed.net.model.InfoClassRequest
import com.hihonor.feed.net.model.InfoDataRequest
import com.hihonor.feed.net.model.InfoIdJson
import com.hihonor.feed.net.model.InfoStreamListFilterRequest
import com.hihonor.feed.net.model.InfoStreamListRequest
import com.hihonor.feed.net.model.InfosJson
import com.hihonor.feed.net.model.NewsDetailRequest
import com.hihonor.feed.net.model.VideoRequest
import com.hihonor.feed.repository.DetailRepository
import com.hihonor.feed.ui.common.CommonUseCase
import com.hihonor.feed.ui.feedvideo.detailList.FeedVideoDetailListData
import com.hihonor.feed.ui.feedvideo.detailList.toVideoData
import com.hihonor.feed.ui.interest.InterestTagsRepository
import com.hihonor.feed.utils.ClientNameUtil
import com.hihonor.feed.utils.getUuidType
import com.hihonor.feed.videoplay.utils.EngineUtil
import com.hihonor.servicecore.utils.Logger

import java.net.URLEncoder

import org.json.JSONObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedVideoDetailListModel : BaseViewModel<FeedVideoDetailListData>() {
    /**
     * Result states pushed to videoStateLiveData; the list data itself goes through the base class
     * instead.
     */
    sealed class VideoState {
        object VideoLoading : VideoState()
        data class GetVideoSuccess(val data: FeedVideoDetailListData) : VideoState()
        data class GetVideoFail(val data: FeedVideoDetailListData?, val errorCode: String?) :
            VideoState()

        data class GetOutSideDataSuccess(val obsJson: InfosJson) : VideoState()
        object VideoNoticeNone : VideoState()
    }

    data class LoadMoreData(val data: List<FeedVideoDetailListData>, val hasMore: Boolean) :
        UIData()

    data class RefreshData(
        val data: List<FeedVideoDetailListData>, val hasMore: Boolean,
        val hasLocalData: Boolean
    ) : UIData()

    /**
     * Must be set, together with mCategoryId, mCallPosition and mCpId, before getVideoRelatedList;
     * otherwise that call goes straight to error.
     */
    var mInfoId: InfoIdJson? = null
    /**
     * Set when a list request starts and cleared in both the success and failure branches, so it
     * stays true only while a request is in flight.
     */
    var mIsRefresh = false

    private val commonUseCase by lazy { CommonUseCase() }
    private val repository: DetailRepository by lazy { DetailRepository() }
    private val _videoState = MutableLiveData<VideoState>()
    val videoStateLiveData: LiveData<VideoState> = _videoState.asLiveData()
    /**
     * Page counter for ad-slot lookup: starts at FIRST_REFRESH, becomes SECOND_REFRESH after a
     * successful pull-down, and grows by one after each successful load-more.
     */
    private var refreshTimes = FIRST_REFRESH
    var mCpId: String = ""
    var mCategoryId: String = ""
    var mCallPosition: String = ""
    var categoryVersion: Long? = null
    var extraCpId: String? = ""

    /**
     * Read once at construction, so a later scene change in HiFeedManager does not reach this
     * model unless the field is reassigned.
     */
    var sceneCode: String = HiFeedManager.getSceneCode()
    var isNotSetShortVideoPreStrategySources = false

    /**
     * Only three error codes end in VideoNoticeNone; a null or any other code returns without
     * changing the state. Only one of the three also reports the empty item to the server.
     */
    private fun dealRemovalErrorCode(errorCode: String?, infoId: String?) {
        errorCode ?: return
        when (errorCode) {
            "300004" -> _videoState.value = VideoState.VideoNoticeNone
            "300005" -> {
                Logger.i(
                    TAG,
                    "dealRemovalErrorCode honorInfoId: $infoId"
                )
                if (infoId != null) {
                    reportEmptyData(infoId)
                }
                _videoState.value = VideoState.VideoNoticeNone
            }

            "300006" -> _videoState.value = VideoState.VideoNoticeNone
            else -> return
        }
    }

    /**
     * A pull-down always asks for page 1; load-more uses the stored counter. For example, after
     * one refresh and one load-more the next load-more asks for page 3.
     */
    private fun getCurrentRefreshTimes(isRefresh: Boolean) = if (isRefresh) FIRST_REFRESH else refreshTimes

    /**
     * Builds the stream request from the current fields. The filter always asks for info class 102
     * and a video detail, and stick items are not allowed.
     */
    private suspend fun getInfoStreamList(): Result<List<InfoStream>> {
        val request = InfoStreamListRequest(
            categoryId = mCategoryId,
            allowStick = 0,
            offPersonalRec = ClientNameUtil.getPersonalizeRecommendSwitch(
                clientName,
                sceneCode
            ),
            needVideoDetail = 1,
            callPosition = mCallPosition,
            osVersion = android.os.Build.VERSION.RELEASE,
            infoId = mInfoId,
            filter = InfoStreamListFilterRequest(
                InfoClassRequest(1, listOf(102))
            ),
            categoryVersion = categoryVersion?.takeIf { it != 0L },
            sceneCode = sceneCode,
            interestTags = InterestTagsRepository.instance.getSelectedInterestTags(),
            uuidType = getUuidType()
        )
        // runCatching turns a thrown repository error into a failed Result. A successful call with
        // no infos yields an empty list instead.
        return runCatching {
            repository.getInfoStreamList(request).getOrThrow()?.infos?.map {
                InfoStream(bodyJson = it.body, infoClass = it.infoClass)
            } ?: emptyList()
        }
    }

    internal fun updateRefreshTimes(isRefresh: Boolean) {
        refreshTimes = if (isRefresh) {
            SECOND_REFRESH
        } else {
            refreshTimes + 1
        }
    }

    /**
     * Fills the passed item in place with URL, expiry and size, then publishes it as
     * GetVideoSuccess.
     */
    private fun getVideo(request: VideoRequest, outSideData: FeedVideoDetailListData) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = repository.getVideo(request)
            if (result.isSuccess) {
                // run also runs when the video list is empty: all fields become null, videoUrl
                // becomes "", and GetVideoSuccess is still posted.
                result.getOrNull()?.videoList?.getOrNull(0).run {
                    val urlExpire = this?.urlExpire
                    val mainUrl = this?.mainUrl
                    val vTw = this?.vwidth
                    val vTh = this?.vheight
                    outSideData.urlExpire = urlExpire
                    outSideData.videoUrl = mainUrl ?: ""
                    outSideData.videoWith = vTw
                    outSideData.videoHeight = vTh
                    _videoState.value = VideoState.GetVideoSuccess(outSideData)
                }
            }
            // Only ApiException failures post GetVideoFail. Any other exception leaves the state
            // at VideoLoading.
            result.exceptionOrNull()?.let {
                if (it is ApiException) {
                    Logger.i(
                        TAG,
                        "getVideo errorCode: ${it.errCode} ${request.honorInfoId}"
                    )
                    if (it.errCode == "300005") {
                        request.honorInfoId?.let { it1 -> reportEmptyData(it1) }
                    }
                    _videoState.value = VideoState.GetVideoFail(outSideData, it.errCode)
                }
            }
        }
    }

    /**
     * Runs the combined feed-and-ad request on IO and switches to Main before touching LiveData or
     * the base class list.
     */
    private fun getVideoRelatedRequest(isRefresh: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val dataResult = commonUseCase.getDrawInListDate(
                pageName = PAGE_NAME,
                categoryDrawId = mCategoryId,
                request = { getInfoStreamList() },
                spaceInfoList = AdUtil.getChannelDrawInSpaceInfo(
                    mCategoryId,
                    getCurrentRefreshTimes(isRefresh),
                    clientName
                ),
                refreshTimes = getCurrentRefreshTimes(isRefresh),
                isPullDown = isRefresh,
                cpId = mCpId,
                extraCpId = extraCpId,
                predicate = {
                    (it.infoClass == "102" || it.infoClass == "999")
                }
            )
            dataResult.onSuccess { data ->
                mIsRefresh = false
                withContext(Dispatchers.Main) {
                    // An empty merged result is handled as a failure, so refreshTimes does not
                    // advance.
                    if (data.isEmpty()) {
                        error(isRefresh)
                        return@withContext
                    }
                    val list = data.map {
                        it.toVideoData(mCallPosition)
                    }
                    // Collects the infoClass 102 items for the video pre-strategy. Every other
                    // item gets a seek value instead.
                    val adList = arrayListOf<FeedVideoDetailListData>()
                    list.forEach {
                        if (it.infoClass == "102") {
                            adList.add(it)
                        } else {
                            // Seek is 5 only when adData reports hasVideo() == false. A null
                            // adData chain compares unequal to false and gives -1.
                            it.seek = if (it.infostream?.adData?.data?.hasVideo() == false) {
                                5
                            } else {
                                -1
                            }
                        }
                    }
                    if (list.isNotEmpty()) {
                        // A pull-down resets hasMore to true before handing over the list with the
                        // append flag false. Load-more passes true.
                        if (isRefresh) {
                            hasMore = true
                            normal(list, false)
                        } else {
                            normal(list, true)
                        }
                        updateRefreshTimes(isRefresh)
                        // Load-more adds to the existing pre-strategy sources, unless
                        // isNotSetShortVideoPreStrategySources asks for a reset. A pull-down
                        // always replaces the sources and clears that flag.
                        if (!isRefresh && !isNotSetShortVideoPreStrategySources) {
                            EngineUtil.addPreVideoData(adList)
                        } else {
                            EngineUtil.setShortVideoPreStrategySources(adList)
                            isNotSetShortVideoPreStrategySources = false
                        }
                    } else {
                        error(isRefresh)
                    }
                }
            }
            dataResult.onFailure {
                mIsRefresh = false
                withContext(Dispatchers.Main) {
                    error(isRefresh)
                }
            }
        }
    }

    /**
     * Loads detail data for an item opened from outside. Success posts the raw InfosJson; failures
     * are split into removal codes and others.
     */
    fun getOutSideDeeplinkData(backUpRequest: NewsDetailRequest) {
        loading(true)
        viewModelScope.launch(Dispatchers.Main) {
            val result = repository.requestDetailData(backUpRequest)
            if (result.isSuccess) {
                val json = result.getOrNull()
                Logger.i(TAG, " request video detail success")
                // If the successful result holds null, the LiveData is set to null rather than to
                // a state.
                _videoState.value = json?.let { VideoState.GetOutSideDataSuccess(it) }
            }
            result.exceptionOrNull()?.let {
                if (it is ApiException) {
                    // The three removal codes return early through dealRemovalErrorCode, so
                    // error(true) is not called for them.
                    when (it.errCode) {
                        "300004", "300005", "300006" -> {
                            return@launch dealRemovalErrorCode(
                                it.errCode,
                                backUpRequest.honorInfoId
                            )
                        }
                    }
                    error(true)
                    _videoState.value = VideoState.GetVideoFail(null, it.errCode)
                } else {
                    error(true)
                    _videoState.value = VideoState.GetVideoFail(null, null)
                }
            }
        }
    }

    /**
     * 获取直投播放接口url
     */
    fun getVideoDetail(data: FeedVideoDetailListData) {
        Logger.d(
            TAG,
            "getVideoDetail" + "--data:" + data + "--mCallPosition:" + mCallPosition + "--cpid:" + data.cpId + "--vid:" + data.vid + "---infoid:" + data.infoId
        )

        // All four values must be present. Otherwise the state goes straight to GetVideoFail with
        // the item and no code, and no request is made.
        if (mCallPosition.isNotEmpty() && data.cpId.isNotEmpty() && data.vid.isNotEmpty() && data.infoId != null) {
            _videoState.value = VideoState.VideoLoading
            getVideo(
                VideoRequest(
                    infoId = data.infoId!!,
                    cpId = data.cpId,
                    videoId = data.vid,
                    callPosition = mCallPosition,
                    honorInfoId = data.infostream?.bodyJson?.honorInfoId
                ),
                data
            )
        } else {
            _videoState.value = VideoState.GetVideoFail(data, null)
        }
    }

    /**
     * 获取相关视频推荐信息流和广告流
     */
    fun getVideoRelatedList(isRefresh: Boolean) {
        Logger.d(
            TAG,
            "--getVideoRelatedList--mInfoId:$mInfoId--mCategoryId:$mCategoryId---mCallPosition:$mCallPosition---mCpId:$mCpId-----isRefresh:$isRefresh"
        )
        mIsRefresh = isRefresh
        // Missing context fails fast, without any network call.
        if (mInfoId == null || mCategoryId.isEmpty() || mCallPosition.isEmpty() || mCpId.isEmpty()) {
            error(isRefresh)
        } else {
            // Full loading is shown only when the list exists and is empty. A null list takes the
            // else branch, where only load-more signals loading(false).
            val dataValue = getData().value
            if (dataValue != null && dataValue.isEmpty()) {
                loading(true)
            } else {
                if (!isRefresh) {
                    loading(false)
                }
            }
            getVideoRelatedRequest(isRefresh)
        }
    }

    /**
     * Fire-and-forget report for one info id. Its result is only logged and never changes the
     * state.
     */
    private fun reportEmptyData(infoId: String) {
        Logger.i(
            TAG,
            "reportEmptyData infoId: $infoId"
        )
        if (TextUtils.isEmpty(infoId)) {
            return
        }
        // The try only guards launching the coroutine; failures inside the request arrive as a
        // failed Result and are logged in onFailure.
        try {
            viewModelScope.launch(Dispatchers.IO) {
                val request = InfoDataRequest(honorInfoId = infoId)
                val result = repository.postFeedBackEmptyData(request)
                result.onSuccess {
                    Logger.i(
                        TAG,
                        "reportEmptyData success"
                    )
                }
                result.onFailure {
                    Logger.i(
                        TAG,
                        "reportEmptyData onFailure:${it.localizedMessage}"
                    )
                }
            }
        } catch (e: Exception) {
            Logger.e(
                TAG,
                "reportEmptyData exception $e"
            )
        }
    }

    /**
     * Holds the last detail response that carried a non-empty aiTag.
     */
    private val aiTagResult = MutableLiveData<InfosJson>()

    /**
     * Set true on any successful response, even when aiTag was empty. It is never reset to false
     * here.
     */
    var isLoadAiTagSuccess: Boolean = false
    fun getAiTagResult(): MutableLiveData<InfosJson> = aiTagResult

    /**
     * A null or empty columnCode skips the request entirely.
     */
    fun loadAiTag(columnCode: String?, data: FeedVideoDetailListData?) {
        if (columnCode.isNullOrEmpty()) return
        val detailExtra = JSONObject()
        val infoId = data?.infoId
        infoId?.let {
            // An infoId whose json fails to parse is logged and left out, while the other fields
            // are still sent.
            it.json?.let { infoIdJson ->
                try {
                    detailExtra.put("infoId", JSONObject(infoIdJson))
                } catch (e: Exception) {
                    Logger.d(
                        "LittleVideoDetailViewModel",
                        "loadAiTag infoId error:" + e.message
                    )
                }

            }
        }
        detailExtra.put("categoryId", columnCode)
        detailExtra.put("cpId", data?.cpId)
        viewModelScope.launch {
            val result = repository.requestDetailData(
                NewsDetailRequest(
                    honorInfoId = data?.honorInfoId ?: "",
                    channel = "searchApp",
                    extInfo = URLEncoder.encode(
                        detailExtra.toString(), "UTF-8"
                    )
                )
            )
            if (result.isSuccess) {
                val json = result.getOrNull()
                val aiTag = json?.body?.aiTag
                if (aiTag.isNullOrEmpty()) {
                    Logger.d("LittleVideoDetailViewModel", "loadAiTag null")
                } else {
                    Logger.d("LittleVideoDetailViewModel", "loadAiTag success %s", aiTag)
                    // postValue is used, so the update may arrive after this coroutine continues.
                    aiTagResult.postValue(json)
                }
                isLoadAiTagSuccess = true
            }
            result.exceptionOrNull()?.let {
                Logger.d("LittleVideoDetailViewModel", "loadAiTag error:%s", it.message)
            }
        }
    }

    override fun loadMoreData(data: List<FeedVideoDetailListData>, hasMore: Boolean): UIData {
        return LoadMoreData(data, hasMore)
    }

    override fun refreshData(
        data: List<FeedVideoDetailListData>,
        hasMore: Boolean, hasLocalData: Boolean
    ): UIData {
        return RefreshData(data, hasMore, hasLocalData)
    }

    /**
     * Runs only while the view is visible and the list is non-empty. It releases infoClass 999
     * items that are absent from the new mediaAdData.
     */
    override fun releaseAd(
        mediaAdData: List<FeedVideoDetailListData>?,
        isFrameBack: Boolean,
        isViewVisible: Boolean
    ) {
        // toMutableList copies the list but not the items, so the changes below act on the items
        // the list holds.
        val dataList = getData().value?.toMutableList()
        if (dataList.isNullOrEmpty() || !isViewVisible) return
        val adDataList: List<FeedVideoDetailListData>? =
            mediaAdData?.filter { it.infoClass == "999" }
        dataList.forEach {
            if (it.infoClass != "999") return@forEach
            // Items that match a new ad are kept. Every other 999 item is released, marked unused
            // if it was bound, and tracked as not exposed.
            if (isAdUseful(it, adDataList).not()) {
                it.infostream?.adData?.data?.release()
                if (it.infostream?.adData?.bindState == "1") {
                    it.infostream?.adData?.data?.unUseAd(
                        30036,
                        "AD not used"
                    )
                }
                it.infostream?.adData?.source = clientName
                // The tracking call differs only by an extra argument when the release does not
                // come from returning to the frame.
                if (isFrameBack) {
                    AdTrackerHelper.trackNotExposeAd(it.infostream?.adData)
                } else {
                    AdTrackerHelper.trackNotExposeAd(it.infostream?.adData, "6")
                }
            }
        }
    }

    /**
     * An item counts as useful when some new ad has the same non-empty itemName and the same
     * requestId. An item with an empty name never matches, and a null or empty list gives false.
     */
    private fun isAdUseful(
        item: FeedVideoDetailListData,
        newAdList: List<FeedVideoDetailListData>?
    ): Boolean {
        if (newAdList.isNullOrEmpty()) return false
        for (data in newAdList) {
            val itemName = item.infostream?.adData?.itemName
            if (itemName.isNullOrEmpty().not()) {
                if (item.infostream?.adData?.itemName != data.infostream?.adData?.itemName) continue
                if (item.infostream?.adData?.requestId == data.infostream?.adData?.requestId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Clears list data in the base class when the ViewModel is destroyed, after the super call.
     */
    override fun onCleared() {
        super.onCleared()
        normalAndClearData()
    }

    companion object {
        const val PAGE_NAME = "短视频"

        /**
         * Page number sent on a pull-down; SECOND_REFRESH is where the counter resumes after a
         * successful pull-down.
         */
        const val FIRST_REFRESH = 1
        const val SECOND_REFRESH = 2
        const val TAG = "FeedVideoDetailListModel_Log"
    }
}
