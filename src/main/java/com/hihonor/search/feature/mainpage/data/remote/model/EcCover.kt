/*
 * Carries one cover: optional text, image and video covers, a link list and an Int cover type,
 * each defaulting to null. The last four override BaseEcCover members.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.feeds.BaseEcCover
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.TextCover
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EcCover(
    val textCover: TextCover? = null,
    override val imgCover: ResultFeedImgCoverEC? = null,
    override val videoCover: ResultFeedVideoCoverEc? = null,
    override val linkList: List<LinkInfo>? = null,
    override val coverType: Int? = null,
) : BaseEcCover
