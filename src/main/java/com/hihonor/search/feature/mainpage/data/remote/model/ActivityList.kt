/*
 * Holds one activity entry. When their keys are missing, only supportDownload (false) and pkgName
 * (null) take defaults.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityList(
    val activityId: String?,
    val title: String?,
    val position: Int?,
    val desc: String?,
    val iconUrl: String?,
    val linkInfoList: List<LinkInfo>?,
    val supportDownload: Boolean? = false,
    val pkgName: String? = null
)
