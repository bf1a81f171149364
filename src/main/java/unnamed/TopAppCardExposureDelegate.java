/*
 * Serves a foldable top app card list inside an exposure helper. It reports the list's collapsed
 * and expanded heights, read from its TopAppCardLayoutManager. On each expand or collapse it also
 * updates flags on the layout manager, the card data and the first item decoration, refreshes the
 * adapter and sends a tracking event. Every method reaches appRecycler through the presenter's
 * binding. A missing layout manager, adapter or card data, or one of an unexpected class, is
 * skipped rather than failing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.presentation.floor.topcard.layoutmanager.TopAppCardLayoutManager;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;

public final class TopAppCardExposureDelegate extends ExposureDelegateBase {
    /**
     * Every method casts presenter.binding to GeneralTopAppCardFoldBinding, so a holder with
     * another binding type throws ClassCastException.
     */
    public final TopAppCardFoldViewHolder presenter;
    public TopAppCardExposureDelegate(TopAppCardFoldViewHolder presenter, RecyclerViewExposureHelper helper) {
        super(helper);
        this.presenter = presenter;
    }
    @Override
    public final int collapsedSize() {
        // instanceof is false for null, so a recycler with no layout manager, or one of another
        // class, reports a collapsed height of 0.
        RecyclerView.LayoutManager lp = ((GeneralTopAppCardFoldBinding) this.presenter.binding).appRecycler.getLayoutManager();
        TopAppCardLayoutManager layoutManager = null;
        if (lp instanceof TopAppCardLayoutManager) {
            layoutManager = (TopAppCardLayoutManager) lp;
        }
        if (layoutManager == null) {
            return 0;
        }
        // The field is returned as stored; no layout pass is started here.
        return layoutManager.firstRowHeight;
    }

    @Override
    public final void updateState() {
        RecyclerView.LayoutManager lp = ((GeneralTopAppCardFoldBinding) this.presenter.binding).appRecycler.getLayoutManager();
        TopAppCardLayoutManager layoutManager = null;
        if (lp instanceof TopAppCardLayoutManager) {
            layoutManager = (TopAppCardLayoutManager) lp;
        }
        if (layoutManager != null) {
            // Only the flag is set; no layout or redraw is requested here.
            layoutManager.forceDefaultMeasure = true;
        }
    }
    @Override
    public final void onExpanded() {
        // Focus is cleared on the decor view of the activity found from the recycler's context; if
        // no activity, window or decor view is found, only this step is skipped.
        Activity activity = ActivityUtils.findActivity(((GeneralTopAppCardFoldBinding) this.presenter.binding).appRecycler.getContext());
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.clearFocus();
                }
            }
        }
        TopAppCardData topAppCardData = this.presenter.listener;
        if (topAppCardData != null) {
            topAppCardData.isExposed = true;
        }
        RecyclerView.Adapter adapter;
        RecyclerView recyclerView = ((GeneralTopAppCardFoldBinding) this.presenter.binding).appRecycler;

        RecyclerView.LayoutManager lp = recyclerView.getLayoutManager();
        TopAppCardLayoutManager layoutManager = null;
        if (lp instanceof TopAppCardLayoutManager) {
            layoutManager = (TopAppCardLayoutManager) lp;
        }
        if (layoutManager != null) {
            // Expanding sets useFirstRowHeight to true, and collapsing sets it back to false.
            layoutManager.useFirstRowHeight = true;
        }
        adapter = recyclerView.getAdapter();
        TopAppCardDefStyleAdapter defStyleAdapter = null;
        if (adapter instanceof TopAppCardDefStyleAdapter) {
            defStyleAdapter = (TopAppCardDefStyleAdapter) adapter;
        }
        // A null adapter, or one that is not a TopAppCardDefStyleAdapter, skips the refresh.
        if (defStyleAdapter != null) {
            defStyleAdapter.submitData();
        }
        // getItemDecorationAt throws IndexOutOfBoundsException when the recycler has no
        // decorations, so at least one must be added before expand or collapse; only the first is
        // examined.
        RecyclerView.ItemDecoration decoration = recyclerView.getItemDecorationAt(0);
       GroupDividerDecoration dividerDecoration = null;
        if (decoration instanceof GroupDividerDecoration) {
            dividerDecoration = (GroupDividerDecoration) decoration;
        }
        if (dividerDecoration != null) {
            dividerDecoration.hideSingleRow = true;
        }
        TopAppCardData topAppCardData2 = this.presenter.listener;
        String str;
        // The assignment inside the condition takes trackId, or "" when there is no card data or
        // its id is null.
        if (topAppCardData2 == null || (str = topAppCardData2.trackId) == null) {
            str = "";
        }
        // Same event as in onCollapsed; "2" marks the start of exposure and "1" marks its end.
        TopCardTracker.reportClickEvent("881301142", "2", str, Boolean.TRUE);
    }
    @Override
    public final int expandedSize() {
        RecyclerView.LayoutManager layoutManager = ((GeneralTopAppCardFoldBinding) this.presenter.binding).appRecycler.getLayoutManager();
        TopAppCardLayoutManager topAppCardLayoutManager = null;
        if (layoutManager instanceof TopAppCardLayoutManager) {
            topAppCardLayoutManager = (TopAppCardLayoutManager) layoutManager;
        }
        // With no matching layout manager this also returns 0, so both size methods then report
        // the same height.
        return topAppCardLayoutManager == null ? 0 : topAppCardLayoutManager.totalHeight;
    }

    @Override
    public final void onCollapsed() {
        // Mirrors onExpanded and reverses every flag before running the same refresh and
        // report.
        TopAppCardLayoutManager lp2;
        Activity activity = ActivityUtils.findActivity(((GeneralTopAppCardFoldBinding) this.presenter.binding).appRecycler.getContext());
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.clearFocus();
                }
            }
        }
        TopAppCardData topAppCardData = this.presenter.listener;
        if (topAppCardData != null) {
            topAppCardData.isExposed = false;
        }
        RecyclerView recyclerView = ((GeneralTopAppCardFoldBinding) this.presenter.binding).appRecycler;
        RecyclerView.Adapter adapter;
        RecyclerView.LayoutManager lp = recyclerView.getLayoutManager();
        if(lp instanceof TopAppCardLayoutManager ){
            lp2 =(TopAppCardLayoutManager)lp;
        }else{
            lp2 =null;
        }
        if(lp2!=null){
            lp2.useFirstRowHeight =false;
        }
        adapter = recyclerView.getAdapter();
        TopAppCardDefStyleAdapter defStyleAdapter = null;
        if (adapter instanceof TopAppCardDefStyleAdapter) {
            defStyleAdapter = (TopAppCardDefStyleAdapter) adapter;
        }
        if (defStyleAdapter != null) {
            defStyleAdapter.submitData();
        }
        RecyclerView.ItemDecoration decoration = recyclerView.getItemDecorationAt(0);
        GroupDividerDecoration dividerDecoration = null;
        if (decoration instanceof GroupDividerDecoration) {
            dividerDecoration = (GroupDividerDecoration) decoration;
        }
        if (dividerDecoration != null) {
            dividerDecoration.hideSingleRow = false;
        }
        TopAppCardData topAppCardData2 = this.presenter.listener;
        String str;
        // Uses the same fallback to "" for the track id as onExpanded.
        if (topAppCardData2 == null || (str = topAppCardData2.trackId) == null) {
            str = "";
        }
        TopCardTracker.reportClickEvent("881301142", "1", str, Boolean.TRUE);
    }
}
