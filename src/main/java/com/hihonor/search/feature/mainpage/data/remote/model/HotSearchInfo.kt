/*
 * Holds one hot-search section parsed from a remote JSON response, with its word lists, icons,
 * see-more entry, display and download flags, and algorithm trace identifiers.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's JSON adapter at compile time, so keys missing from the JSON take
 * the constructor defaults, and both word lists start empty rather than null.
 */
@JsonClass(generateAdapter = true)
data class HotSearchInfo(
    val searchCode: String? = null,
    val searchName: String? = null,
    val userType: Int? = null,
    val cpFlag: String? = null,
    val icons: HotSearchIcon? = null,
    val hotSearchWords: MutableList<HotSearchWord>? = mutableListOf(),
    val list: MutableList<HotSearchWord>? = mutableListOf(),
    val seeMore: SeeMore? = null,
    val displayStyle: String? = null,
    val pkgName: String? = null,
    val supportDownload: Boolean = false,
    val algoId: String? = null,
    val algoTraceId: String? = null,
    val isSelfHotList: Boolean? = false,
    val algoSceneId: String? = null,
    var showStrategy: ShowStrategy? = null,
    var linkType: Int?,
    val supportAutoDownLoad: Boolean = false
)
