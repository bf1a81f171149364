package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * 上报地址列表
 */
@JsonClass(generateAdapter = true)
data class TrackingURL(
    // 曝光上报地址列表
    val impressions: List<String>? = null,
    // 点击上报地址列表
    val clicks: List<String>? = null,
    // 下载开始上报地址列表
    val downloadStarts: List<String>? = null,
    // 下载成功上报地址列表
    val downloadSuccess: List<String>? = null,
    // 安装成功上报地址列表
    val installSuccess: List<String>? = null,
    // 拉起成功上报地址列表
    val dpSuccess: List<String>? = null,
    // 曝光、点击、下载、拉起成功上报地址列表
    val commons: List<String>? = null
)
