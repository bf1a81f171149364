package unnamed

/**
 * The stages a cloud file transfer reports, in order: progress, the storage transfer done, the
 * file's decryption started and done, then success; or failure at any stage.
 */
enum class TransferState {
    PROGRESS,
    COS_COMPLETE,
    FILE_CRYPTO_START,
    FILE_CRYPTO_SUCCESS,
    SUCCESS,
    FAIL
}
