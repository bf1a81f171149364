// DispatchRunnable4LibraryCopies.kt: kinds 17, 18 and 20 of DispatchRunnable4 (same package) moved here unchanged,
// kept out of the build (build-excludes.txt). No file creates these kinds (the AI answer head's video,
// rich-media and mind-map placements of AiHeadAdapter); the tree creates kinds 0, 3, 6, 7, 8, 10,
// 12, 13, 14, 16, 19 (the image list's thumbnail strip, back in DispatchRunnable4), 24 and 26.
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.method.MovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.android.support.utils.device.ScreenUtil
import com.hihonor.android.widget.HwToolbar
import com.hihonor.hos_sdk_base.ipc.model.RequestCommand
import com.hihonor.hosmananger.aidl.ISDKServiceInterface
import com.hihonor.intellianalytics.unifiedaccess.auth.AbstractAuthService
import com.hihonor.search.NetWorkNoticeTipView
import com.hihonor.search.R
import com.hihonor.search.feature.aiso.AisoAnswerActivity
import com.hihonor.search.feature.aiso.AisoPhotoBigActivity
import com.hihonor.search.feature.aiso.AisoResultFragment
import com.hihonor.search.feature.aiso.dldmanager.AiSoDldManagerActivity
import com.hihonor.search.feature.aiso.history.AiRecommendWordView
import com.hihonor.search.feature.aiso.view.StreamTextView
import com.hihonor.search.feature.aiso.view.ThumbnailView
import com.hihonor.search.feature.aiso.view.markdown.rich.MarkdownRichLayout
import com.hihonor.search.feature.aiso.view.markdown.video.MarkdownVideoLayout
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.feature.mainpage.presentation.view.FeedsCoverImageView
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.Arrays
import java.util.Objects

class DispatchRunnable4LibraryCopies(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            17 -> {
                val b1 = receiver as AiHeadAdapter
                val b2 = argument as VideoItemHolder
                val f0 = b1.binding
                if (f0 != null) {
                    val answerView = f0.tvAiAnswer
                    // A missing text layout falls back to line 0, which places the media at the
                    // top of the answer text rather than skipping it.
                    val lineForOffset = answerView?.layout?.getLineForOffset(b2.start) ?: 0
                    val lineTop = b1.binding?.tvAiAnswer?.layout?.getLineTop(lineForOffset) ?: 0
                    val context = b1.binding?.mediaContainer?.context
                    if (context != null) {
                        try {
                            // The view is inflated with the container as parent but attachToRoot
                            // set to false. This way it gets layout params resolved against the
                            // container, and it is added only after binding succeeds.
                            val inflate: View = LayoutInflater.from(context).inflate(
                                R.layout.item_video_bd,
                                b1.binding?.mediaContainer,
                                false
                            )
                            val videoLayout = inflate as? MarkdownVideoLayout
                            if (videoLayout != null) {
                                videoLayout.anchorTextView = answerView
                                val viewModel = b1.viewModel
                                videoLayout.bind(
                                    viewModel?.mediaCache,
                                    b1.getAnswerText(),
                                    if (b1.isHistory != true) "H26" else null,
                                    b1.isFinished,
                                    viewModel?.answerSources?.get(b1.answerIndex)?.traceId,
                                    b2,
                                    b1.reportParams
                                )
                                videoLayout.setOnMeasureListener(ListenerResultDispatcher(b1, 2))
                            }
                            if (videoLayout != null) {
                                val container = b1.binding?.mediaContainer
                                if (container != null) {
                                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The top margin
                                    // aligns the media with the top of the text line that holds
                                    // its start offset.
                                    val params = ViewGroup.MarginLayoutParams(-1, -2)
                                    params.topMargin = lineTop
                                    params.leftMargin = 0
                                    container.addView(videoLayout, params)
                                }
                            }
                        } catch (e: Throwable) {
                            LogUtils.e("AiHeadAdpt", "failed to insert video view", e)
                        }
                    }
                }
            }

            18 -> {
                val b1 = receiver as AiHeadAdapter
                val b2 = argument as RichMediaLayoutParams
                val f0 = b1.binding
                if (f0 != null) {
                    val answerView = f0.tvAiAnswer
                    val lineForOffset = answerView?.layout?.getLineForOffset(b2.start) ?: 0
                    val lineTop = b1.binding?.tvAiAnswer?.layout?.getLineTop(lineForOffset) ?: 0
                    val context = b1.binding?.mediaContainer?.context
                    if (context != null) {
                        try {
                            val answerText = b1.getAnswerText()
                            val source = if (b1.isHistory != true) "H26" else null
                            val index = b1.answerIndex
                            val viewModel = b1.viewModel
                            // An out-of-range index throws, and that throw is caught below. A
                            // missing view model yields an empty request id.
                            val requestId = viewModel?.requestIds?.get(index) ?: ""
                            val reportInfo = RichReportInfo(
                                answerText,
                                source,
                                requestId,
                                b1.getQueryText(),
                                viewModel?.getSessionId(),
                                viewModel?.getQueryId(),
                                viewModel?.queryType,
                                viewModel?.answerSources?.get(index)?.traceId
                            )
                            val inflate: View = LayoutInflater.from(context).inflate(
                                R.layout.item_bd_rich,
                                b1.binding?.mediaContainer,
                                false
                            )
                            val richLayout = inflate as? MarkdownRichLayout
                            if (richLayout != null) {
                                richLayout.anchorTextView = answerView
                                richLayout.bind(viewModel?.mediaCache, b1.isFinished, reportInfo, b2)
                                richLayout.setOnMeasureListener(ListenerResultDispatcher(b1, 4))
                            }
                            if (richLayout != null) {
                                // The rich layout must contain rv_list. If it is absent, this
                                // throws, and the catch below drops the whole rich view.
                                val recyclerView = richLayout.findViewById<RecyclerView>(R.id.rv_list)!!
                                recyclerView.setOnScrollChangeListener(ScrollChangeDispatcher(b1, recyclerView, 0))
                                val container = b1.binding?.mediaContainer
                                if (container != null) {
                                    val params = ViewGroup.MarginLayoutParams(-1, -2)
                                    params.topMargin = lineTop
                                    params.leftMargin = 0
                                    container.addView(richLayout, params)
                                }
                            }
                        } catch (e: Throwable) {
                            LogUtils.e("AiHeadAdpt", "failed to insert rich view", e)
                        }
                    }
                }
            }

            20 -> {
                val b1 = receiver as ItemAiMindBinding
                val b2 = argument as AiMindAdapter
                val tvAiMind: StreamTextView = b1.tvAiMind
                val params = tvAiMind.layoutParams as LinearLayout.LayoutParams
                // Weight 1 lets the text take the row space left beside the expand icon.
                params.weight = 1.0f
                tvAiMind.layoutParams = params
                val value = b2.viewModel?.mindExpandState?.value as Map<*, *>?
                if (value != null) {
                    // A key with no entry counts as collapsed.
                    val expanded = value[b2.mindKey] as Boolean? ?: false
                    val description = AccessibilityTexts.expandDescription(expanded)
                    val expandIcon: HwImageView = b1.ivExpand
                    expandIcon.contentDescription = description
                    expandIcon.setImageResource(if (expanded) R.drawable.ic_aiso_fold else R.drawable.ic_aiso_expand)
                    // The expand icon is hidden only when the text fits. It is never made visible
                    // again here, so it relies on its inflated default.
                    if (!AiMindAdapter.isTextOverflow(tvAiMind)) {
                        expandIcon.visibility = 8
                    }
                    val maskView: View = b1.maskView
                    val bottomView: View = b1.bottomView
                    // A collapsed, overflowing text shows the fade mask and clamps the content
                    // height. Example: a text height of 120 plus an extraHeight of 20 plus a
                    // padding of 16 gives 156 px.
                    if (!expanded && AiMindAdapter.isTextOverflow(tvAiMind)) {
                        maskView.visibility = 0
                        bottomView.visibility = 8
                        val i1 = AiMindAdapter.getTextHeight(tvAiMind) + b2.extraHeight
                        val i2 = b2.getPaddingHeight() + i1
                        val llContent: LinearLayout = b1.llContent
                        ViewExt.setHeight(i2, llContent)
                    } else {
                        maskView.visibility = 8
                        bottomView.visibility = 0
                    }
                    // When the feature is unsupported, the bottom view stays hidden whatever the
                    // expand state is.
                    if (!FeatureConfig.isSupported()) {
                        bottomView.visibility = 8
                    }
                }
            }

        }
    }
}
