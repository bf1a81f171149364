/*
 * Holds one feed item read from JSON through a Moshi-generated adapter, with launchId, isSelected
 * and uniformModel defaulted and Serializable support. Equality and hashing follow the item's
 * videoId instead of the data-class fields.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
public data class InfosJson(
    @Json(name = "infoClass")
    val infoClass: String?,
    @Json(name = "launchId")
    var launchId: String? = null,
    @Json(name = "body")
    val body: BodyJson?,
    var isSelected: Boolean = false,
    val uniformModel: UniformModel? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        // Two items with the same non-empty videoId are equal even if launchId, isSelected or
        // other fields differ; without a videoId, only the same instance is equal.
        if (body?.content?.videoId.isNullOrEmpty() || other !is InfosJson)
            return super.equals(other)

        return body?.content?.videoId == other.body?.content?.videoId
    }

    /**
     * Hashes the videoId when it is non-empty, otherwise falls back to identity, matching equals.
     */
    override fun hashCode(): Int {
        val videoId = body?.content?.videoId
        return if (videoId.isNullOrEmpty()) super.hashCode() else videoId.hashCode()
    }
}
