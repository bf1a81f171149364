/*
 * Holds one recall entry for JSON: a recallType string and four optional nested app or link info
 * objects, each mapped to a key of the same name and null by default.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RecallListModel  {
    @Json(name = "appInfoForAGSdk") var appInfoForAGSdk: AGSdkAppInfoModel? = null
    @Json(name = "appInfoForPreload") var appInfoForPreload: PreloadAppInfoModel? = null
    @Json(name = "appInfoForUpdater") var appInfoForUpdater: AppInfoModel? = null
    @Json(name = "linkInfoForAG") var linkInfoForAG: LinkInfoForAGModel? = null
    @Json(name = "recallType") var recallType: String? = null
}
