/*
 * Base screen for video detail lists that turns launch parameters into reporting fields and the
 * first video item to show. On a normal launch, onCreate calls getIntentValue, which fills the
 * fields from the intent's InfoStream or falls back to the saved bundle. For deep-link launches
 * this step is skipped in onCreate; getOutSideData later builds the InfoStream from fetched data
 * and calls getIntentValue with no bundle. setExposure adds source-page, target-page and resource
 * details to exposure events. finish hands the info id back to the caller when the empty view was
 * shown.
 */
package com.hihonor.feed.ui.feedvideo.detailList

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.hihonor.feed.const_.TpMap
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.net.model.InfoIdAdapter
import com.hihonor.feed.net.model.InfoIdJson
import com.hihonor.feed.ui.base.BaseDataBindingActivity
import com.hihonor.feed.ui.viewmodel.FeedVideoDetailListModel
import com.hihonor.servicecore.utils.Logger
import org.json.JSONObject

abstract class FeedVideoDetailListBaseActivity<B : androidx.databinding.ViewDataBinding> : BaseDataBindingActivity<B>() {

    companion object {
        const val TAG = "FeedVideoDetailListBaseActivity_Log"

        // dislike弹窗的 Request Code
        const val REQUEST_DISLIKE_DIALOG = 10011

        // 视频播放器的静音状态
        const val FEED_VIDEO_MUTE_STATE = "feed_video_mute_state"
    }

    var mInfoId: InfoIdJson? = null

    /**
     * 分类的版本
     */
    var categoryVersion: Long? = null

    private var mInfoStream: InfoStream? = null

    /**
     * 是否显示了空视图
     */
    var isShowedEmptyUi = false

    var mResourceTitle: String? = null

    /**
     * 视频播放页面一进来的第一条数据
     */
    var mFirstEnterFirstData: FeedVideoDetailListData? = null

    /**
     * ai标签
     */
    var aiTag: String? = null

    /**
     * 从哪一个页面跳过来
     */
    private val fromPageName: String by lazy { intent.getStringExtra("from_page_name") ?: "" }

    /**
     * 来自哪个分类id
     */
    val fromCategoryId: String by lazy { intent.extras?.getString("category_id") ?: "" }

    /**
     * 上报来源
     */
    var mReportFrom: String? = ""

    /**
     * 封面图片url
     */
    val coverImageUrl: String? by lazy { intent.getStringExtra("coverImageUrl") }

    /**
     * 上报用的参数
     */
    var mCategoryId: String? = ""
    var mCallPosition: String? = ""
    var mCpId: String? = ""

    /**
     * 是否是正常的方式进来的
     * 不是 从保存的状态恢复出来的
     */
    var mIsNormalEnter: Boolean = true

    val uniqueId: String by lazy { intent.getStringExtra("unique_id") ?: "" }

    override fun onCreate(bundle: Bundle?) {
        // A null bundle means a fresh launch rather than a restore. The flag is set before
        // super.onCreate, so it is already right for anything that runs inside the superclass's
        // onCreate.
        mIsNormalEnter = bundle == null
        super.onCreate(bundle)

        // Deep-link launches have no InfoStream in the intent yet; their fields are filled once
        // getOutSideData runs.
        if (!isFromDpJump) {
            getIntentValue(bundle)
        }
    }

    override fun setExposure(eventMap: LinkedHashMap<String, String>) {
        super.setExposure(eventMap)
        eventMap["sp_id"] = spId
        eventMap["sp_name"] = fromPageName
        eventMap["tp_id"] = TpMap.SHORT_VIDEO_LIST_DETAIL_TP_PAIR.first
        eventMap["tp_name"] = TpMap.SHORT_VIDEO_LIST_DETAIL_TP_PAIR.second
        try {
            val extra = JSONObject()
            // Falls back to an empty cp id when no stream has been loaded.
            val cpId = (mInfoStream?.cpId() ?: "")
            extra.put("cp_id", cpId)
            extra.put("from_resource_id", InfoIdAdapter.getInfoIdJson(mInfoStream?.infoId()))
            extra.put("from_resource_title", mInfoStream?.title())
            eventMap["extra"] = extra.toString()
        } catch (e: Exception) {
            Logger.d(TAG, "setExposure extra create fail")
        }
        // 上报曝光时长
        eventMap["exposure_duration"] = exposureDuration.toString()
    }

    /**
     * 从intent或bundle中读取页面参数
     */
    private fun getIntentValue(bundle: Bundle?) {
        // On the deep-link path, the stream built by getOutSideData is kept rather than
        // overwritten from the intent.
        if (!isFromDpJump) {
            mInfoStream = intent.getSerializableExtra("feed_info_stream") as? InfoStream
        }
        // Each field prefers the stream's value and falls back to the bundle; with a null bundle,
        // a missing stream value leaves the field null.
        mCpId = mInfoStream?.cpId() ?: (bundle?.getString("cp_id"))
        val infoIdJson = (bundle?.getSerializable("info_id") as? InfoIdJson)
        mInfoId = mInfoStream?.infoId() ?: infoIdJson
        mCallPosition = intent.getStringExtra("call_position") ?: (bundle?.getString(
            "call_position"
        ))
        mReportFrom = intent.getStringExtra("report_from")
        mCategoryId = mInfoStream?.bodyJson?.categoryId ?: (bundle?.getString("category_id"))
        // Bundle.getLong returns 0 for a missing key, so a present bundle without
        // "categoryVersion" gives 0, not null.
        categoryVersion = mInfoStream?.bodyJson?.categoryVersion ?: (bundle?.getLong("categoryVersion"))
        mResourceTitle = mInfoStream?.title() ?: (bundle?.getString("from_resource_title"))
        // Uses reportCallPosition, so a null call position becomes "2014" here.
        mFirstEnterFirstData = mInfoStream?.toVideoData(reportCallPosition, coverImageUrl)

        aiTag = mInfoStream?.bodyJson?.aiTag ?: (bundle?.getString("ai_tag"))
        Logger.i(TAG, "--${mInfoStream}")
        // Replaces the report_from value read from the intent above.
        if (isFromDpJump) {
            mReportFrom = "related"
        }
    }

    /**
     * A getter, so the fallback is worked out again on each read and follows later changes to
     * mCallPosition.
     */
    private val reportCallPosition: String get() = mCallPosition ?: "2014" // 默认的调用位置

    /**
     * 获取外部跳转过来的信息
     */
    fun getOutSideData(it: FeedVideoDetailListModel.VideoState.GetOutSideDataSuccess) {
        // Replaces any current stream, then re-derives every field from it with no bundle
        // fallback.
        mInfoStream = InfoStream(it.obsJson.body, it.obsJson.infoClass)
        getIntentValue(null)
    }

    /**
     * 是否是dp跳转过来的
     */
    val isFromDpJump: Boolean by lazy { intent.extras?.getBoolean("isFromDp") ?: false }

    /**
     * DP跳转过来的
     */
    val mExtInfo: String by lazy { intent.extras?.getString("extInfo") ?: "" }
    val mHonorInfoId: String by lazy { intent.extras?.getString("honorInfoId") ?: "" }
    val mChannel: String by lazy { intent.extras?.getString("channel") ?: "" }

    /**
     * 显示了空视图时，把infoId返回给上一个页面
     */
    private fun handleRemoveShelf() {
        // If the empty view was never shown, no result is set here.
        if (isShowedEmptyUi) {
            val intent = Intent().apply {
                putExtra("info_id", mInfoStream?.infoId())
            }
            setResult(Activity.RESULT_OK, intent)
        }
    }

    override fun finish() {
        // The result has to be set before super.finish so that it reaches the calling activity.
        handleRemoveShelf()
        super.finish()
    }

}
