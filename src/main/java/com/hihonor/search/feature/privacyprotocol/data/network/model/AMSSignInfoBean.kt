/*
 * One signing entry whose agreement type and branch id are required ints; the JSON key agree maps
 * to isAgree.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AMSSignInfoBean(
    @Json(name = "agrType") val agrType: Int,
    val branchId: Int,
    @Json(name = "agree") val isAgree: Boolean?
)
