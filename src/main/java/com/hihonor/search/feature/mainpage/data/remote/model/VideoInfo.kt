/*
 * Holds nullable video stream fields that a Moshi-generated adapter fills in, and any key missing
 * from the JSON stays null by default.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoInfo(
    val definition: String? = null,
    val vtype: String? = null,
    val bitrate: String? = null,
    val vheight: Int? = null,
    val vwidth: Int? = null,
    val size: String? = null,
    val mainUrl: String? = null,
    val backupUrl: String? = null,
    val codecType: String? = null,
    val urlExpire: String? = null
)
