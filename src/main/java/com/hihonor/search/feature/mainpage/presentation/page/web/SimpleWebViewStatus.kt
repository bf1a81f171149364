package com.hihonor.search.feature.mainpage.presentation.page.web

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

/**
 * 网页曝光上报使用的 WebView 状态快照
 */
@Keep
@JsonClass(generateAdapter = true)
data class SimpleWebViewStatus(
    var pn: String,
    var a: Boolean,
    var s: Boolean,
    var offY: Int,
    var rw: Int,
    var rh: Int,
    var sw: Int,
    var sh: Int,
    var ssw: Int,
    var ssh: Int,
)
