/*
 * Holds the search result page configuration parsed from JSON by Moshi-generated adapters. The
 * nested style carries the top app card, the feeds component and the ad card, and getFeedsType
 * reads the feeds style code to choose the page layout.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 结果页配置
 * @param pageStyle resultFeeds 的 styleCode 为 "result_page_feeds_1002" 时为信息流，否则为多列
 */
@JsonClass(generateAdapter = true)
@Keep
data class ResultPageCfg(
    val pageId: String? = null,
    val pageType: String? = null,
    val pageDesc: String? = null,
    val versionCode: Long? = null,
    val versionName: String? = null,
    val version: Int? = null,
    var pageStyle: ResultPageStyle? = null,
    val extJson: String? = null
) {
    /**
     * Every component is nullable, so a style object can lack any of its cards.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class ResultPageStyle(
        val appTopCard: AppTopCard? = null,
        val resultFeeds: ResultFeeds? = null,
        val adCard: AdCard? = null
    )

    @JsonClass(generateAdapter = true)
    @Keep
    data class AppTopCard(
        val compId: String? = null,
        val compName: String? = null,
        val compModuleType: String? = null,
        val compType: String? = null,
        var styleCode: String? = null,
        val styleName: String? = null,
        val compStyle: AppTopCardStyle? = null,
        val sortIdx: Int? = null,
        val versionNum: String? = null
    )

    /**
     * dftShowCounts and maxShowCounts have no default values, so Kotlin callers must pass them
     * explicitly.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class AppTopCardStyle(
        val foldStyle: String? = null,
        val slideMaxCounts: Int? = null,
        val dftShowCounts: Int?,
        val maxShowCounts: Int?,
        val isDisplayUpdateApp: Boolean? = null,
        val versionNum: String? = null
    )

    /**
     * Only styleCode is read by getFeedsType to pick the layout.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class ResultFeeds(
        val compId: String? = null,
        val compName: String? = null,
        val compModuleType: String? = null,
        val compType: String? = null,
        val styleCode: String? = null,
        val styleName: String? = null,
        val sortIdx: Int? = null,
        val versionNum: String? = null
    )

    // 2 为信息流，1 为多列
    fun getFeedsType(): Int {
        /**
         * The safe-call chain yields null when pageStyle, resultFeeds or styleCode is missing, and
         * null never equals the constant, so such configs fall back to 1.
         */
        return if (pageStyle?.resultFeeds?.styleCode == FEEDS_STYLE_CODE_INFO_FLOW) {
            2
        } else {
            1
        }
    }

    /**
     * "result_page_feeds_1001" and any unknown code both map to 1.
     */
    companion object {
        // 信息流
        const val FEEDS_STYLE_CODE_INFO_FLOW = "result_page_feeds_1002"

        // 多列投放
        const val FEEDS_STYLE_CODE_MULTI_COLUMN = "result_page_feeds_1001"
    }
}
