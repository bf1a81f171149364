// Stand-in for the device maker's uikit HwForwardingListener, which no registry serves: androidx
// ForwardingListener's role, a touch listener for an anchor view: a press held past the long-press time opens the
// popup (the tree's ForwardingRunnable calls b), and the rest of that gesture is handed on to the popup's list.
package com.hihonor.uikit.hwspinner.widget;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import androidx.appcompat.view.menu.ShowableListMenu;

import unnamed.ForwardingRunnable;

public abstract class HwForwardingListener implements View.OnTouchListener {
    private final View src;
    private final int longPressTimeout;
    private final int[] location = new int[2];
    private Runnable triggerLongPress;
    private boolean forwarding;

    public HwForwardingListener(View src) {
        this.src = src;
        src.setLongClickable(true);
        int tapTimeout = ViewConfiguration.getTapTimeout();
        this.longPressTimeout = (tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
    }

    public abstract ShowableListMenu getPopup();

    /** Opens the popup; true when forwarding may start. */
    protected boolean onForwardingStarted() {
        ShowableListMenu popup = getPopup();
        if (popup != null && !popup.isShowing()) {
            popup.show();
        }
        return true;
    }

    /** The long press came: the popup opens and the anchor's own press is cancelled. */
    public static void b(HwForwardingListener listener) {
        View src = listener.src;
        if (!src.isEnabled() || src.isLongClickable() && src.performLongClick()) {
            return;
        }
        if (listener.onForwardingStarted()) {
            listener.forwarding = true;
            if (src.getParent() != null) {
                src.getParent().requestDisallowInterceptTouchEvent(true);
            }
            long now = SystemClock.uptimeMillis();
            MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
            src.onTouchEvent(cancel);
            cancel.recycle();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (forwarding) {
            ShowableListMenu popup = getPopup();
            ListView list = popup == null || !popup.isShowing() ? null : popup.getListView();
            if (list != null && list.isShown()) {
                MotionEvent copy = MotionEvent.obtainNoHistory(event);
                src.getLocationOnScreen(location);
                copy.offsetLocation(location[0], location[1]);
                list.getLocationOnScreen(location);
                copy.offsetLocation(-location[0], -location[1]);
                list.dispatchTouchEvent(copy);
                copy.recycle();
            }
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || list == null) {
                forwarding = false;
            }
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            if (triggerLongPress == null) {
                triggerLongPress = new ForwardingRunnable(this, null);
            }
            src.postDelayed(triggerLongPress, longPressTimeout);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            src.removeCallbacks(triggerLongPress);
        }
        return false;
    }
}
