package unnamed

import com.hihonor.search.filedld.entity.Fail
import com.hihonor.search.utils.LogUtils

/**
 * The listener FileDownloadManager hands the download engine: each task event becomes the task's
 * DldState. Progress goes through the manager's task event channel (DownloadTask reports it through
 * onPause, at most every 500 ms); the other events are dispatched at once. DownloadTask's calls
 * give the meaning of each callback: onResume when a task starts, onStart when it pauses.
 */
class DownloadCallback2(private val manager: FileDownloadManager) : TaskListener {

    override fun getTaskId() = Unit

    override fun onResume(downloadBean: DownloadInfo2) {
        manager.dispatchState(downloadBean.taskID, downloadBean.url, manager.stateMapper.toStart(downloadBean))
    }

    override fun onPause(downloadBean: DownloadInfo2) {
        manager.taskEvents.trySend(downloadBean)
    }

    override fun onStart(downloadBean: DownloadInfo2) {
        manager.dispatchState(downloadBean.taskID, downloadBean.url, manager.stateMapper.toStop(downloadBean))
    }

    override fun onComplete(downloadBean: DownloadInfo2) {
        manager.dispatchState(downloadBean.taskID, downloadBean.url, manager.stateMapper.toSuccess(downloadBean))
    }

    override fun onError(downloadBean: DownloadInfo2, error: Throwable) {
        LogUtils.e("FileDownloader", "download failed", error)
        manager.dispatchState(downloadBean.taskID, downloadBean.url, Fail.Normal(downloadBean.taskID))
    }
}
