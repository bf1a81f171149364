package unnamed

import android.animation.AnimatorSet
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.hihonor.uikit.hwfloatingactionbutton.widget.HwFloatingActionButton

/**
 * The home page's refresh button: the floating button (fab) inside its container (refreshBtn)
 * shows once the list is scrolled into the feeds and spins while a refresh runs.
 */
class RefreshBtnHelper(@JvmField val context: Context) {
    @JvmField var fab: HwFloatingActionButton? = null
    @JvmField var refreshBtn: View? = null
    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var layoutManager: StaggeredGridLayoutManager? = null
    @JvmField var animatorSet: AnimatorSet? = null
    @JvmField var refreshing = false
    @JvmField var idleTime = -1L
    @JvmField var lastScrollTime = 0L
    @JvmField var lastPosition = 0

    /** Clears the rotation left from an earlier click before a new one starts. */
    fun resetState() {
        fab?.clearAnimation()
    }

    fun onFeedsReached() {
        refreshBtn?.visibility = View.VISIBLE
    }

    fun onFeedsLeft() {
        refreshBtn?.visibility = View.GONE
    }
}
