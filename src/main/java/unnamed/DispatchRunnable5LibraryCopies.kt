// DispatchRunnable5LibraryCopies.kt: kinds 0, 1, 21 and 27 of DispatchRunnable5 (same package),
// unchanged, kept out of the build (build-excludes.txt). The tree creates kinds 2, 7, 8, 9, 11, 14, 15, 16,
// 23 and 24; no file creates these (the speech wrappers' auto-write, the universal download card's title
// width, the agreement panel's list height).
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.adsdk.clone.CloneAdRootView
import com.hihonor.android.support.utils.dp2px
import com.hihonor.intelligent.voicekit.SpeechTranslationWrapper
import com.hihonor.intelligent.voicekit.SpeechWithDetectRecognizerWrapper
import com.hihonor.search.R
import com.hihonor.search.feature.aiso.AisoResultFragment
import com.hihonor.search.feature.aiso.history.AiRecommendWordView
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearchmultiple.floor.HotSearchIndicatorViewPager
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.page.web.BrainMapH5JsMethods
import com.hihonor.search.feature.mainpage.presentation.view.HomeAndMatchRecyclerView
import com.hihonor.search.feature.mainpage.presentation.view.HomeLayout
import com.hihonor.search.feature.mainpage.presentation.view.WebSearchView
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.UniversalDownloadCardView
import com.hihonor.search.feature.mainpage.presentation.view.nested.LoadMoreRecyclerView
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedParentRecyclerView
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.hwbottomsheet.widget.HwBottomSheet
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import kotlin.math.max
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A Runnable that casts target to the class its action needs and runs that action's work. Actions
 * other than 0, 1, 21 and 27 do nothing.
 */
class DispatchRunnable5LibraryCopies(val target: Any, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            // Actions 0 and 1 hand the wrapper to its own static runAutoWrite.
            0 -> SpeechTranslationWrapper.runAutoWrite(target as SpeechTranslationWrapper)
            1 -> SpeechWithDetectRecognizerWrapper.runAutoWrite(target as SpeechWithDetectRecognizerWrapper)
            21 -> {
                val c = target as UniversalDownloadCardView
                val b = c.binding
                // Example: an app name width of 400 and a close button width of 48 give totalW
                // 448. With a detail page width of 120, titleW is 328, and margins of 8 and 8
                // leave 312.
                val totalW = b.tvAppName.width + b.btnClose.width
                val titleW = totalW - b.detailPage.width
                val lp = b.detailPage.layoutParams
                // max with 0 keeps the width non-negative when the margins exceed titleW. Params
                // that are not MarginLayoutParams count as having zero margins.
                val titleWithMargin = max(titleW - ((lp as? ViewGroup.MarginLayoutParams)?.let { it.marginStart + it.marginEnd } ?: 0), 0)
                b.tvVersion.apply {
                    // The version text may never be narrower than its own minWidth.
                    maxWidth = max(titleWithMargin, minWidth)
                }.post(ValueDispatchRunnable(c, totalW, 12))
                val root = b.root
                // launchIn collects the flow in the card's scope, so collection stops when that
                // scope is cancelled. Each emitted value makes the root request a new layout.
                flow<Unit> {
                    replaceFlipAnimator(root, 300L, c)
                }.onEach {
                    root.requestLayout()
                }.launchIn(c.scope)
            }
            27 -> {
                val w = target as AgreementPanel
                // Sets the list height to its full vertical scroll range so every row shows
                // without scrolling inside the list. The params object is changed in place, and no
                // layout request is made here.
                w.recyclerView.layoutParams.height = w.recyclerView.computeVerticalScrollRange()
            }
        }
    }
}
