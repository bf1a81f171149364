/*
 * Holds the request body for a home hot-search call, which a Moshi-generated adapter serializes;
 * callers pass the required flags, and defaults fill in location and device state when the object
 * is built.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import android.annotation.SuppressLint

import androidx.annotation.Keep

import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean
import com.squareup.moshi.JsonClass

import unnamed.AwarenessInstallChecker
import unnamed.LocationHelper
import unnamed.PackageUtils

/**
 * Defaults are computed each time the argument is omitted: isRecommend is true only when the OAID
 * info does not limit tracking, and honorMarketInstalled is 1 if that package is installed, else
 * 2.
 */
@JsonClass(generateAdapter = true)
@SuppressLint("SensitiveWordsDetector")
data class HomeHotSearchReq(
    val isPersonalizedClosed: Boolean,
    val cityName: String = LocationHelper.cityName,
    val cityCode: String = LocationHelper.cityCode,
    val isRecommend: Boolean = !AwarenessInstallChecker.getOaidInfo().limitTracking,
    val deviceMode: Int = 0,
    val tInfo: TerminalInfo? = null,
    val oaidSwitchList: List<SettingCpBean>? = null,
    val supportedSelfHotList: Boolean,
    val supportActivationAd: Int = 1,
    val supportGameHotList: Boolean,
    val supportCloudComponent: String?,
    val cloudComp: CloudCompReq?= null,
    val supportGameOrder: Int = 1,
    val supportGameTrack: Int = 1,
    val honorMarketInstalled: Int =
        if (PackageUtils.isPackageInstalled("com.hihonor.appmarket")) 1 else 2,
    val hasInstallerSdk: Int = 1,
    val expParam: ExpParam? = null,
    ) {
    @Keep
    @JsonClass(generateAdapter = true)
    data class CloudCompReq(
        val pageId:String?=null,
        val extJson:String?=null,
        val supportCloudCompVersion: String?=null
    )
}
