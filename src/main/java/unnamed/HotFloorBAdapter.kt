/*
 * Drives a one-row hot-search floor on the home page. A view-model observer keeps the first result
 * as hotSearch and sets itemSize to 1 or 0, so the floor shows or hides. On bind, a card type is
 * picked from the floor style code and the data type; the first bind makes a matching inner
 * adapter for the nested grid, and later binds push new data into that same adapter. Observers on
 * the view model and on two event-bus channels are added in init and have to be removed in
 * onDestroy. binding is set only when a row is bound, so the methods that read it skip their work
 * until then.
 */
package unnamed

import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hihonor.search.R
import com.hihonor.servicecore.utils.DoubleClickUtils
import com.hihonor.search.feature.mainpage.data.remote.model.ActivePageCfg.HotList
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchReq
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 热搜楼层B 适配器
 */
class HotFloorBAdapter(
    val activity: HomeActivity,
    val fragment: HomeFragment
) : BaseHotAdapter(
    fastCreate = true
) {
    /**
     * Replaced from the holder on every bind and cleared in onDestroy; the floor has one row, so
     * one binding serves the whole floor.
     */
    var binding: HotFloorBBinding? = null
    /**
     * Null when the results value is not a list, the list is empty, or its first element is not an
     * IHotSearch.
     */
    var hotSearch: IHotSearch? = null
    /**
     * Only ever 0 or 1 and returned as the floor's item count, so 0 hides the floor.
     */
    var itemSize: Int = 0

    /**
     * Holds the fade-in started when the inner adapter is first created, so onDestroy can cancel
     * it.
     */
    var animator: ObjectAnimator? = null
    /**
     * Set by reloadHotList, which cancels the previous job first, so this field tracks one load at
     * a time.
     */
    var loadJob: Job? = null

    /**
     * Both red-dot observers rerun the same divider check; keeping them as fields lets onDestroy
     * remove the same instances it registered.
     */
    val seeMoreRedDotObserver by lazy {
        Observer<String> {
            updateSeeMoreVisibility()
        }
    }

    val hotListRedDotObserver by lazy {
        Observer<String> {
            updateSeeMoreVisibility()
        }
    }

    /**
     * Runs on every results emission; notifyDataSetChanged comes before reloadHotList, so the row
     * count already matches hotSearch when the load starts.
     */
    val hotListObserver = Observer<Any> {
        // results holds the separately shown cards; the first one is this floor's one row.
        hotSearch = (it as? List<*>)?.firstOrNull() as? IHotSearch
        itemSize = if (hotSearch != null) 1 else 0
        notifyDataSetChanged()
        reloadHotList(this)
    }

    /**
     * Scoped to the activity, so the same HotSearchViewModel instance is shared within that
     * activity.
     */
    val viewModel: HotSearchViewModel by lazy {
        ViewModelProvider(activity).get(HotSearchViewModel::class.java)
    }

    /** The home page's view model, which the see-more handling reads (also ClickHandler5's see-more click). */
    @JvmField
    val stateLazy: Lazy<HomeViewModel2> = lazy { ViewModelProvider(activity)[HomeViewModel2::class.java] }

    /**
     * Observers are tied to the activity's lifecycle rather than the fragment's; onDestroy removes
     * them explicitly.
     */
    init {
        viewModel.apply {
            results.observe(activity, hotListObserver)
        }
        // Channel names here have to match the ones in onDestroy, or the removal misses these
        // observers.
        with(LiveEventBus) {
            get("seeMoreRedDot", String::class.java)
                .observe(activity, seeMoreRedDotObserver)
            get("redDotHotList", String::class.java)
                .observe(activity, hotListRedDotObserver)
        }
    }


    override fun getFloorItemCount(): Int = itemSize

    override fun onPrepared() {
    }

    /**
     * 创建ViewBinding容纳容器
     */
    override fun createBindingHolder(viewGroup: ViewGroup): ViewBinding {
        // Inflates the floor layout and sets the title and more labels before wrapping it in the
        // binding.
        val viewFactory: RequestCallback = SearchViewFactory(9)
        val layoutId = viewFactory.inflate(viewGroup.context, viewGroup, false)
        val titleXml = layoutId.findViewById<TextView>(R.id.lbl_hotsearch)
        titleXml.text = activity.resources.getString(R.string.hot_app)

        val moreXml = layoutId.findViewById<TextView>(R.id.lbl_more)
        moreXml.text = activity.resources.getString(R.string.more)
        return HotFloorBBinding.bind(layoutId)
    }

    /**
     * 创建视图绑定模型
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BindingViewHolder<*> {
        LogUtils.i(TAG, "onCreateViewHolder viewType=$viewType T6_ HOT_FLOOR_B")
        // The cast below expects the holder's binding to be the HotFloorBBinding returned by
        // createBindingHolder.
        val holder = super.onCreateViewHolder(parent, viewType)

        val itemBinding = holder.binding as HotFloorBBinding
        // Item animations are off on the nested grid, and its span count comes from getSpanCount2
        // through createLayoutManager.
        val recyclerView = itemBinding.recyclerView.apply {
            setOverScrollListener(null)
            layoutManager = createLayoutManager()
            itemAnimator = null
        }
        // True only when the configured separate style puts the title inside the mask; a null
        // anywhere in the chain gives false.
        val isLowAlpha = MainPageConfigManager.resolveHotList()
            ?.compStyle?.separateStyle?.titlePos == "insideMask"
        val context = activity
        itemBinding.titleView.run {
            // With the title inside, the card background goes on the whole root and the header
            // gets equal start and end padding; otherwise only the grid gets the background and
            // the header padding is left as it is.
            if (isLowAlpha) {
                BlurUtil2.setCardBackground(
                    itemBinding.root,
                    11,
                    R.dimen.magic_corner_radius_large,
                    true
                )
                val standardWidth = fragment.resources
                    .getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_middle_2)
                itemBinding.headerView.setPaddingRelative(
                    standardWidth, 0, standardWidth, 0
                )
                setTextColor(context.getColor(com.hihonor.feed.R.color.magic_text_primary_inverse))
            } else {
                BlurUtil2.setCardBackground(
                    recyclerView,
                    11,
                    R.dimen.magic_corner_radius_large,
                    true
                )
                setTextColor(context.getColor(R.color.magic_text_secondary_inverse))
            }
        }

        // Taps that DoubleClickUtils flags as double clicks are ignored; tagName only feeds the
        // log line, which shows the literal 更多 when the name is empty.
        itemBinding.headerView.setOnClickListener {
            if (!DoubleClickUtils.isDoubleClick(it)) {
                val position = holder.bindingAdapterPosition
                val key = getCurrentHotList()
                var tagName = ""
                if (key is HotList) {
                    tagName = key.compName ?: ""
                }
                LogUtils.i(
                    TAG, "clickMore position=$position " +
                        TextUtils.isEmpty(tagName).let { t -> if (t) "更多" else tagName }
                )
                openSeeMore(false)
            }
        }

        // Unlike the header, the more view has no double-click filter and marks the click as
        // coming from the see-more icon.
        itemBinding.moreView.setOnClickListener {
            openSeeMore(true)
        }

        return holder
    }

    /**
     * Opens the hot search's see-more target through the page's see-more handling (which reports
     * the click and keeps the exchange key refreshOnResume reads); a hot search without see-more
     * does nothing.
     */
    fun openSeeMore(fromSeeMoreIcon: Boolean) {
        // Returns silently when either hotSearch or its seeMore is null.
        val current = hotSearch ?: return
        val seeMore = current.seeMore() ?: return
        HotSearchExposureReporter.handleSeeMore(
            activity, seeMore, current, stateLazy.value, current is HotSearchAppClient, fromSeeMoreIcon
        )
    }

    override fun onBindViewHolderWithPayloads(
        holder: BindingViewHolder<*>, position: Int, payloads: List<Any>
    ) {
        payloads.firstOrNull().toString()
    }

    /**
     * 当ViewHolder被添加到RecyclerView时调用
     */
    override fun onHolderAttached(holder: BindingViewHolder<*>) {
        // Only on fold devices: if the grid's span count no longer matches getSpanCount2, a new
        // layout manager replaces it. The cast assumes the grid layout manager that
        // createLayoutManager builds.
        if (DeviceUtil2.isFoldScreenFlag()) {
            if (binding?.recyclerView?.layoutManager != null && (binding?.recyclerView?.layoutManager as GridLayoutManager).spanCount != getSpanCount2()) {
                binding?.recyclerView?.let {
                    it.layoutManager = createLayoutManager()
                }
            }
        }
    }

    override fun onHolderDetached(holder: BindingViewHolder<*>) {
    }

    /**
     * 按楼层样式与热搜数据类型得到卡片类型
     */
    override fun getCardType(position: Int): Int {
        // Example: with style parent_list_1008, an app client gives 1010 and a words client with
        // displayStyle "3" gives 1012. Style parent_list_1005 gives 1010 whatever the data, and
        // any other style gives 1006.
        return when ((hotList as HotList?)?.styleCode) {
            "parent_list_1005" -> 1010

            "parent_list_1008",
            "parent_list_1009",
            "parent_list_1010" -> if (hotSearch is HotSearchAppClient) {
                1010
            } else if (hotSearch is HotSearchWordsClient) {
                when ((hotSearch as HotSearchWordsClient).displayStyle) {
                    "2" -> 1011
                    "3" -> 1012
                    "4" -> 1013
                    else -> 1006
                }
            } else {
                1006
            }

            else -> 1006
        }
    }

    override fun getCurrentHotList(): Any? {
        // For the four parent_list styles the resolved config entry is returned. For any other
        // style, or a null config, the adapter's own hotList is returned, because a null key
        // differs from every code.
        val key = MainPageConfigManager.resolveHotList()
        return if (key?.styleCode != "parent_list_1005" &&
            key?.styleCode != "parent_list_1008" &&
            key?.styleCode != "parent_list_1009" &&
            key?.styleCode != "parent_list_1010"
        ) {
            hotList as HotList?
        } else {
            key
        }
    }

    /**
     * 创建网格布局管理器
     */
    fun createLayoutManager(): GridLayoutManager {
        // Before the first bind, binding is null and so is this context.
        val context = binding?.recyclerView?.context
        val size = getSpanCount2()
        return GridLayoutManager(context, size).apply {
            spanSizeLookup = HotSearchSpanSizeLookup(this@HotFloorBAdapter)
        }
    }

    /**
     * 获取热搜的显示列数
     */
    fun getSpanCount2(): Int {
        // Example: with parent_list_1010 on a pad in landscape, with no split screen and not in
        // desktop mode, the grid has 8 columns. A pad in portrait or a fully open fold screen
        // under the same conditions gets 6, and anything else gets 5. Other styles get 2 columns
        // when split is allowed outside desktop mode, otherwise 1.
        return if ((hotList as HotList?)?.styleCode == "parent_list_1010") {
            if (DeviceUtil2.isPadLandscape() && !DeviceUtil2.isSplitScreenEnabled
                && !DeviceUtil2.isDesktopMode()
            ) {
                8
            } else if ((DeviceUtil2.isPadPortrait() && !DeviceUtil2.isSplitScreenEnabled
                        && !DeviceUtil2.isDesktopMode()) || (DeviceUtil2.isFoldingScreenFull()
                        && !DeviceUtil2.isSplitScreenEnabled && !DeviceUtil2.isDesktopMode())
            ) {
                6
            } else {
                5
            }
        } else {
            if (DeviceUtil2.isSplitAllowed() && !DeviceUtil2.isDesktopMode()) 2 else 1
        }
    }

    /**
     * Called from both red-dot events and from bind when see-more shows. The divider shows, and
     * the red dot is set to 1, only when hotSearch has a corner mark and its search code is among
     * the exposed codes.
     */
    fun updateSeeMoreVisibility() {
        binding?.let { bind ->
            val bottomDivider =  bind.bottomDivider
            if (CornerMarkState.isCornerMark(hotSearch)
                && GuideConfigStore.exposedSearchCodes.contains(hotSearch?.searchCode())
            ) {
                bottomDivider.visibility = View.VISIBLE
                HotSearchController.updateSeeMoreRedDot(1)
            } else {
                bottomDivider.visibility = View.GONE
            }
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        LogUtils.i(TAG, "onBindViewHolder $position")
        // Each bind replaces the stored binding, so divider updates, onPause and onDestroy act on
        // the most recently bound row.
        binding = holder.binding as HotFloorBBinding
        binding?.let { bind ->
            bind.titleView.text = hotSearch?.searchName()
            bind.titleView.contentDescription = hotSearch?.searchName()
            val recyclerView = bind.recyclerView
            val updateRvAdapterData = recyclerView.adapter
            LogUtils.i(TAG, "updateRvAdapterData ${getCardType(position)}")
            // A null adapter means this grid has not been bound before, so the card type picks the
            // inner adapter. Each style code falls back to the configured one when hotList is
            // null, and card types other than 1010 to 1013 leave the grid without an adapter.
            if (updateRvAdapterData == null) {
                val get: RecyclerView.Adapter<*>? = when (getCardType(position)) {
                    1010 -> {
                        LogUtils.i(TAG, "card type apps")
                        val code = (hotList as HotList?)?.styleCode
                            ?: MainPageConfigManager.resolveHotListStyleCode()
                        HotSearchFragment(activity, fragment, fragment, code, null)
                    }

                    1011 -> {
                        LogUtils.i(TAG, "card type word")
                        val code = (hotList as HotList?)?.styleCode
                            ?: MainPageConfigManager.resolveHotListStyleCode()
                        HotSearchAdapter4(activity, code)
                    }

                    1012 -> {
                        LogUtils.i(TAG, "card type taoBao")
                        val isConnect = (hotList as HotList?)?.styleCode
                            ?: MainPageConfigManager.resolveHotListStyleCode()
                        HotSearchAdapter(activity, isConnect)
                    }

                    1013 -> {
                        LogUtils.i(TAG, "card type games")
                        val styleCode = (hotList as HotList?)?.styleCode
                            ?: MainPageConfigManager.resolveHotListStyleCode()
                        HotSearchAppAdapter(activity, fragment, fragment, styleCode)
                    }

                    else -> null
                }

                // Data is pushed only when hotSearch has the type each adapter takes; otherwise
                // the new adapter starts without data.
                when (get) {
                    is HotSearchFragment -> (hotSearch as? HotSearchAppClient)?.let { get.setData(it) }
                    is HotSearchAdapter4 -> (hotSearch as? HotSearchWordsClient)?.let {
                        get.setData(
                            it
                        )
                    }

                    is HotSearchAdapter -> (hotSearch as? HotSearchWordsClient)?.let {
                        get.setData(
                            it
                        )
                    }

                    is HotSearchAppAdapter -> (hotSearch as? HotSearchWordsClient)?.let {
                        get.setWords(
                            it
                        )
                    }
                }

                // The data observer is registered before the adapter is set. The root then fades
                // its alpha from 0 to 1 over 200 ms.
                registerAdapterDataObserver(RecyclerAdapterObserver(recyclerView, this))
                recyclerView.adapter = get
                val object2 =
                    ObjectAnimator.ofFloat(bind.root, "alpha", 0f, 1f)
                object2.duration = 200
                object2.addListener(HotFloorAnimatorListener(4))
                animator = object2
                object2.start()
            } else {
                // Later binds reuse the existing inner adapter, so the kind chosen on the first
                // bind stays even if the card type changes afterwards.
                when (updateRvAdapterData) {
                    is HotSearchFragment -> (hotSearch as? HotSearchAppClient)?.let {
                        updateRvAdapterData.updateData(
                            it, null
                        )
                    }

                    is HotSearchAdapter4 -> (hotSearch as? HotSearchWordsClient)?.let {
                        updateRvAdapterData.updateData(
                            it
                        )
                    }

                    is HotSearchAdapter -> (hotSearch as? HotSearchWordsClient)?.let {
                        updateRvAdapterData.replaceData(
                            it
                        )
                    }

                    is HotSearchAppAdapter -> (hotSearch as? HotSearchWordsClient)?.let {
                        updateRvAdapterData.updateWords(
                            it, null
                        )
                    }
                }
            }
            // Exposure is bound again on every bind that has a hotSearch.
            hotSearch?.let { 
                HotSearchExposureTracker.bindExposure(bind.root, it) 
            }

            val tvName = hotSearch?.searchName()

            val seeMoreVisible = HotSearchController.isSeeMoreVisible(hotSearch)
            val seeMoreChanged = HotSearchController.isSeeMoreChanged(hotSearch)
            val tvMore = bind.moreView
            val lblMore = bind.seeMoreLabel
            val tvArrow = bind.arrowView
            val headerView = bind.headerView
            
            // The header's content description follows the see-more mode. With see-more visible
            // and name X, it reads X, a full-width comma, then the more string; the other two
            // modes use just the name, or empty text. Only the visible mode makes the header
            // clickable and rechecks the divider.
            headerView.contentDescription = when {
                seeMoreVisible -> {
                    tvArrow.visibility = View.VISIBLE
                    lblMore.visibility = View.VISIBLE
                    tvMore.visibility = View.GONE
                    headerView.isClickable = true
                    updateSeeMoreVisibility()
                    "${tvName ?: ""}，${activity.getString(R.string.more)}"
                }
                seeMoreChanged -> {
                    tvArrow.visibility = View.GONE
                    lblMore.visibility = View.GONE
                    headerView.isClickable = false
                    tvMore.visibility = View.VISIBLE
                    // If there is no search name, the text is empty.
                    tvName?.toString() ?: ""
                }
                else -> {
                    tvArrow.visibility = View.GONE
                    lblMore.visibility = View.GONE
                    tvMore.visibility = View.GONE
                    headerView.isClickable = false
                    tvName?.toString() ?: ""
                }
            }
        }
    }

    /**
     * Undoes init, removing each observer from the same source, then destroys the inner adapter;
     * this happens before binding is cleared, since the adapter is only reachable through binding.
     */
    override fun onDestroy() {
        LogUtils.i(TAG, "onDestroy")
        viewModel.apply {
            results.removeObserver(hotListObserver)
        }

        with(LiveEventBus) {
            get("seeMoreRedDot", String::class.java)
                .removeObserver(seeMoreRedDotObserver)
            get("redDotHotList", String::class.java)
                .removeObserver(hotListRedDotObserver)
        }
        val adapter = binding?.recyclerView?.adapter
        if (adapter is Destroyable) {
            adapter.onDestroy()
        }
        binding = null
        // 清理动画
        runCatching {
            animator?.cancel()
            animator = null
        }
    }

    /**
     * 当ViewHolder被添加到RecyclerView时调用（内部使用）
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Both window callbacks cast to BindingViewHolder, the holder type onCreateViewHolder
        // returns.
        onHolderAttached(holder as BindingViewHolder<*>)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        onHolderDetached(holder as BindingViewHolder<*>)
    }

    /**
     * Only when the switch value is "1": a stored exchange key sends one request with exchange
     * type 0. The key is then cleared whether or not it was set, so each key is used once.
     */
    override fun refreshOnResume() {
        if (MainPageConfigManager.hotSeeMoreRefreshSwitch == "1") {
            HotExchangeController.lastExchangeKey?.let {
                viewModel.launchTask(HotSearchReq(exChangeSearchCode = it, exChangeType = 0))
            }
            HotExchangeController.lastExchangeKey = null
        }
    }

    override fun onPause() {
        // Pauses the inner adapter only if it implements Destroyable; before the first bind there
        // is nothing to pause.
        val adapter = binding?.recyclerView?.adapter
        if (adapter is Destroyable) {
            adapter.onPause()
        }
    }

    companion object {
        private const val TAG = "Hot_FloorAptB"

        @JvmStatic
        fun reloadHotList(
            adapter: HotFloorBAdapter
        ) {
            // Cancelling first keeps at most one load per adapter. The new job runs in the
            // activity's lifecycle scope, so it is cancelled when the activity is destroyed.
            adapter.loadJob?.cancel()
            adapter.loadJob = adapter.activity.lifecycleScope.launch(
                block = HomeExposureCheckJob(adapter)
            )
        }
    }
}
