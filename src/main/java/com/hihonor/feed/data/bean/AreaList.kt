/*
 * Domain form of an area: areaCode is non-null, the rest optional.
 */
package com.hihonor.feed.data.bean

data class AreaList(
    val areaCode: String,
    val areaDesc: String?,
    val appId: String?,
    val spaceInfos: List<SpaceInfo>?
)
