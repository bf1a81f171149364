/*
 * Request body carrying agreement entries under agrInfos and an obtainVersion flag; both keys are
 * required.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AMSVersionArgInfo(
    @Json(name = "agrInfos")
    val agrType: List<VersionArgInfoBean>,
    @Json(name = "obtainVersion")
    val obtainVersion: Boolean
)
