/*
 * Runs one static InstallService handler for a request on whatever thread executes it. The mode
 * picks the handler: 0 for event, 1 for update, 2 for reply, and any other value for result.
 */
package unnamed;

import com.hihonor.dlinstall.ipc.InstallService;

public final class IpcDispatchTask implements Runnable {
    public final int mode;
    public final InstallService service;
    public final String model;
    public final int request;

    /**
     * The three-argument form always uses mode 1, the update handler.
     */
    public IpcDispatchTask(int request, InstallService service, String model) {
        this.mode = 1;
        this.service = service;
        this.model = model;
        this.request = request;
    }

    /**
     * The mode is given explicitly, so a value outside 0 to 2 still runs the result handler.
     */
    public IpcDispatchTask(InstallService service, int request, String model, int mode) {
        this.mode = mode;
        this.service = service;
        this.request = request;
        this.model = model;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        InstallService service = this.service;
        String model = this.model;
        int request = this.request;
        switch (mode) {
            case 0:
                InstallService.handleEvent(request, service, model);
                return;
            case 1:
                InstallService.handleUpdate(request, service, model);
                return;
            case 2:
                InstallService.handleReply(request, service, model);
                return;
            default:
                InstallService.handleResult(request, service, model);
                return;
        }
    }
}
