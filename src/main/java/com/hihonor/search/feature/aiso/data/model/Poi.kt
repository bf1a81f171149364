/*
 * Holds one place result read from JSON: name, coordinates, distance, address parts, phone and
 * uid. It also carries an exposureStatus flag that Moshi neither reads nor writes.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so Poi can be built from a JSON object holding any subset of its
 * keys.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Poi(
    val name: String? = null,
    val location: PoiLocation? = null,
    val distance: Int? = null,
    val address: String? = null,
    val province: String? = null,
    val city: String? = null,
    val area: String? = null,
    val streetId: String? = null,
    val telephone: String? = null,
    val uid: String? = null,
    // 标记曝光状态：是否已曝光
    @Json(ignore = true)
    var exposureStatus: Boolean = false

)
