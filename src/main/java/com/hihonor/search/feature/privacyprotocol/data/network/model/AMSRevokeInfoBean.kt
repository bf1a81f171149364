/*
 * One agreement entry to revoke, identified by its nullable agrType code.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AMSRevokeInfoBean(
    @Json(name = "agrType")
    val agrType: Int?
)
