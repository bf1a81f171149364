/*
 * Static helpers for two hot-search actions, switching the shown words and opening "see more".
 * Each sends a switch event and click URLs for the hot-search data. The switch path also asks the
 * view model for new words by search code. The see-more path opens the see-more page and may
 * record the search code as the last exchange key.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchReq;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.feature.mainpage.data.remote.model.SeeMore;
import kotlin.jvm.internal.Intrinsics;

public abstract class HotSearchExposureReporter {

    public static final void handleHotSearch(IHotSearch hotSearch, HotSearchViewModel hotVM, boolean isShowing, boolean isFirstExposure) {
        Intrinsics.checkNotNullParameter(hotVM, "hotVM");
        if (hotSearch != null) {
            String searchCode = hotSearch.searchCode();
            if (searchCode != null) {
                // No request is sent when the data has no search code. The request carries only
                // the code and a final value of 1.
                hotVM.launchTask(new HotSearchReq(false, false, false, false, 0, null, null, null, null, null, searchCode, Integer.valueOf(1)));
            }
        }
        if (hotSearch != null) {
            // The four values are an empty index, the showing flag, the first-exposure flag and
            // "false". handleSeeMore passes "true" in that last place, which sets the two paths
            // apart.
            HotSearchExposureTracker.INSTANCE.reportSwitchEvent(hotSearch, "", String.valueOf(isShowing), String.valueOf(isFirstExposure), "false");
            HotSearchWordReporter.INSTANCE.reportClickUrls(hotSearch, null, new String[]{"", String.valueOf(isShowing), String.valueOf(isFirstExposure), "false"});
        }
    }

    public static final void handleSeeMore(FragmentActivity activity, SeeMore seeMore, IHotSearch hotSearchData, HomeViewModel2 mainPageViewModel, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(mainPageViewModel, "homeVM");
        // The index returned here is sent as the first value of both reports below.
        int seeMoreIndex = AnalyticsHolder.openSeeMore(activity, seeMore, hotSearchData, mainPageViewModel, z, "H00");
        String noSearchCode = null;
        if (hotSearchData != null) {
            HotSearchExposureTracker.INSTANCE.reportSwitchEvent(hotSearchData, String.valueOf(seeMoreIndex), String.valueOf(z), String.valueOf(z2), "true");
            HotSearchWordReporter.INSTANCE.reportClickUrls(hotSearchData, null, new String[]{String.valueOf(seeMoreIndex), String.valueOf(z), String.valueOf(z2), "true"});
        }
        MainPageConfigManager config = MainPageConfigManager.INSTANCE;
        // The key is stored only when the refresh switch is "1" and the code is "game" or
        // "hotSearchApp". hotSearchData is non-null inside, because a null would make both
        // comparisons fail.
        if (Intrinsics.areEqual(MainPageConfigManager.hotSeeMoreRefreshSwitch, "1")
                && (Intrinsics.areEqual(hotSearchData != null ? hotSearchData.searchCode() : null, "game")
                || Intrinsics.areEqual(hotSearchData != null ? hotSearchData.searchCode() : noSearchCode, "hotSearchApp"))) {
            HotExchangeController controller = HotExchangeController.INSTANCE;
            HotExchangeController.lastExchangeKey = hotSearchData.searchCode();
        }
    }
}
