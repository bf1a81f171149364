/*
 * Moshi-serializable pair of agent feature flags, both false unless the JSON sets them.
 */
package com.hihonor.search.feature.resultpage.data.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BrainAgentExtraInfo(
    var agentImproveSwitch1: Boolean = false,
    var agentImproveSwitch2: Boolean = false,
)
