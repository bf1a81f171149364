/*
 * Holds display data for one presentation style: image URLs, an icon size, two texts and two Int
 * values for the gradient and play-button switches. All properties start null, and
 * TypeEightInfoModelJsonAdapter sets only those whose keys appear in the JSON.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TypeEightInfoModel {
    /**
     *  背景图片
     */
    @Json(name = "backgroundUrl")
    var backgroundUrl: String? = null

    /**
     *  图标大小
     */
    @Json(name = "iconSize")
    var iconSize: String? = null

    /**
     *  图标图片
     */
    @Json(name = "iconUrl")
    var iconUrl: String? = null

    /**
     *  是否显示渐变
     */
    @Json(name = "isMantle")
    var isMantle: Int? = null

    /**
     *  是否显示播放按钮
     */
    @Json(name = "isPlayButton")
    var isPlayButton: Int? = null

    /**
     *  文本
     */
    @Json(name = "title")
    var title: String? = null

    /**
     *  置顶文本标签
     */
    @Json(name = "topTitle")
    var topTitle: String? = null

}
