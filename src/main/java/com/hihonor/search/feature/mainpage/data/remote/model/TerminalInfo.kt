package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the JSON adapter for this class. Parameters with defaults, such as os = 2, fall
 * back to those values when the key is absent. The var fields can be set after construction and
 * before the object is serialized.
 */
@JsonClass(generateAdapter = true)
data class TerminalInfo(
    val cpu: String,
    val dpi: String,
    val os: Int = 2,
    val osVer: String,
    val supportGms: Int,
    val connectionType: Int,
    val orientation: Int,
    val screenWidth: Int,
    val screenHeight: Int,
    val carrier: String? = null,
    val userType: String? = null,
    val deliveryCountry: String? = null,
    val telecomOper: String? = null,
    val magicVersion: String? = null,
    val androidApiVersion: String? = null,
    val appMarketApkVer: Int? = null,
    val requestSource: Int? = null,

    var isRecommend: Boolean = false,
    var androidId: String? = null,
    var compatibilityVar: CompatibilityVar? = null,
    var deviceMode: String? = null,
    var hasInstallerSdk: Int? = null,
    var honorMarketInstalled: Int? = null,
    var machineType: Int? = null,
    var highLevel: Int? = null,
    var requestContext: RequestContext? = null,
)
