/*
 * Binds the default-style top app card in a RecyclerView: its title, version, description and
 * icon, an install button, and an optional snapshot image panel on the first card. The work is
 * split over the overridden hooks. bindTopContent lays out the card, sets up or inflates the
 * AppInstallButton and installs the tap listener. bindBottomContent fills the texts and may start
 * an IO refresh when the version name is missing. onBindExtra shows or clears snapshots, and
 * onAfterBind collects the button's click flow. A tap goes through onItemClick, which throttles,
 * installs or opens the app and sends click, game and game-center tracking. The holder keeps its
 * jobs so later binds and taps can cancel work started earlier on this reused holder.
 */
package unnamed

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.appinstaller.None
import com.hihonor.search.feature.mainpage.data.remote.model.ApplicationCard
import com.hihonor.search.feature.mainpage.data.remote.model.GameData
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackGameCenterInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlGameCenterParams
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.feature.mainpage.presentation.floor.view.ExtendPressExposureLinearLayout
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoViewModel
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.IExposureDatas
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import java.util.HashMap
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardAppBaseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The holder gets isNewResultPage once, at construction. It picks the "26" or "0" module name used
 * by the tap path, the button click path and the install button's setup.
 */
class TopAppCardDefStyleViewHolder(
    layout: ExtendPressExposureLinearLayout,
    val resultPageListener: AppRecoViewModel,
    exposureDataMap: HashMap<Int, IExposureDatas?>,
    exposureHelper: RecyclerViewExposureHelper?,
    recyclerView: RecyclerView,
    val isNewResultPage: Boolean,
) : TopAppCardViewHolder(layout, exposureDataMap, exposureHelper, recyclerView) {

    /**
     * Created on first use from the holder's layout. requireBinding returns this same instance, so
     * all hooks that go through it share one binding.
     */
    val binding by lazy {
        TopAppCardDefStyleBinding.bind(layout)
    }

    /**
     * Snapshot work of the current bind. These jobs are cancelled in onBindExtra before a new
     * snapshot launches, by clearSnapshot, and by a tap with forceRefresh set.
     */
    var pageJob: Job? = null
    var snapshotJob: Job? = null

    /**
     * Taken from the download container in bindTopContent, or from the button inflated there. It
     * stays null when neither yields an AppInstallButton, and onItemClick then skips the install
     * button calls.
     */
    var installButton: AppInstallButton? = null

    /**
     * The listener the last bindAppInfo call added to titleLayout. It is kept so the next call can
     * remove it before deciding whether to add a new one.
     */
    private var titleLayoutListener: View.OnLayoutChangeListener? = null
    /**
     * Collector of the install button's click flow, started in onAfterBind. It is cancelled before
     * each new collection so a rebound holder does not keep collecting for its previous item.
     */
    private var clickJob: Job? = null
    /**
     * IO lookup started by bindBottomContent when the version name is missing. It is cancelled at
     * the start of the next bindBottomContent.
     */
    private var refreshJob: Job? = null

    /**
     * When ClickThrottle.isFastClick(300, view) reports a fast click, the tap is only logged.
     * Otherwise the app is installed or opened, tracking is sent for the card type, and with
     * forceRefresh the snapshot jobs are cancelled. Exposure is then forced and the snapshot panel
     * hidden.
     */
    suspend fun onItemClick(
        view: View,
        item: AppData2,
        forceRefresh: Boolean,
        pkgName: String?,
    ) {
        if (ClickThrottle.isFastClick(300, view)) {
            LogUtils.w(TAG, "onItemClick isFastClick")
            return
        }

        val topCard = item.app
        // The module name feeds the web route, the page code, the click tracking and the
        // third-party game event. The game-center event below uses "0" instead.
        val moduleName = if (isNewResultPage) "26" else "0"
        val appData = item.data
        val position = item.position
        val clickZone: String

        // Market apps go through installApp, and its return value becomes the click zone. The
        // channel is enabled only on the new result page.
        if (appData.isHonorMarket) {

            installButton?.getAppState() ?: None

            clickZone = installApp(
                item,
                installButton,
                enableChannel = isNewResultPage
            )

        } else {  // 三方
            // For other apps the click zone records the action taken. It is "0" when the package
            // is installed and opened through the install button, even if installButton is null
            // and nothing opens. It is "63" when the web download page is opened instead.
            clickZone = if (PackageUtils.isPackageInstalled(pkgName)) {
                installButton?.jumpToApp(pkgName ?: "")
                "0"
            } else {
                val activity = ActivityUtils.findActivity(itemView.context)
                // The referring page follows the card's own isNewResultPg flag, not the holder's
                // isNewResultPage.
                val referringPage = if (topCard.isNewResultPg) "H29" else "H02"
                // The link is read on each such tap from the bundled asset under the
                // appmarket_download_url key. JSONObject.getString throws when that key is
                // missing, and this method does not catch the exception.
                val targetLink =
                    JSONObject(AssetUtils.readText("hihonor/search_address.json")).getString(
                        "appmarket_download_url"
                    )
                // When no Activity is found for the item view's context, no page opens, yet the
                // zone is still "63".
                activity?.let { ActivityRouter.openWebDetail(it, AdRequest(targetLink, referringPage, moduleName = moduleName)) }
                "63"
            }

            // Only taps on third-party apps are reported through CardAnalyticsReporter. The old
            // result page passes the extra "0" and null arguments.
            if (isNewResultPage) {
                CardAnalyticsReporter.reportAppCardEvent(topCard, clickZone, position)
            } else {
                CardAnalyticsReporter.reportAppCardEvent(topCard, clickZone, position, "0", null)
            }
        }

        // 上报游戏行为
        if (appData is ApplicationCard) {

            val appName = appData.pName
            // Click tracking is sent when isVersionOutdated is false for the card's version code
            // and package. Direct-ad apps are tracked whatever their version.
            if (!PackageUtils.isVersionOutdated(
                    appData.verCode,
                    appName
                ) || appData.isDirectAdApp()
            ) {
                // A null page code from resolvePageCode is sent as 0.
                val selectionPosition =
                    PageCodes.resolvePageCode(moduleName, topCard.isNewResultPg, false)
                val appTrackInfo = appData.toTrackAppInfo(
                    topCard.reqId,
                    PackageUtils.isPackageInstalled("com.hihonor.appmarket")
                )
                appData.trackingURL?.clicks

                // Tracked positions are one-based: item.position 0 is sent as 1, the same shift
                // onAfterBind applies.
                val positionWithHonorCard = position + 1

                // This call passes the touch info tagged under appItem by bindTouchTracker in
                // bindTopContent. The button path in onAfterBind passes the downloadBtn tag and 1
                // in place of 0.
                trackClick(
                    moduleName,
                    selectionPosition ?: 0,
                    appTrackInfo,
                    itemView.getTag(R.id.appItem),
                    0,
                    positionWithHonorCard,
                    clickZone
                )
            }

            // 为三方
            if (appData.isGame() && !appData.isHonorMarket) {
                // The game event carries game track info plus URL parameters built from the item
                // position, the click zone and the module name.
                val event = AppTrackingEvent(
                    moduleName,
                    "31"
                ).apply {
                    trackingAppInfo = appData.toGameTrackAppInfo(
                        topCard.reqId,
                        PackageUtils.isPackageInstalled("com.hihonor.appmarket"),
                        moduleName
                    )
                    urlParams = appData.toUrlParams(position, "40001", "4", clickType = clickZone, moduleName = moduleName)
                }
                AdTrackerHub.track(event)
            }
        }

        // 上报游戏中心行为
        if (appData is GameData && !appData.isHonorMarket) {
            // Game-center cards from outside the market send their own event. It uses "0" as
            // module name on either result page and marks its URL parameters as a click.
            val event = AppTrackingEvent(
                "0",
                "31"
            ).apply {
                trackingAppInfo = appData.toTrackGameCenterInfo(
                    "0",
                    topCard.topCardType,
                    topCard.cardSource,
                    PackageUtils.isPackageInstalled("com.hihonor.appmarket")
                )
                urlParams = appData.toUrlGameCenterParams(
                    "010",
                    position,
                    "40001",
                    "4",
                    clickType = clickZone,
                    isClick = true
                )
            }
            AdTrackerHub.track(event)
        }

        // The tap listener set in bindTopContent passes false, so only callers that pass true stop
        // in-flight snapshot work here.
        if (forceRefresh) {
            if (pageJob?.isActive == true) {
                pageJob?.cancel()
            }
            if (snapshotJob?.isActive == true) {
                snapshotJob?.cancel()
            }
        }
        // Exposure is forced for the adapter position, while the tracking above uses item.position.
        forceExposure(bindingAdapterPosition)

        // The snapshot panel is hidden after every tap that passes the throttle, whatever the card
        // type.
        val cardData = item.data
        val rvImage = requireBinding().rvImage
        hideSnapshot(cardData, rvImage)
    }

    /**
     * Runs from bindBottomContent and again from refreshCardInfo with a looked-up version name.
     * Each call overwrites all the texts, the icon and the title listener set by the previous
     * call.
     */
    fun bindAppInfo(
        description: String,
        icon: String?,
        title: String,
        versionName: String,
        cardInfo: TopCardVos,
    ) {
        val binding = TopAppCardDefStyleBinding.bind(this.itemView)
        val context = itemView.context
        // needTitleTag receives the application card's package name, or null when cardInfo has no
        // application card.
        val isSix = cardInfo.applicationCard?.pName.let {
            ResultPageController.needTitleTag(it)
        }
        // Removing the previous listener first keeps at most one listener from this method on
        // titleLayout across rebinds and refreshes.
        titleLayoutListener?.let { requireBinding().titleLayout.removeOnLayoutChangeListener(it) }
        titleLayoutListener = null
        if (isSix) {
            // The current titleLayout width seeds lastWidth, which AppTitleLayoutListener receives
            // together with the holder, the context and the title.
            val lastWidth = IntHolder()
            lastWidth.value = requireBinding().titleLayout.width
            val listener = AppTitleLayoutListener(
                this,
                lastWidth,
                context,
                title
            )
            titleLayoutListener = listener
            requireBinding().titleLayout.addOnLayoutChangeListener(listener)
        } else {
            // Without a tag the badge is hidden and the title returns to WRAP_CONTENT width. This
            // view may have shown a tagged card in an earlier bind.
            requireBinding().titleBadge.visibility = View.GONE
            requireBinding().tvTitle.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        requireBinding().tvTitle.contentDescription = title
        requireBinding().tvTitle.text = title

        val applicationCard = cardInfo.applicationCard
        // A null application card counts as not direct-ad, so the version row shows.
        val isDirectAdApp = applicationCard?.isDirectAdApp() ?: false
        binding.versionLayout.visibility = if (isDirectAdApp) {
            View.GONE
        } else {
            View.VISIBLE
        }
        if (isDirectAdApp == false) {
            // The version name is put into the six_app_version_space format string and the result
            // trimmed. Direct-ad apps skip this step, and their version row stays hidden.
            val versionText = context.resources.getString(R.string.six_app_version_space)
            binding.tvVersion.text =
                String.format(versionText, versionName).trim().toString()
        }
        // An empty description hides its view and leaves the old text in place, unseen.
        binding.tvDescription.visibility = if (description.isEmpty()) View.GONE else View.VISIBLE
        if (description.isNotEmpty()) {
            binding.tvDescription.text = description
        }
        // The corner radius is computed from the icon size and 8 dp. That one radius shapes the
        // placeholder corners and the RoundedCornerTransformation.
        val iconSize = NetworkUtils2.getIconSize(itemView, "0", false)
        val radius = DrawableUtils.calculateRadius(
            iconSize,
            ScreenUtils.dpToPx(AppContextHolder2.getAppContext(), 8).toFloat()
        )
        // The placeholder color depends only on whether the icon URL is null. The same drawable is
        // passed to both drawable arguments of loadImage.
        val placeholder = DrawableUtils.createDrawable(
            if (icon == null) R.color.magic_button_default else R.color.magic_color_avatar_icon_bg_default_translucent,
            cornerRadii = floatArrayOf(radius)
        )
        ImageLoader3.loadImage(
            binding.ivAppLogo,
            icon,
            2,
            0,
            placeholder,
            0,
            placeholder,
            0,
            false,
            null,
            ImageSize(iconSize, iconSize),
            arrayOf<Any?>(),
            arrayOf<ImageEffect>(RoundedCornerTransformation(radius.toInt())),
            null,
            { }
        )
    }

    /**
     * Returns the lazy binding, creating it on the first call.
     */
    fun requireBinding(): TopAppCardDefStyleBinding {
        return binding
    }

    /**
     * onBindExtra calls this for every ApplicationCard that must show no snapshot: one not at
     * position 0, or with no snapShoot or images.
     */
    private fun clearSnapshot(appData: ApplicationCard) {
        pageJob?.cancel()
        snapshotJob?.cancel()
        // Only a panel this holder showed is hidden, so binding other cards leaves the list's
        // divider flag (set by showSnapshot) alone.
        if (requireBinding().rvImage.visibility == View.VISIBLE) {
            hideSnapshot(appData, requireBinding().rvImage)
        }
    }

    /**
     * Does nothing unless FeatureFlags.snapshotEnabled is set and the data is an ApplicationCard.
     * Only position 0 with snapShoot, images, isShowSnapshots and a direction type gets a panel.
     * When the flag is off or the card is false, or the direction type is null, this returns after
     * cancelling the jobs and leaves the panel as it was. On fold or pad devices the panel was
     * already hidden by then.
     */
    override fun onBindExtra(item: AppData2) {
        val appData = item.data
        if (FeatureFlags.snapshotEnabled) {
            if (appData is ApplicationCard) { // 为卡片
                val position = item.position
                if (position != 0) {
                    clearSnapshot(appData)
                    return  // 非第一个卡片
                }
                // clearSnapshot returns Unit, so this elvis both clears the panel and leaves the
                // method.
                val snapShoot = appData.snapShoot ?: return clearSnapshot(appData)
                val images = snapShoot.images ?: return clearSnapshot(appData)

                DeviceUtil2.isFoldOrPad()
                appData.isShowSnapshots
                images.size
                // On fold or pad devices the snapshot is hidden first and may be shown again below.
                if (DeviceUtil2.isFoldOrPad()) {
                    val rvImage = requireBinding().rvImage
                    hideSnapshot(appData, rvImage)
                }

                // Old snapshot work is cancelled before the flag and direction checks, so a card
                // that ends up showing nothing still stops an earlier launch.
                if (pageJob?.isActive == true) {
                    pageJob?.cancel()
                }
                if (snapshotJob?.isActive == true) {
                    snapshotJob?.cancel()
                }

                if (appData.isShowSnapshots == false) {
                    return
                }
                val directionType = snapShoot.directionType
                directionType ?: return

                // The snapshot images (SnapShotAdapter, laid out by the direction type) fill the
                // card's image panel, which then shows.
                pageJob = launch {
                    val rvImage = requireBinding().rvImage
                    rvImage.adapter = SnapShotAdapter(images, directionType, itemView.width)
                    showSnapshot(appData, rvImage)
                }
            }
        }
    }

    /**
     * Looks up the install button in the download container. When none is there, only a warning is
     * logged and no click collector starts.
     */
    override fun onAfterBind(item: AppData2) {
        val position = item.position
        val appData = item.data
        val topCard = item.app
        val view = requireBinding().downloadContainer.findViewById<AppInstallButton>(R.id.downloadBtn)
        if (view == null) {
            LogUtils.w(TAG, "collectBtnClickEvent failed position=$position")
            return
        }
        val moduleName = if (isNewResultPage) "26" else "0"
        // The button handles its own click and sends the click type; each one forces the card's
        // exposure and reports the app click with the button's touch info.
        clickJob?.cancel()
        clickJob = launch {
            view.clickEventFlow.collect { clickType ->
                forceExposure(position)
                // Only ApplicationCard button clicks reach trackClick. GameData clicks force
                // exposure and send nothing else from here.
                if (appData is ApplicationCard) {
                    trackClick(
                        moduleName,
                        PageCodes.resolvePageCode(moduleName, topCard.isNewResultPg, false) ?: 0,
                        appData.toTrackAppInfo(topCard.reqId, PackageUtils.isPackageInstalled("com.hihonor.appmarket")),
                        view.getTag(R.id.downloadBtn),
                        1,
                        position + 1,
                        clickType.toString()
                    )
                }
            }
        }
    }

    /**
     * The download container shows only for market apps, though the install button below is
     * configured for every card.
     */
    override fun bindTopContent(item: AppData2) {
        val appData = item.data
        if (!appData.isHonorMarket) {
            requireBinding().downloadContainer.visibility = View.GONE
        } else {
            requireBinding().downloadContainer.visibility = View.VISIBLE
        }

        val appLogo = itemView.findViewById<ImageView>(R.id.ivAppLogo)
        val topCard = item.app
        topCard.apply {
            if (isNewResultPg) {
                // On the new result page the root layout's extended size is 0 in multi-column mode
                // and the outer-space dimension otherwise.
                if (DeviceUtil2.isMultiColumn()) {
                    requireBinding().rootLayout.extendSize = 0
                } else {
                    requireBinding().rootLayout.extendSize =
                        itemView.context.resources.getDimensionPixelSize(R.dimen.magic_dimens_outer_space)
                }

                requireBinding().rootLayout.overlayEnabled = true
                NetworkUtils2.applyIconSize(appLogo, "0", true)
                val appItem = itemView.findViewById<View>(R.id.appItem)
                val rightPadding =
                    itemView.context.resources.getDimensionPixelSize(R.dimen.ui_4_dip)
                // In multi-column mode odd positions get a 12 dip start padding and all others 4
                // dip, so positions 1 and 3 start at 12 dip and 0 and 2 at 4 dip. The end padding
                // is 4 dip in every case.
                if (DeviceUtil2.isMultiColumn() && item.position % 2 == 1) {
                    appItem.setPadding(
                        itemView.context.resources.getDimensionPixelSize(R.dimen.ui_12_dip),
                        appItem.paddingTop,
                        rightPadding,
                        appItem.paddingBottom
                    )
                } else {
                    appItem.setPadding(
                        itemView.context.resources.getDimensionPixelSize(R.dimen.ui_4_dip),
                        appItem.paddingTop,
                        rightPadding,
                        appItem.paddingBottom
                    )
                }
                val info =
                    itemView.findViewById<View>(R.id.tvAppLayout)
                // The cast needs tvAppLayout to hold margin layout params and throws
                // ClassCastException otherwise. Setting layoutParams back applies the new margins.
                val params = info.layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart =
                    itemView.context.resources.getDimensionPixelSize(R.dimen.ui_16_dip)
                params.marginEnd =
                    itemView.context.resources.getDimensionPixelSize(R.dimen.ui_8_dip)
                info.layoutParams = params
            } else {
                NetworkUtils2.applyIconSize(appLogo, "0", false)
                requireBinding().rootLayout.overlayEnabled = false
            }
        }
        // If the container has children but none is downloadBtn, installButton stays null and the
        // button setup below is skipped. An empty container gets the blue download button inflated
        // once, and later binds of this holder reuse it.
        installButton = requireBinding().downloadContainer.findViewById(R.id.downloadBtn)
        if (requireBinding().downloadContainer.childCount == 0) {
            val downloadButton = LayoutInflater.from(itemView.context)
                .inflate(
                    R.layout.item_top_card_app_download_button_blue,
                    requireBinding().downloadContainer,
                    false
                )
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            requireBinding().downloadContainer.addView(downloadButton, layoutParams)
            installButton = downloadButton as? AppInstallButton
        }
        installButton?.let {
            it.setInstallProxy(0)
            // A null package name becomes an empty string, here and in the tap listener below.
            it.pkgName = topCard.getPkgName ?: ""

            val moduleName = if (isNewResultPage) {
                "26"
            } else {
                "0"
            }
            it.setModuleName(moduleName)

            // The version code depends on the card type. Any other type, or a null code, sets
            // targetVersion to -1.
            val versionCode = when (appData) {
                is ApplicationCard -> appData.verCode
                is GameData -> appData.versionCode
                else -> null
            }
            it.targetVersion = versionCode ?: -1
            @Suppress("UNCHECKED_CAST")
            it.setDldParams(buildReportParams(
                item,
                isNewResultPage
            ) as Map<String, Any>)

            // 包名延迟策略
            if (appData is ApplicationCard) {
                it.setPkgStrategy(appData.packageStrategy)
                it.setDirectAdApp(appData.isDirectAdApp())
                // The button's own directAdApp flag, just set, decides whether jump params are
                // built. They hold the package, the deeplink, the landing URL, track info, the
                // request id as nonce, and position info from the card index and page code.
                if (it.directAdApp) {
                    val params = DirectAdJumpParams(
                        domain = "H02",
                        page = "result_page",
                        pkgName = appData.pName,
                        deeplink = appData.deeplink,
                        landingPageUrl = appData.landingPageUrl,
                        trackingAppInfo = appData.toTrackAppInfo(
                            topCard.reqId,
                            PackageUtils.isPackageInstalled(
                                "com.hihonor.appmarket"
                            )
                        ),
                        reqNonce = topCard.reqId,
                        appLog = AppLog.buildPositionInfo(
                            null,
                            topCard.index,
                            PageCodes.resolvePageCode(
                                moduleName,
                                topCard.isNewResultPg,
                                false
                            ),
                            1
                        ),
                    )
                    it.setDirectAdJumpParams(params)
                }
            }

            // The percentage view is centered vertically. The progress bar and the button share
            // the ui_28_dip minimum height from the feed resources.
            it.getPercentage().apply {
                this.gravity = Gravity.CENTER_VERTICAL
            }
            it.progressBar.setMinHeight(
                it.context.resources.getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_28_dip)
            )
            it.setMinimumHeight(
                it.context.resources.getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_28_dip)
            )
            it.setBtnMaxWidth(null)
            it.setProgressButtonDrawable(R.drawable.progressbutton_progress_layer_default_blue)
            // Touches on the button are tagged under downloadBtn, the tag onAfterBind reads for
            // button clicks.
            AppLog.bindTouchTracker(R.id.downloadBtn, it)
        }
        val pkgName = topCard.getPkgName ?: ""
        // Each bind replaces the listener, so a tap uses the item from the latest bind and never
        // asks for a forced refresh.
        itemView.setOnClickListener { view ->
            launch { onItemClick(view, item, false, pkgName) }
        }
        // onItemClick's trackClick reads the touch info tagged here under appItem.
        AppLog.bindTouchTracker(R.id.appItem, itemView)
    }

    /**
     * Only ApplicationCard and GameData cards get new texts, and other types keep the previous
     * ones. A null or blank version name starts one IO lookup through refreshCardInfo.
     */
    override fun bindBottomContent(item: AppData2) {
        refreshJob?.cancel()
        val appData = item.data
        if (appData is ApplicationCard) {
            val topCard = item.app
            itemView.apply {
                // A null brief, name or version name becomes an empty string, and the brief is
                // trimmed first.
                bindAppInfo(
                    appData.brief?.trim()?.toString() ?: "",
                    appData.iconUrl,
                    appData.name ?: "",
                    appData.verName ?: "",
                    topCard
                )
            }

            // 无版本信息时，再刷新一次卡片信息
            appData.verName
                .let { if (it == null || it.isBlank()) refreshJob = launch(Dispatchers.IO) { refreshCardInfo(appData, topCard) } }
        } else if (appData is GameData) {
            val topCard = item.app
            itemView.apply {
                bindAppInfo(
                    appData.appDesc?.trim()?.toString() ?: "",
                    appData.logoUrl,
                    appData.appName ?: "",
                    appData.versionName ?: "",
                    topCard
                )
            }
            // 无版本信息时，再刷新一次卡片信息
            val versionName = appData.versionName
            if (versionName == null || versionName.isBlank()) {
                refreshJob = launch(Dispatchers.IO) { refreshCardInfo(appData, topCard) }
            }
        }
    }

    /**
     * A card without a version name asks the installer for the app's info once
     * (AppInfoQueryCoroutine) and rebinds the card's texts with the version name it reports.
     */
    private suspend fun refreshCardInfo(appData: TopCardAppBaseData, topCard: TopCardVos) {
        // A null result or a blank version name ends the refresh with no rebind.
        val info = AppInfoQueryCoroutine(appData, this) ?: return
        if (info.versionName.isBlank()) return
        // bindAppInfo touches views, so it runs on Main. The looked-up app name is used only when
        // the card's own name is null.
        withContext(Dispatchers.Main) {
            when (appData) {
                is ApplicationCard -> bindAppInfo(
                    appData.brief?.trim()?.toString() ?: "", appData.iconUrl, appData.name ?: info.appName,
                    info.versionName, topCard
                )
                is GameData -> bindAppInfo(
                    appData.appDesc?.trim()?.toString() ?: "", appData.logoUrl, appData.appName ?: info.appName,
                    info.versionName, topCard
                )
            }
        }
    }

    companion object {
        private const val TAG: String = "TopAppCardDefStyleViewHolder"

        /** The holder's view type (BindingFactory and HotSearchMapper read it; the default style is type 0). */
        const val VIEW_TYPE: Int = 0
    }
}
