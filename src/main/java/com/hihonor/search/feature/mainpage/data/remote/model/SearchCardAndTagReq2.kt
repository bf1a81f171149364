package com.hihonor.search.feature.mainpage.data.remote.model

import android.os.Build

import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean

import unnamed.CityInfo
import unnamed.PackageUtils
import unnamed.cb1
import unnamed.q24
import unnamed.zf2

/**
 * The defaults are evaluated at construction time, so the OS level, app version and city reflect
 * the device state whenever a request is built.
 */
@zf2(generateAdapter = true)
class SearchCardAndTagReq2(
    val query: String = "",
    val isPersonalizedClosed: Boolean = cb1.f3(),
    val oaidSwitchList: List<SettingCpBean>? = null,
    @q24 val data: DataSearch = DataSearch(
        Build.VERSION.SDK_INT.toString(),
        PackageUtils.getVersionCode("com.huawei.appmarket").toString(), "20605200", 0, NetWorkInfoSearch()
    ),
    val cityName: String = CityInfo.cityName,
    val cityCode: String = CityInfo.cityCode
)
