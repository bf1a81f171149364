/*
 * Builds the request body for a search card and tag query, which a Moshi-generated adapter turns
 * into JSON. The primary constructor fills device, location, network and feature values when the
 * object is created, so callers can pass little more than the query. A secondary constructor
 * filters a loosely typed CP list and then sets body properties that stay null when only the
 * primary constructor is used. CloudComp holds the nested cloud component page and version data.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.Keep
import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean
import com.squareup.moshi.JsonClass
import unnamed.AppContextHolder2
import unnamed.ConnectionChecker
import unnamed.LocationHelper
import unnamed.PackageUtils
import unnamed.FeatureGate

/**
 * Each default expression runs per instance when its argument is left out, so the city fields,
 * isPersonalizedClosed, isRecommend and honorMarketInstalled reflect the state at construction
 * time. isRecommend is true only when there is no connection. cpu falls back to Build.CPU_ABI when
 * SUPPORTED_ABIS is empty.
 */
@JsonClass(generateAdapter = true)
@SuppressLint("SensitiveWordsDetector")
class SearchCardAndTagReqV3(
    val query: String = "",
    val isPersonalizedClosed: Boolean = !FeatureGate.isRecommendPersonalised(),
    val oaidSwitchList: List<SettingCpBean>? = null,
    val cityName: String = LocationHelper.cityName,
    val cityCode: String = LocationHelper.cityCode,
    val isRecommend: Boolean = !ConnectionChecker.isConnected(),
    val deviceMode: Int = 0,
    val os: Int = 2,
    val cpu: String = Build.SUPPORTED_ABIS
        .firstOrNull() ?: Build.CPU_ABI,
    val dpi: String = AppContextHolder2.getAppContext()
        .resources.displayMetrics.densityDpi.toString(),
    val osVer: String = Build.VERSION.RELEASE,
    val supportAd: Boolean = false,
    val supportPackageStrategy: Int = 1,
    val tInfo: TerminalInfo? = null,
    val supportActivationAd: Int = 0,
    val supportAppTag: Int = 0,
    val supportCloudComponent: Int = 0,
    val cloudComp: CloudComp? = null,
    val supportGameTrack: Int? = null,
    val supportGameOrder: Int? = null,
    val supportFeedsShowType: Int = 1,
    val dftSearchEngineType: Int? = null,
    val supportGameTag: Int? = null,
    val searchReqId: String? = "",
    // 1 when the app market is installed, 2 otherwise
    val honorMarketInstalled: Int =
        if (PackageUtils.isPackageInstalled("com.hihonor.appmarket")) {
            1
        } else {
            2
        },
    val hasInstallerSdk: Int = -1,
    val expParam: ExpParam? = null
) {
    /**
     * The online search head request (OnlineSearchWork): the CP switch list, the app-shop terminal
     * info and the experiment parameters go in oaidSwitchList, tInfo and expParam; the page and
     * content flags it sends are written under its names (the JSON adapter's toJson).
     */
    constructor(
        query: String,
        recommendCpList: List<*>?,
        deviceMode: Int,
        isDefaultCp: Boolean,
        appShopTInfo: TerminalInfo?,
        needTopCard: Int,
        needTag: Int,
        needEngine: Int,
        cloudComp: CloudComp?,
        newTopCard: Int,
        cloudCompVersion: Int,
        pageIndex: Int,
        pageSize: Int,
        sourceFrom: String,
        online: Int,
        exparam: ExpParam?,
    ) : this(
        query = query,
        oaidSwitchList = recommendCpList?.filterIsInstance<SettingCpBean>(),
        deviceMode = deviceMode,
        tInfo = appShopTInfo,
        cloudComp = cloudComp,
        expParam = exparam,
    ) {
        // These assignments run after the primary constructor, including the null initializers
        // below, so those initializers do not overwrite them. The delegating call has already
        // filtered recommendCpList with filterIsInstance, so a list of [bean, "x"] becomes [bean],
        // and a null list stays null.
        this.isDefaultCp = isDefaultCp
        this.needTopCard = needTopCard
        this.needTag = needTag
        this.needEngine = needEngine
        this.newTopCard = newTopCard
        this.cloudCompVersion = cloudCompVersion
        this.pageIndex = pageIndex
        this.pageSize = pageSize
        this.sourceFrom = sourceFrom
        this.online = online
    }

    // These stay null unless the secondary constructor sets them. Moshi leaves out null values by
    // default, so a request built only through the primary constructor sends none of these flags.
    var isDefaultCp: Boolean? = null
    var needTopCard: Int? = null
    var needTag: Int? = null
    var needEngine: Int? = null
    var newTopCard: Int? = null
    var cloudCompVersion: Int? = null
    var pageIndex: Int? = null
    var pageSize: Int? = null
    var sourceFrom: String? = null
    var online: Int? = null

    // Has its own generated adapter, so it serializes as the nested cloudComp object. @Keep keeps
    // it from being shrunk. pageId has no default and must always be passed, even as null.
    @JsonClass(generateAdapter = true)
    @Keep
    data class CloudComp(
        val pageId: String?,
        val extJson: String? = null,
        val supportCloudCompVersion: String? = null
    )
}
