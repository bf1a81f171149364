/*
 * Holds one optional small-icon string, null unless JSON supplies it.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotSearchIcon(
    val smallerIcon: String? = null,
)
