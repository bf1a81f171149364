/*
 * Data holder with a required agrType and nullable version and signTime defaulting to 0.
 */
package com.hihonor.search.feature.privacyprotocol.area

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfo(
    val agrType: Int,
    val version: Long? = 0,
    val signTime: Long? = 0
)
