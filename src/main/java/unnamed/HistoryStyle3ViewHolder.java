/*
 * View holder for the third search-history style. Each bind hands the history list to the adapter,
 * wires the clear, clear-all and edit-done buttons and resets scrolling to the start. It then
 * passes the exposure data map to the list's adapter and reschedules its runnable.
 * onVisibilityChanged hides the clear button in edit mode before the base handling and, in
 * right-to-left layouts, scrolls back to the start after it.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.view.InvalidClickHwRecycleView;
import com.hihonor.servicecore.utils.LanguageUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class HistoryStyle3ViewHolder extends HistoryStyleHolder {
    public static final int $stable = 0;

    public HistoryStyle3ViewHolder(ViewGroup viewGroup, HomeActivity homeActivity, HomeFragment homeFragment, ViewBinding viewBinding) {
        super(viewGroup, homeActivity, homeFragment, viewBinding);
    }

    @Override
    public final InvalidClickHwRecycleView getRecyclerView() {
        // The binding must be an ItemSearchHistory3Binding; any other binding type throws
        // ClassCastException.
        InvalidClickHwRecycleView invalidClickHwRecycleView = ((ItemSearchHistory3Binding) this.binding).rvHistory;
        Intrinsics.checkNotNullExpressionValue(invalidClickHwRecycleView, "rvHistory");
        return invalidClickHwRecycleView;
    }

    @Override
    public final void onBindExtra(FeedItem feedItem) {
        // Every extra bind goes through onHistoryChanged, so the item must be a FloorListData.
        onHistoryChanged((FloorListData) feedItem);
    }

    @Override
    public final void onHistoryChanged(FloorListData floorListData) {
        super.onHistoryChanged(floorListData);
        LogUtils.INSTANCE.i("HistoryStyle3", "initView");
        BannerAdapter2 historyAdapter = getHistoryAdapter();
        if (historyAdapter != null) {
            historyAdapter.setData(floorListData.list);
        }
        MainPageConfigManager mainPageConfigManager = MainPageConfigManager.INSTANCE;
        // Both flags are read now and passed into the listener as values, so the clear button
        // keeps this snapshot until the next onHistoryChanged.
        boolean isSearchHistorySingleDelete = MainPageConfigManager.isSearchHistorySingleDelete();
        boolean editMode = isEditMode();
        ItemSearchHistory3Binding itemSearchHistory3Binding = (ItemSearchHistory3Binding) this.binding;
        itemSearchHistory3Binding.btnClear.setOnClickListener(new ActionClickListener2(this, editMode, isSearchHistorySingleDelete, floorListData, 2));
        itemSearchHistory3Binding.clearAllBtn.setOnClickListener(new HistoryStyle3ClickListener(this, 1));
        itemSearchHistory3Binding.editDoneBtn.setOnClickListener(new HistoryStyle3ClickListener(this, 2));
        // Runs the visibility handling with false right after the wiring, so edit mode hides
        // btnClear at once.
        onVisibilityChanged(false);
        itemSearchHistory3Binding.rvHistory.scrollToPosition(0);
        exposureHelper.lockClearExposure("1");
        RecyclerView.Adapter adapter = itemSearchHistory3Binding.rvHistory.getAdapter();
        HomeFeedExposureAdapter homeFeedExposureAdapter = null;
        // Only a HomeFeedExposureAdapter receives the exposure map; any other adapter is left as
        // it is.
        if (adapter instanceof HomeFeedExposureAdapter) {
            homeFeedExposureAdapter = (HomeFeedExposureAdapter) adapter;
        }
        if (homeFeedExposureAdapter != null) {
            homeFeedExposureAdapter.exposureMap = getExposureDataMap();
        }
        rescheduleRunnable();
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        boolean editMode = isEditMode();
        ViewBinding viewBinding = this.binding;
        // This method only hides btnClear; it never makes it visible again.
        if (editMode) {
            ((ItemSearchHistory3Binding) viewBinding).btnClear.setVisibility(View.GONE);
        }
        super.onVisibilityChanged(z);
        if (LanguageUtilsKt.isRTL()) {
            ((ItemSearchHistory3Binding) viewBinding).rvHistory.scrollToPosition(0);
        }
    }
}
