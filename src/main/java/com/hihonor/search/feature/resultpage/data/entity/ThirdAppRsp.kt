/*
 * Holds two optional ThirdAppItem lists, recommendList and fallbackList, each null when absent.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThirdAppRsp(
    val recommendList: List<ThirdAppItem>? = null,
    val fallbackList: List<ThirdAppItem>? = null,
)
