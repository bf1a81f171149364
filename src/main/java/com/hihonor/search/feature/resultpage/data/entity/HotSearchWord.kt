/*
 * Describes one hot search entry with optional display text, links, tracking URL lists and app
 * data, plus a local exposureStatus flag.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.hihonor.search.feature.mainpage.data.remote.model.CommonTrackUrl
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordAppInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi looks up a HotSearchWordJsonAdapter for this type. exposureStatus is marked ignored, so it
 * is neither read nor written and holds false after parsing. Because it is a var, it can be
 * changed later.
 */
@JsonClass(generateAdapter = true)
data class HotSearchWord(
    @Json(ignore = true)
    var exposureStatus: Boolean = false,
    val id: Int? = null,
    val wordId: String? = null,
    val name: String? = null,
    val topTag: String? = null,
    val hotNum: String? = null,
    val iconName: String? = null,
    val iconUrl: String? = null,
    val deepLinkUrl: String? = null,
    val packageName: String? = null,
    val webUrl: String? = null,
    val brief: String? = null,
    val briefSuffix: String? = null,
    val exposureUrl: List<String>? = null,
    val clickUrl: List<String>? = null,
    val errorTrackUrl: List<String>? = null,
    val commonTrackUrl: CommonTrackUrl? = null,
    val appInfo: HotSearchWordAppInfo? = null,
    val realSearch: String? = null,
) {
    /**
     * Lists all nineteen properties, exposureStatus included, so the local flag appears in logs
     * even though it is left out of JSON.
     */
    override fun toString(): String =
        "HotSearchWord(exposureStatus=$exposureStatus, id=$id, wordId=$wordId, name=$name, " +
            "topTag=$topTag, hotNum=$hotNum, iconName=$iconName, iconUrl=$iconUrl, " +
            "deepLinkUrl=$deepLinkUrl, packageName=$packageName, webUrl=$webUrl, " +
            "brief=$brief, briefSuffix=$briefSuffix, exposureUrl=$exposureUrl, " +
            "clickUrl=$clickUrl, errorTrackUrl=$errorTrackUrl, " +
            "commonTrackUrl=$commonTrackUrl, appInfo=$appInfo, " +
            "realSearch=$realSearch)"
}
