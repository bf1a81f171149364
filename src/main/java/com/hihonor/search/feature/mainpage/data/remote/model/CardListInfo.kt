/*
 * Moshi-mapped card entry implementing CardListItem, carrying validity bounds, ids, links, a
 * package name and a download flag. Moshi skips stackItem, which is assigned after parsing.
 * Equality and hashing are hand-written over the eight remaining content fields, so a card with an
 * attached stackItem still equals a freshly parsed copy.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.CardListItem

/**
 * 卡片实体列表
 */
@JsonClass(generateAdapter = true)
data class CardListInfo(
    val name: String? = null,
    val content: String? = null,
    val type: String? = null,
    val validStart: Long? = null,
    val validEnd: Long? = null,
    val noticeId: String? = null,
    val switchId: String? = null,
    val linkInfo: List<LinkInfo>? = null,
    @Json(ignore = true)
    var stackItem: CustomStackItem? = null,
    @Json(name = "pkgName")
    val pkgName: String? = null,
    @Json(name = "supportDownload")
    val supportDownload: Boolean = false,
) : CardListItem {

    // stackItem, pkgName and supportDownload are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null javaClass, so it returns false here.
        if (javaClass != other?.javaClass) return false
        other as CardListInfo
        if (name != other.name) return false
        if (content != other.content) return false
        if (type != other.type) return false
        if (validStart != other.validStart) return false
        if (validEnd != other.validEnd) return false
        if (noticeId != other.noticeId) return false
        if (switchId != other.switchId) return false
        // List equality compares LinkInfo elements pairwise in order.
        if (linkInfo != other.linkInfo) return false
        return true
    }

    /**
     * Hashes exactly the fields compared in equals, so equal cards share a hash. Objects.hash
     * accepts null entries.
     */
    override fun hashCode(): Int =
        java.util.Objects.hash(name, content, type, validStart, validEnd, noticeId, switchId, linkInfo)
}
