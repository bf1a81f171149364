package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R

/**
 * Spacing of the similar-apps grid (TopAppCardDefStyleAdapter): every row after the first keeps a
 * gap above it. The adapter updates [spanCount] and [templateType] when it rebinds a recycled card.
 */
class TopAppRecoDivider(
    context: Context,
    var spanCount: Int,
    var templateType: String?
) : RecyclerView.ItemDecoration() {

    private val rowGap = context.resources.getDimensionPixelSize(R.dimen.ui_8_dip)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val columns = spanCount.coerceAtLeast(1)
        outRect.set(0, if (position >= columns) rowGap else 0, 0, 0)
    }
}
