/*
 * Describes the JSON shape of an activation page's configuration as a tree of Moshi data classes,
 * with one generated adapter per class. The root holds page metadata and a style object, and the
 * style object holds one section per page component. Each component section pairs identifying
 * fields with a component-specific style object, which can in turn nest further configuration.
 * Every property has a default, so a key missing from the JSON yields that default (mostly null),
 * and @Keep stops shrinking tools from renaming or removing the classes.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Root of the parsed configuration. The page's component layout comes only through pageStyle,
 * while extJson stays an unparsed string that this code does not decode further.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ActivePageCfg(
    val pageId: String? = null,
    val pageType: String? = null,
    val pageDesc: String? = null,
    val versionCode: Int? = null,
    val versionName: String? = null,
    val version: Int? = null,
    val pageStyle: ActivationPageStyle? = null,
    val abAlgoId: String? = null,
    val extJson: String? = null
) {

    /**
     * Holds one optional section per component. appSuggest and hotList are read-only, but feeds,
     * searchHistory, banner and adCard are var, so they can be swapped after parsing, and
     * data-class equality and copy see those changes.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class ActivationPageStyle(
        val appSuggest: AppSuggest? = null,
        val hotList: HotList? = null,
        var feeds: ActivationFeed? = null,
        var searchHistory: SearchHistory? = null,
        var banner: Banner? = null,
        var adCard: AdCard? = null
    )

    /**
     * App suggestion section; styleCode and iconStyle are var, so they can be overridden after the
     * JSON is read.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class AppSuggest(
        val compId: String? = null,
        val compName: String? = null,
        val compModuleType: String? = null,
        val compType: String? = null,
        var styleCode: String? = null,
        val styleName: String? = null,
        val compStyle: AppSuggestStyle? = null,
        val sortIdx: Int? = null,
        var iconStyle: String? = null,
        val abAlgoId: String? = null,
        val versionNum: String? = null
    )

    /**
     * Style for app suggestions. Its ad-related settings nest four levels deep, through AdConfig
     * down to GreedyConfig.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class AppSuggestStyle(
        val foldStyle: String? = null,
        val adPos: String? = null,
        val iconDownloadTag: String? = null,
        val titlePos: String? = null,
        val adSource: String? = null,
        val adConfig: AdConfig? = null
    )

    @JsonClass(generateAdapter = true)
    @Keep
    data class AdConfig(
        val positionConfig: PositionConfig? = null,
        val replacePackageConfig: ReplacePackageConfig? = null
    )

    /**
     * positionStrategy and fixPosition are free strings; nothing here limits them to a fixed set
     * of values.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class PositionConfig(
        val positionStrategy: String? = null,
        val fixPosition: String? = null,
        val floatingConfig: FloatingConfig? = null
    )

    @JsonClass(generateAdapter = true)
    @Keep
    data class FloatingConfig(
        val floatingAdCnts: Int? = null,
        val floatingStrategy: String? = null,
        val greedyConfig: GreedyConfig? = null
    )

    /**
     * The two percentages are parsed as plain Ints with no range or sum check, so for example 70
     * and 50 are both kept as given.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class GreedyConfig(
        val mostClickedPercent: Int? = null,
        val randomPercent: Int? = null
    )

    /**
     * replace is a non-null Boolean with a default, so an absent key gives false. An explicit JSON
     * null for it makes the generated Moshi adapter throw instead of falling back to the default.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class ReplacePackageConfig(
        val replace: Boolean = false,
        val replaceCounts: Int? = null
    )

    /**
     * Hot list section; styleCode, btStyle, highUxOpt and appIconSize are var, while the rest are
     * fixed at parse time.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class HotList(
        val compId: String? = null,
        val compName: String? = null,
        val compModuleType: String? = null,
        val compType: String? = null,
        var styleCode: String? = null,
        val styleName: String? = null,
        val compStyle: HotListStyle? = null,
        val sortIdx: Int? = null,
        var btStyle: Int? = null,
        var highUxOpt: String? = null,
        var appIconSize: String? = null,
        val versionNum: String? = null
    )

    @JsonClass(generateAdapter = true)
    @Keep
    data class HotListStyle(
        val seeMore: SeeMore? = null,
        val slide: Slide? = null,
        val separateStyle: SeparateStyle? = null,
        val tabStyle: TabStyle? = null,
        val dynamicStyle: DynamicStyle? = null,
        val aggrHotSearchCfg: AggrHotSearchCfg? = null,
        val seqNoColor: String? = null,
        val seqNoStyle: String? = null,
        val tabExpandCollapseConfig: TabExpandCollapseConfig? = null,
        val rankingListHeight: String? = null
    )

    /**
     * Size limits and thresholds are taken as parsed; nothing here clamps them or relates them to
     * each other.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class AggrHotSearchCfg(
        val showAggrHotSearch: Boolean? = null,
        val aggrHotListSizeCondition: Int? = null,
        val activationHotListMaxSize: Int? = null,
        val aggrHotListMaxSize: Int? = null
    )

    @JsonClass(generateAdapter = true)
    @Keep
    data class SeeMore(
        val show: Boolean? = null,
        val hotAppSeeMoreConfig: String? = null,
        val hotGameSeeMoreConfig: String? = null
    )

    @JsonClass(generateAdapter = true)
    @Keep
    data class SearchHistory(
        val compId: String? = null,
        val compName: String? = null,
        val compModuleType: String? = null,
        val compType: String? = null,
        val styleCode: String? = null,
        val styleName: String? = null,
        val compStyle: SearchHistoryStyle? = null,
        val sortIdx: Int? = null,
        val versionNum: String? = null
    )

    @JsonClass(generateAdapter = true)
    @Keep
    data class SearchHistoryStyle(
        val slideMaxCounts: Int? = null,
        val guessSearch: GuessSearch? = null,
        val expandCollapseConfig: ExpandCollapseConfig? = null,
        val supportSingleDelete: Boolean? = null,
        val itemWidthConfig: ItemWidthConfig? = null
    )

    /**
     * guessShow defaults to 0 only when the key is missing; an explicit null stays null because
     * the type is Int?.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class GuessSearch(
        val guessShow: Int? = 0,
        val title: String? = null
    )

    /**
     * defaultState is an unchecked string, and expandMaxRows is null when the key is absent.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class ExpandCollapseConfig(
        val defaultState: String? = null,
        val expandMaxRows: Int? = null,
    )

    @JsonClass(generateAdapter = true)
    @Keep
    data class ItemWidthConfig(
        val phone: String? = null,
        val pad: String? = null,
        val foldablePhone: String? = null
    )

    @JsonClass(generateAdapter = true)
    @Keep
    data class ActivationFeed(
        val compId: String? = null,
        val compName: String? = null,
        val compModuleType: String? = null,
        val compType: String? = null,
        val styleCode: String? = null,
        val styleName: String? = null,
        val compStyle: HomeFeedsStyle? = null,
        val sortIdx: Int? = null,
        val abAlgoId: String? = null,
        val versionNum: String? = null
    )

    /**
     * adReplaceType and adRequestTiming.type arrive as raw strings. The companion constants give
     * the known values to compare against, but parsing accepts any string.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class HomeFeedsStyle(
        val interestOpen: Boolean? = null,
        val adPos: String? = null,
        val nonFirstAdPos: String? = null,
        val infoFlowDatasource: String? = null,
        val adPosOpen: Boolean? = null,
        val nonFirstAdPosOpen: Boolean? = null,
        val adRequestTiming: AdRequestTiming? = null,
        val adReplaceType: String? = null,
        val adVideoAutoplay: Boolean? = null,
        val nonFirstAdVideoAutoplay: Boolean? = null,
    ) {
        /**
         * String values that callers can match against adRequestTiming.type and adReplaceType in
         * this feed style.
         */
        companion object{
            const val AD_REQUEST_TIMING_SECOND_SCREEN = "secondScreen"
            const val AD_REQUEST_TIMING_ENTER_PAGE = "enterPage"
            const val AD_REQUEST_TIMING_INTEREST = "interest"

            const val AD_REPLACE_TYPE_OVERWRITE = "overwrite"
            const val AD_REPLACE_TYPE_INSERT = "insert"
        }
    }

    /**
     * type is meant to be checked against the AD_REQUEST_TIMING_* constants of HomeFeedsStyle.
     * percentage is kept as parsed, with no range check.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class AdRequestTiming(
        val percentage: Int? = null,
        val type: String? = null
    )
}
