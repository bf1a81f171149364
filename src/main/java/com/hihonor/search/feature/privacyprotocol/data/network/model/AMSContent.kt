/*
 * Wraps the change-notice list, which defaults to an empty list when omitted.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AMSContent(
    val chgNoticeInfoList: List<ChgNoticeInfoList>? = arrayListOf(),
)
