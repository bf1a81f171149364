/*
 * Holds one quick service entry read from JSON and converts its links into LinkInfo objects.
 * exposureStatus is left out of JSON and kept as mutable local state that starts at false.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class QuickService(
    val name: String? = null,
    var linkList: List<QuickServiceLink>? = null,
    val iconUrl: String? = null,
    val brief: String? = null,
    val cornerMarkUrl: String? = null,
    val cpBrand: String? = null,
    val appType: String? = null,
    val serviceId: String? = null,
    val type: String? = null,
    @Json(ignore = true)
    var exposureStatus: Boolean = false,
) {
    /**
     * This list is rebuilt on every access. A null linkList yields null, and null version fields
     * stay null through toInt().
     */
    val linkInfoList: List<LinkInfo>?
        get() = linkList?.map {
            LinkInfo(
                linkType = it.linkType,
                link = it.link,
                appName = it.appName,
                pkgName = it.pkgName,
                minVersionCode = it.minVersionCode?.toInt(),
                minAndroidApiLevel = it.minAndroidApiLevel?.toInt(),
                type = it.type,
                appId = it.appId,
                path = it.path,
                key = it.key
            )
        }
}
