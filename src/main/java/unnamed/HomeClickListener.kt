package unnamed

import android.view.View
import com.hihonor.search.feature.aiso.history.AiSoHomeActivity

/**
 * AiSoHomeActivity's clicks: kind 0 the logo (focus the search field and bring the keyboard up, as
 * the page does on entry with ViewPostTask kind 0); kind 1 the search action (search the typed text
 * through launchSearchQuery, reported as click type 42 like the page's other search button).
 */
class HomeClickListener(val activity: AiSoHomeActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val edit = activity.binding.searchEditText
        when (kind) {
            0 -> {
                edit.requestFocus()
                edit.post(ViewPostTask(edit, 0))
            }
            else -> {
                // allowClick true = inside the debounce window: dropped (as FeedClickListener reads it).
                if (ClickThrottle.allowClick(v, false)) return
                AiSoHomeActivity.launchSearchQuery(edit.text?.toString() ?: "", activity, "CLICK_AREA_AI_HOME_SEARCH")
                activity.trackClick("42")
            }
        }
    }
}
