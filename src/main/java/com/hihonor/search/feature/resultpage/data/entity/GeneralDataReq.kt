package com.hihonor.search.feature.resultpage.data.entity

import com.hihonor.search.feature.mainpage.data.remote.model.CloudComp
import com.hihonor.search.feature.mainpage.data.remote.model.ExpParam
import com.hihonor.search.feature.mainpage.data.remote.model.TerminalInfo
import com.squareup.moshi.JsonClass
import unnamed.FeatureGate

/**
 * query and searchReqId have no defaults and must be given. isPersonalizedClosed is read from
 * the personalised-recommendation setting (FeatureGate) each time an instance is built without it.
 */
@JsonClass(generateAdapter = true)
data class GeneralDataReq(
    val query: String,
    val cityCode: String? = null,//城市code
    val tInfo: TerminalInfo? = null,//设备信息
    val cloudComp: CloudComp? = null,//云侧组件配置信息
    val supportAd: Boolean = true,
    val supportActivationAd: Int = 0,
    val dftSearchEngineType: Int? = null,//默认搜索引擎
    val searchReqId: String,  //搜索请求Id
    val activityName: String? = null,
    val geoInfo: GeoInfo? = null,//地理位置
    val isPersonalizedClosed: Boolean = !FeatureGate.isRecommendPersonalised(), // 在线个性化功能开关
    val expParam: ExpParam? = null, //实验参数
    val supportInfo: SupportInfo? = null,//系统支持信息
    val hotSearchInfo: HotSearchInfoReq? = null
)
