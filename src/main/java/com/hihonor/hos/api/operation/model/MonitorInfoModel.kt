/*
 * Holds two nullable lists, one of Strings and one of TrackListModel, that
 * MonitorInfoModelJsonAdapter maps to JSON keys of the same names.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MonitorInfoModel {
    /**
     * 广告公用监控链接数组
     */
    @Json(name = "adCommonTracks")
    var adCommonTracks: List<String>? = null

    /**
     * 监控信息数据
     */
    @Json(name = "trackList")
    var trackList: List<TrackListModel>? = null
}
