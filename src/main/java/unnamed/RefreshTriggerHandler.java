/*
 * Callback given a refresh-trigger string: a swipe marks which home sections the pending
 * RefreshResult should reload and passes it, with the swipe layout, to HomeUiState.finishRefresh,
 * while any other trigger does nothing; it always returns Unit.
 */
package unnamed;

import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshTriggerHandler implements Function1 {
    public final boolean allowOnline;
    public final RefreshResult result;
    public final HomeUiState owner;
    public final WallpaperTaskHolder refreshLayoutDelegate;

    public RefreshTriggerHandler(boolean z, RefreshResult refreshResult, HomeUiState homeUiState, WallpaperTaskHolder wallpaperTaskHolder) {
        this.allowOnline = z;
        this.result = refreshResult;
        this.owner = homeUiState;
        this.refreshLayoutDelegate = wallpaperTaskHolder;
    }

    @Override
    public Object invoke(Object obj) {
        String refreshTrigger = (String) obj;
        RefreshResult localResult = this.result;
        Intrinsics.checkNotNullParameter(localResult, "$localResult");
        HomeUiState homeUiState = this.owner;
        Intrinsics.checkNotNullParameter(homeUiState, "this$0");
        WallpaperTaskHolder weakSwipeRefreshLayout$delegate = this.refreshLayoutDelegate;
        Intrinsics.checkNotNullParameter(weakSwipeRefreshLayout$delegate, "$weakSwipeRefreshLayout$delegate");
        Intrinsics.checkNotNullParameter(refreshTrigger, "refreshTrigger");
        if (Intrinsics.areEqual(refreshTrigger, "refresh_trigger_swipe")) {
            // hotSearch is set only when allowOnline is true and
            // DeviceUtil2.isSupportedApp(ITEM_3) is false; feeds is set on every swipe.
            if (this.allowOnline && !DeviceUtil2.isSupportedApp(ItemKind3.ITEM_3)) {
                localResult.hotSearch = true;
            }
            localResult.feeds = true;
            // The layout is read from the delegate using HomeUiState.delegates[0] and cast to
            // HwSwipeRefreshLayout; the last argument is false.
            homeUiState.finishRefresh((HwSwipeRefreshLayout) weakSwipeRefreshLayout$delegate.getValue(HomeUiState.delegates[0]), localResult, false);
        }
        return Unit.INSTANCE;
    }
}
