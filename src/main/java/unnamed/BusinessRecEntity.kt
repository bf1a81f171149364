package unnamed

/**
 * A business report record in the current stored form; url_param and tracking_app_info hold JSON
 * text. The ten trailing values are spare fields that the converter leaves null.
 */
data class BusinessRecEntity(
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
    val is_auth: String?,
    val extra1: String?,
    val extra2: String?,
    val extra3: String?,
    val extra4: String?,
    val extra5: String?,
    val extra6: String?,
    val extra7: String?,
    val extra8: String?,
    val extra9: String?,
    val extra10: String?,
)
