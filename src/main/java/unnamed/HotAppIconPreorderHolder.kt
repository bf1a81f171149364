package unnamed

import android.view.LayoutInflater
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

/**
 * A game open for preorder in the home page's hot app list when the list shows icons
 * (HotSearchFragment's view type 5): the icon row of HotAppIconNormalViewHolder with the reservation
 * button of HotAppPreorderViewHolder (ActionDispatchFunction branch 4 sets the button up).
 */
class HotAppIconPreorderHolder(
    parent: ViewGroup,
    activity: FragmentActivity,
    fragment: HomeFragment,
    exposureChecker: ICheckExposureByUser
) : HotSearchViewHolder3(
    LayoutInflater.from(activity).inflate(R.layout.item_hot_search_app_icon, parent, false),
    true,
    exposureChecker,
    activity,
    fragment
) {
    val binding = ItemHotSearchAppIconBinding.bind(itemView)

    init {
        initViews()
    }

    override val logTag: String = "HotAppIconPreorderVH"

    /** The reservation button's action; its click is reported with the button's result. */
    override suspend fun loadStatus(): Any? {
        val position = HotSearchController.getShowItemPosition(absoluteAdapterPosition, hotSearch, searchInfo)
        return Analytics.handleAppAction(
            activity, "H00", searchInfo, installButton,
            hotSearch?.supportAutoDownLoad == true,
            ActionDispatchFunction(this, searchInfo, position, 3) as (String) -> Unit
        ).also { reportWordClick(position, it) }
    }

    override suspend fun loadData(data: Any?): Any? {
        LogUtils.longLog(logTag, "openDetail", searchInfo?.appInfo?.appMarketLink?.toString(), true)
        return fetchExposureId()
    }

    /** Binds the row's stored entry again, e.g. after its reservation state changed. */
    override suspend fun refreshData() {
        val info = searchInfo ?: return
        bindRankAndIcon(absoluteAdapterPosition, hotSearch, info)
    }

    override fun bindRankAndIcon(position: Int, it: IHotSearch?, info: IHotSearchInfo) {
        super.bindRankAndIcon(position, it, info)
        hotSearch = it
        searchInfo = info
        configureDownloadButton { button -> ActionDispatchFunction(info, null, position, 4).invoke(button) }
        installButton?.let { button ->
            button.minimumHeight = getItemSpacingPx()
            button.progressBar.minHeight = getItemSpacingPx()
        }
        bindAppText(info)
        loadIcon(info, binding.appIcon)
        ViewHolderTouchBinder.bindTouchListener(this)
        itemView.findViewById<android.view.View>(R.id.app_frame).setBackgroundResource(R.drawable.ic_app_download_corner10)
        updateSelectState(info.isSelect)
    }

    override fun onBindHook() {
        collectPreorderStatus()
        mainJob = installButton?.clickEventFlow?.onEach { event -> HotAppPreorderCoroutine2(this, null).invoke(event, null) }
            ?.launchIn(activity.lifecycleScope)
    }
}
