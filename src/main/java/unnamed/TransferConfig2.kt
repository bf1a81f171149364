package unnamed

/**
 * The cross-device transfer kit's settings (its callers: AiSoDldInitContinuation names
 * them, CrossLocalAiAnswerHandler passes them in the same order, initCosTransfer hands them to
 * CosTransferHelper.init): the device scope to scan ("mobile"), whether the network closes when idle,
 * the key and value cache sizes the kit starts with, whether the search service is added to the
 * group, and the kit's logger (none).
 */
data class TransferConfig2(
    val scanScope: String,
    val closeNetwork: Boolean,
    val maxInitKeyCacheSize: Long,
    val maxInitValueCacheSize: Long,
    val isAddService: Boolean,
    val logger: Any?,
)
