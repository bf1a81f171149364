/*
 * Holds binding keyword, priority and background flag; Moshi codegen builds its JSON adapter.
 */
package com.hihonor.search.feature.mainpage.data.local.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class MatchData {
    var keywordForBindData: String? = null
    var appPriority: Int? = null
    var isShowBg: Boolean = false
}
