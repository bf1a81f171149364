/*
 * Runnable that delivers one download-install status update to a DlInstallCallback, either as
 * progress or as a final result, carrying a package name, byte sizes and an error code.
 */
package unnamed;

import com.hihonor.dlinstall.ipc.DlInstallCallback;

public final class DlInstallTask implements Runnable {
    public final String packageName;
    public final long currentSize;
    public final long totalSize;
    public final int status;
    /**
     * 0 posts progress; any other value posts a result.
     */
    public final int dispatchType;
    public final DlInstallCallback callback;
    public final int errorCode;

    public DlInstallTask(DlInstallCallback callback, int status, String packageName, long currentSize, long totalSize, int errorCode, int dispatchType) {
        this.dispatchType = dispatchType;
        this.callback = callback;
        this.status = status;
        this.packageName = packageName;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        // Both branches pass the same arguments; only the static DlInstallCallback method called
        // differs.
        switch (this.dispatchType) {
            case 0:
                DlInstallCallback.postProgress(this.callback, this.status, this.packageName, this.currentSize, this.totalSize, this.errorCode);
                return;
            default:
                DlInstallCallback.postResult(this.callback, this.status, this.packageName, this.currentSize, this.totalSize, this.errorCode);
                return;
        }
    }
}
