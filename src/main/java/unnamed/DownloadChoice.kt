package unnamed

/**
 * One choice of DownloadSupport's mobile-data dialog: kind 0 starts the download of [url] at once
 * on any network, kind 1 queues it for Wi-Fi only; then [callback] runs.
 */
class DownloadChoice(
    private val callback: (() -> Unit)?,
    private val helper: FileDownloadManager,
    private val url: String?,
    private val kind: Int,
) {
    suspend fun run() {
        if (url != null) {
            helper.startDownload(url, kind == 1)
        }
        callback?.invoke()
    }
}
