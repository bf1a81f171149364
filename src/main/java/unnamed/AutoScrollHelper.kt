package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the selected tag of the hot search pager's compact (list) style in view: once listening,
 * the tag row scrolls to the target position after its next layout pass.
 */
class AutoScrollHelper(
    private var targetPosition: Int,
    private val recyclerView: RecyclerView,
    val source: RecyclerViewSource,
) {
    fun setTargetPosition(position: Int) {
        targetPosition = position
    }

    fun startListening() {
        recyclerView.post {
            val count = recyclerView.adapter?.itemCount ?: 0
            if (targetPosition in 0 until count) {
                recyclerView.smoothScrollToPosition(targetPosition)
            }
        }
    }
}
