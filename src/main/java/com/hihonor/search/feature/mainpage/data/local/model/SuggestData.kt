/*
 * Holds one search suggestion: display texts, an icon as a path or raw bytes, an intent string,
 * request ids and optional ad objects, with usage fields set after construction. It is a
 * PreLoadable from String to Drawable and a FeedItem.
 */
package com.hihonor.search.feature.mainpage.data.local.model

import android.graphics.drawable.Drawable
import com.hihonor.search.base.preload.PreLoadable
import unnamed.AdWrapper
import unnamed.FeedItem
import com.google.android.libraries.ads.mobile.sdk.iconad.IconAd

data class SuggestData(
    val type: Long,
    val adWrapper: AdWrapper? = null,
    var suggestText1: String? = null,
    var suggestText2: String? = null,
    var suggestText3: String? = null,
    var suggestIcon1: String? = null,
    var suggestIconData: ByteArray? = null,
    var intent: String? = null,
    var isContainNumber: String? = "",
    var contactId: String? = "",
    var cacheAppName: String? = "",
    var reqId: String? = "",
    var batchReqId: String? = "",
    var adUnitId: String? = "",
    var isFirst: Boolean = true,
    var iconAd: IconAd? = null
) : PreLoadable<String, Drawable>(), FeedItem {
    /**
     * Body properties are excluded from the generated equals, hashCode, copy and component
     * functions.
     */
    var memId: String = ""
    var eventStartTime: Long? = null
    var suggestTextPath: String = ""
    var suggestText4: String = ""

    var suggestIntentExtraData: String? = null
    var appUsedCount: Int? = 0
    var appUsedLastTime: Long? = 0L
    var appType: Int? = 0

    /**
     * Prints only the two texts, type and appType.
     */
    override fun toString(): String =
        "SuggestData(suggest_text_2=$suggestText2, suggest_text_1=$suggestText1, type=$type, appType=$appType)"
}
