/*
 * Carries five optional JSON fields, each nullable and defaulting to null, so a payload missing
 * any key still parses.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FileRiskResult(
    val type : String? = null,
    val url : String? = null,
    val bizId : String? = null,
    val result : Int? = null,
    val securityResult:Int? = null
)
