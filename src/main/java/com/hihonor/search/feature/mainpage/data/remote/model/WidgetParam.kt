/*
 * Carries widget parameters as six nullable strings that default to null; Moshi reads and writes
 * it through WidgetParamJsonAdapter.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetParam(
    val contentProviderName: String? = null,
    val minAndroidApiLevel: String? = null,
    val minVersion: String? = null,
    val showClassName: String? = null,
    val showPackageName: String? = null,
    val versionCode: String? = null,
)
