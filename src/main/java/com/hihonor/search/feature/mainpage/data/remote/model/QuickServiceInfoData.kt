/*
 * Holds an optional, mutable list of quick service entries that Moshi reads and writes.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class QuickServiceInfoData(
    val list: MutableList<QuickServiceListData>? = null
)
