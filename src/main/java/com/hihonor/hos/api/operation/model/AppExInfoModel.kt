/*
 * Groups three nullable nested objects under the JSON keys appBaseInfo, hwAdInfo and presentInfo.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppExInfoModel {
    // 应用基础信息对象
    @Json(name = "appBaseInfo")
    var appBaseInfo: AppBaseInfoModel? = null

    @Json(name = "hwAdInfo")
    var hwAdInfo: HwAdInfoModel? = null

    // 应用展示信息对象
    @Json(name = "presentInfo")
    var presentInfo: AppPresentInfoModel? = null
}
