/*
 * Runnable that calls HwSwipeRefreshLayout.a with the stored layout and 0, so that call can be
 * posted or scheduled.
 */
package unnamed;

import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;

public final class SwipeRefreshResetTask implements Runnable {
    public final HwSwipeRefreshLayout swipeRefreshLayout;

    public SwipeRefreshResetTask(HwSwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public void run() {
        HwSwipeRefreshLayout.a(this.swipeRefreshLayout, 0);
    }
}
