/*
 * Holds recommended and fallback lists of ThirdAppItem, both mutable and nullable, read from JSON.
 */
package com.hihonor.search.feature.resultpage.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThirdAppRsp(
    val recommendList: MutableList<ThirdAppItem>? = null,
    val fallbackList :MutableList<ThirdAppItem>? = null
)
