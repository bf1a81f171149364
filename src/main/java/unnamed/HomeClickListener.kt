package unnamed

import android.view.View
import com.hihonor.search.feature.aiso.history.AiSoHomeActivity

/**
 * AiSoHomeActivity's clicks: kind 0 the logo (focus the search field and bring the keyboard up, as
 * the page does on entry with ViewPostTask kind 0); kind 1 the search action (search the typed text
 * through AiSoHomeSearchAction, reported as click type 42 like the page's other search button).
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
                // As the keyboard's search key and the page's other search button (FeedClickListener kind 16): in
                // agent mode the answer page, else the results page.
                val action = AiSoHomeSearchAction(edit.text?.toString() ?: "", activity, "CLICK_AREA_AI_HOME_SEARCH",
                    if (activity.isAgentMode) 0 else 1)
                activity.runAction { action.invoke() }
                activity.trackClick("42")
            }
        }
    }
}
