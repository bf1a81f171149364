/*
 * Error code and message pair; both default to empty strings when a value is absent.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.ads

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdError(
    val errorCode: String = "",
    val errorMsg: String = ""
) {
}
