/*
 * Holds the search configuration response that Moshi builds from JSON. It groups channel, CP,
 * negative-feedback, search-engine, AI, banner, guide, app-update, logo and result-blocking
 * settings into one object. Every property is nullable and defaults to null, so any key missing
 * from the payload leaves that property null, and callers must null-check each one.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.hihonor.search.network.dns.data.BgpIpConfig
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SearchConfigRsp(
    var channelInfoList: List<AppChannel>? = null,      //频道信息列表
    var oaidCpList: List<CpInfo>? = null, //oaid cp 信息
    var negativeFeedBackWordList: List<NegativeFeedBack>? = null, //负反馈词
    var searchEngineList: List<SearchEngine>? = null,//搜索引擎
    val cloudCompInfo: CloudCompInfo? = null, // 云组件信息
    var delegationOaidList: List<CpInfo>? = null, //代理的oaid cp 信息
    var portraitLabelList: List<String>? = null,  //画像标签列表
    val activateBannerInfo:ActivateBannerInfo? = null, //激活banner信息
    var aiNegativeFeedBackWordList: List<AiNegativeFeedBack>? = null, //AI搜索负反馈词
    val guideCfg: GuideConfig? = null, //引导配置
    val guessSearchInfo: GuessSearchInfo? = null, //猜你想搜信息
    val appSubServiceInfo: List<AppSubServiceInfo>? = null, //应用子服务信息
    val localAiNegativeWordList: List<LocalAiNegativeFeedBack>? = null, //本地AI负反馈词列表
    val localAiCfg: LocalAiCfg? = null, //本地AI配置信息
    val bgpIpConfig: BgpIpConfig? = null,
    var tabFallBackConfig: TabFallBackConfig? = null, //tab标签
    var systemAppUpdateList: List<SystemAppInfo>? = null, //系统应用更新软件列表
    var systemAppLogoList: List<SystemAppInfo>? = null, //系统应用logo显示列表
    var blockAppConfigList: List<BlockAppConfig>? = null, //搜索结果屏蔽包名配置
    var aiEngineConf : AIEngineCfg? = null, //AI引擎配置信息
    val satisfactionSurveyConfig: SatisfactionSurveyConfig? = null, //满意度调查配置
    var aggrNegativeFeedBackWordMap: Map<String, List<NegativeWord>>? = null, // 聚合负反馈词
)
