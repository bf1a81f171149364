/*
 * Serves as the base for news detail screens: it reads article context from the launching intent
 * or from a deep-link response, loads a related-content list and a bottom ad list, and reports
 * clicks, exposure and stay time. The subclass supplies the two RecyclerViews and the state
 * callbacks. initView connects them to DetailViewModel, whose related and bottom-ad LiveData
 * states drive both the callbacks and the adapters. Both adapters are created lazily and capture
 * the source article from mBodyJson when first used, so getIntentValue or getOutsideData must fill
 * mBodyJson before then. Each onResume restarts exposure tracking, and each onPause stops it and
 * sends a stay report.
 */
package com.hihonor.feed.ui.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.adsdk.base.widget.download.HnDownloadButton
import com.hihonor.feed.R
import com.hihonor.feed.adapter.DetailBottomADAdapter
import com.hihonor.feed.adapter.RelatedAdapter
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.const_.TpMap
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.exposure.ExposureManager
import com.hihonor.feed.net.model.BizStrategyiesJson
import com.hihonor.feed.net.model.BodyJson
import com.hihonor.feed.net.model.ExperimentJson
import com.hihonor.feed.net.model.InfoIdAdapter
import com.hihonor.feed.net.model.InfoIdJson
import com.hihonor.feed.net.model.LogStayJson
import com.hihonor.feed.net.model.NewsDetailRequest
import com.hihonor.feed.net.model.StayActionJson
import com.hihonor.feed.track.ClickItemTrackData
import com.hihonor.feed.track.FromResource
import com.hihonor.feed.track.TrackEventManager
import com.hihonor.feed.ui.channel.ChannelManager
import com.hihonor.feed.ui.feedback.FeedbackHwBottomSheetActivity
import com.hihonor.feed.ui.newsdetailpage.DetailParams
import com.hihonor.feed.ui.newsdetailpage.NewsDetailActivity
import com.hihonor.feed.ui.viewmodel.DetailViewModel
import com.hihonor.feed.utils.FeedLocalActivityManager
import com.hihonor.feed.widget.WrapContentLinearLayoutManager
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.startActivitySafely
import org.json.JSONObject

/**
 * B is the subclass layout's generated data-binding class, passed on to BaseDataBindingActivity.
 */
abstract class DetailActivity<B : ViewDataBinding> : BaseDataBindingActivity<B>() {
    /**
     * Set from the info_id extra by getIntentValue, or from the deep-link body by getOutsideData.
     */
    var mInfoId: InfoIdJson? = null
    /**
     * Sent as the origin in the stay report; getOutsideData sets it to the article's own info id.
     */
    private var mFromInfoId: InfoIdJson? = null
    /**
     * Must be non-null for showBottomSheet to open feedback; getIntentValue leaves it null when
     * the report_from extra is absent, while getOutsideData sets "feed".
     */
    private var mReportFrom: String? = ""

    /**
     * Value passed into every stay report; the base returns null and subclasses may override it.
     */
    open fun getPercent(): Int? {
        return null
    }

    /**
     * Read once, when relatedAdapter is first created.
     */
    abstract fun getRelatedTitleText(): String

    abstract fun getRelatedRecyclerView(): RecyclerView

    abstract fun getBottomADRecyclerView(): RecyclerView

    /**
     * Called for the loading state; initView also hides the related list at that point.
     */
    abstract fun relatedLoading()

    abstract fun relatedNone()

    abstract fun relatedFail()

    abstract fun relatedSuccess()

    abstract fun getBottomADLoading()

    abstract fun getBottomADFail()

    /**
     * Receives the ad list just before the same list is handed to detailBottomADAdapter.
     */
    abstract fun getBottomADSuccess(bottomAdData: List<InfoStream>)

    val mIsVitalNews: Boolean by lazy { intent.getBooleanExtra("is_vital_news", false) }
    /**
     * Falls back to "2012" when the extra is missing; used by the related request and the stay
     * report.
     */
    val mCallPosition: String by lazy { intent.getStringExtra("call_position") ?: "2012" }
    /**
     * Reported as sp_name in every exposure event.
     */
    private val fromPageName: String by lazy { intent.getStringExtra("from_page_name") ?: "" }
    /**
     * Built only when strategyId is non-empty, while strategyValue may still be null; forwarded to
     * detail pages opened from the related list.
     */
    private val bizStrategy: BizStrategyiesJson? by lazy {
        val strategyId = intent.getStringExtra("strategyId")
        val strategyValue = intent.getStringExtra("strategyValue")
        if (strategyId.isNullOrEmpty()) null else {
            BizStrategyiesJson(strategyId, strategyValue)
        }
    }
    /**
     * Built only when expId is non-empty, while policyId and expExtInfo may be null; forwarded
     * like bizStrategy.
     */
    private val experiment: ExperimentJson? by lazy {
        val expId = intent.getStringExtra("expId")
        val policyId = intent.getStringExtra("policyId")
        val expExtInfo = intent.getStringExtra("expExtInfo")

        if (expId.isNullOrEmpty()) null else ExperimentJson(expId, policyId, expExtInfo)
    }
    /**
     * Tracks the related list; bottomExposureManager tracks the bottom ad list. Both are
     * configured in initRecycleExposure and switched on and off with resume and pause.
     */
    val exposureManager: ExposureManager by lazy { ExposureManager() }
    val bottomExposureManager: ExposureManager by lazy { ExposureManager() }

    val viewModel: DetailViewModel by viewModels()

    /**
     * When null or empty, the dislike popup in subjectItemClick is not shown; when null,
     * showBottomSheet does nothing. It is also the stay report category unless the deep-link
     * channel applies.
     */
    var mCategoryId: String? = ""
    /**
     * Null means no version: a missing or zero extra maps to null. initView copies it to the view
     * model.
     */
    var mCategoryVersion: Long? = null
    var mCpId: String? = ""

    var cpRequestId: String = ""
    /**
     * Content URL with the jsbVersion parameter appended by buildUrl, or empty when the body has
     * none.
     */
    var mContentUrl: String = ""

    /**
     * Captured when the activity object is constructed, then forwarded in detail params and
     * dislike reports.
     */
    private val sessionStartMode: String = HiFeedManager.sessionStartMode

    /**
     * When true, initView skips the related request and instead asks for the article with the
     * three extras read below.
     */
    val isFromDpJump: Boolean by lazy { intent.extras?.getBoolean("isFromDp") ?: false }
    val mHonorInfoId: String by lazy { intent.extras?.getString("honorInfoId") ?: "" }
    /**
     * Also replaces mCategoryId in getOutsideData, and becomes the stay report category for
     * deep-link data.
     */
    val mChannel: String by lazy { intent.extras?.getString("channel") ?: "" }
    val mExtInfo: String by lazy { intent.extras?.getString("extInfo") ?: "" }

    /**
     * Source article for tracking, stay reports, feedback and the related request; filled by
     * getIntentValue or getOutsideData.
     */
    var mBodyJson: BodyJson? = null
    var mInfoClass: String? = null

    /**
     * first is sent as tp_id and second as tp_name in exposure events; both adapters and every
     * click report also receive it.
     */
    abstract val pair: Pair<String, String>
    /**
     * Read here only for repoInfo in the feedback bottom sheet.
     */
    abstract val bodyJson: BodyJson?

    var mIsOutSideDataRequest = false

    /**
     * BOTTOM_AD and RELATED_AD tell adItemClick which list the ad was clicked in.
     */
    companion object {
        const val BOTTOM_AD = 1
        const val RELATED_AD = 2
        /**
         * inspectActivity acts only when more than this many NewsDetailActivity instances are
         * tracked.
         */
        private const val ACTIVITY_COUNT_LIMIT = 3

        const val SHARE_PLATFORM = "0"

        /**
         * buildUrl appends this with a leading &, whatever the URL already contains.
         */
        const val JSB_VERSION = "jsbVersion=1"
    }

    /**
     * Its FromResource is fixed from mBodyJson at first use, so later changes to mBodyJson do not
     * reach it. Clicks go to adItemClick as BOTTOM_AD, and a dislike removes the row through
     * removeBottomADItem.
     */
    val detailBottomADAdapter: DetailBottomADAdapter by lazy {
        DetailBottomADAdapter(
            pair,
            FromResource(mBodyJson?.cpId, mBodyJson?.infoId, mBodyJson?.title),
            object : RelatedAdapter.ClickCallback {
                override fun itemClickCallback(view: View, data: InfoStream, position: Int) {
                    adItemClick(view, data, position, BOTTOM_AD)
                }

                // Points the adapter's intent at the given class and starts it from this activity.
                override fun startFeedWebViewActivity(intent: Intent, cls: Class<*>) {
                    intent.setClass(this@DetailActivity, cls)
                    this@DetailActivity.startActivitySafely(intent)
                }

                override fun onAdItemDisLikeClick(position: Int) {
                    removeBottomADItem(position)
                }
            }
        )
    }

    /**
     * First used in initRelatedRecyclerView; like the bottom adapter, its FromResource is fixed
     * from mBodyJson at that moment.
     */
    private val relatedAdapter: RelatedAdapter by lazy {
        RelatedAdapter(
            getRelatedTitleText(),
            pair,
            FromResource(mBodyJson?.cpId, mBodyJson?.infoId, mBodyJson?.title),
            object : RelatedAdapter.ClickCallback {
                override fun itemClickCallback(view: View, data: InfoStream, position: Int) {
                    // Rows with infoClass "999" are handled as ads; every other row goes to
                    // subjectItemClick, which then checks which view was tapped.
                    if (data.infoClass == "999") {
                        adItemClick(view, data, position, RELATED_AD)
                    } else {
                        subjectItemClick(view, data, position)
                    }
                }

                override fun startFeedWebViewActivity(intent: Intent, cls: Class<*>) {
                    intent.setClass(this@DetailActivity, cls)
                    this@DetailActivity.startActivitySafely(intent)
                }

                override fun onAdItemDisLikeClick(position: Int) {
                    removeRelatedItem(position)
                }
            }
        )
    }

    /**
     * Sends click tracking for an ad; the requestId returned by the tracker, or empty when null,
     * is then passed to the view model's click report.
     */
    internal fun adItemClick(view: View, stream: InfoStream, position: Int, adType: Int) {
        Logger.d("ad_item_click_view:$view data:${stream.infoClass} position:$position")
        // Related positions are reported one lower and bottom ones unchanged, so position 3
        // becomes "2" in the related list and stays "3" in the bottom list; isClickFromButton is
        // true when the tapped view is an HnDownloadButton.
        val data = ClickItemTrackData(
            pair,
            stream,
            if (adType == RELATED_AD) (position - 1).toString() else position.toString(),
            null,
            FromResource(mBodyJson?.cpId, mBodyJson?.infoId, mBodyJson?.title),
            "related_category",
            "2012",
            isClickFromButton = view is HnDownloadButton
        )
        TrackEventManager.clickToDetailItem(data) { requestId, _ ->
            viewModel.reportClick(requestId.orEmpty(), data)
        }
    }

    fun notifyRelated() {
        relatedAdapter.refresh()
    }

    /**
     * Both managers use related_category and call position 2012, not this activity's mCategoryId
     * or mCallPosition.
     */
    private fun initRecycleExposure(
        relatedRecyclerView: RecyclerView,
        bottomADRecyclerView: RecyclerView
    ) {
        exposureManager.setCategoryId("related_category")
        exposureManager.setCallPosition("2012")
        exposureManager.setRecycleExposure(relatedRecyclerView)
        bottomExposureManager.setCategoryId("related_category")
        bottomExposureManager.setCallPosition("2012")
        bottomExposureManager.setRecycleExposure(bottomADRecyclerView)
    }

    /**
     * Finishes an older news detail page once too many of them are open.
     */
    private fun inspectActivity() {
        // Keeps only NewsDetailActivity instances, in the order FeedLocalActivityManager returns
        // them.
        val allActivity = FeedLocalActivityManager.getAllActivity()
        val newsActivitys: MutableList<Any> = ArrayList()
        for (activity in allActivity) {
            if (activity is NewsDetailActivity) {
                newsActivitys.add(activity)
            }
        }
        // With four or more tracked, the one at index 1 is finished and the others stay; with
        // five, only the second one closes.
        if (newsActivitys.size > ACTIVITY_COUNT_LIMIT) {
            (newsActivitys[1] as Activity).finish()
        }
    }

    /**
     * Reports the click with the position lowered by one, then opens a detail page for the tapped
     * item, giving this article's info id as the origin and "related" as the report source.
     */
    private fun itemClick(stream: InfoStream, position: Int, isDownload: Boolean) {
        Logger.i("relatedClick infoClass is ${stream.infoClass}")
        val data = ClickItemTrackData(
            pair,
            stream,
            (position - 1).toString(),
            null,
            FromResource(mBodyJson?.cpId, mBodyJson?.infoId, mBodyJson?.title),
            "related_category",
            "2012",
            isClickFromButton = isDownload
        )
        TrackEventManager.clickToDetailItem(data) { requestId, _ ->
            viewModel.reportClick(requestId.orEmpty(), data)
        }

        val detailParams = DetailParams(
            data = stream,
            callPosition = "2012",
            categoryId = "related_category",
            fromInfoId = mBodyJson?.infoId,
            reportFrom = "related",
            pair = pair,
            sessionStartMode = sessionStartMode,
            bizStrategy = bizStrategy,
            experiment = experiment
        )
        // infoClass "101" opens the news detail intent, and "102" or "103" opens the video detail
        // intent; any other class is tracked but opens nothing.
        when (stream.infoClass) {
            "101" -> {
                ChannelManager.startDetailActivity(
                    this,
                    ChannelManager.getNewsDetailIntent(detailParams),
                    stream.infoClass
                )
            }
            "102", "103" -> {
                ChannelManager.startDetailActivity(
                    this,
                    ChannelManager.getFeedVideoDetail(detailParams),
                    stream.infoClass
                )
            }
        }
    }

    /**
     * Sends one stay report per pause; it skips the report when the article lacks an info id or cp
     * id, or when onResume has never run.
     */
    private fun logStay() {
        // For deep-link data with a channel, the channel is used; otherwise mCategoryId is used,
        // and related_category only when that is null. A channel "x" with mIsOutSideDataRequest
        // true gives "x", while an empty channel falls back to mCategoryId, which may be an empty
        // string.
        val categoryIdTmp = if (mChannel.isNotEmpty() && mIsOutSideDataRequest) {
            mChannel
        } else {
            mCategoryId ?: "related_category"
        }
        val infoId = mBodyJson?.infoId
        val cpId = mBodyJson?.cpId
        if (infoId == null || cpId == null || mStayStartTime == 0L) return
        // The stay action carries the origin info id, the current time, the base class's
        // exposureDuration and getPercent().
        val body = LogStayJson(
            infoId,
            cpId,
            categoryIdTmp,
            StayActionJson(mFromInfoId, System.currentTimeMillis(), exposureDuration, getPercent()),
            mBodyJson?.cpRequestId,
            mCallPosition,
            HiFeedManager.getFeedPersonalRecState(),
            ""
        )
        viewModel.reportStay(body)
    }

    /**
     * Set on every onResume and never reset, so logStay only uses it to know whether a resume has
     * happened.
     */
    private var mStayStartTime: Long = 0
    var isShowedEmptyUi = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.i("BaseUIActivity", "onCreate")
        // Each new detail screen can cause an older NewsDetailActivity to be finished.
        inspectActivity()
    }

    override fun onDestroy() {
        Logger.d("BaseUIActivity", "onDestroy")
        // Releases ad views held by both adapters before the base teardown.
        relatedAdapter.removeAllAdView()
        detailBottomADAdapter.removeAllAdView()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Used only as a started flag; the reported duration comes from exposureDuration.
        mStayStartTime = System.currentTimeMillis()
        exposureManager.onVisibilityExposure(true)
        bottomExposureManager.onVisibilityExposure(true)
    }

    override fun onPause() {
        super.onPause()
        exposureManager.onVisibilityExposure(false)
        bottomExposureManager.onVisibilityExposure(false)
        // Runs after exposure is switched off, so every pause sends a stay report.
        logStay()
    }

    /**
     * Adds the source page, the tp pair and the source article to the base exposure event. If
     * building the JSON throws, extra is left out, but exposure_duration is always written.
     */
    override fun setExposure(eventMap: LinkedHashMap<String, String>) {
        super.setExposure(eventMap)
        eventMap["sp_id"] = spId
        eventMap["sp_name"] = fromPageName
        eventMap["tp_id"] = pair.first
        eventMap["tp_name"] = pair.second
        try {
            val json = JSONObject()
            json.put("cp_id", mBodyJson?.cpId ?: "")
            json.put("from_resource_id", InfoIdAdapter.getInfoIdJson(mBodyJson?.infoId))
            json.put("from_resource_title", mBodyJson?.title)
            eventMap["extra"] = json.toString()
        } catch (e: Exception) {
            Logger.d("setExposure extra create fail")
        }
        eventMap["exposure_duration"] = exposureDuration.toString()
    }

    /**
     * Tapping cl_item opens the item; tapping iv_cancel shows the dislike popup and tracks it;
     * taps on any other view do nothing.
     */
    private fun subjectItemClick(view: View, stream: InfoStream, position: Int) {
        Logger.d("subject_item_click_view:$view data:${stream.infoClass} position:$position")
        // The download flag is true only if the cl_item view is itself an HnDownloadButton.
        if (view.id == R.id.cl_item) {
            itemClick(stream, position, view is HnDownloadButton)
        } else if (view.id == R.id.iv_cancel) {
            if (!mCategoryId.isNullOrEmpty()) {
                // If serializing the tapped item's info id fails, fromResourceId becomes empty
                // rather than stopping the popup.
                val infoIdText = try {
                    MoshiUtils.getAdapter<InfoIdJson>(InfoIdJson::class.java).toJson(stream.bodyJson?.infoId) ?: ""
                } catch (e: Exception) {
                    Logger.e("MoshiUtils", "toJson,error Exception!$e")
                    ""
                }
                // When the popup reports a confirmed dislike with true, the row at the same
                // position is removed.
                val dislikeReason = DislikeAndReport(
                    categoryId = mCategoryId.toString(),
                    uniqueId = stream.uniqueId(),
                    reportFrom = "related",
                    infoId = stream.infoId(),
                    cpId = stream.cpId(),
                    dislikeReasons = stream.dislikeReasons(),
                    infoClass = stream.infoClass,
                    sessionStartMode = sessionStartMode,
                    title = stream.bodyJson?.title,
                    fromResourceId = infoIdText,
                    fromResourceTitle = mBodyJson?.title,
                    position = position,
                    repoInfo = stream.bodyJson?.repoInfo,
                    fromCpId = stream.bodyJson?.cpId,
                    tpId = TpMap.TEXT_DETAIL_TP_PAIR.first,
                    tpName = TpMap.TEXT_DETAIL_TP_PAIR.second,
                    actionCallback = { if (it) removeRelatedItem(position) }
                )
                ChannelManager.showPopUpWindow(this, view, dislikeReason, position)
                // Tracks the popup exposure with the dislike data, type "2" and the row position.
                TrackEventManager.trackEvent(
                    0,
                    "884701010004",
                    TrackEventManager.exposureData(dislikeReason, "2", position)
                )
            }
        }
    }

    /**
     * Hides the bottom ad list once its last item is removed.
     */
    internal fun removeBottomADItem(position: Int) {
        detailBottomADAdapter.removeItem(position)
        if (detailBottomADAdapter.itemCount == 0) getBottomADRecyclerView().visibility = View.GONE
    }

    internal fun removeRelatedItem(position: Int) {
        relatedAdapter.removeItem(position)
        // A count of one is treated as no related items left: relatedNone runs and the list is
        // hidden.
        if (relatedAdapter.itemCount == 1) {
            relatedNone()
            getRelatedRecyclerView().visibility = View.GONE
        }
    }

    /**
     * Returns an empty string for null or empty input; otherwise the jsbVersion parameter is
     * appended, so "page?id=7" becomes "page?id=7&jsbVersion=1".
     */
    fun buildUrl(url: String?): String {
        val sb = StringBuilder()
        return when {
            url.isNullOrEmpty() -> ""
            else -> sb.append(url).append("&$JSB_VERSION").toString()
        }
    }

    /**
     * Copies the launching extras into the fields; it needs to run before initView and before
     * either lazy adapter is first used.
     */
    fun getIntentValue() {
        mCpId = intent.getStringExtra("cp_id")
        // An extra that is present but is not an InfoIdJson leaves the field null.
        intent.getSerializableExtra("info_id")?.let {
            mInfoId = it as? InfoIdJson
        }
        intent.getSerializableExtra("from_info_id")?.let {
            mFromInfoId = it as? InfoIdJson
        }
        mReportFrom = intent.getStringExtra("report_from")
        // Reads the body from the "boyd_json" key; any value that is not a BodyJson gives null.
        mBodyJson = intent.getSerializableExtra("boyd_json") as? BodyJson
        mCategoryId = intent.getStringExtra("category_id")
        // A missing extra reads as 0 and is stored as null, so a version of 0 cannot be passed.
        val value = intent?.getLongExtra("categoryVersion", 0L) ?: 0L
        mCategoryVersion = if (value == 0L) null else value
        cpRequestId = intent.getStringExtra("cpRequestId") ?: ""
        mContentUrl = buildUrl(mBodyJson?.content?.contentUrl)
        mInfoClass = intent.getStringExtra("info_class")
    }

    /**
     * Replaces the intent-based fields with the deep-link body: the channel becomes the category,
     * and the article is its own origin. A null body leaves most fields null or empty and is
     * returned as is.
     */
    fun getOutsideData(it: DetailViewModel.OutDataState.GetOutSideDataSuccess): BodyJson? {
        mInfoClass = it.obsJson.infoClass
        val body = it.obsJson.body
        mBodyJson = body
        mCpId = body?.cpId
        mInfoId = body?.infoId
        mContentUrl = buildUrl(body?.content?.contentUrl)
        cpRequestId = body?.cpRequestId ?: ""
        mFromInfoId = body?.infoId
        mReportFrom = "feed"
        mCategoryVersion = body?.categoryVersion
        mCategoryId = mChannel
        return body
    }

    /**
     * Reads Activity's private mToken field by reflection; it returns null when the value is not
     * an IBinder, and logs and returns null on any exception.
     */
    @SuppressLint("DiscouragedPrivateApi")
    @Suppress("TooGenericExceptionCaught")
    open fun getToken(activity: Activity): IBinder? = try {
        val declaredField = Activity::class.java.getDeclaredField("mToken")
        declaredField.isAccessible = true
        declaredField.get(activity) as? IBinder
    } catch (e: Exception) {
        Logger.e("detailActivity_error=$e")
        null
    }

    /**
     * Attaches the related adapter, creating it on the first call, with a wrap-content layout
     * manager and item animations turned off.
     */
    fun initRelatedRecyclerView() {
        getRelatedRecyclerView().adapter = relatedAdapter
        getRelatedRecyclerView().layoutManager = WrapContentLinearLayoutManager(this)
        getRelatedRecyclerView().itemAnimator = null
    }

    /**
     * Passes the category version to the view model, requests related items for normal launches,
     * observes both state streams, sets up exposure, and requests the article for deep-link
     * launches.
     */
    override fun initView() {
        viewModel.categoryVersion = mCategoryVersion
        // Deep-link launches have no article data yet, so the related list is neither attached nor
        // requested here.
        if (!isFromDpJump) {
            initRelatedRecyclerView()
            viewModel.getRelated(
                mIsVitalNews,
                mBodyJson?.infoId,
                mBodyJson?.cpId,
                mCallPosition,
                mBodyJson?.honorInfoId,
                mCategoryId
            )
        }
        // Loading, failure and none all hide the related list; success fills the adapter without
        // changing its visibility here.
        viewModel.relatedStateLiveData.observe(this) {
            when (it) {
                is DetailViewModel.RelatedState.RelatedLoading -> {
                    relatedLoading()
                    getRelatedRecyclerView().visibility = View.GONE
                }
                is DetailViewModel.RelatedState.GetRelatedSuccess -> {
                    relatedSuccess()
                    relatedAdapter.setData(it.list)
                }
                is DetailViewModel.RelatedState.GetRelatedFail -> {
                    relatedFail()
                    getRelatedRecyclerView().visibility = View.GONE
                }
                is DetailViewModel.RelatedState.RelatedNone -> {
                    relatedNone()
                    getRelatedRecyclerView().visibility = View.GONE
                }
            }
        }
        // Only the success state hands data to the bottom ad adapter, which creates the adapter on
        // first success.
        viewModel.bottomADStateLiveData.observe(this) {
            when (it) {
                is DetailViewModel.BottomADState.BottomADLoading -> {
                    getBottomADLoading()
                }
                is DetailViewModel.BottomADState.GetBottomADFail -> {
                    getBottomADFail()
                }
                is DetailViewModel.BottomADState.GetBottomADSuccess -> {
                    getBottomADSuccess(it.bottomAdData)
                    detailBottomADAdapter.setData(it.bottomAdData)
                }
            }
        }
        // Runs for both launch types, so the related list is tracked even when no adapter was
        // attached to it here.
        initRecycleExposure(getRelatedRecyclerView(), getBottomADRecyclerView())
        if (isFromDpJump) {
            val request = NewsDetailRequest(
                honorInfoId = mHonorInfoId,
                channel = mChannel,
                extInfo = mExtInfo
            )
            viewModel.requestOutSideDeepLinkData(request)
        }
    }

    /**
     * Redraws ad views in both lists after a configuration change, creating either adapter if it
     * has not been used yet.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        detailBottomADAdapter.refreshAdLittleView()
        relatedAdapter.refreshAdLittleView()
    }

    /**
     * Opens the feedback sheet for the current article, or does nothing when mCategoryId or
     * mReportFrom is null; the empty trailing lambda means feedback actions have no effect on this
     * screen.
     */
    fun showBottomSheet() {
        val categoryId = mCategoryId
        val reportFrom = mReportFrom
        if (categoryId != null && reportFrom != null) {
            val dislikeReason = DislikeAndReport(
                categoryId.toString(),
                mBodyJson?.uniqueId,
                reportFrom,
                mBodyJson?.infoId,
                mBodyJson?.cpId,
                mBodyJson?.disLikeReasons,
                mInfoClass,
                mBodyJson?.title + mBodyJson?.shareUrl,
                mIsVitalNews,
                sessionStartMode = sessionStartMode,
                title = mBodyJson?.title,
                fromResourceId = mBodyJson?.infoId.toString(),
                fromResourceTitle = mBodyJson?.title,
                repoInfo = bodyJson?.repoInfo,
                tpId = TpMap.TEXT_DETAIL_TP_PAIR.first,
                tpName = TpMap.TEXT_DETAIL_TP_PAIR.second
            ) {}
            showBottomSheet(dislikeReason)
        }
    }

    private fun showBottomSheet(report: DislikeAndReport) {
        val intent = Intent(this, FeedbackHwBottomSheetActivity::class.java)
        intent.putExtra("bottomsheetcontents", report)
        this.startActivitySafely(intent)
        // Zero resource ids turn off the transition animation for the sheet.
        overridePendingTransition(0, 0)
    }
}
