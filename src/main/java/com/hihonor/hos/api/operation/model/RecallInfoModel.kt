/*
 * Holds recall data for JSON: updater app info, a download type and a list of RecallListModel
 * entries, all null by default.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RecallInfoModel {
    @Json(name = "appInfoForUpdater") var appInfoForUpdater: AppInfoModel? = null
    @Json(name = "downloadType") var downloadType: Int? = null
    @Json(name = "recallList") var recallList: List<RecallListModel>? = null
}
