/*
 * Video cover data implementing VideoCoverEc, with all three string fields optional and defaulting
 * to null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.feeds.VideoCoverEc
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultFeedVideoCoverEc(
    override val videoType: String? = null,
    override val videoUrl: String? = null,
    override val videoSpecs: String? = null,
) : VideoCoverEc
