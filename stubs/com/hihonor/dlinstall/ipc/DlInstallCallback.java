// Stand-in for the device maker's app market download-install SDK DlInstallCallback (com.hihonor.dlinstall), which no registry
// serves: hands the market's download progress and results to the app. The market is not present here, so nothing
// reports and these bodies pass nothing on.
package com.hihonor.dlinstall.ipc;

public final class DlInstallCallback {
    public static void postProgress(DlInstallCallback callback, int status, String packageName, long currentSize,
            long totalSize, int errorCode) {
    }

    public static void postResult(DlInstallCallback callback, int status, String packageName, long currentSize,
            long totalSize, int errorCode) {
    }
}
