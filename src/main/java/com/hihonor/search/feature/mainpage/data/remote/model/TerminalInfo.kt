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
) {
    /**
     * The app-recommend request's shape (recommendTerminalInfo): the same terminal fields under that caller's names,
     * put onto this class's wire fields (the keys TerminalInfoJsonAdapter writes): abi1 -> cpu, densityDpi -> dpi,
     * platform -> os, netType -> connectionType, screenFlag -> orientation, mcc -> carrier, apiVersion ->
     * androidApiVersion, versionCode -> appMarketApkVer, terminalType -> requestSource, deviceType -> deviceMode,
     * appMarketStatus -> honorMarketInstalled. isRooted, supportNaturalRanking, tabletFlag and foldingScreenFlag
     * have no key here and are not sent; supportGms, which that caller does not give, is 0.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        abi1: String,
        densityDpi: String,
        osVer: String,
        platform: Int = 2,
        netType: Int,
        screenWidth: Int,
        screenHeight: Int,
        screenFlag: Int,
        mcc: String? = null,
        isRooted: Boolean = false,
        apiVersion: String? = null,
        versionCode: Int? = null,
        terminalType: Int? = null,
        deviceType: String? = null,
        supportNaturalRanking: Int? = null,
        appMarketStatus: Int? = null,
        tabletFlag: String? = null,
        foldingScreenFlag: String? = null,
    ) : this(
        cpu = abi1, dpi = densityDpi, os = platform, osVer = osVer, supportGms = 0, connectionType = netType,
        orientation = screenFlag, screenWidth = screenWidth, screenHeight = screenHeight, carrier = mcc,
        androidApiVersion = apiVersion, appMarketApkVer = versionCode, requestSource = terminalType,
        deviceMode = deviceType, honorMarketInstalled = appMarketStatus,
    )
}
