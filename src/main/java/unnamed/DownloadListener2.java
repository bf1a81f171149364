package unnamed;

/**
 * Callbacks for one download: messages, warnings, error codes, progress and final state.
 */
public interface DownloadListener2 {
    void onMessage(String type, String message);

    void onWarning(String message);

    void onErrorCode(int errorCode, String errorMsg);
    void onResult(DownloadState result);

    void onInfo(String message);

    void onProgress(float progress, long speed, long remainTime);
}
