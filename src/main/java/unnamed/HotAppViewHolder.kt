/*
 * Binds a hot-search app item: it inflates the item layout, keeps a view binding, and fills the
 * version, brief, icon, text style and install button from the bound item. bindItem stores the
 * item's hot search and info on the holder before configuring the download button; the suspend
 * action handlers and clearState then read that stored state to log, report exposure, handle
 * clicks and collect install state and click events in the activity's lifecycle scope. clearState
 * keeps one install-state job while it is active, but launches a new click-event collection on
 * each call.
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
import com.hihonor.search.widget.exposure.textWithDescription
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class HotAppViewHolder(
    parent: ViewGroup,
    activity: FragmentActivity,
    toast: HotAggregatedFragment,
    exposureChecker: ICheckExposureByUser,
    isDarkMode: Boolean
) : HotSearchViewHolder(
    LayoutInflater.from(activity)
        .inflate(R.layout.item_hot_search_app_v2, parent, false),
    isDarkMode,
    exposureChecker,
    activity,
    toast
) {
    /**
     * itemView was inflated in the superclass constructor, and this property is initialised before
     * the init block because initialisers and init blocks run in declaration order.
     */
    private val binding: ItemHotSearchAppV2Binding = ItemHotSearchAppV2Binding.bind(itemView)

    init {
        // The item views are set up once per holder, at construction, not on each bind.
        setupItemViews()
    }

    override suspend fun handleItemAction(data: Any?): Any? {
        LogUtils.longLog(
            "HotAppNormalVH",
            "openDetail",
            hotSearchInfo?.appInfo?.appMarketLink?.toString(),
            true
        )
        // The item action logs the app market link, then reports ad exposure with fixed arguments
        // and returns what that call returns.
        return reportAdExposure(0, "9", false)
    }

    override suspend fun handleDefaultAction(): Any? {
        // Auto download is requested only when supportAutoDownLoad is exactly true; a null
        // hotSearch counts as false.
        val status = Analytics.handleAppAction(
            activity,
            "H48",
            hotSearchInfo,
            installButton,
            hotSearch?.supportAutoDownLoad == true
        )
        val position = absoluteAdapterPosition
        // The click is tracked with the position HotSearchController maps from the adapter
        // position, together with the status returned by the app action.
        trackClick(HotSearchController.getShowItemPosition(position, hotSearch, hotSearchInfo), status)
        return status
    }

    override fun clearState() {
        val job = downloadJob
        // An active download job is left running so install state is not collected twice; a null
        // or finished job is replaced by a new launch.
        if (job?.isActive == true) {
            LogUtils.i("HotAppNormalVH", "hotCollectInstallStateJob return")
        } else {
            val scope = ScopeExtensions.lifecycleScopeOf(activity)
            // If no lifecycle scope is found for the activity, downloadJob becomes null.
            downloadJob = scope?.launch(block = AppInstallLambda(this, null))
        }

        val pos = absoluteAdapterPosition
        // The collection runs in the activity's lifecycle scope and uses the adapter position
        // taken at the time of this call.
        statusJob = installButton?.clickEventFlow
            ?.onEach(ClickEventAction(this, pos))
            ?.launchIn(activity.lifecycleScope)
    }

    override fun bindItem(i1: Int, iHotSearch: IHotSearch?, iHotSearchInfo: IHotSearchInfo) {
        super.bindItem(i1, iHotSearch, iHotSearchInfo)
        // These are set after super.bindItem and before the download button is configured, so the
        // handler and later actions see this item.
        hotSearch = iHotSearch
        hotSearchInfo = iHotSearchInfo
        // The handler is built with this item's info, position and hot search, so the button setup
        // acts on the current item.
        configureDownloadButton(HomePageActionHandler(this, iHotSearchInfo, i1, iHotSearch, 2) as (AppInstallButton) -> Unit)

        // Preorder items bind the name and brief; all other items bind the app details.
        if (preorder) {
            val promotionPurpose = iHotSearchInfo.appInfo.promotionPurpose
            // Any promotionPurpose other than 2, including null, shows the version, intro and
            // their dividers; exactly 2 hides them and keeps only the brief rule.
            if (promotionPurpose == null || promotionPurpose != 2) {
                // The version name fills the six_app_version format string; a null version name
                // becomes an empty string.
                val versionText = String.format(
                    binding.tvAppVersionName.resources.getString(R.string.six_app_version),
                    iHotSearchInfo.appInfo.verName ?: ""
                )
                binding.tvAppVersionName.textWithDescription(versionText)
                binding.tvAppExt.textWithDescription(
                    binding.tvAppExt.resources.getString(R.string.six_app_intro)
                )
                val brief = iHotSearchInfo.appInfo.brief
                // Only an empty (non-null) brief hides the brief view
                binding.tvAppBrief.visibility = if (brief != null && brief.isEmpty()) View.GONE else View.VISIBLE
                binding.vVersionDivider.visibility = View.VISIBLE
                binding.tvAppVersionName.visibility = View.VISIBLE
                binding.tvAppExt.visibility = View.VISIBLE
                binding.vAppExtDivider.visibility = View.VISIBLE
            } else {
                val brief = iHotSearchInfo.appInfo.brief
                // As in the other branch, a null brief keeps the brief view visible and only an
                // empty one hides it.
                binding.tvAppBrief.visibility = if (brief != null && brief.isEmpty()) View.GONE else View.VISIBLE
                binding.vVersionDivider.visibility = View.GONE
                binding.tvAppVersionName.visibility = View.GONE
                binding.tvAppExt.visibility = View.GONE
                binding.vAppExtDivider.visibility = View.GONE
            }
            // Item text is bound after the visibilities are set, in both preorder branches.
            bindItemText(iHotSearchInfo)
        } else {
            bindAppDetails(iHotSearchInfo)
        }

        // Icon and text style are applied to every item, preorder or not.
        bindAppIcon(iHotSearchInfo, binding.ivAppIcon)
        applyTextStyle(iHotSearchInfo.isSelect)
    }

    /**
     * TAG holds the same literal tag used in this class's log calls.
     */
    override val TAG: String = "HotAppNormalVH"

    companion object {
        @JvmField
        val DEFAULT_TYPE = 0
    }
}
