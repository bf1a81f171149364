package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * The home list's scroll hook (HomeScrollListener.onScrolled hands it every scroll). No file reads
 * anything it could record, so it keeps nothing.
 */
object ScrollTracker {
    @JvmStatic
    fun track(recyclerView: RecyclerView) {
    }
}
