package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.feeds.BaseContentCard
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.Cover
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.CpBrand
import com.squareup.moshi.JsonClass

/**
 * 信息流内容卡
 *
 * @property exposureUrl 曝光链接数组,上报的URL数组
 * @property clickUrl 点击链接数组,点击上报的URL数组
 * @property cardTemplateId  卡片模板Id
 * @property trackingUrl 对点击上报和曝光上报的参数
 * @param cover 封面
 * @param cpBrand 品牌信息
 * @param title 标题
 */
@JsonClass(generateAdapter = true)
data class HomeFeedContentCard(
    val exposureUrl: List<String>? = null,
    val clickUrl: List<String>? = null,
    val cardTemplateId: Int? = null,
    val trackingUrl: TrackingUrls? = null,
    override val cover: Cover? = null,
    override val cpBrand: CpBrand? = null,
    override val title: String? = null,
    val readCount: String? = null,
    val videoDuration: String? = null,
    val author: Author? = null,
    val infoStreamExt: InfoStreamExt? = null,
) : BaseContentCard
