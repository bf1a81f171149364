package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.hihonor.search.feature.aiso.history.AiSoHomeActivity
import com.hihonor.search.utils.LogUtils

/**
 * The AI home page's observers, which ActivityProvider hands to AiSoHomeActivity's lazies
 * (lazy(ActivityProvider(this, index)): index 1 gives kind 2, index 2 kind 1, index 3 kind 0):
 * 2 network state (NetworkStateManager): shows the network notice when offline, hides it otherwise;
 * 1 recommended words (homeViewModel.resultLiveData): binds them into aiRecommendWordView the way
 *   DispatchRunnable4 kind 16 does (posted, so the view's measured width is known);
 * 0 load error (homeViewModel.errorLiveData): hides the recommended-words block.
 */
class HomeActivityAction(val activity: AiSoHomeActivity, val kind: Int) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (kind) {
            2 -> onNetworkState(value)
            1 -> onWords(value)
            else -> {
                LogUtils.i("AiSoHomeActivity", "recommend words error: $value")
                activity.binding.aiRecommendWordLayout.visibility = View.GONE
            }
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
