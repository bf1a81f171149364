/*
 * Image cover implementing ImgCoverEC with three nullable strings that default to null; through
 * @Json, imgUrl is read from and written to the imgCoverUrl key.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ImgCoverEC
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeFeedEcImgCover(
    override val imgType: String? = null,
    @Json(name = "imgCoverUrl")
    override val imgUrl: String? = null,
    override val imgSpecs: String? = null,
) : ImgCoverEC
