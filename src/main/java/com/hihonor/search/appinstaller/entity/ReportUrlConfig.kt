/*
 * Seven nullable string lists named by download, install and click events; no parameter has a
 * default.
 */
package com.hihonor.search.appinstaller.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportUrlConfig(
    val downloadStart: List<String>?,
    val downloadSuccess: List<String>?,
    val downloadFail: List<String>?,
    val installStart: List<String>?,
    val installSuccess: List<String>?,
    val installFail: List<String>?,
    val click: List<String>?
)
