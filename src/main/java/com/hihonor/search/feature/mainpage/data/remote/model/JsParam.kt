/*
 * Carries six optional string fields that JsParamJsonAdapter reads from JSON; each defaults to
 * null, so an absent key leaves null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsParam(
    val rpkDownloadUrl: String? = null,
    val minAppVersionCode: String? = null,
    val minPlatformVersion: String? = null,
    val showPackageName: String? = null,
    val showUrl: String? = null,
    val versionCode: String? = null,
)
