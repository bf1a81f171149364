/*
 * Opens an app market detail page from the appMarketLink entry of params as an ACTION_VIEW intent
 * in a new task, then suspends until a Boolean result arrives. A missing or null link logs a
 * warning and returns false without launching anything, and a non-String value fails the cast.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.suspendCancellableCoroutine

private class OpenAppDetailPageAction(
    private val params: Map<String, Any?>,
    private val helper: AgdInstaller,
    private val activity: Activity,
) {
    suspend operator fun invoke(): Boolean {
        val appMarketLink = params["appMarketLink"] as String?
        if (appMarketLink == null) {
            LogUtils.w("AgdInstaller", "openAppDetailPage params['appMarketLink'] == null")
            return false
        }
        LogUtils.longLog("AgdInstaller", "openAppDetailPage", appMarketLink, true)
        val uri = Uri.parse(appMarketLink)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // runCatching swallows any exception while setting the package; the intent is then started
        // with no package set.
        helper.runCatching {
            intent.setPackage(DeviceUtil2.getRomVersion())
        }
        // The continuation goes both to OpenCallback and to resumeSafely with true, which is
        // called right after the launch request returns.
        return suspendCancellableCoroutine { continuation ->
            ActivityLauncher.startActivity(
                ActivityLauncher,
                intent,
                activity,
                0,
                0,
                0,
                true,
                false,
                null,
                null,
                OpenCallback(continuation, 0),
                476,
            )
            CoroutineUtils.resumeSafely(true, continuation)
        }
    }
}
