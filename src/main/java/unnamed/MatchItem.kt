/*
 * Shows one floor as exactly one row whose RecyclerView holds a grid driven by
 * RecommendChildAdapter. setData stores the list and tag and rebinds that row. The bind sizes the
 * grid to the current span count, attaches the inner adapter once and sets up or refreshes
 * exposure tracking. It then trims the list to one grid row and submits it only when it differs
 * from the last submitted list.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.MatchData
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper

class MatchItem(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var sourceList: List<MatchData> = emptyList()
    var floorPos: Int = -1
    /**
     * Starts as the same empty list as sourceList, so a bind before any data compares equal and
     * submits nothing.
     */
    internal var displayedList: List<MatchData> = sourceList

    var sourceTag: String? = ""
    var titleVisible: Boolean? = null
    var moreVisible: Boolean? = null
        internal var innerAdapter: RecommendChildAdapter? = null
        private val updateRunnable =ObserverDispatcher(this,19)

    /** Package added / removed events (a package name) for the floor's items (MatchFragment registers it). */
    val packageChangeObserver: Observer<String> = Observer { updateRunnable.onChanged(it) }

    /** The floor's recommended items for the recommend style [tag]; the one row rebinds with them. */
    fun setData(list: List<MatchData>, tag: String) {
        sourceList = list
        sourceTag = tag
        notifyItemChanged(0)
    }
            private var exposureHelper: RecyclerViewExposureHelper? = null
    override fun getItemViewType(position: Int): Int = R.layout.layout_recommend_area_top
    override fun getItemCount(): Int = 1


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h =  holder as RecommendViewHolder

        BlurUtil2.setCardBackground(h.rootView, -1, R.dimen.ui_0_dip, false)
        val spanCount: Int = RecommendCardHelper.getSearchStyleMode()
        h.topRecyclerView.apply {
            isFocusableInTouchMode = false
            itemAnimator = null // 关闭动画

                // An existing GridLayoutManager only has its span count updated, so a style change
                // between binds regroups the grid without a new manager.
                val lm = layoutManager
                if (lm  is GridLayoutManager) {
                    lm.spanCount = spanCount
                } else {
                    layoutManager = GridLayoutManager(context, spanCount)
                }

                setRecycledViewPool(NoCacheRecycledViewPool())
                // The inner adapter is created and attached only when the grid has none; it takes
                // floorPos at creation, so floorPos must be set before the first bind.
                if (adapter == null) {
                    LogUtils.i("RecommendAppAdapter", "adapter is null, floorPos:$floorPos")
                    itemAnimator = null // 关闭动画
                    if (innerAdapter == null) {
                        innerAdapter = RecommendChildAdapter(this@MatchItem.context, floorPos)
                    }
                    setAdapter(innerAdapter)
                }
            }

            // 统一初始化或更新曝光监听
            val helper = exposureHelper
            // The helper is built on the first bind around this row's grid and then kept; later
            // binds only call onScroll on it.
            if (helper == null) {
                exposureHelper = RecyclerViewExposureHelper(
                    "RecommendAppAdapter",
                    h.topRecyclerView,
                    50,
                    ExposureStateListener(),
                )
            } else {
                 helper.onScroll()
            }
            // 关键：获取数据，并构造绑定列表
            val preloaded: List<MatchData> = sourceList
            // Keeps one grid row: with spanCount 4, seven items bind items 0 to 3, while three
            // items bind all three.
            val bindList: List<MatchData> = if (preloaded.size > spanCount) preloaded.subList(0, spanCount) else preloaded

            // 仅在数据源变化时提交，减少重复刷新
            if (displayedList != bindList) {
                displayedList = bindList
                innerAdapter?.submitList(bindList, sourceTag ?: "", titleVisible, moreVisible)

            }
        }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecommendViewHolder(
            LayoutInflater.from(context).inflate(R.layout.layout_recommend_area_top, parent, false)
        )
    }
}
