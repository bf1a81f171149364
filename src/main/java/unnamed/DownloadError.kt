package unnamed

/**
 * Why a cloud file transfer failed: a numeric code and its message.
 */
data class DownloadError(val code: Int, val message: String?)
