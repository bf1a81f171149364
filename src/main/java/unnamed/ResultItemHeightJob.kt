/*
 * Measures a result item's content at its natural height, stores that height in the data, then
 * starts animateCollapse.
 */
package unnamed

import android.view.ViewGroup
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import kotlinx.coroutines.delay

class ResultItemHeightJob(
    private val viewModel: LocalItemView,
    private val itemView: LocalDataChildViewHolder, private val data: SearchResultData,
    private val isChinese: Boolean,
) {
    suspend fun run() {
        // Waits 50 ms first unless paddingLazy holds "zh".
        if (viewModel.paddingLazy.value != "zh") {
            delay(50)
        }
        val contentView = itemView.localDataChild

        // 重置布局信息
        contentView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A spec of 0 is UNSPECIFIED, so measuredHeight is the unconstrained height.
        contentView.measure(0, 0)

        // 获取测量高度
        val contentHeight = contentView.measuredHeight

        data.itemAllHeight = contentHeight

        viewModel.animateCollapse(itemView, data, isChinese)
    }

}
