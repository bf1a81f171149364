/*
 * Reserves a gap under RecyclerView items and paints a rectangle into it, with the height and
 * translucent color read from resources once at construction. getItemOffsets creates the gap and
 * onDraw fills it. Offsets skip the last adapter position, while drawing skips the last attached
 * child.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hihonor.search.R

/**
 * Draws a horizontal divider below every item except the last one.
 */
class DividerDecoration(mContext: Context) : RecyclerView.ItemDecoration() {
    private val mDividerHeight: Int = mContext.resources.getDimensionPixelSize(R.dimen.divider_height)
    private val mPaint: Paint = Paint()
    init {
        mPaint.color = mContext.resources.getColor(R.color.magic_color_divider_horizontal_translucent)
        mPaint.isAntiAlias = true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter
        if (adapter != null) {
            val itemCount = adapter.itemCount
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            // With a null adapter no item is skipped. With itemCount 5, only position 4 gets no
            // bottom offset.
            if (childAdapterPosition == itemCount - 1) {
                return
            }
        }
        outRect.bottom = mDividerHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        if (childCount == 0) {
            return
        }
        // The last visible child gets no divider.
        val loop = childCount - 1
        // With 3 attached children, loop is 2, so only children 0 and 1 are drawn.
        for (i in 0 until loop) {
            val view = parent.getChildAt(i)
            val params = view.layoutParams as RecyclerView.LayoutParams
            val startX = view.left
            val endX = view.right - 0
            // Starting below the bottom margin places the rectangle in the decoration inset, which
            // lies outside the margins.
            val startY = view.bottom + params.bottomMargin
            val endY = startY + mDividerHeight
            c.drawRect(
                    startX.toFloat(),
                    startY.toFloat(),
                    endX.toFloat(),
                    endY.toFloat(),
                    mPaint
                      )
        }
    }


}
