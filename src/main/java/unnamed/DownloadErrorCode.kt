package unnamed

/**
 * The named causes of a failed cross-device file transfer, each turned into a [DownloadError] with its code
 * and message.
 *
 * Codes and messages are the ones the transfer code itself sends for the same cause: 1025 (ObjectUploadCoroutine,
 * FileSizeOverLimit), 1026 (ObjectUploadCoroutine, FileNotExist), 1028 (DownloadCallback, Md5CheckFail),
 * 1029 (ObjectUploadCoroutine, EncryptFileFail) and 2054 (CancelDownloadTask, FeedClickListener). No file gives a
 * code or message for the other causes; they carry code 0 and no message, the result mapCosError already gives a
 * failure with no known cause. Receivers only single out the codes above (CrossFileDldButton, TaskStateListener),
 * so code 0 reaches their generic failure branch.
 */
enum class DownloadErrorCode(val code: Int, val message: String?) {
    FILE_SIZE_LIMIT(1025, "The file size exceeds 300M"),
    FILE_CLIENT_NOT_FOUND(1026, "File does not exist"),
    FILE_MD5_FAILED(1028, "MD5 verification failed"),
    FILE_ENCRYPT_FAILED(1029, "File encryption failure or file corruption"),
    USER_CANCELLED(2054, "The user has cancelled the request"),
    UNKNOWN(0, null),
    COS_NETWORK_TIMEOUT(0, null),
    COS_REQUEST_HAS_EXPIRED(0, null),
    FILE_SERVER_NOT_FOUND(0, null),
    RV_CMD_TIMEOUT(0, null),
    UN_CMD_ERROR(0, null),
    PRIVACY_NOT_ENABLE(0, null),
    GET_SECRET_KEY_FAIL(0, null),
    SEND_CMD_ERROR(0, null),
    CROSS_DEVICE_AI_DISABLED(0, null),
    YOYO_AI_ENABLE(0, null),
    UPGRADED_SERVICE_DISABLED(0, null),
    LOCAL_FILE_DISABLED(0, null),
    AUTHORIZED_APP_DISABLED(0, null),
}
