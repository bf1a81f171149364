/*
 * Holds four optional string fields read from JSON keys of the same names; instances are
 * Serializable, and toString lists all four values.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
public data class Parameters(
    @Json(name = "appId") public val appId: String?,
    @Json(name = "key") public val key: String?,
    @Json(name = "path") public val path: String?,
    @Json(name = "type") public val type: String?,
) : Serializable {
    override fun toString(): String {
        return "Parameters(appId=$appId, key=$key, path=$path, type=$type)"
    }
}
