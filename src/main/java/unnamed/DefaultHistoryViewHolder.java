/*
 * Binds the search-history floor of the home page. The constructor inflates the item layout and
 * wires a two-line flexbox RecyclerView to an exposure-aware adapter, and onBindExtra routes each
 * FeedItem into onHistoryChanged. On each bind, onHistoryChanged resets changeIndex, installs the
 * header button listeners and switches the header text and icon on isHistoryVisible(). It then
 * pushes the list into the adapter and hands the exposure map to it. reportExposure sends one
 * tracking event whose change_index reads the same changeIndex that onHistoryChanged resets and
 * stamps on each bean.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.history.HistoryStyle1FlexboxLayoutManager;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.view.InvalidClickHwRecycleView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

import java.util.LinkedHashMap;
import java.util.List;

public final class DefaultHistoryViewHolder extends HistoryStyleHolder {

    public static final int VIEW_TYPE = 0;

    public int state;

    public final HistoryStyle1FlexboxLayoutManager layoutManager;

    /** Paging of the history list by the refresh button (ActionClickListener2): how many entries the shown lines hold, and the page. */
    public int itemCount;
    public int page;

    /** The home page that checks what is on screen for exposure reports. */
    public final HomeFragment exposureTracker;

    public DefaultHistoryViewHolder(ViewGroup parent, final HomeActivity requireActivity, final HomeFragment homeFragment) {
        super(parent, requireActivity, homeFragment, ItemSearchHistory2Binding.bind(new SearchViewFactory(R.layout.item_search_history2, 18).inflate(requireActivity, parent, false)));
        this.exposureTracker = homeFragment;
        // Built for the activity and given setMaxLines(2) before it is installed as the
        // RecyclerView's layout manager at the end of the constructor.
        HistoryStyle1FlexboxLayoutManager historyFlowLayoutManager$1 = new HistoryStyle1FlexboxLayoutManager(this.activity);
        historyFlowLayoutManager$1.setMaxLines(2);
        this.layoutManager = historyFlowLayoutManager$1;
        ((ItemSearchHistory2Binding) this.binding).rvHistory.setHorizontalFadingEdgeEnabled(true);
        ((ItemSearchHistory2Binding) this.binding).rvHistory.setFadingEdgeLength(this.activity.getResources().getDimensionPixelSize(R.dimen.ui_100_dip));
        // onHistoryChanged reads this adapter back through getAdapter() with an instanceof check
        // before it hands over the exposure map.
        HomeFeedExposureAdapter mHistoryAdapter = new HomeFeedExposureAdapter(requireActivity, homeFragment, new HotSearchMapper(2));
        ((ItemSearchHistory2Binding) this.binding).rvHistory.setAdapter(mHistoryAdapter);
        ((ItemSearchHistory2Binding) this.binding).rvHistory.setItemAnimator(null);
        ((ItemSearchHistory2Binding) this.binding).rvHistory.setLayoutManager(historyFlowLayoutManager$1);
    }

    @Override
    public final InvalidClickHwRecycleView getRecyclerView() {
        return ((ItemSearchHistory2Binding) this.binding).rvHistory;
    }

    /**
     * str becomes event_type, and list supplies req_id from its first entry. The other fields come
     * from MainPageConfigManager and changeIndex, so a report sent right after onHistoryChanged
     * carries change_index "0".
     */
    public final void reportExposure(String str, List list) {
        Tracker2 tracker = Tracking.tracker;
        LinkedHashMap map = new LinkedHashMap<>();
        map.put("tp_id", "H00");
        map.put("module_name", "20");
        String guessSearchId;
        // firstOrNull gives null for an empty list, and a null guessSearchId also falls back to
        // "". Any non-HistoryBean first element makes the cast throw.
        HistoryBean historyBean = (HistoryBean) CollectionsKt.firstOrNull(list);
        if (historyBean == null || (guessSearchId = historyBean.getGuessSearchId()) == null) {
            guessSearchId = "";
        }
        map.put("req_id", guessSearchId);
        map.put("ux_style", MainPageConfigManager.getSearchHistoryStyleCode());
        map.put("page_id", MainPageConfigManager.currentPageId());
        map.put("comp_id", MainPageConfigManager.getHotListCompId());
        map.put("event_type", str);
        map.put("change_index", String.valueOf(this.changeIndex));
        tracker.reportEvent("881301010054", map);
    }

    @Override
    public final void onBindExtra(FeedItem item) {
        // The item must be a FloorListData; any other FeedItem makes the cast throw
        // ClassCastException.
        onHistoryChanged((FloorListData) item);
    }

    @Override
    public final void onHistoryChanged(FloorListData data) {
        super.onHistoryChanged(data);
        // A new counter for the VisibleRectTask posted below, created on each bind so no count
        // carries over from earlier data.
        IntHolder intHolder = new IntHolder();
        // Reset before the beans are stamped below, so every bean of a new list gets mask 0 and
        // exposure reports start again at change_index 0.
        this.changeIndex = 0;
        LogUtils.INSTANCE.i("HistoryStyle1", "initView");
        BannerAdapter2 mHistoryAdapter = getHistoryAdapter();
        // Both flags are read once here and captured by the btnClear listener, so a config change
        // takes effect only on the next bind.
        boolean singleDeleteSwitch = MainPageConfigManager.isSearchHistorySingleDelete();
        boolean secondRecommend = isHistoryVisible();
        ((ItemSearchHistory2Binding) this.binding).btnClear.setOnClickListener(new ActionClickListener2(this, secondRecommend, singleDeleteSwitch, data, 0));
        ((ItemSearchHistory2Binding) this.binding).clearAllBtn.setOnClickListener(new ClickHandler3(this, 0));
        ((ItemSearchHistory2Binding) this.binding).editDoneBtn.setOnClickListener(new ClickHandler3(this, 1));
        // When history is visible the header shows the guess title and a refresh icon. Otherwise
        // it shows the search-history title and a delete icon. Each case sets a matching content
        // description for accessibility.
        if (secondRecommend) {
            ((ItemSearchHistory2Binding) this.binding).itemName.setText(getGuessTitle());
            ((ItemSearchHistory2Binding) this.binding).btnClear.setImageResource(R.drawable.ic_sec_recommend_refresh);
            HwImageView hwImageView = ((ItemSearchHistory2Binding) this.binding).btnClear;
            hwImageView.setContentDescription(this.activity.getResources().getString(R.string.second_recommendation_change));
        } else {
            ((ItemSearchHistory2Binding) this.binding).itemName.setText(getContext().getResources().getString(R.string.search_history));
            ((ItemSearchHistory2Binding) this.binding).btnClear.setImageResource(R.drawable.ic_delete);
            HwImageView hwImageView2 = ((ItemSearchHistory2Binding) this.binding).btnClear;
            hwImageView2.setContentDescription(this.activity.getResources().getString(R.string.clear));
        }
        // Every bind leaves delete mode, so a reused holder never keeps the edit state of earlier
        // data.
        setDeleteMode(false);
        List list = data.list;
        for (Object historyBean : list) {
            ((HistoryBean) historyBean).setMask(this.changeIndex);
        }
        // The adapter may be absent; the masks are still stamped on the list.
        if (mHistoryAdapter != null) {
            mHistoryAdapter.setData(list);
        }
        // Posting defers the visible-range work until after the RecyclerView has handled the new
        // data.
        if (isHistoryVisible()) {
            ((ItemSearchHistory2Binding) this.binding).rvHistory.post(new VisibleRectTask(5, this, intHolder, data));
        }
        // The tint comes after setImageResource above, because loading a new resource replaces the
        // drawable and would drop an earlier tint.
        Drawable drawable = ((ItemSearchHistory2Binding) this.binding).btnClear.getDrawable();
        if (drawable != null) {
            drawable.setTint(this.activity.getResources().getColor(R.color.magic_text_secondary_inverse, null));
        }
        ((ItemSearchHistory2Binding) this.binding).rvHistory.scrollToPosition(0);
        exposureHelper.lockClearExposure("1");
        RecyclerView.Adapter mExAdapter = ((ItemSearchHistory2Binding) this.binding).rvHistory.getAdapter();
        HomeFeedExposureAdapter homeFeedExposureAdapter = mExAdapter instanceof HomeFeedExposureAdapter ? (HomeFeedExposureAdapter) mExAdapter : null;
        if (homeFeedExposureAdapter != null) {
            // The exposure map is set only when the RecyclerView still holds a
            // HomeFeedExposureAdapter; an adapter of any other type skips it.
            homeFeedExposureAdapter.exposureMap = getExposureDataMap();
        }
        rescheduleRunnable();
    }
}
