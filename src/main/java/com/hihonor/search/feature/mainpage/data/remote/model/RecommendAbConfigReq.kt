/*
 * Carries a personalization flag and a code list; either may be null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendAbConfigReq(
    val isPersonalizedClosed: Boolean?,
    val codeList: List<String>?
)
