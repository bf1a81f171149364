/*
 * Serializable read-only view of a feed item, which the route handlers turn into intent extras and
 * a rebuilt BodyJson. Only infoClass is non-null, and it selects the handler.
 */
package com.hihonor.feed.route

import com.hihonor.feed.net.model.AttrJson
import com.hihonor.feed.net.model.BizStrategyiesJson
import com.hihonor.feed.net.model.DislikeReasonsJson
import com.hihonor.feed.net.model.ExperimentJson
import com.hihonor.feed.net.model.InfoIdJson
import com.hihonor.feed.net.model.VideoListJson
import java.io.Serializable

interface PageParams : Serializable {
    /**
     * categoryDrawId and categoryDrawVersion are read only by the little-video handler.
     */
    fun categoryDrawId(): String?
    fun categoryDrawVersion(): Long?
    fun infoClass(): String
    /**
     * Most getters map one-to-one onto BodyJson fields or extras, and nullable results are passed
     * on unchanged.
     */
    fun infoId(): InfoIdJson?
    fun cpId(): String?
    fun uniqueId(): String?
    fun title(): String?
    fun publishTime(): String?
    fun shareUrl(): String?
    fun dislikeReasons(): List<DislikeReasonsJson>?
    fun contentUrl(): String?
    fun authorName(): String?
    fun authorAvatarUrl(): String?
    fun categoryId(): String?
    fun categoryVersion(): Long?
    fun cpRequestId(): String?
    fun getRepoInfo(): String?
    fun honorInfoId(): String?
    fun businessKeyList(): List<Any>?
    fun bizStrategies(): BizStrategyiesJson?
    fun experiment(): ExperimentJson?
    fun bizStrategiesDigest(): String?
    fun coverImageUrl(): String?
    fun videoInfo(): VideoListJson?
    fun videoDuration(): String?
    fun videoId(): String?
    fun attr(): AttrJson?
    fun fromCategoryId(): String?
    fun fromCategoryVersion(): Long?
    fun aiTag(): String?
}
