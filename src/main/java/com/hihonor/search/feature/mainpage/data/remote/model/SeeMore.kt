/*
 * Holds link, package, tracking and report values read from JSON by SeeMoreJsonAdapter; every
 * property is nullable, and all but deepLinkUrl and packageName default to null, so the adapter
 * can leave them out.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.appinstaller.entity.AdAppReport
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeeMore(
    val deepLinkUrl: String?,
    val packageName: String?,
    val webUrl: String? = null,
    val exposureUrl: List<String>? = null,
    val clickUrl: List<String>? = null,
    val realSearch: String? = null,
    val channelInfo: String? = null,
    val extraJson: String? = null,
    val trackingURL: TrackingURL? = null,
    val report: AdAppReport? = null,
    val commonTrackUrl: CommonTrackUrl? = null
)
