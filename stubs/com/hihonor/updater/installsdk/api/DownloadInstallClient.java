// Stand-in for the device maker's silent-install SDK DownloadInstallClient (com.hihonor.updater.installsdk), which no registry serves: the client that asks the system installer whether it can download and install apps. The installer is a system service and is not present here, so it is not supported and not enabled.
package com.hihonor.updater.installsdk.api;

import android.content.Context;

public final class DownloadInstallClient {
    private DownloadInstallClient() {
    }

    /** Whether the installer's version supports download-install; there is no installer, so no. */
    public static boolean checkVersionSupport(Context context) {
        return false;
    }

    /** Whether download-install is enabled; there is no installer, so no. */
    public static boolean isDownloadInstallEnable(Context context) {
        return false;
    }
}
