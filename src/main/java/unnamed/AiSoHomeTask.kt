package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.hihonor.search.feature.aiso.history.AiSoHomeActivity
import com.hihonor.search.utils.LogUtils

/**
 * The AI home page's lazy observers (AiSoHomeActivity: lazy(AiSoHomeTask(this, kind))):
 * 1 network state (NetworkStateMonitor): shows the network notice when offline, hides it otherwise;
 * 2 recommended words (homeViewModel.resultLiveData): binds them into aiRecommendWordView the way
 *   DispatchRunnable4 kind 16 does (posted, so the view's measured width is known);
 * 3 load error (homeViewModel.errorLiveData): hides the recommended-words block.
 */
class AiSoHomeTask(val activity: AiSoHomeActivity, val kind: Int) : () -> Observer<Any> {

    override fun invoke(): Observer<Any> = when (kind) {
        1 -> Observer { state -> onNetworkState(state) }
        2 -> Observer { words -> onWords(words) }
        else -> Observer { error ->
            LogUtils.i("AiSoHomeActivity", "recommend words error: $error")
            activity.binding.aiRecommendWordLayout.visibility = View.GONE
        }
    }

    private fun onWords(words: Any?) {
        val list = words as? List<*> ?: return
        val binding = activity.binding
        binding.aiRecommendWordLayout.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        val view = binding.aiRecommendWordView
        view.post(DispatchRunnable4(16, list, view))
    }

    /** true / a non-zero state = connected. */
    private fun onNetworkState(state: Any?) {
        val connected = when (state) {
            is Boolean -> state
            is Number -> state.toInt() != 0
            else -> true
        }
        if (!connected && activity.netNoticeView == null) {
            activity.inflateHomeNetView()
        }
        activity.netNoticeView?.visibility = if (connected) View.GONE else View.VISIBLE
        if (connected && (activity.binding.aiRecommendWordLayout.visibility != View.VISIBLE)) {
            activity.homeViewModel.loadData()
        }
    }
}
