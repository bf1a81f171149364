/*
 * Holds a shorter video event record, with event time, playback position and an optional source
 * info ID, for Moshi JSON mapping.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoPlayActionJson(
    /*
     * 产生事件的时间。
     */
    @Json(name = "eventTime")
    val eventTime: Long,
    /*
     * 播放进度。
     */
    @Json(name = "position")
    val position: Int,
    /*
     * 来源的信息ID，可为空。
     */
    @Json(name = "fromInfoId")
    val fromInfoId: InfoIdJson?
)
