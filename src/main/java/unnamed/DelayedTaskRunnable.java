/*
 * When executed, runs one static DownloadTask operation on the given task: action 0 saves its
 * download info, and any other value deletes it.
 */
package unnamed;

public final class DelayedTaskRunnable implements Runnable {

    /**
     * Only 0 selects the save path; 1, -1 or any other number takes the delete path.
     */
    public final int action;
    public final DownloadTask task;

    public DelayedTaskRunnable(DownloadTask downloadTask, int i) {
        this.action = i;
        this.task = downloadTask;
    }

    @Override
    public final void run() {
        int i = this.action;
        DownloadTask downloadTask = this.task;
        switch (i) {
            case 0:
                DownloadTask.runSaveDownloadInfo(downloadTask);
                return;
            default:
                DownloadTask.runDeleteDownloadInfo(downloadTask);
                return;
        }
    }
}
