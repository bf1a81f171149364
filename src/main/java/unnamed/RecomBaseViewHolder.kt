/*
 * Base RecyclerView holder for recommendation cards in search results. Subclasses bind a MatchData
 * through bindData or bindItem, and the bind helpers here fill the shared icon, name, corner
 * badge, background and download-button views for app-shop, game-center, activity, ad,
 * installed-app and app-service items. Most helpers pick their views from the binding by card
 * kind, hide the optional decorations, then reveal and fill them from the item and set a root
 * click. Clicks go to handleAppClick or to the companion's jump and report helpers, which launch
 * intents, update search history and send DataLogger events. The holder is its own main-thread
 * coroutine scope, used by the button tasks the bind helpers start.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.hihonor.adsdk.base.widget.download.HnProgressButton
import com.hihonor.adsdk.picturetextad.PictureTextAdRootView
import com.hihonor.search.R
import com.hihonor.search.appinstaller.AppInstaller
import com.hihonor.search.appinstaller.AppState
import com.hihonor.search.appinstaller.Download
import com.hihonor.search.appinstaller.entity.AdAppReport
import com.hihonor.search.feature.mainpage.data.local.model.ActivityItemData
import com.hihonor.search.feature.mainpage.data.local.model.AppItemData
import com.hihonor.search.feature.mainpage.data.local.model.AppServiceItemData
import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData
import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData
import com.hihonor.search.feature.mainpage.data.local.model.MatchData
import com.hihonor.search.feature.mainpage.data.local.model.RecommendADItemData
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearch.item.HnDownloadButtonWrapper
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.feature.mainpage.domain.logic.cid.CidRepository
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

import java.net.URLDecoder

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Before the holder is built, the root gets RecyclerView layout params. A
 * RecommendAppBottomBinding root wraps its width, any other binding fills the parent's width, and
 * the height wraps content in both cases.
 */
abstract class RecomBaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root.apply {
    layoutParams = RecyclerView.LayoutParams(
        if (binding is RecommendAppBottomBinding) {
            RecyclerView.LayoutParams.WRAP_CONTENT
        } else {
            RecyclerView.LayoutParams.MATCH_PARENT
        },
        RecyclerView.LayoutParams.WRAP_CONTENT
    )
}), CoroutineScope {

    // With SupervisorJob, one failed child coroutine does not cancel the others launched on this
    // holder. The handler element is part of every child's context, and Dispatchers.Main runs the
    // button tasks on the UI thread, where they touch views.
    private val scopeContext = SupervisorJob() +
            CoroutineErrorHandler(23) +
            Dispatchers.Main

    // Returns the same context object on every read, so all coroutines launched on this scope
    // share one parent job.
    override val coroutineContext: CoroutineContext
        get() = scopeContext

    @JvmField
    val binding = binding

    var job: kotlinx.coroutines.Job? = null

    @JvmField
    var isExposed = false

    // The download button's height: one fixed size for every card.
    @get:JvmName("buttonHeightValue")
    private val buttonHeight by lazy { itemView.resources.getDimensionPixelSize(R.dimen.ui_28_dip) }

    // Read once per holder. In handleAppClick it puts 8 into appSwitch and is one of the
    // conditions for the pre-order step.
    private val isCompactLayout: Boolean by lazy { DeviceUtils2.isCompactLayout }

    // Wide screens (split allowed) take the large layout; read once, as BaseContentCardView does.
    private val isHighlightEnabled: Boolean by lazy { DeviceUtil2.isSplitAllowed() }

    // Resolves the lazy pixel size on the first call. inflateDownloadButton uses it as the minimum
    // height of the container, the button and its progress bar, so the three line up.
    fun getButtonHeight(): Int = (buttonHeight as Number).toInt()

    // Replaces the container's content with a newly inflated blue download button and returns that
    // button. Returns null when the inflated root is not an AppInstallButton; by then the
    // container is already visible and empty, and nothing is added.
    fun inflateDownloadButton(downloadBtnContainer: RelativeLayout): AppInstallButton? {
        downloadBtnContainer.visibility = View.VISIBLE
        if (downloadBtnContainer.childCount > 0) {
            // Clearing first keeps a rebound holder from stacking a second button in the same
            // container.
            downloadBtnContainer.removeAllViews()
        }
        // Inflated with attachToRoot false, so the view can be added below with explicit
        // WRAP_CONTENT params instead of being attached at once.
        val downloadBtn = LayoutInflater.from(itemView.context)
            .inflate(
                R.layout.item_top_card_app_download_button_blue,
                downloadBtnContainer,
                false
            )
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val appInstallButton = downloadBtn as? AppInstallButton
            ?: return null
        downloadBtnContainer.minimumHeight = getButtonHeight()
        appInstallButton.minimumHeight = getButtonHeight()
        // The percentage label inside the button uses the body3 text size.
        appInstallButton.setPercentageTextSizeResId(R.dimen.magic_text_size_body3)
        appInstallButton.progressBar.minHeight = getButtonHeight()
        // The width floor from ui_52_dip keeps the button at least that wide when its label is
        // short.
        appInstallButton.minimumWidth =
            appInstallButton.context.resources.getDimensionPixelSize(R.dimen.ui_52_dip)
        downloadBtnContainer.addView(downloadBtn, layoutParams)
        return downloadBtn as AppInstallButton
    }

    // Returns the split-allowed flag read lazily above. handleAppClick adds 4 to appSwitch when it
    // is true.
    fun isLargeLayout(): Boolean = isHighlightEnabled

    abstract fun bindData(data: MatchData)

    // Subclasses bind one item with its trace id, item type, position and optional match count;
    // bindData takes only the item.
    abstract fun bindItem(
        traceId: String,
        data: MatchData,
        itemType: Int,
        index: Int,
        matchCount: Int?
    )

    // Shared primary installer. formatDownloadSize reads app info and download state through its
    // proxy.
    val appInstaller: AppInstaller = AppInstallerFactory.get(InstallerType.PRIMARY)

    @JvmField
    var isActive = true

    // Returns the size still to download as text, or null when the installer reports a total size
    // of 0. During a download, the progress percentage is taken off the total: a total of 200000
    // bytes at 25 percent gives 200000 - 50000 = 150000. In any other state the whole total is
    // shown.
    suspend fun formatDownloadSize(
        context: Context,
        pkgName: String?
    ): String? {
        val appInfo = appInstaller.appInstallerProxy.getAppInfo(pkgName)
        val totalSize = appInfo.totalSize
        if (totalSize == 0L) {
            return null
        }
        var state: AppState? = null
        // Without a package name no state is read, so the full size is used.
        if (pkgName != null) {
            state = appInstaller.appInstallerProxy.getAppState(pkgName)
        }
        val completedSize = if (state is Download.InProgress) {
            // toLong truncates the downloaded part, dropping any fraction of a byte before the
            // subtraction.
            totalSize - (state.progress * totalSize * 0.01).toLong()
        } else {
            totalSize
        }
        // The first element is the format pattern, the second the size value
        val sizeWithUnit = FileSizeFormatter.formatFileSizeParts(context, completedSize)
        // The value part fills the pattern part, so where the unit goes is decided by
        // FileSizeFormatter.
        return String.format(sizeWithUnit.getOrNull(0).toString(), sizeWithUnit.getOrNull(1))
    }

    // Handles a click on an app-shop or game-center card. If the installed version is current, the
    // item is not an order game and nothing is installing, it opens the app and returns. Otherwise
    // it hands the click to the download button along with a market link, then reports the click
    // type the button returns. Other MatchData types count as neither game nor order game.
    suspend fun handleAppClick(
        btnDownload: AppInstallButton?,
        data: MatchData,
        context: Context?,
        position: Int,
        itemIndex: Int,
        matchCount: Int?,
        needReport: Boolean,
        isItemClick: Boolean,
        isInstallIng: Boolean
    ) {
        // Game-center items always count as games; app-shop items count only when their app info
        // says so.
        val isGame = when (data) {
            is ExpAppShopItemData -> data.appInfo?.isGame() == true
            is ExpGameCenterItemData -> true
            else -> false
        }
        val isOrderGame = when (data) {
            is ExpAppShopItemData -> data.appInfo?.isOrderGame() == true
            is ExpGameCenterItemData -> data.gameInfo?.isOrderGame() == true
            else -> false
        }
        // Null when there is no button. The pre-order step at the end runs only for an explicit
        // false.
        val isPreOrdered = btnDownload?.preOrdered
        LogUtils.i(
            TAG, "jump2AppMarket,isGame=${isGame},isOrderGame=${isOrderGame}," +
                    "isPreOrdered=${isPreOrdered},isInstallIng=${isInstallIng}"
        )
        val pkgName = RecommendCardHelper.getPackageNameOf(data)
        val versionCode = when (data) {
            is ExpAppShopItemData -> data.appInfo?.verCode
            is ExpGameCenterItemData -> data.gameInfo?.versionCode
            else -> null
        }
        val isVersionOutdated = PackageUtils.isVersionOutdated(versionCode, pkgName)
        // The open-app branch needs all three conditions. If any one fails, the click falls
        // through to the download-button branch below.
        if (!isVersionOutdated && !isOrderGame && !isInstallIng) {
            LogUtils.i(TAG, "open app.")
            // The open path is reported with click type 0 before any launch attempt, so it is
            // logged even if the launch then fails.
            DataLogger.reportCommonEvent(
                position.toString(), RecommendCardHelper.getPackageNameOf(data), data, itemIndex, matchCount, "0"
            )
            if (isGame) {
                // For games, every event id mapped from click type 0 is reported as a click. A
                // null mapping returns here, before the app is opened.
                val eventId4Game = ClickEventIds.eventIdMapper.invoke("0") as Array<String>?
                if (eventId4Game == null) {
                    LogUtils.i(TAG, "eventId = null")
                    return
                }
                eventId4Game.forEach { id ->
                    LogUtils.i(TAG, "eventId=$id")
                    DataLogger.reportClick(data, position.toString(), id, "0")
                }
            }
            // 如果应用可启动，启动应用
            if (PackageUtils.isLaunchable(RecommendCardHelper.getPackageNameOf(data))) {
                val packageName = RecommendCardHelper.getPackageNameOf(data)
                // A null context or a blank package name returns without launching and without the
                // fallback toast below.
                if (context != null && packageName != null && !packageName.isBlank()) {
                    // The launch intent comes from the application context's package manager.
                    // NEW_TASK is added before the URI snapshot is taken, so the intent extra
                    // carries that flag as well.
                    val intent =
                        AppContextHolder2.getAppContext().packageManager.getLaunchIntentForPackage(
                            packageName
                        )?.apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            putExtra("intent", toUri(0))
                        }
                    if (intent != null) {
                        // The intent that is started is rebuilt from its URI form, not passed on
                        // as it is.
                        intent.toUri(0)?.let {
                            ActivityLauncher.startActivity(Intent.parseUri(it, 0), context, null)
                        }
                        return
                    }
                }
                // A launchable package never reaches the no-launcher fallback, even when no launch
                // intent was found.
                return
            }
            LogUtils.i(TAG, "openNoLaunchApp")
            // Packages without a launcher entry get a direct open attempt, and a failure shows a
            // toast. The context must be non-null on this path, because it is dereferenced with
            // !!.
            if (!PackageUtils.openAppWithoutLauncher(context, RecommendCardHelper.getPackageNameOf(data))) {
                ToastUtils2.show(0, context!!.getString(R.string.open_app_not_support))
            }
            return
        }
        // Layout flags for the install button: a compact layout gives 8 and a large layout adds 4.
        // Compact and large together send 12, large alone sends 4, and neither sends 0.
        var appSwitch = 0
        if (isCompactLayout) {
            appSwitch = 8
        }
        if (isLargeLayout()) {
            appSwitch += 4
        }
        // Without an Activity behind the context, nothing is clicked or reported.
        val activity = ContextUtils.findActivity(context)
            ?: return
        LogUtils.i(TAG, "appSwitch=$appSwitch")
        // logClick is the click type returned by the button's handleClick. With no button it stays
        // null, and only clickType=null is logged.
        val logClick: String? = if (btnDownload == null) {
            null
        } else {
            // LinkedHashMap keeps the keys in insertion order: pkgName, then appMarketLink, then
            // sceneType.
            val params = LinkedHashMap<String, Any>()
            params["pkgName"] = RecommendCardHelper.getPackageNameOf(data) ?: ""
            // Stays empty when the item has no market link or deeplink, and the empty string is
            // still passed to the button.
            var appMarketLink = ""
            if (data is ExpAppShopItemData) {
                val link = data.appInfo?.appMarketLink?.link
                if (link != null) {
                    // appInfo is non-null here, because link was just read through it.
                    val isGameApp = data.appInfo!!.isGame()
                    val channelInfo = data.appInfo?.appReport?.channelInfo
                    // App-shop links use tracking flag true with code 003, and game-center
                    // deeplinks below use false with 009. These are the same pairs
                    // buildReportParams uses.
                    val channel = UrlUtils.applyPageTracking(true, position, channelInfo, "003")
                    appMarketLink = UrlUtils.appendChannelParams(
                        link,
                        isGameApp,
                        channel,
                        data.appInfo?.appReport?.extraJson,
                        false
                    )
                }
            } else if (data is ExpGameCenterItemData) {
                // Game-center deeplinks are always marked as games and pass true as the last
                // argument, where app-shop links pass false.
                val deeplink = data.gameInfo?.deeplink
                if (deeplink != null) {
                    val channelInfo = data.gameInfo?.channelInfo
                    appMarketLink = UrlUtils.appendChannelParams(
                        deeplink,
                        true,
                        UrlUtils.applyPageTracking(false, position, channelInfo, "009"),
                        data.gameInfo?.extraJson,
                        true
                    )
                }
            }
            params["appMarketLink"] = appMarketLink
            params["sceneType"] = "0106"
            // The button's returned click type drives the game events and the common report below.
            btnDownload.handleClick(activity, params, appSwitch, false)
        }
        if (logClick != null) {
            LogUtils.i(TAG, "clickType=$logClick,isItemClick=$isItemClick")
            // Game events are sent only for whole-item clicks. A null event id mapping returns
            // here, which also skips the needReport event and the pre-order step.
            if (isItemClick && isGame) {
                val eventId = ClickEventIds.eventIdMapper.invoke(logClick) as Array<String>?
                if (eventId == null) {
                    LogUtils.i(TAG, "eventId = null")
                    return
                }
                eventId.forEach { id ->
                    LogUtils.i(TAG, "eventId=$id")
                    DataLogger.reportClick(data, position.toString(), id, logClick)
                }
            }
            // This common event carries the button's click type instead of 0.
            if (needReport) {
                DataLogger.reportCommonEvent(
                    position.toString(),
                    RecommendCardHelper.getPackageNameOf(data),
                    data,
                    itemIndex,
                    matchCount,
                    logClick
                )
            }
        } else {
            LogUtils.i(TAG, "clickType=null")
        }
        // Pre-ordering runs only for an order game on a compact layout whose button reports not
        // yet pre-ordered. A missing button gives null, which skips it.
        if (isOrderGame && isCompactLayout && isPreOrdered == false) {
            LogUtils.i(TAG, "start order")
            // 按钮点击触发预约
            val exposureTrack =
                ExpItemTrackingSender(data, logClick, position, context, btnDownload, null)
            // The tracking block runs on the IO dispatcher, and this suspend function waits for it
            // before returning.
            withContext(Dispatchers.IO, exposureTrack)
        }
    }

    // Binds an app-shop item and returns the pre-order job, or null when there is none or binding
    // stops early. A top card needs a RecommendAppBottomBinding and a non-top card a
    // RecommendAppTopBinding, which alone supplies the btn_occupation_map container. With any
    // other pairing the local views stay null and only the root-level steps run. Exceptions are
    // logged under tag, and whatever job was assigned so far is returned.
    fun bindExpAppShop(
        btnDownload: AppInstallButton?,
        isTopCard: Boolean,
        tag: String,
        data: ExpAppShopItemData,
        position: Int,
        itemIndex: Int,
        matchCount: Int?
    ): Job? {
        var orderJob: Job? = null
        try {
            var appIcon: HwImageView? = null
            var downloadBtnContainer: View? = null
            with(binding) {
                var cornerIcon: HwImageView? = null
                var iconBackground: View? = null
                var appName: MatchHighLightView? = null
                when {
                    isTopCard && this is RecommendAppBottomBinding -> {
                        cornerIcon = this.cornerIcon
                        iconBackground = this.iconBackground
                        appName = this.appName
                        appIcon = this.appIcon
                    }

                    !isTopCard && this is RecommendAppTopBinding -> {
                        cornerIcon = this.cornerIcon
                        iconBackground = this.iconBackground
                        appName = this.appNameView
                        appIcon = this.appIcon
                        downloadBtnContainer =
                            this.rootView.findViewById<View>(R.id.btn_occupation_map)
                    }
                }
                // Both decorations are hidden first so a recycled row does not keep them.
                // setAreaBackground and the custom-area check below show them again when needed.
                iconBackground?.visibility = View.GONE
                cornerIcon?.visibility = View.GONE
                // Without app info the method returns null with the decorations already hidden and
                // no row click set.
                val appInfo = data.appInfo ?: return null
                LogUtils.i(
                    tag,
                    "[setExpASInfo] ${appInfo.name},${appInfo.pkgName},${data.isShowBg}"
                )
                iconBackground?.let {
                    setAreaBackground(it, isTopCard, data.isShowBg)
                }
                appName?.let {
                    bindHighlightText(
                        it,
                        appInfo.name ?: "",
                        data.keywordForBindData ?: "",
                        isTopCard
                    )
                }
                // The name followed by a full stop becomes the row's accessibility text.
                root.contentDescription = "${appInfo.name}。"
                val appInstallButton =
                    root.findViewById<AppInstallButton>(R.id.downloadBtn)
                // The button task runs on this holder's own scope, on the main thread.
                CoroutineLauncher.launch(
                    this@RecomBaseViewHolder,
                    block = AppShopButtonTask(appInstallButton, downloadBtnContainer, this@RecomBaseViewHolder, null)
                )
                // In the 1004 style the whole container forwards its click to the install button,
                // giving a larger tap target.
                if (downloadBtnContainer != null && appInstallButton != null &&
                    RecommendCardHelper.isRecommendArea1004Style(RecommendCardHelper.getRecommendStyleCode())
                ) {
                    (downloadBtnContainer as RelativeLayout?)?.setOnClickListener { appInstallButton.performClick() }
                }
                cornerIcon?.apply {
                    // Order games get the order badge and start the install action on the
                    // lifecycle scope of the badge's context. With no lifecycle owner, the job
                    // stays null.
                    if (!data.appInfo!!.isOrderGame()) {
                        setImageResource(R.drawable.ic_app_download_corner10)
                    } else {
                        setImageResource(R.drawable.ic_app_order_corner10)
                        orderJob = ContextUtils.findLifecycleOwner(context)?.lifecycleScope?.let {
                            CoroutineLauncher.launch(it, block = ExpAppInstallAction(data, this, null))
                        }
                    }
                    background = null
                    setPadding(0, 0, 0, 0)
                }

                // Non-top names switch to the medium font at caption size, but only while
                // uxImproveSwitch is on.
                if (!isTopCard && appName != null && AiLog.uxImproveSwitch) {
                    appName.typeface = Typeface.create(
                        appName.context.resources.getString(
                            R.string.magic_text_font_family_medium
                        ), Typeface.NORMAL
                    )
                    appName.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        appName.context.resources.getDimension(
                            R.dimen.magic_text_size_caption1
                        )
                    )
                }
                // The icon size depends on the card kind. A failed load falls back to the
                // installed package's icon through iconFallback.
                appIcon?.let { icon ->
                    icon.layoutParams = icon.layoutParams.apply {
                        height = RecommendCardHelper.getIconSize(isTopCard)
                        width = RecommendCardHelper.getIconSize(isTopCard)
                    }
                    loadIcon(
                        false,
                        icon,
                        appInfo.iconUrl,
                        isTopCard,
                        iconFallback(tag, icon, appInfo.pkgName, isTopCard)
                    )
                }
                // The badge is shown only in custom recommend areas. There, order games hide it
                // when their order status is 2, and other apps hide it once the package is
                // installed.
                if (RecommendCardHelper.isCustomRecommendArea() && cornerIcon != null) {
                    cornerIcon.visibility = if (data.appInfo!!.isOrderGame()) {
                        if (data.appInfo!!.orderInfo?.status == 2) View.GONE else View.VISIBLE
                    } else if (PackageUtils.isPackageInstalled(appInfo.pkgName)) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                // Item clicks go to ItemClickListener with the download button and the value 2;
                // the game-center binding passes 1.
                root.setOnClickListener(
                    ItemClickListener(
                        appInfo, tag, this@RecomBaseViewHolder, position, data, itemIndex, matchCount,
                        btnDownload, 2
                    )
                )
                return orderJob
            }
        } catch (e: Exception) {
            LogUtils.e(tag, e.toString())
        }

        return orderJob
    }

    // Binds a game-center item the same way bindExpAppShop binds an app-shop item. It reads the
    // name, logo and package from gameInfo and starts GameCenterButtonTask and
    // ExpGameInstallAction instead. The returned job follows the same rules.
    fun bindExpGameCenter(
        btnDownload: AppInstallButton?,
        isTopCard: Boolean,
        tag: String,
        data: ExpGameCenterItemData,
        position: Int,
        itemIndex: Int,
        matchCount: Int?
    ): Job? {
        var orderJob: Job? = null
        try {
            var appIcon: HwImageView? = null
            var downloadBtnContainer: View? = null
            with(binding) {
                var cornerIcon: HwImageView? = null
                var iconBackground: View? = null
                var appName: MatchHighLightView? = null
                when {
                    isTopCard && this is RecommendAppBottomBinding -> {
                        cornerIcon = this.cornerIcon
                        iconBackground = this.iconBackground
                        appName = this.appName
                        appIcon = this.appIcon
                    }

                    !isTopCard && this is RecommendAppTopBinding -> {
                        cornerIcon = this.cornerIcon
                        iconBackground = this.iconBackground
                        appName = this.appNameView
                        appIcon = this.appIcon
                        downloadBtnContainer =
                            this.rootView.findViewById<View>(R.id.btn_occupation_map)
                    }
                }

                iconBackground?.visibility = View.GONE
                cornerIcon?.visibility = View.GONE
                // Without game info the method returns null with the decorations hidden and no row
                // click set.
                val gameInfo = data.gameInfo ?: return null
                LogUtils.i(
                    tag,
                    "[setExpGCInfo] ${gameInfo.appName},${gameInfo.packageName},${data.isShowBg}"
                )
                iconBackground?.let {
                    setAreaBackground(it, isTopCard, data.isShowBg)
                }
                appName?.let {
                    bindHighlightText(
                        it,
                        gameInfo.appName ?: "",
                        data.keywordForBindData ?: "",
                        isTopCard
                    )
                }
                root.contentDescription = "${gameInfo.appName}。"
                val appInstallButton =
                    root.findViewById<AppInstallButton>(R.id.downloadBtn)
                // Same scope as the app-shop task, so both run on the main thread under this
                // holder's supervisor job.
                CoroutineLauncher.launch(
                    this@RecomBaseViewHolder,
                    block = GameCenterButtonTask(appInstallButton, downloadBtnContainer, this@RecomBaseViewHolder, null)
                )
                if (downloadBtnContainer != null && appInstallButton != null &&
                    RecommendCardHelper.isRecommendArea1004Style(RecommendCardHelper.getRecommendStyleCode())
                ) {
                    (downloadBtnContainer as RelativeLayout?)?.setOnClickListener { appInstallButton.performClick() }
                }
                cornerIcon?.apply {
                    if (!data.gameInfo!!.isOrderGame()) {
                        setImageResource(R.drawable.ic_app_download_corner10)
                    } else {
                        setImageResource(R.drawable.ic_app_order_corner10)
                        // The order install action is tied to the badge context's lifecycle owner,
                        // not to this holder's scope.
                        orderJob = ContextUtils.findLifecycleOwner(context)?.lifecycleScope?.let {
                            CoroutineLauncher.launch(it, block = ExpGameInstallAction(data, this, null))
                        }
                    }
                    background = null
                    setPadding(0, 0, 0, 0)
                }
                if (!isTopCard && appName != null && AiLog.uxImproveSwitch) {
                    appName.typeface = Typeface.create(
                        appName.context.resources.getString(
                            R.string.magic_text_font_family_medium
                        ), Typeface.NORMAL
                    )
                    appName.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        appName.context.resources.getDimension(
                            R.dimen.magic_text_size_caption1
                        )
                    )
                }
                appIcon?.let { icon ->
                    icon.layoutParams = icon.layoutParams.apply {
                        height = RecommendCardHelper.getIconSize(isTopCard)
                        width = RecommendCardHelper.getIconSize(isTopCard)
                    }
                    loadIcon(
                        false,
                        icon,
                        gameInfo.logoUrl,
                        isTopCard,
                        iconFallback(tag, icon, gameInfo.packageName, isTopCard)
                    )
                }
                // Here the badge is hidden when mOrderStatus is 1, where app-shop items check an
                // order status of 2.
                if (RecommendCardHelper.isCustomRecommendArea() && cornerIcon != null) {
                    cornerIcon.visibility = if (data.gameInfo!!.isOrderGame()) {
                        if (data.gameInfo!!.mOrderStatus == 1) View.GONE else View.VISIBLE
                    } else if (PackageUtils.isPackageInstalled(gameInfo.packageName)) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                // Same listener as for app-shop items, with the value 1.
                root.setOnClickListener(
                    ItemClickListener(
                        gameInfo, tag, this@RecomBaseViewHolder, position, data, itemIndex, matchCount,
                        btnDownload, 1
                    )
                )
                return orderJob
            }
        } catch (e: Exception) {
            LogUtils.e(tag, e.toString())
        }
        return orderJob
    }

    // Binds an activity item. No download task or badge is used, the icon loads without a
    // fallback, and a row click opens the activity's links.
    fun bindActivityInfo(
        isTopCard: Boolean,
        tag: String,
        data: ActivityItemData,
        position: Int,
        itemIndex: Int,
        matchCount: Int?
    ) {
        LogUtils.i(tag, "[setActivityInfo] ${data.title},${data.isShowBg}")
        try {
            var downloadBtnContainer: View? = null
            with(binding) {
                var cornerIcon: View? = null
                var iconBackground: View? = null
                var appName: MatchHighLightView? = null
                var ivAppIcon: HwImageView? = null
                when {
                    isTopCard && this is RecommendAppBottomBinding -> {
                        cornerIcon = this.cornerIcon
                        iconBackground = this.iconBackground
                        appName = this.appName
                        ivAppIcon = this.appIcon
                    }

                    !isTopCard && this is RecommendAppTopBinding -> {
                        cornerIcon = this.cornerIcon
                        iconBackground = this.iconBackground
                        appName = this.appNameView
                        ivAppIcon = this.appIcon
                        downloadBtnContainer = this.rootView.findViewById<View>(R.id.btn_occupation_map)
                    }
                }
                // The badge is hidden and never shown again for activity items.
                cornerIcon?.visibility = View.GONE
                iconBackground?.visibility = View.GONE

                (data.title)?.let { title ->
                    appName?.let {
                        // Runs only for a non-null title. Without one, the name and the row's
                        // accessibility text keep their earlier values.
                        bindHighlightText(it, title, data.keywordForBindData ?: "", isTopCard)
                    }
                    root.contentDescription = "${title}。"
                }
                val appInstallButton = root.findViewById<AppInstallButton>(R.id.downloadBtn)
                if (downloadBtnContainer != null && appInstallButton != null &&
                    RecommendCardHelper.isRecommendArea1004Style(RecommendCardHelper.getRecommendStyleCode())
                ) {
                    // The container is announced as the open button for accessibility and forwards
                    // its clicks to it.
                    val container = downloadBtnContainer as RelativeLayout
                    container.contentDescription = container.context.getString(R.string.search_recovery_app_open_btn)
                    container.setOnClickListener { appInstallButton.performClick() }
                }
                if (!isTopCard && appName != null && AiLog.uxImproveSwitch) {
                    appName.typeface = Typeface.create(
                        appName.context.resources.getString(
                            R.string.magic_text_font_family_medium), Typeface.NORMAL)
                    appName.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, appName.context.resources.getDimension(
                            R.dimen.magic_text_size_caption1))
                }
                ivAppIcon?.let { imageView ->
                    imageView.layoutParams = imageView.layoutParams.apply {
                        height = RecommendCardHelper.getIconSize(isTopCard)
                        width = RecommendCardHelper.getIconSize(isTopCard)
                    }
                    // Loaded as a remote icon with no callback, so a failed load only shows
                    // loadIcon's error drawable.
                    loadIcon(false, imageView, data.iconUrl, isTopCard, null)
                }
                // Click type 0 marks an item click in the report that openActivityLink sends.
                root.setOnClickListener { v ->
                    openActivityLink(v.context, data, position, itemIndex, matchCount, "0")
                }
            }
        } catch (e: Exception) {
            LogUtils.e(tag, e.toString())
        }
    }

    // Binds an ad item: a top card needs AdCardBinding and a non-top card AdItemCardBinding.
    // Unlike the other bind helpers it has no outer try. When the item has no picture-text ad, it
    // only hides the icon background and sets up the container, leaving the ad view, name, icon
    // and row click untouched.
    fun bindAdInfo(
        isTopCard: Boolean,
        tag: String,
        data: RecommendADItemData,
        position: Int,
        itemIndex: Int,
        matchCount: Int?
    ) {
        LogUtils.i(
            tag,
            "[setAdInfo] ${data.title},${RecommendCardHelper.getPackageNameOf(data)},${data.isShowBg}"
        )
        with(binding) {
            var downloadBtnContainer: View? = null
            var appIconBg: View? = null
            var tvAppName: MatchHighLightView? = null
            var adTag: View? = null
            var ivAppIcon: HwImageView? = null
            var adView: PictureTextAdRootView? = null
            when {
                isTopCard && this is AdCardBinding -> {
                    adTag = this.adTag
                    appIconBg = this.appIconBg
                    tvAppName = this.appNameView
                    ivAppIcon = this.ivAppIcon
                    adView = this.adView
                }

                !isTopCard && this is AdItemCardBinding -> {
                    downloadBtnContainer = this.rootView.findViewById<View>(R.id.btn_occupation_map)
                    adTag = this.adTag
                    appIconBg = this.appIconBg
                    tvAppName = this.appNameView
                    ivAppIcon = this.ivAppIcon
                    adView = this.adView
                }
            }
            // The download button is looked up as a HnDownloadButtonWrapper and used through its
            // HnProgressButton type.
            val appInstallButton: HnProgressButton? =
                root.findViewById<HnDownloadButtonWrapper>(R.id.btn_download)

            if (downloadBtnContainer != null && appInstallButton != null &&
                RecommendCardHelper.isRecommendArea1004Style(RecommendCardHelper.getRecommendStyleCode())
            ) {
                val container = downloadBtnContainer as RelativeLayout
                // The container's accessibility text copies the button's percentage text at bind
                // time; later progress changes do not update it here.
                container.contentDescription = appInstallButton.percentage.text
                container.setOnClickListener { appInstallButton.performClick() }
            }

            appIconBg?.visibility = View.GONE

            val ad = data.adWrapper?.pictureTextExpressAd
            if (ad != null) {
                // The ad view gets the ad before the name and icon are filled.
                adView?.setAd(ad)
                appIconBg?.let {
                    setAreaBackground(it, isTopCard, data.isShowBg)
                }

                if (tvAppName != null) {
                    bindHighlightText(
                        tvAppName, data.title ?: "", data.keywordForBindData ?: "", isTopCard
                    )
                } else {
                    LogUtils.i(tag, "tvAppName is null")
                }
                root.contentDescription = "${data.title}。"
                if (!isTopCard && tvAppName != null && AiLog.uxImproveSwitch) {
                    tvAppName.typeface = Typeface.create(
                        tvAppName.context.resources.getString(
                            R.string.magic_text_font_family_medium
                        ), Typeface.NORMAL
                    )
                    tvAppName.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        tvAppName.context.resources.getDimension(R.dimen.magic_text_size_caption1)
                    )
                }
                if (ivAppIcon != null) {
                    ivAppIcon.layoutParams = ivAppIcon.layoutParams.apply {
                        height = RecommendCardHelper.getIconSize(isTopCard)
                        width = RecommendCardHelper.getIconSize(isTopCard)
                    }
                } else {
                    LogUtils.i(tag, "ivAppIcon is null")
                }
                // Only the first image becomes the icon. A missing or empty list leaves the icon
                // unloaded.
                val images = ad.images
                if (images != null && images.size > 0) {
                    val imgUrl = ad.images?.get(0)
                    try {
                        val uri = Uri.parse(imgUrl)
                        val authority = uri.authority
                        val host = uri.host
                        // The log keeps the host up to its last dot, so a host a.b.c gives a.b. A
                        // host with no dot makes substring throw; the catch below turns that into
                        // an error log without affecting the icon load.
                        val hostPrefix = host?.substring(0, host.indexOfLast { it == '.' }) ?: ""
                        val authorityLength = authority?.length ?: 0
                        val authorityIndex = imgUrl?.indexOf(authority ?: "") ?: 0
                        // The path is everything after the authority, located by its first
                        // position in the URL.
                        val path = imgUrl?.substring(authorityIndex + authorityLength)
                        LogUtils.safeLog(tag, path, authorityIndex + authorityLength, hostPrefix)
                    } catch (e: Exception) {
                        LogUtils.e(tag, e.message)
                    }
                    // Loaded even if the logging above failed. A failed load falls back to the
                    // installed icon of the ad's package.
                    ivAppIcon?.let { imageView ->
                        loadIcon(
                            false,
                            imageView,
                            imgUrl,
                            isTopCard,
                            iconFallback(tag, imageView, ad.appPackage, isTopCard)
                        )
                    }
                } else {
                    LogUtils.i(tag, "ad images is null")
                }
                if (RecommendCardHelper.isCustomRecommendArea() && adTag != null) {
                    // In custom areas the ad tag shows only while the ad's package is not
                    // installed.
                    adTag.visibility = if (PackageUtils.isPackageInstalled(ad.appPackage)) View.GONE else View.VISIBLE
                }
                // The ad view handles the ad's own click; the row reports it and hides the keyboard.
                root.setOnClickListener {
                    reportAdJumpHidden(position, ad.appPackage, data, itemIndex, matchCount, "0")
                }
            }
        }
    }

    // Binds an app installed on the device. The package name comes from the item, or from the
    // component of its decoded intent URI. The icon is a local base64 thumbnail or the package's
    // own icon, and a row click opens the app through jumpToApp.
    fun bindAppInfo(
        isTopCard: Boolean,
        tag: String,
        data: AppItemData,
        position: Int,
        itemIndex: Int,
        matchCount: Int?
    ) {
        // If reading the item for this log throws, the row is left unbound.
        try {
            LogUtils.i(tag, "[setAppInfo] ${data.title},${data.packageName},${data.isShowBg}")
        } catch (e: Exception) {
            LogUtils.e(tag, e.toString())
            return
        }
        try {
            var downloadBtnContainer: View? = null
            with(binding) {
                var cornerIcon: View? = null
                var iconBackground: View? = null
                var appName: MatchHighLightView? = null
                var ivAppIcon: HwImageView? = null
                when {
                    isTopCard && this is RecommendAppBottomBinding -> {
                        cornerIcon = this.cornerIcon
                        iconBackground = this.iconBackground
                        appName = this.appName
                        ivAppIcon = this.appIcon
                    }

                    !isTopCard && this is RecommendAppTopBinding -> {
                        cornerIcon = this.cornerIcon
                        iconBackground = this.iconBackground
                        appName = this.appNameView
                        ivAppIcon = this.appIcon
                        downloadBtnContainer = this.rootView.findViewById<View>(R.id.btn_occupation_map)
                    }
                }
                // The badge is hidden here and not shown again for app items.
                cornerIcon?.visibility = View.GONE
                val appInstallButton =
                    root.findViewById<AppInstallButton>(R.id.downloadBtn)
                if (downloadBtnContainer != null && appInstallButton != null &&
                    RecommendCardHelper.isRecommendArea1004Style(RecommendCardHelper.getRecommendStyleCode())
                ) {
                    val container = downloadBtnContainer as RelativeLayout
                    container.setOnClickListener { appInstallButton.performClick() }
                    container.contentDescription = container.context.getString(R.string.search_recovery_app_open_btn)
                }
                val pkgName: String
                // With no package name, the intent URI is URL-decoded and parsed. A parse failure
                // throws to the outer catch, so the row gets no title, icon or row click. A URI
                // with no component gives an empty package name.
                if (TextUtils.isEmpty(data.packageName)) {
                    val intentUri = data.intentUri
                    val intent = Intent.parseUri(URLDecoder.decode(intentUri, "utf-8"), 0)
                    pkgName = intent.component?.packageName ?: ""
                } else {
                    pkgName = data.packageName!!
                }

                (data.title)?.let { title ->
                    appName?.let {
                        bindHighlightText(it, title, data.keywordForBindData ?: "", isTopCard)
                    }
                    root.contentDescription = "${title}。"
                }
                // Non-top icons and their background get rounded corners from
                // getIconRadius(false).
                if (!isTopCard) {
                    ivAppIcon?.let { DrawableUtils.applyCornerRadius(it, RecommendCardHelper.getIconRadius(false)) }
                    iconBackground?.let { DrawableUtils.applyCornerRadius(it, RecommendCardHelper.getIconRadius(false)) }
                    if (appName != null && AiLog.uxImproveSwitch) {
                        appName.typeface = Typeface.create(
                            appName.context.resources.getString(
                                R.string.magic_text_font_family_medium), Typeface.NORMAL)
                        appName.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            appName.context.resources.getDimension(R.dimen.magic_text_size_caption1))
                    }
                }

                iconBackground?.let {
                    setAreaBackground(it, isTopCard, data.isShowBg)
                }
                val thumbnailData = data.thumbnailData
                // A non-blank thumbnail takes precedence over the package icon. The build flag is
                // false here, where app services pass true.
                val appIconSchema = if (thumbnailData != null && !thumbnailData.isBlank()) {
                    ImageUrlBuilder.instance.build("base64", data.thumbnailData ?: "", false)
                } else {
                    ImageUrlBuilder.instance.build("pms", pkgName, false)
                }

                ivAppIcon?.let {
                    // Loaded as a local icon, so loadIcon uses the plain radius even on foldables.
                    // No explicit size is set on the icon view for app items.
                    loadIcon(true, it, appIconSchema, isTopCard, null)
                }
                // An item click opens the app (click type "0").
                root.setOnClickListener {
                    jumpToApp(data, position, pkgName, itemIndex, matchCount, "0", tag)
                }
            }
        } catch (e: Exception) {
            LogUtils.e(tag, e.toString())
        }
    }

    // Binds an app service. The main icon is the service thumbnail or the package icon, and the
    // corner badge is made visible and shows the owning package's icon. Package resolution catches
    // its own decode and parse failures and falls back to an empty package name instead of
    // aborting the binding.
    fun bindAppServiceInfo(
        isTopCard: Boolean, tag: String, data: AppServiceItemData,
        position: Int, itemIndex: Int, matchCount: Int?) {
        LogUtils.i(tag, "[setAppServiceInfo] ${data.title},${data.packageName},${data.isShowBg}")

        var downloadBtnContainer: View? = null
        with(binding) {
            var cornerIcon: HwImageView? = null
            var iconBackground: View? = null
            var appName: MatchHighLightView? = null
            var ivAppIcon: HwImageView? = null
            val pkgName: String
            when {
                isTopCard && this is RecommendAppBottomBinding -> {
                    cornerIcon = this.cornerIcon
                    iconBackground = this.iconBackground
                    appName = this.appName
                    ivAppIcon = this.appIcon
                }

                !isTopCard && this is RecommendAppTopBinding -> {
                    downloadBtnContainer = this.rootView.findViewById<View>(R.id.btn_occupation_map)
                    cornerIcon = this.cornerIcon
                    iconBackground = this.iconBackground
                    appName = this.appNameView
                    ivAppIcon = this.appIcon
                }
            }
            iconBackground?.visibility = View.GONE
            // Unlike the other bind helpers, this one shows the badge unconditionally.
            cornerIcon?.visibility = View.VISIBLE

            if (!TextUtils.isEmpty(data.packageName)) {
                pkgName = data.packageName!!
            } else {
                // Decode and parse failures are logged and leave the intent null, which yields an
                // empty package name.
                val decodedUri: String? = try {
                    URLDecoder.decode(data.intentUri, "utf-8")
                } catch (e: Exception) {
                    LogUtils.e("IntentUtils", e)
                    null
                }
                val intent: Intent? = if (decodedUri != null && decodedUri.isNotEmpty()) {
                    try {
                        Intent.parseUri(decodedUri, 0)
                    } catch (e: Throwable) {
                        LogUtils.e("IntentUtils", e)
                        null
                    }
                } else {
                    LogUtils.w("IntentUtils", "uri is null")
                    null
                }
                pkgName = intent?.component?.packageName ?: ""
            }
            // The badge source is the package icon, built with the flag true.
            val serviceIconSchema = ImageUrlBuilder.instance.build("pms", pkgName, true)
            cornerIcon?.let { icon ->
                (icon.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.bottomMargin = ScreenUtils.dpToPx(AppContextHolder2.getAppContext(), 1f)
                    // The 1 dp bottom and end margins apply only when the badge has margin layout
                    // params.
                    params.marginEnd = ScreenUtils.dpToPx(AppContextHolder2.getAppContext(), 1f)
                }
                // The badge is loaded directly, without loadIcon's same-URL check, with its radius
                // resolved from serviceIconCornerType.
                ImageLoader3.loadImage(
                    imageView = icon,
                    source = serviceIconSchema,
                    transformers = arrayOf(
                        CornerRadiusEffect(
                            DrawableUtils.resolveRadius(
                                RecommendCardHelper.serviceIconCornerType,
                                RecommendCardHelper.getIconRadius(isTopCard).toFloat()
                            )
                        )
                    )
                )
            }

            (data.title)?.let { title ->
                appName?.let {
                    bindHighlightText(it, title, data.keywordForBindData ?: "", isTopCard
                    )
                }
                root.contentDescription = "${title}。"
            }

            val appInstallButton =
                root.findViewById<AppInstallButton>(R.id.downloadBtn)
            if (downloadBtnContainer != null && appInstallButton != null &&
                RecommendCardHelper.isRecommendArea1004Style(RecommendCardHelper.getRecommendStyleCode())
            ) {
                val container = downloadBtnContainer as RelativeLayout
                container.contentDescription = container.context.getString(R.string.search_recovery_app_open_btn)
                container.setOnClickListener { appInstallButton.performClick() }
            }

            iconBackground?.let {
                setAreaBackground(it, isTopCard, data.isShowBg)
            }
            if (!isTopCard && appName != null && AiLog.uxImproveSwitch) {
                appName.typeface = Typeface.create(appName.context.resources.getString(
                    R.string.magic_text_font_family_medium), Typeface.NORMAL)
                appName.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    appName.context.resources.getDimension(R.dimen.magic_text_size_caption1))
            }

            val thumbnailData = data.thumbnailData
            val appIconSchema = if (thumbnailData != null && !thumbnailData.isBlank()) {
                ImageUrlBuilder.instance.build("base64", data.thumbnailData ?: "", true)
            } else {
                ImageUrlBuilder.instance.build("pms", pkgName, true)
            }
            ivAppIcon?.let { imageView ->
                imageView.layoutParams = imageView.layoutParams.apply {
                    height = RecommendCardHelper.getIconSize(isTopCard)
                    width = RecommendCardHelper.getIconSize(isTopCard)
                }
                // Loaded as a remote icon, so on foldables its radius goes through resolveRadius.
                loadIcon(false, imageView, appIconSchema, isTopCard, null)
            }

            root.setOnClickListener {
                // The resolved package name, which may be empty, is captured for the click.
                jumpToAppService(data, position, pkgName, itemIndex, matchCount, "0", tag)
            }
        }
    }

    // Loads the installed icon of pkgName. Nothing happens when the icon's context has no
    // lifecycle owner, and the launch is tied to that owner's scope rather than this holder's.
    fun loadAdIcon(
        tag: String,
        isTopCard: Boolean,
        ivAppIcon: HwImageView,
        pkgName: String
    ) {
        LogUtils.i(tag, "ad pkgName:$pkgName")
        // The package's own icon (LocalUriModelLoader's "pms" model); the view is set on the main thread.
        ContextUtils.findLifecycleOwner(ivAppIcon.context)?.lifecycleScope?.launch(Dispatchers.Main) {
            loadIcon(true, ivAppIcon, ImageUrlBuilder.instance.build("pms", pkgName, false), isTopCard)
        }
    }

    /** A failed icon load falls back to the icon of the app's installed package, when it has one. */
    fun iconFallback(tag: String, ivAppIcon: HwImageView, pkgName: String?, isTopCard: Boolean): (Any?) -> Unit = { e ->
        LogUtils.i(tag, "icon load failed: $e")
        if (!pkgName.isNullOrEmpty()) {
            // The retry gets past loadIcon's same-tag check as long as the package icon URL
            // differs from the URL that failed.
            loadAdIcon(tag, isTopCard, ivAppIcon, pkgName)
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0

        private const val TAG = "RecomBaseViewHolder"

        /**
         * Highlights matchedText inside wholeText. Top cards pass magic_control_normal_2 as the
         * keyword color and other cards pass recommend_textview_high_light. With immersive blur
         * on, top cards also turn the whole text white first.
         */
        @JvmStatic
        fun bindHighlightText(
            textView: MatchHighLightView,
            wholeText: String,
            matchedText: String,
            isTopCard: Boolean
        ) {
            val defaultIntColor = R.color.magic_control_normal_2
            val highLightColor = R.color.recommend_textview_high_light
            val showColor = if (isTopCard) {
                defaultIntColor
            } else {
                highLightColor
            }

            if (isTopCard && ImmersiveBlurUtil.isImmersiveBlurEnabled(true)) {
                textView.setTextColor(
                    textView.context.resources.getColor(R.color.white)
                )
            }
            textView.setKeyword(matchedText, wholeText, color = showColor)
        }

        /**
         * Shows the view with a rounded background when isShowBg is set, and hides it otherwise.
         * Top cards use magic_control_normal_2, or white_20 under immersive blur, with the radius
         * from iconCornerType. Other cards always use white_20 with the RECOMMEND_AREA_BG radius.
         * Both start from getIconRadius for the card kind.
         */
        @JvmStatic
        fun setAreaBackground(view: View, isTopCard: Boolean, isShowBg: Boolean) {
            if (isShowBg) {
                view.visibility = View.VISIBLE
                val spaceSize = RecommendCardHelper.getIconRadius(isTopCard).toFloat()
                val background = if (isTopCard) {
                    val normal = if (!ImmersiveBlurUtil.isImmersiveBlurEnabled(true)) {
                        R.color.magic_control_normal_2
                    } else {
                        R.color.white_20
                    }
                    DrawableUtils.createDrawable(
                        normal,
                        cornerRadius = floatArrayOf(
                            DrawableUtils.resolveRadius(RecommendCardHelper.iconCornerType, spaceSize)
                        )
                    )
                } else {
                    DrawableUtils.createDrawable(
                        R.color.white_20,
                        cornerRadius = floatArrayOf(
                            DrawableUtils.resolveRadius(
                                "RECOMMEND_AREA_BG", spaceSize
                            )
                        )
                    )
                }
                view.setBackgroundDrawable(background)
            } else {
                view.visibility = View.GONE
            }
        }

        /**
         * Loads iconUrl into the view with rounded corners and a magic_button_default error
         * drawable. Empty URLs are skipped, and so is a URL equal to the view's tag. The tag is
         * set before loading, so a later call with the same URL does not retry, even after a
         * failure.
         */
        @JvmStatic
        fun loadIcon(
            isLocalIcon: Boolean,
            ivAppIcon: HwImageView,
            iconUrl: String?,
            isTopCard: Boolean,
            onLoadResult: ((Any?) -> Unit)? = null
        ) {
            if (iconUrl.isNullOrEmpty()) {
                LogUtils.i(TAG, "iconUrl is null")
                return
            }
            if (ivAppIcon.tag == iconUrl) {
                LogUtils.i(TAG, "iconUrl is same")
                return
            }
            ivAppIcon.tag = iconUrl
            val iconRadius = RecommendCardHelper.getIconRadius(isTopCard).toFloat()
            // The error drawable always uses the iconCornerType radius, whatever the card kind.
            ImageLoader3.loadImage(
                imageView = ivAppIcon,
                source = iconUrl,
                errorDrawable = DrawableUtils.createDrawable(
                    R.color.magic_button_default,
                    cornerRadius = floatArrayOf(
                        DrawableUtils.resolveRadius(RecommendCardHelper.iconCornerType, iconRadius)
                    )
                ),
                transformers = arrayOf(
                    CornerRadiusEffect(
                        if (!isLocalIcon && DeviceUtil2.isFoldable()) {
                            // Remote icons on foldables resolve their radius by corner type:
                            // iconCornerType on top cards and type 4 elsewhere. Local icons, and
                            // icons on other devices, use the raw radius.
                            DrawableUtils.resolveRadius(
                                if (isTopCard) {
                                    RecommendCardHelper.iconCornerType
                                } else {
                                    "4"
                                },
                                iconRadius
                            )
                        } else {
                            iconRadius
                        }
                    )
                ),
                // A failed load hands its exception to onLoadResult.
                onDownloadSuccess = { pair: CallbackPair ->
                    pair.first = { e: Any? -> onLoadResult?.invoke(e) }
                }
            )
        }

        /**
         * Gives the button the default blue progress drawable, then hands it to onReady. A null
         * button is logged and onReady is not called.
         */
        @JvmStatic
        fun setupDownloadButton(btnDownload: AppInstallButton?, onReady: (AppInstallButton) -> Unit) {
            if (btnDownload == null) {
                LogUtils.i(TAG, "btnDownload == null")
                return
            }
            btnDownload.setProgressButtonDrawable(R.drawable.progressbutton_progress_layer_default_blue)
            onReady.invoke(btnDownload)
        }

        /**
         * Reports the click, with an empty package name, before anything else, so it is logged
         * even when no Activity is found and no link opens. Links open with a fixed click type of
         * 4, whatever logFrom is.
         */
        @JvmStatic
        fun openActivityLink(
            context: Context,
            activityItemData: ActivityItemData,
            position: Int,
            itemIndex: Int,
            matchCount: Int?,
            logFrom: String
        ) {
            DataLogger.reportCommonEvent(position.toString(), "", activityItemData, itemIndex, matchCount, logFrom)
            ContextUtils.findActivity(context)?.let { activity ->
                val linkInfoList = activityItemData.linkInfoList
                val pkgName = activityItemData.pkgName
                val supportDownload = activityItemData.supportDownload
                CoroutineDispatchUtils.openLinks(
                    activity,
                    linkInfoList,
                    LinkJumpInfo(
                        tpId = "H01",
                        tpName = "match_page",
                        supportDownload = supportDownload,
                        pkgName = pkgName,
                        clickType = "4"
                    )
                )
            }
        }

        /**
         * Opens an installed app from its intent URI and records it in search history, in usage
         * and in the common report. A URI without user=0 counts as a clone app, so one carrying
         * user=10 is a clone. When the URI's user id is 0 the full history entry is saved;
         * otherwise a blank entry with no URI or package is saved.
         */
        @JvmStatic
        fun jumpToApp(
            data: AppItemData,
            position: Int,
            pkgName: String,
            itemIndex: Int,
            matchCount: Int?,
            logFrom: String,
            tag: String,
        ) {
            val uri = data.intentUri
            val isCloneApp = uri != null && !uri.contains("user=0")
            if (ActivityLauncher.getUserId(data.intentUri) == "0") {
                SearchHistoryUtil.historyLazy.value.update(
                    HistoryBean(data.title, data.intentUri, true, pkgName, true, isCloneApp, false, 1)
                )
            } else {
                SearchHistoryUtil.historyLazy.value.update(
                    HistoryBean(data.title, "", false, "", false, false, false, 0)
                )
            }
            val intentUri = data.intentUri
            // A null intent URI skips both the launch and the toasts, but usage and the report
            // below still run.
            if (intentUri != null) {
                // A clone app that is disabled for its user shows the not-installed toast instead
                // of launching.
                if (isCloneApp && !PackageUtils.isPackageEnabledForUser(pkgName, intentUri)) {
                    LogUtils.i(tag, "clone app is closed")
                    showNotInstalledToast()
                } else if (PackageUtils.isPackageInstalled(pkgName)) {
                    // An empty URI and a parse failure are both logged and give no intent, so
                    // nothing launches and no toast is shown.
                    val intent: Intent? = if (intentUri.isEmpty()) {
                        LogUtils.w("IntentUtils", "uri is null")
                        null
                    } else {
                        try {
                            Intent.parseUri(intentUri, 0)
                        } catch (e: Throwable) {
                            LogUtils.e("IntentUtils", e)
                            null
                        }
                    }
                    val channelId = CidRepository.getCid(pkgName)
                    // The channel id and mode extras are added only when CidRepository has a
                    // non-empty id for the package.
                    if (channelId.isNotEmpty()) {
                        intent?.putExtra("honor_cid", channelId)
                        intent?.putExtra("mode_name", "search_recommend")
                    }
                    // The intent is rebuilt from its URI and started from the top activity.
                    // Without a top activity, nothing launches.
                    intent?.toUri(0)?.let { intentString ->
                        (ActivityStack.getTopActivity() as? Context)?.let {
                            ActivityLauncher.startActivity(Intent.parseUri(intentString, 0), it, null)
                        }
                    }
                } else {
                    LogUtils.i(tag, "app is not installed")
                    showNotInstalledToast()
                }
            }
            // Usage and the report run whatever happened above, including when nothing launched.
            AppUsageRecorder.record(pkgName, "2", "0", position.toString())
            DataLogger.reportCommonEvent(position.toString(), pkgName, data, itemIndex, matchCount, logFrom)
        }

        /**
         * Opens the app market download page through ActivityRouter.openWebDetail. Its URL is read
         * from the bundled search_address.json asset, and a missing appmarket_download_url key
         * makes getString throw JSONException. The common event with value 63 is always sent; the
         * 40001 click is sent only when needReport is set.
         */
        @JvmStatic
        fun jumpToAppMarket(
            activity: Activity,
            position: Int,
            pkgName: String?,
            data: MatchData,
            itemIndex: Int,
            matchCount: Int?,
            needReport: Boolean
        ) {
            val json = JSONObject(AppLog.readAssetFile(activity, "hihonor/search_address.json"))
            val appMarketDownloadUrl = json.getString("appmarket_download_url")
            ActivityRouter.openWebDetail(
                activity,
                AdRequest(
                    url = appMarketDownloadUrl,
                    tpId = "H01",
                    subTpId = "4"
                )
            )
            DataLogger.reportCommonEvent(position.toString(), pkgName, data, itemIndex, matchCount, "63")
            if (needReport) {
                DataLogger.reportClick(data, position.toString(), "40001", "63")
            }
        }

        @JvmStatic
        fun jumpToAppService(
            data: AppServiceItemData,
            position: Int,
            pkgName: String,
            itemIndex: Int,
            matchCount: Int?,
            logFrom: String,
            tag: String
        ) {
            try {
                LogUtils.i(tag, "click appService item view")
                // Parsed with URI_INTENT_SCHEME, and the history entry below writes it back in the
                // same scheme.
                val intent = Intent.parseUri(data.intentUri, Intent.URI_INTENT_SCHEME)
                if (!PackageUtils.isPackageInstalled(pkgName)) {
                    LogUtils.i(tag, "app is not install")
                    showNotInstalledToast()
                } else {
                    // When the package is installed, the service starts in a new, cleared task
                    // from the top activity. Otherwise the not-installed toast is shown, and the
                    // history entry is saved either way.
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                    intent.putExtra("use_transition_animation", false)
                    ActivityStack.getTopActivity()?.let {
                        ActivityLauncher.startActivity(intent, it, null)
                    }
                }
                // Only a parse or launch exception skips this history entry. Usage and the common
                // report after the catch always run.
                val history = HistoryBean(
                    data.title,
                    intent.toUri(Intent.URI_INTENT_SCHEME),
                    true,
                    pkgName,
                    false,
                    false,
                    true,
                    10,
                    data.thumbnailData
                )
                SearchHistoryUtil.historyLazy.value.update(history)
            } catch (e: Exception) {
                LogUtils.e("appServiceInfo click : ", e.toString())
            }
            AppUsageRecorder.record(pkgName, "2", "0", position.toString())
            DataLogger.reportCommonEvent(position.toString(), pkgName, data, itemIndex, matchCount, logFrom)
        }

        @JvmStatic
        fun reportAdJumpHidden(
            position: Int,
            pkgName: String?,
            data: RecommendADItemData,
            itemIndex: Int,
            matchCount: Int?,
            logFrom: String
        ) {
            // The ad click is reported first, then the keyboard on the top activity is closed.
            DataLogger.reportCommonEvent(position.toString(), pkgName, data, itemIndex, matchCount, logFrom)
            AppSearchHelper.closeKeyboard(
                ActivityStack.getTopActivity(),
                ImeCloseParam("hideJumpAppSoft")
            )
        }

        @JvmStatic
        fun showNotInstalledToast() {
            // The message comes from application resources, so no Activity is needed to build the
            // toast. The keyboard is closed on the top activity afterwards.
            val message = AppContextHolder2.getApplication().resources.getString(
                R.string.not_installed
            )
            ToastUtils2.show(0, message)
            AppSearchHelper.closeKeyboard(
                ActivityStack.getTopActivity(),
                ImeCloseParam("hideMatchRecommendAppSoft")
            )
        }

        /**
         * Builds the ordered report map for the install button. App-shop items add an adAppReport
         * only when their appReport exists, and game-center items only when channelInfo exists;
         * both use the same flag and code pairs as the links in handleAppClick. reqId defaults to
         * an empty string. Other item types get only adRecommend false and data_from 0.
         */
        @JvmStatic
        fun buildReportParams(data: MatchData, position: Int):
                LinkedHashMap<String, Any> {
            val map = LinkedHashMap<String, Any>()
            if (data is ExpAppShopItemData) {
                if (data.appInfo?.appReport != null) {
                    val report = AdAppReport(
                        channelInfo = UrlUtils.applyPageTracking(
                            true,
                            position,
                            data.appInfo?.appReport?.channelInfo,
                            "003"
                        ),
                        extraJson = data.appInfo?.appReport?.extraJson
                    )
                    map["adAppReport"] = report
                }
                map["reqId"] = data.appInfo?.reqId ?: ""
            } else if (data is ExpGameCenterItemData) {
                if (data.gameInfo?.channelInfo != null) {
                    val report = AdAppReport(
                        channelInfo = UrlUtils.applyPageTracking(
                            false, position,
                            data.gameInfo?.channelInfo, "009"
                        ),
                        extraJson = data.gameInfo?.extraJson
                    )
                    map["adAppReport"] = report
                }
                map["reqId"] = data.gameInfo?.reqId ?: ""
            }
            map["adRecommend"] = false
            map["data_from"] = "0"
            return map
        }
    }

}
