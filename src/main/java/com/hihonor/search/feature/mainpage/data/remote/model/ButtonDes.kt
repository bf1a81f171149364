/*
 * Model of a button description whose link list uses the JSON key buttonLinkList; all three
 * properties default to null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ButtonDes(
    val buttonDesc: String? = null,
    @Json(name = "buttonLinkList")
    val buttonLink: List<LinkInfo>? = null,
    val selected: Int? = null
)
