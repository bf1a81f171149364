/*
 * Holds a banner's style settings, a slide and an ad-request flag, each defaulting to null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BannerStyle(
    val slide: Slide? = null,
    val requestAd: Boolean? = null, //是否请求广告 开关
)
