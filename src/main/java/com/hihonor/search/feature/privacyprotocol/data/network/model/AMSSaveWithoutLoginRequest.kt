/*
 * Request body carrying signing entries, sent under the JSON key agrInfos, plus optional device
 * information.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AMSSaveWithoutLoginRequest(
    @Json(name = "agrInfos") val signInfo: List<AMSSignInfoBean>?,
    val deviceInfo: AMSDeviceInfoBean?
)
