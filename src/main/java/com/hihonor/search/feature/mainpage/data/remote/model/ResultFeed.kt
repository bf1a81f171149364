/*
 * A Moshi-parsed feed item that answers the IFeedsData accessors by reading one of three nested
 * cards, chosen by feedCardType. Types 1, 2 and 3 read contentCard, types 4 and 5 read adsCard,
 * and type 6 reads picCard, though each accessor handles only its own subset of these types. The
 * request ids, query fields, exposure flag and tagName are not read from JSON and keep their
 * defaults until other code sets them after parsing. A null or unlisted feedCardType makes most
 * accessors return null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.feeds.IFeedsData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 资讯内容
 */
@JsonClass(generateAdapter = true)
data class ResultFeed(
    /** 算法 id */
    @Json(name = "algoId") val algoId: String?,
    /** 算法 traceId */
    @Json(name = "algoTraceId") val algoTraceId: String?,
    /** 资讯 feed id */
    @Json(name = "businessId") var businessId: String?,
    /** 普通卡片信息 */
    @Json(name = "contentCard") override val contentCard: ResultContentCard?,
    /**
     * feed 流卡片类型
     * 1-普通搜索卡片、2-板块卡片、3-运营卡片、4-搜索广告卡片、5-搜索广告卡片、6-pic模式卡片
     */
    @Json(name = "feedCardType") val feedCardType: Int?,
    /** 接入编码 */
    @Json(name = "accessCode") val accessCode: String?,
    /** 文章在列表中的顺序 */
    @Json(name = "index") val index: Int?,
    /** 运营位的id */
    @Json(name = "cpId") val cpId: String?,
    /** 是否为app正式卡片(0-非正式卡片、1-正式卡片) */
    @Json(name = "isFormal") val isFormal: Int?,
    /** 是否支持更多条目 */
    @Json(name = "isSupport") val isSupport: Boolean?,
    /** 广告运营卡片信息 */
    @Json(name = "adsCard") override val adsCard: ResultAdsCard?,
    /** b端搜索请求id */
    @Json(ignore = true) var bRequestId: String = "",
    /** 资讯搜索请求id */
    @Json(ignore = true) var requestId: String = "",
    /** b端用户搜索词 */
    @Json(ignore = true) var bQuery: String = "",
    /** b端查询类型 */
    @Json(ignore = true) var bQueryType: String = "",
    /** 是否已曝光 */
    @Json(ignore = true) var exposureStatus: Boolean = false,
    /** pic模式卡片 */
    @Json(name = "picCard") override val picCard: PicCard?,
    /** 包名 */
    @Json(name = "pkgName") val pkgName: String? = null,
    /** 是否支持直接下载 */
    @Json(name = "supportDownload") val supportDownload: Boolean? = false,
    /** 标签名 */
    @field:Transient var tagName: String = "",
    /** 卡片源 */
    @Json(name = "cardSource") val cardSource: Int?,
    /** 端上解析标识 */
    val feedsShowStyle: Int?,
    /** 专题卡片 */
    val specialSubjectCard: ResultSpecialSubjectCard? = null,
) : IFeedsData {

    /**
     * Type 3 is left out here and in coverUrl, so it yields no image specs. A null card or cover
     * anywhere on the chain also gives null.
     */
    override fun imgSpecs() = when (feedCardType) {
        1, 2 ->  contentCard?.cover?.imgCover?.imgSpecs
        4, 5 -> adsCard?.cover?.imgCover?.imgSpecs
        6 -> picCard?.imgSpecs
        else -> null
    }

    override fun feedCardType() = feedCardType

    override fun businessId() = businessId

    override fun getIsFormal() = isFormal

    /**
     * Unlike the image accessors, the icon, name, title and verification accessors include type 3
     * and have no type 6 branch, so picture cards return null.
     */
    override fun iconUrl() =  when (feedCardType) {
        1, 3, 2 ->  contentCard?.cpBrand?.iconUrl
        4, 5 -> adsCard?.cpBrand?.cpIconUrl
        else -> null
    }

    override fun cpName() =  when (feedCardType) {
        1, 3, 2 ->  contentCard?.cpBrand?.cpName
        4, 5 -> adsCard?.cpBrand?.cpName
        else -> null
    }

    override fun title() = when (feedCardType) {
        1, 3, 2 ->  contentCard?.title
        4, 5 -> adsCard?.title
        else -> null
    }

    override fun isV() =  when (feedCardType) {
        1, 3, 2 ->  contentCard?.cpBrand?.isV
        4, 5 -> adsCard?.cpBrand?.isIsv
        else -> null
    }

    override fun coverUrl() : String? {
        return when(feedCardType) {
            1, 2 -> {
                contentCard?.cover?.imgCover?.imgCoverUrl
            }
            4, 5 -> adsCard?.cover?.imgCover?.imgUrl
            6 -> picCard?.imgCoverUrl
            else -> null
        }
    }
    /**
     * Only type 3 reads a text cover. Every other type, including a null type, falls back to the
     * interface's default coverText.
     */
    override fun coverText() : String? {
        return when(feedCardType) {
            3 -> {
                contentCard?.cover?.textCover?.text
            }
            else -> super.coverText()
        }
    }

    /**
     * The else branch covers types 1, 2, 3 and 6 and a null type, so all of them read the content
     * card's cover type.
     */
    override fun coverType() : Int?{
        return when(feedCardType) {
            5, 4 -> {
                adsCard?.cover?.coverType
            }
            else -> contentCard?.cover?.coverType
        }
    }

    /**
     * Price and delPrice come only from ad cards. Content and picture types return null.
     */
    override fun price() : String?{
        return when(feedCardType) {
            4, 5 -> {
                adsCard?.price?.price
            }
            else -> null
        }
    }

    override fun delPrice() : String?{
        return when(feedCardType) {
            4, 5 -> {
                adsCard?.price?.delPrice
            }
            else -> null
        }
    }
    /**
     * For content and ad types, isCp chooses between the brand's link list and the cover's link
     * list. Type 6 ignores it. For example, type 4 with isCp true maps
     * adsCard.cpBrand.eshopLinkedList.
     */
    override fun linkList(isCp :Boolean) : List<LinkInfo>? {
        return when(feedCardType) {
            6 ->{
                picCard?.linkList
            }
            1, 3, 2 -> {
                if (isCp){
                    contentCard?.cpBrand?.cpBrandLinkList
                }else{
                    contentCard?.cover?.linkList
                }
            }
            4, 5 ->{
                if (isCp){
                    adsCard?.cpBrand?.eshopLinkedList
                }else{
                    adsCard?.cover?.linkList
                }
            }
            else -> null
        }?.map {
            // Each source entry becomes a new LinkInfo with its fields passed by position and the
            // seventh argument always null. The argument order must therefore match the LinkInfo
            // constructor.
            LinkInfo(it.linkType, it.link,
                it.appName, it.pkgName,
                it.minVersionCode,
                it.minAndroidApiLevel, null, it.type,
                it.appId, it.path,
                it.key, it.priorityLevel)
        }
    }
}
