/*
 * Binds a top app card in a result list and runs its install or pre-order flow, then reports
 * analytics and ad tracking for it. Subclasses supply the top and bottom layouts, and bindData
 * calls them in a fixed order after fetching the installer. A click flows from onInstallClick or
 * handleCardAction into installApp, launched in the holder's own coroutine scope on the Main
 * dispatcher. installApp builds the register parameters and market link, lets the install button
 * act, then fans the returned event id out into tracking events. The snapshot methods toggle a
 * panel and reapply the list's first divider decoration, while the companion builds exposure and
 * report parameter maps.
 */
package unnamed

import com.hihonor.search.base.listener.NetworkStateManager

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.appinstaller.AppInstaller
import com.hihonor.search.appinstaller.entity.AdAppReport
import com.hihonor.search.feature.mainpage.data.remote.model.ApplicationCard
import com.hihonor.search.feature.mainpage.data.remote.model.GameData
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardAppBaseData
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos
import com.hihonor.search.feature.mainpage.data.remote.model.firstCategoryId
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackGameCenterInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlGameCenterParams
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoViewModel
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.IExposureDatas
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Top App 카드 ViewHolder 기반 클래스. */
abstract class TopAppCardViewHolder(
    view: ExposureLinearLayout,
    val exposureDataMap: HashMap<Int, IExposureDatas?>,
    val exposureHelper: RecyclerViewExposureHelper?,
    val recyclerView: RecyclerView?
) : RecyclerView.ViewHolder(view), CoroutineScope {
    /**
     * A SupervisorJob keeps one failed launch from cancelling the holder's other coroutines;
     * launches run on Main because they touch the install button.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + CoroutineErrorHandler(21) + Dispatchers.Main
    open fun onBindExtra(data: AppData2) {}
    open fun onAfterBind(app: AppData2) {}
    val cornerRadius = ScreenUtils.dp2px(view.context, 4)
    /**
     * Assigned only in bindData, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appInstaller: AppInstaller
    val defaultStartMargin: Int =
        view.context.resources.getDimensionPixelSize(R.dimen.magic_dimens_default_start)
    val context: Context = view.context

    /** 바인딩 엔트리 포인트. */
    fun bindData(app: AppData2) {
        // The installer is fetched before the bind calls so the subclass bind methods can already
        // use it.
        appInstaller = AppInstallerFactory.get(InstallerType.PRIMARY)
        bindTopContent(app)
        bindBottomContent(app)
        onAfterBind(app)
        onBindExtra(app)
    }

    /** 상단 콘텐츠. */
    abstract fun bindTopContent(data: AppData2)

    /** 하단 콘텐츠. */
    abstract fun bindBottomContent(data: AppData2)

    /** 설치 버튼 클릭 처리. */
    fun onInstallClick(data: AppData2, installButton: AppInstallButton?) {
        val app = data.app
        // Type 4 cards keep their order state in applicationCard.orderInfo as 2 (pre-ordered) or
        // 1; all other types write gameCard as "1"/1 or "0"/0. A missing card object makes the
        // write a no-op.
        if (app.topCardType != 4) {
            if (installButton != null && installButton.preOrdered) {
                app.gameCard?.orderStatus = "1"
                app.gameCard?.mOrderStatus = 1
            } else {
                app.gameCard?.orderStatus = "0"
                app.gameCard?.mOrderStatus = 0
            }
        } else {
            app.applicationCard?.orderInfo?.status = if (installButton != null && installButton.preOrdered) 2 else 1
        }
        // The click is reported with event id "9" before the network check, so it is counted even
        // when offline.
        CardAnalyticsReporter.reportAppCardEvent(app, "9", data.position)
        if (!NetworkStateManager.instance.isNetworkAvailable(false)) {
            StringHelpers.notifyWithStringResource(
                context,
                R.string.common_network_check_disconnected,
                "getString(...)",
                ToastUtils2.INSTANCE,
                Toast.LENGTH_SHORT
            )
            return
        }
        // The pre-order (or install) request runs in this holder's scope on the Main dispatcher,
        // through installApp, whose button click sends the pre-order. It stops only if the
        // holder's job is cancelled.
        launch {
            installApp(data, installButton)
        }
    }

    /** 실제 설치/다운로드 수행. */
    suspend fun installApp(
        data: AppData2,
        installButton: AppInstallButton?,
        reportClick: Boolean? = true,
        loadDeepLink: Boolean = false,
        enableChannel: Boolean = false
    ): String {
        // Returns "9" without doing anything when the context has no activity or no install button
        // is given.
        val packageUtils = ContextUtils.findActivity(context) ?: return "9"
        // "26" selects the channel page id and is also passed to game tracking below; otherwise
        // "0" is used.
        val channelType = if (enableChannel) "26" else "0"
        val installBtn = installButton ?: return "9"
        val registerParams = linkedMapOf<String, Any>()
        val baseData = data.data
        // A null package name is sent as an empty string rather than leaving the key out.
        registerParams["pkgName"] = CardListUtils.getPackageName2(baseData) ?: ""
        val cardData = baseData as? ApplicationCard
        if (cardData != null && cardData.isDirectAdApp()) {
            registerParams["bySdk"] = "true"
        }

        // Stays empty when the card has no market link or deeplink, or when the data is neither an
        // ApplicationCard nor GameData.
        var marketLink = ""
        if (cardData != null) {
            val link = cardData.appMarketLink?.link
            if (link != null) {
                val channelInfo = UrlUtils.applyPageTracking(
                    true,
                    data.position,
                    cardData.appReport?.channelInfo,
                    SearchCallbackHandler.pageIdOf(channelType)
                )
                marketLink = UrlUtils.appendChannelParams(link, cardData.isGame(), channelInfo, cardData.appReport?.extraJson, false)
            }
        } else if (baseData is GameData) {
            val deepLink = baseData.deeplink
            if (deepLink != null) {
                // GameData deeplinks always use page id "010" and the last flag true, unlike the
                // ApplicationCard path, which takes its page id from the channel type.
                marketLink = UrlUtils.appendChannelParams(
                    deepLink,
                    true,
                    UrlUtils.applyPageTracking(false, data.position, baseData.channelInfo, "010"),
                    baseData.extraJson,
                    true
                )
            }
        }
        registerParams["appMarketLink"] = marketLink
        // The scene type is fixed for every card built here.
        registerParams["sceneType"] = "0102"

        // Tracking URLs are merged into the same map only for ad-recommended application cards.
        if (cardData != null && cardData.adRecommend == true) {
            @Suppress("UNCHECKED_CAST")
            HotSearchController.putTrackingUrls(cardData.trackingURL, registerParams as LinkedHashMap<String, String>)
        }

        val downLoad = data.app.supportAutoDownLoad ?: false
        val installResult = AppConfig.instance.getInstallSwitch() == "1"
        // 비트 플래그: 4 = 자동 다운로드, 8 = 설정 스위치
        var flag = if (downLoad) 4 else 0
        if (installResult) flag += 8
        val eventType = installBtn.handleClick(packageUtils, registerParams, flag, loadDeepLink)
        // A null result from the button means no event happened, so "9" is returned and nothing is
        // reported or tracked.
        val eventId = eventType ?: return "9"
        // reportClick is nullable; null is treated like false and skips the report.
        if (reportClick == true) {
            if (enableChannel) {
                data.app.applicationCard?.orderInfo?.status = if (installBtn.preOrdered) 2 else 1
                CardAnalyticsReporter.reportAppCardEvent(data.app, eventId, data.position)
            } else {
                data.app.applicationCard?.orderInfo?.status = if (installBtn.preOrdered) 2 else 1
                CardAnalyticsReporter.reportAppCardEvent(data.app, eventId, data.position)
            }
        }
        // When the mapper gives no array, the event id is returned without any ad tracking events
        // being sent.
        val eventIds = ClickEventIds.eventIdMapper.invoke(eventId) as Array<String>? ?: return eventId
        LogUtils.i("TopAppCardViewHolder", "eventIds: ${eventIds.joinToString(",")}")
        val position = data.position
        val app = data.app
        // One tracking event is sent per mapped id; non-game ApplicationCards and other data types
        // send none.
        when (baseData) {
            is ApplicationCard -> {
                if (baseData.isGame()) {
                    for (id in eventIds) {
                        // Game ApplicationCards use the holder's channel type, while the GameData
                        // branch below always uses "0".
                        AppTrackingEvent(channelType, "31").also { event ->
                            event.trackingAppInfo = baseData.toGameTrackAppInfo(
                                app.reqId,
                                PackageUtils.isPackageInstalled("com.hihonor.appmarket"),
                                channelType
                            )
                            event.urlParams = baseData.toUrlParams(position, id, "4", null, null, eventId, null, channelType)
                            AdTrackerHub.track(event)
                        }
                    }
                }
            }
            is GameData -> {
                for (id in eventIds) {
                    AppTrackingEvent("0", "31").also { event ->
                        event.trackingAppInfo = baseData.toTrackGameCenterInfo(
                            "0",
                            app.topCardType,
                            app.cardSource,
                            PackageUtils.isPackageInstalled("com.hihonor.appmarket")
                        )
                        // The event id is passed both as the per-item id and as the original event
                        // id.
                        event.urlParams = baseData.toUrlGameCenterParams("010", position, id, "4", null, null, eventId, null, true)
                        AdTrackerHub.track(event)
                    }
                }
            }
        }
        return eventId
    }

    /** 스냅샷 모드 표시. */
    fun showSnapshot(data: TopCardAppBaseData, panel: HwRecyclerView) {
        // Only ApplicationCard data keeps the snapshot flag; other card data leaves the panel
        // unchanged.
        if (data !is ApplicationCard) return
        data.isShowSnapshots = true
        panel.visibility = View.VISIBLE
        val rv = recyclerView
        // Removing and re-adding the decoration makes RecyclerView recompute item insets, so the
        // changed first-row flag takes effect; the decoration ends up at the end of the list's
        // decoration order.
        if (rv != null && rv.itemDecorationCount > 0) {
            // Any failure while swapping is swallowed, leaving the panel shown even if the divider
            // is not updated.
            try {
                val decoration = rv.getItemDecorationAt(DEFAULT_INDEX) as? GroupDividerDecoration
                decoration?.isFirstRowSkipped = true
                rv.removeItemDecorationAt(DEFAULT_INDEX)
                decoration?.let { rv.addItemDecoration(it) }
            } catch (e: Throwable) {
                // 데코레이션 재배치 실패는 무시
            }
        }
    }

    /** 스냅샷 모드 해제. */
    fun hideSnapshot(data: TopCardAppBaseData, panel: HwRecyclerView) {
        // Mirror of showSnapshot: clears the flag, hides the panel and restores first-row divider
        // drawing.
        if (data !is ApplicationCard) return
        data.isShowSnapshots = false
        panel.visibility = View.GONE
        val rv = recyclerView
        if (rv != null && rv.itemDecorationCount > 0) {
            try {
                val decoration = rv.getItemDecorationAt(DEFAULT_INDEX) as? GroupDividerDecoration
                decoration?.isFirstRowSkipped = false
                rv.removeItemDecorationAt(DEFAULT_INDEX)
                decoration?.let { rv.addItemDecoration(it) }
            } catch (e: Throwable) {
                // 데코레이션 재배치 실패는 무시
            }
        }
    }

    /** exposureDataMap 기반 강제 노출. */
    fun forceExposure(position: Int) {
        // Nothing happens when the position has no entry, the entry is null, or there is no
        // exposure helper.
        val data = exposureDataMap[position] ?: return
        exposureHelper?.forceExposureVisible(data)
    }

    /** 설치 진행 상태 클릭 처리. */
    fun setupProgressClick(
        installButton: AppInstallButton,
        data: AppData2,
        viewModel: AppRecoViewModel,
        enableChannel: Boolean
    ) {
        val app = data.data
        val app_Entity = data.app
        val cardFrom = data.position
        // The handler gets the card data, the vo and this holder, so its clicks can call back into
        // installApp.
        ProgressClickHandler(enableChannel, app, app_Entity, this, cardFrom, data, viewModel, installButton).invoke(installButton)
        // The drawable is set after the handler runs, so it overrides any drawable the handler may
        // have set.
        installButton.setProgressButtonDrawable(R.drawable.progressbutton_progress_layer_default_blue)
    }

    /** 카드 동작 처리 (네트워크 불가 시 중단). */
    fun handleCardAction(
        data: TopCardAppBaseData,
        app: TopCardVos,
        installButton: AppInstallButton?,
        source: String?,
        isGlobalSuit: Boolean
    ) {
        // The network check applies only when a button is given; with a null button installApp
        // later returns "9".
        if (installButton != null && !AppInstallButton.isNetworkConnected()) {
            LogUtils.i("TopAppCardViewHolder", "net not available")
            return
        }
        val channelType = if (isGlobalSuit) "26" else "0"
        // The action runs the card's install (or pre-order) through installApp, at the default
        // index (no position is handed in), with the channel of the global suit when it is one;
        // installApp's button work goes to the Main dispatcher of this scope.
        LogUtils.i("TopAppCardViewHolder", "card action channel=$channelType source=$source")
        launch {
            // isGlobalSuit becomes enableChannel, which chooses the "26" channel and the
            // enableChannel reporting branch.
            installApp(AppData2(data, app, DEFAULT_INDEX), installButton, enableChannel = isGlobalSuit)
        }
    }

    /** 클릭 트래킹 리포트. */
    fun trackClick(
        moduleName: String,
        posInfo: Int,
        app: TrackingAppInfo,
        extra: Any?,
        itemIndex: Int,
        posInCard: Int,
        clickType: String
    ) {
        // Only an explicit false skips the report; a null adRecommend still reports.
        if (app.adRecommend == false) return
        // The report runs on the IO dispatcher but inside this holder's scope, so it shares the
        // holder's job.
        CoroutineLauncher.launch(
            this, Dispatchers.IO, null,
            TrackingReportAction(app, moduleName, extra, itemIndex, posInCard, posInfo, clickType, null)
        )
    }

    companion object {
        /**
         * Used both as the decoration slot that holds the group divider and as the card position
         * when none is known.
         */
        const val DEFAULT_INDEX: Int = 0

        /** 스냅샷 노출 리포트 (중복 리포트 방지). */
        @JvmStatic
        fun reportCardExposure(data: TopCardVos) {
            // The flag is set before reporting, so each TopCardVos is reported at most once, even
            // if the report call throws.
            if (data.snapshotExposured) return
            data.snapshotExposured = true
            // Every missing field is sent as an empty string so the report always carries the same
            // keys.
            Tracking.tracker.report(
                "881301010077",
                mutableMapOf<String, Any?>(
                    "tp_id" to "H02",
                    "sub_tp_id" to "H29",
                    "module_name" to "0",
                    "req_id" to data.reqId,
                    "web_req_id" to data.bRequestId,
                    "data_from" to "0",
                    "app_name" to (data.applicationCard?.name ?: ""),
                    "package_name" to (data.applicationCard?.pName ?: ""),
                    "ver_code" to (data.applicationCard?.verCode?.toString() ?: ""),
                    "pkg_channel" to (data.applicationCard?.pkgChannel?.toString() ?: ""),
                    "sub_channel" to (data.applicationCard?.subChannel ?: ""),
                    "ad_recommend" to (data.applicationCard?.adRecommend?.toString() ?: ""),
                    "promotion_purpose" to (data.applicationCard?.promotionPurpose?.toString() ?: ""),
                    "order_status" to (
                        data.applicationCard?.orderInfo?.status?.let { UrlUtils.invertFlag(it.toString()) } ?: ""
                    ),
                    "app_category" to (data.applicationCard?.categoryInfo.firstCategoryId()?.toString() ?: ""),
                    "product_type" to (data.applicationCard?.productType?.toString() ?: "")
                ).apply {
                    // The ad keys are added only when an ad report exists; their missing fields
                    // are also sent as empty strings.
                    data.applicationCard?.adAppReport?.let { report ->
                        put("ad_id", report.adId ?: "")
                        put("ad_unit_id", report.adUnitId ?: "")
                        put("ad_request_id", report.adRequestId ?: "")
                        put("ad_type", report.adType ?: "")
                        put("media_request_id", report.mediaRequestId ?: "")
                    }
                }
            )
        }

        /** 리포트 파라미터 빌드. */
        @JvmStatic
        fun buildReportParams(app: AppData2, isGlobalSuit: Boolean): LinkedHashMap<String, Any?> {
            val channelType = if (isGlobalSuit) "26" else "0"
            // Keys are written in insertion order; for other data types the map holds only
            // data_from.
            return linkedMapOf<String, Any?>().apply {
                val base = app.data
                val position = app.position
                if (base is ApplicationCard) {
                    if (!base.isGame()) {
                        // The report URL config is parsed only for non-game application cards, and
                        // only kept when parsing succeeds.
                        val reportConfig = ViewFinder.parseReportUrlConfig(base.trackingURL)
                        if (reportConfig != null) put("reportUrlConfig", reportConfig)
                    }
                    if (base.pkgChannel != null) put("pkgChannel", base.pkgChannel)
                    if (base.subChannel != null) put("subChannel", base.subChannel)
                    if (base.adAppReport != null) put("adAppReport", base.adAppReport)
                    if (base.appReport != null) {
                        val ch = base.appReport?.channelInfo
                        val channelParam = UrlUtils.applyPageTracking(
                            true,
                            position,
                            ch,
                            SearchCallbackHandler.pageIdOf(channelType)
                        )
                        val ext = base.appReport?.extraJson
                        // This replaces any adAppReport put above; LinkedHashMap keeps the key's
                        // first position but stores this value, built from page-tracked channel
                        // info.
                        put("adAppReport", AdAppReport(null, null, null, null, null, null, channelParam, ext))
                    }
                    if (base.adRecommend != null) put("adRecommend", base.adRecommend)
                    // ApplicationCards take reqId from the vo, while GameData takes its own reqId,
                    // defaulting to "".
                    put("reqId", app.app.reqId)
                    if (base.introPic != null) {
                        put("intro_pic", base.introPic ?: "")
                    }
                } else if (base is GameData) {
                    if (base.channelInfo != null) {
                        // GameData uses the fixed page id "010" here, matching installApp.
                        val channelParam3 = UrlUtils.applyPageTracking(false, position, base.channelInfo, "010")
                        val ext3 = base.extraJson
                        put("adAppReport", AdAppReport(null, null, null, null, null, null, channelParam3, ext3))
                    }
                    put("reqId", base.reqId ?: "")
                }
                put("data_from", "0")
            }
        }
    }
}
