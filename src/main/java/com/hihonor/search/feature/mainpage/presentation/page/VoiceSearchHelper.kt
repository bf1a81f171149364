package com.hihonor.search.feature.mainpage.presentation.page

import android.app.Activity
import com.hihonor.search.utils.LogUtils
import unnamed.ActivityLauncher
import unnamed.DeviceHelperDelegate

/**
 * Search action 2 of the search box: its scan button (R.id.sv_search_scan) opens the device's
 * scanner app, whose package DeviceHelperDelegate.scannerPkg() names.
 */
object VoiceSearchHelper {
    private const val TAG = "VoiceSearchHelper"

    /** Opens the scanner; with animate the activity open transition of the device is used. */
    @JvmStatic
    fun startVoice(activity: Activity, animate: Boolean) {
        val pkg = DeviceHelperDelegate.INSTANCE.scannerPkg()
        val intent = if (pkg.isNullOrEmpty()) null else activity.packageManager.getLaunchIntentForPackage(pkg)
        if (intent == null) {
            LogUtils.i(TAG, "no scanner app: $pkg")
            return
        }
        if (animate) {
            ActivityLauncher.launch(
                intent,
                activity,
                DeviceHelperDelegate.INSTANCE.getActivityOpenEnter(),
                DeviceHelperDelegate.INSTANCE.getActivityOpenExit()
            )
        } else {
            ActivityLauncher.startActivity(intent, activity, null)
        }
    }
}
