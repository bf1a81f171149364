package com.hihonor.search.feature.mainpage.data.remote.model

import unnamed.FeedItem

/**
 * Common view of a hot search entry. Display and exposure state is kept as mutable properties
 * beside the read-only accessors.
 */
interface IHotSearch : FeedItem {

    fun searchCode(): String?

    /** The hot search adapter's diff: two entries are the same item when their search codes match. */
    fun areItemsTheSame(other: IHotSearch): Boolean = searchCode() == other.searchCode()

    /** The hot search adapter's diff: the same item shows the same content when the entries are equal. */
    fun areContentsTheSame(other: IHotSearch): Boolean = this == other

    fun searchName(): String?

    fun seeMore(): SeeMore?

    fun icon(): String?

    fun algoId(): String?

    fun algoTraceId(): String?

    var pkgName: String

    /**
     * Non-null on the interface, which is why the adapter rejects JSON null for this field.
     */
    var supportDownload: Boolean

    var exposureStatus: Boolean

    var exposureStatusFloor: Boolean

    var hotAbStyle: String?

    var hotPosition: Int

    var positionInCard: Int

    var isSingleDisplay: Boolean

    var secRecModel: SecondRecModule?

    var cpFlag: String?

    var userType: Int?

    var algoSceneId: String?

    var displayStyle: String?

    var scrollIndex: Int?

    var scrollOffset: Int?

    var tpId: String?

    var requestType: String?

    var isHonorMarket: Boolean

    /**
     * This is separate from the pkgName property. Implementations may source the two differently.
     */
    fun pkName(): String?

    fun linkType(): Int?

    fun reqId(): String?

    fun showStrategy(): ShowStrategy?

    var supportAutoDownLoad: Boolean
}
