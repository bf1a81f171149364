/*
 * Describes one link of a quick service as parsed from JSON, every field optional and null by
 * default; getLinkInfo converts it to a LinkInfo.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep

import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class QuickServiceLink(
    val linkType: Int? = null,
    val appName: String? = null,
    val link: String? = null,
    val pkgName: String? = null,
    val minVersionCode: Long? = null,
    val minAndroidApiLevel: Long? = null,
    val minPlatformVersion: Long? = null,
    val appId: String? = null,
    val type: String? = null,
    val key: String? = null,
    val path: String? = null,
) {
    /**
     * Arguments are positional, so their order follows LinkInfo's parameters rather than this
     * class's, and minPlatformVersion is not passed on. toInt keeps only the low 32 bits, so
     * 2147483648 becomes -2147483648.
     */
    fun getLinkInfo(): LinkInfo{
        return LinkInfo(
            linkType,
            link,
            appName,
            pkgName,
            minVersionCode?.toInt(),
            minAndroidApiLevel?.toInt(),
            null,
            type,
            appId,
            path,
            key,
            null,
        )
    }
}
