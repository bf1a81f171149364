/*
 * Holds a top app card in a RecyclerView and configures its inner app list each time floor data is
 * bound. The span count is 2 when split layout is allowed and 1 otherwise. That value drives the
 * layout manager, the adapter's position argument, the divider decoration and whether the
 * more/expand control appears. cardState supplies the items and layout flags, viewModel acts as
 * the page listener, and exposureHelper4 may be null. On recycle the adapter is detached.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos
import com.hihonor.search.feature.mainpage.presentation.floor.topcard.layoutmanager.TopAppCardLayoutManager
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoViewModel
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper

class TopAppCardViewHolder2(parent: ViewGroup,
                            val cardState: TopAppCardData,
                            val viewModel: AppRecoViewModel,
                            val exposureHelper4: RecyclerViewExposureHelper?,
) :
    TopCardViewHolder(ItemTopCardAppBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {

    private val appBinding: ItemTopCardAppBinding
        get() = binding as ItemTopCardAppBinding

    /**
     * The button holder is created only the first time the more control is bound, and it is
     * reached through .value.
     */
    val moreButtonHolder = lazy { AppCardMoreButtonHolder() }

    fun startObserving() {
        launchAsyncWithDefaults {
        }
    }

    override fun bindFloorExposureData(list: List<TopCardVos>) {
        super.bindFloorExposureData(list)
        val dataSize = list.size
        // For example, with split allowed and 5 items, the list uses two columns.
        val spanCount = if (DeviceUtil2.isSplitAllowed()) 2 else 1
        LogUtils.i(
            TAG,
            "onBindViewHolder dataSize=$dataSize,${appBinding.appList.itemDecorationCount}," +
                    "$spanCount"
        )
        appBinding.titleView.text = getContext().resources.getString(R.string.app_market_name)
        val appDataSize = cardState.items.size
        // Grid mode depends only on whether gridConfig is set. It goes to the decoration as given
        // and to the more button inverted.
        val isGridMode = cardState.gridConfig != null
        //设置应用卡片内容
        appBinding.appList.run {
            // A new layout manager and adapter are created on every bind, so nothing from the
            // previous data stays in them.
            val layoutManager = TopAppCardLayoutManager(context, spanCount).apply {
                useFirstRowHeight = cardState.useFirstRowHeight
                setSpanSizeLookup(TopAppSpanSizeLookup(this@run, spanCount))
            }
            setLayoutManager(layoutManager)
            // recommendIndex falls back to 3 when the floor list is empty.
            val appAdapter = TopAppCardDefStyleAdapter(
                cardData = cardState,
                position = spanCount,
                pageListener = viewModel,
                exposureHelper = exposureHelper4,
                recommendIndex = list.firstOrNull()?.defShowCounts ?: 3,
                enableHighlight = false
            )
            appAdapter.submitData()
            setAdapter(appAdapter)
            //设置分割线
            val decorationCount = itemDecorationCount
            // On a rebind, only the first existing decoration is updated, so dividers do not stack
            // up. runCatching absorbs the cast failure if that decoration is not a
            // GroupDividerDecoration.
            if (decorationCount > 0) {
                runCatching {
                    (getItemDecorationAt(0) as GroupDividerDecoration).spanCount =
                        spanCount
                }
            } else {
                addItemDecoration(
                    GroupDividerDecoration(
                        context, isGridMode, spanCount, cardState.moduleName ?: "0",
                        list.firstOrNull()?.isNewResultPg, list.firstOrNull()?.defShowCounts, 0
                    )
                )
            }
        }
        // 更多按钮
        val isAllShown = list.firstOrNull()?.let { it.defShowCounts == it.maxShowCounts }
        //是否有一行以上的数据
        val isLessLine = appDataSize <= spanCount || appDataSize / spanCount < 1
        // The data counts as one line when the items fit in one row. With spanCount 2, 2 items
        // give true and 3 give false, and only the false case binds the more button.
        if (!isLessLine) {
            moreButtonHolder.value.bindMoreComponent(
                appBinding.moreIcon,
                appBinding.expandLayout,
                appBinding.appList,
                cardState.useFirstRowHeight,
                !isGridMode
            )
        }
        // The expand area is hidden for one row, or when the default count equals the maximum. An
        // empty list makes isAllShown null, which is treated as not all shown.
        appBinding.expandLayout.visibility = if (isLessLine || isAllShown == true) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun onRecycled() {
        // Detaching the adapter releases the old items when the holder is recycled, and the next
        // bind sets a new adapter.
        appBinding.appList.adapter = null
    }

    companion object {
        private const val TAG = "TopAppCardViewHolder"
        const val DEFAULT_INDEX = 0
    }
}
