/*
 * Holds the agent card payload that Moshi decodes; every field is nullable, so any key may be
 * absent from the JSON.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YoyoAgentCard(
    val deliveryGroupData: DeliveryGroupData?,
    val homePageDeeplink: String?,
    val chipsSlideMaxCount: Int?,
    val questionPrompt: String?,
    val introText: String?,
    val agentTitle: String?,
)
