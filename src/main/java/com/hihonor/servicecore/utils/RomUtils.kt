/*
 * Enables a service-center launcher activity, but only when DeviceUtils.magicApiLevel reaches
 * ROM_LEVER_8. enableServiceCenterLauncher checks isRom8 and then calls enableLauncher with the
 * fixed package and class. enableLauncher reads the component's state and writes
 * COMPONENT_ENABLED_STATE_ENABLED only when it differs, logging any exception instead of throwing.
 */
package com.hihonor.servicecore.utils

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

object RomUtils {
    private const val TAG = "RomUtils"

    private const val ROM_LEVER_8 = 38
    private const val ENABLE_PACKAGE_SERVICE_CENTER = "com.hihonor.servicecenter"
    private const val ENABLE_CLASS_SERVICE_CENTER =
        "com.hihonor.servicecardcenter.activity.DesktopLauncherActivity"

    fun isRom8(): Boolean {
        return DeviceUtils.magicApiLevel >= ROM_LEVER_8
    }

    fun enableServiceCenterLauncher(context: Context?) {
        if (isRom8()) {
            Logger.i(TAG, "RomUtils enableServiceCenterLauncher")
            enableLauncher(context, ENABLE_PACKAGE_SERVICE_CENTER, ENABLE_CLASS_SERVICE_CENTER)
        } else {
            Logger.i(TAG, "RomUtils not need enableServiceCenterLauncher")
        }
    }

    fun enableLauncher(context: Context?, pkg: String, cls: String) {
        try {
            val launcherCn = ComponentName(pkg, cls)
            // A null context skips everything silently, and the default state also differs from
            // ENABLED, so it is switched on too. DONT_KILL_APP keeps the owning app running after
            // the change.
            if (context != null && context.packageManager
                    .getComponentEnabledSetting(launcherCn) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            ) {
                context.packageManager
                    .setComponentEnabledSetting(
                        launcherCn,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP
                    )
                Logger.i(TAG, "RomUtils enableLauncher success")
            }
        } catch (tr: Exception) {
            Logger.e(TAG, "enableServiceCenterLauncher error = ${tr.message}")
        }
    }
}
