/*
 * Holds one app entry among the home page hot search words; every field has a default, so Moshi's
 * generated adapter can fill any subset, and one method turns reserveCount into display text.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.R
import com.squareup.moshi.JsonClass
import kotlin.math.roundToInt
import unnamed.AppContextHolder2

/**
 * 首页热搜词
 */
@JsonClass(generateAdapter = true)
data class HotSearchWordAppInfo(
    val apkId: String? = null,
    val appName: String? = null,
    var appStatus: String? = null, //运行时下载状态
    val appDesc: String? = null,
    val verCode: Int? = null,
    val verName: String? = null,
    val impId: String? = null,
    var orderStatus: String? = null,//预约状态
    val channelInfo: String? = null,//渠道统计参数
    val extraJson: String? = null,
    val developer: String? = null,
    val developerWebsite: String? = null,
    val orderTrackUrl: List<String>? = null,
    val appType: String? = null,
    val adRecommend: Boolean? = false,
    val promotionPurpose: Int? = null,
    val label: String? = null,
    val reserveCount: Int? = null,
    val saleInfo: SaleInfo? = null,
    val gameItemDisplay: GameItemDisplay? = null
) {

    /**
     * isDes only changes how counts below 10000 are worded.
     */
    fun transformOrderNum(isDes: Boolean = false): String {
        val context = AppContextHolder2.getAppContext()
        // 从左到右阅读指令（U+200E）
        val ltr: String = context.getString(R.string.u200E)
        // A null count skips formatting and shows the coming-soon text instead.
        val orderNumStr = reserveCount?.let {
            // Counts are shown in units of 10000, rounded: 25000 gives 2.5, which roundToInt makes
            // 3, while 9999 gives the under-one text.
            context.getString(R.string.game_order_num).format(
                if (it < 10000) {
                    if (isDes) {
                        StringBuilder(context.getString(R.string.less_than))
                            .append("1")
                            .toString()
                    } else {
                        // Without isDes, "<1" is built from literal characters, not the less_than
                        // resource.
                        StringBuilder("<").append("1").toString()
                    }
                } else {
                    (it.toFloat() / 10000).roundToInt()
                }
            )
        } ?: context.getString(R.string.game_preorder_coming_soon)
        // The left-to-right mark goes first so the text keeps its order in right-to-left locales.
        return StringBuilder(ltr).append(orderNumStr).toString()
    }
}
