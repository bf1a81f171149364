package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The split line between the chips of a tag row (TagViewHolder, TabStrategy): [divider] drawn
 * between neighbouring items of a horizontal (orientation 0) or vertical (1) list; with
 * [betweenOnly] no line follows the last item. The rows set R.drawable.recyclerview_splitline_tag
 * when it resolves; otherwise a thin grey line is drawn.
 */
class SplitLineDecoration(
    context: Context,
    private val orientation: Int,
    private val betweenOnly: Boolean,
) : RecyclerView.ItemDecoration() {

    @JvmField
    var divider: Drawable = GradientDrawable().apply {
        val density = context.resources.displayMetrics.density
        setColor(0x33000000)
        setSize(Math.max(1, density.toInt()), (12 * density).toInt())
    }

    private fun hasLine(view: View, parent: RecyclerView, state: RecyclerView.State): Boolean {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return false
        return !betweenOnly || position < state.itemCount - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasLine(view, parent, state)) {
            outRect.set(0, 0, 0, 0)
        } else if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(0, 0, divider.intrinsicWidth, 0)
        } else {
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasLine(child, parent, state)) continue
            if (orientation == RecyclerView.HORIZONTAL) {
                val left = child.right
                val top = child.top + (child.height - divider.intrinsicHeight) / 2
                divider.setBounds(left, top, left + divider.intrinsicWidth, top + divider.intrinsicHeight)
            } else {
                val top = child.bottom
                divider.setBounds(child.left, top, child.right, top + divider.intrinsicHeight)
            }
            divider.draw(c)
        }
    }

    companion object
}
