/*
 * Wire form of a recall source; both keys are named explicitly and default to null when absent.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecallSourceInfoJson(
    @Json(name = "recallSourceType") val recallSourceType: String? = null,
    @Json(name = "hapSdkParams") val hapSdkParams: HapSdkParamsJson? = null
)
