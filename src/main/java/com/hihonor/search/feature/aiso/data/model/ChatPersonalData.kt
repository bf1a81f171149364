/*
 * Holds optional personal context for a chat request: user labels, three locations and hotel data,
 * each defaulting to null.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatPersonalData(
    val subLabels: List<UserLabel>? = null,
    val currentLocation: LocationReq? = null,
    val homeLocation: LocationReq? = null,
    val companyLocation: LocationReq? = null,
    val hotels: List<ChatHotelData>? = null
)
