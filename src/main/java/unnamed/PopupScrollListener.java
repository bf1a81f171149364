package unnamed;

import androidx.appcompat.widget.ListPopupWindow;
import android.os.Handler;
import android.widget.AbsListView;

/**
 * When the user starts a touch scroll, runs the popup's pending callback at once, unless the
 * popup does not need the input method or has no content.
 */
public final class PopupScrollListener implements AbsListView.OnScrollListener {

  public final ListPopupWindow popup;


  public PopupScrollListener(ListPopupWindow popup) {
    this.popup = popup;
  }

  @Override
  public final void onScroll(
      final AbsListView view,
      final int firstVisibleItem,
      final int visibleItemCount,
      final int totalItemCount) {
  }

  @Override
  public final void onScrollStateChanged(
      final AbsListView view,
      final int scrollState) {
    // Only the start of a finger-driven scroll triggers this; flings and idle do not.
    if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
      int inputMethodMode = this.popup.popupWindow.getInputMethodMode();
      // 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED
      if (inputMethodMode != 2
          && this.popup.popupWindow.getContentView() != null) {
        Handler handler = this.popup.handler;
        // Removes the queued copy before running it directly, so the callback runs once now rather
        // than again later.
        handler.removeCallbacks(this.popup.pendingRunnable);
        this.popup.pendingRunnable.run();
      }
    }
  }
}
