/*
 * Holds one service entry for display: ids, names, icon, links, type and source, plus a request id
 * and an exposure flag that can still change after creation.
 */
package com.hihonor.search.feature.mainpage.data.local.model

import androidx.annotation.Keep
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo

@Keep
data class ServiceInfoData(
    val serviceId: String?,
    val serviceName: String?,
    val appName: String?,
    val iconUrl: String?,
    val linkList: List<LinkInfo>?,
    val serviceType: Int,
    val materialId: String?,
    val serviceSource: String?,
    val sourceType: String? = "",
    val cpId: String? = "",
    var reqId: String = "",
    var exposureStatus: Boolean = false,
)
