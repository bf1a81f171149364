/*
 * Replaces DividerItemDecoration's drawing for a feed list. onDraw finds the paging adapter, and
 * drawDividers draws one divider along the bottom edge of each visible child. The last adapter
 * item gets no divider, and neither does any child whose own item or next item is a
 * TopTextBottomImgSpecial card. One Rect is reused for every child's bounds.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ResultFeed

/**
 * Draws dividers between feed items, using only the first adapter of a ConcatAdapter when it is a
 * ResultFeedPagingAdapter.
 */
class FeedDividerDecoration(context: Context) : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {
    init {
        // 初始化分割线Drawable
        ViewFinder.getDrawable(context, R.drawable.recyclerview_divider)?.let {
            // If the lookup returns null, the drawable set by the DividerItemDecoration
            // constructor stays in use.
            setDrawable(it)
        }

    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Nothing is drawn without a drawable or a layout manager. Nothing is drawn either unless
        // the adapter is a ConcatAdapter whose first adapter is a ResultFeedPagingAdapter.
        val divider = drawable ?: return
        parent.layoutManager ?: return
        val adapter = parent.adapter
        val insertedAdapter = (adapter as? ConcatAdapter)?.adapters?.firstOrNull() as? ResultFeedPagingAdapter
                ?: return
        // Anything thrown while drawing, such as a failed item cast, is caught and not rethrown.
        try {
            drawDividers(c, parent, divider, insertedAdapter)
        }catch (e:Throwable){ }
    }

    fun drawDividers(
        canvas: Canvas,
        parent: RecyclerView,
        divider: Drawable,
        adapter: ResultFeedPagingAdapter
    ) {
        // Saved here and restored after the loop, so the padding clip applies only to these
        // dividers.
        canvas.save()

        // 1. 计算实际绘制区域
        val (left, right) = if (parent.clipToPadding) {
            // With clipToPadding, dividers span the padded width. For example, a 1080 px wide list
            // with 24 px padding on each side draws from 24 to 1056.
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            canvas.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
            left to right
        } else {
            0 to parent.width
        }

        // 2. 获取可见项并计算分割线位置
        val visibleItemCount = parent.childCount
        // Example: 10 items give 9, so position 9 is skipped. Any position past the paging
        // adapter, such as a child of a later ConcatAdapter adapter, is skipped too, which keeps
        // peek(position + 1) in range.
        val totalAdapterItems = adapter.itemCount - 1 // 最后一个项的索引

        for (i in 0 until visibleItemCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val position = params.viewLayoutPosition

            // 跳过最后一个项
            if (position >= totalAdapterItems) continue

            // 3. 获取实际数据并判断是否需要绘制
            val currentItem = adapter.peek(position) as ResultFeed?
            val nextItem = adapter.peek(position + 1) as ResultFeed?

            // 如果是特殊卡片则不绘制分割线
            if (currentItem is ResultFeed.TopTextBottomImgSpecial ||
                nextItem is ResultFeed.TopTextBottomImgSpecial
            ) {
                continue
            }

            // 4. 计算分割线位置并绘制
            val bounds = dividerBounds
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // The bounds include decorations and margins, and adding translationY moves the
            // divider with an animated child. The divider is drawn upward from this bottom: a
            // bottom of 500 with intrinsic height 2 fills 498 to 500.
            val bottom = bounds.bottom + Math.round(child.translationY)

            divider.setBounds(
                left,
                bottom - divider.intrinsicHeight,
                right,
                bottom
            )
            divider.draw(canvas)
        }

        canvas.restore()
    }

    val dividerBounds = Rect()
}
