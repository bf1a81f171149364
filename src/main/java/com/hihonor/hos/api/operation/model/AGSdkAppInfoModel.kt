/*
 * Describes a downloadable app, as read from JSON: its download URL, signature, size, version,
 * icon, name, package name, landing page, official website, permissions and privacy page. Every
 * property is nullable and starts as null, so a key missing from the JSON leaves it null. apkSize
 * is kept as a string, not a number.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AGSdkAppInfoModel {
    /**
     * 下载地址
     */
    @field:Json(name = "apkDownloadUrl")
    var apkDownloadUrl: String? = null

    /**
     * 包签名值
     */
    @field:Json(name = "apkSign")
    var apkSign: String? = null

    /**
     * 应用大小
     */
    @field:Json(name = "apkSize")
    var apkSize: String? = null

    /**
     * 应用版本号
     */
    @field:Json(name = "apkVersion")
    var apkVersion: String? = null

    /**
     * 图标地址
     */
    @field:Json(name = "appIcon")
    var appIcon: String? = null

    /**
     * 应用名
     */
    @field:Json(name = "appName")
    var appName: String? = null

    /**
     * 应用包名
     */
    @field:Json(name = "appPkgName")
    var appPkgName: String? = null

    /**
     * 落地页类型
     */
    @field:Json(name = "landingPageType")
    var landingPageType: String? = null

    /**
     * 落地页跳转地址
     */
    @field:Json(name = "landingPageUrl")
    var landingPageUrl: String? = null

    /**
     * 官网地址
     */
    @field:Json(name = "officialWebsiteUrl")
    var officialWebsiteUrl: String? = null

    /**
     * 权限列表
     */
    @field:Json(name = "permissions")
    var permissions: List<String>? = null

    /**
     * 权限页地址
     */
    @field:Json(name = "permissionsUrl")
    var permissionsUrl: String? = null

    /**
     * 隐私页地址
     */
    @field:Json(name = "privacyPageUrl")
    var privacyPageUrl: String? = null
}
