/*
 * Holds the head section of a search response; every part is optional, so absent JSON fields stay
 * null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchHeadRsp(
    var topCardsVo: TopCardsVo? = null,
    val tagsVo: TagsVo? = null,
    val secondRec: SecondRec? = null,
    val jumpTagType: Int? = null
)
