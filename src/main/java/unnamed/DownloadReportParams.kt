package unnamed

/**
 * The fields of one cross-device download's report, as the download button builds them: whether the
 * click came from the download-manager page, whether it came from outside a list item, the request
 * ids, the task, the report source ("2" no remote device, "4" with one, "" for the result listener),
 * the file's type, size and device, the card's sub_tp_id, and the outcome's code and message (set
 * when the download ends).
 */
data class DownloadReportParams(
    val isDldManager: Boolean,
    val notFromItem: Boolean,
    val reqId: String,
    val webReqId: String,
    val taskId: String,
    val source: String,
    val fileType: String,
    val fileSize: Long,
    val deviceType: String,
    val deviceName: String,
    val subTpId: String?,
    val errorCode: String?,
    val errorMsg: String?,
) {
    /** The report's fields under the event keys the button's own click report uses. */
    fun toEventMap(): LinkedHashMap<String, String> = linkedMapOf(
        "tp_id" to "H53",
        "req_id" to reqId,
        "web_req_id" to webReqId,
        "task_id" to taskId,
        "source" to source,
        "file_type" to fileType,
        "file_size" to fileSize.toString(),
        "device_type" to deviceType,
        "device_name" to deviceName,
        "is_dld_manager" to isDldManager.toString(),
        "not_from_item" to notFromItem.toString(),
    ).apply {
        subTpId?.let { put("sub_tp_id", it) }
        errorCode?.let { put("error_code", it) }
        errorMsg?.let { put("error_msg", it) }
    }
}
