/*
 * Backs a vertical little-video detail pager: it restores its entry parameters from the
 * SavedStateHandle, fetches the playable URL for the opened video, then fills and extends the
 * adapter's list through LittleVideoUseCase. Detail results flow through videoDetail, which
 * updates the adapter, starts playback through the adapter and layout manager, and triggers list
 * loading; list results flow through videoList or moreVideoList, which also feed the preload
 * engine in EngineUtil. The noticeState LiveData and the isLoading, isLoadingMore, isEmptyData and
 * deepLoading flags are shared between these paths and decide what state the page shows. The
 * adapter and layoutManager must be assigned before any load result arrives.
 */
package com.hihonor.feed.ui.littlevideo.viewmodel

import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.hihonor.feed.R
import com.hihonor.feed.adapter.BaseAdapter
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.data.bean.LittleVideoData
import com.hihonor.feed.extension.delayRun
import com.hihonor.feed.net.model.CategoryInfo
import com.hihonor.feed.net.model.InfoIdJson
import com.hihonor.feed.net.model.InfosJson
import com.hihonor.feed.track.FromResource
import com.hihonor.feed.ui.common.ReportUseCase
import com.hihonor.feed.ui.common.ReportUseCaseImpl
import com.hihonor.feed.ui.feedvideo.FeedVideoPlayManager
import com.hihonor.feed.ui.littlevideo.adapter.LittleVideoDetailAdapter
import com.hihonor.feed.ui.littlevideo.pager.VideoListLayoutManager
import com.hihonor.feed.ui.littlevideo.usecase.LittleVideoUseCase
import com.hihonor.feed.ui.littlevideo.usecase.LittleVideoUseCaseImpl
import com.hihonor.feed.ui.viewmodel.BaseViewModel
import com.hihonor.feed.utils.MainThreadUtils
import com.hihonor.feed.videoplay.data.VideoData
import com.hihonor.feed.videoplay.utils.EngineUtil
import com.hihonor.feed.videoplay.view.HonorVideoView
import com.hihonor.servicecore.utils.Logger
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class LittleVideoDetailViewModel(private val savedStateHandle: SavedStateHandle) : BaseViewModel<LittleVideoData>() {

    companion object {
        const val DEFAULT_DETAIL_CHANNEL = "searchApp"
        const val FIRST_REFRESH = 1
        const val SECOND_REFRESH = 2
        const val TAG = "LittleVideoDetailViewModel"
    }

    lateinit var adapter: LittleVideoDetailAdapter
    var bitmap: Bitmap? = null
    var categoryDrawId: String = savedStateHandle.get<String>("category_draw_id") ?: ""
    var categoryDrawVersion: Long? = savedStateHandle.get<Long>("categoryDrawVersion")
    var categoryId: String = savedStateHandle.get<String>("category_id") ?: ""
    var categoryVersion: Long? = savedStateHandle.get<Long>("categoryVersion")
    var coverImageUrl: String? = null
    /**
     * Sequence number sent with list requests; a refresh always sends 1 and leaves this at 2, and
     * each load-more sends the current value and then adds one.
     */
    private var refreshTimes = 1
    private var isLoading = false
    var dislikeCategoryId: String = savedStateHandle.get<String>("dislike_category_id") ?: ""
    var isEmptyData = false
    /**
     * Page state for the UI; this class posts 0, 1 and 4, with 1 posted only by delayShowLoading
     * while a detail request is still pending.
     */
    val noticeState: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Guards against overlapping load-more requests; it is set before the request and cleared only
     * after its result is handled, and refresh requests ignore it.
     */
    private var isLoadingMore = false
    var isLoadAiTagSuccess = false
    lateinit var layoutManager: VideoListLayoutManager
    /**
     * When true, the next non-empty list result resets noticeState to 0; an empty, non-isEmptyData
     * result clears it without posting.
     */
    private var deepLoading = false
    private val littleVideoUseCase: LittleVideoUseCase by lazy { LittleVideoUseCaseImpl() }
    var extraCpId: String = savedStateHandle.get<String>("extra_cpId") ?: ""
    var bizStrategiesDigest: String? = savedStateHandle.get<String?>("bizStrategiesDigest")
    var sceneCode: String = HiFeedManager.getSceneCode()
    private val reportUseCase: ReportUseCase by lazy { ReportUseCaseImpl() }

    var infosJson: InfosJson? = savedStateHandle.get<InfosJson>("infos_json")
    var fromCpId: String? = savedStateHandle.get<String?>("from_cp_id")
    var fromResourceId: InfoIdJson? = savedStateHandle.get<InfoIdJson>("from_resource_id")
    var fromResourceTitle: String? = savedStateHandle.get<String?>("from_resource_title")
    var fromResource: FromResource? = savedStateHandle.get<FromResource>("from_resource")
    var fromInfoId: InfoIdJson? = savedStateHandle.get<InfoIdJson>("from_info_id")
    var fromPageId: String? = savedStateHandle.get<String?>("from_page_id")
    var fromPageName: String? = savedStateHandle.get<String?>("from_page_name")
    var mCallPosition: String? = savedStateHandle.get<String?>("call_position")
    var uniqueBodyJsonId: String? = null
    var honorInfoId: String? = savedStateHandle.get<String?>("honorInfoId")

    /**
     * Shows loading only for a slow detail load: nothing happens on refresh, loading state 1 is
     * posted if isLoading is still true after 600 ms, and 2000 ms later state 1 is reset to 0 if
     * loading has finished.
     */
    private fun delayShowLoading(isRefresh: Boolean) {
        if (isRefresh) {
            return
        }
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                delay(600)
            }
            // still loading after the delay: show the loading state
            if (isLoading) {
                noticeState.postValue(1)
            }
            withContext(Dispatchers.IO) {
                delay(2000)
            }
            if (!isLoading) {
                val value = noticeState.value
                if (value != null && value == 1) {
                    noticeState.postValue(0)
                }
            }
        }
    }

    /**
     * A refresh always reports FIRST_REFRESH; otherwise the running counter is sent, so refresh,
     * load-more, load-more sends 1, 2, 3.
     */
    private fun getCurrentRefreshTimes(isRefresh: Boolean): Int {
        return if (isRefresh) {
            FIRST_REFRESH
        } else {
            refreshTimes
        }
    }

    /**
     * Preload data is appended rather than replaced, so earlier sources stay queued.
     */
    private fun moreVideoList(list: List<LittleVideoData>) {
        cacheSmallVideoPreStrategySources(list, false)
        adapter.addData(list, true)
    }

    private fun updateRefreshTimes(isRefresh: Boolean) {
        refreshTimes = if (isRefresh) SECOND_REFRESH else refreshTimes + 1
    }

    /**
     * Applies a detail result to the pager; it does nothing while isEmptyData is set, and every
     * other path ends with noticeState at 0 and isLoading false.
     */
    private fun videoDetail(data: LittleVideoData) {
        if (isEmptyData) {
            return
        }
        if (data.videoUrl.isEmpty()) {
            Logger.d(
                TAG,
                "video_data_log videoUrl is null size is %s",
                adapter.currentList.size
            )
            // Without a URL, a single-item list gets its item 0 replaced so the error fields show;
            // otherwise only the current page is redrawn.
            if (adapter.currentList.size == 1) {
                adapter.updateItem(0, data)
                adapter.notifyItemChanged(0)
            } else {
                adapter.notifyItemChanged(adapter.currentPosition)
            }
            noticeState.postValue(0)
            isLoading = false
            return
        }
        // A fresh URL means the first open: more items are requested in the background while the
        // detail item becomes position 0, is bound to its video view and is played.
        if (!data.isExpire) {
            loadVideoList(categoryDrawId, false)
            val list = ArrayList<LittleVideoData>()
            list.add(data)
            cacheSmallVideoPreStrategySources(list, true)
            adapter.updateItem(0, data)
            val view: View? = layoutManager.findViewByPosition(0)
            val video: HonorVideoView? = view?.findViewById(R.id.video_view)
            if (video != null) {
                video.bindVideoData(data)
            }
            adapter.play(view, data, 0)
        } else {
            // With an expired URL, more items are requested only when fewer than 5 remain from the
            // current position, for example 12 items at position 8 gives 4 and loads more.
            if (adapter.currentList.size - adapter.currentPosition < 5) {
                loadVideoList(categoryDrawId, false)
            }
            if (data.errorStatus == 0) {
                // Every item sharing the vid gets the new URL, so duplicates in the list also stop
                // being expired; the whole list then replaces the preload sources.
                adapter.currentList.forEach { item ->
                    if (item.vid == data.vid) {
                        item.videoUrl = data.videoUrl
                        item.urlExpire = data.urlExpire
                        item.isExpire = false
                    }
                }
                cacheSmallVideoPreStrategySources(adapter.currentList, true)
            }
            adapter.notifyItemChanged(adapter.currentPosition)
            // Playback waits 50 ms after the redraw so the refreshed item view is in place before
            // play looks it up by position.
            viewModelScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    delay(50)
                }
                FeedVideoPlayManager.checkMobilePlay()
                val currentPosition = adapter.currentPosition
                Logger.d(
                    TAG,
                    "expire_play_log:%s",
                    currentPosition
                )
                adapter.play(
                    layoutManager.findViewByPosition(adapter.currentPosition),
                    data,
                    adapter.currentPosition
                )
            }
        }
        noticeState.postValue(0)
        isLoading = false
    }

    /**
     * A refresh replaces both the preload sources and the adapter data.
     */
    private fun videoList(list: List<LittleVideoData>) {
        cacheSmallVideoPreStrategySources(list, true)
        adapter.setNewData(list, true)
    }

    /**
     * @param videoDataList LittleVideoData
     * @param isFirstTime videoDataList 为首刷数据，否则为加载更多
     */
    fun cacheSmallVideoPreStrategySources(
        videoDataList: List<VideoData>,
        isFirstTime: Boolean
    ) {
        // Items with an empty URL are dropped, so 3 items with one missing URL send 2 to the
        // engine.
        val list: ArrayList<VideoData> = ArrayList()
        videoDataList.forEach { item ->
            if (item.videoUrl.isNotEmpty()) {
                list.add(item)
            }
        }
        if (isFirstTime) {
            EngineUtil.setSmallVideoPreStrategySources(list)
        } else {
            EngineUtil.addPreVideoData(list)
        }
    }

    /**
     * Falls back to categoryDrawId when no category id was given.
     */
    fun categoryId(): String {
        return if (categoryId.isEmpty()) {
            categoryDrawId
        } else {
            categoryId
        }
    }

    /**
     * adapter and layoutManager are lateinit, so callers must check these before touching them or
     * an UninitializedPropertyAccessException is thrown.
     */
    fun isAdapterInit(): Boolean {
        return this::adapter.isInitialized
    }

    fun isLayoutManagerInit(): Boolean {
        return this::layoutManager.isInitialized
    }

    /**
     * 加载ai关键词
     */
    fun loadAiTag() {
        val searchInfoMap = JSONObject()
        // infoId is stored as a JSON string; if it fails to parse, the error is logged and the
        // request goes out without that key.
        infosJson?.body?.infoId?.json?.let {
            try {
                searchInfoMap.put("infoId", JSONObject(it))
            } catch (e: Exception) {
                Logger.d(TAG, "loadAiTag infoId error:${e.message}")
            }
        }
        searchInfoMap.put("categoryId", categoryId)
        // org.json's put with a null value removes the key, so a missing cpId is omitted rather
        // than sent as null.
        searchInfoMap.put("cpId", infosJson?.body?.cpId)
        viewModelScope.launch {
            // The whole search map is URL-encoded as UTF-8 and sent as one parameter; a missing
            // honorInfoId is sent as an empty string.
            littleVideoUseCase.loadNewsDetail(
                honorInfoId.orEmpty(),
                DEFAULT_DETAIL_CHANNEL,
                URLEncoder.encode(searchInfoMap.toString(), "UTF-8")
            ).onSuccess {
                if (!it?.body?.aiTag.isNullOrEmpty()) {
                    Logger.d(TAG, "loadAiTag success %s", it?.body?.aiTag)
                    val data = adapter.currentList.getOrNull(0)
                    // The tag is applied only if item 0 is still the video the response describes,
                    // and the redraw uses the "ai_tag" payload on the main thread.
                    if (data?.infoIdJson == it?.body?.infoId) {
                        data?.aiTag = it?.body?.aiTag
                        MainThreadUtils.launch {
                            adapter.notifyItemChanged(0, "ai_tag")
                        }
                    }
                } else {
                    Logger.d(TAG, "loadAiTag null")
                }
                // Set after any successful response, even one without a tag; a failure leaves it
                // unchanged.
                isLoadAiTagSuccess = true
            }.onFailure {
                Logger.d(TAG, "loadAiTag error:%s", it.message)
            }
        }
    }

    /**
     * 开始请求视频数据
     */
    fun loadVideoDetail(
        data: LittleVideoData,
        isRefresh: Boolean = false,
        honorInfoId: String? = null
    ) {
        Logger.d(TAG, "video_log data start ")
        // isLoading stays true until videoDetail finishes, which delayShowLoading reads to decide
        // whether to show or clear loading.
        isLoading = true
        delayShowLoading(isRefresh)
        viewModelScope.launch(Dispatchers.Main) {
            littleVideoUseCase.loadLittleVideoDetail(
                data.infoIdJson,
                data.cpId,
                data.vid,
                honorInfoId
            ).onSuccess {
                // Status 0 copies URL, expiry and size from the first video entry, with an empty
                // URL if none exists; a nonzero status marks errorStatus 2 and keeps the status as
                // errorCode.
                if (it?.status == 0) {
                    data.urlExpire = it.videoList?.getOrNull(0)?.urlExpire
                    data.videoUrl = it.videoList?.getOrNull(0)?.mainUrl ?: ""
                    data.videoWith = it.videoList?.getOrNull(0)?.vwidth
                    data.videoHeight = it.videoList?.getOrNull(0)?.vheight
                    data.errorStatus = 0
                } else {
                    data.errorStatus = 2
                    data.errorCode = it?.status
                }
                videoDetail(data)
            }.onFailure {
                Logger.d(TAG, "loadVideoDetail:%s", "error")
                // A failed request is recorded as errorStatus 1 with errorCode 500 and still goes
                // through videoDetail so the page leaves its loading state.
                data.errorCode = 500
                data.errorStatus = 1
                videoDetail(data)
            }
        }
    }

    /**
     * 加载视频列表数据
     */
    fun loadVideoList(categoryDrawId: String, isRefresh: Boolean) {
        // A load-more while another is in flight is dropped after calling normal(); refreshes are
        // never dropped.
        if (!isRefresh) {
            if (isLoadingMore) {
                normal()
                return
            }
            isLoadingMore = true
        }

        viewModelScope.launch(Dispatchers.Main) {
            val categoryInfo = CategoryInfo(
                categoryDrawId,
                categoryDrawVersion,
                null,
                bizStrategiesDigest
            )
            val result = littleVideoUseCase.loadVideoListWithAd(
                null,
                categoryInfo,
                mCallPosition ?: "2013",
                isRefresh,
                getCurrentRefreshTimes(isRefresh),
                fromResource,
                extraCpId,
                sceneCode ?: "honorBoard"
            )
            Logger.d("loadDataAndAd", "result->${result.size}")
            if (result.isNotEmpty()) {
                // The refresh counter advances only on a non-empty result, so an empty response
                // repeats the same sequence number next time.
                if (deepLoading) {
                    noticeState.postValue(0)
                    deepLoading = false
                }
                updateRefreshTimes(isRefresh)
                @Suppress("UNCHECKED_CAST")
                if (isRefresh) {
                    videoList(result as MutableList<LittleVideoData>)
                    normal(result, false)
                } else {
                    moreVideoList(result as MutableList<LittleVideoData>)
                    normal(result, true)
                }
                // When the page was showing the empty state, a late result waits 500 ms, then
                // clears the state, reopens load-more on the adapter and plays the first new item
                // at position 0.
                if (isEmptyData) {
                    this@LittleVideoDetailViewModel.delayRun(500L) {
                        noticeState.postValue(0)
                        isEmptyData = false
                        adapter.mHasMoreData = true
                        adapter.updateLoadMoreStatus(BaseAdapter.LoadMoreStatus.NONE)
                        adapter.play(
                            layoutManager.findViewByPosition(0),
                            result.getOrNull(0),
                            0
                        )
                    }
                }
            } else if (isEmptyData) {
                noticeState.postValue(4)
                isEmptyData = false
            } else {
                deepLoading = false
                error(isRefresh)
            }
            // Released only for load-more, matching where the flag was set above.
            if (!isRefresh) {
                isLoadingMore = false
            }
        }
    }

    fun getReportCallPosition(): String {
        return mCallPosition ?: "2013"
    }

    /**
     * 上报播放完成
     */
    fun reportVideoOver(
        playTime: Int,
        sumTime: Int,
        headerMap: Map<String, String>,
        item: LittleVideoData
    ) {
        // fromInfoId and sceneCode are added here so callers pass only the playback numbers and
        // the item.
        reportUseCase.reportVideoOver(playTime, sumTime, fromInfoId, headerMap, item, sceneCode)
    }

    /**
     * 上报播放
     */
    fun reportVideoPlay(
        item: LittleVideoData
    ) {
        reportUseCase.reportVideoPlay(fromInfoId, item, sceneCode)
    }

    /**
     * Writes back under the same keys the property initializers read, so a recreated ViewModel
     * starts with these values; a value the handle cannot store throws, and the error is logged
     * and the remaining keys are skipped.
     */
    fun saveStateData() {
        try {
            savedStateHandle["category_id"] = categoryId
            savedStateHandle["extra_cpId"] = extraCpId
            savedStateHandle["category_draw_id"] = categoryDrawId
            savedStateHandle["dislike_category_id"] = dislikeCategoryId
            savedStateHandle["categoryVersion"] = categoryVersion
            savedStateHandle["categoryDrawVersion"] = categoryDrawVersion
            savedStateHandle["infos_json"] = infosJson
            savedStateHandle["from_cp_id"] = fromCpId
            savedStateHandle["from_resource"] = fromResource
            savedStateHandle["from_resource_id"] = fromResourceId
            savedStateHandle["from_resource_title"] = fromResourceTitle
            savedStateHandle["from_info_id"] = fromInfoId
            savedStateHandle["from_page_id"] = fromPageId
            savedStateHandle["from_page_name"] = fromPageName
            savedStateHandle["call_position"] = mCallPosition
            savedStateHandle["honorInfoId"] = honorInfoId
            savedStateHandle["sceneCode"] = sceneCode
        } catch (e: Exception) {
            Logger.d(TAG, "isRecreate:saveStateError->%s", e.message)
        }
    }

    /**
     * Derives the source fields from the body of infoJson; fromResourceId and fromInfoId both take
     * its infoId, and dislikeCategoryId starts equal to categoryId. Call before saveStateData so
     * the saved values are current.
     */
    fun initIntentParam(
        infoJson: InfosJson?,
        categoryId: String,
        categoryDrawId: String
    ) {
        fromCpId = infoJson?.body?.cpId
        fromResourceId = infoJson?.body?.infoId
        fromResourceTitle = infoJson?.body?.title
        fromResource = FromResource(fromCpId, fromResourceId, fromResourceTitle)
        fromInfoId = infoJson?.body?.infoId
        this.categoryId = categoryId
        this.categoryDrawId = categoryDrawId
        this.dislikeCategoryId = categoryId
    }

}
