/*
 * Holds a content card's cover, provider brand and title parsed from JSON, each nullable and
 * defaulting to null, implementing BaseContentCard.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.feeds.BaseContentCard
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.Cover
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.CpBrand
import com.squareup.moshi.JsonClass

/**
 * Moshi code generation builds this class's JSON adapter at compile time, so any field missing
 * from the JSON keeps its null default.
 */
@JsonClass(generateAdapter = true)
data class ResultContentCard(
    override val cover: Cover? = null,
    override val cpBrand: CpBrand? = null,
    override val title: String? = null
) : BaseContentCard
