package unnamed

/**
 * The steps of a cross-device file download that the download listeners hear
 * (DownloadListener2.onDownloadStateChanged; TaskStateListener times each step by its ordinal):
 * the download command is sent to the other device, then its answer is received.
 */
enum class DownloadState {
    COMMAND_SEND,
    COMMAND_RECEIVE,
}
