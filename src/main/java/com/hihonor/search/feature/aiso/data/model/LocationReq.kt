/*
 * Request holding lat and lng as required, non-null strings with no defaults.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LocationReq(
    val lat: String,
    val lng: String
)
