/*
 * Declares a serializable, accessor-style view of a feed item: author, ids, title, cover images,
 * content, share and content URLs, and dislike reasons. The cover image accessors take an index.
 * isSelected is the only mutable property.
 */
package com.hihonor.feed.data.bean

import com.hihonor.feed.net.model.AuthorJson
import com.hihonor.feed.net.model.ContentJson
import com.hihonor.feed.net.model.DislikeReasonsJson
import com.hihonor.feed.net.model.InfoIdJson
import com.hihonor.feed.net.model.InfosJson
import java.io.Serializable

interface BaseBody: Serializable {
    fun author(): AuthorJson?
    fun categoryDrawId(): String?
    fun categoryId(): String?
    fun cpId(): String?
    fun infoId(): InfoIdJson?
    fun infos(): List<InfosJson>?
    fun launchId(): String?
    fun publishTime(): String?
    fun readCount(): String?
    fun title(): String?
    fun videoDuration(): String?
    fun videoId(): String?
    fun coverImageUrl(i: Int): String?
    fun shareUrl(): String?
    fun content(): ContentJson?
    fun getCpRequestId(): String?
    fun logInfo(): String?
    fun dislikeReasons(): List<DislikeReasonsJson>?
    fun coverImageHeight(i: Int): Int?
    fun coverImageWidth(i: Int): Int?
    fun contentUrl(): String?
    var isSelected: Boolean
    fun uniqueId(): String?
    fun getRepoInfo(): String?
    fun coverMode(): Int = 0
}
