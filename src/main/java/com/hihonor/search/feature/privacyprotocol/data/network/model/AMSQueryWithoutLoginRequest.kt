/*
 * Defaults agrType to an empty list of any element type and obtainVersion to false.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AMSQueryWithoutLoginRequest(
    val agrType: List<*>? = arrayListOf<Any>(),
    val obtainVersion: Boolean? = false,
)
