/*
 * Moshi-serialized request model carrying a search word, privacy switches, and device, location,
 * ad and experiment context. Most fields are optional and default to null, false or 0.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean
import com.hihonor.search.feature.resultpage.data.entity.GeoInfo
import com.squareup.moshi.JsonClass
import unnamed.ConnectionChecker
import unnamed.DeviceUtil2
import unnamed.InstallChannel
import unnamed.LocationHelper

/**
 * Some defaults are computed each time an instance is built without that argument. cityName and
 * cityCode are read from LocationHelper. honorMarketInstalled is 1 when DeviceUtil2 reports the
 * app market package as supported, otherwise 2. isRecommend is true unless ConnectionChecker
 * reports offline.
 */
@JsonClass(generateAdapter = true)
class QueryAssociateReq(
    val word: String,
    val isPersonalizedClosed: Boolean,  // 隐私授权
    val oaidSwitchList: List<SettingCpBean>? = null,  // 其他隐私授权开关
    val cityName: String = LocationHelper.cityName,
    val cityCode: String = LocationHelper.cityCode,
    val supportInfo: SupportInfo? = null,
    val deviceMode: Int = 0,
    val tInfo: TerminalInfo? = null,
    val cloudComp: CloudComp? = null,
    val honorMarketInstalled: Int? = if (DeviceUtil2.isSupportedApp(InstallChannel.PKG_APP_MARKET)) 1 else 2, // 1-应用市场 2-非应用市场
    val hasInstallerSdk: Int? = null,
    val isRecommend: Boolean = !ConnectionChecker.isOffline(),
    val supportAd: Boolean = false, // 是否支持广告
    val supportActivationAd: Int = 0,
    val geoInfo: GeoInfo? = null,
    val expParam: ExpParam? = null,
    val isSupportTabletInfo: Boolean = false,
    val industries: List<String>? = null,
    val usePackageStrategy: Int? = null,
    val isOversea: Boolean = false,
    val htmlRedirect: Int? = null,
)
