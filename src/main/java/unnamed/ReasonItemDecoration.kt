package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.presentation.view.negtivefeedback.NegSecondConfirmDialog

/** The gap between the negative-feedback dialog's reasons: each reason but the first keeps a start gap. */
class ReasonItemDecoration(private val dialog: NegSecondConfirmDialog) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.set(parent.resources.getDimensionPixelSize(R.dimen.ui_8_dip), 0, 0, 0)
        }
    }
}
