/*
 * Runs one deferred UI action on a target object, chosen by the integer action code, with each
 * branch casting the target to the type it needs. The branches cover removing result floors,
 * scrolling lists, expanding a bottom sheet, sizing margins and navigation spacers, restarting
 * video and home animations, and resetting views. A target whose runtime type doesn't match its
 * branch makes the `as` cast throw ClassCastException. Results show only as view changes, logs and
 * tracking reports, since run returns nothing.
 */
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
 * The action code picks the branch and target must be the type that branch casts to; any code
 * without its own branch falls through to else.
 */
class DispatchRunnable5(val target: Any, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            2 -> {
                // 从大到小移除元素，防止破坏遍历
                val fragment = target as AisoResultFragment
                val cfg = fragment.adapter?.items ?: return
                try {
                    var lastAiviewHolderIndex = -1 // 最后一个aivie holder得索引
                    // Searches from the end so the last AiHeadAdapter in the list is found; the
                    // loop stops at the first match.
                    for (i in cfg.indices.reversed()) {
                        val holder = cfg[i]
                        if (holder is AiHeadAdapter) {
                            lastAiviewHolderIndex = i
                            break
                        }
                    }
                    // Returns when no AiHeadAdapter was found (-1) or it is at index 0, because
                    // either way there is nothing before it to remove.
                    if (lastAiviewHolderIndex <= 0) {
                        return
                    }
                    // Example: items [X, Y, AiHead, Z] give index 2, so index 1 and then index 0
                    // are visited, and Z after the head is kept.
                    for (i in lastAiviewHolderIndex - 1 downTo 0) {
                        val cfgSize = cfg.size
                        // getOrNull skips an index that is no longer in range instead of throwing.
                        val obj = cfg.getOrNull(i)
                        val fcJson = fragment.resultViewModel.floorFunctionList.getOrNull(i)
                        LogUtils.i(
                            "AiSoResFrag",
                            "removeAllSearch size $cfgSize  current$i remove adapter or fc: $obj $fcJson"
                        )
                        (cfg.getOrNull(i) as? RecyclerView.Adapter<*>)?.let { sweep ->
                            fragment.adapter?.removeAdapter(sweep)
                            // floorFunctionList is trimmed at the same index as the adapter, so an
                            // entry is only dropped when its item is a RecyclerView.Adapter; items
                            // of other types keep their function entry.
                            fragment.resultViewModel.floorFunctionList.removeAt(i)
                        }
                    }
                    fragment.updateInputHint()
                } catch (e: Exception) {
                    LogUtils.e("AiSoResFrag", e.message)
                }
            }
            3 -> {
                val v = target as AiRecommendWordView
                // Scrolls horizontally only, with a linear interpolator so the speed stays
                // constant over the given duration.
                v.recyclerView?.smoothScrollBy(
                    268435455,
                    0,
                    LinearInterpolator(),
                    Int.MAX_VALUE
                )
            }
            4 -> {
                val v = target as LocalBottomSheetView
                // The sheet is made fully opaque even when it is not hidden; the expansion and
                // report below happen only from the HIDDEN state.
                v.sheet?.alpha = 1.0f
                if (v.sheet?.sheetState == HwBottomSheet.SheetState.HIDDEN) {
                    v.sheet?.sheetState = HwBottomSheet.SheetState.EXPANDED
                    // After expanding, the drag handle becomes accessible and focusable and sends
                    // a focus event so accessibility services move to it.
                    v.dragView?.let { dragView ->
                        dragView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                        dragView.isFocusable = true
                        dragView.isFocusableInTouchMode = true
                        dragView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                    val tracker = Tracking.tracker
                    val reportMap = linkedMapOf<String, Any?>("tp_id" to "H02")
                    // The sub-type depends on whether the view was already initialized: true
                    // reports H54, false reports H38.
                    if (v.initialized) {
                        reportMap["sub_tp_id"] = "H54"
                    } else {
                        reportMap["sub_tp_id"] = "H38"
                    }
                    reportMap["web_req_id"] = tracker.webReqId
                    tracker.report("881301100", reportMap)
                }
            }
            5 -> {
                val s = target as ClickHandlerOwner
                // A missing nav or view counts as height 0, so with no blur view the margin is
                // just extraOffset minus the nav height.
                val h = s.getNav()?.searchBlurView?.height ?: 0
                val footH = s.getNav()?.clNavView?.height ?: 0
                // Margin equals blur height minus nav bar height plus extraOffset; e.g. 200 - 80
                // + 16 = 136. Non-positive results leave the margin untouched.
                val needMargin = h - footH + s.extraOffset
                if (needMargin > 0) {
                    s.getNav()?.noticeView?.binding?.errorLayout?.let {
                        val params = it.layoutParams as ConstraintLayout.LayoutParams
                        // The params object is reassigned after mutation so the view requests a
                        // new layout pass.
                        params.bottomMargin = needMargin
                        it.layoutParams = params
                    }
                }
            }
            6 -> {
                val h = target as HomeAnimatorBase
                // Plays the enter animation with the RESTORE transition and no extra argument for
                // the third slot.
                h.animator.startEnterAnim(h.searchHomeView, h.wallpaperView, null, PageTransition.RESTORE)
            }
            7 -> {
                val h = target as DefaultHistoryViewHolder
                // Adds the item count of every flex line onto the existing h.itemCount without
                // resetting it first; lines with 3 and 2 items add 5.
                for (flexLine in h.layoutManager.flexLines) {
                    LogUtils.i("HistoryStyle1",
                        CommonUtils.concatInt("--- itemCount", flexLine.itemCount))
                    h.itemCount += flexLine.itemCount
                }
                // The exposure check runs after the count is summed, so it sees the updated total.
                h.exposureTracker.checkExposure("1")
            }
            8 -> {
                val s = target as HomeFeedsAdapter
                // Auto-play is scheduled on the feed's recycler view after a 1000 ms delay, with
                // both flags false.
                s.videoPresenter.scheduleAutoPlay(s.recyclerView, 1000L, false, false)
            }
            9 -> {
                val v = target as VideoPlaybackPresenter
                v.onResume()
            }
            10 -> {
                val h = target as HotSearchFloorAdapter
                // Does nothing when the binding or its pager is null.
                h.binding?.vpHotsearch?.updateCardVisibility()
            }
            11 -> {
                val h = target as HotSearchIndicatorViewPager
                h.updateCardVisibility()
            }
            12 -> {
                val s = target as ResultsFragment
                s.onRetry.invoke()
            }
            13 -> {
                val r = target as CloneAdRootView
                r.performClick()
            }
            14 -> {
                val h = target as HomeActivity
                h.aiBgView?.let {
                    val params = it.layoutParams as FrameLayout.LayoutParams
                    // Bottom margin equals the search container height plus the ui_3_dip
                    // dimension; a 120 px container with a 9 px dimension gives 129, and a missing
                    // container counts as 0.
                    params.bottomMargin = (h.searchViewContainer?.height ?: 0) + h.resources.getDimensionPixelSize(
                        R.dimen.ui_3_dip)
                    // The params are assigned back after the change so the view lays itself out
                    // again.
                    it.layoutParams = params
                }
            }
            15 -> {
                val b = target as HomeAndMatchRecyclerView
                b.adapter?.run {
                    // Scrolls to the top only when an adapter is attached and it has at least one
                    // item.
                    if (this.itemCount > 0) {
                        b.scrollToPosition(0)
                        LogUtils.i("HomeFrg", "onNewIntent scrollToPosition 0")
                    }
                }
            }
            16 -> {
                val n = target as RefreshBtnHelper
                // Enables the refresh button again and stops any animation still running on it.
                n.fab?.isEnabled = true
                n.fab?.clearAnimation()
            }
            17 -> {
                val s = target as HwRecyclerView
                s.scrollToPosition(0)
            }
            18 -> {
                val s = target as SafeWebView
                BrainMapH5JsMethods.downloadSvgInWebView(s)
            }
            19 -> {
                val b = target as HomeLayout
                // The layout's context must be a HomeActivity, or this cast throws.
                val homeActivity = b.context as HomeActivity
                // Nothing happens unless the activity is at least RESUMED.
                if (homeActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    when (val ca = homeActivity.getMHomeAnim()) {
                        is HomeAnimatorBase -> {
                            val isEnterRunning = ca.animator.isEntering()
                            val isExitRunning = ca.animator.isExiting()
                            val onDestroyed = ca.activity.isFinishing || ca.activity.isDestroyed
                            val isHomeVisible = ca.isHomeVisible()
                            LogUtils.i("HomeAnimatorBase",
                                "tryEnterFreeze ${isEnterRunning} ${isExitRunning} $isHomeVisible $onDestroyed T1_")
                            // The transition starts only when no enter or exit animation is
                            // running, home is not visible and the activity is neither finishing
                            // nor destroyed.
                            if (!isEnterRunning && !isExitRunning && !isHomeVisible && !onDestroyed) {
                                // ignoreSelfEvents is cleared before the transition starts, so
                                // events raised during it are not ignored.
                                ca.ignoreSelfEvents.set(false)
                                ca.animator.transitionTo(ca.contentView,
                                    ca.searchHomeView,
                                    ca.wallpaperView,
                                    ca.fromTag,
                                    true,
                                    false)
                            }
                        }
                    }
                }
            }
            20 -> {
                // The popup's delayed dismiss reset (WebSearchView's own dismiss listener does the
                // same).
                val w = target as WebSearchView
                w.setPopupWindowShowing(false)
                LogUtils.e("WebSearchView", "setPopup:onPopupDismiss")
            }
            22 -> {
                val h = target as AiAgentImeAnimator
                // Height falls back in order: navigation bar inset, then display cutout inset,
                // then 8 dp on a tablet when both are 0.
                var navigationBarHeight = StatusBarUtils.getNavigationBarInset(h.navigationView)
                if (navigationBarHeight == 0) {
                    navigationBarHeight = StatusBarUtils.getDisplayCutoutInset(h.navigationView)
                }
                if (navigationBarHeight == 0 && DeviceUtil2.isTablet()) {
                    navigationBarHeight = dp2px(h.activity, 8f)
                }
                // When the spacer already has this height, only a warning is logged and no layout
                // params change.
                if (h.navigationView.height == navigationBarHeight) {
                    LogUtils.w("AiAgentImeAnimator", CommonUtils.concatInt("hasNav, nH:", navigationBarHeight))
                } else {
                    val lp = h.navigationView.layoutParams
                    lp.height = navigationBarHeight
                    h.navigationView.layoutParams = lp
                    h.anchorView?.let {
                        val margin = (it.layoutParams as FrameLayout.LayoutParams)
                        // Anchor bottom margin is ui_3_dip plus the navigation height plus the
                        // search view height (0 if absent); 9 + 48 + 120 = 177 px.
                        margin.bottomMargin = h.activity.resources.getDimensionPixelSize(R.dimen.ui_3_dip) + navigationBarHeight + (h.searchView?.height ?: 0)
                        it.layoutParams = margin
                    }
                    LogUtils.i("AiAgentImeAnimator", CommonUtils.concatIntString("hasNav, nH:", navigationBarHeight, " T4_"))
                }
            }
            23 -> {
                val f = target as ImeSearchController
                // Same fallback as the branch above but without the tablet step, so with no bar
                // and no cutout the height becomes 0.
                var navigationBarHeight = StatusBarUtils.getNavigationBarInset(f.navigationView)
                if (navigationBarHeight == 0) {
                    navigationBarHeight = StatusBarUtils.getDisplayCutoutInset(f.navigationView)
                }
                if (f.navigationView.height == navigationBarHeight) {
                    LogUtils.w("ImeAnim", CommonUtils.concatInt("hasNav, nH:", navigationBarHeight))
                } else {
                    (f.navigationView.layoutParams as RelativeLayout.LayoutParams).apply {
                        height = navigationBarHeight
                        f.navigationView.layoutParams = this
                    }
                    LogUtils.i("ImeAnim", CommonUtils.concatIntString("hasNav, nH:", navigationBarHeight, " T4_"))
                }
            }
            24 -> {
                val h = target as WebImeAnimator
                var navigationBarHeight = StatusBarUtils.getNavigationBarInset(h.navigationView)
                if (navigationBarHeight == 0) {
                    navigationBarHeight = StatusBarUtils.getDisplayCutoutInset(h.navigationView)
                }
                // The 8 dp fallback here applies in split-screen mode rather than on tablets.
                if (navigationBarHeight == 0 && DeviceUtil2.isSplitScreenEnabled) {
                    navigationBarHeight = dp2px(h.navigationView.context, 8f)
                }
                if (h.navigationView.height == navigationBarHeight) {
                    LogUtils.w("WebImeAnimator", CommonUtils.concatInt("hasNav, nH:", navigationBarHeight))
                } else {
                    (h.navigationView.layoutParams as RelativeLayout.LayoutParams).apply {
                        height = navigationBarHeight
                        h.navigationView.layoutParams = this
                    }
                    LogUtils.i("WebImeAnimator", CommonUtils.concatIntString("hasNav, nH:", navigationBarHeight, " T4_"))
                }
            }
            25 -> {
                val l = target as LoadMoreRecyclerView
                // Runs the retry callback only if one has been set.
                l.loadMoreAfterError?.invoke()
            }
            26 -> {
                // The child pager container is sized once it has a layout (setChildPagerContainer's
                // posted step).
                val r = target as NestedParentRecyclerView
                r.adjustChildContainer(true)
            }
            28 -> {
                val b = target as GeneralTabLocalAisoBinding
                // All three indicator views are reset together.
                b.ivSemantic.reset()
                b.ivSearching.reset()
                b.ivSummary.reset()
            }
            else -> {
                // Reached by every code without its own branch (for example 1, 21 or 27), so
                // target must then be a LocalAiAnswerShowMoreBinding or the cast throws.
                val b = target as LocalAiAnswerShowMoreBinding
                b.rootView.visibility = View.VISIBLE
            }
        }

    }
}
