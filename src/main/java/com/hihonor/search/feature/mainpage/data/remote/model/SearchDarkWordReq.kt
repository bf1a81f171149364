/*
 * Holds the fields that SearchDarkWordReqJsonAdapter reads and writes; unless supplied, cityName
 * and cityCode take LocationHelper's values at construction time and supportInfo a fresh
 * SupportThirdInfo.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean
import com.squareup.moshi.JsonClass
import unnamed.LocationHelper

@JsonClass(generateAdapter = true)
data class SearchDarkWordReq(
    val isPersonalizedClosed: Boolean,
    val oaidSwitchList: List<SettingCpBean>? = null,
    val cityName: String = LocationHelper.cityName,
    val cityCode: String = LocationHelper.cityCode,
    var searchEngine: String? = null,
    var supportInfo: SupportThirdInfo = SupportThirdInfo(),
)
