/*
 * Drives the expand and collapse of a top app card whose app list is a RecyclerView, feeding sizes
 * and state changes to an exposure base class. Sizes come from the list's TopAppCardLayoutManager.
 * Each transition clears window focus, flips the card state's isExposed flag, the layout manager's
 * useFirstRowHeight flag and the first item decoration's hideSingleRow flag, resubmits the
 * adapter's data, then reports a click event. The expand and collapse handlers mirror each other
 * and differ only in the boolean they set and the event value, "2" for expand and "1" for
 * collapse.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.presentation.floor.topcard.layoutmanager.TopAppCardLayoutManager;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;

public final class TopCardExposureDelegate extends ExposureDelegateBase {
    public final TopAppCardViewHolder2 presenter;

    public TopCardExposureDelegate(TopAppCardViewHolder2 topAppCardViewHolder2, RecyclerViewExposureHelper recyclerViewExposureHelper) {
        super(recyclerViewExposureHelper);
        this.presenter = topAppCardViewHolder2;
    }

    @Override
    public final int expandedSize() {
        // Returns the layout manager's totalHeight, or 0 when the list uses any other layout
        // manager or none.
        RecyclerView recyclerView = ((ItemTopCardAppBinding) this.presenter.binding).appList;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        TopAppCardLayoutManager topAppCardLayoutManager = layoutManager instanceof TopAppCardLayoutManager ? (TopAppCardLayoutManager) layoutManager : null;
        if (topAppCardLayoutManager != null) {
            return topAppCardLayoutManager.totalHeight;
        }
        return 0;
    }

    @Override
    public final int collapsedSize() {
        RecyclerView recyclerView = ((ItemTopCardAppBinding) this.presenter.binding).appList;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        TopAppCardLayoutManager topAppCardLayoutManager = layoutManager instanceof TopAppCardLayoutManager ? (TopAppCardLayoutManager) layoutManager : null;
        if (topAppCardLayoutManager != null) {
            // The collapsed size is the layout manager's firstRowHeight, again 0 without a
            // TopAppCardLayoutManager.
            return topAppCardLayoutManager.firstRowHeight;
        }
        return 0;
    }

    @Override
    public final void onExpanded() {
        Window window;
        View decorView;
        RecyclerView recyclerView = ((ItemTopCardAppBinding) this.presenter.binding).appList;
        GroupDividerDecoration itemDecoration = null;

        Activity activity = ActivityUtils.findActivity(recyclerView.getContext());
        // Focus is cleared from the whole window, which is found through the list's context,
        // before the layout changes. A missing activity, window or decor view just skips this
        // step.
        if (activity != null && (window = activity.getWindow()) != null && (decorView = window.getDecorView()) != null) {
            decorView.clearFocus();
        }
        this.presenter.getCardState().isExposed = true;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        TopAppCardLayoutManager topAppCardLayoutManager = layoutManager instanceof TopAppCardLayoutManager ? (TopAppCardLayoutManager) layoutManager : null;
        if (topAppCardLayoutManager != null) {
            topAppCardLayoutManager.useFirstRowHeight = true;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Each cast is guarded by instanceof, so an adapter or layout manager of another type just
        // skips its step instead of throwing.
        TopAppCardDefStyleAdapter defStyleAdapter2 = adapter instanceof TopAppCardDefStyleAdapter ? (TopAppCardDefStyleAdapter) adapter : null;
        if (defStyleAdapter2 != null) {
            defStyleAdapter2.submitData();
        }
        // getItemDecorationAt(0) throws if the list has no item decorations, so this path needs at
        // least one. Only a GroupDividerDecoration at index 0 is updated.
        RecyclerView.ItemDecoration itemDecorationAt = recyclerView.getItemDecorationAt(0);
        if (itemDecorationAt instanceof GroupDividerDecoration) {
            itemDecoration = (GroupDividerDecoration) itemDecorationAt;
        }
        if (itemDecoration != null) {
            itemDecoration.hideSingleRow = true;
        }
        // A null trackId is sent as an empty string, and the last argument is always false here.
        TopCardTracker.reportClickEvent("881301142", "2", this.presenter.getCardState().trackId != null ? this.presenter.getCardState().trackId : "", Boolean.FALSE);
    }

    @Override
    public final void onCollapsed() {
        Window window;
        View decorView;
        RecyclerView recyclerView = ((ItemTopCardAppBinding) this.presenter.binding).appList;
        GroupDividerDecoration itemDecoration = null;

        Activity activity = ActivityUtils.findActivity(recyclerView.getContext());
        if (activity != null && (window = activity.getWindow()) != null && (decorView = window.getDecorView()) != null) {
            decorView.clearFocus();
        }
        this.presenter.getCardState().isExposed = false;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        TopAppCardLayoutManager topAppCardLayoutManager = layoutManager instanceof TopAppCardLayoutManager ? (TopAppCardLayoutManager) layoutManager : null;
        if (topAppCardLayoutManager != null) {
            topAppCardLayoutManager.useFirstRowHeight = false;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        TopAppCardDefStyleAdapter defStyleAdapter2 = adapter instanceof TopAppCardDefStyleAdapter ? (TopAppCardDefStyleAdapter) adapter : null;
        if (defStyleAdapter2 != null) {
            defStyleAdapter2.submitData();
        }
        RecyclerView.ItemDecoration itemDecorationAt = recyclerView.getItemDecorationAt(0);
        if (itemDecorationAt instanceof GroupDividerDecoration) {
            itemDecoration = (GroupDividerDecoration) itemDecorationAt;
        }
        if (itemDecoration != null) {
            itemDecoration.hideSingleRow = false;
        }
        TopCardTracker.reportClickEvent("881301142", "1", this.presenter.getCardState().trackId != null ? this.presenter.getCardState().trackId : "", Boolean.FALSE);
    }

    @Override
    public final void updateState() {
        RecyclerView recyclerView = ((ItemTopCardAppBinding) this.presenter.binding).appList;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        TopAppCardLayoutManager topAppCardLayoutManager = layoutManager instanceof TopAppCardLayoutManager ? (TopAppCardLayoutManager) layoutManager : null;
        if (topAppCardLayoutManager != null) {
            // updateState only sets forceDefaultMeasure and leaves the other flags and the card
            // state unchanged.
            topAppCardLayoutManager.forceDefaultMeasure = true;
        }
    }
}
