/*
 * Binds the second style of the search-history floor on the home page. Each onHistoryChanged call
 * first reruns the base class setup. It then rewires the clear, clear-all and edit-done buttons,
 * picks the title and delete icon, and leaves delete mode. Finally it loads the floor's list into
 * the history adapter, hands the exposure map to the list's adapter and reschedules the base
 * runnable.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.view.InvalidClickHwRecycleView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryStyle2Section extends HistoryStyleHolder {
    public static final int STYLE_VERSION = 0;

    public HistoryStyle2Section(ViewGroup parentView, HomeActivity activity, HomeFragment fragment, ViewBinding binding) {
        super(parentView, activity, fragment, binding);
    }

    @Override
    public final InvalidClickHwRecycleView getRecyclerView() {
        InvalidClickHwRecycleView historyRecyclerView = ((ItemSearchHistory2Binding) this.binding).rvHistory;
        Intrinsics.checkNotNullExpressionValue(historyRecyclerView, "rvHistory");
        return historyRecyclerView;
    }

    @Override
    public final void onHistoryChanged(FloorListData floorData) {
        super.onHistoryChanged(floorData);
        LogUtils.INSTANCE.i("HistoryStyle2", "initView");
        MainPageConfigManager mainPageConfigManager = MainPageConfigManager.INSTANCE;
        // Both flags are read once per call and captured by the clear button's listener, so a
        // config change takes effect only at the next onHistoryChanged.
        final boolean isSearchHistorySingleDelete = MainPageConfigManager.isSearchHistorySingleDelete();
        final boolean isTitleOverridden = isHistoryVisible();
        final ItemSearchHistory2Binding itemSearchHistoryBinding = (ItemSearchHistory2Binding) this.binding;
        itemSearchHistoryBinding.btnClear.setOnClickListener(new ActionClickListener2(this, isTitleOverridden, isSearchHistorySingleDelete, floorData, 1));
        itemSearchHistoryBinding.clearAllBtn.setOnClickListener(new ClickHandler4(this, 0));
        itemSearchHistoryBinding.editDoneBtn.setOnClickListener(new ClickHandler4(this, 1));
        HwImageView deleteButton = itemSearchHistoryBinding.btnClear;
        TextView titleView = itemSearchHistoryBinding.itemName;
        Context context = getContext();
        // When isHistoryVisible returns true, the floor shows the guess title and hides the delete
        // button. Otherwise it shows the history title and a delete icon with its accessibility
        // label.
        if (isTitleOverridden) {
            titleView.setText(getGuessTitle());
            deleteButton.setVisibility(View.GONE);
        } else {
            titleView.setText(getContext().getResources().getString(R.string.search_history));
            HwImageView hwImageView = deleteButton;
            hwImageView.setImageResource(R.drawable.ic_delete);
            hwImageView.setContentDescription(context.getResources().getString(R.string.clear));
        }
        // Every refresh starts outside delete mode, whatever state the previous data left.
        setDeleteMode(false);
        final BannerAdapter2 bannerAdapter = getHistoryAdapter();
        if (bannerAdapter != null) {
            bannerAdapter.setData(floorData.list);
        }
        // Scrolling back to the first item keeps a refreshed list from opening at the old offset.
        itemSearchHistoryBinding.rvHistory.scrollToPosition(0);
        exposureHelper.lockClearExposure("1");
        // Tinting comes after setImageResource, so it applies to the newly set delete icon. In the
        // guess-title branch it tints whatever drawable the button already holds.
        Drawable drawable = itemSearchHistoryBinding.btnClear.getDrawable();
        if (drawable != null) {
            drawable.setTint(context.getResources().getColor(R.color.magic_text_secondary_inverse, null));
        }
        RecyclerView.Adapter adapter = itemSearchHistoryBinding.rvHistory.getAdapter();
        // Only a HomeFeedExposureAdapter receives the exposure map; any other adapter, or no
        // adapter, is left as is.
        HomeFeedExposureAdapter homeFeedExposureAdapter = adapter instanceof HomeFeedExposureAdapter ? (HomeFeedExposureAdapter) adapter : null;
        if (homeFeedExposureAdapter != null) {
            homeFeedExposureAdapter.exposureMap = getExposureDataMap();
        }
        rescheduleRunnable();
    }
}
