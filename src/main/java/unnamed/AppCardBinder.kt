/*
 * Binds an app or game recommendation card in a list and drives its install button. bindCard first
 * fetches the primary installer, then runs the subclass hooks bindItemView, bindDetailView and
 * onBindExtra in that order. Clicks go through startInstallAndReport or downloadWithNetworkCheck,
 * which both build their ordered parameter map with buildDownloadParams and report through
 * CardReporter. The installer field set in bindCard is shared state, and a download request does
 * nothing while it is still null. Ad report parameters come from buildAdReportParams, and exposure
 * is forced through the shared position-to-ExposureDatas map.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.hihonor.search.R
import com.hihonor.search.appinstaller.AppInstaller
import com.hihonor.search.appinstaller.entity.AdAppReport
import com.hihonor.search.appinstaller.proxy.honorappmarket.dldstate.AutoOpenGameData
import com.hihonor.search.base.listener.NetworkStateManager
import com.hihonor.search.feature.mainpage.data.remote.model.CardVos
import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import java.util.HashMap
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Subclasses supply the view binding; module is a string code that picks the sceneType and page id
 * used in every parameter map and report this class builds.
 */
abstract class AppCardBinder(
    group: ViewGroup,
    private val exposureDataMap: HashMap<Int, ExposureDatas>,
    private val exposureHelper: RecyclerViewExposureHelper?,
    private val module: String,
) : BaseCoroutineViewHolder(group) {
    val context: Context = group.context
    /**
     * Evaluated once, on the first isGameEnabled call; the provider's result is cast to Boolean,
     * so any other result type throws ClassCastException there.
     */
    private val gameFlag: Boolean by lazy { LazyProvider(29)() as Boolean }
    /**
     * Null until bindCard runs, and reassigned on every bind, so a recycled holder picks up the
     * current primary installer.
     */
    var installer: AppInstaller? = null

    /** The module the card shows in (the subclasses' moduleName). */
    val moduleName: String get() = module

    /**
     * The installer is set before the hooks run, so subclasses wiring buttons in bindItemView or
     * onBindExtra already see it.
     */
    fun bindCard(k: AppCardData, position: Int) {
        installer = AppInstallerFactory.get(InstallerType.PRIMARY)
        bindItemView(k, position)
        bindDetailView(k)
        onBindExtra(k, position)
    }

    /**
     * 子类的初始化绑定
     */
    open fun onBindExtra(
        k: AppCardData,
        position: Int,
    ) {}

    abstract fun bindItemView(
        k: AppCardData,
        position: Int,
    )

    abstract fun bindDetailView(k: AppCardData)

    /**
     * Returns the button's resulting state string, or InstallOperateType.TYPE_9 when no activity
     * can be found from the context, the button is null, or the mapper gives no store id array.
     */
    open suspend fun startInstallAndReport(
        appData: AppCardData,
        position: Int,
        cardVos: CardVos,
        button: AppInstallButton?,
        ifAppInstall: Boolean?,
    ): String? {
        val activity = ActivityUtils.findActivity(context) ?: return InstallOperateType.TYPE_9
        button ?: return InstallOperateType.TYPE_9
        val params = buildDownloadParams(cardVos, position)
        // 自动下载 4，游戏开关 8
        val autoFlag = if (appData.info.supportAutoDownLoad) 4 else 0
        // Example: auto download supported with the game switch on gives 4 + 8 = 12, and neither
        // gives 0; the sum goes to handleClick as pageId.
        val flag = if (isGameEnabled()) autoFlag + 8 else autoFlag

        // 用户行为触发的安装
        val btnState =
            button.handleClick(
                it = activity,
                params = params,
                pageId = flag,
                modelReport = false,
            )
        // Only an explicit true sends the card click report; false and null skip it.
        if (ifAppInstall == true) {
            CardReporter.reportCardClickEvent(
                appData,
                btnState,
                position,
                module,
            )
        }

        // 按安装商店逐个上报
        val installerStoreIdList =
            ClickEventIds.eventIdMapper.invoke(btnState) as Array<String>? ?: return InstallOperateType.TYPE_9
        val isGameType = appData.cardVos.appType == "111"
        // Per-store events are sent only for game cards. Inside the loop, appType "111" uses the
        // game event reporter and any other type uses the app event reporter, once per store id.
        if (cardVos.isGame) {
            installerStoreIdList.forEach { installerStoreId ->
                if (isGameType) {
                    CardReporter.reportGameCardEvent(
                        appData,
                        btnState,
                        position,
                        installerStoreId,
                        module,
                        null,
                    )
                } else {
                    CardReporter.reportAppCardEvent(
                        appData,
                        btnState,
                        position,
                        installerStoreId,
                        module,
                        null,
                    )
                }
            }
        }
        return btnState
    }

    /**
     * Returns false when there is no activity or when startDownload throws. The exception is
     * logged and not rethrown. (jumpToAppMarket calls it too.)
     */
    internal suspend fun startAppDownload(
        position: Int,
        vos: CardVos,
        context: Context,
        installer: AppInstaller,
    ): Boolean {
        val activity = ActivityUtils.findActivity(context) ?: return false
        val params = buildDownloadParams(vos, position)
        return try {
            // Every parameter value is converted with toString before install, so non-String
            // values reach the proxy as text.
            installer.appInstallerProxy.install(activity, params.mapValues { it.value.toString() })
            true
        } catch (e: Exception) {
            LogUtils.e("AppDownloadHelper", e.toString())
            return false
        }
    }

    /**
     * Keys go in insertion order: pkgName, appMarketLink, sceneType, then the ad tracking URLs. A
     * missing package name becomes an empty string.
     */
    fun buildDownloadParams(
        appData: CardVos,
        adPos: Int,
    ): LinkedHashMap<String, Any> =
        linkedMapOf<String, Any>().apply {
            put("pkgName", appData.pkgName().orEmpty())
            val appMarketLink =
                if (appData.appType == "111") {
                    appData.gameCard?.deeplink?.let { deeplink ->
                        UrlUtils.appendChannelParams(
                            deeplink,
                            true,
                            UrlUtils.applyPageTracking(
                                false,
                                adPos,
                                appData.gameCard?.channelInfo,
                                SearchCallbackHandler.pageIdOf(module),
                            ),
                            appData.gameCard?.extraJson,
                            true,
                        )
                    } ?: ""
                } else {
                    appData.appCard
                        ?.appMarketLink
                        ?.link
                        ?.let { link ->
                            UrlUtils.appendChannelParams(
                                link,
                                appData.isGame,
                                UrlUtils.applyPageTracking(
                                    true,
                                    adPos,
                                    appData.appCard?.appReport?.channelInfo,
                                    SearchCallbackHandler.pageIdOf(module),
                                ),
                                appData.appCard?.appReport?.extraJson,
                                false,
                            )
                        } ?: ""
                }
            put("appMarketLink", appMarketLink)
            // module "0" maps to sceneType "0102" and "16" maps to "0111"; anything else, for
            // example "5", maps to "0104".
            put(
                "sceneType",
                when (module) {
                    "0" -> "0102"
                    "16" -> "0111"
                    else -> "0104"
                },
            )
            // Only ad cards get tracking URLs, and they are written into this same map.
            if (appData.isAd) {
                HotSearchController.putTrackingUrls(appData.appCard?.trackingURL, this)
            }
        }

    fun downloadWithNetworkCheck(
        data: AppCardData,
        cardVos: CardVos,
        adPos: Int,
    ) {
        // The click is reported with TYPE_9 before the network check, so it is recorded even when
        // the device is offline.
        CardReporter.reportCardClickEvent(data, InstallOperateType.TYPE_9, adPos, module)
        // When offline, only a short toast is shown and no download starts.
        if (!NetworkStateManager.isNetworkConnected(false)) {
            ToastUtils2.showShortToast(
                context.getString(R.string.common_network_check_disconnected),
                0,
            )
        } else {
            // Runs in this holder's coroutine scope. If installer is still null, the coroutine
            // returns without downloading, and startAppDownload's Boolean result is discarded.
            launch {
                startAppDownload(adPos, cardVos, context, installer ?: return@launch)
            }
        }
    }

    fun setupInstallButton(
        button: AppInstallButton,
        k: AppCardData,
        adPos: Int,
    ) {
        val cardVos = k.cardVos
        val recGameCard = cardVos.gameCard
        val recAppCard = cardVos.appCard
        // The progress bar gets its minimum width from a dimension resource before the click
        // action and drawable are attached.
        button.progressBar.minWidth = context.resources.getDimensionPixelSize(R.dimen.ui_58_dip)
        // The button's own click installs with the card's report values (the binder's button
        // setup, kind 6).
        ActionDispatchFunction(this, k, adPos, 6).invoke(button)
        button.setProgressButtonDrawable(
            R.drawable.progressbutton_progress_layer_default_blue,
        )
    }

    /**
     * Reports with the current bindingAdapterPosition, not a passed-in position, and a null action
     * becomes an empty string. Game cards (appType "111") get callback kind 6 and other cards get
     * kind 7; both use store id TYPE_40004.
     */
    fun reportInstallClick(
        appData: AppCardData,
        action: String?,
        button: AppInstallButton,
    ) {
        val isGameType =
            appData.cardVos.appType == "111"
        if (isGameType) {
            CardReporter.reportGameCardEvent(
                appData,
                action.orEmpty(),
                bindingAdapterPosition,
                InstallOperateType.TYPE_40004,
                module,
                ButtonActionCallback(6, appData, this, button),
            )
        } else {
            CardReporter.reportAppCardEvent(
                appData,
                action.orEmpty(),
                bindingAdapterPosition,
                InstallOperateType.TYPE_40004,
                module,
                ButtonActionCallback(7, appData, this, button),
            )
        }
    }

    /**
     * Does nothing when no exposure data is stored for the position or when no helper was given.
     */
    fun forceExposure(position: Int) {
        exposureDataMap[position]?.let { exposureHelper?.forceExposureVisible(it) }
    }

    /**
     * For appType "111", adAppReport is built from the game card; otherwise app-card keys are
     * added one by one. The common keys after the branch are written for every card.
     */
    fun buildAdReportParams(appData: AppCardData, adPos: Int): LinkedHashMap<String, Any?> =
        linkedMapOf<String, Any?>().apply {
            appData.cardVos.run {
                val isGameType = appType == "111"
                if (isGameType) {
                    val adAppInfo =
                        AdAppReport(
                            channelInfo =
                            UrlUtils.applyPageTracking(
                                false,
                                adPos,
                                gameCard?.channelInfo,
                                SearchCallbackHandler.pageIdOf(module),
                            ),
                            extraJson =
                            gameCard?.extraJson,
                        )
                    put("adAppReport", adAppInfo)
                } else {
                    appCard?.let { card ->
                        if (!isGame) {
                            ViewFinder.parseReportUrlConfig(card.trackingURL)?.apply {
                                put("reportUrlConfig", this)
                            }
                        }
                        card.pkgChannel?.toInt()?.apply {
                            put("pkgChannel", this)
                        }
                        card.subChannel?.apply {
                            put("subChannel", this)
                        }
                        card.adAppReport?.apply {
                            put("adAppReport", this)
                        }
                        // This runs after the copy above, so when appReport exists, its rebuilt
                        // adAppReport overwrites the card's own. Here channelInfo and extraJson
                        // are appReport's members.
                        card.appReport?.apply {
                            val adAppInfo =
                                AdAppReport(
                                    channelInfo =
                                    UrlUtils.applyPageTracking(
                                        true,
                                        adPos,
                                        channelInfo,
                                        SearchCallbackHandler.pageIdOf(module),
                                    ),
                                    extraJson = extraJson,
                                )
                            put("adAppReport", adAppInfo)
                        }
                    }
                }
            }
            put("adRecommend", appData.cardVos.isAd)
            // Missing secondary card data or a missing nonce gives an empty reqId.
            val reqId = appData.info.secCardData?.reqNonce.orEmpty()
            put("reqId", reqId)
            put("data_from", "2")
            // Stored as text, so changeIdx 3 becomes "3".
            put("change_index", appData.cardVos.changeIdx.toString())
            put("sec_package_name", appData.cardVos.sourcePkgName)
            // 自动拉起专用参数
            put(
                "auto_open_game_data",
                AutoOpenGameData(
                    "H02",
                    appData.cardVos.name,
                    appData.cardVos.appCard?.promotionPurpose.toString(),
                    appData.cardVos.appCard?.adAppReport?.mediaId,
                    appData.cardVos.appCard?.adAppReport?.adUnitId,
                    appData.cardVos.appCard?.adAppReport?.adId,
                    appData.cardVos.category.toString(),
                ),
            )
        }

    fun trackItemClick(
        app: TrackingAppInfo,
        d: Any?,
        adPos: Int,
        tabId: Int,
        clickType: String,
        moduleName: String,
        isAdRecommend: Boolean?,
    ) {
        // Only an explicit false skips reporting; a null flag still reports.
        if (app.isHonorMarket == false) {
            return
        }
        // Reporting runs on the IO dispatcher so the click path is not blocked.
        // The app-click record (TrackingReportAction): position and tab as its first two numbers;
        // the record has no place for isAdRecommend.
        CoroutineLauncher.launch(
            this, Dispatchers.IO, null,
            TrackingReportAction(app, moduleName, d, adPos, tabId, 0, clickType, null), 2,
        )
    }

    /**
     * Reads the lazy flag, so the first call runs the provider.
     */
    fun isGameEnabled(): Boolean = gameFlag

    companion object {
        const val TYPE_DEFAULT = 0
    }
}
