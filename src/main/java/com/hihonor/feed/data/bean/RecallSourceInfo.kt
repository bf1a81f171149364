/*
 * Holds an optional recall source type and HapSdkParams, both defaulting to null.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecallSourceInfo(
    val recallSourceType: String? = null,
    val hapSdkParams: HapSdkParams? = null
)
