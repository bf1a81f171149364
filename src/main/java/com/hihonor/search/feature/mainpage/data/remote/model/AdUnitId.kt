/*
 * Pairs optional domestic and overseas settings, both mutable and null by default.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
 data class AdUnitId(
    var domestic: Domestic?=null,
    var overseas: Overseas?=null
)
