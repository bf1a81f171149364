/*
 * Holds one hot search word entry parsed from JSON, with every field nullable and defaulting to
 * null so that absent keys still parse. The generated data-class equals compares every property,
 * while equalsShow compares only the displayed subset.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * Moshi's code generator builds this class's JSON adapter at compile time instead of using
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class HotSearchWord(
    var id: Int? = null,
    val wordId: String? = null,
    val name: String? = null,
    var topTag: String? = null,
    val hotNum: String? = null,
    val iconName: String? = null,
    val iconUrl: String? = null,
    val deepLinkUrl: String? = null,
    var packageName: String? = null,
    val webUrl: String? = null,
    val brief: String? = null,
    val briefSuffix: String? = null,
    val exposureUrl: List<String>? = null,
    val clickUrl: List<String>? = null,
    val errorTrackUrl: List<String>? = null,
    val commonTrackUrl: CommonTrackUrl? = null,
    val appInfo: HotSearchWordAppInfo? = null,
    val realSearch: String? = null
) {
    // Compares only the displayed fields; id, topTag, hotNum, tracking data, appInfo and realSearch are ignored.
    fun equalsShow(other: Any?): Boolean {
        if (this === other) return true
        // A null other makes the right side null, so the comparison returns false.
        if (javaClass != other?.javaClass) return false

        // The class check above guarantees this cast cannot fail.
        other as HotSearchWord

        // Two entries that differ only in hotNum, such as "120" versus "95", still count as equal
        // here.
        if (wordId != other.wordId) return false
        if (name != other.name) return false
        if (iconName != other.iconName) return false
        if (iconUrl != other.iconUrl) return false
        if (deepLinkUrl != other.deepLinkUrl) return false
        if (packageName != other.packageName) return false
        if (webUrl != other.webUrl) return false
        if (brief != other.brief) return false
        if (briefSuffix != other.briefSuffix) return false

        return true
    }
}
