package com.hihonor.search.feature.privacyprotocol.area

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param isWelcomePage 是否是欢迎页
 * @param signStatus 签署状态
 * @param termsVersion 上一次签署的协议版本号
 * @param privacyVersion 上一次签署的隐私协议版本号
 * @param noticeList 变更信息集合
 */
@Keep
@JsonClass(generateAdapter = true)
data class SignInfo(
    @Json(name = "isWelcomePage")
    var isWelcomePage: Boolean? = null,
    @Json(name = "signStatus")
    var signStatus: Int? = null,
    @Json(name = "termsVersion")
    var termsVersion: Long? = null,
    @Json(name = "privacyVersion")
    var privacyVersion: Long? = null,
    @Json(name = "noticeList")
    var noticeList: List<ChgNoticeInfoList>? = null,
)
