package unnamed

/**
 * Restarts the download for this keyword in the background.
 */
internal suspend fun FileDownloadManager.searchRetry(keyword: String) {
    this@searchRetry.startDownload(keyword, foreground = false)
}
