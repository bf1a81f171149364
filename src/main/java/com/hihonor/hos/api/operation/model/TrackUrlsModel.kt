/*
 * Pairs an event name with its link; Moshi reads and writes it through TrackUrlsModelJsonAdapter.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TrackUrlsModel {
    /**
     *  触点类型
     */
    @Json(name = "event")
    var event: String? = null

    /**
     *  触点跳转链接
     */
    @Json(name = "trackUrl")
    var trackUrl: String? = null

}
