package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * 应用数据DTO
 *
 * @constructor 创建应用数据DTO实例
 * @property appName 应用名称
 */
@JsonClass(generateAdapter = true)
data class RawAppDataInfo(
    val appId: String? = null,
    val packageName: String? = null,
    val appName: String? = null,
    val description: String? = null,
    val developerName: String?,
    val versionCode: String?,
    val versionName: String? = null,
    val icon: String? = null,
    val secCategory: String? = null,
    val thirdCategory: String? = null,
    val size: Long? = null,
    val sizeDesc: String? = null,
    val downloads: String? = null,
    val downloadDesc: String? = null,
    val releaseDate: String? = null,
    val memo: String? = null,
    val downloadParam: DownloadParamInfo? = null,
    val clickWapUrl: String? = null,
    val clickDeepLink: String? = null
)
