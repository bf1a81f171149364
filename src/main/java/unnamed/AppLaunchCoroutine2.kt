/*
 * Launchable packages get their launch intent flagged and started on the main dispatcher, so
 * callers may suspend from any thread; a null intent starts nothing. Other packages go through the
 * launcher-less open, with a toast only when that returns false.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Starts the app's launch activity, or tries to open an app that has no launcher entry.
 */
suspend fun AppInstallButton.launchApp(packageName: String, activity: Activity) {
    if (PackageUtils.isLaunchable(packageName)) {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
        // CLEAR_TASK, which needs NEW_TASK beside it, clears any existing task of that app before
        // the launch activity starts.
        launchIntent?.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        if (launchIntent != null) {
            withContext(Dispatchers.Main) {
                activity.startActivity(launchIntent)
            }
        }
    } else {
        LogUtils.i("AppInstallButton", "openNoLaunchApp")
        if (!PackageUtils.openAppWithoutLauncher(activity, packageName)) {
            ToastUtils2.show(0, resources.getString(R.string.open_app_not_support))
        }
    }
}
