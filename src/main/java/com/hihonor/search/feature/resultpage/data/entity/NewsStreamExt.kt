/*
 * Holds a news-stream item's optional metadata as JSON-mapped properties. Every property defaults
 * to null, so any key may be missing when the object is built from JSON.
 */
package com.hihonor.search.feature.resultpage.data.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NewsStreamExt(
    val cpId: String? = null,
    val uniqueId: String? = null,
    val launchId: String? = null,
    val honorInfoId: String? = null,
    val itemId: String? = null,
    val groupId: String? = null,
    val categoryVersion: String? = null,
    val categoryId: String? = null,
    val shareUrl: String? = null,
    val repoInfo: String? = null,
    val logInfo: String? = null,
    val businessKeyList: List<Any?>? = null,
    val contentUrl: String? = null,
    val attr: Attr? = null,
)
