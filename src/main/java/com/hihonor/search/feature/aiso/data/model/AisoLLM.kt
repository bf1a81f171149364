package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * One AI model the server offers (PowerByResp.llms, PreProcessResp.llms). isSelected is not part of
 * the JSON: AisoLLMJsonAdapter always passes false for it, and the result view model sets it on the
 * model whose code is the current one.
 */
@Keep
@JsonClass(generateAdapter = true)
data class AisoLLM(
    val llmCode: String? = null,
    val llmName: String? = null,
    val llmDesc: String? = null,
    val llmType: String? = null,
    var isSelected: Boolean = false,
)
