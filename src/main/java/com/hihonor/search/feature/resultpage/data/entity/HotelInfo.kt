/*
 * Carries optional hotel or event details, each defaulting to null so any JSON key may be absent;
 * coordinates and dates stay strings, and the event times are Long.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotelInfo(
    val address: String? = null,
    val longitude: String? = null,
    val latitude: String? = null,
    val poiName: String? = null,
    val eventContentStartTime: Long? = null,
    val eventContentEndTime: Long? = null,
    val checkInDate: String? = null,
    val checkOutDate: String? = null,
    val order: String? = null,
    val phoneNumber: String? = null,
    val cityName: String? = null,
    val province: String? = null,
)
