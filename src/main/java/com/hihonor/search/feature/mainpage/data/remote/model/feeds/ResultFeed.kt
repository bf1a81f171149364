/*
 * Sealed feed-card models for the main page: each of the four card variants carries a businessId
 * plus shared Track, CommonDld and NegFeedback data, and implements DiffItemCallback2 by returning
 * key values instead of Booleans. areItemsTheSame yields businessId as the identity key, and
 * areContentsTheSame yields a string for content comparison. The nested data classes hold the card
 * parts, and @Keep keeps them from being stripped or renamed by code shrinking.
 */
package com.hihonor.search.feature.mainpage.data.remote.model.feeds

import androidx.annotation.Keep

import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo

import unnamed.DiffItemCallback2

/**
 * Subclasses redeclare the four shared fields as override constructor vals and pass them back up,
 * so a variant's data-class equality, copy and toString include them.
 */
sealed class ResultFeed(
    open val businessId: String,
    open val track: Track,
    open val commonDld: CommonDld,
    open val negFeedback: NegFeedback
) : DiffItemCallback2 {
    /**
     * No variant overrides this, so every card returns null here.
     */
    override fun getChangePayload(oldItem: Any): Any? {
        return null
    }

    @Keep
    data class MultiColumn(
        override val businessId: String,
        val source: com.hihonor.search.feature.mainpage.data.remote.model.ResultFeed,
        override val track: Track,
        override val commonDld: CommonDld,
        override val negFeedback: NegFeedback
    ) : ResultFeed(businessId, track, commonDld, negFeedback) {
        /**
         * The content key is only source.toString(), so changes in track, commonDld or
         * negFeedback, such as exposureStatus, leave it unchanged.
         */
        override fun areItemsTheSame() = businessId

        override fun areContentsTheSame() = source.toString()
    }

    /**
     * 左标题右图
     */
    @Keep
    data class LeftTextRightImg(
        override val businessId: String,
        val title: String,
        val cover: ImgCover,
        val cpBrand: CpBrand?,
        override val track: Track,
        override val commonDld: CommonDld,
        override val negFeedback: NegFeedback
    ) : ResultFeed(businessId, track, commonDld, negFeedback) {

        // 此处使用内容比较
        override fun areItemsTheSame() = businessId
        /**
         * A data class's toString covers every constructor property, including track. Flipping
         * track.exposureStatus from false to true therefore changes this content key.
         */
        override fun areContentsTheSame() = toString()
    }

    /**
     * 上标题下图
     */
    @Keep
    data class TopTextBottomImg(
        override val businessId: String,
        val title: String,
        val cover: ImgCover,
        val cpBrand: CpBrand?,
        override val track: Track,
        override val commonDld: CommonDld,
        override val negFeedback: NegFeedback
    ) : ResultFeed(businessId, track, commonDld, negFeedback) {

        // 此处使用内容比较
        override fun areContentsTheSame() = toString()
        override fun areItemsTheSame() = businessId
    }

    /**
     * 上标题下图
     */
    @Keep
    data class TopTextBottomImgSpecial(
        override val businessId: String,
        val title: String,
        val cover: ImgCover,
        override val track: Track,
        override val commonDld: CommonDld,
        override val negFeedback: NegFeedback
    ) : ResultFeed(businessId, track, commonDld, negFeedback) {

        // 此处使用内容比较
        override fun areContentsTheSame() = toString()
        /**
         * Unlike TopTextBottomImg, this variant has no cpBrand, so its toString and content key
         * never include one.
         */
        override fun areItemsTheSame() = businessId
    }

    /**
     * exposureStatus is the only var here and defaults to false. Because it is a constructor
     * property, it takes part in equals, hashCode and toString.
     */
    @Keep
    data class Track(
        val businessId: String,
        val cpId: String,
        val algoId: String,
        val algoTraceId: String,
        val feedCardType: String,
        val accessCode: String,
        val isSupport: String,
        val bRequestId: String,
        val bQuery: String,
        val bQueryType: String,
        val title: String,
        val cpName: String,
        val isV: String,
        val coverType: String,
        val tagName: String,
        val requestId: String,
        override val pageId: String,
        override val compId: String,
        override val uxStyle: String,
        override val type: String,
        override val style: String,
        var exposureStatus: Boolean = false
    ) : ICloudComp

    /**
     * 负面反馈
     */
    @Keep
    data class NegFeedback(
        val businessId: String,
        val cardSource: Int?,  // 卡片来源，可能为null
        val accessCode: String,
        val feedCardType: String,
        val cpName: String,
        val cpId: String,
        val title: String
    )

    /**
     * supportDownload and pkgName are kept per card alongside the tracking and feedback data.
     */
    @Keep
    data class CommonDld(
        val supportDownload: Boolean, // 是否支持下载
        val pkgName: String,
    )

    @Keep
    data class Button(
        val title: String,
        val type: Int,
        val links: List<LinkInfo>,
    ) {
        companion object {
            /**
             * The value of type that marks a jump button.
             */
            const val BTN_TYPE_JUMP = 1
        }
    }

    @Keep
    data class CpBrand(
        val name: String,
        val profile: String?,
        val iconUrl: String,
        val isV: Boolean,
        val links: List<LinkInfo>
    )

    @Keep
    data class ImgCover(
        val url: String,
        val specs: String,
        val links: List<LinkInfo>
    )

    @Keep
    data class Tag(
        val title: String,
        val color: String
    )

    /**
     * Track implements these five fields as constructor overrides.
     */
    interface ICloudComp {
        val pageId: String
        val compId: String
        val uxStyle: String
        val type: String
        val style: String
    }
}
