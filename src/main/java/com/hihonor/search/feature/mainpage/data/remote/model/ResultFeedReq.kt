/*
 * Holds the request parameters for fetching a result feed page; Moshi generates its JSON adapter.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean
import com.squareup.moshi.JsonClass
import unnamed.LocationHelper

/**
 * The cityName and cityCode defaults read LocationHelper each time an instance is built without
 * them.
 */
@JsonClass(generateAdapter = true)
data class ResultFeedReq(
    var pageNum: Int = 1,
    val tagName: String,
    val query: String,
    val tagLocation: Int = 0,
    val isPersonalizedClosed: Boolean,
    var oaidSwitchList: List<SettingCpBean>? = null,
    val cityName: String = LocationHelper.cityName,
    val cityCode: String = LocationHelper.cityCode,
    val pageSize: Int = 10,
    val supportFeedsShowType: Int = 1,
    val supportCloudComponent: Int = 1,

    val cloudComp: SearchCardAndTagReqV3.CloudComp? = null,
    val curFeedsShowType: Int
)
