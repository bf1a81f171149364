/*
 * Holds an operation item's business data: nested ad and algorithm models, a delivery type, a
 * promote target and a shieldList of any JSON shape, all nullable.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 业务信息json
 */
@JsonClass(generateAdapter = true)
class BusinessInfoModel {
    @Json(name = "adInfo")
    var adInfo: AdInfoModel? = null

    /**
     * 高级检索推荐模型关联模型数据
     */
    @Json(name = "algoInfo")
    var algoInfo: AlgoInfoModel? = null

    /**
     * 投放类型
     */
    @Json(name = "deliverType")
    var deliverType: String? = null

    /**
     * 推广目标
     */
    @Json(name = "promoteTarget")
    var promoteTarget: Int? = null

    @Json(name = "shieldList")
    var shieldList: Any? = null
}
