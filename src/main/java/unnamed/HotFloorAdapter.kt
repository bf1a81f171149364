/*
 * Shows the home page's hot-search floor as one row holding a horizontal list, and reports which
 * items were seen. Results from the hot-search view model reach searchList through the observer
 * set up at construction. bindItem then caches the binding, builds or refreshes the inner adapter,
 * sets up exposure data and the optional "more" title tap. Attach and detach register the scroll
 * listeners and exposure helpers, and show, hide, scroll and cover-rect events are forwarded to
 * those helpers. The cached binding, the isAttached flag and the alpha animator are shared across
 * these callbacks, and onDestroy ends that cycle.
 */
package unnamed

import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.hihonor.uikit.hwcolumnsystem.widget.HwColumnSystem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HotFloorAdapter(
    @JvmField val activity: HomeActivity,
    val fragment: HomeFragment,
) : ExposureAdapter(true) {

    /**
     * Set on each bindItem and cleared in onDestroy, so every other method reaches the views
     * through null checks and does nothing before the first bind or after destroy.
     */
    var binding: ItemHotSearchFloorBinding? = null
    /**
     * Empty until the first successful result, so bindItem clears exposure data and hands the
     * inner adapter an empty list.
     */
    var searchList: List<IHotSearch> = arrayListOf()
    /**
     * The observer is throttled with an argument of 2. A Success result goes to HotSearchUpdater,
     * which replaces searchList and inserts, changes or removes the floor's row.
     */
    val hotSearchObserver = ThrottledObserver<ListResult<IHotSearch>>(2) { result ->
        when (result) {
            is ListResult.Loading -> {
                LogUtils.i("Hot_FloorApt", "hot search loading")
            }

            is ListResult.Success -> {
                LogUtils.i("Hot_FloorApt", "hot search success")
                activity.lifecycleScope.launch(
                    block = HotSearchUpdater(result.data, this, null) as suspend CoroutineScope.() -> Unit
                )
            }

            is ListResult.Error -> {
            }
        }
    }
    val viewModel = StringFormatter.getViewModel(activity, HotSearchViewModel::class.java)
    private val homeViewModel by lazy {
        StringFormatter.getViewModel(activity, HomeViewModel2::class.java)
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so viewModel and
     * hotSearchObserver, declared above, are already set when this runs.
     */
    init {
        viewModel.state.observe(activity, hotSearchObserver)
    }

    val scrollListener = HotFloorScrollListener(this@HotFloorAdapter)
    val overScrollListener = OverScrollHandler(this@HotFloorAdapter)

    /**
     * True between holder attach and detach; onScrollJudge, onShow and onHide do nothing while it
     * is false, and updateCoverRect passes it on to the helpers.
     */
    var isAttached = false
    /**
     * Holds only the latest refresh, because launchRefresh cancels the previous one before
     * starting another.
     */
    var refreshJob: Job? = null
    /**
     * Forwards row scroll events to the shared exposure helpers, but only while the floor's holder
     * is on screen.
     */
    override fun onScrollJudge() {
        if (!isAttached) return
        for (helper in SharedInstances2.instance.getHelpers(activity)) {
            helper.onScroll()
        }
        val adapter = binding?.hotSearchRecycler?.adapter
        if (adapter is HotSearchAdapter2) {
        }
    }

    fun launchRefresh(tag: String) {
        refreshJob?.cancel()
        // A refresh asked for while the inner list is not idle logs and ends here; it is not
        // retried later.
        refreshJob = activity.lifecycleScope.launch {
            binding?.hotSearchRecycler ?: return@launch
            val isScrolling = binding?.hotSearchRecycler?.scrollState != RecyclerView.SCROLL_STATE_IDLE
            if (isScrolling) {
                LogUtils.i("Hot_FloorApt", "$tag is isScrolling")
                return@launch
            }
            LogUtils.i("Hot_FloorApt", "$tag start")
            try {
                updateColumnLayout()
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Resizes each visible card to the same width taken from the column system for the inner
     * adapter's column spec. For example, a gutter of 12.0 plus a column width of 100.7 gives
     * 112.7, which toInt truncates to 112 px. Space children are skipped, so spacers keep their
     * own width.
     */
    fun updateColumnLayout() {
        val adapter = binding?.hotSearchRecycler?.adapter
        if (adapter is HotSearchAdapter2) {
            val columnSystem = HwColumnSystem(
                AppContextHolder2.get(),
                adapter.columnSpec
            )
            val columnWidth = columnSystem.gutter + columnSystem.getColumnWidth(3)
            LogUtils.i("Hot_FloorApt", "onConfiguration ${columnWidth.toInt()}")
            for (i in 0 until (binding?.hotSearchRecycler?.childCount ?: 0)) {
                val childAt = binding?.hotSearchRecycler?.getChildAt(i)
                if (childAt == null || childAt is Space) {
                    continue
                }
                adapter.applyCardWidth(columnWidth.toInt(), childAt)
            }
        } else {
            LogUtils.i("Hot_FloorApt", "onConfiguration")
        }
    }

    @JvmField
    var layoutMode = 0
    var lastTopicId = 0L

    /**
     * Returns the field below; onConfigurationChanged checks the same value.
     */
    override fun getLayoutMode(): Int = layoutMode

    /**
     * The title label is filled in here, before the layout is wrapped in its binding, so the
     * header shows text as soon as the view exists.
     */
    override fun createView(parent: ViewGroup): ViewBinding {
        val inflate = SearchViewFactory(10).inflate(parent.context, parent, false)
        val tv = inflate.findViewById<TextView>(R.id.lbl_hotsearch)
        tv.text = activity.resources.getString(R.string.hot_search_title)
        return ItemHotSearchFloorBinding.bind(inflate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotWordViewHolder {
        LogUtils.i("Hot_FloorApt", "onCreateViewHolder viewType=$viewType T6_ HOT_FLOOR")
        val holder = super.onCreateViewHolder(parent, viewType)
        val binding = holder.binding as ItemHotSearchFloorBinding
        val recycler = binding.hotSearchRecycler
        val container = binding.hotSearchLayout
        // Horizontal, so the hot words scroll sideways inside one vertical row of the home list.
        recycler.layoutManager = LinearLayoutManager(recycler.context, LinearLayoutManager.HORIZONTAL, false)
        // With no item animator, updateData changes appear at once.
        recycler.itemAnimator = null
        val radius = container.context.resources.getDimension(R.dimen.magic_corner_radius_large)
        DrawableUtils.applyCornerRadius(container, radius, cornerType = 11)
        return holder
    }

    override fun onBindViewHolderPayloads(holder: HotWordViewHolder, position: Int, payloads: List<Any>) {
    }

    /**
     * Attaches listeners to the inner list and wakes the shared helpers. The floor's own exposure
     * helper, built in bindItem, is also registered with the shared registry, so the getHelpers
     * loops elsewhere reach it too. onHolderDetached undoes each step.
     */
    override fun onHolderAttached(holder: HotWordViewHolder) {
        isAttached = true
        val binding = holder.binding as ItemHotSearchFloorBinding
        binding.hotSearchRecycler.addOnScrollListener(scrollListener)
        binding.hotSearchRecycler.setOverScrollListener(overScrollListener)
        val iterator = SharedInstances2.instance.getHelpers(activity).iterator()
        while (iterator.hasNext()) {
            iterator.next().onAttachedToWindow(null)
        }
        exposureHelper?.let {
            SharedInstances2.instance.bindHelper(activity, it)
        }
    }

    override fun onHolderDetached(holder: HotWordViewHolder) {
        isAttached = false
        val binding = holder.binding as ItemHotSearchFloorBinding
        binding.hotSearchRecycler.removeOnScrollListener(scrollListener)
        binding.hotSearchRecycler.setOverScrollListener(null)
        val iterator = SharedInstances2.instance.getHelpers(activity).iterator()
        while (iterator.hasNext()) {
            iterator.next().onInvisible()
        }
        exposureHelper?.let {
            SharedInstances2.instance.unbindHelper(activity, it)
        }
    }

    /**
     * Only helpers whose TAG is "Hote_Area" get the new exposure time and area percent; others
     * keep their settings.
     */
    override fun updateEffectiveArea(time: Int, percent: Int) {
        for (helper in SharedInstances2.instance.getHelpers(activity)) {
            if (helper.TAG.equals("Hote_Area", false)) {
                helper.updateEffectiveAreaPercent(percent)
                helper.updateEffectiveExposureTime(time)
            }
        }
    }

    /**
     * Creates the floor's own exposure helper over the hot-search list once, with the home page's
     * cover rect; later calls are ignored. AdView.initExposure does the same for the other floors.
     */
    fun applyCardLayout(recyclerView: RecyclerView, coverRect: Any?) {
        if (exposureHelper == null) {
            val helper = RecyclerViewExposureHelper("BaseBindingAdpt", recyclerView, 1, ExposureStateHandler())
            helper.updateEffectiveSupportCover(true)
            helper.updateEffectiveAreaPercent(1)
            helper.updateCoverRect(coverRect as Rect?, false)
            exposureHelper = helper
        }
    }

    /**
     * Pushes the new cover rect, with the current attach state, to the "Hote_Area" helpers and to
     * this floor's own exposure helper.
     */
    override fun updateCoverRect(rect: Rect) {
        for (helper in SharedInstances2.instance.getHelpers(activity)) {
            if (helper.TAG.equals("Hote_Area", false)) {
                helper.updateCoverRect(rect, isAttached)
            }
            exposureHelper?.updateCoverRect(rect, isAttached)
        }
    }

    /**
     * Maps the hot list's style code to a view type. A null list or style counts as
     * "parent_list_1001", so it maps to 1001, and any code not listed also falls back to 1001.
     */
    override fun getStyleViewType(position: Int): Int {
        val style = (hotList)?.styleCode ?: "parent_list_1001"
        return when (style) {
            "parent_list_1001" -> 1001
            "parent_list_1005" -> 1005
            "parent_list_1008" -> 1009
            else -> 1001
        }
    }

    override fun getPlaceholder(): Any {
        return MainPageConfigManager.resolveHotList()
    }

    override fun getRecyclerView(): RecyclerView? {
        return binding?.hotSearchRecycler
    }

    /**
     * Only hiding is handled here; showWithAnimation brings the row back by resetting visibility
     * and fading alpha up from 0.
     */
    override fun setHidden(hidden: Boolean) {
        LogUtils.i("Hot_FloorApt", "hide: $hidden")
        if (hidden) {
            binding?.root?.alpha = 0f
            binding?.root?.visibility = View.GONE
        }
    }

    /**
     * With layoutMode still at its default of 0, configuration changes are ignored. Otherwise the
     * cards are resized at once, even during a scroll, and again through launchRefresh once the
     * list is idle.
     */
    override fun onConfigurationChanged() {
        if (layoutMode == 0) return
        try {
            updateColumnLayout()
        } catch (e: Throwable) {
        }
        launchRefresh("onConfiguration")
    }

    /**
     * Runs on every bind and rebuilds the floor state from searchList: exposure data, scroll
     * position, the inner adapter and the title's click behaviour.
     */
    override fun bindItem(holder: HotWordViewHolder, position: Int) {
        LogUtils.i("Hot_FloorApt", "onBindViewHolder $position")
        val binding = holder.binding as ItemHotSearchFloorBinding
        // Cached for the methods that run outside binding.
        this.binding = binding
        val container = binding.hotSearchLayout
        val event = searchList.firstOrNull()
        if (event != null) {
            // Exposure is keyed to the first hot word; with an empty list the old exposure data is
            // cleared so a stale item is not reported.
            container.findExposureView()
                .exposureData()
                ?.bindExposureData(
                    eventId = "881301101",
                    data = event,
                    status = ExposureStatusHelper,
                    type = 2,
                    effectiveType = 257,
                    areaPercent = AppConfig.instance.swFloorExposurePixel
                )
                ?.apply {
                    put("tp_id", "H00")
                    put("floor_id", "19")
                }
        } else {
            container.findExposureView()
                ?.clearEsData()
        }
        val rootView = binding.root
        val recyclerView = binding.hotSearchRecycler
        //刷新列表
        if (lastTopicId == 0L || viewModel.lastRequestTime != lastTopicId) {
            lastTopicId = viewModel.lastRequestTime
            recyclerView.scrollToPosition(0)
        }
        val activity = this.activity
        // The inner adapter is created once per inner RecyclerView, with a 200 ms fade-in; later
        // binds only push the new list through updateData.
        if (recyclerView.adapter == null) {
            val hotSearchAdapter =
                HotSearchAdapter2(activity, this@HotFloorAdapter.fragment, hotList?.styleCode ?: "parent_list_1001")
            hotSearchAdapter.setData(0, 0, searchList)
            hotSearchAdapter.registerAdapterDataObserver(RecyclerDataObserver(recyclerView, this))
            recyclerView.adapter = hotSearchAdapter
            ObjectAnimator.ofFloat(rootView, "alpha", 0f, 1f).apply {
                duration = 200
                addListener(HotFloorAnimatorListener {
                    LogUtils.i("Hot_FloorApt", "rootView start")
                })
                start()
            }
            // Uses the home view model's current hot-words state as the cover rect;
            // applyCardLayout ignores the call once a helper exists.
            applyCardLayout(binding.hotSearchRecycler, homeViewModel.hotWordsState.value)
        } else if (recyclerView.adapter is HotSearchAdapter2) {
            (recyclerView.adapter as HotSearchAdapter2).updateData(searchList)
        }
        // The "more" text and icon, the title's clickability and its click listener below all
        // follow this one check.
        if (HotSearchController.isSupportHiFeedHotList()) {
            binding.moreRankText.visibility = View.VISIBLE
            binding.moreRankIcon.visibility = View.VISIBLE
        } else {
            binding.moreRankText.visibility = View.GONE
            binding.moreRankIcon.visibility = View.GONE
        }
        binding.titleLayout.isClickable = binding.moreRankText.visibility == View.VISIBLE
        // Screen readers hear the title alone, or the title, a full-width comma and the "more"
        // string when the ranking link is shown.
        val moreText = if (binding.moreRankText.visibility == View.VISIBLE) {
            activity.resources.getString(R.string.hot_search_title)
                .plus("，")
                .plus(activity.getString(R.string.more))
        } else {
            activity.resources.getString(R.string.hot_search_title)
        }
        binding.titleLayout.contentDescription = moreText
        if (binding.moreRankText.visibility == View.VISIBLE) {
            binding.titleLayout.setOnClickListener {
                // The hot rank opens as the sibling floor's title tap opens it: the aggregated hot
                // search page on the list's first code.
                AdView.openAggregatedHotSearch(
                    fragment,
                    searchList.firstOrNull()?.searchCode() ?: "",
                    true,
                    searchList.firstOrNull()?.reqId()
                )
            }
        }
    }

    /**
     * Cancels any running fade first so two animators do not fight over alpha. The new fade starts
     * from the current alpha, so a half-faded row continues instead of jumping. With alpha already
     * at 1, only visibility changes.
     */
    override fun showWithAnimation() {
        runCatching {
            alphaAnimator?.cancel()
            alphaAnimator = null
        }
        val rootView = binding?.root ?: return
        LogUtils.i("Hot_FloorApt", "showWithAnim: isVisible = ${rootView.visibility}")
        rootView.visibility = View.VISIBLE
        if (rootView.alpha < 1f) {
            alphaAnimator = ObjectAnimator.ofFloat(rootView, "alpha", rootView.alpha, 1f).apply {
                duration = 200
                addListener(HotFloorAnimatorListener {
                    LogUtils.i("Hot_FloorApt", "rootView start")
                })
                start()
            }
        }
    }

    /**
     * Stops the observer registered in init so later results no longer reach this adapter.
     * Clearing binding turns later refresh and layout calls into no-ops.
     */
    override fun onDestroy() {
        LogUtils.i("Hot_FloorApt", "onDestroy")
        viewModel.state.removeObserver(hotSearchObserver)
        runCatching {
            alphaAnimator?.cancel()
            alphaAnimator = null
        }
        val adapter = binding?.hotSearchRecycler?.adapter
        if (adapter is HotSearchAdapter2) {
            adapter.onDestroy()
        }
        binding = null
    }

    /**
     * The cast assumes this adapter only creates HotWordViewHolder instances.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        onHolderAttached(holder as HotWordViewHolder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        onHolderDetached(holder as HotWordViewHolder)
    }

    /**
     * Tells the shared exposure helpers that the floor is visible again, but only while its holder
     * is attached.
     */
    override fun onShow() {
        if (!isAttached) return
        val iterator = SharedInstances2.instance.getHelpers(activity).iterator()
        while (iterator.hasNext()) {
            iterator.next().onVisible()
        }
    }

    /**
     * Like onShow but marks the helpers invisible, and also passes the hide to the inner adapter.
     */
    override fun onHide() {
        if (!isAttached) return
        val iterator = SharedInstances2.instance.getHelpers(activity).iterator()
        while (iterator.hasNext()) {
            iterator.next().onInvisible()
        }
        val adapter = binding?.hotSearchRecycler?.adapter

        if (adapter is HotSearchAdapter2)
            adapter.onHide()
    }

    /**
     * Holds only the fade started by showWithAnimation, so that call and onDestroy can cancel it;
     * the fade-in started in bindItem is not stored here.
     */
    var alphaAnimator: ObjectAnimator? = null
}
