package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ImgCoverEC
import com.squareup.moshi.JsonClass

/**
 * feed流运营卡推荐词图片原型实现类
 */
@JsonClass(generateAdapter = true)
data class ResultFeedImgCoverEC(
    override val imgType: String? = null,
    override val imgUrl: String? = null,
    override val imgSpecs: String? = null,
) : ImgCoverEC
