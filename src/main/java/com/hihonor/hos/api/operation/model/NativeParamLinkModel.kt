/*
 * Holds five nullable String fields that NativeParamLinkModelJsonAdapter maps to JSON keys of the
 * same names. minAndroidApiLevel and minVersionCode are Strings too, so nothing here checks that
 * they are numeric.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NativeParamLinkModel {
    /**
     * APP名
     */
    @Json(name = "appName")
    var appName: String? = null

    /**
     * DeepLink链接
     */
    @Json(name = "deepLink")
    var deepLink: String? = null

    @Json(name = "minAndroidApiLevel")
    var minAndroidApiLevel: String? = null

    @Json(name = "minVersionCode")
    var minVersionCode: String? = null

    /**
     * APP包名
     */
    @Json(name = "pkgName")
    var pkgName: String? = null
}
