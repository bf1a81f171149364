package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts half of the horizontal gap on each side of every item, so two neighbours add up to one full
 * gap (the feeds grid of the result page).
 */
class SpaceDecoration(private val halfSpace: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = halfSpace
        outRect.right = halfSpace
    }
}
