package unnamed;

import com.hihonor.servicecore.utils.AppUtils;

/**
 * Package checks of the local app lists (LocalDefaultController's default apps, TagViewModel3's
 * app tags): whether a package is installed, and whether it has a launcher entry to open.
 */
public final class PackageChecks {
    private PackageChecks() {
    }

    /** Installed on this device (AppUtils.isAppInstalled). */
    public static boolean isInstalled(String packageName) {
        return AppUtils.INSTANCE.isAppInstalled(packageName);
    }

    /** The package has a launch intent, so the list can open it. */
    public static boolean isLaunchable(String packageName) {
        try {
            return AppContextHolder2.getAppContext().getPackageManager().getLaunchIntentForPackage(packageName) != null;
        } catch (Throwable e) {
            return false;
        }
    }
}
