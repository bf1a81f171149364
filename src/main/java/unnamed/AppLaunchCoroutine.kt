/*
 * After a 100 ms delay, starts the launch intent for packageName from the top activity, on the
 * main thread, in a new and cleared task. The outcome is written to the shared holder and sent to
 * the reporter with the same state map: "2" when no activity is on top, "1" after the launch.
 */
package unnamed

import android.content.Intent
import com.hihonor.search.utils.LogUtils
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class AppLaunchCoroutine(
    private val stateHolder: ValueHolder,
    private val reporter: AppDldStateReporter,
    private val stateMap: LinkedHashMap<String, Any?>,
    private val packageName: String
) {
    suspend fun run() {
        delay(100L)
        val activity = ActivityStack.getTopActivity()
        if (activity == null) {
            stateHolder.value = "2"
            reporter.reportAppDldState("2", stateMap)
            LogUtils.i("AppDldState", "og_ search in background")
            return
        }
        val launchIntent = activity.packageManager.getLaunchIntentForPackage(packageName)
        launchIntent?.apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // A package without a launch intent returns here, so no state is written or reported.
        if (launchIntent == null) return
        withContext(Dispatchers.Main) {
            IntentLaunchCoroutine(launchIntent, activity).run()
        }
        stateHolder.value = "1"
        reporter.reportAppDldState("1", stateMap)
    }
}
