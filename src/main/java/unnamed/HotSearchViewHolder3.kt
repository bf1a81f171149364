/*
 * Binds the shared parts of a hot-search row and starts its background work, while subclasses
 * supply the log tag and the load methods. Binding reads the mutable hotSearch and searchInfo
 * fields, which callers set before the bind helpers run, and writes installButton and exposureData
 * for later click and exposure handling. Install-state, preorder and main jobs run on the
 * context's lifecycle scope and are cleared together by cancelJobs. Click reports and reservation
 * callbacks launch on AppCoroutineScope instead, so recycling the row does not stop them. The
 * companion object updates the bound model and the button after a reservation succeeds or fails.
 */
package unnamed

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.appinstaller.entity.AdAppReport
import com.hihonor.search.appinstaller.proxy.honorappmarket.dldstate.AutoOpenGameData
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchReq
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo
import com.hihonor.search.feature.mainpage.data.remote.model.firstCategoryId
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.ICheckExposureByUser
import com.hihonor.search.widget.exposure.textWithDescription
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 基类ViewHolder，抽象ViewHolder中属性、方法，减少重复代码
 */
abstract class HotSearchViewHolder3(
    view: View,
    @JvmField val isPreorder: Boolean,
    @JvmField val exposureChecker: ICheckExposureByUser?,
    val activity: FragmentActivity,
    val toast: HomeFragment
) : RecyclerView.ViewHolder(view), ItemLifecycleAware {
    /**
     * Static reservation handlers that take the row as an argument, so the caller does not need a
     * live reference to the holder's members.
     */
    companion object {
        const val DEFAULT_STYLE: Int = 0

        /**
         * Logs the failure, then picks the toast text from isPreorder: preorder rows get the
         * preorder-failed string and all other rows get the reservation-failed string.
         * HomeFragment.showThrottledToast shows the toast.
         */
        @JvmStatic
        fun showReservationFailed(
            hotSearchViewHolder: HotSearchViewHolder3,
            appInfo: BusinessDbCacheUrl,
            failure: TrackingResult
        ) {
            LogUtils.i(hotSearchViewHolder.logTag, "reservation failed $appInfo,$failure")
            if (hotSearchViewHolder.isPreorder) {
                hotSearchViewHolder.toast.showThrottledToast(R.string.app_preorder_fail)
            } else {
                hotSearchViewHolder.toast.showThrottledToast(R.string.reservation_failed_tp)
            }
        }

        /**
         * Marks the bound item as reserved and refreshes the button. The preorder path needs a
         * HotSearchAppInfoClient and the other path needs a HotSearchWordClient. If the bound type
         * does not match, or the holder has no position, the method returns before the button is
         * touched.
         */
        @JvmStatic
        fun onReservationCallback(
            appInfo: BusinessDbCacheUrl,
            success: TrackingResult,
            hotSearchViewHolder: HotSearchViewHolder3,
            installButton: AppInstallButton
        ) {
            LogUtils.i(hotSearchViewHolder.logTag, "callback reserved $appInfo,$success")
            val info = hotSearchViewHolder.searchInfo
            // The deprecated ViewHolder position is -1 (RecyclerView.NO_POSITION) once the row is
            // not bound. The callback then leaves the model and the button unchanged.
            if (hotSearchViewHolder.position < 0) {
                LogUtils.e(hotSearchViewHolder.logTag, "position error")
                return
            }
            val appCoroutineScope = AppCoroutineScope
            if (hotSearchViewHolder.isPreorder) {
                val it = info as? HotSearchAppInfoClient ?: return
                val orderInfo = it.appInfo.orderInfo
                if (orderInfo != null) {
                    // Changes the bound model in place. updateStatusTag shows the tag for an order
                    // game only while orderInfo.status is 1, so once the status is 2 a later call
                    // hides the tag.
                    orderInfo.status = 2
                }
                // Runs AdRecommendReport on the IO dispatcher, which only the preorder path does.
                appCoroutineScope.launch(
                    Dispatchers.IO,
                    block = AdRecommendReport(it, null)
                )
            } else {
                val client = info as? HotSearchWordClient ?: return
                // The word model keeps its reservation state as a string, so this sets it to "1"
                // and does not touch a numeric status.
                client.item.appInfo?.orderStatus = "1"
            }
            // Both successful paths end here. AppInstallCoroutine3 gets the caller's button and
            // runs on the main dispatcher, because it operates on a view.
            appCoroutineScope.launch(
                Dispatchers.Main,
                block = AppInstallCoroutine3(installButton, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    /**
     * Tag for every log call in this class and in the companion handlers.
     */
    abstract val logTag: String

    /**
     * Built once on first access from BindingFactory(view, 1). Each use site casts the value to
     * GameItemBinder, and initViews is usually where the first access happens.
     */
    val lazyHelper = lazy(BindingFactory(view, 1))

    val context = view.context

    /**
     * Built on first access by ItemSpacingInitializer(this, 20). getItemSpacingPx reads the value
     * as a Number.
     */
    val itemSpacingLazy = lazy(ItemSpacingInitializer(this, 20))

    /**
     * cancelJobs cancels this job and sets it to null together with the other two collector jobs.
     */
    var mainJob: Job? = null
    // Fields for the Java click jobs and adapters that read and set them directly.
    @JvmField var hotSearch: IHotSearch? = null
    /**
     * Item currently bound to the row. Most of the helpers below read this field rather than a
     * parameter, so it must be set before they run.
     */
    @JvmField var searchInfo: IHotSearchInfo? = null
    /**
     * Stays null until configureDownloadButton assigns it. The click reports pass it to
     * Analytics.handleAppAction.
     */
    @JvmField var installButton: AppInstallButton? = null
    /**
     * collectPreorderStatus checks whether this job is still active to avoid starting a second
     * collector.
     */
    var preorderJob: Job? = null //收集预约状态job
    /**
     * collectInstallState uses this job the same way.
     */
    var installStateJob: Job? = null //订阅任务安装状态job
    /**
     * Only bindDownload cancels and replaces this job.
     */
    private var installTextJob: Job? = null
    /**
     * Obtained from the activity's ViewModelProvider, so every holder in the same activity shares
     * one HotSearchViewModel.
     */
    val viewModel: HotSearchViewModel =
        ViewModelProvider(activity)[HotSearchViewModel::class.java]
    /**
     * Set by registerExposure. It stays unchanged when hotSearch is null.
     */
    @JvmField var exposureData: ExposureDatas? = null

    /**
     * Empty by default, so subclasses override it only when they need extra bind work.
     */
    open fun onBindHook() {
        // Do nothing.
    }

    /**
     * The three abstract suspend methods are each subclass's own load and refresh steps. This
     * class never calls them.
     */
    abstract suspend fun loadData(
        data: Any?,
    ): Any?

    abstract suspend fun loadStatus(): Any?

    abstract suspend fun refreshData()

    /** A selected (already opened) row shows its name in the secondary text colour. */
    fun updateSelectState(selected: Boolean) {
        CoroutineLauncher.setTextColors(
            itemView.context,
            selected,
            itemView.findViewById<TextView>(R.id.tv_app_name)
        )
    }

    /**
     * Binds the name, the accessibility flag, the brief, the button area and, for icon-style rows,
     * the font. For example, with abTag "1" an icon row gets the medium font at caption1 size; any
     * other abTag gives the regular font at body3 size.
     */
    fun bindAppText(it: IHotSearchInfo) {
        val tvAppName = itemView.findViewById<HwTextView>(R.id.tv_app_name)
        tvAppName.textWithDescription(it.appInfo.name)
        // A null or blank name removes the label from accessibility, so screen readers skip an
        // empty row title.
        tvAppName.importantForAccessibility =
            if (!it.appInfo.name.isNullOrBlank()) {
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
            } else {
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
        // Only the non-icon layout gets the brief. It is trimmed, and a null brief stays null.
        if (!it.isIconStyle) {
            itemView.findViewById<HwTextView>(R.id.tv_app_desc)
                .textWithDescription(it.appInfo.brief?.trim())
        }
        // The button area shows only when isHonorMarket is exactly true. A null hotSearch hides
        // it.
        if (hotSearch?.isHonorMarket == true) {
            itemView.findViewById<RelativeLayout>(R.id.rl_btn).visibility =
                View.VISIBLE
        } else {
            itemView.findViewById<RelativeLayout>(R.id.rl_btn).visibility =
                View.GONE
        }
        if (it.isIconStyle) {
            val textFontFamily = if (MainPageConfigManager.abTag == "1") {
                context.resources.getString(R.string.magic_text_font_family_medium)
            } else {
                context.resources.getString(R.string.magic_text_font_family_regular)
            }
            val textSize = if (MainPageConfigManager.abTag == "1") {
                context.resources.getDimension(R.dimen.magic_text_size_caption1)
            } else {
                context.resources.getDimension(R.dimen.magic_text_size_body3)
            }
            // getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid
            // scaling it a second time.
            tvAppName.typeface = Typeface.create(textFontFamily, Typeface.NORMAL)
            tvAppName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
    }

    /**
     * Sets the button area for every row, but fills the name, version and developer fields only
     * for HotAppNormalViewHolder and HotAppPreorderViewHolder.
     */
    fun bindWordAppInfo(it: IHotSearchInfo) {
        if (hotSearch?.isHonorMarket == true) {
            itemView.findViewById<RelativeLayout>(R.id.rl_btn).visibility =
                View.VISIBLE
        } else {
            itemView.findViewById<RelativeLayout>(R.id.rl_btn).visibility =
                View.GONE
        }
        if (this is HotAppNormalViewHolder || this is HotAppPreorderViewHolder) {
            // With no gameItemDisplay the row shows the plain app fields. Otherwise
            // GameItemBinder.bindGameItem fills the row instead.
            if (it.item.appInfo?.gameItemDisplay == null) {
                itemView.findViewById<HwTextView>(R.id.tv_app_name).apply {
                    textWithDescription(it.item.appInfo?.appName.orEmpty())
                    importantForAccessibility =
                        if (!it.item.appInfo?.appName.isNullOrBlank()) {
                            View.IMPORTANT_FOR_ACCESSIBILITY_YES
                        } else {
                            View.IMPORTANT_FOR_ACCESSIBILITY_NO
                        }
                }
                itemView.findViewById<HwTextView>(R.id.tv_app_version_name).apply {
                    val verStr = itemView.context.resources.getString(R.string.six_app_version)
                    // A missing verName is formatted as an empty string, so the version label
                    // still shows its fixed text.
                    val result = String.format(
                        verStr,
                        *arrayOf(it.item.appInfo?.verName.orEmpty())
                    )
                    textWithDescription(result)
                }
                val developer = it.item.appInfo?.developer.orEmpty()
                // An empty developer hides the description view so the row does not keep an empty
                // line.
                if (developer.isNotEmpty()) {
                    itemView.findViewById<HwTextView>(R.id.tv_app_desc).apply {
                        textWithDescription(developer)
                        visibility = View.VISIBLE
                    }
                } else {
                    itemView.findViewById<HwTextView>(R.id.tv_app_desc).visibility =
                        View.GONE
                }
            } else {
                (lazyHelper.value as GameItemBinder).bindGameItem(it)
            }
        }
    }

    /**
     * Sizes the icon, sets the rank number and sets the icon margin. The size is 44dip unless
     * expSwitchValue is "1". When it is "1", icon-style rows stay at 44dip and the rest get 40dip.
     * The icon-style check reads the searchInfo field, not the info parameter.
     */
    open fun bindRankAndIcon(position: Int, it: IHotSearch?, info: IHotSearchInfo) {
        val widthSpec = if (MainPageConfigManager.expSwitchValue != "1") {
            itemView.resources.getDimensionPixelSize(R.dimen.ui_44_dip)
        } else if (searchInfo?.isIconStyle == true) {
            itemView.resources.getDimensionPixelSize(R.dimen.ui_44_dip)
        } else {
            itemView.resources.getDimensionPixelSize(R.dimen.ui_40_dip)
        }
        val ivAppIcon = itemView.findViewById<ImageView>(R.id.iv_app_icon)
        ivAppIcon?.let { iconHw ->
            var icon = iconHw.layoutParams
            // The icon has no layout params before it is attached to a parent, so square
            // FrameLayout params are created first.
            if (icon == null) {
                icon = FrameLayout.LayoutParams(widthSpec, widthSpec)
            }
            iconHw.layoutParams = icon
            // Compares the laid-out width, which is 0 before the first layout, so an unmeasured
            // icon always has its params rewritten and is invalidated.
            if (iconHw.width != widthSpec) {
                iconHw.layoutParams.width = widthSpec
                iconHw.layoutParams.height = widthSpec
                iconHw.invalidate()
            }
        }
        if (this is HotAppNormalViewHolder || this is HotAppPreorderViewHolder) {
            (lazyHelper.value as GameItemBinder).bindVersionAndIntro()
        }
        itemView.run {
            val appSeqNo = findViewById<HwTextView>(R.id.tv_num)
            if (appSeqNo != null) {
                // A secondary recommendation row hides the rank number.
                if (info.isSecRecItem == true) {
                    appSeqNo.visibility = View.GONE
                } else {
                    // The colour comes from the displayed position, while the number text comes
                    // from info.seqNo, so the two can come from different sources.
                    val index =
                        HotSearchController.getShowItemPosition(absoluteAdapterPosition, it, info)
                    appSeqNo.text = info.seqNo.toString()
                    appSeqNo.setTextColor(
                        HotSearchController.getSeqNoColor(
                            index,
                            activity
                        )
                    )
                    appSeqNo.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        activity.resources.getDimension(R.dimen.magic_text_size_body2)
                    )
                    appSeqNo.typeface = Typeface.create(
                        activity.resources.getString(R.string.magic_text_font_family_demibold),
                        Typeface.NORMAL
                    )
                    appSeqNo.visibility = View.VISIBLE
                }
            }
            // Only the non-icon layout sets the icon's start margin: 12dip for secondary
            // recommendation rows and 8dip for all others.
            if (!info.isIconStyle) {
                val ivAppIcon = findViewById<HwImageView>(R.id.iv_app_icon)
                if (ivAppIcon != null) {
                    val icon = ivAppIcon.layoutParams as ViewGroup.MarginLayoutParams
                    val marginRes = if (info.isSecRecItem == true) {
                        R.dimen.ui_12_dip
                    } else {
                        R.dimen.ui_8_dip
                    }
                    icon.marginStart =
                        activity.resources.getDimension(marginRes).toInt()
                    ivAppIcon.layoutParams = icon
                }
            }
        }
    }

    /**
     * Returns a new drawable on every call, so loadIcon's placeholder and error drawables are
     * separate objects.
     */
    fun createPlaceholderDrawable(): GradientDrawable = DrawableUtils.createDrawable(
        colorResId = R.color.magic_placeholder_inverse,
        cornerRadii = floatArrayOf(context.resources.getDimension(R.dimen.ui_8_dip))
    )

    /**
     * Sets each job to null after cancelling it, so the collect methods start fresh on the next
     * bind instead of seeing a cancelled job.
     */
    final override fun cancelJobs() {
        installStateJob?.cancel()
        installStateJob = null
        preorderJob?.cancel()
        preorderJob = null
        mainJob?.cancel()
        mainJob = null
    }

    //收集安装任务状态
    fun collectInstallState() {
        // A finished or cancelled job is no longer active, so only a collector that is still
        // running blocks a new one.
        if (installStateJob?.isActive == true) {
            LogUtils.i(logTag, "hotCollectInstallStateJob return")
            return
        }
        // If lifecycleScopeOf returns null, the job stays null and no install state is collected.
        installStateJob = ScopeExtensions.lifecycleScopeOf(context)?.let {
            it.launch(
                block = AppInstallLambda(this, null)
            )
        }
    }

    //收集预约状态
    fun collectPreorderStatus() {
        if (preorderJob?.isActive == true) {
            LogUtils.i(logTag, "hotCollectPreorderStatusJob return")
            return
        }
        // The same null-scope rule applies to the preorder collector.
        preorderJob = ScopeExtensions.lifecycleScopeOf(context)?.let {
            it.launch(
                block = PreorderStateCollector(this, null)
            )
        }
    }

    /**
     * Attaches exposure tracking to rl_app. HotAppRecommendVH rows are skipped. An app item goes
     * through HotSearchTracker2 and a word item through WordExposureFactory. Any other type sets
     * exposureData to null, and a result that is not ExposureDatas becomes null as well.
     */
    fun registerExposure(it: IHotSearchInfo, position: Int, i: Int, hotSearch: IHotSearch?) {
        if (this is HotAppRecommendVH) return
        val index = HotSearchController.getShowItemPosition(
            position,
            hotSearch,
            it
        )
        val index2 = HotSearchController.getShowItemCount(
            position,
            hotSearch,
            it
        )
        if (hotSearch != null) {
            exposureData = if (it is HotSearchAppInfoClient) {
                HotSearchTracker2.bindHotSearchExposure(itemView.findViewById(R.id.rl_app), it, hotSearch, index, index2) as? ExposureDatas
            } else {
                (it as? HotSearchWordClient)?.let { word ->
                    WordExposureFactory.bindExposureData(
                        itemView.findViewById(R.id.rl_app),
                        word,
                        hotSearch,
                        index,
                        index2
                    ) as? ExposureDatas
                }
            }
        }
    }

    /**
     * Launched on AppCoroutineScope, so the job is not tracked and cancelJobs does not stop it.
     */
    fun launchSecRecJob(
        search: IHotSearch?,
        appInfo: IHotSearchInfo,
        reason: String?
    ) {
        AppCoroutineScope.launch(
            block = SecRecRefresh(this, appInfo, search, reason, null)
        )
    }

    /**
     * The click report is fire-and-forget and keeps running after the row is recycled.
     */
    fun reportWordClick(position: Int, clickType: String) {
        AppCoroutineScope.launch(
            block = AttributionReportJob(clickType, this, position, null) as suspend CoroutineScope.() -> Unit
        )
    }

    fun reportAppClick(app: HotSearchAppInfoClient, position: Int, clickType: String) {
        AppCoroutineScope.launch(
            block = HotSearchAppReporter(clickType, app, this, position, "4", null) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Passes the button and fixed event codes to ButtonClickReportJob. Nothing is returned or
     * tracked.
     */
    fun reportButtonClick(
        info: IHotSearchInfo?,
        position: String,
        clickType: String,
        button: AppInstallButton?
    ) {
        AppCoroutineScope.launch(
            block = ButtonClickReportJob(this, position, info, "40004", "4", clickType, button, null)
        )
    }

    /**
     * Only a bound HotSearchAppInfoClient goes past the guards. For that item,
     * Analytics.handleAppAction runs with an ItemOpenCallback, the app click is always reported,
     * and an ad-tracking job starts only when adRecommend is true. Any other item, or none,
     * returns "9".
     */
    suspend fun fetchExposureId(): String {
        var exposureId = "9"
        val info = searchInfo ?: return exposureId
        if (info !is HotSearchAppInfoClient) {
            return "9"
        }
        val accessibilityLongClickItemPos = HotSearchController.getShowItemPosition(
            absoluteAdapterPosition, hotSearch, info
        )
        exposureId = Analytics.handleAppAction(
            activity, "H00",
            searchInfo, installButton,
            hotSearch?.supportAutoDownLoad == true,
            ItemOpenCallback(this, info, accessibilityLongClickItemPos, 3)
        )
        val appClient = hotSearch as HotSearchAppClient
        // The report arguments are the returned id, a position JSON built from info.index with 0
        // and 2, and "0".
        val reportArgs = arrayOf(
            exposureId,
            AppLog.buildPositionJsonFromString(info.index, 0, 2).toString(),
            "0"
        )
        if (info.appInfo.adRecommend == true) {
            AppCoroutineScope.launch(
                block = HotSearchTrackingJob(appClient, info, reportArgs, null) as suspend CoroutineScope.() -> Unit
            )
        }
        reportAppClick(info, accessibilityLongClickItemPos, exposureId)
        return exposureId
    }

    /**
     * Runs the app action for any bound item and returns its result. The app-click report and the
     * optional ad tracking happen only for a HotSearchAppInfoClient, and both put event into the
     * position JSON and the arguments.
     */
    suspend fun requestClickReport(
        event: Int,
        clickType: String,
        validationRules: Boolean
    ): String {
        val base1 = HotSearchController.getShowItemPosition(absoluteAdapterPosition, hotSearch, searchInfo)
        val barType = Analytics.handleAppAction(
            activity, "H00", searchInfo, installButton, hotSearch?.supportAutoDownLoad == true,
            clickType = clickType, handled = validationRules
        )
        val it = searchInfo
        if (it is HotSearchAppInfoClient) {
            reportAppClick(it, base1, barType)
            val search = hotSearch
            val reportArgs = arrayOf(
                barType,
                AppLog.buildPositionJsonFromString(it.index, event, 2).toString(),
                event.toString()
            )
            if (it.appInfo.adRecommend == true) {
                AppCoroutineScope.launch(
                    block = HotSearchTrackingJob(search, it, reportArgs, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
        return barType
    }

    fun setDividerVisible(visible: Boolean) {
        // The divider is optional in the layouts, so a row without v_divider is left unchanged.
        itemView.findViewById<View>(R.id.v_divider)?.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Applies only to icon-style rows. In separate-button style the button follows isHonorMarket
     * and the tag is hidden. Otherwise the button is hidden and the tag is requested for an order
     * game with status 1, or for a package that is not installed. For example, a reserved game
     * with status 2 hides the tag.
     */
    fun updateStatusTag() {
        if (searchInfo?.isIconStyle != true) {
            return
        }
        val relBtn = itemView.findViewById<RelativeLayout>(R.id.rl_btn) ?: return
        val ivStatusTag = itemView.findViewById<HwImageView>(R.id.iv_status_tag) ?: return
        if (MainPageConfigManager.isSeparateButtonStyle()) {
            relBtn.visibility = if (hotSearch?.isHonorMarket == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            ivStatusTag.visibility = View.GONE
        } else {
            relBtn.visibility = View.GONE
            val appInfo = searchInfo?.appInfo
            val shouldShow = if (appInfo == null) {
                false
            } else if (appInfo.isOrderGame()) {
                appInfo.orderInfo?.status == 1
            } else {
                !PackageUtils.isPackageInstalled(appInfo.pName)
            }
            setStatusTagVisible(shouldShow)
        }
    }

    /**
     * The tag shows only when all three hold: the style is not separate-button, isHonorMarket is
     * true, and visible is true.
     */
    fun setStatusTagVisible(visible: Boolean) {
        if (searchInfo?.isIconStyle != true) {
            return
        }
        val ivStatusTag = itemView.findViewById<HwImageView>(R.id.iv_status_tag) ?: return
        ivStatusTag.visibility = if (!MainPageConfigManager.isSeparateButtonStyle() &&
            hotSearch?.isHonorMarket == true && visible
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * One-time view setup: rounded icon corners, the divider glyph, touch trackers, the row click
     * listener and the selling-point background. Accessing lazyHelper here creates the
     * GameItemBinder if it does not exist yet.
     */
    fun initViews() {
        val appIcon = itemView.findViewById<View>(R.id.iv_app_icon)
        val appIconRadius = context.resources.getDimension(R.dimen.ui_8_dip)
        DrawableUtils.setRoundCorner(appIcon, appIconRadius)
        itemView.findViewById<HwTextView>(R.id.tv_app_divider)?.text = "|"
        if (DeviceHelperDelegate.instance.delegate.isAbove10Rom()) {
            itemView.findViewById<ImageView>(R.id.iv_status_tag)?.apply {
                (this.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    // These margins are raw pixel values, not dip.
                    marginEnd = 2
                    bottomMargin = 2
                }
            }
        }

        AppLog.bindTouchTracker(R.id.rl_btn, itemView.findViewById<View>(R.id.rl_btn))
        AppLog.bindTouchTracker(R.id.rl_app, itemView.findViewById<View>(R.id.rl_app))

        // Clicks anywhere on rl_app go to ItemClickDispatcher(this, 12).
        itemView.findViewById<View>(R.id.rl_app).setOnClickListener(ItemClickDispatcher(this, 12))
        with (lazyHelper.value as GameItemBinder) {
            applySellingPointBackground()
        }
    }

    /**
     * Sets up the row's download button (configureDownloadButton) and, once [installText] has
     * worked it out (the icon rows' remaining download size), shows it on the button in place of
     * the install word (AppInstallButton.setBtnInstallText); a null text keeps the install word.
     * Used by its caller (HotAppIconNormalViewHolder.bindRankAndIcon).
     */
    fun bindDownload(installText: suspend () -> String?) {
        // The empty lambda sets up the button with no extra changes. Cancelling the earlier text
        // job stops a rebound row from receiving text computed for its previous item.
        configureDownloadButton { }
        installTextJob?.cancel()
        val button = installButton ?: return
        // Runs on the activity's lifecycle scope, so the job ends when the activity is destroyed,
        // not when the row is recycled.
        installTextJob = activity.lifecycleScope.launch {
            button.setBtnInstallText(installText())
        }
    }

    fun configureDownloadButton(carousel: (AppInstallButton) -> Unit) {
        val button = itemView.findViewById<AppInstallButton>(R.id.btn_download_blue)
        // The lambda runs before the progress drawable is set, so any drawable it sets is replaced
        // on the next line.
        carousel.invoke(button)
        button.setProgressButtonDrawable(R.drawable.progressbutton_progress_layer_default_blue)

        installButton = button

        // The percentage label stays on one line with an ellipsis at the end, is between 36dip and
        // 56dip wide, and sizes its text automatically with body2 as the text size.
        val percentage = button.percentage
        percentage.minWidth = percentage.context.resources
            .getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_36_dip)
        percentage.maxWidth = percentage.context.resources
            .getDimensionPixelSize(R.dimen.ui_56_dip)
        percentage.gravity = Gravity.CENTER
        percentage.maxLines = 1
        percentage.ellipsize = TextUtils.TruncateAt.END
        percentage.setAutoTextSize(
            TypedValue.COMPLEX_UNIT_PX, percentage.context.resources
                .getDimension(R.dimen.magic_text_size_body2)
        )
        // A maxHeight of Int.MAX_VALUE removes the height limit, so the progress bar can fill the
        // whole button.
        button.progressBar?.apply {
            maxHeight = Int.MAX_VALUE
            val layout = this.layoutParams
            layout.width = ViewGroup.LayoutParams.MATCH_PARENT
            layout.height = ViewGroup.LayoutParams.MATCH_PARENT
            this.layoutParams = layout
        }

        val cornerRadius = button.context.resources.getDimension(R.dimen.magic_corner_radius_button)
        DrawableUtils.applyCornerRadius(button, cornerRadius, backgroundColor = -1)
    }

    /**
     * A LinkedHashMap keeps the keys in insertion order. A null item returns an empty map.
     */
    fun buildReportMap(appInfo: IHotSearchInfo?): LinkedHashMap<String, Any> {
        val reportMap = linkedMapOf<String, Any>()
        if (appInfo != null) {
            ViewFinder.parseReportUrlConfig(appInfo.appInfo.trackingURL)?.let {
                reportMap["reportUrlConfig"] = it
            }
            appInfo.appInfo.pkgChannel?.let { reportMap["pkgChannel"] = it.toInt() }
            appInfo.appInfo.subChannel?.let { reportMap["subChannel"] = it }
            appInfo.appInfo.adAppReport?.let { reportMap["adAppReport"] = it }
            // When appReport is present, this entry replaces the adAppReport value set just above
            // with one whose channelInfo has page tracking added.
            appInfo.appInfo.appReport?.let {
                var channelInfo = it.channelInfo
                channelInfo = UrlUtils.applyPageTracking(
                    true,
                    appInfo.appInfo.index,
                    channelInfo,
                    "001"
                )
                val res = AdAppReport(channelInfo = channelInfo, extraJson = it.extraJson)
                reportMap["adAppReport"] = res
            }
            appInfo.appInfo.adRecommend?.let { reportMap["adRecommend"] = it }
            reportMap["reqId"] = appInfo.reqId
            // Secondary recommendation rows add their page number and source package, and set
            // data_from to "2". All other rows set data_from to "0".
            if (appInfo.isSecRecItem == true) {
                reportMap["change_index"] = appInfo.recPageNum.toString()
                reportMap["sec_package_name"] = appInfo.fromRecPackageName.orEmpty()
                reportMap["data_from"] = "2"
            } else {
                reportMap["data_from"] = "0"
            }
            reportMap["auto_open_game_data"] = AutoOpenGameData(
                "H00", appInfo.appInfo.name,
                appInfo.appInfo.promotionPurpose.toString(), appInfo.appInfo.adAppReport?.adRequestId,
                adUnitId = appInfo.appInfo.adAppReport?.adUnitId,
                adId = appInfo.appInfo.adAppReport?.adId,
                appCategory = appInfo.appInfo.categoryInfo?.firstCategoryId()?.toString().orEmpty()
            )
            // A null hotSearch or tpId is written as an empty string, so tp_id is always in the
            // map when an item is given.
            reportMap["tp_id"] = hotSearch?.tpId.orEmpty()
        }
        return reportMap
    }

    /**
     * Reads the URL and name from whichever model type is bound. Any other type passes empty
     * strings for both.
     */
    fun loadIcon(appInfo: IHotSearchInfo, icon: HwImageView) {
        val iconUrl = when (appInfo) {
            is HotSearchAppInfoClient -> appInfo.appInfo.iconUrl
            is HotSearchWordClient -> appInfo.item.iconUrl
            else -> ""
        }
        val appName = when (appInfo) {
            is HotSearchAppInfoClient -> appInfo.appInfo.name
            is HotSearchWordClient -> appInfo.item.name
            else -> ""
        }
        // The corner radius is DrawableUtils.scaleRadius of 2 and 8dip. IconLoadCallback receives
        // the name, the URL and DEFAULT_STYLE, which is 0.
        ImageLoader3.loadImage(imageView = icon, source = iconUrl,
        placeholderDrawable =  createPlaceholderDrawable(), errorDrawable =  createPlaceholderDrawable(), transformers = arrayOf(
            CornerRadiusEffect(DrawableUtils.scaleRadius(
                2, context.resources.getDimension(R.dimen.ui_8_dip)
            ))
        ), onDownloadSuccess = IconLoadCallback(this, appName, iconUrl, DEFAULT_STYLE))
    }

    fun getItemSpacingPx(): Int {
        // The lazy value is read as a Number and truncated to Int with toInt.
        return (itemSpacingLazy.value as Number).toInt()
    }

    fun reportSecRec(info: IHotSearch?, searchInfo: IHotSearchInfo, cType: String?) {
        // A request is made only if all of these hold: the page is a parent list page, the
        // secondary item is not already showing, cType is "10", "12" or "27", the item is not
        // itself a secondary recommendation, and secRecModel is set.
        val isSecRec = HotSearchRecController.isParentListPage(
            info?.hotAbStyle
        ) && !searchInfo.showSecRecItem && cType in arrayOf(
            "10", "12", "27"
        ) && searchInfo.isSecRecItem != true && info?.secRecModel != null
        // Logs the inputs to the check before the device-support check runs, so rejected calls are
        // logged too.
        LogUtils.i(logTag, "cType:$cType style:${info?.hotAbStyle} isShowing:" +
            "${searchInfo.showSecRecItem} isOpen:${info?.secRecModel?.moduleCode}")
        if (isSecRec && DeviceUtil2.isSupportedApp(ItemKind3.ITEM_3)) {
            var name = searchInfo.appInfo.name
            var pName = searchInfo.appInfo.pName
            // An app item keeps the appInfo name and package. A word item uses item.name and
            // item.packageName instead.
            if (searchInfo is HotSearchAppInfoClient) {
                name = searchInfo.appInfo.name
                pName = searchInfo.appInfo.pName
            } else if (searchInfo is HotSearchWordClient) {
                name = searchInfo.item.name
                pName = searchInfo.item.packageName
            }
            // Sends a HotSearchReq with the source list and item to the shared view model.
            viewModel.launchTask(
                HotSearchReq(
                    appName = name,
                    pkName = pName,
                    secRecFromClient = info,
                    secRecFromInfo = searchInfo
                )
            )
        }
    }
}
