/*
 * Carries an ad object for a carousel item. adWrapper is excluded from JSON, so parsing leaves it
 * null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import com.hihonor.search.base.preload.PreLoadable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.PictureTextExpressAdWrapper

/**
 * 广告轮播图数据模型
 */
@Keep
@JsonClass(generateAdapter = true)
data class BannerAdCard(
    @Json(ignore = true)
    val adWrapper: PictureTextExpressAdWrapper? = null
) : PreLoadable<String, Drawable>() {
    /**
     * A separate preload slot for the icon, alongside the one this class inherits.
     */
    val iconPreLoad: PreLoadable<String, Drawable> = PreLoadable()
}
