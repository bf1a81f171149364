/*
 * Home-page view holder for the search-history floor, shown as wrapped chips in a flexbox list
 * that folds to one row or expands to a configured number of rows. The constructor reads the row
 * limit from MainPageConfigManager and wires up the layout manager and the exposure adapter.
 * onBindExtra passes the data to onHistoryChanged. That method fills the adapter, sets the title,
 * the clear button and the click listeners, and calls applyExpandState, which reads the shared
 * ExpandStateUtils.defaultExpandState. Each bind scrolls back to the start and reschedules the
 * pending runnable.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.ActivePageCfg;
import com.hihonor.search.feature.mainpage.presentation.floor.history.HistoryStyle4FlexboxLayoutManager;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.view.InvalidClickHwRecycleView;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryStyle4ViewHolder extends HistoryStyleHolder {
    public static final int NONE = 0;
    /**
     * Row limit used when the list is expanded. It is fixed at construction from config and
     * defaults to 3.
     */
    public final int expandMaxRows;
    /**
     * Shared with applyExpandState, which switches its line limit between 1 and expandMaxRows.
     */
    public final HistoryStyle4FlexboxLayoutManager layoutManager;

    public HistoryStyle4ViewHolder(ViewGroup viewGroup, HomeActivity homeActivity, HomeFragment homeFragment) {
        // createBinding is static because it runs before the parent constructor, so it can use
        // only its arguments.
        super(viewGroup, homeActivity, homeFragment, createBinding(viewGroup, homeActivity, homeFragment));
        MainPageConfigManager mainPageConfigManager = MainPageConfigManager.INSTANCE;
        ActivePageCfg.SearchHistory searchHistory = MainPageConfigManager.getSearchHistory();
        ActivePageCfg.SearchHistoryStyle compStyle;
        ActivePageCfg.ExpandCollapseConfig expandCollapseConfig;
        Integer expandMaxRows;
        int intValue;
        // Without a configured row limit the expanded list shows three rows.
        if (searchHistory != null && (compStyle = searchHistory.getCompStyle()) != null
                && (expandCollapseConfig = compStyle.getExpandCollapseConfig()) != null
                && (expandMaxRows = expandCollapseConfig.getExpandMaxRows()) != null) {
            // A configured value of 0 or below is passed on to setMaxLines unchanged; no bound is
            // applied.
            intValue = expandMaxRows.intValue();
        } else {
            intValue = 3;
        }
        LogUtils logUtils = LogUtils.INSTANCE;
        this.expandMaxRows = intValue;
        HistoryStyle4FlexboxLayoutManager flexboxLayoutManager = new HistoryStyle4FlexboxLayoutManager(this.activity);
        // Starts at the expanded limit; applyExpandState sets the limit actually used on every
        // bind.
        flexboxLayoutManager.setMaxLines(this.expandMaxRows);
        this.layoutManager = flexboxLayoutManager;
        ((SearchHistoryItemBinding) this.binding).rvHistory.setHorizontalFadingEdgeEnabled(true);
        ((SearchHistoryItemBinding) this.binding).rvHistory.setFadingEdgeLength(this.activity.getResources().getDimensionPixelSize(R.dimen.ui_100_dip));
        HomeFeedExposureAdapter homeFeedExposureAdapter = new HomeFeedExposureAdapter(homeActivity, homeFragment, new HotSearchMapper(3));
        ((SearchHistoryItemBinding) this.binding).rvHistory.setAdapter(homeFeedExposureAdapter);
        ((SearchHistoryItemBinding) this.binding).rvHistory.setItemAnimator(null);
        ((SearchHistoryItemBinding) this.binding).rvHistory.setLayoutManager(this.layoutManager);
    }

    private static SearchHistoryItemBinding createBinding(ViewGroup viewGroup, HomeActivity homeActivity, HomeFragment homeFragment) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(homeActivity, "context");
        Intrinsics.checkNotNullParameter(homeFragment, "fragment");
        SearchHistoryItemBinding bind = SearchHistoryItemBinding.bind(new SearchViewFactory(R.layout.item_search_history4, 17).inflate(homeActivity, viewGroup, Boolean.FALSE));
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        return bind;
    }

    @Override
    public final InvalidClickHwRecycleView getRecyclerView() {
        InvalidClickHwRecycleView invalidClickHwRecycleView = ((SearchHistoryItemBinding) this.binding).rvHistory;
        Intrinsics.checkNotNullExpressionValue(invalidClickHwRecycleView, "rvHistory");
        return invalidClickHwRecycleView;
    }

    public final void applyExpandState(Integer num) {
        // The list is expanded only when the global default state equals "Expand"; any other
        // value, null included, folds it to one row.
        boolean expanded = Intrinsics.areEqual(ExpandStateUtils.defaultExpandState, "Expand");
        if (expanded) {
            this.layoutManager.setMaxLines(this.expandMaxRows);
        } else {
            this.layoutManager.setMaxLines(1);
        }
        // Asks for a new layout so that the changed line limit takes effect.
        this.layoutManager.requestLayout();
        ((SearchHistoryItemBinding) this.binding).rvHistory.post(new CoverLoadRunnable(this, num, expanded, 3));
        rescheduleRunnable();
    }

    @Override
    public final void onBindExtra(FeedItem floorData) {
        // Every FeedItem bound here is cast to FloorListData; any other type throws
        // ClassCastException.
        onHistoryChanged((FloorListData) floorData);
    }

    @Override
    public final void onHistoryChanged(FloorListData floorListData) {
        super.onHistoryChanged(floorListData);
        LogUtils logUtils = LogUtils.INSTANCE;
        logUtils.i("HistoryStyle4", "initView");
        BannerAdapter2 historyAdapter = getHistoryAdapter();
        if (historyAdapter != null) {
            // When no history adapter is found, the list data is not set.
            historyAdapter.setData(floorListData.list);
        }
        // Keeps the floor data on the item view under R.id.rvHistory, so code that holds only the
        // view can get it back.
        this.itemView.setTag(R.id.rvHistory, floorListData);
        MainPageConfigManager mainPageConfigManager = MainPageConfigManager.INSTANCE;
        boolean singleDeleteAllowed = MainPageConfigManager.isSearchHistorySingleDelete();
        logUtils.i("HistoryStyle4", StringFormat.concat("singleDeleteAllowed:", singleDeleteAllowed));
        // Read before setDeleteMode(false) below, so the title, the clear button and its listener
        // follow the edit state that held when this bind started.
        boolean deleteMode = isEditMode();
        BannerAdapter2 currentAdapter = getHistoryAdapter();
        // Passes null when there is no adapter; with eight history items it passes 8.
        applyExpandState(currentAdapter != null ? Integer.valueOf(currentAdapter.items.size()) : null);
        ((SearchHistoryItemBinding) this.binding).btnExpandFold.setOnClickListener(new FeedClickListener(30, this, floorListData));
        ((SearchHistoryItemBinding) this.binding).btnClear.setOnClickListener(new ActionClickListener2(this, deleteMode, singleDeleteAllowed, floorListData, 3));
        ((SearchHistoryItemBinding) this.binding).clearAllBtn.setOnClickListener(new ClickDelegate(this, 0));
        ((SearchHistoryItemBinding) this.binding).editDoneBtn.setOnClickListener(new ClickDelegate(this, 1));
        TextView textView = ((SearchHistoryItemBinding) this.binding).itemName;
        // In edit mode the title switches to getGuessTitle and the delete button is hidden.
        // Otherwise the history title is shown along with the delete icon and its description.
        if (deleteMode) {
            textView.setText(getGuessTitle());
            ((SearchHistoryItemBinding) this.binding).btnClear.setVisibility(View.GONE);
        } else {
            textView.setText(getContext().getResources().getString(R.string.search_history));
            ((SearchHistoryItemBinding) this.binding).btnClear.setVisibility(View.VISIBLE);
            ((SearchHistoryItemBinding) this.binding).btnClear.setImageResource(R.drawable.ic_delete);
            ((SearchHistoryItemBinding) this.binding).btnClear.setContentDescription(this.activity.getResources().getString(R.string.clear));
        }
        // Edit mode is cleared only after the views have been set up from the earlier value.
        setDeleteMode(false);
        ((SearchHistoryItemBinding) this.binding).rvHistory.scrollToPosition(0);
        this.exposureHelper.lockClearExposure("1");
        Drawable drawable = ((SearchHistoryItemBinding) this.binding).btnClear.getDrawable();
        if (drawable != null) {
            // The theme argument is null, so the colour is resolved without a theme.
            drawable.setTint(this.activity.getResources().getColor(R.color.magic_text_secondary_inverse, null));
        }
        RecyclerView.Adapter adapter = ((SearchHistoryItemBinding) this.binding).rvHistory.getAdapter();
        // Only the HomeFeedExposureAdapter set in the constructor receives the holder's current
        // exposure map.
        if (adapter instanceof HomeFeedExposureAdapter) {
            ((HomeFeedExposureAdapter) adapter).exposureMap = getExposureDataMap();
        }
        // Runs a second time here, after applyExpandState has already called it during this bind.
        rescheduleRunnable();
    }
}
