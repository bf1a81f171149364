/*
 * Binds one hot-search list row, which shows either an app entry or a search-word entry, and sends
 * its click, exposure and ad reports. The bindItem method sizes the icon and sets its corners,
 * sequence number and margin, while bindItemText or bindAppDetails fill the text and the
 * download-button row. The bind4 method attaches exposure data to the rl_app container. The
 * reporting methods read the hotSearch and hotSearchInfo fields, so those fields must be set
 * before the methods run, and most reports are launched on AppCoroutineScope.scope without waiting
 * for them. Every onAppear cancels the three job fields, and the companion's static callbacks
 * update a holder's entry and install button after a reservation finishes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchReq
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo
import com.hihonor.search.feature.mainpage.presentation.floor.hotaggregated.HotAggregatedFragment
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.ICheckExposureByUser
import com.hihonor.search.widget.exposure.textWithDescription
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * The preorder flag decides which entry type the reservation callbacks update and which failure
 * toast is shown. The activity scopes the shared view model and is passed to the analytics and
 * colour helpers.
 */
abstract class HotSearchViewHolder(
    view: View,
    val preorder: Boolean,
    val checkExposureByUser: ICheckExposureByUser?,
    val activity: FragmentActivity,
    val aggregatedFragment: HotAggregatedFragment
) : BaseViewHolder4(view, 0), ItemLifecycleAware {

    /**
     * Parent list entry for this row, read by the reporting and second-recommendation code. The
     * bindItem parameters with the same names shadow this field and hotSearchInfo, so the code
     * there that must read the fields uses this@HotSearchViewHolder.
     */
    var hotSearch: IHotSearch? = null

    /**
     * Entry shown in this row. When it is null, reportAdExposure returns its ids without tracking
     * and reportAdStatus returns "9". The reservation callbacks update it only if its concrete
     * type matches the preorder flag.
     */
    var hotSearchInfo: IHotSearchInfo? = null

    /**
     * Only bind4 assigns this, and only when a parent is given. A call with a null parent leaves
     * the previous value in place.
     */
    var exposureDatas: ExposureDatas? = null
    /**
     * cancelJobs cancels and clears these three jobs, and it runs on every onAppear.
     */
    var reserveJob: Job? = null
    var downloadJob: Job? = null
    var statusJob: Job? = null

    /**
     * Stays null until configureDownloadButton runs. After that it is passed to the ad and click
     * reports.
     */
    var installButton: AppInstallButton? = null

    /**
     * The GameItemBinder is built on the first .value access, by setupItemViews, by bindItem for
     * the two app holder types, or by bindAppDetails for game entries.
     */
    val lazyHelper: Lazy<GameItemBinder> = lazy { GameItemBinder(view.context, view) }

    val context: Context = view.context

    init {
        // 此 lazy 创建后未被读取
        lazy(ItemSpacingInitializer(this, 20))
    }

    /**
     * Because this comes from the activity's ViewModelProvider, every holder in the same activity
     * gets the same HotSearchViewModel instance. requestSecRec sends its requests there.
     */
    val viewModel: HotSearchViewModel = ViewModelProvider(activity)[HotSearchViewModel::class.java]

    /**
     * Log tag used by requestSecRec and by the companion's reservation callbacks.
     */
    abstract val TAG: String

    abstract suspend fun handleItemAction(data: Any?): Any?

    abstract suspend fun handleDefaultAction(): Any?

    /**
     * 异步上报条目点击
     */
    fun trackClick(pos: Int, clickType: String) {
        // The job is not stored in any job field, so cancelJobs does not stop it. It can keep
        // running after the row is recycled.
        CoroutineLauncher.launch(
            AppCoroutineScope.scope,
            block = HotSearchReportLambda(clickType, this, pos, null) as suspend CoroutineScope.() -> Unit
        )
    }

    fun bindAppIcon(hotSearchInfo: IHotSearchInfo, appIcon: HwImageView) {
        // App entries take the URL from appInfo and word entries take it from item. Any other
        // entry type gets an empty string, which is still passed to the loader.
        val iconUrl =
            if (hotSearchInfo is HotSearchAppInfoClient) hotSearchInfo.appInfo.iconUrl else (if (hotSearchInfo is HotSearchWordClient) hotSearchInfo.item.iconUrl else "")
        // The name is chosen the same way as the URL, and both go to IconLoadCallback together so
        // the callback can tell which entry the load belongs to.
        val name = if (hotSearchInfo is HotSearchAppInfoClient) {
            hotSearchInfo.appInfo.name
        } else {
            (if (hotSearchInfo is HotSearchWordClient) hotSearchInfo.item.name else "")
        }
        // 最后一个参数为默认参数掩码
        ImageLoader3.loadImage(
            appIcon,
            iconUrl,
            2,
            R.color.magic_color_avatar_icon_bg_default_translucent,
            null,
            R.color.magic_color_avatar_icon_bg_default_translucent,
            null,
            0,
            false,
            null,
            null,
            arrayOf<Any?>(),
            null,
            null,
            IconLoadCallback(this, name, iconUrl),
            3932116
        )
    }


    /**
     * 初始化 appIcon 和 dash
     *
     */
    fun setupItemViews() {
        // 设置icon的圆角
        CornerConfig.applyRoundCorner(
            itemView.findViewById(R.id.iv_app_icon),
            context.resources.getDimension(R.dimen.ui_8_dip),
            null,
            null,
            null,
            14
        )
        // 设置 | 分割线
        itemView.findViewById<HwTextView>(R.id.tv_app_divider)?.let {
            // The divider character is set in code on every call, not taken from the layout.
            it.text = "|"
        }
        // Only on devices where isAbove10Rom is true does the status tag get a margin of 2 at the
        // end and 2 at the bottom. Margins in MarginLayoutParams are raw pixels.
        if (DeviceHelperDelegate.instance.isAbove10Rom()) {
            itemView.findViewById<ImageView>(R.id.iv_status_tag)?.let {
                (it.layoutParams as? MarginLayoutParams)?.let { params ->
                    params.marginEnd = 2
                    params.bottomMargin = 2
                }
            }
        }
        // Both containers are registered with the touch tracker under their own view ids, before
        // the click listener is attached.
        val rlBtn = itemView.findViewById<View>(R.id.rl_btn)
        AppLog.bindTouchTracker(R.id.rl_btn, rlBtn)
        val rlApp = itemView.findViewById<View>(R.id.rl_app)
        AppLog.bindTouchTracker(R.id.rl_app, rlApp)
        // Clicks on the rl_app container go to ItemClickDispatcher, built with this holder and the
        // value 7.
        itemView.findViewById<View>(R.id.rl_app).setOnClickListener(ItemClickDispatcher(this, 7))
        // Reading .value here creates the GameItemBinder if it does not exist yet.
        lazyHelper.value.applySellingPointBackground()
    }

    /**
     * Returns the ids from Analytics.handleAppAction. Only app entries also get an ad click report
     * and, when the app is flagged adRecommend, a tracking job. For example, a word entry gets the
     * ids returned with no job launched.
     */
    suspend fun reportAdExposure(
        position: Int, cType: String?, bIsShow: Boolean
    ): String {
        // realPos is the adapter position adjusted by HotSearchController, and it is used for all reporting
        // below.
        val realPos = HotSearchController.getShowItemPosition(
            absoluteAdapterPosition, hotSearch, hotSearchInfo
        )
        // This call runs before any type check, so it happens for every entry, including a null
        // hotSearchInfo. Auto-download is passed as true only when the parent's
        // supportAutoDownLoad is exactly true.
        val adIds = Analytics.handleAppAction(
            activity, "H48", hotSearchInfo, installButton, hotSearch?.supportAutoDownLoad == true,
            clickType = cType, handled = false
        )
        // Non-app entries still return the ids from handleAppAction but skip the ad click and
        // tracking jobs.
        val curInfo = hotSearchInfo ?: return adIds
        if (curInfo !is HotSearchAppInfoClient) return adIds
        // The ad click report is launched before the tracking job, the reverse of the order in
        // reportAdStatus.
        trackAdClick(curInfo, realPos, adIds)
        val search = hotSearch
        val args = arrayOf(
            adIds, "${AppLog.buildPositionJsonFromString(curInfo.index, 0, 13)}", "0"
        )
        // Comparing with true means a null adRecommend counts as false.
        if (curInfo.appInfo.adRecommend == true) {
            CoroutineLauncher.launch(
                AppCoroutineScope.scope,
                block = HotSearchTrackingJob(search, curInfo, args, null) as suspend CoroutineScope.() -> Unit
            )
        }
        return adIds
    }

    /**
     * Unlike reportAdExposure, this returns "9" without calling handleAppAction unless the entry
     * is an app-info entry and the parent is an app client.
     */
    suspend fun reportAdStatus(): String {
        var adIds = "9"
        val curInfo = hotSearchInfo ?: return adIds
        if (curInfo !is HotSearchAppInfoClient || hotSearch !is HotSearchAppClient) return "9"
        val realPos = HotSearchController.getShowItemPosition(
            absoluteAdapterPosition,
            hotSearch, curInfo
        )
        // ItemOpenCallback receives the entry and the adjusted position so it can act once
        // handleAppAction finishes with this row.
        adIds = Analytics.handleAppAction(
            activity, "H48", hotSearchInfo,
            installButton, hotSearch?.supportAutoDownLoad == true,
            ItemOpenCallback(this, curInfo, realPos)
        )
        // An explicit cast is needed because hotSearch is a mutable property that Kotlin cannot
        // smart-cast, even though the check above already required this type.
        val client = hotSearch as HotSearchAppClient
        val args = arrayOf(
            adIds, "${AppLog.buildPositionJsonFromString(curInfo.index, 0, 13)}", "0"
        )
        if (curInfo.appInfo.adRecommend == true) {
            CoroutineLauncher.launch(
                AppCoroutineScope.scope, block = HotSearchTrackingJob(client, curInfo, args, null) as suspend CoroutineScope.() -> Unit
            )
        }
        // The ad click report is sent last here, after the optional tracking job.
        trackAdClick(curInfo, realPos, adIds)
        return adIds
    }

    /**
     * Final, so subclasses cannot skip clearing the reserve, status and download jobs each time
     * the row appears.
     */
    final override fun onAppear() {
        cancelJobs()
    }


    /**
     * Subclasses must call super because this sets the icon size, corners, sequence number and
     * icon margin shared by all hot-search rows.
     */
    @CallSuper
    override fun bindItem(
        position: Int, hotSearch: IHotSearch?, hotSearchInfo: IHotSearchInfo
    ) {
        // The icon is 44dip unless the experiment switch is "1" and the entry is not icon style,
        // in which case it is 40dip. For example, switch "1" with isIconStyle false gives 40dip.
        val iconSize = when {
            MainPageConfigManager.expSwitchValue != "1" -> {
                itemView.resources.getDimensionPixelSize(R.dimen.ui_44_dip)
            }

            hotSearchInfo.isIconStyle -> {
                itemView.resources.getDimensionPixelSize(R.dimen.ui_44_dip)
            }

            else -> {
                itemView.resources.getDimensionPixelSize(R.dimen.ui_40_dip)
            }
        }
        val icon = itemView.findViewById<ImageView>(R.id.iv_app_icon)
        val layoutParams = icon?.layoutParams
        // The size is written into the icon's existing layout params object in place.
        if (icon != null && layoutParams != null) {
            layoutParams.apply {
                width = iconSize
                height = iconSize
            }
        } else {
            FrameLayout.LayoutParams(iconSize, iconSize)
        }

        // The same iconSize is passed to the corner helper so the rounding matches the new icon
        // size.
        CornerConfig.applyRoundCorner(
            itemView.findViewById<View>(R.id.iv_app_icon),
            context.resources.getDimension(R.dimen.ui_8_dip),
            iconSize,
            null,
            null,
            12
        )
        // Only the app and preorder app holders bind the version and intro lines.
        if (this is HotAppViewHolder || this is HotAppPreorderHolder) {
            lazyHelper.value.bindVersionAndIntro()
        }
        itemView.findViewById<HwTextView?>(R.id.tv_num)?.run {
            // The visibility is the value of this if-else. Second-recommendation items hide the
            // number. Every other row gets text, colour, size and font, and the block's last
            // expression, View.VISIBLE, becomes the visibility.
            visibility = if (this@HotSearchViewHolder.hotSearchInfo?.isSecRecItem == true) {
                View.GONE
            } else {
                // The colour comes from the position adjusted by HotSearchController, not from the
                // raw adapter position.
                val loadPosition = HotSearchController.getShowItemPosition(
                    absoluteAdapterPosition, this@HotSearchViewHolder.hotSearch, this@HotSearchViewHolder.hotSearchInfo
                )
                // The text comes from the parameter, while the visibility check above reads the
                // field.
                text = "${hotSearchInfo.seqNo}"
                setTextColor(
                    HotSearchController.getSeqNoColor(
                        loadPosition, activity
                    )
                )
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    activity.resources.getDimension(R.dimen.magic_text_size_body2)
                )
                // The style is NORMAL, and the weight comes from the demibold font family.
                typeface =
                    Typeface.create(activity.resources.getString(R.string.magic_text_font_family_demibold), Typeface.NORMAL)
                View.VISIBLE
            }
        }

        // The icon's layout params must be MarginLayoutParams, because the cast throws for any
        // other type. Second-recommendation items get a 12dip start margin and other rows get
        // 8dip.
        itemView.findViewById<HwImageView?>(R.id.iv_app_icon)?.let {
            it.layoutParams = (it.layoutParams as MarginLayoutParams).apply {
                this.marginStart =
                    activity.resources.getDimension(if (this@HotSearchViewHolder.hotSearchInfo?.isSecRecItem == true) R.dimen.ui_12_dip else R.dimen.ui_8_dip)
                        .toInt()
            }
        }
    }

    /**
     * Sends an exposure report on the app-wide scope, and the job is not kept in any job field.
     */
    fun launchTracking(hotSearch: IHotSearch?, hotInfo: IHotSearchInfo, cType: String) {
        CoroutineLauncher.launch(
            AppCoroutineScope.scope, block = HotSearchExposureContinuation(this, hotInfo, hotSearch, cType, null) as suspend CoroutineScope.() -> Unit
        )
    }

    fun reportHotSearchClick(
        info: IHotSearchInfo?,
        position: String,
        clickType: String,
        installButton: AppInstallButton?
    ) {
        // The report job gets this holder, the entry, the click type, the install button and two
        // fixed codes.
        CoroutineLauncher.launch(
            AppCoroutineScope.scope,
            block = ButtonClickReportJob(this, position, info, "40004", "4", clickType, installButton, null)
        )
    }

    fun requestSecRec(hotSearch: IHotSearch?, info: IHotSearchInfo, cType: String) {
        // All five conditions must hold. The style must be a parent list page, the entry must not
        // already show a second recommendation, cType must be "10", "12" or "27", the entry must
        // not itself be a second-recommendation item, and the parent must have a secRecModel. For
        // example, cType "11" stops the request.
        val stats = HotSearchRecController.isParentListPage(hotSearch?.hotAbStyle)
                && !info.showSecRecItem
                && cType in setOf("10", "12", "27")
                && info.isSecRecItem != true
                && hotSearch?.secRecModel != null

        // The log line is written even when no request follows.
        LogUtils.i(
            TAG, "cType:$cType style:${hotSearch?.hotAbStyle}" +
                    " isShowing:${info.showSecRecItem} isOpen:${hotSearch?.secRecModel?.moduleCode}"
        )
        // The request is also skipped unless the device-manager package version check passes.
        if (stats && DeviceUtil2.isSupportedApp(InstallChannel.PKG_DEVICE_MANAGER_VERSION_1)) {
            // These defaults from appInfo are replaced for the two known entry types, with app
            // entries using appInfo and word entries using item.
            var name: String? = info.appInfo.name
            var pName: String? = info.appInfo.pName
            when (info) {
                is HotSearchAppInfoClient -> {
                    name = info.appInfo.name
                    pName = info.appInfo.pName
                }

                is HotSearchWordClient -> {
                    name = info.item.name
                    pName = info.item.packageName
                }
            }
            // The request carries both the parent and the entry so the answer can be placed under
            // the right row.
            val req = HotSearchReq(
                appName = name,
                pkName = pName,
                secRecFromClient = hotSearch,
                secRecFromInfo = info,
            )
            viewModel.launchTask(req)
        }
    }

    fun configureDownloadButton(onCreated: ((AppInstallButton) -> Unit)) {
        val installButton = itemView.findViewById<AppInstallButton>(R.id.btn_download_blue)
        // The callback runs before the drawable and styling below are applied, so any of these
        // properties it sets are overwritten.
        onCreated.invoke(installButton)
        installButton.setProgressButtonDrawable(R.drawable.progressbutton_progress_layer_default_blue)
        // Stored so the ad and click reports can pass the button along.
        this.installButton = installButton
        // The percentage label stays between 36dip and 56dip wide, shows one line ellipsized at
        // the end, and auto-sizes its text down from body2 size.
        installButton.percentage.run {
            minWidth = context.resources.getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_36_dip)
            maxWidth = context.resources.getDimensionPixelSize(R.dimen.ui_56_dip)
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setAutoTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.magic_text_size_body2)
            )
        }
        // Lifting the height cap and using MATCH_PARENT makes the progress bar fill the whole
        // button.
        installButton.progressBar?.run {
            maxHeight = Int.MAX_VALUE
            layoutParams = layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        CornerConfig.applyRoundCorner(
            installButton,
            installButton.context.resources.getDimension(R.dimen.magic_corner_radius_button),
            null,
            -1,
            null,
            10
        )
    }


    /**
     * Sets the name, the description and the button row from appInfo. Icon-style entries skip the
     * description and get the font from the experiment instead.
     */
    fun bindItemText(hotSearchInfo: IHotSearchInfo) {
        val nameView = itemView.findViewById<HwTextView>(R.id.tv_app_name)
        nameView.apply {
            this.textWithDescription(hotSearchInfo.appInfo.name)
            // A blank or missing name hides the name view from accessibility services so they do
            // not announce empty text.
            setImportantForAccessibility(
                if (hotSearchInfo.appInfo.name.isNullOrBlank()) {
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO
                } else {
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                }
            )
        }


        // Icon-style rows leave the description view as it is. Other rows show the trimmed brief.
        if (!hotSearchInfo.isIconStyle) {
            itemView.findViewById<HwTextView>(R.id.tv_app_desc)
                .textWithDescription(hotSearchInfo.appInfo.brief?.trim())
        }
        // The button row is visible only when the parent's market flag is exactly true. A null
        // parent hides it.
        if (hotSearch?.isHonorMarket == true) {
            itemView.findViewById<RelativeLayout>(R.id.rl_btn).visibility = View.VISIBLE
        } else {
            itemView.findViewById<RelativeLayout>(R.id.rl_btn).visibility = View.GONE
        }

        if (hotSearchInfo.isIconStyle) {
            val abTag = MainPageConfigManager.abTag
            // When abTag is "1", icon-style names use the medium font at caption1 size. Any other
            // value gives the regular font at body3 size.
            val fontFamily: String = if (abTag == "1") {
                context.resources.getString(R.string.magic_text_font_family_medium)
            } else {
                context.resources.getString(R.string.magic_text_font_family_regular)
            }
            val fontSize: Float = if (abTag == "1") {
                context.resources.getDimension(R.dimen.magic_text_size_caption1)
            } else {
                context.resources.getDimension(R.dimen.magic_text_size_body3)
            }

            nameView.typeface = Typeface.create(fontFamily, Typeface.NORMAL)
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        }
    }

    /**
     * Applies the text colours to the name view only, either the secondary or the primary colours
     * depending on the flag.
     */
    fun applyTextStyle(secondary: Boolean) {
        itemView.context.run {
            CoroutineLauncher.setTextColors(
                this, secondary, itemView.findViewById<TextView>(R.id.tv_app_name)
            )
        }
    }

    fun bindAppDetails(hotSearchInfo: IHotSearchInfo) {
        // This local named context is the item view, and it is used only for findViewById.
        val context = itemView
        if (hotSearch?.isHonorMarket == true) {
            context.findViewById<RelativeLayout>(R.id.rl_btn).visibility = View.VISIBLE
        } else {
            context.findViewById<RelativeLayout>(R.id.rl_btn).visibility = View.GONE
        }

        // Holder types other than the two app holders stop after the button-row visibility is set.
        if (this !is HotAppViewHolder && this !is HotAppPreorderHolder) return
        val details = hotSearchInfo.item.appInfo?.gameItemDisplay
        // Entries without gameItemDisplay get their name, version and developer written directly.
        // Entries that have it are bound by GameItemBinder instead.
        if (details == null) {
            itemView.findViewById<HwTextView>(R.id.tv_app_name).apply {
                this.textWithDescription(hotSearchInfo.item.appInfo?.appName.orEmpty())
                this.setImportantForAccessibility(
                    if (hotSearchInfo.item.appInfo?.appName.isNullOrBlank()) {
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    } else {
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    }
                )
            }
            // A missing version name is formatted in as an empty string, so the label text still
            // appears.
            itemView.findViewById<HwTextView>(R.id.tv_app_version_name)
                .textWithDescription(
                    itemView.context.resources.getString(R.string.six_app_version).format(
                        hotSearchInfo.item.appInfo?.verName.orEmpty()
                    )
                )
            // A null or empty developer hides the description view. A non-empty developer shows it
            // again, since a recycled row may have hidden it before.
            val devValue = hotSearchInfo.item.appInfo?.developer
                ?: ""
            if (devValue.isNotEmpty()) {
                itemView.findViewById<HwTextView>(R.id.tv_app_desc).run {
                    textWithDescription(devValue)
                    visibility = View.VISIBLE
                }
            } else {
                itemView.findViewById<HwTextView>(R.id.tv_app_desc).visibility = View.GONE
            }
        } else {
            lazyHelper.value.bindGameItem(hotSearchInfo)
        }
    }

    /**
     * Each job is cancelled and then set to null, so a second call does nothing and the old jobs
     * are no longer referenced.
     */
    final override fun cancelJobs() {
        reserveJob?.cancel(null)
        reserveJob = null
        statusJob?.cancel(null)
        statusJob = null
        downloadJob?.cancel(null)
        downloadJob = null
    }

    /**
     * Exposure data is built from the rl_app container using the position and the list size.
     * Results that are not ExposureDatas, and entry types other than the two known ones, give
     * null.
     */
    final override fun bind4(info: IHotSearchInfo, pos: Int, mSize: Int, parent: IHotSearch?) {
        if (parent != null) {
            exposureDatas = when (info) {
                is HotSearchAppInfoClient -> HotSearchTracker2.bindHotSearchExposure(
                    itemView.findViewById(R.id.rl_app),
                    info, parent, pos, mSize
                ) as? ExposureDatas

                is HotSearchWordClient -> WordExposureFactory.bindExposureData(
                    itemView.findViewById(R.id.rl_app),
                    info, parent, pos, mSize
                ) as? ExposureDatas

                else -> null
            }
        }
    }

    /**
     * The reportAd methods pass their ids string in through this clickType parameter. The report
     * runs on the app-wide scope and is not kept in a job field.
     */
    fun trackAdClick(app: HotSearchAppInfoClient, pos: Int, clickType: String) {
        CoroutineLauncher.launch(
            AppCoroutineScope.scope,
            block = HotSearchAppReporter(clickType, app, this, pos, "4", null) as suspend CoroutineScope.() -> Unit
        )
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Marks the holder's entry as reserved and then refreshes the install button on the main
         * thread. It returns early, leaving the button unchanged, when the holder has no position
         * or when the entry type does not match the preorder flag.
         */
        @JvmStatic
        fun onReservationSuccess(
            rt: BusinessDbCacheUrl,
            ae: TrackingResult,
            holder: HotSearchViewHolder,
            installButton: AppInstallButton
        ) {
            LogUtils.i(holder.TAG, "callback reserved $rt,$ae")
            val hotSearchInfo = holder.hotSearchInfo
            if (holder.position < 0) {
                LogUtils.e(holder.TAG, "position error")
                return
            }
            // Preorder rows need an app-info entry, set its order status to 2 and launch the ad
            // recommendation report on the IO dispatcher. Other rows need a word entry and set
            // orderStatus to "1".
            if (holder.preorder) {
                if (hotSearchInfo !is HotSearchAppInfoClient) return
                hotSearchInfo.appInfo.orderInfo?.apply {
                    status = 2
                }
                CoroutineLauncher.launch(
                    AppCoroutineScope.scope,
                    context = Dispatchers.IO,
                    block = AdRecommendReport(hotSearchInfo, null)
                )
            } else {
                if (hotSearchInfo !is HotSearchWordClient) return
                hotSearchInfo.item.appInfo?.apply {
                    orderStatus = "1"
                }
            }
            // This button refresh is reached only after one of the two entry updates above has
            // succeeded.
            CoroutineLauncher.launch(
                AppCoroutineScope.scope,
                context = Dispatchers.Main,
                block = AppInstallCoroutine3(installButton, null) as suspend CoroutineScope.() -> Unit
            )
        }

        /**
         * Shows a throttled toast from the fragment, with the preorder failure message for
         * preorder rows and the reservation failure message otherwise.
         */
        @JvmStatic
        fun onReservationFailed(
            holder: HotSearchViewHolder,
            rt: BusinessDbCacheUrl,
            ae: TrackingResult
        ) {
            LogUtils.i(holder.TAG, "reservation failed $rt,$ae")
            if (holder.preorder) {
                holder.aggregatedFragment.showThrottledToast(R.string.app_preorder_fail)
            } else {
                holder.aggregatedFragment.showThrottledToast(R.string.reservation_failed_tp)
            }
        }
    }
}
