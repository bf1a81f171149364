/*
 * Data holder that Moshi maps from JSON; only signInformation has no default, so it must be
 * present.
 */
package com.hihonor.search.feature.privacyprotocol.area

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SigningArea(
    val userID: String? = null,
    val agreeStatus: Int = 0,
    val signInformation: Map<Int, UserInfo>,
    val chgNoticeInfoList: List<ChgNoticeInfoList>? = null
)
