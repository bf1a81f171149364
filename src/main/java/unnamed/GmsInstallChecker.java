/*
 * Decides whether the Google Play services package is present. An install session for it counts
 * first. Otherwise the package manager record decides by its enabled flag, and that record
 * includes packages that are not fully installed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GmsInstallChecker {
    public static final AtomicBoolean sessionCheckPending = new AtomicBoolean();
    public static final AtomicBoolean gmsCheckPending = new AtomicBoolean();

    public static boolean isGmsInstalled(Context context) {
        List<PackageInstaller.SessionInfo> allSessions;
        try {
            allSessions = context.getPackageManager().getPackageInstaller().getAllSessions();
        } catch (Exception e2) {
            // If install sessions cannot be read, the answer is false without asking the package
            // manager.
            return false;
        }
        for (PackageInstaller.SessionInfo sessionInfo : allSessions) {
            if ("com.google.android.gms".equals(sessionInfo.getAppPackageName())) {
                return true;
            }
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            // Also matches packages that are not fully installed.
            return packageManager.getApplicationInfo("com.google.android.gms", PackageManager.MATCH_UNINSTALLED_PACKAGES).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            // No record at all means not present.
            return false;
        }
    }
}
