/*
 * Callbacks for a download task's lifecycle, each receiving the DownloadInfo2 concerned; onError
 * also receives the failure.
 */
package unnamed;

public interface TaskListener {
    void getTaskId();

    void onComplete(DownloadInfo2 downloadBean);

    void onError(DownloadInfo2 downloadBean, Throwable error);

    void onPause(DownloadInfo2 downloadBean);

    void onResume(DownloadInfo2 downloadBean);

    void onStart(DownloadInfo2 downloadBean);
}
