/*
 * Holds the minimum and maximum version codes from a JSON response, both as nullable strings.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionCode(
    /**
     * 当前产品最小支持VersionCode
     */
    @Json(name = "minVersionCode")
    val minVersionCode: String?,

    @Json(name = "maxVersionCode")
    val maxVersionCode: String?
)
