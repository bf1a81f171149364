/*
 * Carries the selected and current LLM, a list of AisoLLM entries and optional feature flags and
 * limits; every property defaults to null, and several are var.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PowerByResp(
    val selected: String? = null,
    var currentLlmCode: String? = null,
    var currentLlmName: String? = null,
    var llmType: String? = null,
    val llms: List<AisoLLM>? = null,
    var supportThenAsk: Boolean? = null,
    var thenAskType: String? = null,
    var contextTurnLimit: Int? = null,
    val supportRemoteStop:Boolean? = null,
    val supportMindMapping: Boolean? = null,
)
