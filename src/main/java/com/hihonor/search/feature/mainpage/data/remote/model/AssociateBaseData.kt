package com.hihonor.search.feature.mainpage.data.remote.model

/**
 * 联想词曝光埋点字段基类
 */
open class AssociateBaseData(
    /**
     * 联想模块日志上报的曝光状态字段
     */
    var exposureStatusFloor: Boolean = false
)
