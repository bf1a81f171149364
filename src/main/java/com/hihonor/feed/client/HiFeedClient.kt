/*
 * Public entry point of the feed SDK: a singleton that forwards page routing, click, exposure and
 * feedback reports and session updates to the route and track managers, builds detail-page intents
 * from DpDataParams, and drives the news-detail WebView pool. initSdk comes first. It stores the
 * application context in serviceCoreGlobalContext and hands the FeedConfig to HiFeedManager. It
 * then starts the player loader, tracker, router, status-bar receiver, activity lifecycle
 * callbacks and network callback, several of which read that global context.
 */
package com.hihonor.feed.client

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import com.hihonor.feed.advertisement.AdUtil
import com.hihonor.feed.broadcast.FeedStatusBroadcastReceiver
import com.hihonor.feed.config.FeedSdkConfig
import com.hihonor.feed.route.DpDataParams
import com.hihonor.feed.route.PageParams
import com.hihonor.feed.route.PageRouteManager
import com.hihonor.feed.track.DataReportManager
import com.hihonor.feed.track.TrackEventManager
import com.hihonor.feed.track.TrackManagerWrapper
import com.hihonor.feed.track.TrackerManager
import com.hihonor.feed.track.bean.ClickReportParams
import com.hihonor.feed.track.bean.ExposureReportParams
import com.hihonor.feed.track.bean.FeedbackReportParams
import com.hihonor.feed.ui.feedvideo.detailList.FeedVideoDetailListActivity
import com.hihonor.feed.ui.interest.InterestTagsRepository
import com.hihonor.feed.ui.interest.UserInterestTagsActivity
import com.hihonor.feed.ui.mixvideo.activity.MixVideoDetailActivity
import com.hihonor.feed.ui.newsdetailpage.NewsDetailActivity
import com.hihonor.feed.ui.newsdetailpage.NewsDetailWebViewPool
import com.hihonor.feed.utils.getDeviceID
import com.hihonor.feed.utils.getUuidType
import com.hihonor.feed.utils.FeedLocalActivityManager
import com.hihonor.feed.utils.NetworkStateManager
import com.hihonor.feed.videoplay.player.PlayerLoader
import com.hihonor.feed.videoplay.utils.EngineUtil
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.init
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.servicecore.utils.startActivitySafely

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

object HiFeedClient {
    private const val TAG = "HiFeedClient"
    private const val MIX_VIDEO_VALUE = 1
    private const val BUILD_CONFIG_URL_VALUE = "com.hihonor.feed.BuildConfig"

    fun goPage(context: Context, param: PageParams) {
        Logger.d(TAG, "goPage")
        PageRouteManager.routeDetail(context, param)
    }

    fun reportClick(param: ClickReportParams) {
        Logger.d(TAG, "reportClick")
        DataReportManager.reportClick(param)
    }

    fun reportExposure(paramsList: List<ExposureReportParams>) {
        Logger.d(TAG, "reportExposure")
        DataReportManager.reportExposure(paramsList)
    }

    fun reportFeedback(param: FeedbackReportParams) {
        Logger.d(TAG, "reportFeedback")
        DataReportManager.reportFeedback(param)
    }

    /**
     * The same id is written to both sessionId and entranceId, so starting a new session also
     * replaces the entrance id on TrackEventManager.
     */
    fun updateSession(sessionId: String) {
        val eventManager = TrackEventManager
        eventManager.sessionId = sessionId
        eventManager.entranceId = sessionId
    }

    fun getDeviceId(): String? {
        return getDeviceID()
    }

    fun getDeviceIdType(): Int {
        return getUuidType()
    }

    fun jumpToTagsActivity(context: Context) {
        val intent = Intent(context, UserInterestTagsActivity::class.java)
        context.startActivitySafely(intent)
    }

    /**
     * runBlocking blocks the calling thread until the repository read on Dispatchers.IO finishes,
     * so a call made from the main thread stalls it for that long; a null result comes back as an
     * empty list.
     */
    fun getSelectedInterestTags(): List<String> {
        return runBlocking(Dispatchers.IO) {
            InterestTagsRepository.instance.getSelectedInterestTags().orEmpty()
        }
    }

    fun initSdk(
        context: Context,
        config: FeedConfig
    ) {
        // Order matters here: initContext sets serviceCoreGlobalContext, which initCoreComponents
        // then passes to the player loader, the receiver registration and the lifecycle callbacks.
        initContext(context)
        HiFeedManager.init(config)
        initCoreComponents()
    }

    private fun initContext(context: Context) {
        // An Application is used as it is, and any other context is replaced by its application
        // context, so the global context never holds an Activity.
        val realContext = if (context is Application) {
            context
        } else {
            context.applicationContext
        }
        init(
            realContext,
            BUILD_CONFIG_URL_VALUE,
            "1.0.4.303_ac71de1"
        )
    }

    private fun initCoreComponents() {
        PlayerLoader.init(serviceCoreGlobalContext)
        TrackerManager.init(TrackManagerWrapper())
        PageRouteManager.init()
        registerStatusReceiver()
        FeedLocalActivityManager.registerActivityLifecycleCallbacks(serviceCoreGlobalContext)
        NetworkStateManager.registerNetworkCallback()
        AdUtil.exposeAndClearLastNotExportData()
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerStatusReceiver() {
        Logger.d(TAG, "registerStatusReceiver")
        // The filter carries only the status-bar click action. The permission argument limits
        // delivery to senders holding CLICK_STATUS_BAR_PERMISSION, and the null scheduler runs
        // onReceive on the main thread.
        val localIntentFilter = IntentFilter()
        localIntentFilter.addAction(FeedStatusBroadcastReceiver.CLICK_STATUS_BAR_ACTION)
        val statusBarBroadcastReceiver = FeedStatusBroadcastReceiver()
        // From API 34 a runtime receiver must state whether it is exported; it is registered as
        // exported, guarded by the permission. Older releases lack that flag, hence the lint suppression.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            serviceCoreGlobalContext.registerReceiver(
                statusBarBroadcastReceiver,
                localIntentFilter,
                FeedStatusBroadcastReceiver.CLICK_STATUS_BAR_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            serviceCoreGlobalContext.registerReceiver(
                statusBarBroadcastReceiver,
                localIntentFilter,
                FeedStatusBroadcastReceiver.CLICK_STATUS_BAR_PERMISSION,
                null
            )
        }
    }

    /**
     * 根据 Params 的信息，创建可以启动对应详情页的 Intent
     * 此 Intent 可直接被 startActivity
     *
     * @return null 表示创建失败
     */
    fun createJumpIntent(context: Context, params: DpDataParams): Intent? {
        // Only info classes "101" and "102" get an intent; any other value is logged and the
        // method returns null.
        val infoClass = params.infoClass()
        if (!listOf("101", "102")
                .contains(infoClass)
        ) {
            Logger.d(TAG, "createJumpIntent: infoClass is not supported: $infoClass")
            return null
        }
        // Mix video is chosen only when the value equals 1, so 0 and 2 both lead to the non-mix
        // video page.
        val isMixVideo = params.isMixVideo() == MIX_VIDEO_VALUE
        // For example, "101" opens NewsDetailActivity, while "102" opens MixVideoDetailActivity
        // when isMixVideo is 1 and FeedVideoDetailListActivity for any other value.
        val targetActivity = targetActivity(infoClass, isMixVideo)
        val intent = Intent(context, targetActivity)
        intent.putExtra("channelSource", params.channelSource())
        intent.putExtra("honorInfoId", params.honorInfoId())
        intent.putExtra("channel", params.channel())
        // isFromDp is always true here, so every intent built by this method carries the flag for
        // its target page.
        intent.putExtra("isFromDp", true)
        intent.putExtra("extInfo", params.extInfo())
        Logger.d(
            TAG,
            "honorInfoId:${params.honorInfoId()}, isMix:${params.isMixVideo()},"
                + " infoClass:${params.infoClass()}"
        )
        Logger.d(TAG, "channel:${params.channel()}, extInfo:${params.extInfo()}")
        return intent
    }

    private fun targetActivity(infoClass: String, isMixVideo: Boolean): Class<out Activity?> {
        return when (infoClass) {
            "101" ->
                NewsDetailActivity::class.java
            "102" -> {
                when {
                    isMixVideo -> MixVideoDetailActivity::class.java
                    else -> FeedVideoDetailListActivity::class.java
                }
            }
            else -> FeedVideoDetailListActivity::class.java
        }
    }

    fun isH265Supported(): Boolean {
        return EngineUtil.isSupportH265()
    }

    /**
     * initSdk does not call this, so callers must trigger FeedSdkConfig.initConfig themselves.
     */
    fun initConfig() {
        FeedSdkConfig.initConfig()
    }

    /**
     * 页面回收
     */
    fun recycleWebView() {
        // Destroys every WebView held by the shared news-detail pool.
        NewsDetailWebViewPool.getInstance().destroyAllWebView()
    }

    /**
     * Webview预加载
     */
    fun webViewPreInit() {
        val webViewPool = NewsDetailWebViewPool.getInstance()
        webViewPool.tempPreloadUrl
        // Asks the shared pool to create its WebViews ahead of use.
        webViewPool.preCreate()
    }
}
