/*
 * Request body for a local AI query; every property except localSearchResult and queryUnderstand
 * is required.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalAiQueryReq(
    val query: String,
    val intent: String,
    val subScene: String,
    val localSearchResult: String?,
    val queryUnderstand: String?,
    val session: LocalAiSession,
    val supportInfo: LocalAiSupportInfo,
    val timeZone: String,
)
