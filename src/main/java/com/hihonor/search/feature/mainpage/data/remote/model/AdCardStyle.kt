/*
 * Holds one optional field, adSource, for an ad card's style; it defaults to null when absent.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 广告卡片样式
 */
@Keep
@JsonClass(generateAdapter = true)
public data class AdCardStyle(
    /** 广告来源 */
    val adSource: String? = null
) {
    override fun toString(): String {
        return "AdCardStyle(adSource=$adSource)"
    }
}
