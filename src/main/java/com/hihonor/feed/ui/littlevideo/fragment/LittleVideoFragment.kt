/*
 * Shows one category's short videos in a six-span grid, with data coming from a
 * LittleVideoListViewModel that is shared across the whole activity. Fragment arguments are copied
 * into fields by initValue. lazyLoad then either starts the first load or reuses cached videos,
 * configures the recycler and swipe refresh, and after a short delay starts observing the view
 * model's lists, which feed the adapter. Pull refresh, the retry notice, load-more, preload and
 * network recovery all request data with a CategoryInfo built from the same fields. A tapped video
 * opens through LittleVideoCardUtils for a result, and a returned info id removes that item from
 * the list.
 */
package com.hihonor.feed.ui.littlevideo.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.hihonor.feed.const_.TpMap
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.data.bean.toInfosJson
import com.hihonor.feed.databinding.FragmentLittleVideoListBinding
import com.hihonor.feed.exposure.ExposureManager
import com.hihonor.feed.extension.safePostDelayed
import com.hihonor.feed.net.model.BizStrategyiesJson
import com.hihonor.feed.net.model.BodyJson
import com.hihonor.feed.net.model.CategoryInfo
import com.hihonor.feed.net.model.ExperimentJson
import com.hihonor.feed.net.model.InfoIdJson
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.track.TrackEventManager
import com.hihonor.feed.ui.base.BaseDataBindingLazyLoadFragment
import com.hihonor.feed.ui.littlevideo.adapter.LittleVideoListAdapter
import com.hihonor.feed.ui.littlevideo.listener.PreloadListener
import com.hihonor.feed.ui.littlevideo.viewmodel.LittleVideoListViewModel
import com.hihonor.feed.ui.mixvideo.manager.SyncUserAction
import com.hihonor.feed.ui.mixvideo.manager.UserActionCacheManager
import com.hihonor.feed.ui.viewmodel.BaseViewModel
import com.hihonor.feed.utils.AndroidUtil
import com.hihonor.feed.utils.LittleVideoCardUtils
import com.hihonor.feed.utils.NetworkStateManager
import com.hihonor.feed.utils.safeSizePhone
import com.hihonor.feed.widget.HwSwipeRefreshCallback
import com.hihonor.feed.widget.WrapContentGridLayoutManager
import com.hihonor.framework.common.NetworkUtil
import com.hihonor.search.R
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.DoubleClickUtils
import com.hihonor.servicecore.utils.LogUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.ToastUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DebouncedClickHandler

public class LittleVideoFragment : BaseDataBindingLazyLoadFragment<FragmentLittleVideoListBinding>() {

    /**
     * 分类id
     */
    private var categoryId: String = ""
    /**
     * Read from the "index" argument with default -1, and null only when there are no arguments;
     * used as the top-tab position, as categoryType for the first load, and as the value handed to
     * onLoadStart.
     */
    private var tabIndex: Int? = null

    /**
     * 分类名称
     */
    private var tabTitle: String? = null

    /**
     * 分类下原创cp id
     */
    private var cpId: String? = null

    /**
     * 分类下原创cp id
     */
    private var extraCpId: String = ""

    /**
     * 分类下流量id
     */
    private var categoryDrawId: String = ""
    /**
     * Forwarded unchanged as callPosition when a video card is opened.
     */
    private var mCallPosition: String = ""

    /**
     * 分类下线上业务推拉版本号
     */
    private var categoryVersion: Long? = null

    /**
     * 分类下run版本号
     */
    private var categoryDrawVersion: Long? = null

    /**
     * 分类类型
     */
    private var categoryType: Int? = null

    /**
     * 实验策略
     */
    private val bizStrategy: BizStrategyiesJson? by lazy {
        // Built on first access only, and only when strategyId is non-empty; a null strategyValue
        // is still accepted.
        val strategyId = arguments?.getString("strategyId", null)
        val strategyValue = arguments?.getString("strategyValue", null)
        if (!strategyId.isNullOrEmpty()) {
            BizStrategyiesJson(strategyId, strategyValue)
        } else {
            null
        }
    }

    /**
     * 实验id
     */
    private val experiment: ExperimentJson? by lazy {
        // Same pattern as bizStrategy: expId decides whether an ExperimentJson exists, while
        // policyId and expExtInfo may be null.
        val expId = arguments?.getString("expId", null)
        val policyId = arguments?.getString("policyId", null)
        val expExtInfo = arguments?.getString("expExtInfo", null)
        if (!expId.isNullOrEmpty()) {
            ExperimentJson(expId, policyId, expExtInfo)
        } else {
            null
        }
    }
    /**
     * Copied into every CategoryInfo and TopTab this fragment builds.
     */
    private var bizStrategiesDigest: String? = null

    /**
     * Default scene used when the argument is absent; initValue also pushes the value into the
     * shared view model.
     */
    private var sceneCode = "honorBoard"
    /**
     * Scoped to the activity, so other fragments of the same activity see the same lists and
     * flags, which is why initData checks for existing videos first.
     */
    private val viewModel: LittleVideoListViewModel by activityViewModels()
    /**
     * Created lazily, so the categoryId and categoryDrawId it captures are whatever initValue set
     * before first access; the last argument is true only when the fragment has a non-empty tab
     * title.
     */
    private val adapter: LittleVideoListAdapter by lazy {
        LittleVideoListAdapter(
            viewLifecycleOwner, categoryId, categoryDrawId,
            object : LittleVideoListAdapter.ItemClickListener {
                override fun itemClick(view: View, item: InfoStream, position: Int) {
                    onItemClick(view, item, position)
                }
            },
            !tabTitle.isNullOrEmpty()
        )
    }

    /**
     * Signals the host through onLoadStart only when the fragment is visible, the network is up,
     * the view model already holds data and tabIndex is set; it is called after connectivity
     * returns.
     */
    private fun tryLoadNextData() {
        if (!isVisibleToUser || !NetworkStateManager.isNetworkAvailable()) {
            return
        }
        viewModel.data.value?.takeIf { it.isNotEmpty() }?.let {
            tabIndex?.let {
                onLoadStart?.invoke(it)
            }
        }
    }

    /**
     * initValue must run before initData and before the adapter is first touched, because both
     * read the argument fields.
     */
    override fun lazyLoad(isFirst: Boolean) {
        LogUtils.d("first_load_log:%s", isViewCreate)
        initValue()
        initData()
        with(mBinding) {
            // The coroutine suspends for 100 ms before binding the pattern helper and observing
            // data, so the synchronous recycler and swipe setup below always completes first.
            lifecycleScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    delay(100)
                }
                patternHelperBindSwipeAndRecyclerView(mBinding.swipe, mBinding.recycler)
                observeData()
            }
            // Bundle.getString with a default returns "" rather than null, so tabTitle is null
            // only without arguments; the TopTab is therefore set even for an empty title.
            if (tabTitle != null) {
                val topTab = TopTab(
                    topTabPos = tabIndex,
                    topTabName = tabTitle,
                    topTabId = categoryId,
                    cpId = cpId,
                    topTabVersion = categoryVersion,
                    topTabType = categoryType,
                    bizStrategiesDigest = bizStrategiesDigest
                )
                adapter.seTopTab(topTab)
            }
            // Animations, overscroll and physical fling are turned off, and a fixed size is
            // declared, for the list.
            recycler.itemAnimator = null
            recycler.enableOverScroll(false)
            recycler.enablePhysicalFling(false)
            recycler.setHasFixedSize(true)
            layoutManager.orientation = GridLayoutManager.VERTICAL
            recycler.layoutManager = layoutManager
            recycler.adapter = adapter
            // 44dip is the online loading distance; the network observer switches it to 48dip
            // while offline and back on recovery.
            swipe.setOffLoadingDistance(com.hihonor.feed.R.dimen.ui_44_dip)
            swipe.setSupportPullExit(false)
            swipe.setNoticeView(refreshNotice)
            lookUpSpanSize()
            initEvent()
        }
    }

    /**
     * Six spans allow both layouts in lookUpSpanSize: items of 2 spans give three per row, and
     * items of 3 spans give two per row.
     */
    val layoutManager: GridLayoutManager by lazy {
        WrapContentGridLayoutManager(requireContext(), 6)
    }

    private val exposureManager: ExposureManager by lazy {
        ExposureManager()
    }

    /**
     * Tab mode (non-empty title) reports tab position, id and name under one event id; otherwise
     * it reports source and target page ids under another. A null tabIndex is sent as "0".
     */
    override fun exposure(eventMap: LinkedHashMap<String, String>) {
        if (!tabTitle.isNullOrEmpty()) {
            eventMap["tp_id"] = "S03"
            eventMap["tp_name"] = "main_page"
            eventMap["top_tab_pos"] = "${tabIndex ?: 0}"
            eventMap["top_tab_id"] = categoryId
            eventMap["top_tab_name"] = tabTitle ?: ""
            eventMap["event_type"] = "0"
            eventMap["exposure_duration"] = exposureDuration.toString()
            TrackEventManager.apply {
                trackEvent(0, "884701010003", eventMap)
            }
        } else {
            eventMap["sp_id"] = "S03"
            eventMap["sp_name"] = "main_page"
            eventMap["tp_id"] = "F30"
            eventMap["tp_name"] = "small_video_list"
            eventMap["exposure_duration"] = exposureDuration.toString()
            TrackEventManager.apply {
                trackEvent(0, "884701010002", eventMap)
            }
        }
    }

    private fun bindExposure() {
        exposureManager.setRecycleExposure(mBinding.recycler)
    }

    /**
     * Runs from both onViewCreated and lazyLoad; it only reads arguments, so repeating it is
     * harmless. Missing numeric arguments become -1 or 0, and missing string arguments become "".
     */
    private fun initValue() {
        tabIndex = arguments?.getInt("index", -1)
        tabTitle = arguments?.getString("category_title", "")
        categoryId = arguments?.getString("category_id", "") ?: ""
        extraCpId = arguments?.getString("extra_cpId", "") ?: ""
        categoryDrawId = arguments?.getString("category_draw_id", "") ?: ""
        mCallPosition = arguments?.getString("call_position", "") ?: ""
        cpId = arguments?.getString("cp_id", null)
        categoryVersion = arguments?.getLong("categoryVersion", 0)
        categoryDrawVersion = arguments?.getLong("categoryDrawVersion", 0)
        categoryType = arguments?.getInt("categoryType", 0)
        bizStrategiesDigest = arguments?.getString("bizStrategiesDigest", "")
        sceneCode = arguments?.getString("sceneCode",
            "honorBoard") ?: "honorBoard"
        // The view model is shared, so the fragment that runs this last decides the sceneCode used
        // by later requests.
        viewModel.sceneCode = sceneCode
    }

    /**
     * With no cached videos it wires onLoadStart and starts a first load. Otherwise it marks local
     * data, posts a copy of videoList into data, notifies the host with tabIndex and clears the
     * first-loading flag. For example, three cached videos are reposted without any network
     * request.
     */
    private fun initData() {
        if (viewModel.videoList.value.isNullOrEmpty()) {
            viewModel.onLoadStart = onLoadStart
            viewModel.loadData(
                CategoryInfo(
                    categoryId,
                    categoryVersion,
                    categoryType = tabIndex,
                    bizStrategiesDigest = bizStrategiesDigest
                )
            )
        } else {
            viewModel.videoList.value?.let {
                viewModel.hasLocalData = true
                viewModel.data.postValue(it.toMutableList())
                tabIndex?.let { index ->
                    onLoadStart?.run { invoke(index) }
                }
            }
            viewModel.isFirstLoading = false
        }
    }

    /**
     * Every request here passes categoryType = null, unlike the first load in initData and
     * tryLoadData, which passes tabIndex.
     */
    private fun initEvent() {
        mBinding.swipe.callback = object : HwSwipeRefreshCallback() {
            override fun onRefreshStart() {
                super.onRefreshStart()
                // The true flag marks a refresh; load-more and preload pass false.
                viewModel.loadVideoList(
                    CategoryInfo(
                        categoryId,
                        categoryVersion,
                        categoryType = null,
                        bizStrategiesDigest = bizStrategiesDigest
                    ),
                    true
                )
            }
        }
        val listener = object : DebouncedClickHandler() {
            override fun onRealClick(
                view: View,
                offset: Int,
                offsetBottomColor: Int
            ) {
                // The first matching branch wins: the settings text always opens the network
                // dialog, state 2 opens it only for offset 0, and state 4 retries the refresh; any
                // other state does nothing.
                when {
                    // 网络异常时 注册一个点击事件
                    view.id == R.id.textSetting -> {
                        AndroidUtil.networkSettingDialog(requireContext())
                    }

                    offsetBottomColor == 2 -> {
                        if (offset == 0) {
                            // 网络异常时 注册一个点击事件
                            AndroidUtil.networkSettingDialog(requireContext())
                        }
                    }

                    offsetBottomColor == 4 -> {
                        // 网络正常 注册一个重新请求的事件
                        viewModel.loadVideoList(
                            CategoryInfo(
                                categoryId,
                                categoryVersion,
                                categoryType = null,
                                bizStrategiesDigest = bizStrategiesDigest
                            ),
                            true
                        )
                    }
                }
            }
        }
        mBinding.noticeView.setClickListener(listener)
        // After a failed load-more, the state is first switched back to loading with isRefresh =
        // false, so the footer leaves its failure state before the next page is requested.
        adapter.onLoadMoreListener = {
            if (viewModel.uiState.value is BaseViewModel.UIState.LoadMoreFailure) {
                viewModel.loading(isRefresh = false)
            }
            Logger.d("uiState:%s", "start load more")
            viewModel.loadVideoList(CategoryInfo(
                categoryId,
                categoryVersion,
                categoryType = null,
                bizStrategiesDigest = bizStrategiesDigest), false)
        }
        // Preload asks for the next page early, but only when NetworkUtil reports a connection,
        // and it leaves uiState as it is.
        adapter.setPreloadListener(object : PreloadListener {
            override fun onPreload() {
                if (NetworkUtil.isNetworkAvailable(requireContext())) {
                    viewModel.loadVideoList(CategoryInfo(
                        categoryId,
                        categoryVersion,
                        categoryType = null,
                        bizStrategiesDigest = bizStrategiesDigest), false)
                }
            }
        })
        bindExposure()
    }

    /**
     * Does nothing while hidden. With a network and a failed refresh, it reloads. Otherwise it
     * reloads only when the view model has data but the adapter is still empty, for example after
     * another fragment filled the shared lists.
     */
    private fun tryLoadData() {
        if (!isVisibleToUser) {
            return
        }
        val category = CategoryInfo(
            categoryId, categoryVersion,
            categoryType = tabIndex,
            bizStrategiesDigest = bizStrategiesDigest
        )
        if (NetworkStateManager.isNetworkAvailable() && viewModel.uiState.value is BaseViewModel.UIState.RefreshFailure) {
            viewModel.loadData(category)
        } else {
            viewModel.data.value?.takeIf { it.isNotEmpty() }?.let {
                if (adapter.currentList.isNullOrEmpty()) {
                    viewModel.loadData(category)
                }
            }
        }
    }

    /**
     * Every visibility change goes through tryLoadData, which returns early when the fragment is
     * not visible.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        tryLoadData()
    }

    /**
     * Side padding is columnWidth minus safeSizePhone plus 16dip. For example, a columnWidth of
     * 24px, a safeSizePhone of 0 and 16dip = 48px at density 3 give 72px on each side.
     */
    override fun refreshColumn(columnWidth: Int) {
        val cutoutWidth = safeSizePhone
        mBinding.recycler.setPadding(
            columnWidth - cutoutWidth + resources.getDimension(com.hihonor.feed.R.dimen.ui_16_dip)
                .toInt(),
            mBinding.recycler.paddingTop,
            columnWidth - cutoutWidth + resources.getDimension(com.hihonor.feed.R.dimen.ui_16_dip)
                .toInt(),
            mBinding.recycler.paddingBottom
        )
        // 调整状态提示的位置
        mParentBasePattern?.let { basePattern ->
            // 延迟一秒处理
            mBinding.swipe.safePostDelayed({
                (mBinding.refreshNotice.layoutParams as FrameLayout.LayoutParams)
                    .setMargins(0, basePattern.topContainerHeight, 0, 0)
            }, DELAY_DURATION_100)
        }
        // Reapplied because column changes can happen on fold or rotation, when the device state
        // that lookUpSpanSize tests may differ.
        lookUpSpanSize()
    }

    /**
     * Items of view type 1000 take all six spans. On tablets or an open foldable, other items take
     * 2 spans (three per row); on phones they take 3 spans (two per row).
     */
    private fun lookUpSpanSize() {
        if (DeviceUtils.isTablet() || DeviceUtils.isTahitiAndOpenState()) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = adapter.getItemViewType(position)
                    return when (viewType) {
                        1000 -> layoutManager.spanCount
                        else -> 2
                    }
                }
            }
        } else {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = adapter.getItemViewType(position)
                    return when (viewType) {
                        1000 -> layoutManager.spanCount
                        else -> 3
                    }
                }
            }
        }
    }

    /**
     * This is the first access of the lazy bizStrategy and experiment, so the argument values read
     * at this moment are the ones the view model keeps.
     */
    override fun bindViewMode() {
        mBinding.viewModel = viewModel
        // 赋值实验策略和实验id
        viewModel.setBizStrategyOrExperiment(bizStrategy, experiment)
    }

    /**
     * Lazy so that the same Observer instance is registered in observeData and removed in
     * onDestroy.
     */
    private val mNetworkObserver: Observer<Boolean> by lazy {
        Observer<Boolean> { isAvailable ->
            Logger.d("MonitorLinkManager network state change:%s", isAvailable.toString())
            // On recovery it reapplies spans, retries the initial load or signals the next load,
            // and restores the 44dip loading distance; on loss it toasts and widens the distance
            // to 48dip.
            if (isAvailable) {
                networkEnable()
                Logger.d("uiState:%s", "network enable")
                tryLoadData()
                tryLoadNextData()
                mBinding.swipe.setOffLoadingDistance(com.hihonor.feed.R.dimen.ui_44_dip)
            } else {
                Logger.d("network_disable")
                networkDisable()
                mBinding.swipe.setOffLoadingDistance(com.hihonor.feed.R.dimen.ui_48_dip)
            }
        }
    }

    private fun networkEnable() {
        lookUpSpanSize()
    }

    private fun networkDisable() {
        ToastUtils.showMessage(serviceCoreGlobalContext,
            resources.getString(com.hihonor.feed.R.string.feed_toast_no_network))
        lookUpSpanSize()
    }

    /**
     * Both observers use the fragment itself as lifecycle owner, and empty or null emissions are
     * ignored. A new first page clears this category's cached user actions before replacing the
     * adapter data, while later pages are appended.
     */
    private fun observeData() {
        this.viewModel.videoList.observe(this) {
            LogUtils.d("list_log:%s", it)
            if (!it.isNullOrEmpty()) {
                Logger.d("list_log:%s", "设置数据")
                // 先清理用户行为缓存
                UserActionCacheManager.clearData(categoryId = categoryId)
                adapter.setNewData(it, true)
            }
        }
        this.viewModel.moreVideoList.observe(this) {
            if (!it.isNullOrEmpty()) {
                Logger.d("list_size", it.size.toString())
                adapter.addData(it, true)
            }
        }
        // 观察网络状态
        NetworkStateManager.observeNetworkChange(mNetworkObserver, this)
    }

    /**
     * Rapid repeat taps are dropped so that only one detail page opens.
     */
    private fun onItemClick(view: View, videoItem: InfoStream, position: Int) {
        if (DoubleClickUtils.isDoubleClick()) {
            // 短时间内连续点击，第二次及以上不会穿透进入下个页面
            return
        }
        // The TopTab carries experiment and strategy fields here, unlike the TopTab given to the
        // adapter in lazyLoad.
        val topTab = TopTab(
            topTabId = categoryId,
            categoryDrawId = categoryDrawId,
            strategyId = bizStrategy?.strategyId,
            strategyValue = bizStrategy?.strategyValue,
            expId = experiment?.expId,
            policyId = experiment?.policyId,
            extInfo = experiment?.extInfo,
            topTabVersion = categoryVersion,
            topTabDrawVersion = categoryDrawVersion,
            bizStrategiesDigest = bizStrategiesDigest
        )
        // The tapped item is stored in SyncUserAction before navigation, so the opened page can
        // find it.
        SyncUserAction.apply {
            infoStream = videoItem
        }
        // Launching through startActivityForResult with REQUEST_CODE_LIST_VIEW is what routes the
        // detail page's result to onActivityResult.
        LittleVideoCardUtils.onLittleVideoCardClick(
            requireActivity(),
            topTab,
            categoryDrawId,
            categoryVersion,
            categoryDrawVersion,
            videoItem.toInfosJson(),
            position,
            tpMap = TpMap.SMALL_VIDEO_LIST_TP_PAIR,
            callPosition = mCallPosition,
            cpId = extraCpId,
            sceneCode = sceneCode,
            startActivity = { startActivityForResult(it, REQUEST_CODE_LIST_VIEW) })
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Before data binding is ready, the recycler is not bound to the parent pattern; lazyLoad
     * binds it later through patternHelperBindSwipeAndRecyclerView.
     */
    override fun setMenuVisibility(mParentBasePattern: HnBlurBasePattern) {
        super.setMenuVisibility(mParentBasePattern)
        if (isDataBindingInitialised) {
            // 给子布局绑定父容器
            HnPatternHelper.bindRecyclerView(mBinding.recycler, mParentBasePattern)
        }
    }

    override val layoutId: Int
        get() = com.hihonor.feed.R.layout.fragment_little_video_list

    /**
     * Fills the argument fields as soon as the view exists, so they are set even before lazyLoad
     * runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initValue()
    }

    /**
     * Only RESULT_OK with an InfoIdJson "info_id" extra has an effect.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_LIST_VIEW -> {
                if (resultCode == Activity.RESULT_OK) {
                    val infoId = data?.getSerializableExtra("info_id") as? InfoIdJson
                    if (infoId != null) {
                        // The lookup builds a model holding only the info id and relies on
                        // InfoStream.equals to match the listed item; index -1 leaves the list
                        // unchanged.
                        val model = InfoStream(BodyJson(infoId = infoId), null)
                        val index = adapter.currentList.indexOf(model)
                        if (index != -1) {
                            adapter.removeItem(index)
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the same lazy observer instance that observeData registered, then clears this
     * category's cached user actions.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 移除网络状态监听
        NetworkStateManager.removeNetworkObserver(mNetworkObserver)
        // page销毁 清理用户行为缓存
        UserActionCacheManager.clearData(categoryId = categoryId)
    }

    /**
     * Forwards parent visibility to the exposure manager, so exposure timing pauses and resumes
     * with the page.
     */
    override fun onFragmentShowing(isVisibleToParentUser: Boolean, isOpen: Boolean) {
        super.onFragmentShowing(isVisibleToParentUser, isOpen)
        if (isVisibleToParentUser) {
            exposureManager.onVisibilityExposure(true)
        } else {
            exposureManager.onVisibilityExposure(false)
        }
    }

    companion object {
        /**
         * Passed as the delay when repositioning the refresh notice in refreshColumn.
         */
        const val DELAY_DURATION_100 = 1000L
        /**
         * Ties the launch in onItemClick to the result handling in onActivityResult.
         */
        private const val REQUEST_CODE_LIST_VIEW = 1
    }
}
