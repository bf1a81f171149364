package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * 大搜热搜请求结果响应
 * </p>
 * @param hotSearchAppClient 热搜游戏
 * @param hotSearchInfoList 热搜词汇列表
 */
@JsonClass(generateAdapter = true)
data class HotSearchClient(
    val hotSearchAppClient: HotSearchAppClient? = null,
    val hotSearchInfoList: List<HotSearchInfo>? = null,
    val hotSearchCards: List<HotSearchWordsClient>? = null,
    val sortList: List<String>? = null,
    var secondRec: SecondRec? = null
)

// 热搜游戏 广动位
internal const val APP_TYPE_HOT_GAME_AD = 1L

// 热搜游戏 普通
internal const val APP_TYPE_HOT_GAME_NORMAL = 0L

// 文字卡片样式
const val DISPLAY_STYLE_WORD = "2"

// 快搜命中样式
const val DISPLAY_STYLE_WORD_APP = "4"

// 开放API样式
const val DISPLAY_STYLE_TAOBAO = "3"
