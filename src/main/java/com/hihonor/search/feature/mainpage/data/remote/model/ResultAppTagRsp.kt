/*
 * Defines the parsed tag response and the helpers that turn its items into tracking records, URL
 * reporting parameters and display text. The toTrackAppInfo and toGameTrackAppInfo variants build
 * TrackingAppInfo from TagAppInfo or TagGameInfo. The toUrlParams pair build UrlParams, with
 * channel info passed through UrlUtils.applyPageTracking. Display lines come from
 * getGameDisplayText, which resolves each configured key through getGameTextByKey and joins the
 * non-blank results; getPreorderText supplies the reservation text.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass
import android.annotation.SuppressLint
import android.text.TextPaint
import android.text.TextUtils
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import kotlin.math.roundToInt
import unnamed.AppContextHolder2
import unnamed.LocaleUtils
import unnamed.ScreenUtils
import unnamed.UrlUtils
import unnamed.toSimple

/**
 * Parsed by ResultAppTagRspJsonAdapter; list is a var so it can be replaced after parsing, and
 * missing keys fall back to the defaults declared here.
 */
@JsonClass(generateAdapter = true)
data class ResultAppTagRsp(
    var list: List<ItemInfo>? = null,
    val secondRec: SecondRec? = null,
    val supportAutoDownLoad: Boolean = false
)

/**
 * Keys that may appear in a display line's items; getGameTextByKey turns each into text, and
 * hasSaleInfo looks for the saleInfo key.
 */
const val GAME_DISPLAY_ITEM_KEY_COUNT: String = "reserveCount"

const val GAME_DISPLAY_ITEM_KEY_DESC: String = "appDesc"

const val GAME_DISPLAY_ITEM_KEY_DEVELOPER: String = "developer"

const val GAME_DISPLAY_ITEM_KEY_INTRODUCTION: String = "introduction"

const val GAME_DISPLAY_ITEM_KEY_LABEL: String = "label"

const val GAME_DISPLAY_ITEM_KEY_SALEINFO: String = "saleInfo"

const val GAME_DISPLAY_ITEM_KEY_VERSION: String = "versionName"

const val GAME_SALE_TYPE_CUSTOM: Int = 5

const val GAME_SALE_TYPE_NODE: Int = 3

const val GAME_SALE_TYPE_POPULARITY: Int = 9

/**
 * id is "12" followed by pkgName, and appCategory is null when categoryInfo is null.
 */
fun TagAppInfo.toGameTrackAppInfo(
    dataFrom: String = "0",
    isHonor: Boolean? = null
): TrackingAppInfo = TrackingAppInfo(
    id = "12$pkgName",
    pName = pkgName.orEmpty(),
    verCode = verCode,
    adRecommend = false,
    reqId = this.reqId,
    appCategory = this.categoryInfo?.firstCategoryId(),
    dataFrom = dataFrom,
    introPic = this.introPic,
    isHonorMarket = isHonor
)

/**
 * Game variant: id is "16" plus packageName, appCategory is always -2 from parsing the literal,
 * and dataFrom is fixed at "0".
 */
fun TagGameInfo.toGameTrackAppInfo(
    isHonor: Boolean? = null
): TrackingAppInfo = TrackingAppInfo(
    id = "16$packageName",
    pName = packageName.orEmpty(),
    verCode = versionCode,
    adRecommend = false,
    reqId = this.reqId,
    appCategory = "-2".toIntOrNull(),
    dataFrom = "0",
    introPic = this.introPic,
    isHonorMarket = isHonor
)

/**
 * Here the id also embeds verCode before the package name (verCode 100 and pkgName "a.b" give
 * "12100a.b"), reqId comes from the caller, and the ad fields and simplified tracking URL are
 * copied.
 */
fun TagAppInfo.toTrackAppInfo(
    reqId: String,
    dataFrom: String = "0",
    isHonor: Boolean? = null
): TrackingAppInfo = TrackingAppInfo(
    reqId = reqId,
    id = "12${this.verCode}${this.pkgName}",
    pName = pkgName.orEmpty(),
    verCode = verCode,
    adRecommend = this.adRecommend,
    trackingURL = this.trackingURL?.toSimple(),
    adAppReport = this.adAppReport,
    promotionPurpose = this.promotionPurpose,
    linkType = this.linkType,
    appCategory = this.categoryInfo.firstCategoryId(),
    dataFrom = dataFrom,
    introPic = this.introPic,
    isHonorMarket = isHonor,
)


/**
 * Reporting URLs come from trackingURL.commons, and time defaults to the current clock;
 * channelInfo is the item's report channelInfo passed through applyPageTracking together with the
 * position.
 */
fun TagAppInfo.toUrlParams(
    position: Int? = null,
    eventId: String? = null,
    eventType: String? = null,
    resultCode: String? = null,
    resultReason: String? = null,
    clickType: String? = null,
    time: Long? = null
): UrlParams = UrlParams(
    eventId = eventId,
    urls = this.trackingURL?.commons,
    time = time ?: System.currentTimeMillis(),
    resultCode = resultCode,
    resultReason = resultReason,
    clickType = clickType,
    eventType = eventType,
    extraJson = this.appReport?.extraJson,
    channelInfo = UrlUtils.applyPageTracking(
        true,
        position,
        this.appReport?.channelInfo,
        "004"
    ),
)

/**
 * The caller supplies the urls, no eventType is set, and channelInfo comes from this.channelInfo
 * via applyPageTracking with the false flag.
 */
fun TagGameInfo.toUrlParams(
    position: Int? = null,
    eventId: String? = null,
    resultCode: String? = null,
    resultReason: String? = null,
    clickType: String? = null,
    time: Long? = null,
    urls: List<String?>?
): UrlParams {
    val sId = UrlUtils.applyPageTracking(
        false,
        position,
        this.channelInfo,
        "006"
    )

    return UrlParams(
        eventId = eventId,
        urls = urls,
        time = time ?: System.currentTimeMillis(),
        resultCode = resultCode,
        resultReason = resultReason,
        clickType = clickType,
        extraJson = this.extraJson,
        channelInfo = sId,
    )
}

/**
 * Returns the id of the first category whose displayType is "3"; a null list or no match gives
 * null.
 */
fun List<CategoryInfo>?.thirdCategoryId(): Int? {
    return this?.filter { it.displayType == "3" }?.getOrNull(0)?.id
}


/**
 * 获取第二行展示文案
 */
fun ItemInfo.getSecondLineText(paint: TextPaint? = null): String {
    return getGameDisplayText(this, gameInfo?.gameItemDisplay?.secondLine?.items, paint)
}

/**
 * 获取第三行展示文案
 */
fun ItemInfo.getThirdLineText(paint: TextPaint? = null): String {
    val items = gameInfo?.gameItemDisplay?.thirdLine?.items
    return getGameDisplayText(
        itemInfo = this,
        items = items,
        paint = paint
    )
}

/**
 * 按配置的展示项拼接文案，以 " | " 分隔；
 * 传入 paint 时，版本号不在末尾则截断为 54dp 宽
 */
@SuppressLint("ListDetector")
fun getGameDisplayText(
    itemInfo: ItemInfo,
    items: List<String>?,
    paint: TextPaint? = null
): String {
    if (items.isNullOrEmpty()) {
        return ""
    }
    val texts = arrayListOf<String>()
    // Holds an index into texts, not items, because blank texts are skipped; if versionName is
    // listed twice, the later one wins.
    var versionNameIndex = -1
    items.forEach { key ->
        getGameTextByKey(
            itemInfo = itemInfo,
            key = key,
        ).also { text ->
            if (!text.isBlank()) {
                texts.add(text)
                if (key == GAME_DISPLAY_ITEM_KEY_VERSION) {
                    versionNameIndex = texts.size - 1
                }
            }
        }
    }

    if (texts.isEmpty()) {
        return ""
    }
    paint?.let { textPaint ->
        if (versionNameIndex > -1 && versionNameIndex < texts.size - 1) {
            val width = ScreenUtils.dpToPx(AppContextHolder2.getAppContext(), 54f).toFloat()
            texts[versionNameIndex] = TextUtils.ellipsize(
                texts[versionNameIndex],
                textPaint,
                width,
                TextUtils.TruncateAt.END,
            ).toString()
        }
    }

    return texts.joinToString(" | ")
}

fun getGameTextByKey(
    itemInfo: ItemInfo,
    key: String,
): String {
    // Any key not listed here, including saleInfo, yields an empty string, which
    // getGameDisplayText then drops.
    when (key) {
        GAME_DISPLAY_ITEM_KEY_VERSION -> {
            val openTime = itemInfo.gameInfo?.versionName
            return if (openTime.isNullOrBlank()) {
                ""
            } else {
                AppContextHolder2.getAppContext().getString(
                    R.string.six_app_version
                ).format(itemInfo.gameInfo?.versionName ?: "")
            }
        }
        GAME_DISPLAY_ITEM_KEY_LABEL -> {
            return itemInfo.gameInfo?.label ?: ""
        }
        GAME_DISPLAY_ITEM_KEY_DESC -> {
            return itemInfo.brief ?: ""
        }
        GAME_DISPLAY_ITEM_KEY_DEVELOPER -> {
            val language = LocaleUtils.getDefaultLocale().language
            // Any locale whose language is "en" gets developerEn and all others get developer;
            // either one falls back to empty.
            return if (language == "en") {
                itemInfo.gameInfo?.developerEn ?: ""
            } else {
                itemInfo.gameInfo?.developer ?: ""
            }
        }
        GAME_DISPLAY_ITEM_KEY_COUNT -> {
            return getPreorderText(itemInfo)
        }
        GAME_DISPLAY_ITEM_KEY_INTRODUCTION -> {

            // Returns the same resource text whatever itemInfo holds.
            return AppContextHolder2.getAppContext().getString(
                R.string.six_app_intro
            )
        }
        else -> {
            return ""
        }
    }
}

fun ItemInfo.getSaleInfo(): GameSaleInfo? {
    return gameInfo?.saleInfo
}

fun ItemInfo.hasSaleInfo(): Boolean {
    // Checks only that the third line's configured keys include saleInfo, not that
    // gameInfo.saleInfo is non-null.
    val items = gameInfo?.gameItemDisplay?.thirdLine?.items ?: return false
    val saleInfo = items.firstOrNull { it == GAME_DISPLAY_ITEM_KEY_SALEINFO }
    return saleInfo != null && !saleInfo.isBlank()
}

/**
 * 获取预约文案
 */
fun getPreorderText(itemInfo: ItemInfo, isDes: Boolean = false): String {
    // A null gameInfo also fails this test, because null differs from "0"; that is why the !!
    // below cannot throw.
    if (itemInfo.gameInfo?.appStatus != "0") {
        return ""
    }
    val reserveCount = itemInfo.gameInfo!!.reserveCount
    // A null reserveCount shows the coming-soon text instead of a count.
    val value = if (reserveCount != null) {
        // Counts of 10000 or more are divided by 10000 and rounded, so 34000 gives 3; smaller
        // counts show "<1", or the less_than text plus 1 when isDes is set.
        val text: Any = if (reserveCount >= 10000) {
            (reserveCount.toFloat() / 10000).roundToInt()
        } else {
            if (isDes) {
                "${AppContextHolder2.getAppContext().getString(R.string.less_than)}${1}"
            } else {
                "<${1}"
            }
        }
        AppContextHolder2.getAppContext().getString(
            R.string.game_order_num
        ).format(
            text
        )
    } else AppContextHolder2.getAppContext().getString(
        R.string.game_preorder_coming_soon
    )
    // 前面加从左到右标记 \u200e
    return "\u200e$value"
}
