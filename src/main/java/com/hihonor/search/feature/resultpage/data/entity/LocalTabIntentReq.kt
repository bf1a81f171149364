/*
 * A request that carries one required query string.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalTabIntentReq( val query: String)
