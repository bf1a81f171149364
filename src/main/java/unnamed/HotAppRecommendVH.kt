package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchReq
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.widget.exposure.ICheckExposureByUser
import com.hihonor.search.widget.exposure.textWithDescription

class HotAppRecommendVH(
    parent: ViewGroup,
    activity: FragmentActivity,
    toast: HomeFragment,
    checkExposureByUser: ICheckExposureByUser?,
) : HotSearchViewHolder3(
    LayoutInflater.from(activity).inflate(
        R.layout.item_app_recommend, parent, false
    ),
    true,
    checkExposureByUser,
    activity,
    toast) {

    override val logTag: String
        get() = "HotAppRecommendVH"

    /**
     * Not supported
     */
    override suspend fun loadData(data: Any?): Any? {
        return ""
    }

    /**
     * Not supported
     */
    override suspend fun loadStatus(): Any? {
        return ""
    }

    /**
     * Not supported
     */
    override suspend fun refreshData() {
    }

    private val binding: ItemAppRecommendBinding by lazy(LazyThreadSafetyMode.NONE) {
        ItemAppRecommendBinding.bind(itemView)
    }

    private val activityLazy = lazy(LazyThreadSafetyMode.NONE) { activity }

    private var currentInfo: IHotSearchInfo? = null
    private var lastPackageName: String = ""

    override fun bindRankAndIcon(position: Int, data: IHotSearch?, info: IHotSearchInfo) {
        when (info) {
            is HotSearchAppInfoClient -> when (data) {
                is HotSearchAppClient -> {
                    // The first item flagged showSecRecItem becomes the refresh target; if none is
                    // flagged, currentInfo becomes null and the refresh button does nothing.
                    currentInfo = data.appList.firstOrNull {
                        it.showSecRecItem
                    }?.also {
                        lastPackageName = it.appInfo.pName ?: ""
                        binding.tvRecommendTip.textWithDescription(
                            AppContextHolder2.getAppContext().getString(
                                R.string.second_recommendation_similar,
                                it.appInfo.name.toString()
                            )
                        )
                    }
                    // The tip is shown for this row only when the following row is a secondary
                    // recommendation; on the last row there is no next item and tip visibility is
                    // left unchanged.
                    val nextInfo = ListUtils.getOrNull(position + 1, data.appList)
                    nextInfo?.let { next ->
                        updateTipVisibility(next.isSecRecItem == true, info, data)
                    }
                    // The last row is hidden, e.g. with 5 apps only position 4 is hidden.
                    binding.root.isVisible = data.appList.size - 1 != position
                }
                is HotSearchWordsClient -> {
                    bindWordsClient(data, position, info)
                }
            }
            is HotSearchWordClient -> if (data is HotSearchWordsClient) {
                bindWordsClient(data, position, info)
            }
        }

        with(binding.tvRecommendRefresh) {
            contentDescription =
                AppContextHolder2.getAppContext().getString(R.string.second_recommendation_change)
            // The listener captures info and data from this bind; rebinding replaces it with one
            // for the new item.
            setOnClickListener { view ->
                currentInfo?.let { bindInfo ->
                    if (AccountUtils.isLoggedIn()) {
                        // refresh btn click
                        binding.tvRecommendTip.isVisible = false
                        view.isVisible = false
                        // The next recommendation page is requested as the hot list's own
                        // secondary-recommendation request (the view model's task).
                        viewModel.launchTask(
                            HotSearchReq(
                                pageNum = info.recPageNum + 1,
                                secRecFromClient = data,
                                secRecFromInfo = bindInfo
                            )
                        )
                        // Each refresh advances recPageNum, so exposure tracking below is
                        // reported only for page 0.
                        ++info.recPageNum
                    } else {
                        // Logged-out users are sent to login with a flag marking that login was
                        // needed for this action.
                        LaunchHelper.getInstance().launchLogin(view.context, LoginActivity::class.java, Bundle().apply {
                            putBoolean(
                                SecondRecommendHelper.EXTRA_FROM_NEED_LOGIN, true
                            )
                        })
                    }
                }
            }
        }
    }

    private fun updateTipVisibility(
        isSecRec: Boolean,
        hotSearchInfo: IHotSearchInfo,
        data: IHotSearch?
    ) {
        // The refresh button needs both a secondary recommendation and showSwitch set to true.
        binding.tvRecommendTip.isVisible = isSecRec
        binding.tvRecommendRefresh.isVisible = isSecRec && (hotSearchInfo.showSwitch == true)
        if (isSecRec) {
            binding.tvRecommendTip.isVisible = true
            // exposureStatus acts as a one-shot flag: it is cleared before reporting so rebinding
            // the same row does not report exposure again.
            if (when (hotSearchInfo) {
                    is HotSearchAppInfoClient -> hotSearchInfo.exposureStatus
                    is HotSearchWordClient -> hotSearchInfo.exposureStatus
                    else -> false
                }) {
                if (hotSearchInfo is HotSearchAppInfoClient) {
                    hotSearchInfo.exposureStatus = false
                } else if (hotSearchInfo is HotSearchWordClient) {
                    hotSearchInfo.exposureStatus = false
                }
                if (hotSearchInfo.recPageNum == 0) {
                    binding.root.setReportExposureData("881301010051", tracking {
                        "tp_id" to (data?.tpId ?: "")
                        "module_name" to when (data) {
                            is HotSearchAppClient -> {
                                "1"
                            }
                            is HotSearchWordsClient -> {
                                "10"
                            }
                            else -> {
                                ""
                            }
                        }
                        "rec_template_type" to (data?.secRecModel?.templateCode ?: "")
                        "algo_id" to (hotSearchInfo.algoId() ?: "")
                        "algo_trace_id" to (hotSearchInfo.algoTraceId() ?: "")
                        "req_id" to hotSearchInfo.reqId
                        "ux_style" to (data?.hotAbStyle ?: "")
                        "page_id" to MainPageConfigManager.currentPageId()
                        "comp_id" to MainPageConfigManager.getHotListCompId()
                        "web_req_id" to Tracking.tracker.webReqId
                    })
                }
                CoroutineDispatchers.reportExposure(
                    data,
                    hotSearchInfo,
                    if (hotSearchInfo.showSwitch != true) "7" else "1",
                    lastPackageName
                )
            }
        } else {
            binding.tvRecommendTip.isVisible = false
        }
        // The parent-list style applies only to app clients; it uses a 4dp tip margin and no
        // bottom padding, otherwise 12dp and 4dp.
        val useParentListStyle =
            MainPageConfigManager.resolveHotListStyleCode() == "parent_list_1010" && data is HotSearchAppClient
        binding.tvRecommendTip.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = if (useParentListStyle) {
                context.resources.getDimensionPixelSize(R.dimen.ui_4_dip)
            } else {
                context.resources.getDimensionPixelSize(R.dimen.ui_12_dip)
            }
        }
        binding.root.setPadding(
            0, 0, 0, if (useParentListStyle) {
                0
            } else {
                context.resources.getDimensionPixelSize(R.dimen.ui_4_dip)
            }
        )
    }

    private fun bindWordsClient(
        data: HotSearchWordsClient,
        position: Int,
        info: IHotSearchInfo
    ) {
        // Same selection as the app branch, but the package name comes from the item and the tip
        // uses its app name; a null app name is rendered as the text "null" by toString.
        currentInfo = data.hotSearchItems.firstOrNull {
            it.showSecRecItem
        }?.also {
            lastPackageName = it.item.packageName ?: ""
            binding.tvRecommendTip.textWithDescription(
                AppContextHolder2.getAppContext().getString(
                    R.string.second_recommendation_similar,
                    it.item.appInfo?.appName.toString()
                )
            )
        }
        // Only a next item flagged isSecRecItem == true shows the tip; a null flag counts as
        // false.
        val next = ListUtils.getOrNull(position + 1, data.hotSearchItems)
        next?.let { nextItem ->
            updateTipVisibility(nextItem.isSecRecItem == true, info, data)
        }
        binding.root.isVisible = data.hotSearchItems.size - 1 != position
    }

    companion object {
        const val ITEM_VIEW_TYPE = 0
    }

}
