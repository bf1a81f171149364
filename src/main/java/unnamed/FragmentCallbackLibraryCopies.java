/*
 * Tears down a home-page floor when its fragment's view is destroyed and, for the search history
 * floor, settles a pending expand state when the fragment pauses. One listener class serves
 * several floor types: mode picks the branch and target is cast to the matching floor. On view
 * destruction each branch sets the floor's reload flag so the next view loads again, unregisters
 * this listener from the floor's fragment wrapper, and removes the floor's LiveEventBus observers.
 * Where the floor holds a coroutine job, the branch also cancels it and drops it. A mode without a
 * case does nothing in either callback.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper;
import com.hihonor.search.feature.mainpage.life.exposure.AppStatusExposureCenter;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.feature.mainpage.presentation.page.match.MatchFragment;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultFragment;
import com.hihonor.search.feature.resultpage.presentation.page.NewResultFragment;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kinds 2 (ActiveAdFloor), 3 (AppSugFloorPresenter), 4 (SearchHistoryFloorController) and 6
 * (HotSearchFloor) of FragmentCallback's view teardown and pause, unchanged (kept out of
 * the build): no file creates FragmentCallback with those kinds (only 0, 1, 5 and 7); each of those
 * floors tears itself down in its own Kotlin, and these are the decompiled forms naming members
 * those classes do not hold as written.
 */
final class FragmentCallbackLibraryCopies extends FragmentAnimListener {
    /**
     * Picks the branch in both callbacks and must match the type of target: each case casts target
     * without a check, so a mismatched pair throws ClassCastException on its first callback.
     */
    public final int mode;
    /**
     * The floor this listener belongs to: HotSearchFloor for mode 6, AppSugFloorPresenter for 3,
     * SearchHistoryFloorController for 4 and ActiveAdFloor for 2.
     */
    public final Object target;

    /**
     * Takes the floor first and the mode second, the reverse of the field order.
     */
    FragmentCallbackLibraryCopies(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        switch (this.mode) {
            case 6:
                Intrinsics.checkNotNullParameter(fm, "fm");
                Intrinsics.checkNotNullParameter(f, "f");
                HotSearchFloor hotSearchFloor = (HotSearchFloor) this.target;
                // Both flags go back to true, so the next view of the fragment is handled as a
                // first load with a possibly changed area.
                hotSearchFloor.isFirstLoad = true;
                hotSearchFloor.isAreaChanged = true;
                // Passes this very instance, so the wrapper drops the listener that was registered
                // for this floor.
                hotSearchFloor.fragment.unregisterAnimListener(this);
                LiveEventBus liveEventBus = LiveEventBus.INSTANCE;
                // LiveData removes observers by identity, so getValue() must yield the same
                // observer object that was registered; a new object would leave the old one
                // attached.
                liveEventBus.get("networkRecoveryEvent", Boolean.TYPE).removeObserver((Observer) hotSearchFloor.networkRecoveryObserver.getValue());
                liveEventBus.get("appRecommend", UserSettingValue.class).removeObserver((Observer) hotSearchFloor.appRecommendObserver.getValue());
                // homeAnimEvent may be null, and then there is no animation observer to remove.
                LiveData liveData = hotSearchFloor.homeAnimEvent;
                if (liveData != null) {
                    liveData.removeObserver(hotSearchFloor.homePageAnimObserver);
                }
                kotlinx.coroutines.Job coroutineJob = hotSearchFloor.hotSearchJob;
                if (coroutineJob != null) {
                    // Cancelling stops a hot-search load still running for the destroyed view;
                    // clearing the field afterwards lets the next view start its own job.
                    coroutineJob.cancel(null);
                }
                hotSearchFloor.hotSearchJob = null;
                return;
            case 3:
                Intrinsics.checkNotNullParameter(fm, "fm");
                Intrinsics.checkNotNullParameter(f, "f");
                LogUtils.INSTANCE.i("AppSugFloor", "onFragmentViewDestroyed");
                AppSugFloorPresenter appSugFloorPresenter = (AppSugFloorPresenter) this.target;
                // needFetch takes the place of the other floors' first-load flag: the next view
                // fetches again.
                appSugFloorPresenter.needFetch = true;
                // The cache is read into a local before the static field is cleared, so the task
                // handed to ImageLoader3 still holds that instance while later readers of
                // AppSuggestProvider.diskCache see null.
                DiskCacheStore diskCacheStore = AppSuggestProvider.diskCache;
                ImageLoader3.runTask(AppContextHolder2.getAppContext(), new SwitchLambda(diskCacheStore, 26));
                AppSuggestProvider.diskCache = null;
                appSugFloorPresenter.fragment.unregisterAnimListener(this);
                LiveEventBus liveEventBus2 = LiveEventBus.INSTANCE;
                liveEventBus2.get("appRecommend", UserSettingValue.class).removeObserver((Observer) appSugFloorPresenter.appRecommendObserver.getValue());
                liveEventBus2.get("networkRecoveryEvent", Boolean.TYPE).removeObserver((Observer) appSugFloorPresenter.networkRecoveryObserver.getValue());
                return;
            case 4:
                Intrinsics.checkNotNullParameter(fm, "fm");
                Intrinsics.checkNotNullParameter(f, "f");
                SearchHistoryFloorController searchHistoryFloorController = (SearchHistoryFloorController) this.target;
                searchHistoryFloorController.firstLoad = true;
                searchHistoryFloorController.fragment.unregisterAnimListener(this);
                LiveEventBus liveEventBus3 = LiveEventBus.INSTANCE;
                liveEventBus3.get("appRecommend", UserSettingValue.class).removeObserver((Observer) searchHistoryFloorController.appRecommendObserver.getValue());
                liveEventBus3.get("guessSearchEventChange", String.class).removeObserver((Observer) searchHistoryFloorController.guessSearchObserver.getValue());
                return;
            case 2:
                Intrinsics.checkNotNullParameter(fm, "fm");
                Intrinsics.checkNotNullParameter(f, "f");
                ActiveAdFloor activeAdFloor = (ActiveAdFloor) this.target;
                activeAdFloor.isFirstLoad = true;
                activeAdFloor.fragment.unregisterAnimListener(this);
                LiveEventBus liveEventBus4 = LiveEventBus.INSTANCE;
                liveEventBus4.get("networkRecoveryEvent", Boolean.TYPE).removeObserver((Observer) activeAdFloor.networkRecoveryObserver.getValue());
                liveEventBus4.get("appRecommend", UserSettingValue.class).removeObserver((Observer) activeAdFloor.appRecommendObserver.getValue());
                // Same cancel-then-clear order as the hot-search job, for the ad floor's load job.
                kotlinx.coroutines.Job coroutineJob3 = activeAdFloor.loadJob;
                if (coroutineJob3 != null) {
                    coroutineJob3.cancel(null);
                }
                activeAdFloor.loadJob = null;
                return;
        }
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        // Only mode 4 reacts to a pause; every other mode returns without doing anything.
        switch (this.mode) {
            case 4:
                Intrinsics.checkNotNullParameter(fm, "fm");
                Intrinsics.checkNotNullParameter(f, "f");
                MainPageConfigManager mainPageConfigManager = MainPageConfigManager.INSTANCE;
                // Only the search_history_1004 style has a pending expand state to settle; other
                // styles go straight to deactivating the current holder.
                if (Intrinsics.areEqual(MainPageConfigManager.getSearchHistoryStyleCode(), "search_history_1004")) {
                    SearchHistoryFloorController searchHistoryFloorController = (SearchHistoryFloorController) this.target;
                    int i = SearchHistoryFloorController.$stable;
                    // Acts only when a reload is pending and the current holder is the style-4
                    // holder. In that case the flag is cleared and the holder's expand state is
                    // reapplied from the history adapter's item count, or from null when the
                    // holder has no adapter.
                    if (((HistoryViewModel) searchHistoryFloorController.getAdapter()).reloadPending) {
                        HistoryStyle4ViewHolder historyStyle4ViewHolder = null;
                        HistoryStyleHolder historyStyleHolder = ((SearchHistoryAdapter) searchHistoryFloorController.getPresenter()).currentHolder;
                        if (historyStyleHolder instanceof HistoryStyle4ViewHolder) {
                            historyStyle4ViewHolder = (HistoryStyle4ViewHolder) historyStyleHolder;
                        }
                        if (historyStyle4ViewHolder != null) {
                            // Dereferences the style state, so a null state throws here before the
                            // pending flag is cleared.
                            historyStyle4ViewHolder.getStyleState().getClass();
                            HistoryViewModel.setReloadPending(false);
                            BannerAdapter2 historyAdapter = historyStyle4ViewHolder.getHistoryAdapter();
                            historyStyle4ViewHolder.applyExpandState(historyAdapter == null ? null : Integer.valueOf(historyAdapter.items.size()));
                        }
                    }
                }
                // Runs for every history style: the current holder, if there is one, is marked
                // inactive while the fragment is paused.
                HistoryStyleHolder historyStyleHolder2 = ((SearchHistoryAdapter) ((SearchHistoryFloorController) this.target).getPresenter()).currentHolder;
                if (historyStyleHolder2 != null) {
                    historyStyleHolder2.setActive(false);
                    return;
                }
                return;
        }
    }
}
