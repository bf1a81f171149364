package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * 对应后台JSON结构
 */
@JsonClass(generateAdapter = true)
data class GameItemDisplay(
    val secondLine: GameItemDisplayConfigVo? = null,
    val thirdLine: GameItemDisplayConfigVo? = null,
)
