/*
 * Moshi-mapped reference entry with link, index and title. Its mutable exposureStatus starts false
 * and, as a constructor property, is part of equals and hashCode.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BodyReferences(
    val link: BodyLink? = null,
    val index: Int? = null,
    val title: String? = null,
    // 曝光状态，是否已曝光
    var exposureStatus: Boolean = false,
)
