package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A null list is allowed, so callers must tell a missing infos apart from an empty one.
 */
@JsonClass(generateAdapter = true)
data class RelatedJson(
    @Json(name = "infos")
    val infos: List<InfosJson>?
)
