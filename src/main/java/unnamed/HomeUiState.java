/*
 * Tracks the home page's pull-to-refresh state and ends a refresh once the expected RefreshResult
 * is ready. finishRefresh acts only for the expected result while active is true. Unless delayHide
 * is set, it also waits until all six section flags are true. It then clears active, ends the
 * layout's refresh animation, re-enables swiping, and resets all six flags to true.
 */
package unnamed;

import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class HomeUiState {
    public boolean pending;
    public RefreshResult expectedResult;
    public boolean active;
    /** Over-scroll of the home list is blocked while a floor may still request data. */
    public boolean blockOverScroll;
    /** Read by the home page's pull-to-refresh callback (SwipeRefreshCallback.isEnabled); nothing turns it off. */
    public boolean swipeEnabled = true;

    // Property reference for the delegated local "weakSwipeRefreshLayout".
    public static final KProperty[] delegates = new KProperty[]{
            Reflection.property0(new PropertyReference0Impl(HomeUiState.class, "weakSwipeRefreshLayout", "<v#0>", 0))
    };

    public final void finishRefresh(
            HwSwipeRefreshLayout swipeRefreshLayout, RefreshResult refreshResult, boolean delayHide) {
        if (!Intrinsics.areEqual(refreshResult, this.expectedResult)) {
            return;
        }
        if (!this.active) {
            return;
        }
        // For example, if delayHide is false and feeds is false, the call returns; if delayHide is
        // true, the flag check is skipped.
        if (!delayHide
                && (!refreshResult.appSug
                || !refreshResult.hotSearch
                || !refreshResult.feeds
                || !refreshResult.activateBanner
                || !refreshResult.guessSearch
                || !refreshResult.googleAd)) {
            return;
        }
        // Cleared first, so any repeated call for the same refresh returns early at the active
        // check.
        this.active = false;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.notifyRefreshStatusEnd();
            swipeRefreshLayout.setSwipeRefreshLayoutDisabled(false);
        }
        refreshResult.appSug = true;
        refreshResult.hotSearch = true;
        refreshResult.feeds = true;
        refreshResult.activateBanner = true;
        refreshResult.guessSearch = true;
        refreshResult.googleAd = true;
    }
}
