package com.hihonor.search.feature.mainpage.data.remote.model

import android.annotation.SuppressLint

import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean
import com.squareup.moshi.JsonClass

import unnamed.LocationHelper

/**
 * 首页feed请求
 */
@JsonClass(generateAdapter = true)
@SuppressLint("SensitiveWordsDetector")
data class HomeFeedReq(
    val pageNum: Int = 1,
    val isPersonalizedClosed: Boolean,
    val oaidSwitchList: List<SettingCpBean>? = null,
    val cityName: String = LocationHelper.cityName,
    val cityCode: String = LocationHelper.cityCode,
    val pageSize: Int = 10,
    val tInfo: TerminalInfo? = null,
    val supportAd: Boolean = true,
    val supportFeedsShowType: Int? = null,
    val supportCloudComponent: Int? = null,
    val cloudComp: CloudCompReq? = null,
    val curFeedsShowType: Int? = null,
    val datasourceType: String? = "default",
    val supportInfo: CpSupportInfo? = null,
    val infoStreamData: InfoStreamChannel? = null
)
