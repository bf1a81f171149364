/*
 * Holds one list row for a hot-search app, inflating its own layout and adding preorder handling
 * to HotSearchViewHolder3. bindRankAndIcon stores the item and info, wires the download button,
 * and shows either a reservation count or the regular app info, then the icon and selection state.
 * refreshData rebinds from those stored fields, so it only does something after an earlier bind.
 * onBindHook collects preorder status and subscribes to install-button click events, keeping that
 * subscription in mainJob.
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
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ICheckExposureByUser
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HotAppPreorderViewHolder(
    parent: ViewGroup,
    activity: FragmentActivity,
    fragment: HomeFragment,
    checker: ICheckExposureByUser,
    canClick: Boolean
) : HotSearchViewHolder3(
    LayoutInflater.from(activity).inflate(R.layout.item_hot_search_app_v2, parent, false),
    canClick, checker, activity, fragment
) {

    companion object {
        const val UNSET_CODE = 0
    }

    /**
     * Binds the view inflated in the constructor, so the views used below come from
     * item_hot_search_app_v2.
     */
    private val binding: ItemHotSearchAppV2Binding = ItemHotSearchAppV2Binding.bind(itemView)

    init {
        // Runs after binding is assigned, because property initializers and init blocks run in
        // declaration order.
        initViews()
    }

    override suspend fun loadStatus(): Any? = resolvePreorder()

    private suspend fun resolvePreorder(): String {
        // This value is worked out from the current adapter position and the stored entry, and is
        // shared by the launch callback and the click report.
        val ctx = HotSearchController.getShowItemPosition(absoluteAdapterPosition, hotSearch, searchInfo)
        return Analytics.handleAppAction(
            activity, "H00", searchInfo, installButton,
            hotSearch?.supportAutoDownLoad == true,
            PreorderLaunchCallback(this, ctx, 2) as (String) -> Unit
        ).also { reportWordClick(ctx, it) }
    }

    override suspend fun loadData(param: Any?): Any? {
        LogUtils.longLog("HotAppPreorderVH", "openDetail", searchInfo?.appInfo?.appMarketLink?.toString(), true)
        // The param is ignored; the call only logs the market link and then returns the exposure
        // id.
        return fetchExposureId()
    }

    /** Binds the row's stored entry again, e.g. after its reservation state changed. */
    override suspend fun refreshData() {
        // Without a stored entry there is nothing to rebind, so the call returns quietly.
        val info = searchInfo ?: return
        bindRankAndIcon(absoluteAdapterPosition, hotSearch, info)
    }

    override fun bindRankAndIcon(position: Int, item: IHotSearch?, info: IHotSearchInfo) {
        super.bindRankAndIcon(position, item, info)
        // Stored after the super call so that refreshData and resolvePreorder later read this
        // row's latest entry.
        hotSearch = item; searchInfo = info
        configureDownloadButton { button -> ActionDispatchFunction(this, info, position, 5).invoke(button) }
        if (isPreorder) {
            // Preorder items show the reservation count in place of the regular app details.
            info!!.appInfo.orderInfo?.let { order ->
                binding.tvOrderCount.text = CardListUtils.formatOrderNum(false, order.num)
                // The same number is formatted with the true flag for the content description that
                // accessibility services read.
                binding.tvOrderCount.contentDescription = CardListUtils.formatOrderNum(true, order.num)
            }
            binding.tvAppDetail.visibility = View.GONE
            binding.tvOrderCount.visibility = View.VISIBLE
            binding.tvAppTag.visibility = View.GONE
            binding.tvAppExtra.visibility = View.GONE
            bindAppText(info)
        } else {
            bindWordAppInfo(info!!)
        }
        // The icon and selection state are applied in both the preorder and the regular branch.
        loadIcon(info!!, binding.ivAppIcon)
        updateSelectState(info.isSelect)
    }

    override fun onBindHook() {
        collectPreorderStatus()
        // Collection runs in the activity's lifecycleScope, so it stops when the activity is
        // destroyed.
        mainJob = installButton?.clickEventFlow?.onEach { event -> HotAppPreorderCoroutine2(this, null).invoke(event, null) }
            ?.launchIn(activity.lifecycleScope)
    }

    override val logTag: String = "HotAppPreorderVH"
}
