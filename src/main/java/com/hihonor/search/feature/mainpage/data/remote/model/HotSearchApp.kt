package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter. Fields marked ignore are never read from or written to JSON and
 * keep their empty-string defaults after parsing.
 */
@JsonClass(generateAdapter = true)
data class HotSearchApp(
    val searchCode: String? = null,
    val searchName: String? = null,
    val seeMore: SeeMore? = null,
    var appList: List<AppInfo>? = arrayListOf(),
    var adAppList: List<AppInfo>? = arrayListOf(),
    var adPositionList: List<Int>? = arrayListOf(),
    var industryControlList: List<IndustryInfo>? = arrayListOf(),
    var adPositionSource: String?,
    var adLinkType: Int?,
    val supportAutoDownLoad: Boolean? = false,
    @Json(ignore = true)
    var reqId: String = "",
    @Json(ignore = true)
    var bRequestId: String = "",
    @Json(ignore = true)
    var moduleName: String = "",
)
