/*
 * Describes a search result page's configuration as nested Kotlin data classes that Moshi maps to
 * and from JSON through generated adapters. The top-level class carries page identity and version
 * metadata plus one style object. That style object groups per-section component settings, some of
 * them reusing types declared on ResultPageCfg and AssociatePageCfg. Nearly every property is
 * nullable and defaults to null, so keys missing from the JSON leave those fields null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * pageStyle is the only var, so it can be swapped on an existing instance after parsing.
 */
@Keep
@JsonClass(generateAdapter = true)
data class NewResultPageCfg(
    val pageId: String? = null,
    val pageType: String? = null,
    val pageDesc: String? = null,
    val versionCode: Long? = null,
    val versionName: String? = null,
    val version: Int? = null,
    var pageStyle: NewResultPageStyle? = null,
    val extJson: String? = null
) {
    @Keep
    @JsonClass(generateAdapter = true)
    data class AppLocation(
        val compId: String? = null,
        val compName: String? = null,
        val compModuleType: String? = null,
        val compType: String? = null,
        val styleCode: String? = null,
        val styleName: String? = null,
        val compStyle: AppLocationStyle? = null,
        val sortIdx: Int? = null,
        val versionNum: String? = null
    )

    /**
     * dftShowCounts and maxShowCounts have no defaults, so code that builds this class directly
     * must pass both.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class AppLocationStyle(
        val foldStyle: String? = null,
        val dftShowCounts: Int?,
        val maxShowCounts: Int?
    )
    /**
     * removeDuplicateTopAndApp defaults to false rather than null, so a payload without that key
     * reads as false.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class NewResultPageStyle(
        val appTopCard: ResultPageCfg.AppTopCard? = null,
        val appLocation: AppLocation? = null,
        val quickService: AssociatePageCfg.QuickService? = null,
        val associateWord: AssociatePageCfg.AssociateWord? = null,
        val banner: Banner? = null,
        val removeDuplicateTopAndApp: Boolean? = false,
        val adCard: AdCard? = null,
        val recommendApp: RecommendApp? = null,
        val recommendNews: NewsPageStyle? = null
    )

    /**
     * Has the same component fields as AppLocation, but its compStyle holds only a maximum display
     * count.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class RecommendApp(
        val compId: String? = null,
        val compName: String? = null,
        val compModuleType: String? = null,
        val compType: String? = null,
        val styleCode: String? = null,
        val styleName: String? = null,
        val compStyle: RecommendAppStyle? = null,
        val sortIdx: Int? = null,
        val versionNum: String? = null
    )

    @Keep
    @JsonClass(generateAdapter = true)
    data class RecommendAppStyle(
        val maxDisplayCount: Int? = null
    )

    @Keep
    @JsonClass(generateAdapter = true)
    data class QuickServiceStyle(
        val title: String? = null,
        val appMaxCounts: Int? = null,
        val associateWordMaxCounts: Int? = null
    )
}
