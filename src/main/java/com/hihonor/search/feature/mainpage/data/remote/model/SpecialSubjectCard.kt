package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

/**
 * 专题卡片模型。
 *
 * 包含标题、按钮配置、图片链接及图片规格等信息。
 *
 *
 * @property cpName 内容提供方名称
 * @property title 卡片主标题
 * @property buttonTitle 操作按钮的文案
 * @property buttonOperateType 操作按钮的操作类型
 * @property buttonShow 是否显示按钮
 * @property buttonLinkList 操作按钮的跳转链接配置
 * @property imgLinkList 图片的点击跳转链接
 * @property imgCoverUrl 封面图片地址
 * @property imgSpecs 图片规格
 *
 */
@Keep
@JsonClass(generateAdapter = true)
data class SpecialSubjectCard(
    val cpName: String? = null,
    val title: String? = null,
    val buttonTitle: String? = null,
    val buttonOperateType: Int? = null,
    val buttonShow: Boolean? = null,
    val buttonLinkList: List<LinkInfo>? = null,
    val imgLinkList: List<LinkInfo>? = null,
    val imgCoverUrl: String? = null,
    val imgSpecs: String? = null,
)
