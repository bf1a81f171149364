/*
 * HomeFeed is one home feed card, parsed from JSON by a Moshi adapter generated at compile time;
 * the properties marked with Json(ignore = true) are not read from JSON and keep their defaults
 * until client code sets them. The display accessors pick their source by cardType: 1, 2 and 3
 * read contentCard, 4 and 5 read adsCard (which maps to the "ecommerceCard" JSON key), 6 reads
 * picCard, 7 reads specialSubjectCard, and 1007 reads the top-level fields plus imgCover. Any
 * other or missing cardType mostly yields null. The hand-written equals, hashCode and toString
 * replace the generated ones and cover only the constructor properties, so the three properties
 * declared in the body are never compared, hashed or printed.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd
import com.hihonor.search.appinstaller.AppState
import com.hihonor.search.appinstaller.Install
import com.hihonor.search.appinstaller.None
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.IFeedsData
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ImgCover
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import unnamed.PictureTextExpressAdWrapper

/**
 * Every ignored constructor property has a default value, so the generated adapter can build an
 * instance without reading them from JSON.
 */
@JsonClass(generateAdapter = true)
data class HomeFeed(
    var isDeleted: Boolean = false,
    val cardSize: String? = null,
    override val frontCover: String? = null,
    override val videoUrl: String? = null,
    override val iconUrl: String? = null,
    override val title: String? = null,
    override val summary: String? = null,
    override val buttonDesc: String? = null,
    val brandName: String? = null,
    val brandLogo: String? = null,
    val blueVLogo: String? = null,
    override val label: MutableList<Label>? = ArrayList(),
    val serviceId: String? = null,
    val cardId: String? = null,
    @Json(name = "businessId") override val businessId: String? = null,
    override val linkInfo: List<LinkInfo>? = null,
    val appInfo: HomeFeedAppInfo? = null,
    val isFormal: Int? = null,
    override val titleLinkInfos: List<LinkInfo>? = null,
    override val buttonLinkInfos: List<LinkInfo>? = null,
    val downloadLinks: List<LinkInfo>? = null,
    var algoId: String? = null,
    var algoTraceId: String? = null,
    val feedCardType: Int? = null,
    val cardSource: Int? = null,
    val pkgName: String? = null,
    val supportDownload: Boolean? = false,
    val accessCode: String? = null,
    val cardType: Int? = null,
    @Json(name = "picCard") override val picCard: PicCard? = null,
    val cpId: String? = null,
    val operationCard: OperationCard? = null,
    val cpExt: CpExt? = null,
    override val contentCard: HomeFeedContentCard? = null,
    @Json(name = "ecommerceCard") override val adsCard: HomeFeedAdCard? = null,
    var position: Int? = 0, // 在信息流中的位置

    @Json(ignore = true) var exposureStatus: Boolean = false,
    @Json(ignore = true) var exposureStatusFloor: Boolean = false,
    @Json(ignore = true) var exposureStatusDuration: Boolean = false,

    // 记录标题数据的标识
    @Json(ignore = true) val isTitle: Boolean = false,

    // 当前请求的request id
    @Json(ignore = true) var requestId: String = "",

    // 广告数据
    @Json(ignore = true) val adWrapper: PictureTextExpressAdWrapper? = null,
    @Json(ignore = true) val imgCover: ImgCover? = null,
    @Json(ignore = true) val promotionPurpose: Int? = null,
    @Json(ignore = true) val developerName: String? = null,
    @Json(ignore = true) val appVersion: String? = null,
    val feedsShowStyle: Int? = null,
    val specialSubjectCard: SpecialSubjectCard? = null,
    var pageIndex: Int? = 0, // 页码
    var gaid: String = "",
    @Json(ignore = true) var pictureTextExpressAd: PictureTextExpressAd? = null,
    @Json(ignore = true) var isMute: Boolean = true,
    @Json(ignore = true) var seek: Long? = null,
    @Json(ignore = true) var fullySlideOut: Boolean = true,
) : BaseHomeFeedCard(), IFeedsData {

    // The app install state used by isAppCanUpgrade. It starts as None and is left out of equals
    // and hashCode, so changing it does not change how this feed compares or hashes.
    @Json(ignore = true)
    var appState: AppState = None

    /** How many ads the request for this ad card asked for (HomeFeedAdCtrl sets it on the ad feeds it builds). */
    @Json(ignore = true)
    var adRequestCount: Int? = null

    // Also defaults to None and is declared in the body, so equals, hashCode and toString ignore
    // it.
    @Json(ignore = true)
    var initialAppState: AppState = None

    // The companion holds the helper that puts the title placeholder at the head of a feed list.
    companion object {

        /**
         * 添加信息流标题
         */
        fun addHomeFeedTitle(mutableList: MutableList<HomeFeed>): Boolean {
            // Returns true only when it actually inserted a title. An empty list gets none, so a
            // title never stands alone. Example: [A, B] becomes [title, A, B] and the call returns
            // true; a second call finds isTitle and returns false without adding a duplicate.
            return when {
                mutableList.isEmpty() -> false
                mutableList.any { it.isTitle } -> false // 已经存在title了
                else -> {
                    // The placeholder has a null cardType, so the cardType-based accessors return
                    // null for it, apart from any base-class fallbacks.
                    mutableList.add(0, HomeFeed(isTitle = true))
                    true
                }
            }
        }
    }

    /**
     * cardType:
     *      1、2或3：内容卡片，使用contentCard字段；
     *      4或5：广告卡片，使用ecommerceCard字段；
     *      6：使用picCard字段；
     *      7：使用specialSubjectCard字段；
     *      1007：使用imgCover字段。
     */

    override fun getIsFormal(): Int? {
        return isFormal
    }

    // Type 6 has no branch, so a picture card gets a null title even when picCard is set. Type
    // 1007 returns the top-level title property.
    override fun title(): String? {
        return when (cardType) {
            1, 3, 2 -> contentCard?.title
            4, 5 -> adsCard?.title
            1007 -> title
            7 -> specialSubjectCard?.title

            else -> {
                null
            }
        }
    }

    // Type 1 picks the author's name when cpExt.extMap.cpSrcType equals "huoshan", and the brand
    // name otherwise. A missing cpExt makes the comparison false, so it falls back to
    // cpBrand.cpName. Types 2 and 3 always use the brand name.
    override fun cpName(): String? {
        return when (cardType) {
            1 -> {
                val isHuoShan = cpExt?.extMap?.cpSrcType == "huoshan"
                if (isHuoShan) contentCard?.author?.name else contentCard?.cpBrand?.cpName
            }

            3, 2 -> contentCard?.cpBrand?.cpName
            4, 5 -> adsCard?.cpBrand?.cpName
            1007 -> brandName
            7 -> specialSubjectCard?.cpName

            else -> {
                null
            }
        }
    }

    // Ad cards read cpIconUrl instead of iconUrl, and 1007 uses brandLogo. Types 6 and 7 get null.
    override fun iconUrl(): String? {
        return when (cardType) {
            1, 3, 2 -> contentCard?.cpBrand?.iconUrl
            4, 5 -> adsCard?.cpBrand?.cpIconUrl
            1007 -> brandLogo
            else -> {
                null
            }
        }
    }

    // Ad cards take the flag from isIsv. Every type other than 1 to 5 returns null.
    override fun isV(): Int? {
        return when (cardType) {
            1, 3, 2 -> contentCard?.cpBrand?.isV
            4, 5 -> adsCard?.cpBrand?.isIsv
            else -> {
                null
            }
        }
    }

    override fun videoUrl(): String {
        return super.videoUrl()
    }

    // Unlike the other accessors, the else branch still reads contentCard. A type 6, 7, 1007 or
    // null card therefore returns a cover type whenever a contentCard happens to be present.
    override fun coverType(): Int? {
        return when (cardType) {
            1, 2 -> contentCard?.cover?.coverType
            3 -> contentCard?.cover?.coverType
            4, 5 -> adsCard?.cover?.coverType
            else -> {
                contentCard?.cover?.coverType
            }
        }
    }

    // Type 3 has no branch and returns null here, because its cover is text read by coverText.
    // Type 1007 reads imgCover, which is ignored by JSON and so must be set by client code to give
    // a URL.
    override fun coverUrl(): String? {
        return when (cardType) {
            1, 2 -> contentCard?.cover?.imageList?.firstOrNull()?.url
            4, 5 -> adsCard?.cover?.imgCover?.imgUrl
            1007 -> imgCover?.imgCoverUrl
            6 -> picCard?.imgCoverUrl
            7 -> specialSubjectCard?.imgCoverUrl
            else -> {
                null
            }
        }
    }

    // Only type 3 reads the text cover. Every other type gets the base-class result.
    override fun coverText(): String? {
        return when (cardType) {
            3 -> contentCard?.cover?.textCover?.text
            else -> {
                super.coverText()
            }
        }
    }

    // Only ad cards (4 and 5) carry prices. Every other type gets null, and so does price().
    override fun delPrice(): String? {
        return when (cardType) {
            4, 5 -> adsCard?.price?.delPrice
            else -> {
                null
            }
        }
    }

    override fun price(): String? {
        return when (cardType) {
            4, 5 -> adsCard?.price?.price
            else -> {
                null
            }
        }
    }

    // Does not check cardType. It returns the first content image's backups for any card with a
    // contentCard, and null when there is no image.
    override fun backupCoverImages(): List<BackupInfo>? {
        return contentCard?.cover?.imageList?.firstOrNull()?.backupCoverImages
    }

    override fun businessId(): String? {
        return businessId
    }

    // For type 7 the labels become (name, color) pairs, and any label with a null or blank name or
    // color is dropped. Example: [{Hot, #f00}, {New, null}] gives [(Hot, #f00)]. A null label list
    // gives an empty list.
    override fun labelData(): List<Pair<*, *>> {
        return when (cardType) {
            7 -> {
                mutableListOf<Pair<*, *>>().apply {
                    label?.forEach {
                        if (!it.name.isNullOrBlank() && !it.color.isNullOrBlank()) {
                            add(Pair(it.name, it.color))
                        }
                    }
                }
            }
            else -> {
                super.labelData()
            }
        }
    }

    override fun tagsIsEmpty(): Boolean {
        return super.tagsIsEmpty()
    }

    override fun linkList(isCp: Boolean): List<LinkInfo>? {
        // Type 7 returns the subject card's list as it is, so it skips the rebuilding below and
        // keeps every LinkInfo field.
        if (cardType == 7) {
            return specialSubjectCard?.imgLinkList
        }
        // isCp matters only for content cards, where it picks the brand links over the cover
        // links. The chosen list is then rebuilt into new LinkInfo objects with the seventh
        // constructor argument set to null and the other fields copied. A null list stays null.
        return when (cardType) {
            1, 3, 2 -> {
                if (isCp) {
                    contentCard?.cpBrand?.cpBrandLinkList
                } else {
                    contentCard?.cover?.linkList
                }
            }
            4, 5 -> adsCard?.cover?.linkList
            6 -> {
                // The direct picCard.linkList works because picCard is a val and smart-casts after
                // the null check. It behaves the same as picCard?.linkList.
                if (picCard != null) {
                    picCard.linkList
                } else {
                    null
                }
            }
            else ->
                null
        }?.map { linkInfo ->
            LinkInfo(
                linkInfo.linkType,
                linkInfo.link,
                linkInfo.appName,
                linkInfo.pkgName,
                linkInfo.minVersionCode,
                linkInfo.minAndroidApiLevel,
                null,
                linkInfo.type,
                linkInfo.appId,
                linkInfo.path,
                linkInfo.key,
                linkInfo.priorityLevel
            )
        }
    }

    // Returns cardType, not the separate feedCardType property, which is deserialized but read
    // only by equals, hashCode and toString.
    override fun feedCardType(): Int? {
        return cardType
    }

    // Follows the same branches as coverUrl, so a card's image spec comes from the same object as
    // its cover URL. Type 3 and unknown types get null.
    override fun imgSpecs(): String? {
        return when (cardType) {
            1, 2 -> contentCard?.cover?.imageList?.firstOrNull()?.imgSpecs
            4, 5 -> adsCard?.cover?.imgCover?.imgSpecs
            1007 -> imgCover?.imgSpecs
            6 -> picCard?.imgSpecs
            7 -> specialSubjectCard?.imgSpecs

            else -> {
                null
            }
        }
    }

    // 判断应用是否升级
    fun isAppCanUpgrade(): Boolean {
        // Only an Install.Success state can report an upgrade. A missing appInfo or verCode counts
        // as 0. Example: verCode 120 against installed version 110 gives true, and 110 against 110
        // gives false.
        return when (appState) {
            is Install.Success -> {
                val versionCode = appInfo?.verCode ?: 0
                // The explicit cast is needed because appState is a mutable property, so the
                // compiler does not smart-cast it after the is check.
                versionCode > (appState as Install.Success).version
            }
            else -> false
        }
    }

    fun isVideoAd(): Boolean {
        // Both conditions must hold. A null ad object or any cardType other than 1007 gives false.
        return pictureTextExpressAd?.hasVideo() == true && cardType == 1007
    }

    // Compares every constructor property, including client-side ones such as the exposure flags,
    // requestId, position, isMute and seek. Two feeds with the same server data stop being equal
    // once one of them is marked exposed. appState, initialAppState and adRequestCount are not
    // compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeFeed) return false

        if (isDeleted != other.isDeleted) return false
        if (cardSize != other.cardSize) return false
        if (frontCover != other.frontCover) return false
        if (videoUrl != other.videoUrl) return false
        if (iconUrl != other.iconUrl) return false
        if (title != other.title) return false
        if (summary != other.summary) return false
        if (buttonDesc != other.buttonDesc) return false
        if (brandName != other.brandName) return false
        if (brandLogo != other.brandLogo) return false
        if (blueVLogo != other.blueVLogo) return false
        if (label != other.label) return false
        if (serviceId != other.serviceId) return false
        if (cardId != other.cardId) return false
        if (businessId != other.businessId) return false
        if (linkInfo != other.linkInfo) return false
        if (appInfo != other.appInfo) return false
        if (isFormal != other.isFormal) return false
        if (titleLinkInfos != other.titleLinkInfos) return false
        if (buttonLinkInfos != other.buttonLinkInfos) return false
        if (downloadLinks != other.downloadLinks) return false
        if (algoId != other.algoId) return false
        if (algoTraceId != other.algoTraceId) return false
        if (feedCardType != other.feedCardType) return false
        if (cardSource != other.cardSource) return false
        if (pkgName != other.pkgName) return false
        if (supportDownload != other.supportDownload) return false
        if (accessCode != other.accessCode) return false
        if (cardType != other.cardType) return false
        if (picCard != other.picCard) return false
        if (cpId != other.cpId) return false
        if (operationCard != other.operationCard) return false
        if (cpExt != other.cpExt) return false
        if (contentCard != other.contentCard) return false
        if (adsCard != other.adsCard) return false
        if (position != other.position) return false
        if (exposureStatus != other.exposureStatus) return false
        if (exposureStatusFloor != other.exposureStatusFloor) return false
        if (exposureStatusDuration != other.exposureStatusDuration) return false
        if (isTitle != other.isTitle) return false
        if (requestId != other.requestId) return false
        if (adWrapper != other.adWrapper) return false
        if (imgCover != other.imgCover) return false
        if (promotionPurpose != other.promotionPurpose) return false
        if (developerName != other.developerName) return false
        if (appVersion != other.appVersion) return false
        if (feedsShowStyle != other.feedsShowStyle) return false
        if (specialSubjectCard != other.specialSubjectCard) return false
        if (pageIndex != other.pageIndex) return false
        if (gaid != other.gaid) return false
        if (pictureTextExpressAd != other.pictureTextExpressAd) return false
        if (isMute != other.isMute) return false
        if (seek != other.seek) return false
        if (fullySlideOut != other.fullySlideOut) return false

        return true
    }

    // Hashes the same properties as equals, in the same order, with multiplier 31 and 0 for null,
    // so equal feeds hash alike. Many of these are vars, such as isDeleted, exposureStatus and
    // position, so changing one changes the hash. A feed used as a map key or kept in a hash set
    // must not be changed while it is stored there.
    override fun hashCode(): Int {
        var result = isDeleted.hashCode()
        result = 31 * result + (cardSize?.hashCode() ?: 0)
        result = 31 * result + (frontCover?.hashCode() ?: 0)
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (summary?.hashCode() ?: 0)
        result = 31 * result + (buttonDesc?.hashCode() ?: 0)
        result = 31 * result + (brandName?.hashCode() ?: 0)
        result = 31 * result + (brandLogo?.hashCode() ?: 0)
        result = 31 * result + (blueVLogo?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (serviceId?.hashCode() ?: 0)
        result = 31 * result + (cardId?.hashCode() ?: 0)
        result = 31 * result + (businessId?.hashCode() ?: 0)
        result = 31 * result + (linkInfo?.hashCode() ?: 0)
        result = 31 * result + (appInfo?.hashCode() ?: 0)
        result = 31 * result + (isFormal?.hashCode() ?: 0)
        result = 31 * result + (titleLinkInfos?.hashCode() ?: 0)
        result = 31 * result + (buttonLinkInfos?.hashCode() ?: 0)
        result = 31 * result + (downloadLinks?.hashCode() ?: 0)
        result = 31 * result + (algoId?.hashCode() ?: 0)
        result = 31 * result + (algoTraceId?.hashCode() ?: 0)
        result = 31 * result + (feedCardType?.hashCode() ?: 0)
        result = 31 * result + (cardSource?.hashCode() ?: 0)
        result = 31 * result + (pkgName?.hashCode() ?: 0)
        result = 31 * result + (supportDownload?.hashCode() ?: 0)
        result = 31 * result + (accessCode?.hashCode() ?: 0)
        result = 31 * result + (cardType?.hashCode() ?: 0)
        result = 31 * result + (picCard?.hashCode() ?: 0)
        result = 31 * result + (cpId?.hashCode() ?: 0)
        result = 31 * result + (operationCard?.hashCode() ?: 0)
        result = 31 * result + (cpExt?.hashCode() ?: 0)
        result = 31 * result + (contentCard?.hashCode() ?: 0)
        result = 31 * result + (adsCard?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + exposureStatus.hashCode()
        result = 31 * result + exposureStatusFloor.hashCode()
        result = 31 * result + exposureStatusDuration.hashCode()
        result = 31 * result + isTitle.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + (adWrapper?.hashCode() ?: 0)
        result = 31 * result + (imgCover?.hashCode() ?: 0)
        result = 31 * result + (promotionPurpose?.hashCode() ?: 0)
        result = 31 * result + (developerName?.hashCode() ?: 0)
        result = 31 * result + (appVersion?.hashCode() ?: 0)
        result = 31 * result + (feedsShowStyle?.hashCode() ?: 0)
        result = 31 * result + (specialSubjectCard?.hashCode() ?: 0)
        result = 31 * result + (pageIndex?.hashCode() ?: 0)
        result = 31 * result + gaid.hashCode()
        result = 31 * result + (pictureTextExpressAd?.hashCode() ?: 0)
        result = 31 * result + isMute.hashCode()
        result = 31 * result + (seek?.hashCode() ?: 0)
        result = 31 * result + fullySlideOut.hashCode()
        return result
    }

    // Prints the constructor properties in declaration order, including gaid and the ad objects.
    // The three properties declared in the body are not printed.
    override fun toString(): String {
        return "HomeFeed(" +
            "isDeleted=$isDeleted, " +
            "cardSize=$cardSize, " +
            "frontCover=$frontCover, " +
            "videoUrl=$videoUrl, " +
            "iconUrl=$iconUrl, " +
            "title=$title, " +
            "summary=$summary, " +
            "buttonDesc=$buttonDesc, " +
            "brandName=$brandName, " +
            "brandLogo=$brandLogo, " +
            "blueVLogo=$blueVLogo, " +
            "label=$label, " +
            "serviceId=$serviceId, cardId=$cardId, " +
            "businessId=$businessId, " +
            "linkInfo=$linkInfo, appInfo=$appInfo, " +
            "isFormal=$isFormal, " +
            "titleLinkInfos=$titleLinkInfos, " +
            "buttonLinkInfos=$buttonLinkInfos, " +
            "downloadLinks=$downloadLinks, " +
            "algoId=$algoId, " +
            "algoTraceId=$algoTraceId, " +
            "feedCardType=$feedCardType, " +
            "cardSource=$cardSource, " +
            "pkgName=$pkgName, " +
            "supportDownload=$supportDownload, " +
            "accessCode=$accessCode, " +
            "cardType=$cardType, " +
            "picCard=$picCard, " +
            "cpId=$cpId, " +
            "operationCard=$operationCard, " +
            "cpExt=$cpExt, " +
            "contentCard=$contentCard, " +
            "adsCard=$adsCard, " +
            "position=$position, " +
            "exposureStatus=$exposureStatus, " +
            "exposureStatusFloor=$exposureStatusFloor, " +
            "exposureStatusDuration=$exposureStatusDuration, " +
            "isTitle=$isTitle, " +
            "requestId=$requestId, " +
            "adWrapper=$adWrapper, " +
            "imgCover=$imgCover, " +
            "promotionPurpose=$promotionPurpose, " +
            "developerName=$developerName, " +
            "appVersion=$appVersion, " +
            "feedsShowStyle=$feedsShowStyle, " +
            "specialSubjectCard=$specialSubjectCard, " +
            "pageIndex=$pageIndex, " +
            "gaid=$gaid," +
            " pictureTextExpressAd=$pictureTextExpressAd," +
            " isMute=$isMute, " +
            "seek=$seek, " +
            "fullySlideOut=$fullySlideOut" +
            ")"
    }
}
