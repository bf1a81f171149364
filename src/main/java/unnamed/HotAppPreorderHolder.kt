package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo
import com.hihonor.search.feature.mainpage.presentation.floor.hotaggregated.HotAggregatedFragment
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ICheckExposureByUser
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class HotAppPreorderHolder(
    parent: ViewGroup,
    activity: FragmentActivity,
    toast: HotAggregatedFragment,
    checkExposureByUser: ICheckExposureByUser?,
    exposureAccording: Boolean,
) : HotSearchViewHolder(
    LayoutInflater.from(activity).inflate(
        R.layout.item_hot_search_app_v2,
        parent,
        false,
    ),
    exposureAccording,
    checkExposureByUser,
    activity, toast,
) {
    private val binding = ItemHotSearchAppV2Binding.bind(itemView)

    init {
        initView()
    }

    /**
     * Forwards the install-button result to onInstallResult before returning it to the caller.
     */
    override suspend fun bindPreorder(): String {
        val position = HotSearchReportUtil.getPosition(absoluteAdapterPosition, hotSearch, info)
        val result = AppInstallHelper.instance.handleInstallClick(
            activity,
            "H48",
            info,
            installButton,
            hotSearch?.supportAutoDownLoad ?: false,
        ) { onInstallClick(position) }
        onInstallResult(position, result)
        return result
    }

    override suspend fun openDetail(view: Any?) {
        LogUtils.longLog(
            TAG,
            "openDetail",
            info?.getAppInfo()?.getAppMarketLink()?.toString(),
            true,
        )
        openDetailPage()
    }

    override fun startCollect() {
        val info = info
        // Keeps one status collector alive; rebinding does not start a second one.
        if (collectPreorderStatusJob?.isActive == true) {
            LogUtils.i(TAG, "hotCollectPreorderStatusJob return")
        } else {
            collectPreorderStatusJob = fragment.safeLifecycleScope()?.launch {
                preorderStateViewModel.collectPreorderStatusFlow(info)
            }
        }
        val pos = absoluteAdapterPosition
        // Replaced on every call; the previous job is not cancelled here.
        collectClickStateChangeJob = installButton?.clickEventFlow?.onEach { state ->
            onClickAppState(state)
        }?.launchIn(
            activity.lifecycleScope,
        )
    }

    override fun bindData(
        pos: Int,
        datas: IHotSearch?,
        info: IHotSearchInfo?,
    ) {
        super.bindData(pos, datas, info)
        this.hotSearch = datas
        this.info = info
        setClickAction { openAppDetail(info, pos) }
        // Exposed items show the order count in place of the description, download count and tag.
        if (isExposed) {
            // info must be non-null in this branch; a null value throws here.
            info!!.appInfo.getOrderInfo()?.let { orderInfo ->
                binding.tvOrderNum.text = getOrderNumText(
                    isContentDesc = false,
                    number = orderInfo.num,
                )
                binding.tvOrderNum.contentDescription = getOrderNumText(
                    isContentDesc = true,
                    number = orderInfo.num,
                )
            }
            binding.tvDesc.visibility = View.GONE
            binding.tvOrderNum.visibility = View.VISIBLE
            binding.tvDownloadCount.visibility = View.GONE
            binding.tvTag.visibility = View.GONE
            showPreorderState(info)
        } else {
            showNormalState(info)
        }
        bindAppIcon(info, binding.ivAppIcon)
        // Also throws when info is null, even in the non-exposed branch.
        selectState = info!!.isSelect
    }

    companion object {
        const val TYPE = 0
        private const val TAG = "HotAppPreorderVH"
    }

    override fun logTag(): String = TAG
}
