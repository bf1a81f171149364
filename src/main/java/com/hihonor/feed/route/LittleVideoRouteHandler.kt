/*
 * Routes a little-video item to a detail screen. handleEvent uses bizStrategies to pick the
 * mixed-video or little-video activity. buildBundle then fills the intent with extras copied from
 * the event's PageParams and OtherParams. toBodyJson rebuilds the item as a BodyJson, which
 * buildBundle wraps in an InfosJson; it passes that object, or its domain model, to suit the
 * chosen activity. Source extras come from OtherParams when present and from fixed main-feed
 * values otherwise.
 */
package com.hihonor.feed.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.hihonor.feed.net.model.AuthorJson
import com.hihonor.feed.net.model.BodyJson
import com.hihonor.feed.net.model.ContentJson
import com.hihonor.feed.net.model.InfosJson
import com.hihonor.feed.net.model.VideoListJson
import com.hihonor.feed.net.model.toDomainModel
import com.hihonor.feed.ui.littlevideo.activity.LittleVideoDetailActivity
import com.hihonor.feed.ui.mixvideo.activity.MixVideoDetailActivity
import com.hihonor.servicecore.utils.startActivitySafely

class LittleVideoRouteHandler : RouteHandler {

    /**
     * Builds the BodyJson from PageParams. The video list holds the single videoInfo entry, or is
     * empty when videoInfo is null. The body carries categoryDrawId and categoryDrawVersion rather
     * than categoryId and categoryVersion.
     */
    private fun toBodyJson(
        page: PageParams
    ): BodyJson {
        val author = AuthorJson(page.authorName(), page.authorAvatarUrl())
        val videoList = mutableListOf<VideoListJson>()
        page.videoInfo()?.let {
            videoList.add(it)
        }
        val content = ContentJson(
            videoList = videoList,
            attr = page.attr(),
            videoId = page.videoId(),
            videoDuration = page.videoDuration()
        )
        val body = BodyJson(
            infoId = page.infoId(),
            cpId = page.cpId(),
            uniqueId = page.uniqueId(),
            title = page.title(),
            publishTime = page.publishTime(),
            shareUrl = page.shareUrl(),
            disLikeReasons = page.dislikeReasons(),
            author = author,
            content = content,
            cpRequestId = page.cpRequestId(),
            repoInfo = page.getRepoInfo(),
            honorInfoId = page.honorInfoId(),
            aiTag = page.aiTag(),
            categoryDrawId = page.categoryDrawId(),
            categoryDrawVersion = page.categoryDrawVersion()
        )
        return body
    }

    override fun buildBundle(
        intent: Intent?,
        event: RouteEvent
    ) {
        val page: PageParams = event.params
        val other: OtherParams? = event.otherParams
        intent?.run {
            putExtra("info_class", page.infoClass())
            putExtra("category_id", page.categoryId())
            // These category extras come from the item's own category, whereas the news and
            // short-video handlers use the fromCategory values here.
            putExtra("categoryVersion", page.categoryVersion())

            // Strategy and experiment extras are added only for mixed-video items, the same test
            // handleEvent uses to choose MixVideoDetailActivity.
            if (page.bizStrategies()?.isMixVideo() == true) {
                page.bizStrategies()?.let {
                    putExtra("strategyId", it.strategyId)
                    putExtra("strategyValue", it.strategyValue)
                }
                page.experiment()?.apply {
                    putExtra("expId", expId)
                    putExtra("policyId", policyId)
                    putExtra("expExtInfo", extInfo)

                }
            }
            // The digest is put for every item, whether or not it is mixed video.
            putExtra("bizStrategiesDigest", page.bizStrategiesDigest())
            val body = toBodyJson(page)
            val infoStreamJson = InfosJson(
                infoClass = page.infoClass(),
                body = body,
            )
            // The little-video page reads the item from "infos_json" as an InfosJson; the
            // mixed-video page reads it from "feed_info_stream" as an InfoStream.
            if (page.bizStrategies()?.isMixVideo() == true) {
                putExtra("feed_info_stream", infoStreamJson.toDomainModel())
            } else {
                putExtra("infos_json", infoStreamJson)
            }
            putExtra("coverImageUrl", page.coverImageUrl())
            // With OtherParams, the source fields are copied from it and report_from is "related";
            // from_info_id is added only when non-null. Without it, fixed main-feed values and
            // "feed" are used.
            if (other != null) {
                other.fromInfoId()?.let {
                    putExtra("from_info_id", it)
                }
                putExtra("from_page_id", other.fromPageId())
                putExtra("from_page_name", other.fromPageName())
                putExtra("call_position", other.callPosition())
                putExtra("report_from", "related")
            } else {
                putExtra("from_page_id", "S03")
                putExtra("from_page_name", "main_page")
                putExtra("call_position", "2011")
                putExtra("report_from", "feed")
            }
        }
    }

    override fun handleEvent(
        context: Context,
        event: RouteEvent
    ): Boolean {
        val page: PageParams = event.params
        val intent = Intent()
        if (page.bizStrategies()?.isMixVideo() == true) {
            intent.setClass(context, MixVideoDetailActivity::class.java)
        } else {
            intent.setClass(context, LittleVideoDetailActivity::class.java)
        }
        buildBundle(intent, event)
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity. True is
        // returned whatever startActivitySafely does.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivitySafely(intent)
        return true
    }
}
