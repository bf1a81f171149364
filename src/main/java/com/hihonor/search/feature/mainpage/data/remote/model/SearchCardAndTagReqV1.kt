package com.hihonor.search.feature.mainpage.data.remote.model

import android.os.Build
import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean
import com.squareup.moshi.JsonClass
import retrofit2.http.Body
import unnamed.CommonUtils
import unnamed.DeviceUtil2
import unnamed.LocationHelper
import unnamed.PackageUtils

/**
 * 请求结构。
 */
@JsonClass(generateAdapter = true)
class SearchCardAndTagReqV1(
    val query: String = "",
    val isPersonalizedClosed: Boolean = CommonUtils.isPersonalizedClosed(),
    val oaidSwitchList: List<SettingCpBean>? = null,
    @Body val data: DataSearch = DataSearch(
        deviceType = Build.VERSION.SDK_INT.toString(),
        versionCode = PackageUtils.getVersionCode(DeviceUtil2.getRomVersion()).toString(),
        hVersionCode = H_VERSION_CODE,
        isFirstEnter = 0,
        provider = NetWorkInfoSearch(),
    ),
    val cityName: String = LocationHelper.cityName,
    val cityCode: String = LocationHelper.cityCode,
)
