/*
 * Shows one hot-search app entry in a RecyclerView, inflated from item_hot_search_app_v2 and bound
 * through ItemHotSearchAppV2Binding. bindItem stores the entry's data, sets up the download
 * button, and then fills either the order-count view (for preorder items) or the app details,
 * followed by the icon and text style. handleDefaultAction and handleItemAction read the hotSearch
 * and hotSearchInfo that bindItem stored, so they see null data until a bind has run. clearState
 * starts a collector job in the activity's lifecycle scope and collects the install button's click
 * events.
 */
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
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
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
    /**
     * Binds to itemView, which the superclass receives from the inflation in the constructor call
     * above.
     */
    private val binding = ItemHotSearchAppV2Binding.bind(itemView)

    init {
        // Runs once per holder at construction, before any bindItem.
        setupItemViews()
    }

    override suspend fun handleDefaultAction(): Any? {
        // Built from absoluteAdapterPosition plus the stored hotSearch and hotSearchInfo, so it
        // depends on bindItem having run.
        val position = HotSearchController.getShowItemPosition(absoluteAdapterPosition, hotSearch, hotSearchInfo)
        // When hotSearch is null, auto-download falls back to false; the launch callback receives
        // this holder, the computed position and 1.
        val result = Analytics.handleAppAction(
            activity,
            "H48",
            hotSearchInfo,
            installButton,
            hotSearch?.supportAutoDownLoad ?: false,
            PreorderLaunchCallback(this, position, 1) as (String) -> Unit,
        )
        // The click is tracked with the same position and with the action's result.
        trackClick(position, result)
        return result
    }

    override suspend fun handleItemAction(data: Any?): Any? {
        LogUtils.longLog(
            TAG,
            "openDetail",
            hotSearchInfo?.appInfo?.appMarketLink?.toString(),
            true,
        )
        return reportAdStatus()
    }

    override fun clearState() {
        // Only one collector job runs at a time; if lifecycleScopeOf returns null, reserveJob
        // becomes null and the next call tries again.
        if (reserveJob?.isActive == true) {
            LogUtils.i(TAG, "hotCollectPreorderStatusJob return")
        } else {
            reserveJob = ScopeExtensions.lifecycleScopeOf(activity)?.launch(block = PreorderStateCollector(this, null))
        }
        val pos = absoluteAdapterPosition
        // pos is captured now, so each click event uses the adapter position from this call;
        // collection lives in lifecycleScope and ends when the activity is destroyed.
        statusJob = installButton?.clickEventFlow?.onEach(ClickEventAction(this, pos))?.launchIn(
            activity.lifecycleScope,
        )
    }

    override fun bindItem(
        pos: Int,
        datas: IHotSearch?,
        info: IHotSearchInfo,
    ) {
        // The superclass binds first, and then this holder keeps the data for the action handlers.
        super.bindItem(pos, datas, info)
        this.hotSearch = datas
        this.hotSearchInfo = info
        configureDownloadButton(HomePageActionHandler(this, info, pos, datas, 2) as (AppInstallButton) -> Unit)
        // Preorder items show the order count in place of the description, download count and tag.
        if (preorder) {
            info.appInfo.orderInfo?.let { orderInfo ->
                binding.tvOrderNum.text = CardListUtils.formatOrderNum(false, orderInfo.num)
                // With false the result is the visible text, and with true it is the content
                // description read by accessibility services.
                binding.tvOrderNum.contentDescription = CardListUtils.formatOrderNum(true, orderInfo.num)
            }
            binding.tvDesc.visibility = View.GONE
            binding.tvOrderNum.visibility = View.VISIBLE
            binding.tvDownloadCount.visibility = View.GONE
            binding.tvTag.visibility = View.GONE
            bindItemText(info)
        } else {
            bindAppDetails(info)
        }
        bindAppIcon(info, binding.ivAppIcon)
        // Text style follows the entry's isSelect flag.
        applyTextStyle(info.isSelect)
    }

    companion object {
        const val TYPE = 0
        private const val HOLDER_TAG = "HotAppPreorderVH"
    }

    override val TAG: String = HOLDER_TAG
}
