/*
 * Holds an optional url and imgSpecs string, both null when absent.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BackupInfo(
    val url: String? = null,
    val imgSpecs: String? = null,
)
