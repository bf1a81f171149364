/*
 * One message's role, content type, rich text, related and follow-up content, and finish reason,
 * each nullable.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OutputMessage(
    val role: String?,
    val contentType: String?,
    val richText: RichText?,
    val relatedContent: RelatedContent?,
    val followupContent: FollowupContent?,
    val finishReason: String?,
)
