/*
 * Moshi model for one hot-search app block, with its search code and name, a see-more entry,
 * ordinary and ad app lists with ad positions, industry control entries, and ad and auto-download
 * settings.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time; the three ignored fields are skipped in both
 * directions, so parsing leaves them empty.
 */
@JsonClass(generateAdapter = true)
data class HotSearchApp(
    val searchCode: String? = null,
    val searchName: String? = null,
    val seeMore: SeeMore? = null,
    var appList: MutableList<AppInfo>? = arrayListOf(),
    var adAppList: MutableList<AppInfo>? = arrayListOf(),
    var adPositionList: MutableList<Int>? = arrayListOf(),
    var industryControlList: MutableList<IndustryInfo>? = arrayListOf(),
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
