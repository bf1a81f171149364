package com.hihonor.search.feature.mainpage.data.remote.model

import unnamed.zf2

/**
 * Both cards default to null, so either may be missing in a response.
 */
@zf2(generateAdapter = true)
data class SearchHeadRsq(
    val topCardsVo: TopCardsVo? = null,
    val tagsVo: TagsVo? = null
)
