/*
 * Describes the request body for a paged home-page hot-search query, which
 * HomeHotSearchV1ReqJsonAdapter serializes; every field except isPersonalizedClosed has a default.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import android.annotation.SuppressLint
import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean
import com.squareup.moshi.JsonClass
import unnamed.LocationHelper

/**
 * The city defaults read LocationHelper on each construction, so requests built at different times
 * can carry different city values.
 */
@SuppressLint("SensitiveWordsDetector")
@JsonClass(generateAdapter = true)
data class HomeHotSearchV1Req(
    val pageNum: Int = 1,
    val appStartIndex: String? = APP_START_INDEX,
    val gameStartIndex: String? = GAME_START_INDEX,
    val isPersonalizedClosed: Boolean,
    val oaidSwitchList: List<SettingCpBean>? = null,
    val cityName: String = LocationHelper.cityName,
    val cityCode: String = LocationHelper.cityCode,
    val pageSize: Int = 10,
    val data: HotSearchData? = null
)
