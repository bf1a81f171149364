/*
 * Response model whose six fields all default to null, so any subset of keys may be absent; llms
 * alone stays reassignable.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PreProcessResp(
    val subLabels: List<QueryRewriteLabel>? = null,
    val locationLabels: List<PoiLabel>? = null,
    val scene: String? = null,
    val personalSearch: Boolean? = null,
    val searchType: String? = null,
    var llms: List<AisoLLM>? = null,
)
