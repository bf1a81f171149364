/*
 * Request body for the local-search agent call, serialized by a Moshi generated adapter. Callers
 * must supply sessionId, query, intelligentSwitch, intentCode and domain, and every other field
 * has a default.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass
import unnamed.AppConfig

/**
 * The defaults for limit, crossLimit and perDomainSize are read from AppConfig each time a body is
 * built without them, passing 10, 20 and 20 with their keys. Each result is cast to Number, so a
 * non-numeric value throws ClassCastException.
 */
@JsonClass(generateAdapter = true)
data class BrainAgentRequestBody(
    val type: String = "本地查询",
    val caller: String = "com.hihonor.search",
    val businessId: String = "honor_search_local_search",
    val sessionId: String,
    val query: String,
    val source: String = "user",
    val multiRoundsRewrite: Boolean = false,
    val intelligentSwitch: Boolean,
    val rerank: Boolean = true,
    val limit: Int = (AppConfig.instance.getValue(10, "key_switch_local_ai_max_count") as Number).toInt(),
    val crossLimit: Int = (AppConfig.instance.getValue(20, "key_switch_cross_ai_max_count") as Number).toInt(),
    val rerankSplitPhoto: Boolean = true,
    val generate: Boolean = true,
    val thinkDeep: Boolean = false,
    val riskCtrl: Boolean = true,
    val intentCode: String?,
    val perDomainSize: Int = (AppConfig.instance.getValue(20, "key_switch_local_ai_domain_max_count") as Number).toInt(),
    val feedbackInterStep: Boolean = true,
    val domain: List<String>,
    val crossDevice: Boolean = false,
    val localUdid: String? = null,
    val userId: String? = null,
    val userOrderRelated: Boolean = false,
    val extraInfo: BrainAgentExtraInfo? = null
)
