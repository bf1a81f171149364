package unnamed;

/**
 * Transfer lifecycle events; each call carries the transfer type and the task it concerns.
 */
public interface TransferListener {

    void onStart(int type, TransferTask task);

    void onCancel(int type, TransferTask task);

    void onPause(int type, TransferTask task);

    void onComplete(int type, TransferTask task);

    void onError(int type, TransferTask task, Exception e);

    /**
     * doneInt is the progress value reported for the task.
     */
    void onProgress(int type, TransferTask task, int doneInt);
}
