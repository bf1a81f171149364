/*
 * Carries one link for JSON: a nullable Int linkType plus five nullable parameter objects, each
 * under a key equal to its property name and null by default.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LinkMsgModel {
    @Json(name = "appPkgParam")
    var appPkgParam: AppPkgParamLinkModel? = null

    @Json(name = "h5Param")
    var h5Param: H5ParamLinkModel? = null

    @Json(name = "linkType")
    var linkType: Int? = null

    @Json(name = "nativeParam")
    var nativeParam: NativeParamLinkModel? = null

    @Json(name = "quickAppParam")
    var quickAppParam: QuickAppParamLinkModel? = null

    @Json(name = "sdkParam")
    var sdkParam: SdkParamLinkModel? = null

}
