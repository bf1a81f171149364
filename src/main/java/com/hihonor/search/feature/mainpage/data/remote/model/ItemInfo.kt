/*
 * Holds one item from a remote response: six fields that come from JSON (name, brief, tagType,
 * appInfo, gameInfo, tagName) plus mutable state flags that are kept out of JSON. Every ignored
 * field has a default, so a parsed instance starts with defaults such as dividerVisible and
 * isHonor set to true. Code that shows or tracks the item then sets those flags on the same
 * instance.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter, Moshi uses ItemInfoJsonAdapter for this class, and that adapter reads and
 * writes only the six non-ignored properties.
 */
@JsonClass(generateAdapter = true)
data class ItemInfo(
    val name: String? = null,
    val brief: String? = null,
    val tagType: Int? = null,
    val appInfo: TagAppInfo? = null,
    val gameInfo: TagGameInfo? = null,
    var tagName: String? = null,
    @Json(ignore = true)
    var exposureStatusFloor: Boolean = false,
    @Json(ignore = true)
    var exposureStatus: Boolean = false,
    @Json(ignore = true)
    var snapshotExposured: Boolean = false,
    @Json(ignore = true)
    var secCardData: AppRecommendCardRsp? = null,
    @Json(ignore = true)
    var hasSec: Boolean = false,
    @Json(ignore = true)
    var bQuery: String? = "",
    @Json(ignore = true)
    var dividerVisible: Boolean = true,
    @Json(ignore = true)
    var isHotSearchData: Boolean = false,
    @Json(ignore = true)
    var isSurveyEntrance: Boolean = false,
    @Json(ignore = true)
    var isHonor: Boolean = true,
    @Json(ignore = true)
    var supportAutoDownLoad: Boolean = false,
    // The app tag's ad apps (AdTagItemLoader) set these two: the entry's kind and the tag's ability code.
    @Json(ignore = true)
    var itemType: Int = 0,
    @Json(ignore = true)
    var abilityCodeCp: String? = null
)
