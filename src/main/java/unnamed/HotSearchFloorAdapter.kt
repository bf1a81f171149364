/*
 * Drives a single hot-search floor on the home page. The view model's results reach the floor
 * through an observer registered at construction; each result replaces the floor's hot list and
 * triggers a rebind. On bind, updateViewHolder keeps the item binding and creates the pager
 * adapter only once, feeding it new data on later binds. It then sizes the pager from the list and
 * the expand state, and either resyncs the tabs or rebuilds tabs and indicator, depending on
 * whether the view model's last request time has changed. Attach and detach flip isAttached, which
 * gates the forwarding of scroll and visibility events to the activity's shared helpers and the
 * pager. onDestroy removes the observer and drops the binding.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hihonor.search.R
import com.hihonor.servicecore.utils.DoubleClickUtils
import com.hihonor.search.feature.mainpage.data.remote.model.ActivePageCfg
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchEmptyClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchReq
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.roundToLong

class HotSearchFloorAdapter(activity: HomeActivity, fragment: HomeFragment, group: ViewGroup) : AdView(true) {
    /**
     * Returned as the floor code; a nonzero value also makes onConfigurationChanged reload the hot
     * list.
     */
    var refreshCode = 0
    /**
     * Set by onViewAttached and cleared by onViewDetached; onScrollJudge, onVisible and
     * onInvisible return early while it is false.
     */
    private var isAttached = false

    /**
     * viewModel.lastRequestTime as of the last full tab and indicator rebuild. 0 means no rebuild
     * yet, and onCreateViewHolder resets it so a fresh holder always takes the full rebuild path.
     */
    private var lastDataVersion = 0L
    @JvmField
    var binding: ItemHotSearchFloorMultipleBinding? = null
    /**
     * Registered on viewModel.results in init and removed again in onDestroy.
     */
    private val observer = ObserverDispatcher(this, 5)
    private var hotSearchList = mutableListOf<IHotSearch>()
    private val viewModel = ViewModelProvider(activity)[HotSearchViewModel::class.java]
    /**
     * Read lazily; its value is cast to Rect and used after fade-in animations and when exposure
     * tracking is first set up.
     */
    private val coverRect by lazy { ViewModelProvider(activity)[HomeViewModel2::class.java].hotWordsState }
    private val homeFragment = fragment
    private val hostActivity = activity
    @JvmField val parentContainer = group
    private var alphaAnimator: ObjectAnimator? = null
    /**
     * refreshData cancels the previous job before launching a new one, so at most one load started
     * here is pending.
     */
    private var loadJob: Job? = null
    /**
     * Both heights are recomputed by updateViewPagerHeight; the collapsed height is the expanded
     * height minus two ui_63_dip.
     */
    private var expandedHeight = 0
    private var collapsedHeight = 0
    /**
     * If the list is not expandable, the floor starts expanded. Otherwise a saved preference wins
     * only when retainLastState is true and the value is non-blank. Example: saved "0" gives
     * false. A blank preference with defaultState null gives true, because only "Collapse" starts
     * the floor collapsed.
     */
    var isExpanded: Boolean = run {
        if (MainPageConfigManager.isHotListExpandable()) {
            val v = getStringPref("KEY_APP_HOT_IS_EXPAND")
            val hotList = MainPageConfigManager.resolveHotList()
            val expandCollapseConfig = hotList?.compStyle?.tabExpandCollapseConfig
            if (expandCollapseConfig != null && expandCollapseConfig.retainLastState == true && !v.isBlank()) {
                v == "1"
            } else {
                val hotList = MainPageConfigManager.resolveHotList()
                hotList?.compStyle?.tabExpandCollapseConfig?.defaultState != "Collapse"
            }
        } else {
            true
        }
    }

    init {
        viewModel.results.observe(activity, observer)
    }

    override fun onScrollJudge() {
        // Helpers and the pager only hear about scrolling while the item is attached.
        if (!isAttached) return
        sharedInstances.getHelpers(hostActivity).forEach {
            it.onScroll()
        }
        binding?.vpHotsearch?.onScrollJudge()
    }

    /** The activity the floor's observers are registered on (ObserverDispatcher kind 5). */
    val host: HomeActivity get() = hostActivity

    /** The hot list posted by the view model's results replaces the floor's list and rebinds it. */
    fun updateTextSwitch(list: List<*>) {
        // Entries that are not IHotSearch are dropped; notifyDataSetChanged leads back to
        // updateViewHolder, which pushes the new list into the pager.
        hotSearchList = list.filterIsInstance<IHotSearch>().toMutableList()
        notifyDataSetChanged()
    }

    override fun getFloorCode(): Int = refreshCode

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return ItemHotSearchFloorMultipleBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_hot_search_floor_multiple, parent, false)
        ).apply {
            vpHotsearch.setFragment(homeFragment)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<*> {
        LogUtils.i("Hot_FloorMultipleApt", "onCreateViewHolder viewType=$viewType")
        // Forces the next updateViewHolder to rebuild tabs and indicator instead of only resyncing
        // them.
        lastDataVersion = 0L
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        val binding = viewHolder.binding as ItemHotSearchFloorMultipleBinding
        DrawableUtils.applyCornerRadius(
            binding.vpHotsearch,
            binding.vpHotsearch.context.resources.getDimension(R.dimen.magic_corner_radius_large),
            11
        )
        return viewHolder
    }

    override fun onBindPayloads(holder: BindingViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        "${payloads.firstOrNull()}"
    }

    /**
     * Mirrors onViewDetached: registers the page callback, notifies the shared helpers, marks the
     * pager displayed, starts auto-slide and binds the floor's exposure helper to the activity.
     */
    override fun onViewAttached(holder: BindingViewHolder<*>) {
        isAttached = true
        with(holder.binding as ItemHotSearchFloorMultipleBinding) {
            vpHotsearch.registerPageChangeCallback()
            hostActivity.let {
                sharedInstances.getHelpers(it).forEach {
                    it.onAttachedToWindow(null)
                }
                vpHotsearch.isDisplayed = true
                vpHotsearch.scheduleAutoSlide()
                exposureHelper?.let { sharedInstances.bindHelper(hostActivity, it) }
            }
        }
    }

    /**
     * Undoes onViewAttached step for step, and also clears the pager's touch listener.
     */
    override fun onViewDetached(holder: BindingViewHolder<*>) {
        isAttached = false
        with(holder.binding as ItemHotSearchFloorMultipleBinding) {
            vpHotsearch.unregisterPageChangeCallback()
            hostActivity.let {
                sharedInstances.getHelpers(it).forEach {
                    it.onInvisible()
                }
                vpHotsearch.setOnTouchListener(null)
                vpHotsearch.isDisplayed = false
                vpHotsearch.cancelAutoSlide()
                exposureHelper?.let { sharedInstances.unbindHelper(hostActivity, it) }
            }
        }
    }

    /**
     * Only helpers whose TAG contains "Hote_Area" receive the new exposure percent and time; all
     * other helpers are skipped.
     */
    override fun onScrolled(exposureTime: Int, exposureAreaPercent: Int) {
        sharedInstances.getHelpers(hostActivity).forEach {
            if (it.TAG.contains("Hote_Area")) {
                it.updateEffectiveAreaPercent(exposureAreaPercent)
                it.updateEffectiveExposureTime(exposureTime)
            }
        }
    }

    /**
     * Uses the same "Hote_Area" filter and passes isAttached along. The floor's own exposureHelper
     * gets the rect as well, even though it is not filtered by tag.
     */
    override fun updateCoverRect(rect: Rect) {
        sharedInstances.getHelpers(hostActivity).forEach { helper ->
            if (helper.TAG.contains("Hote_Area")) {
                helper.updateCoverRect(rect, isAttached)
            }
        }
        exposureHelper?.updateCoverRect(rect, isAttached)
    }

    /**
     * Maps the floor's styleCode to a view type. The numbers do not always match the code:
     * "parent_list_1006" gives 1007, and "parent_list_1010" gives 1015. A null floorData or an
     * unknown code falls back to 1002.
     */
    override fun getStyleCodeType(type: Int): Int {
        return when ((floorData as ActivePageCfg.HotList?)?.styleCode) {
            "parent_list_1003" -> 1003
            "parent_list_1004" -> 1004
            "parent_list_1006" -> 1007
            "parent_list_1007" -> 1008
            "parent_list_1009" -> 1014
            "parent_list_1010" -> 1015
            else -> {
                1002
            }
        }
    }

    override fun getHotListConfig(): Any? {
        return MainPageConfigManager.resolveHotList()
    }

    /**
     * ViewPager2 hosts its pages in an inner RecyclerView at child 0; before the pager has any
     * child, this returns null.
     */
    override fun getRecyclerView(): RecyclerView? {
        return binding?.vpHotsearch?.viewPager?.let { rv ->
            if (rv.childCount > 0)
                rv.getChildAt(0) as? RecyclerView
            else null
        }
    }

    override fun setFloorHidden(isHidden: Boolean) {
        LogUtils.i("Hot_FloorMultipleApt", "hide: $isHidden $binding")
        // Only hiding is handled here: alpha 0 plus GONE. showWithAnim brings the floor back by
        // restoring visibility and fading alpha up.
        if (isHidden) {
            binding?.root?.alpha = 0f
            binding?.root?.visibility = View.GONE
            binding?.vpHotsearch?.apply {
                isAttached = false
                indicatorContainer?.visibility = View.GONE
            }
        }
    }

    override fun onConfigurationChanged() {
        // A zero refreshCode skips the reload; on foldables and tablets a second request is
        // launched as well, so both can run.
        if (refreshCode != 0) {
            refreshData("onConfiguration")
        }
        if (DeviceUtil2.isFoldScreenFlag() || DeviceUtil2.isPadOrTablet()) {
            viewModel.launchTask(HotSearchReq(screenRotate = true))
        }
    }

    override fun pauseSlide() {
        binding?.vpHotsearch?.updateCardVisibility()
    }

    override fun showWithAnim() {
        // Any earlier fade is stopped first so two animators never drive the same alpha.
        runCatching {
            alphaAnimator?.cancel()
            alphaAnimator = null
        }
        binding?.run {
            root.let { psView ->
                LogUtils.i("Hot_FloorMultipleApt", "showWithAnim: isVisible = ${psView.visibility}")
                psView.isVisible = true
                // Fades only when alpha is below 1. Example: after setFloorHidden sets alpha to 0,
                // this animates 0 to 1 over 200 ms; at alpha 1 nothing runs.
                if (psView.alpha < 1f) {
                    alphaAnimator = ObjectAnimator.ofFloat(psView, "alpha", psView.alpha, 1f).apply {
                        duration = 200
                        addListener(object : AnimatorListenerAdapter() {
                            // Once the fade ends, the cover rect is reapplied so exposure uses the
                            // final visible bounds. A rect with zero width or height is ignored.
                            override fun onAnimationEnd(animation: Animator) {
                                (coverRect.value as Rect?)?.takeIf { it.width() > 0 && it.height() > 0 }
                                    ?.let { updateCoverRect(it) }
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                // A cancelled fade takes the same path, so the cover rect is still
                                // updated when the animation is interrupted.
                                onAnimationEnd(animation)
                            }
                        })
                        start()
                    }
                }
            }
        }
    }

    fun refreshData(from: String) {
        // Cancelling first means repeated calls keep only the latest launch.
        loadJob?.cancel()
        loadJob = hostActivity.lifecycleScope.launch {
            LogUtils.i("Hot_FloorMultipleApt", "$from load: loadHotSearch")
            viewModel.launchTask(HotSearchReq(screenRotate = true))
        }
    }

    fun onMoreRankClick(view: View, isFirst: Boolean) {
        // A second tap within 300 ms of the last one is logged and ignored.
        if (DoubleClickUtils.isDoubleClick(view, intervalTime = 300)) {
            LogUtils.w("Hot_FloorApt", "more rank click isFastClick")
            return
        }
        val viewPager2 = binding?.vpHotsearch
        // The aggregated hot search page opens on the shown tab's code (AdView.openAggregatedHotSearch).
        openAggregatedHotSearch(
            homeFragment,
            viewPager2?.currentSearchCode ?: "",
            isFirst,
            hotSearchList.firstOrNull()?.reqId()
        )
    }

    fun updateExpandState() {
        // The description names the action a tap will take: collapse while expanded, expand while
        // collapsed.
        binding?.btnExpandFold?.contentDescription =
            if (isExpanded) getContext().resources?.getString(R.string.accessibility_content_collapse)
                .toString()
            else getContext().resources?.getString(R.string.accessibility_content_expand)
                .toString()
        binding?.ivExpandFold?.apply {
            setImageResource(
                if (isExpanded) R.drawable.ic_suggest_up
                else R.drawable.ic_suggest_down
            )
            // Only the tint colour depends on the feature flag; the arrow icon itself follows
            // isExpanded alone.
            if (FeatureFlags2.isFeatureD()) {
                drawable?.let {
                    CommonUtils.tintDrawable(
                        R.color.magic_text_secondary_inverse,
                        null,
                        it
                    )
                }
            } else {
                drawable?.let {
                    CommonUtils.tintDrawable(
                        R.color.magic_appbar_icon_dark,
                        null,
                        it
                    )
                }
            }
        }
    }

    override fun updateViewHolder(holder: BindingViewHolder<*>, position: Int) {
        LogUtils.i(
            "Hot_FloorMultipleApt",
            "updateViewHolder $position " + holder.itemViewType
        )
        val itemBinding = holder.binding as ItemHotSearchFloorMultipleBinding
        // Stored so that methods outside binding (heights, animation, lifecycle) can reach the
        // current item views.
        this.binding = itemBinding
        with(itemBinding) {
            BlurUtil2.setCardBackgroundWithDefaults(vpHotsearch.cardView, false, 11, R.dimen.magic_corner_radius_large, 2)

            // Attaches exposure reporting to the floor layout with fixed ids; tp_id and floor_id
            // are added to the returned data.
            lyHotsearch.findExposureView().exposureData()?.bindExposureData(
                "881301101",
                HotSearchEmptyClient(),
                ExposureStatusHelper,
                type = 2,
                effectiveType = 257,
                areaPercent = AppConfig.instance.swFloorExposurePixel
            )?.apply {
                put("tp_id", "H00")
                put("floor_id", "19")
            }

            val viewPager2 = vpHotsearch.viewPager
            val adapter = viewPager2.adapter
            val vData = floorData as ActivePageCfg.HotList?
            LogUtils.i("Hot_FloorMultipleApt", "updateRvAdapterData ${vData?.styleCode} $adapter $viewPager2")
            // 首次绑定时创建adapter，之后只更新数据
            if (adapter == null) {
                // Orientation and adapter both fall back to "parent_list_1002" when floorData has
                // no styleCode.
                vpHotsearch.setOrientation((floorData as ActivePageCfg.HotList?)?.styleCode ?: "parent_list_1002")
                val adapter = HotSearchAdapter2(
                    hostActivity,
                    homeFragment,
                    (floorData as ActivePageCfg.HotList?)?.styleCode ?: "parent_list_1002"
                )
                // Heights are computed before data is set, so the pager already has its final size
                // on first layout.
                updateViewPagerHeight(adapter)
                adapter.setData(0, 0, hotSearchList)
                adapter.registerAdapterDataObserver(FloorDataObserver(viewPager2, this@HotSearchFloorAdapter))
                viewPager2.adapter = adapter
                // The floor fades in from alpha 0 every time the pager adapter is created.
                ObjectAnimator.ofFloat(root, "alpha", 0f, 1f).apply {
                    duration = 200
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            (coverRect.value as Rect?)?.takeIf { it.width() > 0 && it.height() > 0 }
                                ?.let { updateCoverRect(it) }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            onAnimationEnd(animation)
                        }
                    })
                    start()
                }
                // Exposure tracking starts only if the pager already has its inner RecyclerView;
                // otherwise this step is skipped.
                getRecyclerView()?.let {
                    initExposure(it, coverRect.value as Rect?)
                }
            } else if (adapter is HotSearchAdapter2) {
                updateViewPagerHeight(adapter)
                // The card is given the expanded height even when the pager itself is collapsed.
                vpHotsearch.cardHeight = expandedHeight
                adapter.updateData(hotSearchList)
            }
            // 数据版本未变化时只同步tab和位置，否则重新设置tab和指示器
            if (lastDataVersion != 0L && viewModel.lastRequestTime == lastDataVersion) {
                // Codes are joined with commas, e.g. "a,b,c". The tabs are rebuilt only when the
                // set or the order of codes differs from what the pager shows.
                val searchCodes = hotSearchList.map { it.searchCode() }.joinToString(",")
                if (vpHotsearch.searchCodes != searchCodes) {
                    vpHotsearch.setHotSearchData(hotSearchList)
                    vpHotsearch.updateIndicatorView()
                    vpHotsearch.updateLocalHotSearchTags()
                }
                vpHotsearch.apply {
                    val position = currentIndex
                    // The current index is captured now, and the selection runs after the pending
                    // layout pass.
                    post {
                        onIndicatorPageSelected(position, hotSearchList.size)
                    }
                }
                homeFragment.binding?.apply {
                    // Posting the layout request lets the home list re-measure after the floor's
                    // views have changed.
                    recyclerView?.post {
                        recyclerView?.requestLayout()
                    }
                }
            } else {
                // Records the version that this full rebuild corresponds to.
                lastDataVersion = viewModel.lastRequestTime
                vpHotsearch.run {
                    // slideInterval is in seconds and converted to milliseconds. Example: "2.5"
                    // gives 2500. A missing, non-numeric or non-positive value falls back to 3000.
                    setTabAndIndicator(
                        indicatorContainer = parentContainer,
                        fragment = homeFragment,
                        autoSlideDuration = MainPageConfigManager.resolveHotList()?.compStyle?.slide?.slideInterval?.toFloatOrNull()
                            ?.takeIf { it > 0 }
                            ?.let { (it * 1000).roundToLong() } ?: 3000L,
                        hotSearchData = hotSearchList,
                        styleCode = (floorData as ActivePageCfg.HotList?)?.styleCode ?: "parent_list_1002",
                        cardHeight = expandedHeight,
                        anchorView = binding?.vpHotsearch
                    )
                }
                // Centre the pager in a looped adapter, aligned to a multiple of the list size so
                // the centre item is list entry 0. Example: itemCount 1000 with 6 entries gives
                // base 500, and 500 - 500 % 6 = 498. An empty hotSearchList skips the alignment
                // and uses the base position as is.
                val middlePosition = viewPager2.adapter?.run {
                    val basePosition = itemCount / 2
                    if (hotSearchList.isEmpty()) basePosition
                    else basePosition - (basePosition % hotSearchList.size)
                } ?: 0
                // The pager and the indicator are set to the same computed position so the
                // highlighted tab matches the page shown.
                binding?.vpHotsearch?.setViewPagerCurrentItem(middlePosition)
                binding?.vpHotsearch?.onIndicatorPageSelected(middlePosition, hotSearchList.size)
            }
            vpHotsearch.tabMoreView?.contentDescription =
                hostActivity.getString(R.string.more_hot_list_content)
            val isExpand1010 =
                (floorData as ActivePageCfg.HotList?)?.styleCode == "parent_list_1010"
            // Style 1010 hides the title row and shows a spacer; the tab's own more view appears
            // only when the aggregated page is available.
            if (isExpand1010) {
                flTitle.isVisible = false
                flSpace.isVisible = true
                vpHotsearch.tabMoreView?.isVisible = HotSearchController.isShowAggrHotSearch()
            } else {
                flTitle.isVisible = true
                flSpace.isVisible = false
                vpHotsearch.tabMoreView?.isVisible = false
                if (MainPageConfigManager.isHotListExpandable()) {
                    btnExpandFold.isVisible = true
                    titleMoreRankIcon.isVisible = HotSearchController.isShowAggrHotSearch()
                    ivTitleMoreRank.isVisible = false
                    titleMoreRankText.isVisible = false

                    // Update button appearance
                    updateExpandState()
                    // Each toggle saves "1" or "0" under the key read when isExpanded is
                    // initialised, so retainLastState can restore it, then resizes the pager.
                    btnExpandFold.setOnClickListener {
                        isExpanded = !isExpanded
                        setStringPref("KEY_APP_HOT_IS_EXPAND", if (isExpanded) "1" else "0")
                        updateExpandState()
                        (vpHotsearch.viewPager.adapter as? HotSearchAdapter2)?.let { updateViewPagerHeight(it) }
                    }
                } else {
                    binding?.btnExpandFold?.isVisible = false
                    titleMoreRankIcon.isVisible = false
                    // Without the expand button, list styles show the more-rank entry in the
                    // title, while other styles show it inside the pager. If the aggregated page
                    // is unavailable, every entry is hidden.
                    val supportJump = HotSearchController.isShowAggrHotSearch()
                    val isCompactStyle =
                        HotSearchController.isListStyle((floorData as ActivePageCfg.HotList?)?.styleCode)
                    ivTitleMoreRank.isVisible = supportJump && isCompactStyle
                    titleMoreRankText.isVisible = supportJump && isCompactStyle
                    vpHotsearch.setMoreRankVisible(supportJump && isCompactStyle.not())
                    if (supportJump.not()) {
                        ivTitleMoreRank.isVisible = false
                        titleMoreRankText.isVisible = false
                        vpHotsearch.tabMoreView?.isVisible = false
                        vpHotsearch.setMoreRankVisible(false)
                    }
                }
            }
            // Screen readers hear "more" after the title only while the title's more-rank icon is
            // visible.
            val titleHint = if (ivTitleMoreRank?.isVisible == true) {
                hostActivity.resources.getString(R.string.hot_search_title) + "，" + hostActivity.getString(R.string.more)
            } else {
                hostActivity.resources.getString(R.string.hot_search_title)
            }
            flTitle?.contentDescription = titleHint

            // The title acts as a more-rank entry (isFirst true) only while its more-rank text is
            // shown.
            val supportJump = titleMoreRankText?.isVisible == true
            flTitle?.run {
                isClickable = supportJump
                if (supportJump) {
                    setOnClickListener { v ->
                        onMoreRankClick(v, true)
                    }
                }
            }
            // The title icon and the pager's more-rank view open the page with isFirst false; the
            // tab's more view opens it with isFirst true.
            titleMoreRankIcon?.setOnClickListener { v ->
                onMoreRankClick(v, false)
            }
            vpHotsearch.moreRankView?.setOnClickListener { v ->
                onMoreRankClick(v, false)
            }
            vpHotsearch.tabMoreView?.setOnClickListener { v ->
                onMoreRankClick(v, true)
            }
        }
    }

    /**
     * List styles have no indicator, so they add no extra height. Other styles add ui_22_dip plus
     * the adapter's see-more height. Example: content 600 and indicator 80 give expanded 680; with
     * ui_63_dip at 150, collapsed is 680 - 300 = 380.
     */
    private fun updateViewPagerHeight(adapter: HotSearchAdapter2) {
        val indicatorHeightPx =
            if (HotSearchController.isListStyle((floorData as ActivePageCfg.HotList?)?.styleCode)) {
                0
            } else {
                getDimen(com.hihonor.feed.R.dimen.ui_22_dip) + adapter.measureSeeMoreHeight()
            }
        expandedHeight = adapter.calcContentHeight(hotSearchList) + indicatorHeightPx
        collapsedHeight =
            expandedHeight - getContext().resources.getDimensionPixelSize(R.dimen.ui_63_dip) * 2
        val viewPagerHeight =
            if (isExpanded || MainPageConfigManager.isHotListExpandable().not()) {
                expandedHeight
            } else {
                collapsedHeight
            }
        // New full-width LinearLayout params replace the pager's layout params, applying the
        // chosen height.
        binding?.vpHotsearch?.viewPager?.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                viewPagerHeight
            )
    }

    override fun onDestroy() {
        LogUtils.i("Hot_FloorMultipleApt", "onDestroy")
        // Stops further results from reaching this floor before its views are released.
        viewModel.results.removeObserver(observer)
        binding?.vpHotsearch?.onDestroy()
        binding = null
        // Cancel is wrapped in runCatching, as in showWithAnim, before the animator reference is
        // dropped.
        runCatching {
            alphaAnimator?.cancel()
            alphaAnimator = null
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // RecyclerView's attach and detach callbacks are routed to onViewAttached and
        // onViewDetached.
        onViewAttached(holder as BindingViewHolder<*>)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        onViewDetached(holder as BindingViewHolder<*>)
    }

    override fun onVisible() {
        // Helpers resume and the pager resumes only while the item is attached; onInvisible pauses
        // them under the same guard.
        if (!isAttached) return
        sharedInstances.getHelpers(hostActivity).forEach {
            it.onVisible()
        }
        binding?.vpHotsearch?.onResume()
    }

    override fun onInvisible() {
        if (!isAttached) return
        sharedInstances.getHelpers(hostActivity).forEach {
            it.onInvisible()
        }
        binding?.vpHotsearch?.onPause()
    }
}
