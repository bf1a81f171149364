/*
 * Holds one optional service-info entry, read from and written to JSON through Moshi.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppCardAssociate(
    val serviceInfo: ServiceInfoAssociate? = null
)
