/*
 * Carries an optional list of LocalAiExtendAction entries.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowupContent(
    val extendActions: List<LocalAiExtendAction>?
)
