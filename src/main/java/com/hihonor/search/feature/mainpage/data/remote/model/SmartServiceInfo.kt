/*
 * Holds the card-detail response as nested Kotlin data classes that Moshi reads from JSON using
 * generated adapters, with @Keep so code shrinking leaves them intact. The top object splits into
 * base, link, icon and agent sections. Link data fans out into a list of entries, each carrying
 * one parameter block per link kind. Every field is nullable, so a missing JSON key becomes null
 * rather than a parse failure.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 卡片详情返回
 */
@JsonClass(generateAdapter = true)
@Keep
data class SmartServiceInfo (
    // 基本信息
    val baseInfo: BaseInfo?,
    // 链接跳转信息
    val linkInfo: LinkInfo?,
    // 图标信息
    val iconInfo: IconInfo?,
    // 服务信息
    val agentInfo: AgentInfo?
) {
    @JsonClass(generateAdapter = true)
    @Keep
    data class BaseInfo (
        val materialId: String?, //材料id
        val materialFormat: String?, //材料类型
        val sourceType: String?, //来源
        val cpId: String?
    )

    /**
     * Shared display block, reached through both IconInfo.presentInfo and AgentInfo.presentInfo.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class PresentInfo (
        val serviceName: String?, //服务名字
        val iconUrl: String?, //图标地址
        val brandName: String? //品牌名字
    )

    @JsonClass(generateAdapter = true)
    @Keep
    data class LinkInfo (
        val linkList:List<LinkList>?
    )

    /**
     * One link entry: nothing in this class ties linkType to which parameter block is filled, so
     * several or none may be non-null.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class LinkList (
        val nativeParam: NativeParam?,
        val h5Param: H5Param?,
        val quickAppParam: QuickAppParam?,
        val sdkParam: SdkParam?,
        val linkType: String? //链接类型
    )

    /**
     * Version limits arrive as strings, so any comparison with the device's API level or installed
     * version code needs parsing first.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class NativeParam (
        val appName: String?,//app名字
        val pkgName:String?,//包名
        val minAndroidApiLevel: String?,//最⼩Android SDK版本
        val minVersionCode: String?,//最⼩版本号
        val deepLink:String? //deepLink参数
    )

    @JsonClass(generateAdapter = true)
    @Keep
    data class H5Param (
        val appName: String?,//app名字
        val deepLink:String? //deepLink参数
    )

    @JsonClass(generateAdapter = true)
    @Keep
    data class QuickAppParam (
        val appName: String?,//app名字
        val minPlatformVersion: String?,//最⼩平台版本
        val minVersionCode: String?,//最⼩版本号
        val deepLink:String?, //deepLink参数
        val pkgName:String? //包名
    )

    /**
     * SDK launch data, with parameters and extParam each read as their own nested JSON objects.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class SdkParam (
        val minVersionCode: String?,//最⼩版本号
        val pkgName:String?,//包名
        val parameters: SdkParameters?,
        val extParam:SdkExtParam?
    )

    @JsonClass(generateAdapter = true)
    @Keep
    data class SdkParameters (
        val appId: String?,
        val type: String?,
        val key: String?,
        val path: String?
    )

    @JsonClass(generateAdapter = true)
    @Keep
    data class SdkExtParam (
        val yybRtExtData: String?
    )

    @JsonClass(generateAdapter = true)
    @Keep
    data class IconInfo (
        val iconBaseInfo: IconBaseInfo?,//图标基本数据
        val presentInfo:PresentInfo? //展示内容
    )

    @JsonClass(generateAdapter = true)
    @Keep
    data class IconBaseInfo (
        val serviceId: String?
    )
    /**
     * Agent counterpart of IconInfo, pairing its own base info with the same PresentInfo type.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class AgentInfo (
        val agentBaseInfo: AgentBaseInfo?,
        val presentInfo: PresentInfo?
    )
    /**
     * Unlike IconBaseInfo, this carries sysAgentId in addition to serviceId.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class AgentBaseInfo (
        val serviceId: String?,
        val sysAgentId:String?
    )
}
