/*
 * Holds process-wide configuration: an application Context plus a package string and a version
 * string, each filled at most once by init, which must run before globalExternalCacheDir is first
 * read.
 */
package com.hihonor.servicecore.utils.config

import android.annotation.SuppressLint
import android.content.Context

var buildConfigPackage: String? = null
var appVersion: String? = null

@SuppressLint("StaticFieldLeak")
lateinit var serviceCoreGlobalContext: Context

/**
 * Computed once on first read and then cached, so a null path stays null; reading it before init
 * throws because the context is lateinit.
 */
val globalExternalCacheDir: String? by lazy {
    serviceCoreGlobalContext.externalCacheDir?.canonicalPath
}

// Values already set are kept; blank arguments are ignored.
@JvmOverloads
fun init(ctx: Context, buildConfigUrl: String = "", appVersionString: String = "") {
    if (!::serviceCoreGlobalContext.isInitialized) serviceCoreGlobalContext = ctx
    if (!buildConfigUrl.isBlank() && buildConfigPackage.isNullOrBlank()) {
        buildConfigPackage = buildConfigUrl
    }

    if (!appVersionString.isBlank() && appVersion.isNullOrBlank()) {
        appVersion = appVersionString
    }
}
