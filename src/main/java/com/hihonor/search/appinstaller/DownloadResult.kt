package com.hihonor.search.appinstaller

/**
 * A state that ends a download or install: success says whether it worked (Download.Success,
 * Download.Fail, Download.Canceled, Install.Success, Install.Fail).
 */
interface DownloadResult {
    val success: Boolean
}
