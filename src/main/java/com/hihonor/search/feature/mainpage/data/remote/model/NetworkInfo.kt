/*
 * Plain holder for three integer network fields, decoded and encoded by a generated Moshi adapter.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkInfo (
    val connectType: Int,
    val carrier: Int,
    val type: Int
)
