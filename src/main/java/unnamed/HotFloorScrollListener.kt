package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * The home page hot search floor's list scroll listener (used by HotFloorAdapter, its caller):
 * every scroll step runs the floor's exposure judgement.
 */
class HotFloorScrollListener(private val adapter: HotFloorAdapter) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        adapter.onScrollJudge()
    }
}
