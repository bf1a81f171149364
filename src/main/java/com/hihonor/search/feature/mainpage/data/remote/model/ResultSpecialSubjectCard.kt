/*
 * Holds the fields of a special-subject result card. Every property is nullable and defaults to
 * null, so any field may be missing from the JSON.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ResultSpecialSubjectCard(
    val cpName: String? = null,
    val title: String? = null,
    val buttonTitle: String? = null,
    val buttonOperateType: Int? = null,
    val buttonShow: Boolean? = null,
    val buttonLinkList: List<LinkInfo>? = null,
    val imgCoverUrl: String? = null,
    val imgSpecs: String? = null,
    val imgLinkList: List<LinkInfo>? = null
)
