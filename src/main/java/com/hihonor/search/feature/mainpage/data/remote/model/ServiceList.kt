/*
 * Moshi-deserialised service entry pairing an optional sort value and businessId with an app card.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceList(
    val sort: Int? = null,
    val businessId: String? = null,
    val appCard: AppCardAssociate? = null
)
