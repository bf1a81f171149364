package unnamed

import android.content.Context

/**
 * The settings query behind searchSetting (SearchSettingActivity.refreshSettings, run again when
 * the agreement page "H11" returns). No settings server can be had here: a query answers from where
 * the app keeps the settings, the preferences the page's switch rows write (SettingCardAdapter).
 * Type "2" is the search settings page.
 */
object SettingSyncManager {
    /** The search settings page's switches: preference key to the item id of the row that shows it. */
    val searchSettingItems: Map<String, Int> = mapOf("try_new_mode" to 7)

    fun querySetting(context: Context, type: String): Map<String, Boolean>? {
        if (type != "2") {
            return null
        }
        return searchSettingItems.keys.associateWith { SharePrefUtil.getBooleanPref(it, false) }
    }

    /** Whether every setting in the answer is one the page shows. */
    fun isValid(result: Map<String, Boolean>): Boolean = result.keys.all { it in searchSettingItems }
}
