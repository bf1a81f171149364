/*
 * Holds one tracking entry as four nullable strings; the JsonClass annotation makes Moshi use
 * TrackListModelJsonAdapter, which maps each same-named JSON key onto these properties.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TrackListModel {
    /**
     *  事件类型
     */
    @Json(name = "eventType")
    var eventType: String? = null

    /**
     *  监测链接协议
     */
    @Json(name = "protocol")
    var protocol: String? = null

    /**
     *  监测链接类型
     */
    @Json(name = "trackType")
    var trackType: String? = null

    /**
     *  监测链接。
     */
    @Json(name = "trackUrl")
    var trackUrl: String? = null

}
