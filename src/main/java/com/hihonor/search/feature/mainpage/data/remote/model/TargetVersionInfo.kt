/*
 * Holds an optional start and end Long, both defaulting to null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TargetVersionInfo(
    val start: Long? = null,
    val end: Long? = null
)
