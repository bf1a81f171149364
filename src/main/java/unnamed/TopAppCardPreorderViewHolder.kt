/*
 * Binds a top-of-results app card with an order button, for both ApplicationCard and GameData
 * items. bindTopContent lays out the header and sends card taps to onItemClick, and
 * bindBottomContent fills the name, order count and rounded icon. onBindExtra runs the snapshot
 * strip only for position 0: pendingJob shows it and snapshotJob hides it after
 * snapshotExposureTime. Both jobs are kept per holder, so a later bind or a preordering click can
 * cancel them before they touch a recycled view. onItemClick starts install or preorder for market
 * cards, or opens the app or a download page, then reports and tracks the click.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.ApplicationCard
import com.hihonor.search.feature.mainpage.data.remote.model.GameData
import com.hihonor.search.feature.mainpage.data.remote.model.SnapShot
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardAppBaseData
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackGameCenterInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlGameCenterParams
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.feature.mainpage.presentation.floor.view.ExtendPressExposureLinearLayout
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoViewModel
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.IExposureDatas
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 顶部应用卡片默认样式的预约 ViewHolder
 */
class TopAppCardPreorderViewHolder(
    extendPressExposureLayout: ExtendPressExposureLinearLayout,
    private val resultPageCallback: AppRecoViewModel,
    exposureDataMap: HashMap<Int, IExposureDatas?>,
    exposureHelper: RecyclerViewExposureHelper?,
    recyclerView: RecyclerView,
    private val haveNearby: Boolean,
) : TopAppCardViewHolder(
    extendPressExposureLayout,
    exposureDataMap, exposureHelper, recyclerView
) {

    /**
     * Lazy, so the binding is created on first use against the layout given to the constructor,
     * and every later access reuses the same instance.
     */
    private val binding by lazy { TopAppCardPreorderBinding.bind(extendPressExposureLayout) }
    /**
     * Hides the strip after the exposure delay. It is cancelled on rebind, on a preordering click,
     * or when the holder binds to a position other than 0.
     */
    private var snapshotJob: Job? = null
    /**
     * Shows the strip. It is kept so that a newer bind can cancel a show that has not run yet.
     */
    private var pendingJob: Job? = null
    /**
     * Set in bindTopContent to the blue order button and read by onItemClick; it is null before
     * the first bind.
     */
    var installButton: AppInstallButton? = null

    /** The install switch, as AppCardBinder's game flag: on, a market card's click also starts the preorder download. */
    private val preorderEnabled: Boolean by lazy { LazyProvider(29)() as Boolean }

    /** How long the first card's snapshot strip shows before it hides again (ms). */
    private val snapshotExposureTime = 3000L

    /**
     * Lays out the header for the new or old result page. setupProgressClick gets the button's own
     * click handling, and taps on the rest of the card go to onItemClick.
     */
    override fun bindTopContent(appData: AppData2) {
        // Hides the market view for non-market cards and shows it again for market cards.
        if (!appData.data.isHonorMarket) {
            binding.honorMarketView.visibility = View.GONE
        } else {
            binding.honorMarketView.visibility = View.VISIBLE
        }
        val btnOrderBlue = binding.btnOrderBlue
        // The button is passed to setupProgressClick before it is stored, so installButton always
        // refers to the view set up for the current item.
        setupProgressClick(btnOrderBlue, appData, resultPageCallback, haveNearby)
        installButton = btnOrderBlue
        val iv = itemView.findViewById<ImageView>(R.id.iv_app_icon)

        // New result page: the overlay is on, the icon is sized with the new-page flag, and
        // paddings and margins are set on every bind, because recycled views keep the values of an
        // earlier item.
        if (appData.app.isNewResultPg) {
            if (DeviceUtil2.isSplitAllowed()) {
                // In split mode the root gets no extended size; otherwise it extends by the base's
                // defaultStartMargin.
                binding.rootLayout.extendSize = 0
            } else {
                binding.rootLayout.extendSize = defaultStartMargin
            }
            binding.rootLayout.overlayEnabled = true
            NetworkUtils2.applyIconSize(iv, "0", true)

            //设置item 根布局内边距
            val parentView = itemView.findViewById<View>(R.id.app_item_root)
            val paddingEnd = itemView.context.resources.getDimensionPixelSize(R.dimen.ui_4_dip)
            // In split mode, odd positions such as 1 or 3 get a ui_12_dip start padding and all
            // other positions get ui_4_dip. The end padding is ui_4_dip in both cases.
            if (DeviceUtil2.isSplitAllowed() && appData.position % 2 == 1) {
                parentView.setPadding(
                    itemView.context.resources.getDimensionPixelSize(R.dimen.ui_12_dip),
                    parentView.paddingTop,
                    paddingEnd,
                    parentView.paddingBottom
                )
            } else {
                parentView.setPadding(
                    itemView.context.resources.getDimensionPixelSize(R.dimen.ui_4_dip),
                    parentView.paddingTop,
                    paddingEnd,
                    parentView.paddingBottom
                )
            }

            //设置ImageView marginStart 为0
            val iconParams = iv.layoutParams as ViewGroup.MarginLayoutParams
            iconParams.setMarginStart(0)
            // Assigning layoutParams back makes the view request a new layout with the changed
            // margins.
            iv.layoutParams = iconParams

            //设置Linearlayout marginStart 16、marginEnd 8
            val detailView = itemView.findViewById<View>(R.id.ll_des)
            val detailParams = detailView.layoutParams as ViewGroup.MarginLayoutParams
            detailParams.setMarginStart(itemView.context.resources.getDimensionPixelSize(R.dimen.ui_16_dip))
            detailParams.setMarginEnd(itemView.context.resources.getDimensionPixelSize(R.dimen.ui_8_dip))
            detailView.layoutParams = detailParams

            //设置RelativeLayout marginEnd 为0
            val buttonView = itemView.findViewById<View>(R.id.rl_btn)
            val layoutParams = buttonView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMarginEnd(0)
            buttonView.layoutParams = layoutParams
        } else {
            // Old result page: the overlay is off and the icon is sized without the new-page flag.
            binding.rootLayout.overlayEnabled = false
            NetworkUtils2.applyIconSize(iv, "0", false)
        }

        // Passing false selects source "37" for a market card's action, and onItemClick then skips
        // cancelling the snapshot jobs.
        itemView.setOnClickListener {
            onItemClick(it, appData, false)
        }
    }

    /**
     * Fills the name, order count and icon for ApplicationCard or GameData. Any other data type
     * leaves these views as they were.
     */
    override fun bindBottomContent(appData: AppData2) {
        // ApplicationCard icons are sized with "26" when the page has nearby content and "0"
        // otherwise; GameData always uses "0".
        val nearbyCn = if (haveNearby) {
            "26"
        } else {
            "0"
        }
        when (val data = appData.data) {
            is ApplicationCard -> {
                // A null name keeps whatever text and description the recycled view already had.
                data.name?.let {
                    binding.tvAppName.contentDescription = it
                    binding.tvAppName.text = it
                }

                val secInfo = data.orderInfo
                // Without orderInfo the count text is cleared.
                if (secInfo != null) {
                    // The same count is formatted twice: false gives the visible text and true
                    // gives the accessibility description.
                    binding.tvOrderNum.text = CardListUtils.formatOrderNum(false, secInfo.num)
                    binding.tvOrderNum.contentDescription = CardListUtils.formatOrderNum(true, secInfo.num)
                } else {
                    binding.tvOrderNum.text = ""
                    binding.tvOrderNum.contentDescription = null
                }
                val iconSize = NetworkUtils2.getIconSize(itemView, nearbyCn, false)
                // The corner radius comes from the icon size and an 8 dp base. The same radius
                // shapes both the placeholder and the loaded image's corner effect, so the two
                // match.
                val cornerRadius = DrawableUtils.getCornerRadius(
                    iconSize,
                    ScreenUtils.dp2px(AppContextHolder2.getAppContext(), 8).toFloat()
                )
                val placeHolderDrawable = DrawableUtils.createRoundRectDrawable(
                    R.color.magic_color_avatar_icon_bg_default_translucent,
                    radii = floatArrayOf(cornerRadius)
                )
                // The placeholder is also the error drawable, so a failed load still shows the
                // rounded background at the requested size.
                ImageLoader3.loadImage(
                    imageView = binding.ivAppIcon,
                    source = data.iconUrl,
                    placeholderDrawable = placeHolderDrawable,
                    errorDrawable = placeHolderDrawable,
                    effects = arrayOf(
                        CornerRadiusEffect(cornerRadius)
                    ),
                    overrideSize = iconSize
                )
            }

            is GameData -> {
                val appName = data.appName
                // As with ApplicationCard, a null appName leaves the earlier text in place.
                appName?.let {
                    binding.tvAppName.contentDescription = it
                    binding.tvAppName.text = it
                }
                // The reservation count is shown on every bind.
                binding.tvOrderNum.text = CardListUtils.formatOrderNum(false, data.reserverCount)
                binding.tvOrderNum.contentDescription = CardListUtils.formatOrderNum(true, data.reserverCount)
                val iconSize = NetworkUtils2.getIconSize(itemView, "0", false)
                val cornerRadius = DrawableUtils.getCornerRadius(
                    iconSize,
                    ScreenUtils.dp2px(AppContextHolder2.getAppContext(), 8).toFloat()
                )
                val placeHolderDrawable = DrawableUtils.createRoundRectDrawable(
                    R.color.magic_color_avatar_icon_bg_default_translucent,
                    radii = floatArrayOf(cornerRadius)
                )
                ImageLoader3.loadImage(
                    imageView = binding.ivAppIcon,
                    source = data.logoUrl,
                    placeholderDrawable = placeHolderDrawable,
                    errorDrawable = placeHolderDrawable,
                    effects = arrayOf(
                        CornerRadiusEffect(cornerRadius)
                    ),
                    overrideSize = iconSize
                )
            }
        }

    }

    /**
     * Does anything only when the snapshot feature is on and the item is an ApplicationCard.
     * Otherwise the jobs and strip from an earlier bind are left as they are.
     */
    override fun onBindExtra(appData: AppData2) {
        val data = appData.data
        if (FeatureFlags.snapshotEnabled && data is ApplicationCard) {
            // Snapshots are handled only for the first item; other positions cancel this holder's
            // jobs and hide a strip only if this holder shows one, so the list's divider flag (set
            // by showSnapshot) is left alone otherwise.
            if (appData.position != 0) {
                pendingJob?.cancel()
                snapshotJob?.cancel()
                if (binding.rvImage.visibility == View.VISIBLE) {
                    hideSnapshot(data, binding.rvImage)
                }
                return
            }
            val snapShoot = data.snapShoot
            val images = snapShoot?.images
            // With no snapshot or no images, nothing is cancelled or hidden.
            if (images != null) {
                val isFoldOrPad = DeviceUtil2.isFoldOrPad()
                val getIsShowSnapshots = data.isShowSnapshots
                val getSnapshootSize = images.size
                // On fold or pad devices the strip is hidden at the start of every bind, but the
                // launch below can still show it again.
                if (DeviceUtil2.isFoldOrPad()) {
                    hideSnapshot(data, binding.rvImage)
                }
                // Jobs from an earlier bind are cancelled first, so a stale show or hide cannot
                // run against this item.
                pendingJob?.let {
                    if (it.isActive) {
                        it.cancel()
                    }
                }
                snapshotJob?.let {
                    if (it.isActive) {
                        it.cancel()
                    }
                }
                // Only an explicit false stops here; a null isShowSnapshots goes on to show.
                if (data.isShowSnapshots == false) {
                    return
                }
                val directionType = data.snapShoot?.directionType
                // Without a direction type neither job starts, so the strip keeps whatever state
                // it had.
                if (directionType != null) {
                    // The show runs only for market cards, but the hide job below starts in both
                    // cases. For example, a non-market card at position 0 with images only gets
                    // hideSnapshot after 3000 ms.
                    pendingJob = launch {
                        if (data.isHonorMarket) {
                            showSnapshot(
                                data,
                                itemView.findViewById(R.id.rv_image),
                                images,
                                directionType
                            )
                        }
                    }
                    // The 3000 ms is counted from this bind, not from the moment the show ran,
                    // because both jobs are launched together.
                    snapshotJob = launch {
                        delay(snapshotExposureTime)
                        hideSnapshot(data, binding.rvImage)
                    }
                }
            }
        }
    }

    /**
     * Shows the first card's snapshot strip: its images in a SnapShotAdapter laid out by the card's
     * direction type at the card's width, 8 dp apart (spacing set up once per strip, as the preorder card's
     * snapshot collector AppCardImageCollector does), then the base's show (panel and decorations).
     */
    private fun showSnapshot(
        data: TopCardAppBaseData,
        panel: HwRecyclerView,
        images: List<SnapShot.Image>,
        directionType: Int,
    ) {
        if (panel.adapter == null) {
            panel.addItemDecoration(SpacingItemDecoration(ScreenUtils.dpToPx(panel.context, 8f)))
        }
        // A new adapter replaces any earlier one, so the image list, direction and width always
        // match the current item. itemView.width is 0 if the card has not been laid out yet.
        panel.adapter = SnapShotAdapter(images, directionType, itemView.width)
        showSnapshot(data, panel)
    }

    /**
     * Handles taps from the card, where preordering is false, and from callers that may pass true.
     * Every tap that passes the throttle ends by forcing exposure and hiding the strip.
     */
    fun onItemClick(
        it: View?,
        appData: AppData2,
        preordering: Boolean
    ) {
        // When ClickThrottle reports a fast click for this view, with argument 300, the tap is
        // dropped before any side effect, including the exposure and hide at the end.
        if (ClickThrottle.isFastClick(300, it)) {
            LogUtils.w("TopAppCardDefStylePreorderViewHolder", "onItemClick isFastClick")
            return
        }
        val app = appData.app
        // A null package name becomes empty, and the non-market path then checks that empty name
        // with isPackageInstalled.
        val pkgName = app.getPkgName ?: ""
        val nearbyCn = if (haveNearby) {
            "26"
        } else {
            "0"
        }
        // Market cards skip the reporting and tracking below. They start installApp asynchronously
        // and, when preorderEnabled is on, a card action.
        if (appData.data.isHonorMarket){
            launch {
                installApp(appData, installButton)
            }

            if (preorderEnabled) {
                installButton?.let {
                    // A button that is already preordered skips handleCardAction. The source is
                    // "49" when preordering and "37" otherwise.
                    if (!it.preOrdered) {
                        handleCardAction(
                            installButton = it,
                            data = appData.data,
                            app = appData.app,
                            source = if (preordering) {
                                "49"
                            } else {
                                "37"
                            },
                            isGlobalSuit = haveNearby
                        )
                    }
                }
            }
        }else{
            val isInstalled = PackageUtils.isPackageInstalled(pkgName)
            // bt becomes the click type in the report and tracking: "0" after jumping to an
            // installed app, "63" after trying to open the download page.
            val bt = if (isInstalled) {
                val btnFunction = "0"
                val firstButton = installButton
                if (firstButton != null) {
                    firstButton.jumpToApp(pkgName)
                }
                btnFunction
            } else {
                // The download page opens only when an Activity is found for the context, but "63"
                // is reported either way.
                val currentActivity = ActivityUtils.getActivity(context)
                val actId = if (app.isNewResultPg) {
                    "H29"
                } else {
                    "H02"
                }
                // The URL is read from a bundled asset on every click. A missing
                // appmarket_download_url key makes getString throw JSONException.
                val url = JSONObject(
                    FileUtils3.readAssetContent("hihonor/search_address.json")
                ).getString("appmarket_download_url")
                if (currentActivity != null) {
                    ActivityRouter.openWebDetail(
                        currentActivity,
                        AdRequest(url = url, tpId = actId, moduleName = nearbyCn)
                    )
                }
                "63"
            }

            val position = appData.position
            // The nearby variant and every other case report through TopCardReport (the card click
            // report under both names).
            if (haveNearby) {
                TopCardReport.report(app, bt, position)
            } else {
                TopCardReport.report(app, bt, position)
            }
            val data = appData.data
            // Game ApplicationCards use the nearby column value, while GameData always uses column
            // "0". Both submit event code "31" with event id "40001" and event type "4".
            if (data is ApplicationCard && data.isGame()) {
                val _bt =  bt
                val applicationCard = data
                val gameTrackEvent = AppTrackingEvent(
                    columnNo = nearbyCn,
                    eventCode = "31"
                )

                gameTrackEvent.trackingAppInfo = applicationCard.toGameTrackAppInfo(
                    reqId = app.reqId,
                    isHnMarket = PackageUtils.isPackageInstalled( "com.hihonor.appmarket"),
                    moduleName = nearbyCn
                )

                gameTrackEvent.urlParams = applicationCard.toUrlParams(
                    clickType = _bt,
                    position = position,
                    eventId = "40001",
                    eventType = "4",
                    moduleName = nearbyCn
                )
                AdTrackerHub.submit(gameTrackEvent)
            } else if (data is GameData) {
                val _bt =  bt
                val gameData = data

                val gameCenterTrackEvent = AppTrackingEvent(
                    columnNo = "0",
                    eventCode = "31"
                )

                // GameData builds its tracking info from the card's type and source, and its URL
                // params add a page id and a click flag.
                gameCenterTrackEvent.trackingAppInfo = gameData.toTrackGameCenterInfo(
                    moduleName = "0",
                    cardType = app.topCardType,
                    cardSource = app.cardSource,
                    isHnMarket = PackageUtils.isPackageInstalled( "com.hihonor.appmarket")
                )

                gameCenterTrackEvent.urlParams = gameData.toUrlGameCenterParams(
                    clickType = _bt,
                    position = position,
                    eventId = "40001",
                    eventType = "4",
                    pgId = "010",
                    isClick = true
                )

                AdTrackerHub.submit(gameCenterTrackEvent)
            }
        }


        // Only preordering clicks cancel the snapshot jobs; a plain card click leaves them to run.
        if (preordering) {
            pendingJob?.let {
                if (it.isActive) {
                    it.cancel()
                }
            }
            snapshotJob?.let {
                if (it.isActive) {
                    it.cancel()
                }
            }
        }
        // bindingAdapterPosition is read at click time, so it is RecyclerView.NO_POSITION (-1) if
        // the holder is no longer bound.
        forceExposure(bindingAdapterPosition)
        // The strip is hidden on every accepted click, whether or not the card is a market card.
        hideSnapshot(appData.data, binding.rvImage)
    }

    companion object {
        /** Loaded by the decompiled Java callers before they use the holder (ClickHandler5, BindingFactory, HotSearchMapper). */
        const val DEFAULT_FLAG = 0
        const val VIEW_TYPE = 0
    }
}
