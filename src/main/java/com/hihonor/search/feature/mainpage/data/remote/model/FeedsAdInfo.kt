package com.hihonor.search.feature.mainpage.data.remote.model

import unnamed.PictureTextExpressAdWrapper

/**
 * @Description: 首页feed流请求结果
 */
data class FeedsAdInfo(
    /**
     * 广告位集合
     */
    var adPosition: List<Int> = emptyList(),

    /**
     * 广告信息集合
     */
    val feedsAds: List<PictureTextExpressAdWrapper>? = null,

    /**
     * 首页数据流集合
     */
    var feedsData: List<HomeFeed> = emptyList(),

    /**
     * 页码
     */
    var pageNum: String? = null
)
