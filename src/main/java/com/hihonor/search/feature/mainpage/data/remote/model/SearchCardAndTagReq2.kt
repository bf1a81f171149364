/*
 * Models a search card and tag request in which every omitted property is filled at construction
 * from app state. These sources are the inverted personalised-recommendation gate, the OS SDK
 * level, the version code of a fixed package and the current city name and code. Because Kotlin
 * evaluates defaults per instance, objects built at different times can carry different values.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import android.os.Build

import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean

import unnamed.LocationHelper
import unnamed.PackageUtils
import unnamed.FeatureGate
import com.squareup.moshi.JsonClass
import retrofit2.http.Body

@JsonClass(generateAdapter = true)
class SearchCardAndTagReq2(
    val query: String = "",
    val isPersonalizedClosed: Boolean = !FeatureGate.isRecommendPersonalised(),
    val oaidSwitchList: List<SettingCpBean>? = null,
    @Body val data: DataSearch = DataSearch(
        Build.VERSION.SDK_INT.toString(),
        PackageUtils.getVersionCode("com.huawei.appmarket").toString(), "20605200", 0, NetWorkInfoSearch()
    ),
    val cityName: String = LocationHelper.cityName,
    val cityCode: String = LocationHelper.cityCode
)
