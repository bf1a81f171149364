/*
 * Describes one JSON body object as a Kotlin data class whose properties map onto JSON keys
 * through Moshi annotations. Every property is nullable and defaults to null, except
 * businessKeyList, which defaults to an empty list, so a missing key yields a default instead of a
 * parse failure. Five properties are var and can be reassigned after parsing.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BodyJson(
    @Json(name = "infoId") val infoId: InfoIdJson? = null,
    @Json(name = "cpId") val cpId: String? = null,
    @Json(name = "uniqueId") val uniqueId: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "author") val author: AuthorJson? = null,
    @Json(name = "publishTime") val publishTime: String? = null,
    @Json(name = "shareUrl") val shareUrl: String? = null,
    @Json(name = "disLikeReasons") val disLikeReasons: List<DislikeReasonsJson>? = null,
    @Json(name = "content") val content: ContentJson? = null,
    @Json(name = "infos") var infos: List<InfosJson>? = null,
    @Json(name = "categoryId") var categoryId: String? = null,
    @Json(name = "categoryDrawId") val categoryDrawId: String? = null,
    @Json(name = "categoryVersion") val categoryVersion: Long? = null,
    @Json(name = "categoryDrawVersion") val categoryDrawVersion: Long? = null,
    @Json(name = "cpRequestId") val cpRequestId: String? = null,
    @Json(name = "repoInfo") val repoInfo: String? = null,
    @Json(name = "honorInfoId") val honorInfoId: String? = null,
    @Json(name = "logInfo") val logInfo: String? = null,
    @Json(name = "innerCpId") val innerCpId: String? = null,
    @Json(name = "cpCategoryId") val cpCategoryId: String? = null,
    @Json(name = "coverMode") val coverMode: Int? = null,
    @Json(name = "uniformModel") val uniformModel: UniformModel? = null,
    @Json(name = "bizStrategies") val bizStrategies: List<BizStrategyiesJson>? = null,
    @Json(name = "bizStrategiesDigest") val bizStrategiesDigest: String? = null,
    @Json(name = "channel") var channel: String? = null,
    @Json(name = "extInfo") var extInfo: String? = null,
    @Json(name = "channelSource") var channelSource: Int? = null,
    @Json(name = "businessKeyList") val businessKeyList: List<Any?>? = emptyList(),
    @Json(name = "banRelated") val banRelated: Int? = null,
    @Json(name = "aiTag") val aiTag: String? = null
) : Serializable {
    // Builds a body holding only the given infos list. The four explicit nulls equal the primary
    // defaults, so every other property is null except businessKeyList, which stays an empty list.
    constructor(
        infos: List<InfosJson>
    ) : this(
        infos = infos,
        categoryId = null,
        channel = null,
        extInfo = null,
        channelSource = null

    )
}
