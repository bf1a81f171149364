/*
 * Models the request body for fetching a list of feed items, turned to and from JSON by Moshi.
 * Each property maps to the key named in its Json annotation. Device-dependent defaults are
 * computed at construction: osVersion comes from Build.VERSION.RELEASE and videoCodecType from
 * EngineUtil.getSupportCodecType(). locInfo is the only var, so callers can set it after building
 * the request; everything else is fixed once constructed.
 */
package com.hihonor.feed.net.model

import android.os.Build
import com.hihonor.feed.videoplay.utils.EngineUtil
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter at compile time. When a key is missing on read, that
 * adapter falls back to the constructor default, such as sceneCode "honorBoard". Because of the
 * Json annotations, renaming a Kotlin property does not change its wire key.
 */
@JsonClass(generateAdapter = true)
data class InfoStreamListRequest(
    @Json(name = "categoryId")
    val categoryId: String,
    @Json(name = "allowStick")
    val allowStick: Int?,
    @Json(name = "offPersonalRec")
    val offPersonalRec: Int?,
    @Json(name = "needVideoDetail")
    val needVideoDetail: Int? = 1,
    @Json(name = "callPosition")
    val callPosition: String,
    @Json(name = "osVersion")
    val osVersion: String = Build.VERSION.RELEASE,
    @Json(name = "videoCodecType")
    val videoCodecType: String = EngineUtil.getSupportCodecType(),
    @Json(name = "infoId")
    val infoId: InfoIdJson? = null,
    @Json(name = "locInfo")
    var locInfo: LocInfoJson? = null,
    @Json(name = "requestTimes")
    val requestTimes: Long? = null,
    @Json(name = "model")
    val model: Int? = null,
    @Json(name = "machineType")
    val machineType: Int? = null,
    @Json(name = "highLevel")
    val highLevel: Int? = null,
    @Json(name = "filter")
    val filter: InfoStreamListFilterRequest? = null,
    @Json(name = "extFeature")
    val extFeature: InfoStreamExtFeatureJson? = null,
    @Json(name = "bizStrategies")
    val bizStrategies: List<BizStrategyiesJson>? = null,
    @Json(name = "experiment")
    val experiment: ExperimentJson? = null,
    @Json(name = "categoryVersion")
    val categoryVersion: Long? = null,
    @Json(name = "bizStrategiesDigest")
    val bizStrategiesDigest: String? = null,
    @Json(name = "sceneCode")
    val sceneCode: String = "honorBoard",// 场景ID
    @Json(name = "entryStyle")
    val entryStyle: Int? = null,
    @Json(name = "interestTags")
    val interestTags: List<String>? = null,//兴趣标签
    @Json(name = "uuidType")
    val uuidType: Int? = null,
) : BaseRequest()
