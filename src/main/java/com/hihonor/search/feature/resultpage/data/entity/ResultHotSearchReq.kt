/*
 * Holds the fields of a hot-search request for a Moshi-generated adapter. hotSearchList defaults
 * to an empty mutable list rather than null, and the other fields default to null.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.hihonor.search.feature.mainpage.data.remote.model.ExpParam
import com.hihonor.search.feature.mainpage.data.remote.model.TerminalInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResultHotSearchReq(
    val sceneCode: String? = null,
    val expParam: ExpParam? = null,
    val tInfo: TerminalInfo? = null,
    val hotSearchList: List<String>? = mutableListOf()
)
