/*
 * A Moshi-parsed tag with an optional code and title; a missing JSON key leaves its property null.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tags(@Json(name = "code") var code: String? = null, @Json(name = "title") var title: String? = null)
