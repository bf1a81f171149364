/*
 * Data class of twelve nullable fields for Moshi's generated adapter; the first five have no
 * default and must be supplied, while the last seven default to null.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewLocalAiQueryRsp(
    val resultCode: String?,
    val subCode: String?,
    val subCodeMsg: String?,
    val firstFlag: Boolean?,
    val doneFlag: Boolean?,
    val answer: String? = null,
    val dataSource: String? = null,
    val executionStatus: String? = null,
    val llmIntentCode: String? = null,
    val type: String? = null,
    val sessionId: String? = null,
    val crossDeviceData: Boolean? = null
)
