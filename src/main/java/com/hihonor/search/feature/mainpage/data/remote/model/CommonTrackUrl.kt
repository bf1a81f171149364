/*
 * Carries an impression and a click tracking URL, both optional and defaulting to null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommonTrackUrl(
    val impTrackUrl: String? = null,
    val clickTrackUrl: String? = null
)
