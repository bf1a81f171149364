/*
 * Routes a short-video item to MixVideoDetailActivity when bizStrategies reports mixed video, and
 * otherwise to FeedVideoDetailListActivity. handleEvent picks the activity, then buildBundle
 * copies extras from the event's PageParams and OtherParams. It also puts the item, rebuilt by
 * toBodyJson and wrapped in an InfoStream. Source extras come from OtherParams when given and from
 * fixed main-feed values otherwise.
 */
package com.hihonor.feed.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.net.model.AuthorJson
import com.hihonor.feed.net.model.BodyJson
import com.hihonor.feed.net.model.ContentJson
import com.hihonor.feed.net.model.VideoListJson
import com.hihonor.feed.ui.feedvideo.detailList.FeedVideoDetailListActivity
import com.hihonor.feed.ui.mixvideo.activity.MixVideoDetailActivity
import com.hihonor.servicecore.utils.startActivitySafely

class ShortVideoRouteHandler : RouteHandler {

    /**
     * Rebuilds the item as a BodyJson. The video list holds videoInfo if present and is empty
     * otherwise. The body carries the item's own categoryId and categoryVersion and no
     * categoryDraw fields.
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
            categoryId = page.categoryId(),
            categoryVersion = page.categoryVersion(),
        )
        return body
    }


    override fun buildBundle(intent: Intent?, event: RouteEvent) {
        val page: PageParams = event.params
        val other: OtherParams? = event.otherParams
        intent?.run {
            putExtra("info_class", page.infoClass())
            // The top-level category extras use the fromCategory values, while the item's own
            // category is carried inside the body.
            putExtra("category_id", page.fromCategoryId())
            putExtra("categoryVersion", page.fromCategoryVersion())

            // Strategy and experiment extras are put only for mixed video, the same test
            // handleEvent uses to choose MixVideoDetailActivity. bizStrategiesDigest is put either
            // way.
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
            putExtra("bizStrategiesDigest", page.bizStrategiesDigest())
            val body = toBodyJson(page)
            // Wrapped as an InfoStream under "feed_info_stream", where both detail pages read it
            // (the little-video page alone reads an InfosJson under "infos_json").
            val infoStreamJson = InfoStream(
                bodyJson = body, infoClass = page.infoClass(),
            )
            putExtra("feed_info_stream", infoStreamJson)
            putExtra("coverImageUrl", page.coverImageUrl())
            // OtherParams present means the item was opened from a related entry: its fields are
            // copied, from_info_id only when non-null, and report_from is "related". Otherwise
            // fixed main-feed values are put with "feed".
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

    override fun handleEvent(context: Context, event: RouteEvent): Boolean {
        val page: PageParams = event.params
        val intent = Intent()
        if (page.bizStrategies()?.isMixVideo() == true) {
            intent.setClass(context, MixVideoDetailActivity::class.java)
        } else {
            intent.setClass(context, FeedVideoDetailListActivity::class.java)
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
