/*
 * Mutable signing-status record whose eleven properties are all optional and default to null, so
 * it can be built empty and filled in later; the JSON key agree maps to isAgree.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AMSSignInfoResponseBean(
    @Json(name = "agrType") var agrType: Int? = null,
    var country: String? = null,
    var language: String? = null,
    var version: Long? = null,
    var branchId: Int? = null,
    var signTime: Long? = null,
    var needSign: Boolean? = null,
    @Json(name = "agree") var isAgree: Boolean? = null,
    var latestVersion: Long? = null,
    var contentTag: String? = null,
    var newestVersion: Long? = null
)
