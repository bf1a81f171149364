/*
 * Holds one tracking record that TrackingBeanJsonAdapter reads from and writes to JSON. type is
 * the only property without a default, so JSON that lacks it cannot become a bean. Every other
 * absent property takes the value declared here.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.hihonor.search.appinstaller.entity.AdAppReport
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackingBean(
    val pid: Int? = null,
    val commons: List<String>? = null,
    val moduleName: String = "1",
    val type: String,
    val url: String = "",
    val appId: String = "",
    val pkName: String = "",
    val requestId: String? = null,
    val urlIndex: Int = 0,
    val adAppReport: AdAppReport? = null,
    val clickType: String? = null,
    val position: Int? = null,
    val hotAbStyle: String? = null,
    val promotionPurpose: Int? = null,
    val riskDevice: String? = null,
    val linkType: Int? = null,
    val dataFrom: String? = null,
    val appCategory: Int? = null,
    val secPackageName: String? = null,
    val changeIndex: Int? = null,
    val introPic: String? = null,
    val tpId: String? = null,
    val isHonorMarket: Boolean? = null
)
