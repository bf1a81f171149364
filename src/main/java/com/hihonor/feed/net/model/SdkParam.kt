/*
 * A Serializable description of an SDK package: its package name, minimum version code and nested
 * parameters. Every field may be null.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SdkParam(
    @Json(name = "minVersionCode") val minVersionCode: String?,
    @Json(name = "parameters") val parameters: Parameters?,
    @Json(name = "pkgName") val pkgName: String?
) : Serializable
