/*
 * Scroll listener that may fire a refresh callback held by the swipe refresh layout whenever the
 * view tree scrolls.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;

public final class ScrollRefreshListener implements ViewTreeObserver.OnScrollChangedListener
{
    public final HwSwipeRefreshLayout refreshLayout;
    
    public ScrollRefreshListener(final HwSwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }
    
    @Override
    public final void onScrollChanged() {
        final HwSwipeRefreshLayout refreshLayout = this.refreshLayout;
        // Returns early when b reports true. Otherwise, if f returns a non-null object and
        // g(layout, 1) is false, that object gets onRefresh. f is read twice, once for the check
        // and once for the call.
        if (HwSwipeRefreshLayout.b(refreshLayout)) {
            return;
        }
        if (HwSwipeRefreshLayout.f(refreshLayout) != null && !HwSwipeRefreshLayout.g(refreshLayout, 1)) {
            HwSwipeRefreshLayout.f(refreshLayout).onRefresh();
        }
    }
}
