/*
 * Holds one app entry as mutable, nullable properties, each bound to a JSON key of the same
 * spelling, so Moshi can map payloads onto it through MaterialAppInfoModelJsonAdapter. Fields that
 * look numeric, such as size, stars and versionCode, are kept as strings.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi looks up the class named MaterialAppInfoModelJsonAdapter in this
 * package for this type, so renaming either class breaks that lookup. The no-argument constructor
 * is what that adapter calls before it copies in parsed values.
 */
@JsonClass(generateAdapter = true)
class MaterialAppInfoModel {
    @Json(name = "adDeepLink")
    var adDeepLink: String? = null

    @Json(name = "adWapUrl")
    var adWapUrl: String? = null

    @Json(name = "appId")
    var appId: String? = null

    @Json(name = "appName")
    var appName: String? = null

    @Json(name = "clickDeepLink")
    var clickDeepLink: String? = null

    @Json(name = "clickWapUrl")
    var clickWapUrl: String? = null

    @Json(name = "description")
    var description: String? = null

    @Json(name = "developerName")
    var developerName: String? = null

    @Json(name = "downloadDesc")
    var downloadDesc: String? = null

    @Json(name = "downloadLink")
    var downloadLink: String? = null

    @Json(name = "downloadParam")
    var downloadParam: DownloadParamModel? = null

    @Json(name = "downloads")
    var downloads: String? = null

    @Json(name = "icon")
    var icon: String? = null

    @Json(name = "memo")
    var memo: String? = null

    @Json(name = "openUrl")
    var openUrl: String? = null

    @Json(name = "packageName")
    var packageName: String? = null

    @Json(name = "packageType")
    var packageType: String? = null

    @Json(name = "permission")
    var permission: List<PermissionModel>? = null

    @Json(name = "privacyUrl")
    var privacyUrl: String? = null

    @Json(name = "releaseDate")
    var releaseDate: String? = null

    @Json(name = "secCategory")
    var secCategory: String? = null

    @Json(name = "size")
    var size: String? = null

    @Json(name = "sizeDesc")
    var sizeDesc: String? = null

    @Json(name = "stars")
    var stars: String? = null

    @Json(name = "thirdCategory")
    var thirdCategory: String? = null

    @Json(name = "versionCode")
    var versionCode: String? = null

    @Json(name = "versionName")
    var versionName: String? = null
}
