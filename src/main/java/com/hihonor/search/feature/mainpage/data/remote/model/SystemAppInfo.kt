/*
 * Mutable package name and app type, both nullable and null by default, with a generated Moshi
 * adapter.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SystemAppInfo(
    var packageName: String? = null,
    var appType: Int? = null
)
