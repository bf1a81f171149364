/*
 * Data holder implementing BaseEcCover with a cover type, an image cover, a video cover and a link
 * list, each nullable and null by default.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.feeds.BaseEcCover
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeFeedEcCover(
    override val coverType: Int? = null,
    override val imgCover: HomeFeedEcImgCover? = null,
    override val videoCover: HomeFeedEcVideoCover? = null,
    override val linkList: List<LinkInfo>? = null,
) : BaseEcCover
