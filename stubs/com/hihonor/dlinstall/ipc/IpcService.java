// Stand-in for the device maker's app market download-install SDK IpcService (com.hihonor.dlinstall), which no registry serves:
// the app-side service that takes the market's install and status events. The market is not present here, so no event
// comes and these bodies do nothing.
package com.hihonor.dlinstall.ipc;

public final class IpcService {
    public static void handleInstallEvent(IpcService service, int installId, String appName, int errorCode, String path) {
    }

    public static void handleStatusEvent(IpcService service, int installId, String appName, int errorCode, String path) {
    }
}
