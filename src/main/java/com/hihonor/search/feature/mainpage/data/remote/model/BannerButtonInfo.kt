/*
 * Holds a button's list of links, read and written by BannerButtonInfoJsonAdapter.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class BannerButtonInfo(
    val buttonLinkList: List<LinkInfo>? = null,
)
