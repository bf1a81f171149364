// DispatchRunnable4LibraryCopies.kt: kind 20 of DispatchRunnable4 (same package), unchanged,
// kept out of the build (build-excludes.txt). No file creates this kind (the AI answer's mind-map
// placement); kinds 17 and 18 (the answer head's video and rich-media placements) and 19 (the image
// list's thumbnail strip) are back in DispatchRunnable4.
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

/**
 * A Runnable whose work is chosen by kind, with receiver and argument left untyped and cast inside
 * the branch. Only kind 20 has a branch, so any other kind makes run do nothing.
 */
class DispatchRunnable4LibraryCopies(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            20 -> {
                // Kind 20 needs an ItemAiMindBinding receiver and an AiMindAdapter argument, or
                // these casts throw ClassCastException.
                val b1 = receiver as ItemAiMindBinding
                val b2 = argument as AiMindAdapter
                val tvAiMind: StreamTextView = b1.tvAiMind
                // The cast assumes the text view sits in a LinearLayout. A weight of 1 lets the
                // text take the row's remaining width, and assigning the params back makes the
                // change apply.
                val params = tvAiMind.layoutParams as LinearLayout.LayoutParams
                params.weight = 1.0f
                tvAiMind.layoutParams = params
                // If the adapter has no view model or the state is null, everything below is
                // skipped, leaving the icon, mask and content height as they were.
                val value = b2.viewModel?.mindExpandState?.value as Map<*, *>?
                if (value != null) {
                    // A missing entry for this adapter's key counts as collapsed.
                    val expanded = value[b2.mindKey] as Boolean? ?: false
                    val description = AccessibilityTexts.expandDescription(expanded)
                    val expandIcon: HwImageView = b1.ivExpand
                    expandIcon.contentDescription = description
                    // The icon shows the fold image while expanded and the expand image while
                    // collapsed.
                    expandIcon.setImageResource(if (expanded) R.drawable.ic_aiso_fold else R.drawable.ic_aiso_expand)
                    // The expand icon is hidden when the text fits and shown when it overflows.
                    if (!AiMindAdapter.isTextOverflow(tvAiMind)) {
                        // 8 is View.GONE and 0 is View.VISIBLE, here and below.
                        expandIcon.visibility = 8
                    } else {
                        expandIcon.visibility = 0
                    }
                    val maskView: View = b1.maskView
                    val bottomView: View = b1.bottomView
                    // Only collapsed text that overflows gets the mask and a fixed content height.
                    // For example, a text height of 300, an extraHeight of 40 and a padding height
                    // of 24 give 364 for setHeight.
                    if (!expanded && AiMindAdapter.isTextOverflow(tvAiMind)) {
                        maskView.visibility = 0
                        bottomView.visibility = 8
                        val i1 = AiMindAdapter.getTextHeight(tvAiMind) + b2.extraHeight
                        val i2 = b2.getPaddingHeight() + i1
                        val llContent: LinearLayout = b1.llContent
                        ViewExt.setHeight(i2, llContent)
                    } else {
                        // Expanded text, or text that fits, hides the mask, shows the bottom view
                        // and lets the content wrap so the whole text shows.
                        maskView.visibility = 8
                        bottomView.visibility = 0
                        val llContent: LinearLayout = b1.llContent
                        val contentParams = llContent.layoutParams
                        contentParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        llContent.layoutParams = contentParams
                    }
                    // This runs after both branches, so when the feature is unsupported it hides
                    // the bottom view even where the else branch just made it visible.
                    if (!FeatureConfig.isSupported()) {
                        bottomView.visibility = 8
                    }
                }
            }

        }
    }
}
