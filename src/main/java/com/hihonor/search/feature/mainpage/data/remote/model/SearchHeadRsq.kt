/*
 * Pairs optional top-card and tag sections, each null when absent from the JSON.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchHeadRsq(
    val topCardsVo: TopCardsVo? = null,
    val tagsVo: TagsVo? = null
)
