/*
 * Turns raw touch events into drag panning and flings for a zoomable view. onTouchEvent tracks one
 * active pointer and its last position, and starts a drag once movement passes twice the touch
 * slop. Each move is then applied to the target's draw matrix unless a pinch is running. On
 * release, a FlingRunnable is launched when the velocity is high enough, and during drags the
 * handler decides whether the view's parent may intercept the touch.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.hihonor.search.utils.LogUtils;

import java.util.Objects;

public final class TouchGestureHandler {
    /**
     * Exists from a down event until the next up or cancel, which recycle it and set it to null.
     */
    public VelocityTracker velocityTracker;
    public final float touchSlop;
    public final ZoomPanApplier callbacks;
    public final float minFlingVelocity;
    public boolean scaleInProgress;
    public final ScaleGestureDetector scaleDetector;
    public boolean isDragging;
    /**
     * Recomputed after every event from activePointerId, or from pointer id 0 when none is
     * tracked. findPointerIndex can give -1, which the guarded coordinate reads fall back from.
     */
    public int pointerIndex;
    public float lastX;
    public float lastY;
    public int activePointerId = -1;

    public TouchGestureHandler(Context context, ZoomPanApplier callbacks) {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        this.minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
        this.callbacks = callbacks;
        this.scaleDetector = new ScaleGestureDetector(context, new PinchZoomListener(this));
        // Holds the detector's state at construction and is refreshed on every touch event.
        this.scaleInProgress = scaleDetector.isInProgress();
    }

    public final void onTouchEvent(MotionEvent event) {
        // Refreshed before handling so that a move's pan check sees whether a pinch is running
        // right now.
        this.scaleInProgress = scaleDetector.isInProgress();
        float x, y;
        // Masking with 255 drops the pointer index: 0 is down, 1 up, 2 move, 3 cancel and 6 a
        // secondary pointer going up.
        switch (event.getAction() & 255) {
            case 0:
                activePointerId = event.getPointerId(0);
                velocityTracker = VelocityTracker.obtain();
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }
                try {
                    // A stale or -1 pointerIndex makes the indexed read throw, in which case the
                    // first pointer's coordinate is used.
                    x = event.getX(pointerIndex);
                } catch (Exception e) {
                    x = event.getX();
                }
                lastX = x;
                try {
                    y = event.getY(pointerIndex);
                } catch (Exception e) {
                    y = event.getY();
                }
                lastY = y;
                isDragging = false;
                LogUtils downLogUtils = LogUtils.INSTANCE;
                break;
            case 1:
                activePointerId = -1;
                if (isDragging && velocityTracker != null) {
                    try {
                        lastX = event.getX(pointerIndex);
                    } catch (Exception e) {
                        lastX = event.getX();
                    }
                    try {
                        lastY = event.getY(pointerIndex);
                    } catch (Exception e) {
                        lastY = event.getY();
                    }
                    VelocityTracker velocityTracker2 = velocityTracker;
                    if (velocityTracker2 != null) {
                        velocityTracker2.addMovement(event);
                    }
                    VelocityTracker velocityTracker3 = velocityTracker;
                    if (velocityTracker3 != null) {
                        // A unit of 1000 gives velocities in pixels per second.
                        velocityTracker3.computeCurrentVelocity(1000);
                    }
                    VelocityTracker velocityTracker4 = velocityTracker;
                    float xVelocity = velocityTracker4 != null ? velocityTracker4.getXVelocity() : 0.0f;
                    VelocityTracker velocityTracker5 = velocityTracker;
                    float yVelocity = velocityTracker5 != null ? velocityTracker5.getYVelocity() : 0.0f;
                    // The faster axis must reach twice the minimum fling velocity; with a minimum
                    // of 50, a velocity of (-80, 120) flings, while (60, -90) does not.
                    if (Math.max(Math.abs(xVelocity), Math.abs(yVelocity)) >= 2 * minFlingVelocity) {
                        ZoomPanApplier applier = callbacks;
                        ZoomableViewAttacher target = applier.target;
                        target.flingRunnable = new FlingRunnable(applier.target, target.view.getContext());
                        FlingRunnable flingRunnable = applier.target.flingRunnable;
                        View view = callbacks.target.view;
                        // paddingRight and paddingBottom end up as the width and height inside the
                        // padding; a 1080 wide view with 24 on each side gives 1032.
                        int width = view.getWidth() - view.getPaddingLeft();
                        int paddingRight = width - view.getPaddingRight();
                        int height = view.getHeight() - view.getPaddingTop();
                        int paddingBottom = height - view.getPaddingBottom();
                        flingRunnable.fling(paddingRight, paddingBottom, (int) (-xVelocity), (int) (-yVelocity));
                        LogUtils logUtils = LogUtils.INSTANCE;
                        view.post(callbacks.target.flingRunnable);
                    }
                    LogUtils logUtils = LogUtils.INSTANCE;
                }
                VelocityTracker velocityTracker6 = velocityTracker;
                if (velocityTracker6 != null) {
                    velocityTracker6.recycle();
                }
                // Cleared after recycling so a later up or cancel cannot recycle the same tracker
                // twice.
                velocityTracker = null;
                break;
            case 2:
                try {
                    x = event.getX(pointerIndex);
                } catch (Exception e) {
                    x = event.getX();
                }
                try {
                    y = event.getY(pointerIndex);
                } catch (Exception e) {
                    y = event.getY();
                }
                float f = x - lastX;
                float f2 = y - lastY;
                // Until dragging starts, lastX and lastY stay at the down point, so distance
                // accumulates across moves. With a slop of 8, (12, 9) is 15 and not yet a drag,
                // while (12, 12) is about 17 and starts one.
                if (!isDragging) {
                    double sqrt = Math.sqrt((f2 * f2) + (f * f));
                    isDragging = (float) sqrt >= 2 * touchSlop;
                    LogUtils logUtils = LogUtils.INSTANCE;
                    String.valueOf(sqrt);
                }
                if (isDragging) {
                    ZoomPanApplier applier = callbacks;
                    ZoomableViewAttacher target = applier.target;
                    TouchGestureHandler touchGestureHandler = target.gestureHandler;
                    boolean scaleInProgress = touchGestureHandler != null && touchGestureHandler.scaleInProgress;

                    // panning is skipped while a pinch zoom is running
                    if (!scaleInProgress) {
                        target.drawMatrix.postTranslate(f, f2);
                        target.applyMatrix();

                        ViewParent parent = target.view.getParent();
                        // The parent is barred from intercepting when intercept is not allowed,
                        // there is no handler, a pinch is running or intercept is blocked.
                        // Otherwise it is released for horizontalEdge 2, horizontalEdge 0 with a
                        // move of at least 1 to the right, or horizontalEdge 1 with at least 1 to
                        // the left. The same test is then applied to verticalEdge and the vertical
                        // move.
                        if (!target.allowParentIntercept || target.gestureHandler == null || target.gestureHandler.scaleInProgress || target.blockParentIntercept) {
                            parent.requestDisallowInterceptTouchEvent(true);
                            LogUtils logUtils = LogUtils.INSTANCE;
                        } else {
                            LogUtils logUtils = LogUtils.INSTANCE;
                            Objects.toString(parent);
                            int i = target.horizontalEdge;
                            if ((i == 2) || ((i == 0 && f >= 1.0f) || (i == 1 && f <= -1.0f))) {
                                parent.requestDisallowInterceptTouchEvent(false);
                            } else {
                                int i2 = target.verticalEdge;
                                if ((i2 == 0 && f2 >= 1.0f) || (i2 == 1 && f2 <= -1.0f)) {
                                    parent.requestDisallowInterceptTouchEvent(false);
                                }
                            }
                        }
                    }
                    // The last position only advances while dragging, so each pan step is relative
                    // to the previous applied point.
                    lastX = x;
                    lastY = y;
                    VelocityTracker velocityTracker7 = velocityTracker;
                    if (velocityTracker7 != null) {
                        velocityTracker7.addMovement(event);
                    }
                }
                LogUtils moveLogUtils = LogUtils.INSTANCE;
                break;
            case 3:
                activePointerId = -1;
                VelocityTracker velocityTracker8 = velocityTracker;
                if (velocityTracker8 != null) {
                    velocityTracker8.recycle();
                }
                velocityTracker = null;
                break;
            case 6:
                // Bits 8 to 15 of the action hold the index of the pointer going up.
                int actionIndex = (event.getAction() & 65280) >> 8;
                if (event.getPointerId(actionIndex) == activePointerId) {
                    // When the tracked pointer lifts, tracking moves to pointer 1 if index 0 left,
                    // else to pointer 0. The last position jumps to that pointer so the next move
                    // does not pan by the gap between fingers.
                    int i3 = actionIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(i3);
                    lastX = event.getX(i3);
                    lastY = event.getY(i3);
                    LogUtils logUtils = LogUtils.INSTANCE;
                    break;
                }
                break;
        }
        int i4 = activePointerId;
        if (i4 == -1) {
            i4 = 0;
        }
        pointerIndex = event.findPointerIndex(i4);
    }
}
