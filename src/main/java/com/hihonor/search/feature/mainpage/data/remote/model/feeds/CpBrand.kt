/*
 * Moshi-mapped brand data for content cards: name, icon URL, an isV flag and brand links. All
 * properties are nullable and none has a default.
 */
package com.hihonor.search.feature.mainpage.data.remote.model.feeds

import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo
import com.squareup.moshi.JsonClass

/**
 * @param cpName cp名称
 * @param iconUrl cp头像
 */
@JsonClass(generateAdapter = true)
data class CpBrand(
    val cpName: String?,
    val iconUrl: String?,
    val isV: Int?,
    val cpBrandLinkList: List<LinkInfo>?
) {
    /**
     * Lists all four properties in the same format as a data class's generated toString.
     */
    override fun toString(): String {
        return "CpBrand(cpName=$cpName, iconUrl=$iconUrl, isV=$isV, cpBrandLinkList=$cpBrandLinkList)"
    }
}
