/*
 * Carries an optional banner list, mapped to and from JSON by Moshi's generated adapter; a missing
 * list stays null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AssociateBannerInfo(
    val bannerList: MutableList<BannerInfo>? = null,
)
