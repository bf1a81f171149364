/*
 * Hands the URL to the repository's startDownload with the flag set to true.
 */
package unnamed

suspend fun deferredPrefetch(repository: FileDownloadManager, imageUrl: String) {
    repository.startDownload(imageUrl, true)
}
