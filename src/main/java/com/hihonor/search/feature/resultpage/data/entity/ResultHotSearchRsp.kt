/*
 * Holds an optional hot-search app, null by default, for Moshi's generated adapter.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchApp
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultHotSearchRsp(
    val hotSearchApp: HotSearchApp? = null
)
