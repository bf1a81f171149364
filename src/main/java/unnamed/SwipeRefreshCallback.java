/*
 * Handles the home page's pull to refresh. When a refresh starts, it logs an event and marks the
 * UI state active. It then blocks further swipes and builds a RefreshResult with one done-flag per
 * part of the page. Reloads start for the floors and for the feeds and hot search, and each
 * completion reports back through a handler that holds the same result and state. Parts that will
 * not reload are flagged done at once. finishRefresh and a delayed job then run on that shared
 * result.
 */
package unnamed;

import com.hihonor.search.base.listener.NetworkStateManager;

import android.os.SystemClock;

import androidx.lifecycle.LifecycleOwnerKt;

import com.hihonor.search.feature.mainpage.data.remote.model.Function;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.feature.mainpage.presentation.view.MySwipeRefreshLayout;
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SwipeRefreshCallback implements HwSwipeRefreshLayout.Callback {
    public final HomeFragment fragment;
    public final HomeFragmentBinding pageHolder;

    public SwipeRefreshCallback(HomeFragmentBinding pageHolder, HomeFragment fragment) {
        this.fragment = fragment;
        this.pageHolder = pageHolder;
    }

    @Override
    public final boolean needToWait() {
        // Always true, so the refresh layout waits for the page to end the refresh.
        return true;
    }

    @Override
    public final boolean isEnabled() {
        // Swiping is allowed or blocked by the swipeEnabled flag in the home UI state.
        return fragment.getHomeUiState().swipeEnabled;
    }

    @Override
    public final void onScrollUp() {
    }

    @Override
    public final void onRefreshStart() {
        HomeFragment fragment = this.fragment;
        HomeUiState state = fragment.getHomeUiState();
        MySwipeRefreshLayout swipeRefreshLayout = pageHolder.swipeRefreshLayout;
        ExposureStateViewModel homePageVM = fragment.getExposureStateViewModel();
        HomeFeedsViewModel homeFeedsVM = fragment.getFeedsViewModel();
        // Reading the state first makes a null UI state fail here, before any work starts.
        state.getClass();
        Intrinsics.checkNotNullParameter(homePageVM, "homePageVM");
        Intrinsics.checkNotNullParameter(homeFeedsVM, "homeFeedsVM");
        Tracking.tracker.onEvent("881301010008", MapFactory.mapOf("tp_id", "H00", "business_type", "14"));
        // The tracking event has already been sent when this check runs. A fragment with no
        // context returns without changing any state.
        if (fragment.getContext() == null) {
            return;
        }
        state.active = true;
        RefreshResult result = new RefreshResult();
        state.expectedResult = result;
        if (swipeRefreshLayout != null) {
            // Blocks new swipes while this refresh runs.
            swipeRefreshLayout.setSwipeRefreshLayoutDisabled(true);
        }
        if (MainPageConfigManager.isServiceAgreed()) {
            // Collects the codes of the configured functions. A null config list leaves arrayList
            // null, so floorShown below is false.
            List list = (List) homeFeedsVM.funcConfigs.getValue();
            ArrayList arrayList = null;
            if (list != null) {
                Iterable iterable = (Iterable) list;
                arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    arrayList.add(((Function) iterator.next()).getCode());
                }
            }
            HotSearchController hotSearchController = HotSearchController.INSTANCE;
            boolean enable = HotSearchController.isHotListEnabled();
            // The feeds reload only when code "1003" is among the configured functions.
            boolean floorShown = arrayList != null ? arrayList.contains("1003") : false;
            boolean open = NetworkStateManager.isGranted(false);
            // Is 1 only if the banner loader is enabled, banner ads are requested and the area
            // check passes. Otherwise the banner part counts as done.
            int dr = BannerLoader.INSTANCE.isEnabled() && MainPageConfigManager.isBannerRequestAd() && AreaControl.isDr1() ? 1 : 0;
            // Requires the ad card and its switch to be on, and more than 1500 ms of
            // elapsedRealtime since the last ad load. Example: a last load at 10,000 ms and a
            // swipe at 11,200 ms give 1,200, not over 1500, so gop is 0.
            int gop = MainPageConfigManager.INSTANCE.isGoogleAdCardEnabled() && MainPageConfigManager.isGoogleAdSwitchOn() && SystemClock.elapsedRealtime() - AdLoadRecorder.lastLoadTime > (long) 1500 ? 1 : 0;
            HomeCardManager floorRegistry2 = fragment.floorManager;
            FloorModule floor2 = floorRegistry2 != null ? floorRegistry2.findFloor("1002") : null;
            AppSugFloorPresenter viewModel = floor2 instanceof AppSugFloorPresenter ? (AppSugFloorPresenter) floor2 : null;
            if (viewModel != null) {
                // Floor "1002" reloads through its trigger job, and its completion reports to the
                // handler with kind 1.
                kotlinx.coroutines.Job job2 = viewModel.createTriggerSource();
                RefreshResultHandler handler2 = new RefreshResultHandler(fragment, result, state, swipeRefreshLayout, 1);
                job2.invokeOnCompletion(handler2);
            }
            HomeCardManager floorRegistry3 = fragment.floorManager;
            FloorModule floor3 = floorRegistry3 != null ? floorRegistry3.findFloor("1001") : null;
            SearchHistoryFloorController viewModel3 = floor3 instanceof SearchHistoryFloorController ? (SearchHistoryFloorController) floor3 : null;
            if (viewModel3 != null) {
                // Floor "1001" reloads its history, and its completion reports to the handler with
                // kind 2.
                viewModel3.loadHistoryData(true).invokeOnCompletion(new RefreshResultHandler(fragment, result, state, swipeRefreshLayout, 2));
            }
            // Parts that will not reload are marked as already done
            if (!enable) {
                result.hotSearch = true;
            }
            if (!floorShown) {
                result.feeds = true;
            }
            if (dr == 0) {
                result.activateBanner = true;
            }
            if (gop == 0) {
                result.googleAd = true;
            }
            // With no network granted, all four network parts count as done, whatever the flags
            // above said.
            if (!open) {
                result.hotSearch = true;
                result.feeds = true;
                result.activateBanner = true;
                result.googleAd = true;
            }
            // The feed and hot search refresh starts only with network and at least one part to
            // reload. Its callback gets the result, the state and a holder with the layout.
            if (open && (enable || floorShown || dr != 0 || gop != 0)) {
                WallpaperTaskHolder array = new WallpaperTaskHolder(4);
                array.setValue(HomeUiState.delegates[0], swipeRefreshLayout);
                HomeFeedCtrl.INSTANCE.setCallback(new RefreshTriggerHandler(enable, result, state, array));
                fragment.refreshFeedAndHotSearch("refresh_trigger_swipe");
            }
        } else {
            // Only the ad floor reloads here; every other part counts as done
            result.hotSearch = true;
            result.feeds = true;
            result.activateBanner = true;
            result.guessSearch = true;
            result.googleAd = true;
            HomeCardManager floorRegistry = fragment.floorManager;
            FloorModule floor = floorRegistry != null ? floorRegistry.findFloor("1002") : null;
            AppSugFloorPresenter googleSearch = floor instanceof AppSugFloorPresenter ? (AppSugFloorPresenter) floor : null;
            if (googleSearch != null) {
                kotlinx.coroutines.Job job = googleSearch.createTriggerSource();
                RefreshResultHandler handler = new RefreshResultHandler(fragment, result, state, swipeRefreshLayout, 0);
                job.invokeOnCompletion(handler);
            }
        }
        // This runs after every handler is registered and every skipped part is flagged, so it
        // sees the result as built so far.
        state.finishRefresh(swipeRefreshLayout, result, false);
        // The job runs on the fragment's lifecycle scope, so it is cancelled when that lifecycle
        // is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new SwipeRefreshDelayJob(result, state, swipeRefreshLayout, null), 3);
    }
}
