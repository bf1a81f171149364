/*
 * Holds one banner entry of a feed as read by Moshi: nine JSON-backed properties describing the
 * banner and its optional cards, plus four client-side properties that JSON ignores and that the
 * adapter leaves at their defaults. equals, hashCode and toString are written by hand so that the
 * two exposure flags take no part in equality but still appear in the string form.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.FeedItem

/**
 * Every constructor parameter has a default, which the adapter relies on for missing keys and for
 * the four JSON-ignored properties.
 */
@JsonClass(generateAdapter = true)
@Keep
data class BannerInfo(
    val businessId: String? = null,
    val bannerName: String? = null,
    val bannerType: Int? = null,
    val bannerSource: Int? = null,
    @Json(name = "contentCard") val contentCard: BannerContentCard? = null,
    @Json(name = "applicationCard") val applicationCard: BannerApplicationCard? = null,
    val smsCard: SmsCard? = null,
    val adCard: BannerAdCard? = null,
    val position: Int? = null,
    @Json(ignore = true) var exposureStatus: Boolean = false,
    @Json(ignore = true) var exposureStatusFloor: Boolean = false,
    @Json(ignore = true) var reqId: String = "",
    @Json(ignore = true) var notifyFlag: Boolean = false
) : FeedItem {
    /**
     * 判断两个 BannerInfo 是否相同（不比较曝光状态）
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BannerInfo

        // Only exposureStatus and exposureStatusFloor are left out; reqId and notifyFlag still
        // count even though JSON never fills them, so two banners with identical JSON but
        // different reqId are unequal.
        if (businessId != other.businessId) return false
        if (bannerName != other.bannerName) return false
        if (bannerType != other.bannerType) return false
        if (bannerSource != other.bannerSource) return false
        if (contentCard != other.contentCard) return false
        if (applicationCard != other.applicationCard) return false
        if (smsCard != other.smsCard) return false
        if (adCard != other.adCard) return false
        if (position != other.position) return false
        if (reqId != other.reqId) return false
        if (notifyFlag != other.notifyFlag) return false

        return true
    }

    /**
     * 生成哈希码
     */
    override fun hashCode(): Int {
        // Mixes exactly the eleven fields that equals compares, so equal banners share a hash. A
        // null part adds 0, and an Int field adds its own value, e.g. bannerType 3 adds 3 before
        // the next multiply by 31.
        var result = businessId?.hashCode() ?: 0
        result = 31 * result + (bannerName?.hashCode() ?: 0)
        result = 31 * result + (bannerType ?: 0)
        result = 31 * result + (bannerSource ?: 0)
        result = 31 * result + (contentCard?.hashCode() ?: 0)
        result = 31 * result + (applicationCard?.hashCode() ?: 0)
        result = 31 * result + (smsCard?.hashCode() ?: 0)
        result = 31 * result + (adCard?.hashCode() ?: 0)
        result = 31 * result + (position ?: 0)
        result = 31 * result + reqId.hashCode()
        result = 31 * result + notifyFlag.hashCode()
        return result
    }

    /**
     * 自定义 toString 输出
     */
    override fun toString(): String {
        // Unlike equals, this includes both exposure flags, so two equal banners can print
        // differently.
        return "BannerInfo(" +
                "businessId=$businessId, " +
                "bannerName=$bannerName, " +
                "bannerType=$bannerType, " +
                "bannerSource=$bannerSource, " +
                "contentCard=$contentCard, " +
                "applicationCard=$applicationCard, " +
                "smsCard=$smsCard, " +
                "adCard=$adCard, " +
                "position=$position, " +
                "exposureStatus=$exposureStatus, " +
                "exposureStatusFloor=$exposureStatusFloor, " +
                "reqId=$reqId, " +
                "notifyFlag=$notifyFlag)"
    }
}
