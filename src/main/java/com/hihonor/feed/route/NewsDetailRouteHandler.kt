/*
 * Routes a news item to NewsDetailActivity. handleEvent sets the target activity and flags, then
 * buildBundle writes the intent extras from the event's PageParams and OtherParams. The item is
 * rebuilt as a BodyJson whose content is built only from the content URL, and it is put under the
 * key "boyd_json".
 */
package com.hihonor.feed.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.hihonor.feed.net.model.AuthorJson
import com.hihonor.feed.net.model.BodyJson
import com.hihonor.feed.net.model.ContentJson
import com.hihonor.feed.ui.newsdetailpage.NewsDetailActivity
import com.hihonor.servicecore.utils.startActivitySafely

class NewsDetailRouteHandler : RouteHandler {

    override fun buildBundle(
        intent: Intent?,
        event: RouteEvent,
    ) {
        val page: PageParams = event.params
        val other: OtherParams? = event.otherParams
        intent?.run {
            putExtra("info_class", page.infoClass())
            // The top-level category extras take the fromCategory values, while the body below
            // carries the item's own categoryId and categoryVersion.
            putExtra("category_id", page.fromCategoryId())
            putExtra("categoryVersion", page.fromCategoryVersion())

            // Strategy and experiment extras are put only when bizStrategies reports mixed video.
            // The digest after this block is put in every case.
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
            // A ContentJson built from contentUrl as its only argument, with no video list added.
            val infoStreamJson = ContentJson(
                page.contentUrl()
            )
            val author = AuthorJson(page.authorName(), page.authorAvatarUrl())
            val boyd_json = BodyJson(
                infoId = page.infoId(),
                cpId = page.cpId(),
                uniqueId = page.uniqueId(),
                title = page.title(),
                publishTime = page.publishTime(),
                shareUrl = page.shareUrl(),
                disLikeReasons = page.dislikeReasons(),
                author = author,
                content = infoStreamJson,
                categoryId = page.categoryId(),
                categoryVersion = page.categoryVersion(),
                cpRequestId = page.cpRequestId(),
                repoInfo = page.getRepoInfo(),
                honorInfoId = page.honorInfoId(),
                businessKeyList = page.businessKeyList()
            )
            putExtra("boyd_json", boyd_json)
            // With OtherParams, the source fields come from it and report_from is "related";
            // from_info_id is put only when non-null. Otherwise fixed main-feed values and "feed"
            // are put.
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
        val intent = Intent()
        intent.setClass(context, NewsDetailActivity::class.java)
        buildBundle(intent, event)
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity. The method
        // returns true whatever startActivitySafely does.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivitySafely(intent)
        return true
    }
}
