/*
 * Carries one nullable adcode string, which is null when absent from the JSON.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocInfo(

    val adcode: String? = null,
)
