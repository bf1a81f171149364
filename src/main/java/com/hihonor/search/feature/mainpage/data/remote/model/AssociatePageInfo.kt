/*
 * Holds one integer setting that defaults to 5 when the JSON omits it.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssociatePageInfo(
    val recommendSupportType: Int = 5,
)
