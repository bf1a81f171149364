package unnamed

/**
 * A business report record in the old stored form (no is_auth); url_param and tracking_app_info
 * hold JSON text.
 */
data class BusinessOldEntity(
    val program_name: Long?,
    val pid: Int?,
    val pkg_name: String?,
    val pkg_version_name: String?,
    val pkg_version_code: String?,
    val corp_name: String?,
    val client_ip: String?,
    val req_time_stamp: String?,
    val act_detail: String?,
    val ret: Int?,
    val ddos_flag: String?,
    val cmp_method: String?,
    val code_v: Int?,
    val url_param: String?,
    val tracking_app_info: String?,
    val terminal: Long?,
)
