/*
 * Holds one launch entry: its type, its status and the UniformModel list read from the JSON key
 * resources, all null when absent.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UniformLaunchesJson(
    @Json(name = "launchType")
    var launchType: String? = null,

    @Json(name = "launchStatus")
    var launchStatus: String? = null,

    /**
     * model列表
     */
    @Json(name = "resources")
    var uniformModelList: MutableList<UniformModel?>? = null
)
