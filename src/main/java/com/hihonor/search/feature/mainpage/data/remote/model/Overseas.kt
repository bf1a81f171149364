/*
 * Holds four optional string lists that OverseasJsonAdapter reads from JSON, each null when its
 * key is absent.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Overseas(
    var activate: List<String>? = null,
    var appSuggest: List<String>? = null,
    var resultPage: List<String>? = null,
    var newResultPage: List<String>? = null
)
