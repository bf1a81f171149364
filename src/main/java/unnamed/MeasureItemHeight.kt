package unnamed

import android.view.View
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import kotlinx.coroutines.delay

class MeasureItemHeight
(private val owner: LocalItemView, private val itemHolder: LocalDataChildViewHolder, private val data: SearchResultData, private val showAll: Boolean) {
    @Throws(Exception::class)
    suspend fun run() {
        // The height must be saved on data before bindItemState reads the item state.
        measureItemHeight(owner, itemHolder, data)
        owner.bindItemState(itemHolder, data, showAll)
    }

    /**
     * 测量标题高度并保存到 [data]。
     */
    private suspend fun measureItemHeight(
        owner: LocalItemView,
        itemHolder: LocalDataChildViewHolder,
        data: SearchResultData
    ) {
        val tvTitle = itemHolder.titleView
        // 非中文时先等待 50ms 再测量
        if (owner.language.value != "zh") {
            delay(50)
        }
        // -2 is wrap content, so the title measures to its full text height.
        tvTitle.layoutParams.height = -2
        // The width is the view's real width so the text wraps; the zero height spec is unspecified, so the height is not capped by the current layout.
        tvTitle.measure(
            View.MeasureSpec.makeMeasureSpec(tvTitle.width, View.MeasureSpec.EXACTLY),
            0
        )
        val savedHeight = tvTitle.measuredHeight
        data.setItemAllHeight(savedHeight)
    }
}
