/*
 * Describes an installable app and its related pages: download URL, signature, size, version,
 * icon, name, package name, landing, official, permission and privacy page URLs, the permission
 * names and the owning SDK ID. Each field is nullable and mapped by @Json to its JSON key; in
 * permissions both the list and each entry may be null.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppInfoModel {
    // 应用包下载地址
    @Json(name = "apkDownloadUrl")
    var apkDownloadUrl: String? = null

    // 应用包签名信息
    @Json(name = "apkSign")
    var apkSign: String? = null

    // 应用包大小
    @Json(name = "apkSize")
    var apkSize: Long? = null

    // 应用包版本
    @Json(name = "apkVersion")
    var apkVersion: String? = null

    // 应用图标url
    @Json(name = "appIcon")
    var appIcon: String? = null

    // 应用名称
    @Json(name = "appName")
    var appName: String? = null

    /**
     * Package name of the app.
     */
    @Json(name = "appPkgName")
    var appPkgName: String? = null

    // 广告落地页url
    @Json(name = "landingPageUrl")
    var landingPageUrl: String? = null

    // 官网地址
    @Json(name = "officialWebsiteUrl")
    var officialWebsiteUrl: String? = null

    // 权限名称列表
    @Json(name = "permissions")
    var permissions: List<String?>? = null

    // 权限地址
    @Json(name = "permissionsUrl")
    var permissionsUrl: String? = null

    // 隐私政策地址
    @Json(name = "privacyPageUrl")
    var privacyPageUrl: String? = null

    // app归属SDK ID
    @Json(name = "sdkUser")
    var sdkUser: String? = null
}
