/*
 * Holds a latitude and longitude pair as nullable floats.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PoiLocation(
    val lat: Float? = null,
    val lng: Float? = null,
)
