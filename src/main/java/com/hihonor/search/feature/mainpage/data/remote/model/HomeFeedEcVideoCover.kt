/*
 * Holds one e-commerce video cover as three optional strings that all default to null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.feeds.VideoCoverEc
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A JSON key videoCoverUrl fills videoUrl.
 */
@JsonClass(generateAdapter = true)
data class HomeFeedEcVideoCover(
    override val videoType: String? = null,
    @Json(name = "videoCoverUrl") override val videoUrl: String? = null,
    override val videoSpecs: String? = null,
) : VideoCoverEc
