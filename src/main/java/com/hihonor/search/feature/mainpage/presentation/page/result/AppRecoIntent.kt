package com.hihonor.search.feature.mainpage.presentation.page.result

import androidx.annotation.Keep

/**
 * Kept from shrinking along with its subclasses.
 */
@Keep
sealed class AppRecoIntent {
    /**
     * Both flags default to false, so callers that omit them get no wait for the animation and no
     * auto download.
     */
    @Keep
    data class FetchData(
        val moduleCode: String,
        val pkgName: String,
        val position: Int,
        val query: String,
        val clickType: String,
        val waitAnimateEnd: Boolean = false,
        val supportAutoDownLoad: Boolean = false
    ) : AppRecoIntent() {
        // The query text itself is kept out of the string, only a flag derived from it is shown
        override fun toString(): String =
            "FetchData{moduleCode=$moduleCode, pkgName=$pkgName, position=$position, query=${query.isBlank()}, " +
                "clickType=$clickType, waitAnimateEnd=$waitAnimateEnd, supportAutoDownLoad=$supportAutoDownLoad}"
    }
}
