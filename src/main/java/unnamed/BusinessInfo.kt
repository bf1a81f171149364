package unnamed

import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams

/**
 * One business report record as the app holds it; CoroutineLauncher converts it to and from the
 * stored BusinessOldEntity / BusinessRecEntity rows, where url_param and tracking_app_info are JSON.
 */
data class BusinessInfo(
    val program_name: Long? = null,
    val pid: Int? = null,
    val pkg_name: String? = null,
    val pkg_version_name: String? = null,
    val pkg_version_code: String? = null,
    val corp_name: String? = null,
    val client_ip: String? = null,
    val req_time_stamp: String? = null,
    val act_detail: String? = null,
    val ret: Int? = null,
    val ddos_flag: String? = null,
    val cmp_method: String? = null,
    val code_v: Int? = null,
    val terminal: Long? = null,
    val url_param: UrlParams? = null,
    val tracking_app_info: TrackingAppInfo? = null,
    val is_auth: String? = null,
)
