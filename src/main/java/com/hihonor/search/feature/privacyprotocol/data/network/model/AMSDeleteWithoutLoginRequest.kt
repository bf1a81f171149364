/*
 * Request body listing the agreement entries to revoke, sent under the JSON key agrInfos.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AMSDeleteWithoutLoginRequest(
    @Json(name = "agrInfos")
    val revokeInfo: List<AMSRevokeInfoBean>?
)
