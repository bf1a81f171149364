package unnamed;

import androidx.appcompat.view.menu.MenuPresenter;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Forwards a drag from the host view into the popup's list once the pointer leaves the host bounds
 * plus touch slop. While forwarding, every event is translated into the list's coordinates.
 */
public abstract class TouchHost implements View.OnTouchListener, View.OnAttachStateChangeListener {
    public int activePointerId;
    public final View hostView;
    public LongPressRunnable longPressRunnable;
    public final int longPressTimeout;
    public ParentDisallowRunnable tapRunnable;
    public final int tapTimeout;
    public final float touchSlop;
    public boolean forwarding = false;
    public final int[] locationBuffer = new int[2];

    public TouchHost(View view) {
        this.hostView = view;
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        int tapTimeout = ViewConfiguration.getTapTimeout();
        this.tapTimeout = tapTimeout;
        // Midway between the tap and long-press timeouts: e.g. a 100 ms tap timeout and 500 ms
        // long-press timeout give (500 + 100) / 2 = 300 ms.
        this.longPressTimeout = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
    }

    /**
     * Both runnables are created lazily on the first DOWN, so either may still be null here.
     */
    public final void cancelPendingPosts() {
        View view = this.hostView;
        LongPressRunnable longPressRunnable = this.longPressRunnable;
        if (longPressRunnable != null) {
            view.removeCallbacks(longPressRunnable);
        }
        ParentDisallowRunnable parentDisallowRunnable = this.tapRunnable;
        if (parentDisallowRunnable != null) {
            view.removeCallbacks(parentDisallowRunnable);
        }
    }

    /**
     * Dismisses only a showing popup but reports true either way. An override returning false
     * keeps forwarding active after the list stops accepting events.
     */
    public boolean dismissPopup() {
        MenuPresenter popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }

    public abstract MenuPresenter getPopup();

    public abstract boolean onForwardingStarted();

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean dismissPopup;
        // The previous forwarding state. The event is consumed if forwarding was active before or
        // after it.
        boolean z10 = this.forwarding;
        View view2 = this.hostView;
        boolean z11 = false;
        if (z10) {
            MenuPresenter popup = getPopup();
            if (popup != null && popup.isShowing()) {
                ForwardingListView forwardingListView = (ForwardingListView) popup.getListView();
                if (forwardingListView == null || !forwardingListView.isShown()) {
                    dismissPopup = false;
                } else {
                    // The copy is shifted by the host's screen position and then by minus the
                    // list's. E.g. host at (100, 400) and list at (80, 150) turn (10, 20) into
                    // (30, 270).
                    MotionEvent obtainNoHistory = MotionEvent.obtainNoHistory(motionEvent);
                    int[] iArr = this.locationBuffer;
                    view2.getLocationOnScreen(iArr);
                    obtainNoHistory.offsetLocation(iArr[0], iArr[1]);
                    forwardingListView.getLocationOnScreen(iArr);
                    obtainNoHistory.offsetLocation(-iArr[0], -iArr[1]);
                    boolean onForwardedEvent = forwardingListView.onForwardedEvent(obtainNoHistory, this.activePointerId);
                    // The copy comes from the MotionEvent pool and goes back after the list has
                    // used it.
                    obtainNoHistory.recycle();
                    int actionMasked = motionEvent.getActionMasked();
                    // Forwarding continues only while the list accepts events and the gesture is
                    // not UP (1) or CANCEL (3).
                    dismissPopup = onForwardedEvent && (actionMasked != 1 && actionMasked != 3);
                }
            } else {
                dismissPopup = false;
            }
            if (!dismissPopup && !dismissPopup()) {
                dismissPopup = true;
            }
        } else {
            // A disabled host never starts forwarding.
            if (view2.isEnabled()) {
                int actionMasked2 = motionEvent.getActionMasked();
                if (actionMasked2 != 0) {
                    if (actionMasked2 != 1) {
                        if (actionMasked2 != 2) {
                            if (actionMasked2 != 3) {
                                dismissPopup = false;
                            } else {
                                cancelPendingPosts();
                                dismissPopup = false;
                            }
                        } else {
                            // If the tracked pointer is not in this event, the index is negative
                            // and the move is ignored.
                            int findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                            if (findPointerIndex >= 0) {
                                float x10 = motionEvent.getX(findPointerIndex);
                                float y10 = motionEvent.getY(findPointerIndex);
                                float f10 = this.touchSlop;
                                // The hit area is the view's own size grown by touchSlop on every
                                // side. Moving beyond it stops the pending tap and long-press
                                // posts. It also stops the parent from intercepting, and the
                                // subclass then decides whether forwarding starts.
                                if (x10 >= -f10 && y10 >= -f10 && x10 < (view2.getRight() - view2.getLeft()) + f10 && y10 < (view2.getBottom() - view2.getTop()) + f10) {
                                    dismissPopup = false;
                                } else {
                                    cancelPendingPosts();
                                    view2.getParent().requestDisallowInterceptTouchEvent(true);
                                    dismissPopup = onForwardingStarted();
                                }
                            } else {
                                dismissPopup = false;
                            }
                        }
                    } else {
                        cancelPendingPosts();
                        dismissPopup = false;
                    }
                } else {
                    // DOWN tracks the first pointer and schedules the tap and long-press
                    // runnables, which are reused across gestures.
                    this.activePointerId = motionEvent.getPointerId(0);
                    if (this.tapRunnable == null) {
                        this.tapRunnable = new ParentDisallowRunnable(this);
                    }
                    view2.postDelayed(this.tapRunnable, this.tapTimeout);
                    if (this.longPressRunnable == null) {
                        this.longPressRunnable = new LongPressRunnable(this);
                    }
                    view2.postDelayed(this.longPressRunnable, this.longPressTimeout);
                    dismissPopup = false;
                }
            } else {
                dismissPopup = false;
            }
            // When forwarding has just started, a synthetic CANCEL (3) clears the host's own
            // pressed and click state.
            if (dismissPopup) {
                long uptimeMillis = SystemClock.uptimeMillis();
                MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                view2.onTouchEvent(obtain);
                obtain.recycle();
            }
        }
        this.forwarding = dismissPopup;
        if (dismissPopup || z10) {
            z11 = true;
        }
        return z11;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        // Only the tap runnable is removed here. A pending long-press post is left queued.
        this.forwarding = false;
        this.activePointerId = -1;
        ParentDisallowRunnable parentDisallowRunnable = this.tapRunnable;
        if (parentDisallowRunnable != null) {
            this.hostView.removeCallbacks(parentDisallowRunnable);
        }
    }
}
