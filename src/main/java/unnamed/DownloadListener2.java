package unnamed;

/**
 * Callbacks for one download: success, start, failure codes, reset, state and progress. The cross
 * device button (CrossFileDldButton), the stage reporter (TaskStateListener) and the download
 * managers' listener lists (onDownloadSuccess on success, onDownloadReset when a task's file is
 * deleted) use these names.
 */
public interface DownloadListener2 {
    void onDownloadSuccess(String taskId, String filePath);

    void onDownloadStart(String taskId);

    void onDownloadFail(int errorCode, String errorMsg);
    void onDownloadStateChanged(DownloadState result);

    void onDownloadReset(String taskId);

    void onDownloadProgress(float progress, long speed, long remainTime);
}
