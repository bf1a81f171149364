/*
 * Shows an app-suggestion card as one floor of the home page list, with an inner RecyclerView that
 * lists the suggestions held by ExpandableCardViewModel. Construction queues an async preload of
 * the card layout, builds the inner AppCardAdapter, and subscribes dataObserver to the suggestion
 * LiveData. createView picks the layout from MainPageConfigManager, and convert does the full
 * bind: layout manager by style code, card height, data, exposure observer, expand icon, click
 * handling and exposure reporting. convertWithPayloads handles only the "PLAY_LOAD_APP" refresh,
 * which diffs the new list into the inner adapter. Attach and detach add and remove one shared
 * scroll listener, and onDestroy drops the init observer, clears the list and releases icon ads.
 */
package unnamed


import androidx.lifecycle.Observer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.SuggestData
import com.hihonor.search.feature.mainpage.data.remote.model.ActivePageCfg
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.hihonor.search.widget.exposure.view.InvalidClickHwRecycleView
import androidx.viewbinding.ViewBinding

/**
 * Log tag shared by every LogUtils call in this adapter.
 */
private const val TAG = "AppSugAdapter"

/**
 * The activity is both the ViewModelProvider owner and the LiveData lifecycle owner, so both view
 * models are activity-scoped and shared with other users in the same activity.
 */
class AppSuggestAdapter(
    context: HomeActivity,
    checkExposure: HomeFragment
) : BaseFloorAdapter<BindingViewHolder3>(true) {

    @JvmField
    val activity: HomeActivity = context
    @JvmField
    val fragment: HomeFragment = checkExposure

    /**
     * Extra dp added to the collapsed grid height in applyItemSpacing: 0 for the "bo" language and
     * 5 otherwise. If resources, configuration or locale is null, the else branch applies and
     * gives 5.
     */
    val leftPadding = when (activity.resources?.configuration?.locale?.language) {
        "bo" -> 0f
        else -> 5.0f
    }

    /**
     * Key for the pooled-view lookup in createView; it starts as the plain layout and is
     * reassigned on every createView call.
     */
    private var layoutRes = R.layout.item_app_sug
    /**
     * Cast to a nullable type, so every use below goes through safe calls and does nothing when it
     * is null.
     */
    @JvmField
    val suggestViewModel =
        ViewModelProvider(activity).get(ExpandableCardViewModel::class.java) as ExpandableCardViewModel?
    @JvmField
    val homeViewModel = ViewModelProvider(activity).get(ExposureStateViewModel::class.java)
    /**
     * Exposure observer on appCardAdapter. When a bind brings a different inner RecyclerView,
     * convert unregisters the old one if needed and replaces it.
     */
    private var adapterObserver: ExposureAdapterObserver? = null
    /**
     * Returned by getCardCount, so the floor shows no card while it is 0. This class never assigns
     * it beyond the initial value.
     */
    @JvmField
    var itemCount: Int = 0
    /**
     * Column count from AppSuggestProvider.getDisplayCount, reread on each convert. The grid style
     * needs at least 1, because GridLayoutManager rejects smaller counts.
     */
    private var spanCount: Int = 0
    @JvmField
    var itemView: View? = null
    /**
     * Created on first attach and then reused, so detach removes the same instance that attach
     * added; lazy without a mode is synchronized.
     */
    private val scrollListener = lazy(ScrollListenerInitializer(this, 0))

    /**
     * Record handed to bindExposureData in convert; it starts with an empty request id and
     * reported set to false.
     */
    @JvmField
    val exposureData: SugRequestState =
        SugRequestState().apply {
            reqId = ""
            reported = false
        }
    // The list observer (TaggedObserver kind 27) reads the fields above.
    private val dataObserver = TaggedObserver(this, 27)

    init {
        // Makes the same 6 or 7 choice as createView and queues one async inflate. createView
        // first tries a pooled view from AsyncLayoutLoader and inflates only when none is there.
        val itemInflater = when {
            MainPageConfigManager.isAppSuggestTitleInsideMask() -> SearchViewFactory(6)
            else -> SearchViewFactory(7)
        }
        //取出布局预渲染
        AsyncLayoutLoader().apply {
            tag = ""
        }.inflate(itemInflater, 1, "AppSugAdapter")
    }

    /**
     * Properties and init blocks run in text order, so this adapter exists before the second init
     * block. A LiveData observer may be called at once on observe if the activity is already
     * started, and it can use this adapter then.
     */
    val appCardAdapter: AppCardAdapter = AppCardAdapter(activity, fragment)

    init {
        // With the activity as lifecycle owner, LiveData removes this observer by itself when the
        // activity is destroyed.
        suggestViewModel?.suggestList?.observe(activity, dataObserver)
        AppSuggestProvider.getDiskCache()
    }

    /**
     * "suggestion_1002" maps to 3002. "suggestion_1001", any other code and a null payload all map
     * to 3001.
     */
    override fun getCardViewType(position: Int): Int {
        return when ((payload as ActivePageCfg.AppSuggest?)?.styleCode) {
            "suggestion_1001" -> 3001
            "suggestion_1002" -> 3002
            else -> 3001
        }
    }

    /**
     * The result becomes payload, which the rest of this class reads through a cast to
     * ActivePageCfg.AppSuggest?.
     */
    override fun createPayload(): Any? {
        return MainPageConfigManager.getAppSuggest()
    }

    override fun getCardCount(): Int {
        return itemCount
    }

    override fun createView(parent: ViewGroup): ViewBinding {
        val itemInflater = when {
            MainPageConfigManager.isAppSuggestTitleInsideMask() -> SearchViewFactory(layoutRes, 6)
            else -> SearchViewFactory(layoutRes, 7)
        }
        // The fallback inflate builds the view from the builder's view type (6 or 7) chosen above;
        // layoutRes, set here from the same config, keys the pooled view lookup.
        layoutRes = when {
            MainPageConfigManager.isAppSuggestTitleInsideMask() -> R.layout.item_app_sug_title_inside
            else -> R.layout.item_app_sug
        }
        // Both layouts are bound with ItemAppSugBinding below, so each must hold the ids that
        // binding expects, including itemName.
        val itemView: View = AsyncLayoutLoader
            .getEntryByCode(layoutRes)
            ?.pollView(activity) ?: itemInflater.inflate(activity, null, false)
        // A view inflated with a null parent, or taken from the pool, carries no
        // RecyclerView.LayoutParams. The card spans the full width and wraps its height.
        itemView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val tvTitle = itemView.findViewById<TextView>(R.id.itemName)
        tvTitle.text = activity.resources.getString(R.string.title_suggestion_app)
        return ItemAppSugBinding.bind(itemView)
    }

    override fun convertWithPayloads(
        holder: BindingViewHolder3, position: Int, payloads: List<Any?>
    ) {
        val first = payloads.firstOrNull()
        // Any other first payload, or an empty payload list, leaves the holder as it is; this
        // method never falls back to a full rebind.
        if (first == "PLAY_LOAD_APP") {
            val mBinding = holder.binding as ItemAppSugBinding
            val adapter = mBinding.rvApp.adapter as AppCardAdapter
            val oldData = adapter.suggestions
            val newData: List<SuggestData> =
                suggestViewModel?.suggestList?.value ?: emptyList()
            // Both lists must be non-empty. For example, 8 shown items and a new empty list only
            // log "newData is null" and keep the 8 items on screen.
            if (newData.isNotEmpty() && oldData.isNotEmpty()) {
                val diffResult =
                    DiffUtil.calculateDiff(SuggestDiffCallback(oldData, newData))
                // The diff is computed first, while oldData still refers to the shown list.
                // setData then installs newData before dispatchUpdatesTo, so the adapter's count
                // already matches the granular notifications.
                adapter.setData(newData)
                diffResult.dispatchUpdatesTo(adapter)
                val styleCode = (payload as ActivePageCfg.AppSuggest?)?.styleCode
                // Only this style refreshes the expand control and scrolls back to the first item;
                // other styles get just the diffed data.
                if (styleCode == "suggestion_1001") {
                    // The icon update is the same as in convert: expand state 1 shows the up icon,
                    // any other value shows the down icon, and FeatureFlags2.isFeatureD picks the
                    // tint colour.
                    val isExpanded = AppSuggestProvider.getExpandState() == 1
                    val text = suggestViewModel?.accessibilityText(isExpanded)
                    mBinding.btnExpandFold.contentDescription = text
                    val iconExpand = if (isExpanded) {
                        R.drawable.ic_suggest_up
                    } else {
                        R.drawable.ic_suggest_down
                    }
                    val ivExpand = mBinding.ivExpandFold
                    ivExpand.setImageResource(iconExpand)
                    if (FeatureFlags2.isFeatureD()) {
                        ivExpand.drawable?.let {
                            CommonUtils.tintDrawable(
                                R.color.magic_text_secondary_inverse,
                                null,
                                it
                            )
                        }
                    } else {
                        ivExpand.drawable?.let {
                            CommonUtils.tintDrawable(
                                R.color.magic_appbar_icon_dark,
                                null,
                                it
                            )
                        }
                    }
                    mBinding.rvApp.scrollToPosition(0)
                }
            } else if(newData.isEmpty()){
                LogUtils.i(
                    TAG,
                    "newData is null"
                )
            }else{
                LogUtils.i(
                    TAG,
                    "oldData is null"
                )
            }
        }
    }

    override fun convert(holder: BindingViewHolder3, position: Int) {
        val bindingHolder = holder
        val mBinding = holder.binding as ItemAppSugBinding
        // Read before the layout manager and the cache size below, because both use it.
        spanCount = AppSuggestProvider.getDisplayCount()
        LogUtils.i(TAG, "convert  currentSpanCount$spanCount")
        mBinding.itemView.apply {
           BlurUtil2.setCardBackgroundWithDefaults(
                this, false, 11, R.dimen.magic_corner_radius_large, 2
            )
        }
        val recyclerView = mBinding.rvApp
        recyclerView.setHasFixedSize(true)
        // 判断是否是推荐的卡片样式
        val styleCode = (payload as ActivePageCfg.AppSuggest?)?.styleCode
        // "suggestion_1002" gets a horizontal single-row list; every other code, including null,
        // gets a grid with spanCount columns.
        recyclerView.layoutManager = if ( styleCode == "suggestion_1002") {
            val context = recyclerView.context
            object : LinearLayoutManager(
                context, RecyclerView.HORIZONTAL,
                false
            ) {}
        } else {
            val context = recyclerView.context
            object : GridLayoutManager(context, spanCount) {}
        }
        // Each new expandThreshold value goes to FeedClickListenerHelper kind 2, which holds this
        // inner list and binding.
        suggestViewModel?.expandThreshold?.observe(
                activity,
                FeedClickListenerHelper(2, recyclerView, this, mBinding).let { callback -> Observer<Any?> { callback(it) } }
            )
        // Sets the inner list height from the current list size, threshold and expand state,
        // before the data is set.
        applyItemSpacing(recyclerView)
        //数据填充
        val cachedData = suggestViewModel?.suggestList?.value ?: emptyList()
        appCardAdapter.setData(cachedData)
        recyclerView.adapter = appCardAdapter
        recyclerView.scrollToPosition(0)
        // Keeps up to spanCount off-screen item views cached for reuse.
        recyclerView.setItemViewCacheSize(spanCount)
        LogUtils.i(TAG, "convert  updateSpanCount $spanCount")
        // With no animator, the DiffUtil updates from convertWithPayloads show at once.
        recyclerView.itemAnimator = null
        // The three blocks keep one observer per inner RecyclerView. They create it on first bind
        // and replace it when a recycled holder brings another view, unregistering the old one
        // only if its flag says so. The registered flag then makes sure the current one is
        // registered only once. Exceptions from both calls are swallowed.
        if (adapterObserver == null) {
            adapterObserver = ExposureAdapterObserver(recyclerView, fragment)
        }
        adapterObserver?.let { observer ->
            if (observer.recyclerView != recyclerView) {
                if (observer.registered) {
                    try {
                        appCardAdapter.unregisterAdapterDataObserver(observer)
                    } catch (_: Throwable) {
                    }
                }
                adapterObserver = ExposureAdapterObserver(recyclerView, fragment)
            }
        }
        adapterObserver?.let { observer ->
            if (!observer.registered) {
                observer.registered = true
                try {
                    appCardAdapter.registerAdapterDataObserver(observer)
                } catch (_: Throwable) {
                }
            }
        }
        // Expand state 1 means expanded and any other value means collapsed. This state drives the
        // accessibility text, the up or down icon and the tint below.
        val isExpand = AppSuggestProvider.getExpandState() == 1
        val text = suggestViewModel?.accessibilityText(isExpand)
        mBinding.btnExpandFold.contentDescription = text
        val iconExpand = if (isExpand) {
            R.drawable.ic_suggest_up
        } else {
            R.drawable.ic_suggest_down
        }
        val expandIconView = mBinding.ivExpandFold
        expandIconView.setImageResource(iconExpand)
        if (FeatureFlags2.isFeatureD()) {
            expandIconView.drawable?.let {
                CommonUtils.tintDrawable(
                    R.color.magic_text_secondary_inverse,
                    null,
                    it
                )
            }
        } else {
            expandIconView.drawable?.let {
                CommonUtils.tintDrawable(
                    R.color.magic_appbar_icon_dark,
                    null,
                    it
                )
            }
        }
        // Each new list value goes to ResultDispatchCallback kind 6, which holds this adapter and
        // this binding.
        suggestViewModel?.suggestList?.observe(
            activity,
            ResultDispatchCallback(6, this, mBinding).let { callback -> Observer<Any?> { callback(it) } }
        )
        mBinding.btnExpandFold.setOnClickListener(
            FeedClickListener(25, this, holder)
        )
        val exposureView = bindingHolder.itemView.findExposureView()
        // The floor status in the exposure data mirrors the expand state at bind time, "1"
        // expanded and "0" collapsed.
        // The card's record, its status kept by ExposureStatusHelper, the request id as the extra,
        // effective type 2, bind type 257 and the floor's pixel share (as the other floors bind).
        exposureView.exposureData()?.bindExposureData(
            "881301101",
            exposureData,
            ExposureStatusHelper,
            null,
            AnalyticsHolder.tracker.requestId,
            2,
            257,
            AppConfig.instance.swFloorExposurePixel
        )?.apply {
            put("tp_id", "H00")
            put(
                "floor_status",
                if (AppSuggestProvider.getExpandState() == 1) "1" else "0"
            )
            put("floor_id", "0")
        }
        // Keeps the most recently bound card view for other code to read.
        itemView = bindingHolder.itemView
        // Reports whether view blur is supported as "true" or "false", the blur switch string read
        // from config_sp_file, and a fixed "1" type.
        Tracking.tracker.onEvent(
            "881301010012",
            mapOf(
                "sf_ui_switch" to BlurUtil2.isViewBlurSupported().toString(),
                "blur_switch" to SpUtils.getString(
                    AppContextHolder2.getContext(),
                    "config_sp_file",
                    "key_switch_config_blur",
                    ""
                ),
                "cloud_sw_type" to "1"
            )
        )
    }

    /**
     * Besides removing the init observer, it publishes an empty list to every remaining observer
     * and destroys each item's icon ad. The references are set to null so later binds see no ad.
     */
    override fun onDestroy() {
        LogUtils.i(TAG, "onDestroy")
        suggestViewModel?.suggestList?.removeObserver(dataObserver)
        suggestViewModel?.mutableSuggestList?.value = emptyList()
        IconAdManager.release()
        for (data in appCardAdapter.suggestions) {
            data.iconAd?.destroy()
            data.iconAd = null
        }
    }

    /**
     * Paired with onViewDetachedFromWindow; both use the single lazy listener, so each detach
     * removes exactly what the matching attach added.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        ((holder as BindingViewHolder3).binding as ItemAppSugBinding).rvApp
            .addOnScrollListener(scrollListener.value)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        ((holder as BindingViewHolder3).binding as ItemAppSugBinding).rvApp
            .removeOnScrollListener(scrollListener.value)
    }

    /**
     * h is measureItemHeight. Style 1002 uses h. Otherwise a list larger than expandThreshold (0
     * when unset) gives 2h when expanded, or h plus leftPadding dp when collapsed (0 dp with the
     * title inside the mask); smaller lists use h. Example: 10 items, threshold 8, collapsed, h =
     * 200 px, density 3 gives 200 + 15 = 215 px. An empty list with no threshold gives h.
     */
    fun applyItemSpacing(view: InvalidClickHwRecycleView) {
        val totalPaddings =
            if ((payload as ActivePageCfg.AppSuggest?)?.styleCode == "suggestion_1002") {
                appCardAdapter.measureItemHeight()
            } else {
                val dataList = suggestViewModel?.suggestList?.value ?: emptyList()
                val mNormalHeight = suggestViewModel?.expandThreshold?.value ?: 0
                val listSize = dataList.size
                if (listSize > mNormalHeight) {
                    val expandState = AppSuggestProvider.getExpandState() == 1
                    if (expandState)
                        (appCardAdapter.measureItemHeight() * 2)
                    else (appCardAdapter.measureItemHeight() + ScreenUtils.dpToPx(view.context, if (MainPageConfigManager.isAppSuggestTitleInsideMask())0f else leftPadding))
                } else
                    appCardAdapter.measureItemHeight()

            }
        setViewHeight(totalPaddings, view)
    }
}
