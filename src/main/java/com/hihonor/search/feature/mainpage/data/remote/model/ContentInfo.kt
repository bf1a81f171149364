/*
 * Holds one content item of a card: cover type and media, identifiers, titles, sort index, links
 * and a button, all nullable and defaulting to null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ImgCover
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.VideoCover
import com.squareup.moshi.JsonClass

/**
 * Moshi maps this class through ContentInfoJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ContentInfo(
    val coverType: String? = null,
    val imgCover: ImgCover? = null,
    val videoCover: VideoCover? = null,
    val businessId: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val sortIndex: String? = null,
    val linkList: List<LinkList>? = null,
    val button: ButtonInfo? = null
)
