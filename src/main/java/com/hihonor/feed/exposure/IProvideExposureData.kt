package com.hihonor.feed.exposure

/**
 * Exposure state of one item, read by the helper and passed to end listeners.
 */
interface IProvideExposureData {
    /**
     * 是否可以被更新
     */
    fun isAllowedUpdateData():Any?
    /**
     * 自定義返回绑定数据
     */
    fun provideData(): Any?
    /**
     * view 在屏幕中可见性的百分比
     */
    var visiblePercent:Int
    /**
     * item展示的类型
     */
    var itemType:String?
    /**
     * view 在屏幕中的位置
     */
    var position:Int
    /**
     * 曝光成功时间
     */
    var exposureStartTime :Long
    /**
     * 曝光总时间 当前曝光时长
     */
    var exposureTime :Long

    var visibilityFromDirection: Int
    /**
     * Optional field
     */
    var exposurePercent: Int?
    //content tag record item exposure change state
    val exposureTag: String get() = "Exposure_layout_tg"
}
