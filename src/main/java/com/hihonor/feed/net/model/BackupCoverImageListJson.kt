/*
 * Describes a backup cover image by URL, width and height, each nullable, as Java-serializable
 * data for Moshi.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BackupCoverImageListJson(
    @Json(name = "url")
    val url: String?,
    @Json(name = "width")
    val width: Int?,
    @Json(name = "height")
    val height: Int?
): Serializable
