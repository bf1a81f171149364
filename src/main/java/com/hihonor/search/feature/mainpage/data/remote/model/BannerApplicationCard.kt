/*
 * Describes an app banner with package, name, icon and picture URLs, a button and links, each null
 * when absent from the JSON. isHonor is kept out of JSON and stays true until code changes it.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import com.hihonor.search.base.preload.PreLoadable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BannerApplicationCard(
    val pkgName: String? = null,
    val appName: String? = null,
    val appIconUrl: String? = null,
    val picUrl: String? = null,
    val button: BannerButtonInfo? = null,
    val linkList: List<LinkInfo>? = null,
    @Json(ignore = true) var isHonor: Boolean = true,
) : PreLoadable<String, Drawable>() {
    val iconPreLoad: PreLoadable<String, Drawable> = PreLoadable()
}
