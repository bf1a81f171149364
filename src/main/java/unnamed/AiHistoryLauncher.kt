@file:JvmName("AiHistoryLauncher")

package unnamed

import android.app.Activity
import android.content.Intent
import com.hihonor.search.feature.aiso.history.AiSoHistoryActivity

/**
 * Opens the AI history page from the AI home's menu (AiSoHomeActivity: openAiHistory(this, pageId,
 * isAgentMode)). The history page reads sp_id (the page it came from); IS_YOYO_AGENT is passed as the
 * home passes it to its settings page; request code 1010101 is the one whose RESULT_OK + page_id the
 * pages answer for exposure (AiSoHistoryActivity / AiSoHomeActivity.onActivityResult).
 */
fun openAiHistory(activity: Activity, pageId: String, isAgentMode: Boolean) {
    val intent = Intent(activity, AiSoHistoryActivity::class.java).apply {
        putExtra("sp_id", pageId)
        putExtra("IS_YOYO_AGENT", isAgentMode)
    }
    ActivityLauncher.startActivityWithCallbacks(
        ActivityLauncher.INSTANCE, intent, activity, 1010101, 0, 0, false, false, null, null, null, 984
    )
}
