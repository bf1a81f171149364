/*
 * Local AI query response: an optional end flag and an optional list of choices.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalAiQueryRsp(
    val isEnd: Boolean?,
    val choices: List<LocalAiChoice>?,
)
