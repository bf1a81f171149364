package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.widget.exposure.ICheckExposureByUser

/**
 * View holder for a hot-search app row with the regular app details (HotSearchAppAdapter's type 1
 * and HotSearchFragment's default type); the reservation rows use HotAppPreorderViewHolder, which
 * shares the item_hot_search_app_v2 layout.
 */
class HotAppNormalViewHolder(
    parent: ViewGroup,
    activity: FragmentActivity,
    fragment: HomeFragment,
    checker: ICheckExposureByUser,
    canClick: Boolean
) : HotSearchViewHolder3(
    LayoutInflater.from(activity).inflate(R.layout.item_hot_search_app_v2, parent, false),
    canClick, checker, activity, fragment
) {

    val binding: ItemHotSearchAppV2Binding = ItemHotSearchAppV2Binding.bind(itemView)

    override val logTag: String = "HotAppNormalVH"

    init {
        initViews()
    }

    override suspend fun loadStatus(): Any? = ""

    override suspend fun loadData(data: Any?): Any? = fetchExposureId()

    /** Binds the row's stored entry again, e.g. after its app state changed. */
    override suspend fun refreshData() {
        val info = searchInfo ?: return
        bindRankAndIcon(absoluteAdapterPosition, hotSearch, info)
    }

    override fun bindRankAndIcon(position: Int, it: IHotSearch?, info: IHotSearchInfo) {
        super.bindRankAndIcon(position, it, info)
        // Stored before the text binding so later reads of hotSearch and searchInfo
        // see this row's data.
        hotSearch = it
        searchInfo = info
        // The order count belongs to reservation rows only.
        binding.tvOrderCount.visibility = View.GONE
        bindWordAppInfo(info)
        loadIcon(info, binding.ivAppIcon)
    }

    override fun onBindHook() {
        // An installable app row follows its download and install state.
        collectInstallState()
    }
}
