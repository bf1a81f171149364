package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotSearchEmptyClient(
    val searchCode: String = "",
    val searchName: String = "",
    val reqId: String = "",
) : IHotSearch {
    override fun pkName(): String? {
        return null
    }

    override fun icon(): String? = null

    override fun linkType(): Int? = null

    override fun algoId(): String? = null

    override fun algoTraceId(): String? = null

    /**
     * The only getter here that returns a constructor value; searchCode and searchName ignore
     * theirs.
     */
    override fun reqId(): String = reqId

    // This placeholder entry reports empty search terms through the interface.
    override fun searchCode(): String = ""

    override fun searchName(): String = ""

    override fun seeMore(): SeeMore? = null

    override fun showStrategy(): ShowStrategy? = null
    /**
     * These mutable fields start at null or false and may be overwritten by callers after
     * creation.
     */
    override var displayStyle: String? = null
    override var hotAbStyle: String? = null
    override var isSingleDisplay: Boolean = false
    override var requestType: String? = null
    override var scrollIndex: Int? = null
    override var scrollOffset: Int? = null
    override var exposureStatus: Boolean = false
    override var exposureStatusFloor: Boolean = false
    override var algoSceneId: String? = null
    override var tpId: String? = null
    override var pkgName: String = ""
    /**
     * Both positions start at 1, not 0.
     */
    override var hotPosition: Int = 1
    override var positionInCard: Int = 1
    /**
     * Unlike the other flags, this one defaults to true.
     */
    override var isHonorMarket: Boolean = true
    override var userType: Int? = null
    override var supportDownload: Boolean = false
    override var supportAutoDownLoad: Boolean = false
    override var cpFlag: String? = null
    override var secRecModel: SecondRecModule? = null
}
