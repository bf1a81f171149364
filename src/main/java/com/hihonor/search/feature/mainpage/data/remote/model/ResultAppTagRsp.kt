package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * Moshi codegen produces ResultAppTagRspJsonAdapter, and every property has a default so any key
 * may be missing.
 */
@JsonClass(generateAdapter = true)
data class ResultAppTagRsp(
    var list: List<ItemInfo>? = null,
    val secondRec: SecondRec? = null,
    val supportAutoDownLoad: Boolean = false
)
