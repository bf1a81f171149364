/*
 * Request body for a daily selection fetch, serialized by Moshi and extending BaseRequest. Callers
 * must supply categoryId, categoryVersion, offPersonalRec and callPosition. The other fields have
 * defaults, and two of those are read from the device.
 */
package com.hihonor.feed.net.model

import android.os.Build
import com.hihonor.feed.videoplay.utils.EngineUtil
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Defaults run on each construction, so every request reads osVersion from Build.VERSION.RELEASE
 * and videoCodecType from EngineUtil at that moment. needVideoDetail defaults to 1, model to 2 and
 * sceneCode to "honorBoard". Only model and locInfo are var and can change after construction.
 */
@JsonClass(generateAdapter = true)
data class DailySelectionRequest(
    @field:Json(name = "categoryId")
    val categoryId: String,
    @field:Json(name = "categoryVersion")
    val categoryVersion: Long?,
    @field:Json(name = "offPersonalRec")
    val offPersonalRec: Int?,
    @field:Json(name = "needVideoDetail")
    val needVideoDetail: Int? = 1,
    @field:Json(name = "callPosition")
    val callPosition: String,
    @field:Json(name ="osVersion")
    val osVersion: String = Build.VERSION.RELEASE,
    @field:Json(name ="videoCodecType")
    val videoCodecType: String = EngineUtil.getSupportCodecType(),
    @field:Json(name ="model")
    var model: Int? = 2,
    @field:Json(name ="locInfo")
    var locInfo: LocInfoJson? = null,
    //扩展字段
    @field:Json(name ="extFeature")
    val extFeature: ExtFeatureJson? = null,
    //ueo 行为开关
    @field:Json(name ="ueoSwitch")
    val ueoSwitch: Int? = null,
    //活动配置
    @field:Json(name ="bizStrategies")
    val bizStrategies: List<BizStrategyiesJson>? = null,

    @field:Json(name ="experiment")
    val experiment: ExperimentJson? = null,
    @field:Json(name ="bizStrategiesDigest")
    val bizStrategiesDigest: String? = null,

    /**
     * 场景，默认 honorBoard
     */
    @field:Json(name ="sceneCode")
    val sceneCode: String = "honorBoard",
) : BaseRequest()
