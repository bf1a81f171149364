package unnamed

import android.content.Context
import com.hihonor.search.utils.LogUtils

/**
 * Records a local app item whose package turned out not to be installed when the user opened it
 * (LocalAppListCardView.showNotInstalled, after its toast); used by that caller.
 */
object WeiMonitor {
    private const val TAG = "WeiMonitor"

    @JvmStatic
    fun onWeiItemInstallException(packageName: String, context: Context) {
        val installed = try {
            context.packageManager.getLaunchIntentForPackage(packageName) != null
        } catch (e: Throwable) {
            false
        }
        LogUtils.w(TAG, "item install exception: $packageName launchable=$installed")
    }
}
