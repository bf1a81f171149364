/*
 * Read-only view of one feed item, backed by an optional picture, content and e-commerce card.
 * Default methods branch on feedCardType(): type 2 reads contentCard, types 4 and 5 read adsCard,
 * and the cover getters return null unless overridden.
 */
package com.hihonor.search.feature.mainpage.data.remote.model.feeds

import com.hihonor.search.feature.mainpage.data.remote.model.BackupInfo
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo
import com.hihonor.search.feature.mainpage.data.remote.model.PicCard

internal interface IFeedsData {

    fun getIsFormal(): Int?

    val picCard: PicCard?

    val contentCard: BaseContentCard?

    val adsCard: BaseECommerceCard?

    fun cpName(): String?

    fun iconUrl(): String?
    fun businessId(): String?

    fun title(): String?

    /**
     *开奖图-封面文字
     */
    fun coverText(): String? {
        return null
    }
    /**
     * 封面类型
     */
    fun coverType():Int? {
        return null
    }

    fun coverUrl(): String?

    /**
     * 开奖图-封面图集合
     */
     fun backupCoverImages(): List<BackupInfo?>? {
        return null
    }

    fun isV(): Int?

    /**
     * 标签列表
     */
    fun labelData(): List<Pair<*, *>> {
        // Any type other than 4 or 5, including a null type, gives an empty list, as does a null
        // adsCard.
        return when (feedCardType()) {
            //图文
            4 -> {
                adsCard?.labelData() ?: emptyList()
            }
            //视频
            5 -> {
                adsCard?.labelData() ?: emptyList()
            }

            else -> emptyList<Pair<*, *>>()
        }

    }

    fun delPrice(): String?
    fun price(): String?

    fun feedCardType(): Int?
    fun imgSpecs(): String?
    fun tagsIsEmpty(): Boolean {
        // Only types 4 and 5 ask adsCard; every other type, null included, counts as having no
        // tags.
        return if (feedCardType() == 5 || feedCardType() == 4) {
            adsCard?.tagsIsEmpty() ?: false
        } else {
            true
        }
    }

    fun linkList(isCp: Boolean = false): List<LinkInfo>?
    fun videoUrl(): String {
        // A null anywhere in either chain, or any other type, gives "", so the result is never
        // null; for example, type 5 with no adsCard returns "".
        return when (feedCardType()) {
            2 -> {
                contentCard?.cover?.videoCover?.videoCoverUrl
            }

            5 -> {
                adsCard?.cover?.videoCover?.videoUrl
            }

            else -> {
                ""
            }
        } ?: ""
    }
}
