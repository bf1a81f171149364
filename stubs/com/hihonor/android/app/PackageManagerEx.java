// Stand-in for the device maker's framework extension PackageManagerEx (com.hihonor.android.*, on the device only), which no registry serves: package-manager extensions for preinstalled (scan-install) apps; no such list exists without the maker framework.
package com.hihonor.android.app;

import java.util.ArrayList;
import java.util.List;

public final class PackageManagerEx {
    private PackageManagerEx() {
    }

    public static List<String> getScanInstallList() {
        return new ArrayList<>();
    }

    /** Installs a preinstalled apk; not available without the maker framework. */
    public static boolean scanInstallApk(String apkPath) {
        return false;
    }
}
