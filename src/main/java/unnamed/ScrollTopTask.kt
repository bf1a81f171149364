package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.hihonor.search.feature.mainpage.presentation.base.BaseFragment

/**
 * BaseFragment's list callbacks, kind picks which: 0 and 1 are the home/match and result lists'
 * over-scroll at the top (the keyboard is hidden as on a scroll, forced because the list is at its
 * top), 2 makes the status bar click receiver, which brings the resumed fragment's list back to
 * its top.
 */
class ScrollTopTask(private val fragment: BaseFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0, 1 -> {
                with(fragment) { recyclerView?.handleScrollHide(true) }
                Unit
            }
            else -> object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (fragment.isResumed && !fragment.isHidden) {
                        (fragment.listView ?: fragment.recyclerView)?.smoothScrollToPosition(0)
                    }
                }
            }
        }
    }
}
