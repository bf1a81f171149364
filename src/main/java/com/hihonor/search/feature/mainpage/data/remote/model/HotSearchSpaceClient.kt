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
    private var algoSceneId: String? = null
    private var cpFlag: String? = null
    private var displayStyle: String? = null
    private var exposureStatus: Boolean = false
    private var exposureStatusFloor: Boolean = false
    private var hotAbStyle: String? = null
    private var isSingleDisplay = false
    private var requestType: String? = null
    private var scrollIndex: Int? = null
    private var scrollOffset: Int? = null
    private var secRecModel: SecondRecModule? = null
    private var supportAutoDownLoad: Boolean = false
    private var supportDownload: Boolean = false
    private var tpId: String? = null
    private var userType: Int? = null
    private var pkgName: String = ""
    /**
     * Both positions start at 1 until setHotPosition or setPositionInCard sets them.
     */
    private var hotPosition = 1
    private var positionInCard = 1
    /**
     * An entry counts as an Honor market entry until setHonorMarket(false) is called.
     */
    private var isHonorMarket = true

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

    /**
     * The display, exposure, download, position and scroll accessors below read and write the
     * private state above, so setters change this instance in place.
     */
    override fun setSingleDisplay(isSingleDisplay: Boolean) {
        this.isSingleDisplay = isSingleDisplay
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
     * This always returns null and does not read pkgName; use getPkgName for the value set through
     * setPkgName.
     */
    override fun pkName(): String? {
        return null
    }

    override fun isSingleDisplay(): Boolean {
        return isSingleDisplay
    }

    override fun algoId(): String? {
        return null
    }

    override fun seeMore(): SeeMore? {
        return null
    }

    override fun getPkgName(): String {
        return pkgName
    }

    override fun setPkgName(pkgName: String) {
        this.pkgName = pkgName
    }

    override fun getExposureStatus(): Boolean {
        return exposureStatus
    }

    override fun setExposureStatus(exposureStatus: Boolean) {
        this.exposureStatus = exposureStatus
    }

    override fun getExposureStatusFloor(): Boolean {
        return exposureStatusFloor
    }

    override fun setExposureStatusFloor(exposureStatusFloor: Boolean) {
        this.exposureStatusFloor = exposureStatusFloor
    }

    override fun getHotAbStyle(): String? {
        return hotAbStyle
    }

    override fun setHotAbStyle(hotAbStyle: String?) {
        this.hotAbStyle = hotAbStyle
    }

    override fun getCpFlag(): String? {
        return cpFlag
    }

    override fun setCpFlag(cpFlag: String?) {
        this.cpFlag = cpFlag
    }

    override fun getSecRecModel(): SecondRecModule? {
        return secRecModel
    }

    override fun setSecRecModel(secRecModel: SecondRecModule?) {
        this.secRecModel = secRecModel
    }

    override fun getTpId(): String? {
        return tpId
    }

    override fun setTpId(tpId: String?) {
        this.tpId = tpId
    }

    override fun getUserType(): Int? {
        return userType
    }

    override fun setUserType(userType: Int?) {
        this.userType = userType
    }

    override fun getDisplayStyle(): String? {
        return displayStyle
    }

    override fun setDisplayStyle(displayStyle: String?) {
        this.displayStyle = displayStyle
    }

    override fun getRequestType(): String? {
        return requestType
    }

    override fun setRequestType(requestType: String?) {
        this.requestType = requestType
    }

    override fun getAlgoSceneId(): String? {
        return algoSceneId
    }

    override fun setAlgoSceneId(algoSceneId: String?) {
        this.algoSceneId = algoSceneId
    }

    override fun getHotPosition(): Int {
        return hotPosition
    }

    override fun setHotPosition(hotPosition: Int) {
        this.hotPosition = hotPosition
    }

    override fun getPositionInCard(): Int {
        return positionInCard
    }

    override fun setPositionInCard(positionInCard: Int) {
        this.positionInCard = positionInCard
    }

    override fun isHonorMarket(): Boolean {
        return isHonorMarket
    }

    override fun setHonorMarket(honorMarket: Boolean) {
        this.isHonorMarket = honorMarket
    }

    override fun getScrollIndex(): Int? {
        return scrollIndex
    }

    override fun setScrollIndex(scrollIndex: Int?) {
        this.scrollIndex = scrollIndex
    }

    override fun getScrollOffset(): Int? {
        return scrollOffset
    }

    override fun setScrollOffset(scrollOffset: Int?) {
        this.scrollOffset = scrollOffset
    }

    override fun getSupportAutoDownLoad(): Boolean {
        return supportAutoDownLoad
    }

    override fun setSupportAutoDownLoad(supportAutoDownLoad: Boolean) {
        this.supportAutoDownLoad = supportAutoDownLoad
    }

    override fun getSupportDownload(): Boolean {
        return supportDownload
    }

    override fun setSupportDownload(supportDownload: Boolean) {
        this.supportDownload = supportDownload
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
