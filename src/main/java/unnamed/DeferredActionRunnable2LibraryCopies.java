/*
 * Runs one deferred action chosen by kind, each handled kind reading its target as a different
 * view, controller or behaviour and handing it the stored int value. Depending on kind, the value
 * serves as a settle state, a span count, a page index, a width budget, a scroll amount or a
 * switch state. Kinds with no case fall to the default branch and do nothing. Several kinds first
 * check the target's own view or binding for null, so a run that comes after that view is gone
 * ends without effect.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import com.hihonor.search.feature.aiso.history.AiRecommendWordView;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.UniversalDownloadCardView;
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.AdCardStrategy;
import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper;
import com.hihonor.uikit.hwswitch.widget.HwSwitch;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Kept out of the build by hand (build-excludes.txt). Kinds 3 and 4 of
 * DeferredActionRunnable2, unchanged: no file creates them (its creators pass kinds 1, 2, 6, 7, 10, 11, 13).
 * They are library internals that share its shape: kind 3 is the material SideSheetBehavior's own
 * settle runnable (it reads the behavior's private viewRef and startSettling; the build uses the
 * real material library, which posts its own), kind 4 the ad SDK's event dispatch
 * (com.hihonor.adsdk.base.event is not in the tree). Also kinds 0, 5, 8, 9, 12, 14, 15
 * and the default branch (kept under the label case -1), kept out for the same reason (no file
 * creates them).
 */
final class DeferredActionRunnable2LibraryCopies {
    /**
     * Picks the case in run and so fixes the type target must have; a target of another type makes
     * the cast throw ClassCastException.
     */
    int kind;
    /**
     * The int argument of the chosen action; its meaning depends on kind.
     */
    int value;
    /**
     * Receiver of the action; kinds 5, 8, 9, 12 and 14 reject a null target through
     * checkNotNullParameter.
     */
    Object target;

    void run() {
        switch (this.kind) {
            case 3: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                // The sheet view comes through viewRef, whose get can answer null; then no
                // settling starts.
                View sheetView = (View) sideSheetBehavior.viewRef.get();
                if (sheetView != null) {
                    sideSheetBehavior.startSettling(this.value, sheetView, false);
                }
                return;
            }
            case 4:
                com.hihonor.adsdk.base.event.AdEventDispatcher.dispatch((com.hihonor.adsdk.base.event.AdEventDispatcher) this.target, this.value);
                return;
            default:
                return;
            case 0:
                ((CoroutineLauncher) this.target).handle(this.value);
                return;
            case 5: {
                AiRecommendWordView aiRecommendWordView = (AiRecommendWordView) this.target;
                int defaultState = AiRecommendWordView.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(aiRecommendWordView, "this$0");
                // The words are rebound from currentWords, and the flag is false only when value
                // is 3: value 0 passes true, value 3 passes false.
                aiRecommendWordView.bindWords(aiRecommendWordView.currentWords, this.value != 3);
                return;
            }
            case 8: {
                RecommendController recommendController = (RecommendController) this.target;
                Intrinsics.checkNotNullParameter(recommendController, "this$0");
                AdRecyclerViewHolder adHolder = recommendController.adHolder;
                RecyclerView recyclerView;
                // A missing ad holder, list or layout manager leaves this null, and a layout
                // manager that is not a grid is dropped too, so the span count changes only on a
                // grid.
                RecyclerView.LayoutManager layoutManager = (adHolder != null && (recyclerView = adHolder.adList) != null) ? recyclerView.getLayoutManager() : null;
                GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
                if (gridLayoutManager != null) {
                    gridLayoutManager.setSpanCount(this.value);
                }
                return;
            }
            case 9: {
                HotSearchFloorAdapter hotSearchFloorAdapter = (HotSearchFloorAdapter) this.target;
                Intrinsics.checkNotNullParameter(hotSearchFloorAdapter, "this$0");
                ItemHotSearchFloorMultipleBinding binding = hotSearchFloorAdapter.binding;
                if (binding != null) {
                    HotSearchIndicatorViewPager pager = binding.vpHotsearch;
                    if (pager != null) {
                        // The pager moves to page value, then its indicator gets the same page out
                        // of hotSearchList's size, for example page 2 of 5; the binding is read
                        // again before that second step.
                        pager.setViewPagerCurrentItem(this.value);
                    }
                }
                ItemHotSearchFloorMultipleBinding currentBinding = hotSearchFloorAdapter.binding;
                if (currentBinding != null) {
                    HotSearchIndicatorViewPager pager = currentBinding.vpHotsearch;
                    if (pager != null) {
                        pager.onIndicatorPageSelected(this.value, hotSearchFloorAdapter.hotSearchList.size());
                    }
                }
                return;
            }
            case 12: {
                UniversalDownloadCardView universalDownloadCardView = (UniversalDownloadCardView) this.target;
                Intrinsics.checkNotNullParameter(universalDownloadCardView, "this$0");
                UniversalDownloadBinding binding = universalDownloadCardView.binding;
                LinearLayout detailPage = binding.detailPage;
                Intrinsics.checkNotNullExpressionValue(detailPage, "detailPage");
                View detailView = binding.detailPage;
                Intrinsics.checkNotNullExpressionValue(detailView, "detailPage");
                ViewGroup.LayoutParams layoutParams = detailView.getLayoutParams();
                // The detail page gets what is left of value after its start margin and the
                // version text's width: 1000, 24 and 200 give 776. Layout params that are not
                // MarginLayoutParams count as margin 0.
                ViewExtensions.setWidth(this.value - (layoutParams instanceof ViewGroup.MarginLayoutParams
                        ? ((ViewGroup.MarginLayoutParams) layoutParams).getMarginStart() : 0) - binding.tvVersion.getWidth(), detailPage);
                return;
            }
            case 14: {
                AdCardStrategy adCardStrategy = (AdCardStrategy) this.target;
                Intrinsics.checkNotNullParameter(adCardStrategy, "this$0");
                BindingViewHolder holder = adCardStrategy.holder;
                ActivateAdFloorBinding binding;
                RecyclerView recyclerView;
                // The same null chain as kind 8, but through the holder's binding to its ad list.
                RecyclerView.LayoutManager layoutManager = (holder != null && (binding = (ActivateAdFloorBinding) holder.binding) != null
                        && (recyclerView = binding.rvAd) != null) ? recyclerView.getLayoutManager() : null;
                GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
                if (gridLayoutManager != null) {
                    gridLayoutManager.setSpanCount(this.value);
                }
                return;
            }
            case 15:
                HnPatternHelper.scrollScrollableView((View) this.target, this.value);
                return;
            // (DeferredActionRunnable2's default branch)
            case -1:
                // For label -1 the target switch is updated with value as its state.
                HwSwitch.updateState((HwSwitch) this.target, this.value);
                return;
        }
    }
}
