/*
 * Builds and launches the screens opened from little-video feed cards. A card click first reports
 * a tracking event, then builds an intent for either the mixed-video detail screen or the
 * little-video detail screen. It hands that intent to the caller's callback rather than starting
 * it here. The "more" action packs the video list into a memory file and starts the list screen
 * directly. Both paths carry category, scene and sub-tab values as extras, and both add new-task
 * flags when the context is not an Activity.
 */
package com.hihonor.feed.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.hihonor.feed.net.model.BizStrategyiesJson
import com.hihonor.feed.net.model.ExperimentJson
import com.hihonor.feed.net.model.InfosJson
import com.hihonor.feed.net.model.toDomainModel
import com.hihonor.feed.service.FeedMemoryFileService
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.track.TrackEventManager
import com.hihonor.feed.track.toBizStrategiesJson
import com.hihonor.feed.ui.littlevideo.activity.LittleVideoDetailActivity
import com.hihonor.feed.ui.littlevideo.activity.LittleVideoListActivity
import com.hihonor.feed.ui.mixvideo.activity.MixVideoDetailActivity
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.startActivitySafely

object LittleVideoCardUtils {

    /**
     * 小视频卡片点击，打开详情页
     */
    fun onLittleVideoCardClick(
        context: Activity,
        topTab: TopTab?,
        categoryDrawId: String,
        categoryVersion: Long?,
        categoryDrawVersion: Long?,
        item: InfosJson,
        position: Int,
        parentPosition: Int? = null,
        tpMap: Pair<String, String>,
        callPosition: String,
        cpId: String? = null,
        sceneCode : String = "honorBoard",
        subTabName: String? = null,
        subTabId: String? = null,
        fileDescriptor: ParcelFileDescriptor? = null,
        startActivity: ((Intent) -> Unit)? = null
    ) {
        // The Activity overload always forwards needQuestionnaireCondition = false, so callers
        // that need that flag set must use the Context overload.
        onLittleVideoCardClick(
            context = context,
            topTab = topTab,
            categoryDrawId = categoryDrawId,
            categoryVersion = categoryVersion,
            categoryDrawVersion = categoryDrawVersion,
            item = item,
            position = position,
            needQuestionnaireCondition = false,
            parentPosition = parentPosition,
            tpMap = tpMap,
            callPosition = callPosition,
            cpId = cpId,
            sceneCode = sceneCode,
            subTabName = subTabName,
            subTabId = subTabId,
            fileDescriptor = fileDescriptor,
            startActivity = startActivity
        )
    }

    /**
     * 小视频卡片点击，打开详情页
     */
    fun onLittleVideoCardClick(
        context: Context,
        topTab: TopTab?,
        categoryDrawId: String,
        categoryVersion: Long?,
        categoryDrawVersion: Long?,
        item: InfosJson,
        position: Int,
        needQuestionnaireCondition: Boolean? = false,
        parentPosition: Int? = null,
        tpMap: Pair<String, String>,
        callPosition: String,
        cpId: String? = null,
        sceneCode : String = "honorBoard",
        subTabName: String? = null,
        subTabId: String? = null,
        fileDescriptor: ParcelFileDescriptor? = null,
        startActivity: ((Intent) -> Unit)? = null
    ) {
        // Tracking runs before the intent is built, so the click is reported even when no activity
        // ends up being started.
        val eventType = "1"
        // 事件上报
        TrackEventManager.trackEvent(
            0, getTrackId(), getExposureData(
                topTab = topTab,
                item = item,
                eventType = eventType,
                position = position,
                parentPosition = parentPosition,
                tpMap = tpMap,
                subTabName = subTabName,
                subTabId = subTabId
            ) as LinkedHashMap<String, String>
        )
        // The bundle is attached to the intent only when a file descriptor is supplied, so the
        // detail screens see "extra" only in that case.
        val extra = Bundle()
        val intent = Intent()
        // The mixed-video screen is chosen only when topTab is non-null and its converted strategy
        // reports isMixVideo. A null topTab or a null conversion falls through to the little-video
        // screen. The two branches pass the item differently: the mixed-video branch uses the
        // domain model under "feed_info_stream", and the other uses the raw InfosJson under
        // "infos_json".
        if (topTab != null && topTab.toBizStrategiesJson()?.isMixVideo() == true) {
            intent.setClass(context, MixVideoDetailActivity::class.java)
            intent.putExtra("strategyId", topTab.strategyId)
            intent.putExtra("strategyValue", topTab.strategyValue)
            intent.putExtra("expId", topTab.expId)
            intent.putExtra("policyId", topTab.policyId)
            intent.putExtra("expExtInfo", topTab.extInfo)
            intent.putExtra("feed_info_stream", item.toDomainModel())
        } else {
            intent.setClass(context, LittleVideoDetailActivity::class.java)
            intent.putExtra("infos_json", item)
        }
        if (fileDescriptor != null) {
            // The descriptor is wrapped in FeedMemoryFileService and stored in the bundle as a
            // binder under "file_descriptor".
            extra.putBinder("file_descriptor", FeedMemoryFileService(fileDescriptor))
            intent.putExtra("extra", extra)
        }

        intent.putExtra("need_questionnaire_count", needQuestionnaireCondition)
        // The first element of tpMap is the page id and the second is the page name, the same
        // pairing the tracking map uses for tp_id and tp_name.
        intent.putExtra("from_page_id", tpMap.first)
        intent.putExtra("from_page_name", tpMap.second)
        if (cpId != null) {
            intent.putExtra("extra_cpId", cpId)
        }

        // category_id is null when topTab is null, and both version values may be null, so
        // receivers must cope with missing values.
        intent.putExtra("category_id", topTab?.topTabId)
        intent.putExtra("categoryVersion", categoryVersion)
        intent.putExtra("category_draw_id", categoryDrawId)
        intent.putExtra("categoryDrawVersion", categoryDrawVersion)
        intent.putExtra("call_position", callPosition)
        intent.putExtra("sceneCode", sceneCode)
        // Null or blank sub-tab values are left out entirely, which matches how the tracking map
        // handles them.
        subTabName?.takeIf { it.isNotBlank() }
            ?.let { intent.putExtra("sub_tab_name", it) }
        subTabId?.takeIf { it.isNotBlank() }
            ?.let { intent.putExtra("sub_tab_id", it) }
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // If no callback is given, the intent is built and then dropped, and nothing is launched.
        startActivity?.invoke(intent)
    }

    private fun getTrackId(): String = "884701010004"

    /**
     * Builds the ordered map sent with the click event. Top-tab fields are written only when both
     * topTab and its topTabPos are non-null. Example: with parentPosition 2 and position 5,
     * resource_pos is "2" and resource_sub_pos is "5". With parentPosition null, resource_pos is
     * "5" and no sub position is written.
     */
    private fun getExposureData(
        topTab: TopTab?, tpMap: Pair<String, String>, item: InfosJson, position: Int, parentPosition: Int? = null,
        eventType: String, subTabName: String?, subTabId: String?
    ): LinkedHashMap<String, String?> {
        val map = LinkedHashMap<String, String?>()
        topTab?.run {
            topTabPos?.let {
                map["top_tab_id"] = topTabId
                map["top_tab_name"] = topTabName ?: ""
                map["top_tab_pos"] = it.toString()
            }
        }

        map["tp_id"] = tpMap.first
        map["tp_name"] = tpMap.second

        map["event_type"] = eventType
        if (parentPosition != null) {
            map["resource_pos"] = parentPosition.toString()
            map["resource_sub_pos"] = position.toString()
        } else {
            map["resource_pos"] = position.toString()
        }
        // resource_id holds infoId serialized through MoshiUtils.toJson. A missing title, info
        // class or repo info becomes an empty string.
        map["resource_id"] = MoshiUtils.toJson(item.body?.infoId)
        map["resource_title"] = item.body?.title ?: ""
        map["resource_type"] = item.infoClass ?: ""
        map["repo_info"] = item.body?.repoInfo ?: ""
        subTabName?.takeIf { it.isNotBlank() }?.let { map["sub_tab_name"] = it }
        subTabId?.takeIf { it.isNotBlank() }?.let { map["sub_tab_id"] = it }
        return map
    }

    /**
     * 打开小视频列表页面
     */
    fun onReleaseMore(
        context: Context,
        categoryId: String,
        categoryDrawId: String,
        categoryVersion: Long?,
        categoryDrawVersion: Long?,
        videoDatas: ArrayList<InfosJson>,
        bizStrategy: BizStrategyiesJson? = null,
        experiment: ExperimentJson? = null,
        sceneCode : String = "honorBoard",
        subTabName: String? = null,
        subTabId: String? = null
    ) {
        // Unlike the card click, this path stores the category ids and versions inside the "extra"
        // bundle rather than as top-level extras. Its strategy keys come from the bizStrategy and
        // experiment arguments instead of a TopTab.
        val intent = Intent(context, LittleVideoListActivity::class.java)

        val extra = Bundle()
        extra.putString("category_id", categoryId)
        extra.putString("category_draw_id", categoryDrawId)
        if (categoryVersion != null) {
            extra.putLong("categoryVersion", categoryVersion)
        }
        if (categoryDrawVersion != null) {
            extra.putLong("categoryDrawVersion", categoryDrawVersion)
        }
        // 通过内存文件传递视频列表数据
        val pfd = MemoryFileUtils.createSerializableMemoryFile(videoDatas)
        if (pfd != null) {
            extra.putBinder("file_descriptor", FeedMemoryFileService(pfd))
        }
        intent.putExtra("sceneCode", sceneCode)
        subTabName?.takeIf { it.isNotBlank() }?.let {
            intent.putExtra("sub_tab_name", it)
        }
        subTabId?.takeIf { it.isNotBlank() }?.let {
            intent.putExtra("sub_tab_id", it)
        }
        // Experiment values are put even when they are null, as long as the strategy is mixed
        // video.
        if (bizStrategy != null && bizStrategy.isMixVideo()) {
            intent.putExtra("strategyId", bizStrategy.strategyId)
            intent.putExtra("strategyValue", bizStrategy.strategyValue)
            intent.putExtra("expId", experiment?.expId)
            intent.putExtra("policyId", experiment?.policyId)
            intent.putExtra("expExtInfo", experiment?.extInfo)
        }
        intent.putExtra("extra", extra)

        Logger.d("UiUtils", "video_datas_log:%s", categoryId)
        Logger.d("UiUtils", "video_datas_log:%s", categoryDrawId)

        // This path adds FLAG_ACTIVITY_CLEAR_TASK together with NEW_TASK, unlike the card click,
        // so the target task is cleared before the list screen starts.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        context.startActivitySafely(intent)
    }
}
