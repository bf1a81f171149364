/*
 * Lays out a video block inside a streamed markdown span. loadData turns the span's videoItem into
 * AiVideoData and hands it to ExposureManager2, which attaches a player to this layout; it then
 * binds exposure-report fields. holder is found afterwards by matching that data among the
 * manager's videoEntries. captureSnapshot uses the holder's data to render the player offscreen
 * into a bitmap. setVisibility hides the block unless the item's componentId passed the risk check
 * in the stored map.
 */
package com.hihonor.search.feature.aiso.view.markdown.video

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentSkipListMap
import unnamed.AiVideoData
import unnamed.AiVideoHolder
import unnamed.ExposureManager2
import unnamed.ExposureStatusHelper
import unnamed.LayoutParamsBase
import unnamed.StreamSpanLayout
import unnamed.TimeTile
import unnamed.TimelineItem
import unnamed.VideoItemHolder
import unnamed.VideoLayoutBinding
import unnamed.PlayStatus
import unnamed.ViewHolderResult

class MarkdownVideoLayout(
    context: Context,
    attrs: AttributeSet?
) : StreamSpanLayout(context, attrs) {
    private var span3 = VideoItemHolder()

    override fun getSpan(): VideoItemHolder = span3

    fun setSpan(q: VideoItemHolder) {
        span3 = q
    }

    override fun setSpan(jd: LayoutParamsBase) {
        setSpan(jd as VideoItemHolder)
    }

    fun loadData(
        m: ConcurrentSkipListMap<String, Set<String>?>?,
        tpId: String,
        subTpId: String?,
        z: Boolean,
        scene: String?,
        ks: VideoItemHolder,
        zo1: ExposureManager2?
    ) {
        LogUtils.i("MarkdownVideoLayout", "loadData ${ks.videoItem?.vid}")
        setSpan(ks)
        videoRiskPassResultMap = m

        ks.videoItem?.let {
            // 构建 TimeTile
            val summary = it.summary
            // total counts only the summary items (0 when there is no summary), so TimeTile
            // receives the number of real chapters rather than the list length.
            val total = summary?.items?.size ?: 0
            val timelineList = mutableListOf<TimelineItem>()
            summary?.items?.forEachIndexed { index, item ->
                // 主项
                timelineList.add(
                    TimelineItem(
                        type = item.title ?: "",
                        seek = item.startTime?.toLong() ?: 0L,
                        num = index + 1
                    )
                )
                // 填充项（除最后一个外）
                if (index != total - 1) {
                    // Fillers carry a null type, a seek of 0 and a num of 0. For example, 3
                    // summary items give chapter 1, filler, chapter 2, filler, chapter 3: five
                    // entries with total 3.
                    timelineList.add(TimelineItem(type = null, seek = 0, num = 0))
                }
            }
            val timeTile = TimeTile(ArrayList(timelineList), total)

            // 构建 VideoPlayState
            val videoPlayState = PlayStatus(
                it.playProgress,
                it.isPausedByUser,
                it.isStop,
                it.isMute,
                0
            )

            // 构建 AiVideoData
            val videoData = AiVideoData(
                it.index,
                it.src ?: "",
                it.poster ?: "",
                it.url ?: "",
                timeTile,
                it.duration ?: 0L,
                videoPlayState,
                it.vid ?: "",
                it.autoplay ?: true,
                it.aspectRatio ?: (16.0 / 9.0),
                tpId,
                subTpId,
                z,
                it.componentId ?: "",
                it.hoLlmCode,
                it.hoReqId,
                it.hoWebReqId,
                it.hoThenAskId,
                it.hoThenAskIdx,
                scene,
            )



            // The videoData built above defaults missing fields to empty strings, duration 0,
            // autoplay true and a 16:9 aspect. With no child, attachVideo gets a null view;
            // otherwise it is given the existing first child.
            if (childCount == 0) {
                zo1?.attachVideo(null, this, videoData, it)
            } else {
                //只有一个解析
                val view: View? = getChildAt(0)
                zo1?.attachVideo(view, this, videoData, it)
            }
            // The lookup relies on AiVideoData equality. If zo1 is null or no entry has equal
            // data, holder becomes null and captureSnapshot then returns null.
            holder = zo1?.videoEntries?.firstOrNull{
                videoData==it.data
            }?.viewHolder
            // Inside also, m is the exposure map returned by bindExposureData, which shadows
            // loadData's risk-map parameter m. If no exposure view is found, nothing is filled.
            findExposureView()?.exposureData()?.bindExposureData(
                "881301010035",
                it,
                ExposureStatusHelper,
                effectiveType = 256
            )?.also { m ->
                m["tp_id"] = tpId
                if (subTpId != null) m["sub_tp_id"] = subTpId
                m["ai_module"] = "35"
                m["event_type"] = "1"
                m["llm_code"] = it.hoLlmCode
                m["vid"] = it.vid ?: ""
                m["biz_id"] = it.componentId ?: ""
                // The summary item count is reported here, so 3 chapters report "3" even though
                // the timeline holds five entries.
                m["item_count"] = (it.summary?.items?.size ?: 0).toString()
                m["req_id"] = it.hoReqId
                m["web_req_id"] = it.hoWebReqId
                if (it.hoThenAskIdx != "-1") {
                    m["then_ask_id"] = it.hoThenAskId
                    m["then_ask_idx"] = it.hoThenAskIdx
                }
            }

        }
    }

    @JvmField
    var holder:AiVideoHolder?=null
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = VideoLayoutBinding.bind(this)
    }

    var binding: VideoLayoutBinding?=null

    // Renders the player view offscreen and draws it into a bitmap of the given size
    suspend fun renderToBitmap(
        context: Context,
        layout: MarkdownVideoLayout,
        wo1: AiVideoData,
        r: Int,
        s: Int
    ): Bitmap {
        // Only bindVideo is switched to the Main dispatcher. The measure, layout and draw that
        // follow run in the caller's context.
        val hp1:ViewHolderResult = withContext(Dispatchers.Main) {
            bindVideo(context, layout, r, wo1)
        }
        // The view is measured and laid out at exactly r by s from the origin, then drawn into an
        // ARGB_8888 bitmap of the same size. For example, 1080 by 608 takes 1080·608·4 = 2,626,560
        // bytes.
        hp1.view.measure(
            View.MeasureSpec.makeMeasureSpec(r, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(s, View.MeasureSpec.EXACTLY)
        )
        val a = hp1.view
        a.layout(0, 0, r, s)
        val bitmap= Bitmap.createBitmap(r, s, Bitmap.Config.ARGB_8888)
        val canvas = Canvas()
        canvas.setBitmap(bitmap)
        a.draw(canvas)
        return bitmap
    }


    suspend fun captureSnapshot(): Bitmap? {
        val root = findViewById<View>(R.id.video_root)
        val player = findViewById<View>(R.id.player_view)
        val data = holder?.videoData
        // A null is returned when either view is missing, the holder has no data, or the player is
        // not VISIBLE. Otherwise the root's measured size sets the snapshot size.
        if (root != null && data != null && player != null && player.visibility == View.VISIBLE) {
                return  renderToBitmap(
                    context,
                    this,
                    data,
                    root.measuredWidth,
                    root.measuredHeight,
                )
        }
        return null
    }

    companion object {
        const val unset = 0
    }
    override fun setVisibility(i: Int) {
        // Stay visible only if this video passed the risk check
        val contains =
            videoRiskPassResultMap?.get(getSpan().riskKey.toString())?.contains(getSpan().videoItem?.componentId) == true
        // Unlike the rich layout, the check matches the item's componentId rather than a media id.
        // Any null along the lookup hides the block.
        if (contains) {
            super.setVisibility(i)
            return
        }
        // displayState 1 plus the invalidation lets the target text redraw without this video
        // before the view goes GONE.
        getSpan().displayState = 1
        targetTextView?.invalidate()
        super.setVisibility(View.GONE)
    }
}
