/*
 * Mutable record of an app's name, package name and description, all non-null strings.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecoveryTextBean(
    //应用名称
    var appName: String = "",
    //包名
    var packageName: String = "",
    //应用简介
    var appDesc: String = ""
)
