/*
 * Pairs two optional lists whose element types T and A are chosen by the caller.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AMSDataListResponse<T : Any, A : Any>(
    val signInfo: List<T>?,
    val versionInfo: List<A>?,
)
