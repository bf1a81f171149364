/*
 * Turns a list of SearchResultData search results into RecyclerView rows. It picks a view type for
 * each item and a holder for each type, and leaves subclasses to supply the type-108 holder, the
 * binding of other holders and the card style. Local-data rows hand their drawing to one cached
 * LocalItemView per view type. Outside simple mode, the init block subscribes to LockViewModel,
 * HomeViewModel2 and package add/remove events, so the collect-center row at index 0 is inserted,
 * updated or removed as lock counts and configuration change; onDestroy undoes these
 * subscriptions. Taps on locked rows go through requestUnlock, which checks device credentials
 * before navigating or rebinding.
 */
package unnamed

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.hihonor.search.R
import com.hihonor.search.compact.hn.VerificationManager
import com.hihonor.search.feature.mainpage.data.local.model.RefreshLocalDataBean
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ICheckExposureByUser
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.servicecore.utils.DeviceUtils

/**
 * Subclasses implement onRefreshData, createLocalItemHolder, isCardStyle and bindOtherHolder. The
 * context must be both a ViewModelStoreOwner and a LifecycleOwner, because the view-model
 * initializers and the init block cast it to each; a plain Context throws ClassCastException while
 * the adapter is being built.
 */
abstract class BaseLocalAdapter(
    @JvmField protected val context: Context,
    val moduleId: String?,
    val pageId: String?,
    val onRefreshCallback: ((Boolean) -> Unit)?,
    val exposureChecker: ICheckExposureByUser,
    val isSimpleMode: Boolean = false,
    val authViewModel: GeneralTabViewModel? = null,
    var exposureHelper: RecyclerViewExposureHelper? = null
) : Adapter<ViewHolder>(), ItemListener {

    /**
     * getItemCount, getItemViewType and binding all read this list directly, so each observer
     * below pairs its mutation with the matching notifyItemInserted, notifyItemRemoved or
     * notifyItemChanged to keep RecyclerView positions in step.
     */
    val dataList = arrayListOf<SearchResultData>()
    /**
     * One LocalItemView is kept per view type and shared by every holder of that type. Callbacks
     * and pageSource are reassigned on each bind so the shared instance acts for the latest
     * caller.
     */
    val itemViewCache = HashMap<Int, LocalItemView>()
    /**
     * Copied into each item view's pageSource on bind and passed to the exposure reports.
     */
    var sourceTag: String? = null
    /**
     * Forwarded to ShowCountPolicy.resolveShowCount and to both item-view bind variants.
     */
    var isTablet: Boolean = false
    /**
     * Created on first use and handed to LocalItemViewFactory, so every cached item view shares
     * the same instance; onBindViewHolder records holder positions in it and clearAll resets it.
     */
    protected val itemAnimMgr: ExposureHolder3 by lazy { ExposureHolder3(exposureChecker) }

    // 包名到列表项类型的映射
    val viewTypeMap: Map<String?, Int> by lazy {
        // The cast is unchecked, so a provider that returns other key or value types only fails
        // later, when getItemViewType reads a value.
        @Suppress("UNCHECKED_CAST")
        (LazyProvider(28).invoke() as Map<String?, Int>)
    }

    /**
     * ViewModelProvider returns the instance already held by the owner's store, so this adapter
     * shares one LockViewModel and one HomeViewModel2 with every other user of the same owner.
     */
    private val collectLockViewModel: LockViewModel =
        ViewModelProvider(context as ViewModelStoreOwner)
            .get(LockViewModel::class.java)
    private val collectCenterViewModel: HomeViewModel2 =
        ViewModelProvider(context as ViewModelStoreOwner)
            .get(HomeViewModel2::class.java)

    /**
     * Called only from unlockObserver, and only with a non-null bean.
     */
    abstract fun onRefreshData(privacyAppData: RefreshLocalDataBean)

    fun hasCollectData(): Boolean {
        val hasCollect = dataList.any { it.pkgName == "com.hihonor.collectcenter" }
        LogUtils.i("BaseLocalAdp", "hasCollectData: $hasCollect")
        return hasCollect
    }

    /**
     * Mirrors the init block with the same isSimpleMode and moduleId checks, so it removes exactly
     * the observers that were added. The two LiveEventBus observers were added with observeForever
     * and are not tied to a lifecycle, so they stay registered until this runs.
     */
    open fun onDestroy() {
        if (isSimpleMode) return
        if (moduleId != "H01") {
            collectLockViewModel.refreshLocalDataLive.removeObserver(unlockObserver)
        }
        collectLockViewModel.statePublic.removeObserver(collectObserver)
        collectCenterViewModel.configState.removeObserver(collectCenterObserver)
        LiveEventBus.get(Intent.ACTION_PACKAGE_REMOVED, String::class.java)
            .removeObserver(packageChangeObserver)
        LiveEventBus.get(Intent.ACTION_PACKAGE_ADDED, String::class.java)
            .removeObserver(packageChangeObserver)
        CollectLockManager.unregisterLockStatusObserver(this)
    }

    /**
     * A null emission is dropped instead of being passed to onRefreshData.
     */
    private val unlockObserver = Observer<RefreshLocalDataBean?> {
        onRefreshData(it ?: return@Observer)
    }

    fun requestUnlock(
        holder: LocalDataChildViewHolder2,
        data: SearchResultData,
        trackerReportId: String,
        expTag: Boolean
    ) {
        // On a pass, expTag true opens the collect center home. A locked item is rebound through
        // the holder's current bindingAdapterPosition rather than a position captured at bind
        // time, so the update still hits the right row after insertions or removals at index 0.
        val onVerifyResult: (Boolean) -> Unit = { isPass ->
            LogUtils.i("BaseLocalAdp", "requestUnlock result: $isPass, trackerReportId: $trackerReportId")
            if (isPass) {
                if (expTag) {
                    RouterHelper.goToCollectCenterHome()
                }
                if (data.isLocked) {
                    notifyItemChanged(holder.bindingAdapterPosition)
                }
            }
        }
        val keyguardManager =
            AppContextHolder2.get().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // With no secure lock screen there is nothing to verify: the request counts as passed at
        // once, the lock flag is cleared and the time is saved under "key_last_auth_time".
        if (!keyguardManager.isDeviceSecure) {
            LogUtils.i("CollectLockManager", "requestUnLock is no lock")
            onVerifyResult(true)
            CollectLockManager.lockedStatus = false
            PrefsHolder.INSTANCE.putLong("key_last_auth_time", System.currentTimeMillis())
        } else {
            // Password, PIN and pattern share the unlock_by_password string; each title is
            // formatted with the collect-center app label.
            val appName = PackageUtils.getAppLabel("com.hihonor.collectcenter")
            val request = VerificationRequest()
            request.passwordTitle =
                String.format(AppContextHolder2.get().getString(R.string.unlock_by_password), appName)
            request.pinTitle =
                String.format(AppContextHolder2.get().getString(R.string.unlock_by_password), appName)
            request.patternTitle =
                String.format(AppContextHolder2.get().getString(R.string.unlock_by_password), appName)
            request.faceTitle =
                String.format(AppContextHolder2.get().getString(R.string.unlock_by_face), appName)
            request.fingerTitle =
                String.format(AppContextHolder2.get().getString(R.string.unlock_by_finger), appName)
            request.faceFingerTitle =
                String.format(AppContextHolder2.get().getString(R.string.unlock_by_face_or_finger), appName)
            // The verification result goes through the same onVerifyResult callback as the no-lock
            // path.
            VerificationManager().auth(AppContextHolder2.get(), request) { isPass ->
                onVerifyResult(isPass)
            }
        }
    }

    /**
     * Reacts to configState, and a null value does nothing. False with the row present removes it.
     * True with no row inserts it at 0, unless statePublic shows the manager or request page. True
     * in any other case asks for a fresh lock-state query. Example: true with the row already at
     * index 2 falls to the last branch and only calls queryStateIfNeeded.
     */
    private val collectCenterObserver = Observer<Boolean> { state ->
        val index = dataList.indexOfFirst { it.pkgName == "com.hihonor.collectcenter" }
        state?.let {
            if (!it && index != -1) {
                dataList.removeAt(index)
                notifyItemRemoved(index)
            } else if (it && index == -1 && collectLockViewModel.statePublic.value !=
                CollectManagerHelper.CardCallBackState.MANAGER_PAGE.getCollectType() &&
                collectLockViewModel.statePublic.value !=
                CollectManagerHelper.CardCallBackState.REQUEST_PAGE.getCollectType()) {
                dataList.add(0, CollectManagerHelper.getCollectResultItem(collectLockViewModel.getLockCount()))
                notifyItemInserted(0)
            } else if (it) {
                collectLockViewModel.queryStateIfNeeded()
            }
        }
    }

    /**
     * Acts only on QUERY_LOCK_NUM_FINISH. Example: count 3 with no row inserts a new row at 0;
     * count 3 with the row at 0 rewrites the first result's subtitle with "3" and rebinds it;
     * count 0 with the row present removes it.
     */
    private val collectObserver = Observer<Int> { state ->
        if (state == CollectManagerHelper.CardCallBackState.QUERY_LOCK_NUM_FINISH.getCollectType()) {
            val index =
                dataList.indexOfFirst { it.pkgName == "com.hihonor.collectcenter" }
            val count = collectLockViewModel.getLockCount()
            if (count > 0) {
                if (index == -1) {
                    dataList.add(0, CollectManagerHelper.getCollectResultItem(count))
                    notifyItemInserted(0)
                } else {
                    dataList[index].itemResults?.get(0)?.subTitle =
                        Utils.getString(R.string.collect_items_lock, count.toString())
                    notifyItemChanged(index)
                }
            } else if (index != -1) {
                dataList.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }

    /**
     * Any package install or removal triggers a re-query, and its outcome reaches collectObserver
     * through statePublic.
     */
    private val packageChangeObserver = Observer<String> {
        collectLockViewModel.queryStateIfNeeded()
    }

    /**
     * Property initializers and init blocks run in textual order, so this block has to stay below
     * the observer properties and the view models; placed above them, it would register observers
     * that are still null.
     */
    init {
        if (!isSimpleMode) {
            if (moduleId != "H01") {
                // No unlockObserver is attached when moduleId is "H01", and onDestroy skips its
                // removal under the same check.
                collectLockViewModel.refreshLocalDataLive.observe(context as LifecycleOwner, unlockObserver)
            }
            collectCenterViewModel.configState.observe(context as LifecycleOwner, collectCenterObserver)
            // observeForever does not follow the context's lifecycle, which is why onDestroy
            // removes these two explicitly.
            LiveEventBus.get(Intent.ACTION_PACKAGE_REMOVED, String::class.java)
                .observeForever(packageChangeObserver)
            LiveEventBus.get(Intent.ACTION_PACKAGE_ADDED, String::class.java)
                .observeForever(packageChangeObserver)
            collectLockViewModel.statePublic.observe(context as LifecycleOwner, collectObserver)
        }
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * The checks run in order. A data type of -1, 118, 121 or 122 wins first. Otherwise a locked
     * item gives 120, and anything else is looked up by package name. Example: an item of type 5
     * that is locked gives 120. An out-of-range position has no bean, so every check fails and it
     * returns 0.
     */
    override fun getItemViewType(position: Int): Int {
        val dataBean = dataList.elementAtOrNull(position)
        val viewType = (dataBean as? SearchResultData)?.type
        if (viewType == -1) {
            return -1
        }
        if (viewType == 118) {
            return 118
        }
        if (viewType == 121) {
            return 121
        }
        if (viewType == 122) {
            return 122
        }

        val resultData = dataList.elementAtOrNull(position)
        if (resultData != null && resultData.isLocked) {
            return 120
        }

        if (position < dataList.size) {
            val localPkgName = dataList.elementAtOrNull(position)?.pkgName
            // A package missing from viewTypeMap maps to 0, which onCreateViewHolder handles in
            // its else branch as a LocalDataChildViewHolder.
            return viewTypeMap[localPkgName] ?: 0
        }
        return 0
    }

    /**
     * Ids equal positions, so an item's id changes whenever a row is inserted or removed above it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Types -1, 114, 118, 120, 121 and 122 get fixed layouts, and 108 comes from the subclass. Any
     * other value, including 0 and other values from viewTypeMap, falls to a
     * LocalDataChildViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        LogUtils.i("BaseLocalAdp", "onCreateVH $viewType")
        return when (viewType) {
            -1 -> {
                val view = inflater.inflate(R.layout.item_search_local_no_result, parent, false)
                SimpleViewHolder(view)
            }
            108 -> {
                createLocalItemHolder(viewType, parent, inflater)
            }
            114 -> {
                val view = inflater.inflate(R.layout.item_photos_layout, parent, false)
                PhotosResultHolder(view)
            }
            118 -> {
                val view = inflater.inflate(
                    R.layout.layout_satisfaction_survey,
                    parent,
                    false
                )
                SatisfactionSurveyViewHolder(view)
            }
            120 -> {
                val view = inflater.inflate(R.layout.item_search_card_lock, parent, false)
                LocalDataChildViewHolder2(view)
            }
            121 -> {
                val bind = LocalAiAuthBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                // Uses the injected authViewModel when one was given; otherwise it fetches the
                // shared instance from the context's store.
                val viewModel = authViewModel
                    ?: ViewModelProvider(context as ViewModelStoreOwner).get(GeneralTabViewModel::class.java)
                AuthStrategyViewHolder(bind, viewModel)
            }
            122 -> {
                val bind = GeneralTabLocalAisoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val viewModel = authViewModel
                    ?: ViewModelProvider(context as ViewModelStoreOwner).get(GeneralTabViewModel::class.java)
                LocalAiViewHolder(bind, viewModel, exposureHelper, "H27")
            }
            else -> {
                val view = inflater.inflate(R.layout.item_search_local_child_view, parent, false)
                LocalDataChildViewHolder(view)
            }
        }
    }

    abstract fun createLocalItemHolder(
        viewType: Int,
        parent: ViewGroup,
        inflater: LayoutInflater
    ): LocalDataChildViewHolder

    /**
     * Only the first payload is compared for the highlight refresh, while the LocalAiViewHolder
     * payloads match anywhere in the list. An empty or unmatched payload list falls through to a
     * full bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        LogUtils.i("BaseLocalAdp", "onBindVH holder: $holder payloads: $payloads")
        if (payloads.firstOrNull() == "PLAY_LOAD_REFRESH_HIGHLIGHT_VIEW") {
            if (holder is LocalDataChildViewHolder) {
                // The highlight refresh calls onItemAttached on the grandchildren of
                // localDataChild without rebinding, so it does nothing until bindLocalItem has
                // cached an item view for this type.
                val itemView = itemViewCache[holder.itemViewType]
                itemView?.let {
                    holder.localDataChild.children.forEach { item1 ->
                        if (item1 is ViewGroup) {
                            item1.children.forEach { item2 -> itemView.onItemAttached(item2) }
                        }
                    }
                }
            }
        } else if (holder is LocalAiViewHolder &&
            payloads.contains("likeAndDisLikeClk")
        ) {
            LogUtils.i("BaseLocalAdp", "onBindViewHolder, payloads : $payloads")
            holder.refreshFeedbackState()
        } else if (holder is LocalAiViewHolder && payloads.contains("NetworkAvailable")) {
            holder.onNetworkAvailable()
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every bound holder records its position for ExposureHolder3 before any early return.
        val mgr = itemAnimMgr
        mgr.holderPositions.put(holder, position)
        // The tag is written before the bounds check, so even a holder bound past the end of
        // dataList carries its position.
        holder.itemView.tag = position

        if (position >= dataList.size) {
            LogUtils.i("BaseLocalAdp", "onBindVH IdxOutOfBounds")
            return
        }
        val dataBean = dataList.elementAtOrNull(position) ?: return
        val key = dataBean.keyword
        val resultCount = dataBean.itemResults.size
        val isCollapse = dataBean.isCollapse

        val viewType = holder.itemViewType
        LogUtils.i("BaseLocalAdp", "onBindVH: $holder isCollapse : ${isCollapse}$viewType")
        when (holder) {
            is LocalDataChildViewHolder -> {
                // 平板或展开态默认显示 6 条，否则 3 条
                ShowCountPolicy.defaultShowCount = if (DeviceUtils.isOpenTahitiOrPad()) 6 else 3
                // The expand area appears only when there are more results than the resolved
                // count; for example, a resolved count of 3 with 5 results makes it visible.
                val showCount =
                    ShowCountPolicy.resolveShowCount(holder.itemViewType, resultCount, isTablet)
                holder.moreExpandArea.visibility = if (resultCount > showCount) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                holder.localDataChild.tag = 0
                // Passing null callbacks clears any that an earlier bind left on the shared cached
                // item view.
                bindLocalItem(
                    holder, dataBean, key, position,
                    null,
                    null
                )
            }
            is PhotosResultHolder -> {
                // The container and the photos view are removed from accessibility, and a tap on
                // moreView is forwarded to the photos view.
                holder.itemView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                holder.titleView?.text = context.getString(R.string.gallery)
                holder.photosView.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
                holder.moreView.setOnClickListener {
                    holder.photosView.performClick()
                }
                // A null moduleId or pageId is passed as an empty string.
                holder.photosView.setSearchPhotoResult(
                        dataBean,
                        moduleId ?: "",
                        pageId ?: "",
                        isCardStyle(),
                        dataBean.subTpId
                    )
                SearchExposureTracker.reportItemExposure(
                    holder.itemView,
                    18,
                    dataBean,
                    true,
                    moduleId ?: "",
                    View.GONE,
                    sourceTag,
                    holder
                )
            }
            is LocalDataChildViewHolder2 -> {
                // The lock card compares against defaultShowCount directly and does not call
                // resolveShowCount.
                ShowCountPolicy.defaultShowCount = if (DeviceUtils.isOpenTahitiOrPad()) 6 else 3
                val title = PackageUtils.getAppLabel("com.hihonor.collectcenter")
                holder.titleView.text = title
                BlurUtil2.setCardBackgroundWithDefaults(
                    holder.lockTipCard,
                    false,
                    11,
                    R.dimen.magic_corner_radius_large,
                    2
                )
                // This shadows the outer resultCount and holds the same value.
                val resultCount = dataBean.itemResults.size
                if (resultCount > ShowCountPolicy.defaultShowCount) {
                    holder.moreExpandArea.visibility = View.VISIBLE
                } else {
                    holder.moreExpandArea.visibility = View.GONE
                }
                updateCollapseIcon(holder, dataBean)
                // The expand area always calls requestUnlock with expTag true, so a pass opens the
                // collect center home. The lock card and the unlock button first check the lock
                // state and navigate directly when it is unlocked.
                holder.moreExpandArea.setOnClickListener {
                    requestUnlock(holder, dataBean, "27", true)
                }
                holder.lockTipCard.setOnClickListener {
                    val trackId = 27.toString()
                    if (CollectLockManager.isCollectLocked()) {
                        requestUnlock(
                            holder,
                            dataBean,
                            trackId,
                            false
                        )
                    } else {
                        RouterHelper.goToCollectCenterHome()
                    }
                }
                holder.unlockButton.setOnClickListener {
                    if (CollectLockManager.isCollectLocked()) {
                        requestUnlock(
                            holder,
                            dataBean,
                            "27",
                            false
                        )
                    } else {
                        RouterHelper.goToCollectCenterHome()
                    }
                }
                // The exposure is reported with the expand area's visibility as set just above.
                SearchExposureTracker.reportItemExposure(
                    holder.itemView,
                    27,
                    dataBean,
                    true,
                    moduleId ?: "",
                    holder.moreExpandArea.visibility,
                    sourceTag,
                    holder
                )
            }
            else -> bindOtherHolder(holder, position, dataBean)
        }
    }

    abstract fun isCardStyle(): Boolean

    abstract fun bindOtherHolder(
        holder: ViewHolder,
        position: Int,
        dataBean: SearchResultData
    )

    /**
     * On a cache hit, it reassigns the callbacks (only for a ClickableItemView) and pageSource,
     * then calls the pad or phone bind variant. On a miss, the factory builds the view with the
     * shared itemAnimMgr, the view is cached, and the holder's old children are removed before the
     * first bind. If the factory returns null, nothing is bound and the holder keeps whatever it
     * showed before.
     */
    open fun bindLocalItem(
        holder: LocalDataChildViewHolder,
        data: SearchResultData,
        key: String,
        position: Int,
        installedCallback: ((String) -> Unit)?,
        notInstalledCallback: ((String) -> Unit)?
    ) {
        val isOpenTahitiOrPad = DeviceUtils.isOpenTahitiOrPad()
        LogUtils.i(
            "BaseLocalAdp",
            "onBindViewHolder itemViewType : ${holder.itemViewType} isOpenTahitiOrPad: $isOpenTahitiOrPad"
        )
        var itemView = itemViewCache[holder.itemViewType]

        if (itemView != null) {
            LogUtils.i("BaseLocalAdp", "itemView has create")
            if (itemView is ClickableItemView) {
                itemView.installedCallback = installedCallback
                itemView.notInstalledCallback = notInstalledCallback
            }
            itemView.pageSource = sourceTag
            if (isOpenTahitiOrPad) {
                itemView.bindPadItemView(holder, data, key, position, isCardStyle(), isTablet)
            } else {
                itemView.bindItemView(holder, data, key, position, isCardStyle(), isTablet)
            }
        } else {
            LogUtils.i("BaseLocalAdp", "create itemView")
            itemView = LocalItemViewFactory.createItemView(
                holder.itemViewType,
                context,
                itemAnimMgr,
                moduleId,
                pageId,
                false
            )
            if (itemView != null) {
                itemViewCache[holder.itemViewType] = itemView
                if (itemView is ClickableItemView) {
                    itemView.installedCallback = installedCallback
                    itemView.notInstalledCallback = notInstalledCallback
                }
                // The holder's children are cleared only when a new item view is created; cache
                // hits bind into the existing children.
                holder.localDataChild.removeAllViews()
                itemView.pageSource = sourceTag
                if (isOpenTahitiOrPad) {
                    itemView.bindPadItemView(holder, data, key, position, isCardStyle(), isTablet)
                } else {
                    itemView.bindItemView(holder, data, key, position, isCardStyle(), isTablet)
                }
            }
        }
    }

    /**
     * A collapsed item shows the down arrow and the "expand" description, and an expanded item
     * shows the up arrow and the "collapse" description. The tint is skipped when the button has
     * no drawable.
     */
    fun updateCollapseIcon(
        collectHolder: LocalDataChildViewHolder2,
        item: SearchResultData
    ) {
        val colorSecondary =
            context.resources.getColor(R.color.magic_text_secondary_inverse, null)
        val icon: Int
        val tips: String
        if (item.isCollapse) {
            icon = R.drawable.ic_suggest_down_white
            tips = context.getString(R.string.accessibility_content_expand)
        } else {
            icon = R.drawable.ic_suggest_up_white
            tips = context.getString(R.string.accessibility_content_collapse)
        }
        collectHolder.moreButton.setImageResource(icon)
        collectHolder.moreButton.drawable?.setTint(colorSecondary)
        collectHolder.moreExpandArea.contentDescription = tips
    }


    /**
     * Resets holder tracking, data, the item-view cache and running animations, but notifies
     * nothing, so the caller has to refresh the RecyclerView afterwards.
     */
    fun clearAll() {
        itemAnimMgr.clearListHolder()
        dataList.clear()
        itemViewCache.clear()
        itemAnimMgr.cancelAllItemAnimation()
    }

    /**
     * Under StaggeredGridLayoutManager every row spans the full width; with other layout managers
     * the params are left as they are.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }
}
