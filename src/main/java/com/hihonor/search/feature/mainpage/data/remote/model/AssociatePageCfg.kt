/*
 * Models a page configuration decoded from JSON with Moshi, holding top-level page metadata plus a
 * style tree of components. JSON enters through the generated adapters and fills nested data
 * classes. AssociatePageStyle groups the components, and each component carries a compStyle of its
 * own style type. Every property is nullable with a null default, so a missing key leaves null,
 * and readers must check null at every level.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
@Keep
data class AssociatePageCfg(
    val pageId: String? = null,
    val pageType: String? = null,
    val pageDesc: String? = null,
    val versionCode: Long? = null,
    val versionName: String? = null,
    val version: Int? = null,
    val pageStyle: AssociatePageStyle? = null,
    val abAlgoId: String? = null,
    val extJson: String? = null,
) {
    /**
     * Unlike its siblings, all properties but associateWord are var, so they can be replaced after
     * decoding; the JSON key "banner" fills associateBanner, while middleBanner is read under its
     * own name.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class AssociatePageStyle(
        val associateWord: AssociateWord? = null,
        var recommendArea: RecommendArea? = null,
        @Json(name = "banner")
        var associateBanner: Banner? = null,
        var middleBanner: Banner? = null,
        var quickService: QuickService? = null,
    )

    @JsonClass(generateAdapter = true)
    @Keep
    data class AssociateWord(
        val compId: String? = null,
        val compName: String? = null,
        val compModuleType: String? = null,
        val compType: String? = null,
        val styleCode: String? = null,
        val styleName: String? = null,
        val compStyle: AssociateWordStyle? = null,
        val sortIdx: Int? = null,
        val versionNum: String? = null,
    )

    /**
     * minCharCounts and maxCharCounts are read as given, and no ordering or range between them is
     * checked here.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class AssociateWordStyle(
        val title: String? = null,
        val minCharCounts: Int? = null,
        val maxCharCounts: Int? = null,
    )

    @JsonClass(generateAdapter = true)
    @Keep
    data class QuickService(
        val compId: String? = null,
        val compName: String? = null,
        val compModuleType: String? = null,
        val compType: String? = null,
        val styleCode: String? = null,
        val styleName: String? = null,
        val compStyle: CompStyle? = null,
        val versionNum: String? = null,
    )

    @JsonClass(generateAdapter = true)
    @Keep
    data class RecommendArea(
        val compId: String? = null,
        val compName: String? = null,
        val compModuleType: String? = null,
        val compType: String? = null,
        val styleCode: String? = null,
        val styleName: String? = null,
        val compStyle: RecommendAreaStyle? = null,
        val sortIdx: Int? = null,
        val abAlgoId: String? = null,
        val versionNum: String? = null,
    )

    /**
     * showPriority and removeDuplicatePriority are kept as unparsed strings, so their format is
     * left to whatever code reads them.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class RecommendAreaStyle(
        val localApp: RecommendDataState? = null,
        val normalApp: RecommendDataState? = null,
        val normalGame: RecommendDataState? = null,
        val adApp: RecommendDataState? = null,
        val showPriority: String? = null,
        val removeDuplicatePriority: String? = null,
        val slideMaxCounts: Int? = null,
        val fixedPos: FixedPos? = null,
    )

    /**
     * Null in either field only means the key was absent; no fallback count or visibility is
     * chosen here.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class RecommendDataState(
        val isShow: Boolean? = null,
        val maxCounts: Int? = null,
    )

    @JsonClass(generateAdapter = true)
    @Keep
    data class FixedPos(
        val fixed: Boolean? = null,
        val posList: List<FixedPosData>? = null,
    )

    /**
     * Each entry pairs a position index with an integer app type, with no range or duplicate
     * check.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class FixedPosData(
        val posIdx: Int? = null,
        val appType: Int? = null,
    )
    /**
     * Shared style type of QuickService, carrying only a title.
     */
    @JsonClass(
        generateAdapter = true,
    )
    data class CompStyle(
        val title: String? = null,
    )

    /**
     * Pairs an integer module type with an integer priority.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class ModulePriority(
        val moduleType: Int? = null,
        val priority: Int? = null,
    )
}
