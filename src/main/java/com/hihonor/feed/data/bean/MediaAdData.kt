package com.hihonor.feed.data.bean

import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd
import java.io.Serializable

/**
 * Serializable lets it be passed between screens. The data field holds the SDK ad object, which
 * must also be serializable when the object is written.
 */
data class MediaAdData(
    var itemName: String,//配置文件的名称
    var data: PictureTextExpressAd?,
    var adId: String,//广告的ID
    var areaCode: String,//广告栏位的ID
    var categoryId: String?,//广告分类ID
    var categoryName: String?, //广告分类名称
    var adUnitId: String,//广告位ID
    var adRequestId: String?,//请求ID 用于曝光上报ad_access_request
    var refreshTimes: String?, //是否是横开进来的广告 0-不是 1-是
    var configPosition: String?,//配置的广告位 参考AdConstant：PLACE_HOLDER_ID
    var requestId: String, //每次获取信息流的ID，请求ad_request接口的ID
    var obtainTime: String?,
    var realPosition: String? = "", //实际放置的位置
    var bindState: String? = "1",//广告绑定状态 1 绑定上报过
    var exposeState: String? = "", //从RecyclerView粘滞屏进入详情页面的状态
    var source : String? = ""// 标识广告来源
) : Serializable
