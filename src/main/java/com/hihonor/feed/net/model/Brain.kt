/*
 * Holds an optional package name and a minimum version code as a string, and can be turned into
 * JSON or serialized by Java.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Brain(
    @Json(name = "pkgName")
    val pkgName: String?,
    @Json(name = "minVersionCode")
    val minVersionCode: String?,
) : Serializable
