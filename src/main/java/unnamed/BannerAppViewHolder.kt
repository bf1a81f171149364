/*
 * Shows a banner card for one application (name, background picture, optional icon) and handles
 * its clicks and download button. onBindExtra fills the views and stores the BannerInfo as a view
 * tag; onBind reads that tag back and returns early without it. onBind then attaches a
 * HomePageActionHandler to the download button, and onUnbind cancels the click job that handler
 * records. Installs and state lookups use the secondary installer on pads and tablets and the
 * primary one elsewhere. Both link checks keep only links of type 2 or 1.
 */
package unnamed

import unnamed.FileSizeFormatter.formatFileSizeParts
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.hihonor.search.R
import com.hihonor.search.appinstaller.AppInstaller
import com.hihonor.search.appinstaller.AppState
import com.hihonor.search.appinstaller.Download
import com.hihonor.search.feature.mainpage.data.remote.model.BannerApplicationCard
import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.textWithDescription
import kotlinx.coroutines.launch

/**
 * The item view is inflated through BannerItemViewCreator with banner_app_item_view and this
 * holder's viewType, then bound as BannerAppItemBinding.
 */
class BannerAppViewHolder(
    parent: ViewGroup,
    @JvmField val activity: MultiWindowActivity,
    private val viewType: Int,
    val sourceType: Int
) : ResultCardBase2<BannerAppItemBinding>(
    sourceType,
    BannerAppItemBinding.bind(
        BannerItemViewCreator(
            R.layout.banner_app_item_view,
            viewType,
            0
        ).inflate(activity, parent, false)
    )
) {

    val context: Context = itemView.context
    /** The download button's click job (HomePageActionHandler's banner install body sets it). */
    @JvmField
    var clickJob: kotlinx.coroutines.Job? = null

    /** The banner last clicked, recorded before its jump starts. */
    var clickedResInfo: BannerInfo? = null

    /** The traffic dialog's module name (the holder's page). */
    val pageTag: String
        get() = pageName
    /**
     * This field always uses the primary installer; installBySdk and getRemainingSizeText choose
     * theirs per device instead.
     */
    val installer: AppInstaller = AppInstallerFactory.get(InstallerType.PRIMARY)

    companion object {
        // When sourceType equals this value, request ids come from
        // MainPageConfigManager.cloudCompReqId rather than from the banner itself.
        const val DEFAULT_SOURCE_TYPE = 0

    }
    init {
        // The first FrameLayout child of the download button gets a minimum width
        binding.btnDownloadBlue.children.firstOrNull { it is FrameLayout }?.apply {
            minimumWidth = ScreenUtils.dpToPx(AppContextHolder2.getAppContext(), 56)
        }
    }

    /**
     * A null list becomes an empty list, so hasCardAndTopLinkAds always gets a non-null list of
     * type 2 or 1 links.
     */
    fun hasAdLinks(links: List<LinkInfo>?): Boolean {
        return hasCardAndTopLinkAds(
            links?.filter {
                it.linkType in listOf(2, 1)
            } ?: emptyList(),
            true
        )
    }

    /**
     * Builds the SDK install parameters in insertion order: bySdk, pkgName, then reqId, with a
     * null reqId sent as an empty string.
     */
    suspend fun installBySdk(info: BannerInfo, pkgName: String) {
        val reqId = if (sourceType == DEFAULT_SOURCE_TYPE) {
            MainPageConfigManager.cloudCompReqId
        } else info.reqId
        val installer = if (!DeviceUtil2.isPadOrTablet()) {
            AppInstallerFactory.get(InstallerType.PRIMARY)
        } else {
            AppInstallerFactory.get(InstallerType.SECONDARY)
        }
        val params = LinkedHashMap<String, String>()
        params["bySdk"] = "true"
        params["pkgName"] = pkgName
        params["reqId"] = reqId ?: ""
        installer.appInstallerProxy.install(activity, params)
    }

    /**
     * Returns the formatted size still to be downloaded, or null when that size is zero.
     */
    suspend fun getRemainingSizeText(info: BannerInfo): String? {
        val appInfoInstaller = if (!DeviceUtil2.isPadOrTablet()) {
            AppInstallerFactory.get(InstallerType.PRIMARY)
        } else {
            AppInstallerFactory.get(InstallerType.SECONDARY)
        }
        // totalSize is the full package size; it is reduced below only while a download is in
        // progress.
        var size = appInfoInstaller.appInstallerProxy.getAppInfo(info.applicationCard?.pkgName).totalSize
        val pkgName = info.applicationCard?.pkgName
        val state: AppState? = if (pkgName != null) {
            val stateInstaller = if (!DeviceUtil2.isPadOrTablet()) {
                AppInstallerFactory.get(InstallerType.PRIMARY)
            } else {
                AppInstallerFactory.get(InstallerType.SECONDARY)
            }
            stateInstaller.appInstallerProxy.getAppState(pkgName)
        } else {
            null
        }
        // While downloading, only the part still to be loaded is shown
        if (state is Download.InProgress) {
            // progress is a percentage: with size 200,000,000 and progress 30, 60,000,000 is
            // subtracted, leaving 140,000,000.
            size -= (state.progress * size * 0.01).toLong()
        }
        if (size == 0L) {
            return null
        }
        val sizeParts = formatFileSizeParts(context, size)
        // The first formatted part is used as the format pattern and the second is inserted into
        // it.
        return String.format(sizeParts.getOrNull(0).toString(), sizeParts.getOrNull(1))
    }

    override fun onBind(adapter: BannerAdapter2) {
        val pagerAdapter = adapter as BannerPagerAdapter
        val itemData = itemView.getTag(R.id.tag_banner_vh_item) as? BannerInfo ?: return
        // Maps the adapter position onto the item list, for example position 7 with 3 items gives
        // 1; an empty list gives 0.
        val realPosition = if (pagerAdapter.items.isNotEmpty()) {
            bindingAdapterPosition % pagerAdapter.items.size
        } else {
            0
        }
        // The button is shown only for cards with no application card or with isHonor set; every
        // other card hides it.
        if (itemData.applicationCard == null || itemData.applicationCard?.isHonor == true) {
            binding.btnDownloadBlue.visibility = View.VISIBLE
            // The holder is reused, so a job started for the previous item is cancelled before a
            // new handler is attached.
            clickJob?.cancel()
            val reqId = if (sourceType == DEFAULT_SOURCE_TYPE) {
                MainPageConfigManager.cloudCompReqId
            } else itemData.reqId

            // The handler gets the real position, the item, this holder and the chosen request id,
            // and is applied to the download button.
            HomePageActionHandler(
                realPosition,
                itemData, this, reqId
            )(binding.btnDownloadBlue)

            binding.btnDownloadBlue.apply {
                setProgressButtonDrawable(R.drawable.progressbutton_progress_layer_default_blue)
                setBtnMaxWidth(context.resources.getDimensionPixelSize(R.dimen.ui_90_dip))
            }
        } else {
            binding.btnDownloadBlue.visibility = View.GONE
        }

    }

    /**
     * Cancelling and clearing the job means an unbound holder keeps no running click work.
     */
    override fun onUnbind(adapter: BannerAdapter2) {
        clickJob?.cancel()
        clickJob = null
    }


    /**
     * The cast throws for anything that is not a BannerInfo. The tag set here is what onBind later
     * reads back.
     */
    override fun onBindExtra(ni: FeedItem) {
        val itemData = ni as BannerInfo
        LogUtils.i("ABannerAppVH", "initView")

        applyCardStyle(viewType)
        itemView.setTag(R.id.tag_banner_vh_item, itemData)

        // All view setup, click handling and exposure happen only when the banner has an
        // application card.
        itemData.applicationCard?.let { appCard ->
            binding.apply {
                tvPicTitle.setText(appCard.appName)
                tvPicTitle.textWithDescription(appCard.appName)

                RoundedImageBinder.applyRoundedStyle(
                    ivBackgroundPic,
                    appCard.picUrl ?: "",
                    backgroundDrawable,
                    cornerRadius,
                    "img_background_ ${appCard.appName}",
                    ""
                )

                // A blank but non-null URL still reaches the binder below, but the view stays
                // hidden.
                ivAppIcon.visibility = if (appCard.appIconUrl.isNullOrBlank()) View.GONE else View.VISIBLE

                appCard.appIconUrl?.let { iconUrl ->
                    val iconDrawable: GradientDrawable = DrawableUtils.createDrawable(
                        colorResId = R.color.magic_button_default,
                        shapeType = 2,
                        corners = floatArrayOf(
                            activity.resources.getDimension(com.hihonor.feed.R.dimen.ui_10_dip)
                        )
                    )
                    // The placeholder drawable and this radius both come from the same 10 dip
                    // dimension and shape type 2.
                    val iconRadius = DrawableUtils.computeCornerRadius(
                        2,
                        activity.resources.getDimension(com.hihonor.feed.R.dimen.ui_10_dip)
                    )
                    RoundedImageBinder.applyRoundedStyle(
                        ivAppIcon,
                        iconUrl,
                        iconDrawable,
                        iconRadius,
                        "icon_background_ ${appCard.appName},",
                        ""
                    )
                }


                val activityFlow = activity as? HomeActivity
                // The home page's pull-down state machine is told that the banner is drawn.
                if (activityFlow != null) {
                    (activityFlow as HomeActivity).pullDownAnimator?.notifyBannerDrawn()
                }

                // Every click on the card routes through processByClickType with the item bound
                // here.
                root.setOnClickListener {
                    processByClickType(itemData, appCard)
                }

                // Exposure tracking for the card is tied to its root view, column index and page
                // config.
                BannerTracker.exposeConstraintLayout(
                    root,
                    itemData,
                    columnIndex,
                    pageConfig
                )

            }
        }
    }

    private fun processByClickType(it: BannerInfo, appCard: BannerApplicationCard) {
        clickedResInfo = it
        // The card's own links open the app; without one that starts, the app's market page opens.
        val opened = CoroutineDispatchUtils.openLinks(context, appCard.linkList)
        if (!opened) {
            // The install runs only when the card has a package name, in the activity's
            // lifecycleScope, so it is cancelled when the activity is destroyed.
            appCard.pkgName?.let { pkg -> activity.lifecycleScope.launch { installBySdk(it, pkg) } }
        }
        // The click is tracked either way, with jump type -1 when no link opened.
        BannerTracker.trackBannerClick(
            if (opened) appCard.linkList?.firstOrNull()?.linkType ?: -1 else -1,
            it,
            columnIndex,
            "0",
            pageConfig
        )
    }

    /** Starts the banner app's install in the activity's scope (BannerClickCoroutine2's steps). */
    fun startDownload(info: BannerInfo, action: String) {
        activity.lifecycleScope.launch { BannerClickCoroutine2(info, this@BannerAppViewHolder, action)(this) }
    }

    /** Opens the card's button links (BannerJumpLinkCoroutine's steps): they are exposed from index -1. */
    fun jumpToDeepLink(item: BannerInfo, cardType: String) {
        LogUtils.i("ABannerAppVH", "jumpLink $cardType")
        exposeLinks(-1, item.applicationCard?.button?.buttonLinkList)
    }

    /**
     * Exposes the type 2 and 1 links with tracking made from this holder's trackCode and pageName
     * and location "23", and returns exposeCardAndTopLinkAds's result.
     */
    fun exposeLinks(columnIndex: Int, links: List<LinkInfo>?): Int {
        return exposeCardAndTopLinkAds(
            activity = activity,
            columnIndex = columnIndex,
            adLinks = links?.filter {
                it.linkType in listOf(2, 1)
            } ?: emptyList(),
            trackParams = CardLinkTrack(token = trackCode, pageName = pageName),
            locationFrom = "23"
        )
    }
}
