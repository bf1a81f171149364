/*
 * Holds three optional strings and a mutable sessionId read from JSON, plus three display flags
 * that Moshi ignores, so the flags are never read or written and start false on every parsed
 * object. Moshi parses it with QueryDagInfoJsonAdapter.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.FeedItem

@JsonClass(generateAdapter = true)
data class QueryDagInfo(
    val instructionCode: String? = null,
    val oriInstruction: String? = null,
    val supportDagResult: String? = null,
    var sessionId: String? = null,
    @Json(ignore = true)
    var exposureStatus: Boolean = false,
    @Json(ignore = true)
    var showUpAnimated: Boolean = false,
    @Json(ignore = true)
    var animated: Boolean = false
) : FeedItem {

    /**
     * Compares all seven properties, including the ignored flags, so setting exposureStatus or an
     * animation flag makes two records with the same JSON fields unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is QueryDagInfo
            && instructionCode == other.instructionCode
            && oriInstruction == other.oriInstruction
            && supportDagResult == other.supportDagResult
            && sessionId == other.sessionId
            && exposureStatus == other.exposureStatus
            && showUpAnimated == other.showUpAnimated
            && animated == other.animated
    }

    /**
     * Mixes the same seven properties with factor 31; a null string contributes 0 through Kotlin's
     * nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = instructionCode.hashCode()
        result = 31 * result + oriInstruction.hashCode()
        result = 31 * result + supportDagResult.hashCode()
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + exposureStatus.hashCode()
        result = 31 * result + showUpAnimated.hashCode()
        result = 31 * result + animated.hashCode()
        return result
    }

}
