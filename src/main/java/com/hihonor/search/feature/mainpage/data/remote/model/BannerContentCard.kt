/*
 * Holds one banner content card parsed from JSON by its generated adapter. The card is itself a
 * PreLoadable from String to Drawable.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import com.hihonor.search.base.preload.PreLoadable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class BannerContentCard(
    @Json(name ="button")
    val button: ButtonDes? = null,
    val picTitle: String? = null,
    val picDesc: String? = null,
    val picUrl: String? = null,
    val appIconUrl: String? = null,
    val linkList: List<LinkInfo>? = null
) : PreLoadable<String, Drawable>() {

    /**
     * Declared in the body, so this is left out of equals, hashCode and copy, and
     * BannerContentCardJsonAdapter never reads or writes it.
     */
    val iconPreLoad = PreLoadable<String, Drawable>()
}
