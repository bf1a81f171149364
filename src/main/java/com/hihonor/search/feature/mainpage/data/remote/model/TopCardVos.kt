/*
 * Holds one top card of a search result as Moshi decodes it, with fields marked ignore kept only
 * on the client, so JSON neither fills nor writes them. Each derived value in the class body picks
 * its source by topCardType: type 4 reads applicationCard, type 5 reads gameCard, and any other
 * type gives null or false. These values are computed once, when the object is built. Reassigning
 * applicationCard or gameCard afterwards does not change them.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.UrlUtils

@JsonClass(generateAdapter = true)
data class TopCardVos(
    val topCardType: Int? = null,
    val cardSource: Int? = null,
    //算法模型
    val algoId: String? =null,
    //算法模型推理后对于顶卡的结果
    val algoTraceId: String? =null,
    //业务id
    val businessId: String? =null,
    val isFormal :Int? =null,
    //业务线id商卡用 通用业务请求id
    var cpId: String? = null,
    val accessCode:String? = null,
    val isSupport:Boolean? = null,
    val index:Int? = null,
    var contentCard: ContentCard? = null,
    @Json(name = "appCard") val recomServiceCard: RecomServiceCard? = null,
    val applicationCard: ApplicationCard? = null,
    var itemCollapseHeight:Int = 0,
    var itemAllHeight:Int = 0,
    var isFold:Boolean = true,
    var gameCard: GameData? = null,
    @Json(name = "pkgName")
    val pkgName: String? = null,
    @Json(name = "supportDownload")
    val supportDownload: Boolean = false,
    @Json(ignore = true)
    var bRequestId: String = "",
    @Json(ignore = true)
    var bQuery: String = "",
    @Json(ignore = true)
    var bQueryType: String = "",
    @Json(ignore = true)
    var exposureStatus: Boolean = false,
    @Json(ignore = true)
    var reqId: String = "",
    @Json(ignore = true)
    var isNewResultPg: Boolean = false,
    @Json(ignore = true)
    var snapshotExposured: Boolean = false,
    @Json(ignore = true)
    var sysAppUpdate: String? = null,
    @Json(ignore = true) var defShowCounts : Int?=null,
    @Json(ignore = true) var maxShowCounts : Int?=null,
    var supportAutoDownLoad: Boolean? = false,
    // 实际展示卡片内容数量
    @Json(ignore = true)
    var itemCount : Int? = null
) {
    //卡片类型，4应用,5游戏
    val isApp: Boolean = topCardType == 4 || topCardType == 5

    // The package name, app name and version code below all follow one pattern: the matching field
    // of whichever card the type selects, or null if that card is missing.
    val getPkgName: String? = when(topCardType) {
        4 -> {
            // card_type 4 : 应用卡片
            applicationCard?.pName
        }

        5 -> gameCard?.packageName
        else -> null
    }

    val getAppName: String? = when(topCardType) {
        4 -> {
            // card_type 4 : 应用卡片
            applicationCard?.name
        }

        5 -> gameCard?.appName
        else -> null
    }

    val getVerCode: Int? = when(topCardType) {
        4 -> {
            // card_type 4 : 应用卡片
            applicationCard?.verCode
        }

        5 -> gameCard?.versionCode
        else -> null
    }

    // For type 4, the numeric order status is turned into a string and passed through
    // UrlUtils.invertFlag. For type 5, the game's orderStatus string is used as it is.
    val getOrderStatus: String? = when(topCardType) {
        4 -> {
            // card_type 4 : 应用卡片
            applicationCard?.orderInfo?.status?.toString()?.let { UrlUtils.invertFlag(it) }
        }

        5 -> {
            gameCard?.takeIf { topCardType == 5 }?.orderStatus
        }
        else -> {
            null
        }
    }

    // If the card is missing, the null status never equals 2 or 1, so the result falls back to
    // false.
    val isOrderApp: Boolean = when(topCardType) {
        4 -> {
            // card_type 4 : 应用卡片
            applicationCard?.orderInfo?.status == 2

        }

        5 -> {
            gameCard?.takeIf { topCardType == 5 }?.mOrderStatus == 1
        }
        else -> {
            false
        }
    }

    val getCategoryId: String? = when(topCardType) {
        4 -> {
            // card_type 4 : 应用卡片
            applicationCard?.categoryInfo?.let {
                // Type 4 never yields null here: a missing categoryInfo or first category id gives
                // "".
                it.firstCategoryId()?.toString() ?: ""
            } ?: ""
        }

        // Game cards always report the fixed category "-2".
        5 -> "-2"
        else -> {
            null
        }
    }

    val getProductType: String? = when(topCardType) {
        // If the card or productType is null, this gives "" rather than null.
        4 -> {
            // card_type 4 : 应用卡片
            applicationCard?.productType?.toString()?:""
        }

        5 -> {
            val status = gameCard?.appStatus
            // Maps the game's appStatus to a product type: "1" gives "0", "0" gives "7", and any
            // other value, null included, gives "".
            if (status == "1") {
                "0"
            }else if (status == "0") {
                "7"
            }else {
                ""
            }
        }
        else -> null
    }

    /** The position the card was last clicked at (set by the icon-style holder before it reports the click). */
    @Json(ignore = true)
    var clickPosition: Int = -1

}
