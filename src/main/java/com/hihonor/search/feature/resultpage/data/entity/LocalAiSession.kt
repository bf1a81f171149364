/*
 * Holds session identifiers; dialogId and roundId fall back to defaults when absent.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalAiSession(
    val sessionId: String,
    val sysSessionId: String,
    val dialogId: String? = null,
    val roundId: Int = 0
)
