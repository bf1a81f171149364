package unnamed;

import kotlin.collections.CollectionsKt;
import android.graphics.Rect;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.data.remote.model.ActivePageCfg;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;

public abstract class AdView extends BaseBindingAdapter {
    public RecyclerViewExposureHelper exposureHelper;

    public AdView(boolean backSearchEnabled) {
        super(backSearchEnabled);
    }

    /** The home list's pull-to-refresh started (true) or ended; the hot search floor does nothing. */
    public void setRefreshing(boolean isRefresh) {
    }

    public abstract RecyclerView getRecyclerView();

    public void releaseResources() {
    }

    /** Judges the exposure of the floor's rows again, e.g. after home list items above it were removed. */
    public void refresh() {
        if (exposureHelper != null) {
            exposureHelper.compareExposure();
        }
    }

    public void onResumed() {
    }

    public void onPause() {
    }

    public final void initExposure(RecyclerView exposureView, Rect coverRect) {
        // The helper is created once. Later calls are ignored even if coverRect differs, and a
        // null view creates nothing.
        if (exposureHelper == null && exposureView != null) {
            RecyclerViewExposureHelper exposureHelper = new RecyclerViewExposureHelper("BaseBindingAdpt", exposureView, 1, new ExposureStateHandler());
            exposureHelper.updateEffectiveSupportCover(true);
            exposureHelper.updateEffectiveAreaPercent(1);
            exposureHelper.updateCoverRect(coverRect, false);
            this.exposureHelper = exposureHelper;
        }
    }

    /**
     * Opens the aggregated hot search page for {@code code}, falling back to the first code of the
     * configured list when {@code code} is not in it.
     *
     * @param fragment the current HomeFragment
     * @param code     code of the clicked entry
     * @param isExpo   whether the click is reported
     * @param expoCode code to report
     */
    public static void openAggregatedHotSearch(final HomeFragment fragment, String code, boolean isExpo, String expoCode) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Exposure is tracked before anything else, even when no page is opened.
        HotWordRecorder.recordClick(expoCode, isExpo);

        // This is the full code list; only the first aggCount entries are offered.
        CopyOnWriteArrayList aggCodeList = HotSearchController.itemList;
        MainPageConfigManager manager = MainPageConfigManager.INSTANCE;
        ActivePageCfg.HotList hotList = MainPageConfigManager.resolveHotList();
        ActivePageCfg.HotListStyle compStyle;
        ActivePageCfg.AggrHotSearchCfg aggrHotSearchCfg;
        Integer aggrHotListMaxSize;
        int aggCount;
        if (hotList != null && (compStyle = hotList.getCompStyle()) != null
                && (aggrHotSearchCfg = compStyle.getAggrHotSearchCfg()) != null
                && (aggrHotListMaxSize = aggrHotSearchCfg.getAggrHotListMaxSize()) != null) {
            aggCount = aggrHotListMaxSize;
        } else {
            // No configured limit: keep every code.
            aggCount = Integer.MAX_VALUE;
        }
        List codeList = CollectionsKt.take(aggCodeList, aggCount);

        // An unknown code is replaced by the first kept code.
        if (!codeList.contains(code)) {
            if (codeList.isEmpty()) {
                return;
            }
            code = (String) CollectionsKt.first(codeList);
        }
        LogUtils.INSTANCE.i("BaseBindingAdpt", "onAggClick," +
                "searchCode:" + code + ",aggCodeList:" + aggCodeList + ",codeList:" + codeList);

        Bundle bundle = new Bundle();
        bundle.putString("key_search_code", code);
        // Copied into an ArrayList because putStringArrayList accepts only that type.
        bundle.putStringArrayList("key_search_list", new ArrayList<>(codeList));

        // The keyboard is closed before the page switch, whether or not a switch follows.
        AppSearchHelper.closeKeyboard(fragment.getActivity(), new ImeCloseParam("hideJumpAppSoft"));

        FragmentActivity activity = fragment.getActivity();
        // Only a HomeActivity can switch fragments; any other host opens nothing.
        if (activity instanceof HomeActivity) {
            HomeActivity homeActivity = (HomeActivity) activity;

            final int result = 14;
            homeActivity.showFragment(bundle, result, "switchFragmentHotSearchAggregated");
        }
    }

}
