/*
 * Decides, for each generic scroll event on a swipe-refresh layout, whether the event is consumed
 * (true) or passed on (false). Early checks on the layout can consume the event or reset it and
 * pass it on. Otherwise, lastScrollTime throttles events that follow each other closely. After a
 * quiet gap, a delayed task is posted or a pending one is cancelled before a scroll starts.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;
import com.hihonor.uikit.hwunifiedinteract.widget.HwGenericEventDetector;

public final class SwipeRefreshScrollListener implements HwGenericEventDetector.OnScrollListener {
  /**
   * Uptime in milliseconds of the last event that reset or extended the throttle window; 0 means
   * none yet.
   */
  public long lastScrollTime;

  public final HwSwipeRefreshLayout refreshLayout;

  public SwipeRefreshScrollListener(HwSwipeRefreshLayout layout) {
    this.refreshLayout = layout;
    this.lastScrollTime = 0;
  }

  @Override
  public final boolean onScrollBy(float deltaX, float deltaY, MotionEvent motion) {
    HwSwipeRefreshLayout layout = this.refreshLayout;

    if (HwSwipeRefreshLayout.b(layout)) {
      return true;
    }
    if (HwSwipeRefreshLayout.g(layout, -1)) {
      this.lastScrollTime = SystemClock.uptimeMillis();
      HwSwipeRefreshLayout.a(layout, 0);
      return false;
    }
    // When deltaY is positive, the time is recorded and the event passed on, as in the branch
    // above.
    if (!HwSwipeRefreshLayout.g(layout, -1) && Float.compare(deltaY, 0.0F) > 0) {
      this.lastScrollTime = SystemClock.uptimeMillis();
      HwSwipeRefreshLayout.a(layout, 0);
      return false;
    }
    long now = SystemClock.uptimeMillis();

    // Close events are consumed and extend the window. Example: an event at 1000 ms is followed by
    // one at 1100 ms; 100 < 150, so it is consumed and lastScrollTime becomes 1100. An event at
    // 1300 ms then falls through.
    if (now - this.lastScrollTime < 150) {
      this.lastScrollTime = now;
      return true;
    }

    if (HwSwipeRefreshLayout.a(layout) == 0) {
      HwSwipeRefreshLayout.a(layout, HwSwipeRefreshLayout.a(layout) + 1);
      // The first event after a gap posts the layout's runnable to run in 150 ms and passes the
      // event on.
      layout.postDelayed(HwSwipeRefreshLayout.g(layout), 150);
      return false;
    }

    // A later event removes that pending runnable before trying to start the scroll, so both never
    // run together.
    layout.removeCallbacks(HwSwipeRefreshLayout.g(layout));

    if (HwSwipeRefreshLayout.h(layout) != null) {
      GenericRefreshScroller.kickOffScroll(HwSwipeRefreshLayout.h(layout));
      return true;
    }
    return false;
  }
}
