/*
 * Carries a see-more target: deep link, web URL, package name, tracking URL lists and extra
 * strings; only deepLinkUrl and packageName lack defaults.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.hihonor.search.feature.mainpage.data.remote.model.CommonTrackUrl
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeeMore(
    val deepLinkUrl: String?,
    val webUrl: String? = null,
    val packageName: String?,
    val exposureUrl: List<String>? = null,
    val clickUrl: List<String>? = null,
    val realSearch: String? = null,
    val channelInfo: String? = null,
    val extraJson: String? = null,
    val commonTrackUrl: CommonTrackUrl? = null
)
