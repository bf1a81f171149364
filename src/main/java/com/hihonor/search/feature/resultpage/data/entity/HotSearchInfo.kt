/*
 * A Moshi data class for one hot-search entry. The four @Json(ignore = true) properties are
 * mutable, are neither read from nor written to JSON, and start as empty strings. linkType is the
 * only parameter without a default value.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchIcon
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotSearchInfo(
    val searchCode: String? = null,
    val searchName: String? = null,

    @Json(ignore = true)
    var reqId: String = "",
    @Json(ignore = true)
    var bRequestId: String = "",
    @Json(ignore = true)
    var bQuery: String = "",
    @Json(ignore = true)
    var bQueryType: String = "",

    val userType: Int? = null,
    val showStrategy: ShowStrategy? = null,
    val seeMore: SeeMore? = null,
    val cpFlag: String? = null,
    val icons: HotSearchIcon? = null,
    val list: List<HotSearchWord>? = ArrayList(),
    val topItemName: String? = null,

    val displayStyle: String? = null,
    val linkType: Int?,
    val isSelfHotList: Boolean? = false
)
