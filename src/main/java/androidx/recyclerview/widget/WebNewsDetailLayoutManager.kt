package androidx.recyclerview.widget

import android.util.Log
import android.view.View

// NestedBaseRecyclerView creates it with no arguments; LinearLayoutManager does not keep the context.
class WebNewsDetailLayoutManager : LinearLayoutManager(null, RecyclerView.VERTICAL, false) {
    companion object {
        /**
         * Builds a one-line summary of the holder's recycle state for logging; reads state only
         * and does not change the holder.
         */
        fun describeViewHolder(vh: RecyclerView.ViewHolder): String {
            val result =
                "vh:$vh, isScrap:${vh.isScrap}, parent:${vh.itemView.parent}, isTmpDetached:${vh.isTmpDetached}, shouldIgnore:${vh.shouldIgnore()}"
            return result
        }
    }
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        super.calculateExtraLayoutSpace(state, extraLayoutSpace)
        // Lay out extra space at the start so content above stays ready
        extraLayoutSpace[0] = 500
    }

    override fun canScrollHorizontally() = false
    /**
     * Other exceptions from recycling pass through unlogged.
     */
    override fun removeAndRecycleView(child: View, recycler: RecyclerView.Recycler) {
        try {
            super.removeAndRecycleView(child, recycler)
        } catch (e: IllegalArgumentException) {
            // Log the holder's state to diagnose the failure, then rethrow
            try {
                val vh = RecyclerView.getChildViewHolderInt(child)
                Log.e("WebNewsDetailLayoutManager", "printViewHolder removeAndRecycleView  vh:${Companion.describeViewHolder(vh)}")
            } catch (ee: Throwable) {
                Log.e("WebNewsDetailLayoutManager", "printViewHolder", ee)
            }
            // The original exception still propagates, so logging never hides the failure; a
            // failure while logging is itself only logged.
            throw e
        }
    }
}
