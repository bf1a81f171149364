package unnamed

import android.content.Intent
import com.hihonor.search.utils.LogUtils

/**
 * Opens other apps' pages from the local results.
 */
object RouterHelper {
    private const val COLLECT_CENTER_PKG = "com.hihonor.collectcenter"

    /**
     * Opens the collect center's home page through its launch intent, from the top activity (or
     * the application in a new task). Nothing opens when the collect center is not installed.
     */
    fun goToCollectCenterHome() {
        val context = ActivityStack.getTopActivity() ?: AppContextHolder2.get()
        val intent = context.packageManager.getLaunchIntentForPackage(COLLECT_CENTER_PKG)
        if (intent == null) {
            LogUtils.i("RouterHelper", "goToCollectCenterHome: no launch intent")
            return
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ActivityLauncher.startActivity(intent, context, null)
    }
}
