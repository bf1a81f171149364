package unnamed

import android.app.Activity
import com.hihonor.search.R

/**
 * Adds the settings rows that only region Dr1 has (AreaControl.runIfDr1 runs it there).
 * Kind 2, the home page settings (ActiveSettingActivity): the search suggestion switch, item 12,
 * kept in the "suggestion" preference that the hot search floor follows.
 * Kind 3, the settings page (SearchSettingActivity): the AI history row, item 16, which the
 * adapter opens as the AI options page opens its history entry (openAiHistory(activity, "H10", false),
 * menu_type "9" in both), and the AI search row, item 18, which the adapter opens as the AI options
 * page (YOYOAiOptionsActivity, menu_type "12").
 */
class ListCallback(
    private val kind: Int,
    private val items: ArrayList<SettingItemBean>,
    private val activity: Activity,
) : () -> Unit {

    override fun invoke() {
        if (kind == 2) {
            items.add(
                SettingItemBean(
                    activity.getString(R.string.setting_search_suggestion), null,
                    SharePrefUtil.getBooleanPref("suggestion", true), 12, "A", 3
                )
            )
        } else {
            items.add(SettingItemBean(activity.getString(R.string.aiso_history), null, null, 16, "A", 1))
            items.add(SettingItemBean(activity.getString(R.string.aiso_yoyo_ai_search), null, null, 18, "A", 1))
        }
    }
}
