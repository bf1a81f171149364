/*
 * Loads and shows a list of mixed video items: it fetches one video's playable URL or a news
 * detail by id, then pages in more items (with ads) for the current category. Screen state goes
 * through noticeState, whose integer values are the ones the show* methods post. The view layer
 * supplies the adapter and layout manager through setters, and most load paths write straight into
 * that adapter as well as posting to getData(). A deep-link entry calls loadVideoDetail(isRefresh,
 * ...), which records source and category fields through initIntentParam and then either seeds the
 * list or refetches the URL through the other loadVideoDetail overload. That overload's
 * videoDetail step requests the next page, while isLoading, isLoadingMore and deepLoading track
 * overlapping loads and the delayed loading indicator.
 */
package com.hihonor.feed.ui.viewmodel

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.hihonor.feed.R
import com.hihonor.feed.advertisement.AdTrackerHelper
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.data.bean.LittleVideoData
import com.hihonor.feed.extension.delayRun
import com.hihonor.feed.extension.toVideoData
import com.hihonor.feed.net.model.ApiException
import com.hihonor.feed.net.model.BizStrategyiesJson
import com.hihonor.feed.net.model.CategoryInfo
import com.hihonor.feed.net.model.ExperimentJson
import com.hihonor.feed.net.model.InfoDataRequest
import com.hihonor.feed.net.model.InfoIdJson
import com.hihonor.feed.net.model.InfosJson
import com.hihonor.feed.track.FromResource
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.ui.common.CommonUseCase
import com.hihonor.feed.ui.common.ReportUseCase
import com.hihonor.feed.ui.common.ReportUseCaseImpl
import com.hihonor.feed.ui.feedvideo.FeedVideoPlayManager
import com.hihonor.feed.ui.littlevideo.pager.VideoListLayoutManager
import com.hihonor.feed.ui.mixvideo.adapter.MixVideoAdapter
import com.hihonor.feed.ui.mixvideo.usecase.MixVideoListUseCase
import com.hihonor.feed.utils.MainThreadUtils
import com.hihonor.feed.videoplay.utils.EngineUtil
import com.hihonor.feed.videoplay.view.HonorVideoView
import com.hihonor.feed.videoplay.view.MixMediaSeekBar
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import java.net.URLEncoder
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class MixVideoListViewModel : BaseViewModel<LittleVideoData>() {
    companion object {
        const val TAG = "MixVideoListViewModel"

        /**
         * A refresh always sends FIRST_REFRESH; after a successful refresh the next load-more
         * sends SECOND_REFRESH, and each further successful load-more sends one more.
         */
        const val FIRST_REFRESH = 1
        const val SECOND_REFRESH = 2
    }

    private var fromResource: FromResource? = null
    private var fromInfoId: InfoIdJson? = null
    private var adapter: MixVideoAdapter? = null
    private var layoutManager: VideoListLayoutManager? = null
    /**
     * Invoked at the end of every refresh load with the top tab position, whether or not items
     * came back, as long as a top tab with a position is set.
     */
    var onLoadStart: ((position: Int) -> Unit)? = null
    private var mCallPosition: String? = null
    private var extInfo: String? = null
    private var infosJson: InfosJson? = null
    private var isFromDpJump = false
    private var honorInfoId: String? = null
    /**
     * While set, videoDetail returns at once, and loadVideoList takes its empty-flag branches.
     */
    private var isEmptyData = false
    var coverImageUrl: String? = null
    /**
     * Starts at 0, the value showNormal posts; values are set with postValue, so a read of value
     * right after a post can still return the older value.
     */
    private val noticeState: MutableLiveData<Int> = MutableLiveData(0)
    var channel: String? = null
    internal val mixVideoListUseCase: MixVideoListUseCase by lazy { MixVideoListUseCase() }
    private val commonUseCase: CommonUseCase by lazy { CommonUseCase() }
    private var bitmap: Bitmap? = null
    /**
     * Example: refresh sends 1 and sets this to 2; the next load-more sends 2 and makes it 3; the
     * one after sends 3. A load-more before any refresh sends 1 and then makes it 2.
     */
    private var refreshTimes = FIRST_REFRESH
    private var topTab: TopTab? = null
    private var uniqueBodyJsonId: String? = null
    private var needQuestionnaireConfition: Boolean? = false
    private var fromPageName: String? = null
    private var fromPageId: String? = null
    private var fromCategoryId: String = ""
    /**
     * Read once when the view model is built; a later change to HiFeedManager.sceneCode reaches
     * this field only through setSceneCode.
     */
    private var sceneCode: String = HiFeedManager.sceneCode
    private val reportUseCase: ReportUseCase by lazy {
        ReportUseCaseImpl()
    }
    private var isLoadAiTagSuccess = false
    private var intent: Intent? = null
    private var fromCpId: String? = null
    private var fromCategoryVersion: Long? = null
    private var fromResourceId: InfoIdJson? = null
    private var fromResourceTitle: String? = null
    /**
     * True from the start of a deep-link detail fetch until it fails, or until a later list load
     * returns items and posts 0.
     */
    private var deepLoading = false
    /**
     * True while the single-video detail fetch runs; delayShowLoading reads it, and videoDetail
     * clears it.
     */
    private var isLoading = false
    /**
     * Guards load-more calls in loadVideoList so that only one is pending at a time.
     */
    private var isLoadingMore = false


    private var categoryId: String = ""
    private var categoryVersion: Long? = null
    private var categoryDrawId: String = ""
    private var categoryDrawVersion: Long? = null
    private var dislikeCategoryId: String = ""
    /**
     * Passed with every CategoryInfo that videoDetail builds; it is filled from the detail body
     * only on deep-link entry, or through setBizStrategiesDigest.
     */
    private var bizStrategiesDigest: String? = null
    private var extraCpId: String = ""

    // 作用域已取消时，改用新的主线程作用域
    private val scope: CoroutineScope
        get() = if (viewModelScope.isActive) viewModelScope else CoroutineScope(Dispatchers.Main)


    /**
     * 详情播放
     */
    fun loadVideoDetail(data: LittleVideoData, hideLoading : Boolean = false, honorInfoId:String? = null) {
        Logger.d(TAG,"video_log data start ")
        // Set before the delayed check starts, so that after its first delay the check can tell
        // the fetch is still running.
        isLoading = true
        delayShowLoading(hideLoading)
        scope.launch(Dispatchers.Main) {
            // The item is changed in place, so any list already holding this object sees the new
            // URL and error fields.
            val result = mixVideoListUseCase.loadLittleVideoDetail(data.infoIdJson,data.cpId,data.vid,honorInfoId)
            result.onSuccess {
                // Status 0 copies the first video entry's URL, expiry and size into the item. Any
                // other status sets errorStatus 2 with that status as errorCode, while a failed
                // call below sets errorStatus 1 and code 500.
                if (it?.status == 0){
                    data.urlExpire = it.videoList?.getOrNull(0)?.urlExpire
                    data.videoUrl = it.videoList?.getOrNull(0)?.mainUrl ?: ""
                    data.videoWith = it.videoList?.getOrNull(0)?.vwidth
                    data.videoHeight = it.videoList?.getOrNull(0)?.vheight
                    data.errorStatus = 0
                }else{
                    data.errorStatus = 2
                    data.errorCode = it?.status
                }
                // On deep-link entry, a non-expired item becomes the whole list, replacing the
                // adapter contents and the posted data before videoDetail runs.
                if (isFromDpJump) {
                    if (!data.isExpire){
                        val list = ArrayList<LittleVideoData>()
                        list.add(data)
                        adapter?.setNewData(list,true)
                        getData().postValue(list)
                    }
                }
                // Runs for both status outcomes; with a non-zero status videoUrl is not touched,
                // so its current value decides which branch videoDetail takes.
                videoDetail(data)
            }
            result.onFailure {
                Logger.d(TAG, "loadVideoDetail:%s", "error")
                data.errorCode = 500
                data.errorStatus = 1
                videoDetail(data)
            }
        }
    }

    /**
     * 视频详情
     */
    fun loadVideoDetail(
        isRefresh: Boolean,
        honorInfoId: String,
        channel: String,
        extInfo: String,
    ) {

        deepLoading = true
        // Posts 1, the value showLoading uses, before the request starts.
        noticeState.postValue(1)
        scope.launch(Dispatchers.Main) {
            val result = mixVideoListUseCase.loadNewsDetail(honorInfoId, channel, extInfo)
            result.onSuccess {
                // This local shadows the infosJson field, which is left unchanged here. The ids
                // default to empty strings, so initIntentParam always receives non-null values.
                val infosJson = InfosJson(infoClass = it?.infoClass, body = it?.body)
                val categoryId = infosJson.body?.categoryId ?: ""
                val categoryDrawId = infosJson.body?.categoryDrawId ?: ""
                initIntentParam(infosJson, categoryId, categoryDrawId)
                Logger.d(
                    TAG,
                    "deeplink detail categoryId:%s,categoryDrawId:%s",
                    this@MixVideoListViewModel.categoryId,
                    this@MixVideoListViewModel.categoryDrawId
                )
                // Builds the item from the view model's own channel field rather than the
                // parameter, using the report call position and the FromResource that
                // initIntentParam has just made. isExpire then either refetches the URL or seeds
                // an empty adapter with the item.
                isExpire(infosJson.toVideoData(this@MixVideoListViewModel.channel ?: "",getReportCallPosition(),this@MixVideoListViewModel.fromResource,true,0),honorInfoId)
                // A load-more caller's guard is released here, so the next loadVideoList with
                // isRefresh false is not turned away.
                if (!isRefresh) {
                    isLoadingMore = false
                }
            }
            result.onFailure {
                if (it is ApiException) {
                    var isProcess = false
                    // Only ApiException codes are mapped. 300004 and 300006 show the empty state.
                    // 300005 also reports the id as empty first. Any other code shows the server
                    // error. Non-API failures show the network error.
                    when (it.errCode) {
                        "300004", "300006" -> {
                            deepLoading = false
                            noticeState.postValue(5)
                            isProcess = true
                        }
                        "300005" -> {
                            reportEmptyData(honorInfoId)
                            deepLoading = false
                            noticeState.postValue(5)
                            isProcess = true
                        }
                    }
                    if (!isProcess) {
                        noticeState.postValue(4)
                        deepLoading = false
                        error(isRefresh)
                    }
                } else {
                    deepLoading = false
                    noticeState.postValue(2)
                }
                if (!isRefresh) {
                    isLoadingMore = false
                }
            }
        }
    }

    /**
     * 检查接口是否能够及时完成数据请求
     * 超时未完成数据请求，展示loading图标
     */
    private fun delayShowLoading(hideLoading: Boolean) {
        // With hideLoading true nothing is scheduled, and the indicator stays as it is.
        if (hideLoading) {
            return
        }
        // The check has two stages. After FIRST_DELAY ms, it posts 1 only if the fetch is still
        // running. After another SECOND_DELAY ms, it posts 0 only if the fetch has ended and the
        // state is still 1, so an error or empty state posted in the meantime is kept. A fetch
        // that ends before the first delay never shows the indicator. The waits run on the IO
        // dispatcher, and the checks resume on Main.
        scope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                delay(Constant.FIRST_DELAY.toLong())
            }
            if (isLoading) {
                noticeState.postValue(1)
            }
            withContext(Dispatchers.IO) {
                delay(Constant.SECOND_DELAY.toLong())
            }
            if (!isLoading && noticeState.value == 1) {
                noticeState.postValue(0)
            }
        }
    }

    /**
     * An ad is still in use when the new list holds an entry with the same non-empty itemName and
     * the same requestId. A null or empty new list keeps no ad.
     */
    private fun isAdUseful(item: LittleVideoData, newAdList: List<LittleVideoData>?): Boolean {
        if (!newAdList.isNullOrEmpty()) {
            for (data in newAdList) {
                if (!item.adData?.itemName.isNullOrEmpty() &&
                    item.adData?.itemName == data.adData?.itemName &&
                    item.adData?.requestId == data.adData?.requestId
                )
                    return true
            }
        }
        return false
    }

    /**
     * An expired URL sends the item back through the detail fetch. Otherwise the item is shown
     * only when the adapter is attached and empty: it becomes item 0, and the layout position is
     * reset.
     */
    private fun isExpire(data: LittleVideoData, honorInfoId: String?) {
        if (isUrlExpire(data)) {
            urlExpire(data,honorInfoId)
        } else {
            Logger.d("expire_log","adapterSize:%s", adapter?.currentList?.size)
            // When the adapter already holds items, the fresh detail item is not added and nothing
            // is posted.
            if (adapter != null && adapter?.currentList != null && adapter!!.currentList!!.isEmpty()){
                noticeState.postValue(0)
                layoutManager?.setCurPos(0)
                val list = ArrayList<LittleVideoData>()
                list.add(data)
                cacheSmallVideoPreStrategySources(list,true)
                adapter?.setNewData(list, true)
                getData().postValue(list)
            }
        }
    }

    /**
     * 判断视频 URL 是否过期
     */
    private fun isUrlExpire(data: LittleVideoData): Boolean {
        Logger.d(TAG, "deeplink urlExpire:%s", data.urlExpire)
        val time = System.currentTimeMillis()
        // The expiry string is compared directly with System.currentTimeMillis(). A missing or
        // non-numeric value becomes 0, so it always counts as expired. Example: "abc" gives 0, and
        // any current time is greater, so the result is true.
        val urlExpire = data.urlExpire.orEmpty().toLongOrNull() ?: 0L
        Logger.d(TAG, "deeplink isUrlExpire:%s", time > urlExpire)
        return time > urlExpire

    }

    /**
     * Null or empty ids are skipped. Otherwise the id is posted on the IO dispatcher, and the
     * outcome is only logged, so screen state never changes here.
     */
    private fun reportEmptyData(infoId: String?) {
        Logger.i("reportEmptyData infoId: $infoId")
        if (TextUtils.isEmpty(infoId)) {
            return
        }
        scope.launch(Dispatchers.IO) {
            val result = mixVideoListUseCase.postFeedBackEmptyData(InfoDataRequest(infoId.orEmpty()))
            result.onSuccess {
                Logger.i("reportEmptyData success")
            }
            result.onFailure {
                Logger.i(
                    "reportEmptyData failed: ${it.message}"
                )
            }
        }
    }

    /**
     * Called only after a list load returns items, so a failed or empty load leaves the counter
     * where it was.
     */
    private fun updateRefreshTimes(isRefresh: Boolean) {
        if (isRefresh) {
            refreshTimes = SECOND_REFRESH
        } else {
            refreshTimes++
        }
    }

    private fun urlExpire(data: LittleVideoData, honorInfoId: String?) {
        // Refetches with hideLoading false, so the delayed loading indicator can appear.
        loadVideoDetail(data, false, honorInfoId)
    }

    /**
     * Compares the ads in the posted data with the ad items (infoClass "999") in the incoming
     * list. Each posted ad without a match in isAdUseful is released, is passed to unUseAd with
     * 30036 when bindState is "1", gets clientName as its source, and is tracked as not exposed;
     * when isExposed is false the extra argument "6" is added. Nothing happens when no data is
     * posted or hasAd is false.
     */
    override fun releaseAd(
        list: List<LittleVideoData>?,
        isExposed: Boolean,
        hasAd: Boolean
    ) {
        // This is a shallow copy: the list container is new, but the ad objects in it are the
        // posted ones and are changed below.
        val adList = ArrayList(getData().value ?: arrayListOf())
        if (adList.isNotEmpty() && hasAd) {
            // A null incoming list gives a null newAdList, so every posted ad fails isAdUseful and
            // is released.
            val newAdList = list?.let { data ->
                var newAdList: ArrayList<LittleVideoData>? = null
                newAdList = ArrayList()
                data.forEach {
                    if (it.infoClass == "999") {
                        newAdList.add(it)
                    }
                }
                newAdList
            } ?: kotlin.run {
                null
            }
            adList.forEach {
                if (it.infoClass == "999" && !isAdUseful(it, newAdList)) {
                    it.adData?.data?.release()
                    if (it.adData?.bindState == "1") {
                        it.adData?.data?.unUseAd(30036, "AD not used") // 未使用
                    }
                    it.adData?.source = clientName
                    if (isExposed) {
                        AdTrackerHelper.trackNotExposeAd(it.adData)
                    } else {
                        AdTrackerHelper.trackNotExposeAd(it.adData, "6")
                    }
                }
            }
        }
    }


    /**
     * Both playback reports add this view model's fromInfoId and sceneCode to the item;
     * initIntentParam or setFromInfoId sets fromInfoId.
     */
    fun reportVideoOver(
        beginTime: Int,
        endTime: Int,
        headerMap: Map<String, String>,
        item: LittleVideoData
    ) {
        reportUseCase.reportVideoOver(beginTime, endTime, fromInfoId, headerMap, item, sceneCode)
    }

    fun reportVideoPlay(item: LittleVideoData) {
         reportUseCase.reportVideoPlay(fromInfoId, item, sceneCode)
    }

    /**
     * Only items with a non-empty videoUrl are passed on. isSmall true hands them to
     * setSmallVideoPreStrategySources, and false hands them to addPreVideoData.
     */
    fun cacheSmallVideoPreStrategySources(videoDataList: List<LittleVideoData>,isSmall : Boolean) {
        val smartVideoDataList = ArrayList<LittleVideoData>()
        videoDataList.forEach {
            if (it.videoUrl.isNotEmpty()){
                smartVideoDataList.add(it)
            }
        }
        if (isSmall){
            EngineUtil.setSmallVideoPreStrategySources(smartVideoDataList)
        }else{
            EngineUtil.addPreVideoData(smartVideoDataList)
        }

    }

    fun loadVideoList(categoryInfo: CategoryInfo,isRefresh: Boolean,isShowLoading: Boolean = false){
        // While a load-more is pending, a second one only calls normal() and returns. Refresh
        // calls skip the guard.
        if (!isRefresh) {
            if (isLoadingMore) {
                normal()
                return
            }
            isLoadingMore = true
        }

        scope.launch(Dispatchers.Main) {
            // The call position defaults to "2011" when none was set, and the refresh count comes
            // from getCurrentRefreshTimes. An empty result is handled as a failure below.
            val result = mixVideoListUseCase.loadVideoListWithAd(null,categoryInfo,getMCallPosition() ?: "2011",getCurrentRefreshTimes(isRefresh),getFromResource(),getExtraCpId(),getSceneCode())
            Logger.d("loadDataAndAd","result->"+result.size)
            if (result.isNotEmpty()) {
                // A result with items also ends a pending deep-link load by posting 0.
                if (deepLoading) {
                    noticeState.postValue(0)
                    deepLoading = false
                }
                if (isShowLoading){
                    showNormal()
                }
                updateRefreshTimes(isRefresh)

                if (isRefresh) {
                    hasMore = true
                    hasLocalData = false
                }
                // When the first item has a cover URL, Glide preloads it and coverListener
                // delivers the list once it loads or fails. Without a cover the list is delivered
                // at once. Either way normal() receives !isRefresh, which is true for load-more.
                var async : Any ? = null
                result.getOrNull(0)?.let {
                    it.coverUrl?.let {coverUrl->
                        val target  = Glide.with(serviceCoreGlobalContext).load(coverUrl).listener(coverListener(result,isRefresh))
                        async = target.preload()
                    }
                }
                if (async == null){
                    normal(result,!isRefresh)
                }
                // With the empty flag set, 500 ms later the screen goes back to 0, and the result
                // replaces the adapter contents and the preload list directly.
                if (isEmptyData()){
                    delayRun(500L){
                        showNormal()

                        //打开视频播放
                        cacheSmallVideoPreStrategySources(result, true)
                        adapter?.setNewData(result, true)
                    }
                }
            } else {
                // No items: with the empty flag set, post 4 and clear the flag; otherwise end deep
                // loading and call error(isRefresh).
                if (isEmptyData()){
                    noticeState.postValue(4)
                    setEmptyData(false)
                }else{
                    deepLoading = false
                    error(isRefresh)
                }
                // When the caller asked for the loading indicator and an intent is set, 4 is
                // posted as well.
                if (isShowLoading && intent != null){
                    showServerError()
                }
            }
            // A load-more always clears its guard here, whatever the result; a refresh instead
            // reports the top tab position.
            if (isRefresh){
                getTopTab()?.topTabPos?.let {
                    onLoadStart?.invoke(it.toInt())
                }
            } else {
                isLoadingMore = false
            }
        }
    }

    /**
     * Both outcomes deliver the same list. Returning true from onLoadFailed tells Glide the
     * failure is handled, and returning false from onResourceReady lets Glide carry on with its
     * normal handling.
     */
    private fun coverListener(data: List<LittleVideoData>,isRefresh: Boolean) : RequestListener<Drawable> {
        return object :RequestListener<Drawable>{
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                normal(data,!isRefresh)
                return true
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                normal(data,!isRefresh)
                return false
            }

        }
    }

    fun showLoading() {
        noticeState.postValue(1)
    }

    /**
     * Returns "2017" once setIntent has stored an intent, and "2011" otherwise. setIntent ignores
     * null, so after one intent is stored this stays "2017".
     */
    fun getCurrentCallPosition() : String{
        return if (intent != null){
            "2017"
        } else{
            "2011"
        }
    }

    private fun getCurrentRefreshTimes(isRefresh: Boolean): Int {
        return if (isRefresh) FIRST_REFRESH else refreshTimes
    }

    fun showEmpty() {
        noticeState.postValue(5)
    }

    fun showNetworkError() {
        noticeState.postValue(2)
    }

    fun showNormal() {
        noticeState.postValue(0)
    }

    fun showServerError() {
        noticeState.postValue(4)
    }

    /**
     * Builds an extra JSON object from the stored infosJson id string (parsed as JSON), categoryId
     * and cpId, URL-encodes it, and requests a news detail for honorInfoId on channel "searchApp".
     * A malformed id string is logged and left out, and a null cpId leaves that key absent.
     */
    fun loadAiTag(){
        val extra: JSONObject = JSONObject()
        val infoId: InfoIdJson? = infosJson?.body?.infoId
        if (null != infoId) {
            val idStr: String? = infoId.json
            if (null != idStr) {
                try {
                    extra.put("infoId", JSONObject(idStr))
                } catch (e: Exception) {
                    Logger.d("MixVideoListViewModel","loadAiTag infoId error:${e.message}")
                }
            }
        }
        extra.put("categoryId", categoryId)
        val cpId = infosJson?.body?.cpId
        extra.put("cpId", cpId)
        // Launches in viewModelScope directly, without the fallback that the scope property
        // provides.
        viewModelScope.launch {
            val result = mixVideoListUseCase.loadNewsDetail(honorInfoId ?: "", "searchApp", URLEncoder.encode(extra.toString(),"UTF-8"))
            result.onSuccess { newsDetail ->
                if (newsDetail?.body?.aiTag.isNullOrEmpty().not()) {
                    Logger.d("MixVideoListViewModel", "loadAiTag success %s",newsDetail?.body?.aiTag)
                    val oldData = adapter?.currentList?.getOrNull(0)
                    val newTag = oldData?.infoIdJson
                    val oldTag = newsDetail?.body?.infoId
                    if (newTag == oldTag) {
                        oldData?.aiTag = newsDetail?.body?.aiTag
                        MainThreadUtils.launch {
                            adapter?.notifyItemChanged(0)
                        }
                    }
                } else {
                    Logger.d("MixVideoListViewModel", "loadAiTag null")
                }
                // Set whenever the call succeeds, even with no tag; a failed call leaves the flag
                // as it was.
                setLoadAiTagSuccess(true)
            }
            result.onFailure {
                Logger.d("MixVideoListViewModel", "loadAiTag error:%s",it.message)
            }
        }
    }


    override fun setBizStrategyOrExperiment(
        bizStrategyiesJson: BizStrategyiesJson?,
        experimentJson: ExperimentJson?
    ) {
        // The same strategy and experiment go to both the common and the list use cases.
        commonUseCase.setBizStrategyOrExperiment(bizStrategyiesJson, experimentJson)
        mixVideoListUseCase.setBizStrategyOrExperiment(bizStrategyiesJson, experimentJson)
    }

    /**
     * Records the source item (cp id, info id, title) into FromResource and fromInfoId. For
     * infoClass "102" the body's own categoryId wins; otherwise the argument is used. Example:
     * body categoryId "c1" with argument "c2" gives "c1", and a null body id falls back to "c2".
     * dislikeCategoryId always takes the argument. The digest and first strategy from the body are
     * applied only on deep-link entry.
     */
    fun initIntentParam(
        infosJson: InfosJson?,
        categoryId : String,
        categoryDrawId : String
    ){
        fromCpId = infosJson?.body?.cpId
        fromResourceId = infosJson?.body?.infoId
        fromResourceTitle = infosJson?.body?.title
        fromResource = FromResource(fromCpId, fromResourceId, fromResourceTitle)
        fromInfoId = infosJson?.body?.infoId
        this.categoryId =
            (if (infosJson?.infoClass == "102") infosJson?.body?.categoryId else null)
                ?: categoryId
        if (isFromDpJump) {
            bizStrategiesDigest = infosJson?.body?.bizStrategiesDigest
            setBizStrategyOrExperiment(
                infosJson?.body?.bizStrategies?.firstOrNull(),
                null
            )
        }
        this.categoryDrawId = categoryDrawId
        dislikeCategoryId = categoryId
    }

    /**
     * These overrides wrap a loaded list in the nested data classes declared at the end of this
     * class.
     */
    override fun loadMoreData(data: List<LittleVideoData>, hasMore: Boolean): UIData {
        return LoadMoreData(data,hasMore)
    }

    override fun refreshData(
        data: List<LittleVideoData>,
        hasMore: Boolean,
        hasLocalData: Boolean
    ): UIData {
        return RefreshData(data,hasMore,hasLocalData)
    }

    /**
     * Applies a detail result to the screen. An empty videoUrl only redraws. A non-expired item
     * requests the next page and, outside deep-link entry, is bound and played as item 0. An
     * expired item has its new URL copied onto the matching entries, and playback resumes after a
     * short delay.
     */
    private fun videoDetail(data: LittleVideoData) {
        if (isEmptyData){
            return
        }
        if (data.videoUrl.isNullOrEmpty()) {
            Logger.d("MixVideoListViewModel","video_data_log videoUrl is null size is %s",adapter?.currentList?.size)
            // When the list holds exactly this one item, the result replaces it. Otherwise only
            // the current position is redrawn.
            if (adapter != null && adapter?.currentList != null && adapter?.currentList!!.size == 1) {
                adapter?.updateItem(0,data)
                adapter?.notifyItemChanged(0)
            }else{
                val position = adapter?.currentPosition
                if (position != null) {
                    adapter?.notifyItemChanged(position)
                }
            }

            noticeState.postValue(0)
            isLoading = false
            return
        }
        if (!data.isExpire){
            // Requests the next page without a loading indicator, for the category chosen by
            // getCurrentCategoryId and its version.
            loadVideoList(CategoryInfo(getCurrentCategoryId(),getCuttentCategoryVersion(),null,bizStrategiesDigest = bizStrategiesDigest),isRefresh = false,isShowLoading = false)
            // On deep-link entry, loadVideoDetail has already put the item in the list, so only
            // the other path binds and plays it here.
            if (!isFromDpJump){
                val list = ArrayList<LittleVideoData>()
                list.add(data)
                cacheSmallVideoPreStrategySources(list,true)
                adapter?.updateItem(0,data)
                // findViewByPosition gives null when page 0 is not laid out; binding is then
                // skipped, and play receives the null view.
                val view = layoutManager?.findViewByPosition(0)
                view?.findViewById<HonorVideoView>(R.id.video_view)?.let {
                    it.bindVideoData(data)
                }
                adapter?.littleVideoListener?.onFirstVideoPlay(data)
                adapter?.play(view,data,0)
            }
        } else{
            val currentPos = adapter?.currentPosition ?: -1
            val adapterCount = adapter?.currentList?.size ?: 0
            // Prefetches only near the end of the list. Example: 20 items at position 17 gives 3,
            // which is under 5, so another page is requested. No adapter gives 0 minus -1, which
            // is 1 and also loads.
            if (adapterCount - currentPos < 5){
                loadVideoList(CategoryInfo(getCurrentCategoryId(),getCuttentCategoryVersion(),null,bizStrategiesDigest = bizStrategiesDigest),isRefresh = false,isShowLoading = false)

            }
            // Only a successful refetch updates entries. Matching is by vid, so every entry with
            // that vid gets the new URL and expiry, and the whole list is registered for preload
            // again.
            if (data.errorStatus == 0){
                adapter?.currentList?.forEach {
                    if (it.vid == data.vid){
                        it.videoUrl = data.videoUrl
                        it.urlExpire = data.urlExpire
                        it.isExpire = false
                    }
                }
                adapter?.currentList?.let {
                    cacheSmallVideoPreStrategySources(it,true)
                }
            }
            adapter?.currentPosition?.let {
                adapter?.notifyItemChanged(it)
            }
            // The 100 ms wait runs on IO, and checkMobilePlay and expireToReplay then run back on
            // Main.
            scope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO){
                    delay(100)
                }
                FeedVideoPlayManager.checkMobilePlay()
                Logger.d(TAG,"expire_play_log:%s", adapter?.currentPosition)
                adapter?.expireToReplay()
            }
        }


        // Reached after both branches that had a URL; it resets the screen to 0 and ends the
        // loading flag.
        noticeState.postValue(0)
        isLoading = false
    }

    fun isFromDpJump() = isFromDpJump
    fun getNeedQuestionnaireConfition(): Boolean? {
        return needQuestionnaireConfition
    }

    fun isLoadAiTagSuccess(): Boolean {
        return isLoadAiTagSuccess
    }

    fun getBitmap(): Bitmap? {
        return bitmap
    }

    fun getInfosJson(): InfosJson? {
        return infosJson
    }

    fun setInfosJson(infosJson: InfosJson?) {
        this.infosJson = infosJson
    }

    fun getUniqueBodyJsonId(): String? {
        return uniqueBodyJsonId
    }

    fun getFromPageName(): String? {
        return fromPageName
    }

    fun getFromPageId(): String? {
        return fromPageId
    }


    fun getIntent(): Intent? {
        return intent
    }

    fun getFromResourceId(): InfoIdJson? {
        return fromResourceId
    }

    fun getFromResourceTitle(): String? {
        return fromResourceTitle
    }

    fun getLayoutManager(): VideoListLayoutManager? {
        return layoutManager
    }

    fun getFromResource(): FromResource? {
        return fromResource
    }

    fun getFromInfoId(): InfoIdJson? {
        return fromInfoId
    }

    fun getAdapter(): MixVideoAdapter? {
        return adapter
    }

    fun getMCallPosition(): String? {
        return mCallPosition
    }

    fun setMCallPosition(mCallPosition: String?) {
        this.mCallPosition = mCallPosition
    }

    fun setFromCpId(fromCpId: String?) {
        this.fromCpId = fromCpId
    }

    fun getFromCpId(): String? {
        return this.fromCpId
    }

    fun getExtInfo(): String? {
        return extInfo
    }

    fun getNoticeState(): MutableLiveData<Int> {
        return noticeState
    }

    fun setFromDpJump(fromDpJump: Boolean) {
        isFromDpJump = fromDpJump
    }

    fun setLayoutManager(layoutManager: VideoListLayoutManager?) {
        this.layoutManager = layoutManager
    }

    fun setAdapter(adapter: MixVideoAdapter?) {
        this.adapter = adapter
    }

    fun setFromPageName(fromPageName: String?) {
        this.fromPageName = fromPageName
    }

    fun setFromPageId(fromPageId: String?) {
        this.fromPageId = fromPageId
    }

    fun setFromInfoId(fromInfoId: InfoIdJson?) {
        this.fromInfoId = fromInfoId
    }

    fun setNeedQuestionnaireConfition(needQuestionnaireConfition: Boolean?) {
        this.needQuestionnaireConfition = needQuestionnaireConfition
    }

    fun setLoadAiTagSuccess(loadAiTagSuccess: Boolean) {
        isLoadAiTagSuccess = loadAiTagSuccess
    }

    fun setUniqueBodyJsonId(uniqueBodyJsonId: String?) {
        this.uniqueBodyJsonId = uniqueBodyJsonId
    }

    fun setExtInfo(extInfo: String?) {
        this.extInfo = extInfo
    }

    fun setFromResourceId(fromResourceId: InfoIdJson?) {
        this.fromResourceId = fromResourceId
    }

    fun setFromResourceTitle(fromResourceTitle: String?) {
        this.fromResourceTitle = fromResourceTitle
    }

    fun setFromResource(fromResource: FromResource?) {
        this.fromResource = fromResource
    }

    /**
     * A null intent is ignored, and any earlier one is kept. A strategy or experiment object is
     * built only when its id is non-empty; otherwise null is passed for that part.
     */
    fun setIntent(value: Intent?){
        if (value != null){
            intent = value
            val strategyId = value.getStringExtra("strategyId")
            val strategyValue = value.getStringExtra("strategyValue")
            val expId = value.getStringExtra("expId")
            val policyId = value.getStringExtra("policyId")
            val expExtInfo = value.getStringExtra("expExtInfo")
            setBizStrategyOrExperiment(if (strategyId.isNullOrEmpty()) null else BizStrategyiesJson(strategyId,strategyValue),if (expId.isNullOrEmpty()) null else ExperimentJson(expId,policyId,expExtInfo))
        }
    }

    fun setFromCategoryVersion(fromCategoryVersion: Long?) {
        this.fromCategoryVersion = fromCategoryVersion
    }

    fun getFromCategoryId(): String {
        return fromCategoryId
    }

    fun setFromCategoryId(fromCategoryId: String) {
        this.fromCategoryId = fromCategoryId
    }

    fun getFromCategoryVersion(): Long? {
        return this.fromCategoryVersion
    }

    fun setHonorInfoId(honorInfoId: String?) {
        this.honorInfoId = honorInfoId
    }

    fun getHonorInfoId(): String? {
        return honorInfoId
    }

    /**
     * True when an item exists after the current position; no adapter or no position gives false.
     * Example: position 4 of 5 items checks 5 < 5, which is false.
     */
    fun hasNextData(): Boolean {
        var curPos = adapter?.currentPosition
        val size = adapter?.currentList?.size ?: 0
        return (curPos ?: return false) + 1 < size
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    /**
     * Falls back to categoryId when the draw id is empty; both empty gives "".
     */
    fun categoryDrawId(): String {
        return categoryDrawId.ifEmpty {
            categoryId
        }
    }

    /**
     * The reverse fallback of categoryDrawId(): the draw id is used only when categoryId is empty.
     */
    fun categoryId(): String {
        return categoryId.ifEmpty {
            categoryDrawId
        }
    }

    fun getCategoryId(): String {
        return this.categoryId
    }

    fun setCategoryId(categoryId: String) {
        this.categoryId = categoryId
    }

    fun getCategoryVersion(): Long? {
        return this.categoryVersion
    }

    fun setCategoryVersion(categoryVersion: Long?) {
        this.categoryVersion = categoryVersion
    }

    fun getCategoryDrawId(): String {
        return this.categoryDrawId
    }

    fun setCategoryDrawId(categoryDrawId: String) {
        this.categoryDrawId = categoryDrawId
    }

    fun getCategoryDrawVersion(): Long? {
        return this.categoryDrawVersion
    }

    fun setCategoryDrawVersion(categoryDrawVersion: Long?) {
        this.categoryDrawVersion = categoryDrawVersion
    }

    /**
     * Intent-launched screens use the draw id, falling back to categoryId; other screens use the
     * top tab id, or "" when no tab is set.
     */
    fun getCurrentCategoryId(): String {
        return if (intent != null) {
            categoryDrawId()
        } else {
            topTab?.topTabId ?: ""
        }
    }

    /**
     * For intent-launched screens, the version follows which id is set: an empty categoryDrawId
     * uses categoryVersion, and a set one uses categoryDrawVersion. Other screens use the tab
     * version.
     */
    fun getCuttentCategoryVersion(): Long? {
        return if (intent != null) {
            if (categoryDrawId.isEmpty()) {
                categoryVersion
            } else {
                categoryDrawVersion
            }
        } else {
            topTab?.topTabVersion
        }
    }

    fun getDislikeCategoryId(): String {
        return this.dislikeCategoryId
    }

    fun setDislikeCategoryId(dislikeCategoryId: String) {
        this.dislikeCategoryId = dislikeCategoryId
    }

    fun getBizStrategiesDigest(): String? {
        return bizStrategiesDigest
    }

    fun setBizStrategiesDigest(bizStrategiesDigest: String?) {
        this.bizStrategiesDigest = bizStrategiesDigest
    }

    /**
     * Uses the same "2011" default as loadVideoList when no call position was set.
     */
    fun getReportCallPosition(): String {
        return mCallPosition ?: "2011"
    }

    fun getExtraCpId() : String{
        return extraCpId
    }

    fun setExtraCpId(extraCpId: String){
        this.extraCpId = extraCpId
    }

    fun getSceneCode(): String {
        return sceneCode
    }

    fun setSceneCode(sceneCode: String) {
        this.sceneCode = sceneCode
    }

    fun getTopTab() : TopTab?{
        return topTab
    }
    fun setTopTab(tab : TopTab?){
        this.topTab = tab
    }


    fun isEmptyData() : Boolean{
        return isEmptyData
    }

    fun setEmptyData(emptyData: Boolean) {
        isEmptyData = emptyData
    }

    /**
     * 详情播放中时，手动播放
     */
    fun onMamuallyPlay(){
        // Without an adapter position, page 0 is used; a missing view or seek bar makes the call
        // do nothing.
        val findViewByPosition =
            layoutManager?.findViewByPosition(adapter?.currentPosition ?: 0)
        findViewByPosition?.findViewById<MixMediaSeekBar>(R.id.mediaSeekBar)
            ?.onManuallyPlay()
    }

    /**
     * 详情播放中时，手动暂停
     */
    fun onManuallyPause(){
        // Finds the same view as onMamuallyPlay and pauses its seek bar.
        val findViewByPosition =
            layoutManager?.findViewByPosition(adapter?.currentPosition ?: 0)
        findViewByPosition?.findViewById<MixMediaSeekBar>(R.id.mediaSeekBar)
            ?.onManuallyPause()
    }

    /**
     * Only refresh results carry hasLocalData; on each refresh that returns items, loadVideoList
     * sets hasMore to true and hasLocalData to false.
     */
    data class RefreshData(val data: List<LittleVideoData>,val hasMore : Boolean, val hasLocalData : Boolean) : UIData()
    data class LoadMoreData(val data: List<LittleVideoData>,val hasMore : Boolean) : UIData()
}
