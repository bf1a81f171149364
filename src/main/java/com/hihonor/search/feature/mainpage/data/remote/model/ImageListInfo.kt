/*
 * Holds one image entry from the remote main-page data, decoded by Moshi with every property
 * defaulting to null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageListInfo(
    val url: String? = null,
    val showPlayBtn: Boolean? = null,
    val imgSpecs: String? = null,
    val backupCoverImages: List<BackupInfo>? = null,
)
