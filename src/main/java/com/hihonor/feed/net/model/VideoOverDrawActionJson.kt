/*
 * Holds a video playback event record with the same five fields as VideoOverActionJson, mapped to
 * JSON by Moshi.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen pairs this class with VideoOverDrawActionJsonJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class VideoOverDrawActionJson(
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
     * 视频整体时长。
     */
    @Json(name = "duration")
    val duration: Int,
    /*
     * 播放进度百分比。
     */
    @Json(name = "percent")
    val percent: Int,
    /*
     * 来源的信息ID，可为空。
     */
    @Json(name = "fromInfoId")
    val fromInfoId: InfoIdJson?
)
