/*
 * Moshi-mapped request carrying video identifiers and a required callPosition. honorInfoId
 * defaults to null and osVersion to the device's Android release string.
 */
package com.hihonor.feed.net.model

import android.os.Build
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoRequest(
    @Json(name = "infoId") val infoId: InfoIdJson?,
    @Json(name = "cpId") val cpId: String?,
    @Json(name = "videoId") val videoId: String?,
    @Json(name = "callPosition") val callPosition: String,
    @Json(name = "honorInfoId") val honorInfoId: String? = null,
    @Json(name = "osVersion") val osVersion: String = Build.VERSION.RELEASE,
) : BaseRequest()
