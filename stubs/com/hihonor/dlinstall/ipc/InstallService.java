// Stand-in for the device maker's app market download-install SDK InstallService (com.hihonor.dlinstall), which no registry
// serves: the app-side service that takes the market's events, updates, replies and results. The market is not present
// here, so nothing arrives and these bodies do nothing.
package com.hihonor.dlinstall.ipc;

public final class InstallService {
    public static void handleEvent(int request, InstallService service, String model) {
    }

    public static void handleUpdate(int request, InstallService service, String model) {
    }

    public static void handleReply(int request, InstallService service, String model) {
    }

    public static void handleResult(int request, InstallService service, String model) {
    }
}
