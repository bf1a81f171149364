/*
 * Holds the JSON body of a like request, with each property mapped to its same-named key and a
 * Moshi adapter generated for it.
 */
package com.hihonor.feed.net.model

import android.os.Build
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * osVersion defaults to the device's Android release string, read whenever the constructor runs
 * without it; offPersonalRec and machineType default to null, while eventTime and action have no
 * default.
 */
@JsonClass(generateAdapter = true)
data class LikeRequestBody (
        @Json(name = "infoId")
        val infoId: InfoIdJson?,
        @Json(name = "cpId")
        val cpId: String?,
        @Json(name = "infoClass")
        val infoClass: String?,
        @Json(name = "categoryId")
        val categoryId: String?,
        @Json(name = "categoryVersion")
        val categoryVersion: Long?,
        @Json(name = "offPersonalRec")
        val offPersonalRec: Int?=null,
        @Json(name = "eventTime")
        val eventTime: Long,
        @Json(name = "action")
        val action: String,
        @Json(name = "osVersion")
        val osVersion: String = Build.VERSION.RELEASE,
        @Json(name = "machineType")
        val machineType: Int ?=null,
)
    : BaseRequest()
