package unnamed

/**
 * Registered by the cross-device download button for each download it asks for: when the task
 * ends (success or failure) its outcome is reported once and the listener leaves the registry.
 */
class DownloadReportListener(
    private val taskId: String,
    private val params: DownloadReportParams,
) : DownloadListener2 {
    override fun onDownloadSuccess(taskId: String, filePath: String) {
        DownloadReporter.reportDownloadResult(params, true)
        DownloadListenerRegistry.removeListener(this.taskId, this)
    }

    override fun onDownloadStart(taskId: String) {
    }

    override fun onDownloadFail(errorCode: Int, errorMsg: String) {
        DownloadReporter.reportDownloadResult(
            params.copy(errorCode = errorCode.toString(), errorMsg = errorMsg),
            false,
        )
        DownloadListenerRegistry.removeListener(taskId, this)
    }

    override fun onDownloadStateChanged(result: DownloadState) {
    }

    override fun onDownloadReset(taskId: String) {
    }

    override fun onDownloadProgress(progress: Float, speed: Long, remainTime: Long) {
    }
}
