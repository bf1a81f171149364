/*
 * Holds a single mutable int, supportThird, defaulting to 1, with a generated Moshi adapter.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportThirdInfo(
    var supportThird: Int = 1
)
