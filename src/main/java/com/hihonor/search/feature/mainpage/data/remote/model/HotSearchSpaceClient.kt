package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * 搜索页端侧空间信息
 * @param searchCode 空间码
 * @param searchName 空间名
 * */
@JsonClass(generateAdapter = true)
data class HotSearchSpaceClient(
    val searchCode: String = "",
    val searchName: String = ""
) : IHotSearch {
    /**
     * These body properties are not constructor parameters, so the data class equals, hashCode and
     * copy ignore them. Two entries with the same code and name compare equal whatever these hold,
     * and copy() resets them to the defaults below.
     */
    override var algoSceneId: String? = null
    override var cpFlag: String? = null
    override var displayStyle: String? = null
    override var exposureStatus: Boolean = false
    override var exposureStatusFloor: Boolean = false
    override var hotAbStyle: String? = null
    override var isSingleDisplay: Boolean = false
    override var requestType: String? = null
    override var scrollIndex: Int? = null
    override var scrollOffset: Int? = null
    override var secRecModel: SecondRecModule? = null
    override var supportAutoDownLoad: Boolean = false
    override var supportDownload: Boolean = false
    override var tpId: String? = null
    override var userType: Int? = null
    override var pkgName: String = ""
    /**
     * Both positions start at 1 until they are set.
     */
    override var hotPosition: Int = 1
    override var positionInCard: Int = 1
    /**
     * An entry counts as an Honor market entry until isHonorMarket is set to false.
     */
    override var isHonorMarket: Boolean = true

    /**
     * These interface values are not stored here and always come back null: request id, icon, show
     * strategy, link type, algorithm ids, package name and see-more.
     */
    override fun reqId(): String? {
        return null
    }

    override fun icon(): String? {
        return null
    }

    override fun showStrategy(): ShowStrategy? {
        return null
    }

    override fun linkType(): Int? {
        return null
    }

    override fun algoTraceId(): String? {
        return null
    }

    /**
     * This always returns null and does not read pkgName; read pkgName for the value that was set.
     */
    override fun pkName(): String? {
        return null
    }

    override fun algoId(): String? {
        return null
    }

    override fun seeMore(): SeeMore? {
        return null
    }

    /**
     * This returns a literal, not the searchCode constructor property; read the property directly
     * for the stored code.
     */
    override fun searchCode(): String {
        return ""
    }

    /**
     * This returns a literal, not the searchName constructor property; read the property directly
     * for the stored name.
     */
    override fun searchName(): String {
        return ""
    }

    /**
     * Prints only the two constructor fields, so the state set through setters never appears in
     * logs.
     */
    override fun toString(): String {
        return "HotSearchSpaceClient(searchCode=$searchCode, searchName=$searchName)"
    }
}
