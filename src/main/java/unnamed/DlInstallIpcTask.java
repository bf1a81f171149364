/*
 * Captures one install-related callback's arguments so it can run later on any executor or thread,
 * then forwards them to one of two static IpcService handlers.
 */
package unnamed;

import com.hihonor.dlinstall.ipc.IpcService;

public final class DlInstallIpcTask implements Runnable {
    public final int operation;
    public final IpcService ipcService;
    public final int installId;
    public final String appName;
    public final int errorCode;
    public final String path;

    public DlInstallIpcTask(IpcService ipcService, int installId, String appName, int errorCode, String path, int operation) {
        this.operation = operation;
        this.ipcService=ipcService;
        this.installId=installId;
        this.appName=appName;
        this.errorCode=errorCode;
        this.path=path;
    }


    @Override
    public final void run() {
        // Only operation 0 means an install event. Every other value, including 1 or -1, goes to
        // handleStatusEvent.
        switch (operation){
            case 0:
                IpcService.handleInstallEvent(ipcService,installId,appName,errorCode,path);
                break;
            default:
                IpcService.handleStatusEvent(ipcService,installId,appName,errorCode,path);
                break;
        }
    }
}
