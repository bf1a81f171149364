/*
 * Wraps an optional list of data-type strings and is serialized through a generated Moshi adapter.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalSearchConfigReq(
    val dataType: List<String>?
)
