package unnamed

/**
 * Restarts the download for this keyword, not limited to Wi-Fi.
 */
internal suspend fun FileDownloadManager.searchRetry(keyword: String) {
    this@searchRetry.startDownload(keyword, wifiOnly = false)
}
