/*
 * Floating capsule window root that turns touches into press feedback, drags, swipes and edge
 * snapping for the FloatingCapsule reached through capsuleRef. dispatchTouchEvent shrinks the
 * content on press and springs it back on release while switching window focus flags.
 * onInterceptTouchEvent claims the gesture once movement passes touch slop, and onTouchEvent then
 * completes a horizontal swipe, turns a held drag into a finger-following ball, or snaps the
 * capsule to an edge. onSizeChanged tracks expand and collapse, and onConfigurationChanged
 * repositions after rotation. capsuleRef must be set before events arrive, since these methods
 * call get() on it unchecked.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.hihonor.search.R;
import com.hihonor.uikit.hnlogger.widget.HnLogger;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public final class FloatingCapsuleView extends LinearLayout {
    private static final String LOG_TAG = "UikitHnFloatingCapsule";

    /**
     * Full screen width in pixels: maximum window bounds on API 30 and up, real display metrics
     * below. It is refreshed on configuration change and used to pick the nearer edge on a slow
     * ball release.
     */
    public int screenWidth;
    /**
     * Ball transition computed on the first conversion to ball and reused afterwards; each drag
     * move recentres its start position on the finger.
     */
    public WindowTransition ballState;
    public final WindowManager windowManager;
    public final int touchSlop;
    /**
     * Horizontal travel, from an 8dip resource, past which a swipe completes even without fling
     * speed.
     */
    public final int snapMarginPx;
    public final float minFlingVelocity;
    public final float maxFlingVelocity;
    /**
     * Weak link to the owning capsule so this view does not keep it alive; every method here
     * checks get() for null before use.
     */
    public WeakReference<FloatingCapsule> capsuleRef;

    /**
     * Obtained lazily in onTouchEvent and recycled on every up, cancel or pointer-up that
     * onTouchEvent receives.
     */
    public VelocityTracker velocityTracker;
    /**
     * Single reusable Rect, resized in onLayout and passed as the system gesture exclusion list.
     */
    public final List exclusionRects;

    /**
     * isSwiping means the current drag qualifies as a horizontal swipe; isSwipeDone means a swipe
     * already triggered a state change, which blocks further swipe checks until the next down
     * resets both.
     */
    public boolean isSwiping;
    public boolean isSwipeDone;

    public long downTime;
    public float lastRawX = 0;
    public float lastRawY = 0;
    public float downRawX = 0;
    public float downRawY = 0;
    /**
     * Set by onInterceptTouchEvent once movement passes touch slop; from then onTouchEvent handles
     * the drag and both methods return true, until the release clears it.
     */
    public boolean isDragging = false;
    /**
     * When true, moves reposition the window directly under the finger and swipe detection and
     * ball conversion are skipped.
     */
    public boolean isBallMode = false;
    public final DisplayMetrics displayMetrics = new DisplayMetrics();
    public final SpringInterpolator springInterpolator =
            new SpringInterpolator(410, 38, 0.1F, 1.0F, 0.01F);
    /**
     * Set and cleared by onSizeChanged; while true, press scaling, drag start and the pending
     * state message are suspended.
     */
    public boolean isExpanded = false;
    /**
     * Side the capsule rests on or moves toward; it decides which swipe direction counts and which
     * edge snapping targets.
     */
    public boolean isMovingRight = true;
    /**
     * Replaced on each press and release; a running one is cancelled first so two animations never
     * drive the scale at once.
     */
    public ValueAnimator scaleAnimator;

    public FloatingCapsuleView(Context context) {
        super(context, null, 0);
        exclusionRects = Collections.singletonList(new Rect());
        // Forcing left-to-right keeps child order and x coordinates unmirrored in right-to-left
        // locales.
        this.setLayoutDirection(LAYOUT_DIRECTION_LTR);
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.snapMarginPx = this.getResources().getDimensionPixelSize(R.dimen.ui_8_dip);
        this.minFlingVelocity = ViewConfiguration.get(context)
                .getScaledMinimumFlingVelocity();
        this.maxFlingVelocity = ViewConfiguration.get(context)
                .getScaledMaximumFlingVelocity();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            screenWidth = this.windowManager.getMaximumWindowMetrics()
                    .getBounds().width();
            int screenHeight = this.windowManager.getMaximumWindowMetrics()
                    .getBounds().height();
        } else {
            this.windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
        }
    }

    /**
     * Acts only when the capsule and both hidden views exist and the secure screen reader setting
     * reads 1; an absent setting counts as 0. Each GONE then VISIBLE pair ends with the view
     * visible.
     */
    public final void refreshScreenReaderViews() {
        // toggle visibility of the capsule views while the screen reader is enabled
        if (capsuleRef != null && capsuleRef.get() != null
                && capsuleRef.get().halfHiddenView != null
                && capsuleRef.get().hiddenView != null) {
            Context context = capsuleRef.get().context;
            if (context != null) {
                int mode = Settings.Secure.getInt(context.getContentResolver(),
                        "accessibility_screenreader_enabled", 0);
                if (mode == 1) {
                    capsuleRef.get().halfHiddenView.setVisibility(View.GONE);
                    capsuleRef.get().hiddenView.setVisibility(View.GONE);
                    capsuleRef.get().halfHiddenView.setVisibility(View.VISIBLE);
                    capsuleRef.get().hiddenView.setVisibility(View.VISIBLE);

                    // The hot area is looked up by tag inside ballView and skipped when no child
                    // carries that tag.
                    View expandHotArea = capsuleRef.get().ballView.findViewWithTag("expand_hot_area");
                    if (expandHotArea != null) {
                        expandHotArea.setVisibility(View.GONE);
                        expandHotArea.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        FloatingCapsule capsule = capsuleRef.get();
        // Without a capsule or animator manager, touches get plain LinearLayout dispatch with no
        // scaling or flag changes.
        if (capsule == null || capsule.animatorManager == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Release animates from whatever scale the press animation reached, for example
                // 0.94, back to 1 over 250 ms, so an early release does not jump.
                if (!isExpanded) {
                    if (scaleAnimator != null && scaleAnimator.isRunning()) {
                        scaleAnimator.cancel();
                        scaleAnimator = null;
                    }
                    View contentView = getChildAt(0);
                    if (contentView == null) {
                        HnLogger.info(LOG_TAG, "scaleUp: contentView = null");
                    } else {
                        // Centring the pivot makes the content shrink and grow around its middle.
                        contentView.setPivotX(contentView.getMeasuredWidth() / 2f);
                        contentView.setPivotY(contentView.getMeasuredHeight() / 2f);
                        float currentScale = contentView.getScaleX();
                        scaleAnimator = ValueAnimator.ofFloat(currentScale, 1f);
                        scaleAnimator.addUpdateListener(new ScaleAnimatorListener3(this, currentScale, contentView));
                        scaleAnimator.setDuration(250);
                        scaleAnimator.setInterpolator(springInterpolator);
                        scaleAnimator.start();
                    }
                    capsule = capsuleRef.get();
                    if (capsule != null) {
                        // Reschedules the next-state message that the press removed.
                        FloatingCapsule.sendNextStateMessage(capsule, isMovingRight);
                    }
                }
                // After release the window stops taking focus; FLAG_ALT_FOCUSABLE_IM is cleared
                // because on a non-focusable window it would make the window behave as needing the
                // input method.
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) getLayoutParams();
                layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
                windowManager.updateViewLayout(this, layoutParams);
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                if (!isExpanded) {
                    capsule = capsuleRef.get();
                    if (capsule != null) {
                        // Drops the pending state change so none fires while the finger is down.
                        capsule.removeNextStateMessage();
                    }
                    if (scaleAnimator != null && scaleAnimator.isRunning()) {
                        scaleAnimator.cancel();
                        scaleAnimator = null;
                    }
                    View contentView = getChildAt(0);
                    if (contentView == null) {
                        HnLogger.info(LOG_TAG, "scaleDown: contentView = null");
                    } else {
                        contentView.setPivotX(contentView.getMeasuredWidth() / 2f);
                        contentView.setPivotY(contentView.getMeasuredHeight() / 2f);
                        float startScaleRatio = 1f;
                        float stopScaleRatio = 0.9f;
                        scaleAnimator = ValueAnimator.ofFloat(startScaleRatio, stopScaleRatio);
                        scaleAnimator.addUpdateListener(new ScaleAnimatorListener(this, contentView));
                        scaleAnimator.setDuration(250);
                        scaleAnimator.setInterpolator(springInterpolator);
                        scaleAnimator.start();
                    }
                }
                // During a press the window may take focus, and FLAG_ALT_FOCUSABLE_IM makes it
                // behave as not needing the input method.
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) getLayoutParams();
                layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                layoutParams.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
                windowManager.updateViewLayout(this, layoutParams);
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        FloatingCapsule floatingCapsule = capsuleRef.get();
        if (floatingCapsule == null) {
            HnLogger.info(LOG_TAG, "onConfigurationChanged: capsule = null");
            return;
        }
        Display defaultDisplay = windowManager.getDefaultDisplay();
        int currentRotation = defaultDisplay.getRotation();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            screenWidth = windowManager.getMaximumWindowMetrics()
                    .getBounds().width();
            int screenHeight = windowManager.getMaximumWindowMetrics()
                    .getBounds().height();
        } else {
            defaultDisplay.getRealMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
        }
        // Rotation values count quarter turns, so a difference of 1 or 3, for example 0 to 1 or 0
        // to 3, means width and height swapped, while 2 (a half turn) or 0 keeps the same axes.
        int delta = Math.abs(floatingCapsule.rotation - currentRotation);
        boolean isNeedHandleRotation = delta == 1 || delta == 3;
        FloatingCapsuleView parentView = floatingCapsule.parentView;
        if (parentView == null) {
            HnLogger.info(floatingCapsule.tag, "updateCapsuleConfiguration: mParentView = null");
        } else {
            // Captured before updateScreenSize and passed to resolveCapsuleType to choose the
            // state whose transition is repositioned.
            boolean isMovingRight = parentView.isMovingRight;
            floatingCapsule.updateScreenSize();
            if (floatingCapsule.windowManager != null) {
                floatingCapsule.rotation = floatingCapsule
                        .windowManager.getDefaultDisplay().getRotation();
            }
            if (floatingCapsule.animatorManager != null) {
                AnimatorManager animatorManager = floatingCapsule.animatorManager;
                // Under the manager's lock, a running animation is ended so it reaches its final
                // value, and its listeners are dropped so no later update callback touches the
                // state being recomputed.
                synchronized (animatorManager) {
                    if (floatingCapsule.animatorManager != null
                            && floatingCapsule.animatorManager.lastState != null) {
                        ValueAnimator animator = floatingCapsule.animatorManager.lastState.animator;
                        if (animator != null && animator.isRunning()) {
                            floatingCapsule.animatorManager.lastState.animator.end();
                            floatingCapsule.animatorManager.lastState.animator.removeAllUpdateListeners();
                        }
                    }
                }
            }
            if (floatingCapsule.animatorManager != null) {
                AnimatorManager animatorManager = floatingCapsule.animatorManager;
                CapsuleState currentState = AnimatorManager.resolveCapsuleType(floatingCapsule.currentState, isMovingRight);
                CapsuleBounds capsuleBounds = new CapsuleBounds(currentState, floatingCapsule.parentWidth, floatingCapsule.parentHeight, floatingCapsule.cornerRadiusDip);
                int screenWidth = floatingCapsule.screenWidth;
                // Without a quarter-turn rotation the height is -1, which makes denomH negative
                // and skips the vertical rescale below.
                int screenHeight = isNeedHandleRotation ? floatingCapsule.screenHeight : -1;
                int statusBarHeight = floatingCapsule.statusBarHeight;
                int navBarHeight = floatingCapsule.statusBarHeight;
                int rotation = floatingCapsule.rotation;
                WindowTransition t = (WindowTransition) animatorManager.stateMap.get(currentState);
                if (t != null) {
                    if (currentState.ordinal() == 8) {
                        t.contentAlpha = 1f;
                        t.startWidth = t.startWidth;
                    }
                    // Each span is the screen extent minus statusBarHeight and navBarHeight;
                    // subtracting the capsule height then leaves the range its top can travel.
                    int safeWidth = screenWidth - statusBarHeight - navBarHeight;
                    int safeHeight = screenHeight - statusBarHeight - navBarHeight;
                    int denomW = safeWidth - t.startHeight;
                    int denomH = safeHeight - t.startHeight;
                    if (denomW > 0 && denomH > 0) {
                        // Maps the offset below the status bar proportionally onto the new span;
                        // for example with bar 100, denomW 1000 and denomH 2000, startY 600
                        // becomes 500/1000×2000+100 = 1100.
                        t.startY = ((t.startY - statusBarHeight) / denomW) * denomH + statusBarHeight;
                    }
                    // Landscape rotations (1 and 3) use applyStartPosition with the rotation;
                    // portrait ones use applyEndPosition.
                    if (rotation == 1 || rotation == 3) {
                        animatorManager.applyStartPosition(t, capsuleBounds, screenWidth, rotation);
                    } else {
                        animatorManager.applyEndPosition(t, capsuleBounds, screenWidth);
                    }
                }
                if (t != null) {
                    // The rescaled y is clamped against the status bar before restoreState applies
                    // the transition to the capsule.
                    t.startY = floatingCapsule.clampToScreen(t.startY, floatingCapsule.statusBarHeight);
                    t.restoreState(floatingCapsule);
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        FloatingCapsule capsule = capsuleRef.get();
        if (capsule == null || capsule.animatorManager == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Down resets the swipe flags and records the press point and time, with last and
                // down positions starting equal.
                downTime = System.currentTimeMillis();
                isSwiping = false;
                isSwipeDone = false;
                lastRawX = ev.getRawX();
                lastRawY = ev.getRawY();
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                capsule = capsuleRef.get();
                // While the capsule animates, the whole gesture is intercepted so child views
                // cannot react mid-animation.
                if (capsule != null && capsule.isAnimating) {
                    HnLogger.info(capsule.tag, "onInterceptTouchEvent DOWN, mIsAnimating = true, intercept all event");
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getRawX() - lastRawX);
                float dy = Math.abs(ev.getRawY() - lastRawY);
                // lastRawX and lastRawY are not updated here, so slop is measured from the down
                // point; with slop 24 a 30 px move on either axis starts a drag unless expanded.
                if ((dx > this.touchSlop || dy > this.touchSlop) && !isExpanded) {
                    this.isDragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        // Once dragging, every later event stays intercepted.
        return this.isDragging;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The rect spans from 0,0 to right and bottom so edge swipes on the capsule reach it
        // rather than the system gesture.
        final Rect rect = (Rect) exclusionRects.get(0);
        rect.set(0, 0, right, bottom);
        setSystemGestureExclusionRects(exclusionRects);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        FloatingCapsule capsule = capsuleRef.get();
        // Size changes during a drag, during an animation, or before the capsule height is known
        // are ignored.
        if (isDragging || capsule == null || capsule.parentHeight == 0 || capsule.isAnimating) {
            HnLogger.info(LOG_TAG, "onSizeChanged: mIsBeginDrag = " + isDragging + ",capsule = " + capsule
            + " capsule.mParentHeight == 0 || capsule.mIsAnimating");
            return;
        }
        int windowHeight = h;
        int oldWindowHeight = oldh;
        ViewManager windowManager = this.windowManager;
        String tag = capsule.tag;
        // Growing past the capsule height, for example from 120 to 400 with parentHeight 120,
        // marks expansion: the pending state message is dropped and FLAG_LAYOUT_NO_LIMITS cleared
        // so the window is kept within the screen.
        if (windowHeight > oldWindowHeight && windowHeight > capsule.parentHeight && !isExpanded) {
            HnLogger.info(tag, "capsule view be expanded");
            capsule.removeNextStateMessage();
            isExpanded = true;
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
            params.flags &= ~WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            windowManager.updateViewLayout(this, params);
        }
        // Shrinking back to at most the capsule height undoes that and reschedules the state
        // message; the two checks need opposite size changes, so at most one runs per call.
        if (windowHeight < oldWindowHeight && windowHeight <= capsule.parentHeight && isExpanded) {
            HnLogger.info(tag, "capsule view be collapsed");
            isExpanded = false;
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
            params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            windowManager.updateViewLayout(this, params);
            FloatingCapsule.sendNextStateMessage(capsule, isMovingRight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        FloatingCapsule capsule = capsuleRef.get();
        if (capsule == null || capsule.animatorManager == null) {
            return super.onTouchEvent(ev);
        }
        // Every event is added before the switch, so the release velocity includes the up event
        // itself.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        MotionEvent trackedEvent = MotionEvent.obtain(ev);
        // Shifting by raw minus local gives screen coordinates, which keep changing even when the
        // window follows the finger and local coordinates barely move.
        trackedEvent.offsetLocation(ev.getRawX() - ev.getX(), ev.getRawY() - ev.getY());
        velocityTracker.addMovement(trackedEvent);
        trackedEvent.recycle();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                lastRawX = ev.getRawX();
                lastRawY = ev.getRawY();
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                isSwiping = false;
                isSwipeDone = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                // Moves before the drag is claimed do nothing here.
                if (this.isDragging) {
                    boolean allowedByState;
                    if (!isSwipeDone) {
                        boolean currentDir = isMovingRight;
                        float dx = ev.getRawX() - downRawX;
                        float dy = ev.getRawY() - downRawY;

                        capsule = capsuleRef.get();
                        // No swipe while animating, expanded, in ball mode, or in the excluded
                        // lastState and currentState values.
                        if (capsule != null && !capsule.isAnimating && !isExpanded) {
                            if (capsule.lastState == 6 || capsule.lastState == 7 || capsule.lastState == 5
                                    || capsule.currentState == 2 || isBallMode) {
                                allowedByState = false;
                            } else {
                                // A swipe must stay within 30 degrees of horizontal and head
                                // toward isMovingRight: dx 100 allows |dy| up to about 57.7, so dy
                                // 50 qualifies and dy 60 does not.
                                double offsetLimitInHVerticalDir = Math.abs(dx) * Math.tan(Math.PI / 6.0);
                                if (Math.abs(dy) <= offsetLimitInHVerticalDir) {
                                    allowedByState = currentDir ? (dx > 0.0F) : (dx < 0.0F);
                                } else {
                                    allowedByState = false;
                                }
                            }
                        } else {
                            allowedByState = false;
                        }

                        isSwiping = allowedByState;
                    }
                    if (!isSwiping && !isSwipeDone && !isBallMode) {
                        long downTimeDelta = System.currentTimeMillis() - downTime;
                        // A non-swipe move more than 200 ms after the press converts to a ball;
                        // the check repeats on each such move, and the animating flag stops a
                        // second conversion.
                        if (downTimeDelta > 200L) {
                            capsule = capsuleRef.get();
                            if (capsule == null) {
                                HnLogger.info(LOG_TAG, "changeToBallState: capsule = null");
                            } else {
                                if (!capsule.isAnimating && !isExpanded) {
                                    // change capsule to ball state
                                    CapsuleBounds capsuleBounds = new CapsuleBounds(CapsuleState.CAPSULE_BALL,
                                            capsule.parentWidth, capsule.parentHeight, capsule.cornerRadiusDip);
                                    if (this.ballState == null) {
                                        this.ballState = capsule.animatorManager.computeAnimState(capsuleBounds,
                                                screenWidth, capsule.rotation);
                                    }
                                    capsule.setParamsNoSystemTranslationAnim((WindowManager.LayoutParams) getLayoutParams(), true);
                                    WindowTransition ball = ballState;
                                    // Centres the ball on the finger, halving startHeight for both
                                    // axes.
                                    ball.startX = lastRawX - (ball.startHeight >> 1);
                                    ball.startY = lastRawY - (ball.startHeight >> 1);
                                    // Set before the animation starts so onSizeChanged,
                                    // onInterceptTouchEvent and later moves treat the capsule as
                                    // busy.
                                    capsule.isAnimating = true;

                                    AnimatorManager animatorManager = capsule.animatorManager;
                                    // Animation parameters are chosen by state: whole_to_ball when
                                    // currentState is 0, hide_to_ball otherwise.
                                    StateAnimator animator = animatorManager.loadAnimParams(getContext(),
                                            capsule.currentState == 0 ? "whole_to_ball" : "hide_to_ball");
                                    animator.endListener = new SwitchAnimatorListener(2, this, capsule);
                                    ballState.animateTo(capsule, animator, true, capsuleBounds);
                                } else {
                                    HnLogger.info(LOG_TAG, "changeToBallState: capsule.mIsAnimating = " + capsule.isAnimating + ",mIsExpand = " + isExpanded);
                                }
                            }
                            refreshScreenReaderViews();
                        }
                    }
                    lastRawX = ev.getRawX();
                    lastRawY = ev.getRawY();
                    // Keeps the ball's target under the finger while the conversion animation
                    // runs.
                    if (ballState != null) {
                        WindowTransition ball = ballState;
                        ball.startX = lastRawX - (ball.startHeight >> 1);
                        ball.startY = lastRawY - (ball.startHeight >> 1);
                    }
                    if (isBallMode) {
                        if (!isAttachedToWindow()) {
                            HnLogger.info(LOG_TAG, "updateLayout: !isAttachedToWindow()");
                        } else {
                            WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
                            // In ball mode the window itself is moved so the ball is centred on
                            // the latest touch point.
                            params.x = (int) (lastRawX - (ballState.startWidth >> 1));
                            params.y = (int) (lastRawY - (ballState.startHeight >> 1));
                            windowManager.updateViewLayout(this, params);
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // A release without a drag is left to child views; only the tracker is released.
                if (!isDragging) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                    break;
                }
                capsule = capsuleRef.get();
                if (capsule == null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                    break;
                }
                isDragging = false;
                if (!isSwiping && !isSwipeDone) {
                    // Ball release: either in ball mode or while the ball conversion is still
                    // animating.
                    if (isBallMode || ballState != null && capsule.isAnimating) {
                        // Units of 1000/60, which integer division makes 16 ms, so the 30
                        // threshold is about 1875 px/s.
                        velocityTracker.computeCurrentVelocity(1000 / 60);
                        if (Math.abs(velocityTracker.getXVelocity()) > 30.0f) {
                            isMovingRight = velocityTracker.getXVelocity() > 0.0;
                        } else {
                            // A slow release picks the side by position; for example x 700 on a
                            // 1080 px screen is past 540, so the capsule goes right.
                            isMovingRight = lastRawX > screenWidth >> 1;
                        }
                        boolean movingRight = isMovingRight;
                        // execute action up
                        FloatingCapsule target = capsuleRef.get();
                        if (target == null) {
                            HnLogger.info(LOG_TAG, "executeBallStateActionUp: capsule = null");
                        } else {
                            // The conversion animation is stopped and detached so it no longer
                            // moves the ball once snapping starts.
                            if (ballState != null) {
                                ValueAnimator animator = ballState.animator;
                                if (animator != null) {
                                    if (animator.isRunning()) {
                                        ballState.animator.cancel();
                                    }
                                    ballState.animator.removeAllUpdateListeners();
                                    ballState.animator = null;
                                }
                            }
                            target.setParamsNoSystemTranslationAnim((WindowManager.LayoutParams) getLayoutParams(), false);
                            target.currentState = 1;
                            // The y passed is the finger y minus half the capsule height, which
                            // centres the capsule vertically on the release point.
                            FloatingCapsule.capsuleToBorder(target, movingRight, lastRawY - (target.parentHeight >> 1));
                        }

                        if (capsule.controller != null) {
                            AiEntranceHelper.reportEntranceEvent("9");
                        }
                    } else {
                        float dx = ev.getRawX() - downRawX;
                        float dy = ev.getRawY() - downRawY;
                        // execute action up
                        FloatingCapsule target = capsuleRef.get();
                        if (target == null) {
                            HnLogger.info(LOG_TAG, "executeActionUp: capsule = null");
                        } else {
                            velocityTracker.computeCurrentVelocity(1000 / 60);
                            float velocityX = velocityTracker.getXVelocity();
                            float velocityY = velocityTracker.getYVelocity();
                            // A plain drag snaps only when released fast on either axis; a slow
                            // release triggers nothing in this branch.
                            if (Math.abs(velocityX) > 30.0f || Math.abs(velocityY) > 30.0f) {
                                // Direction follows the fling only within 60 degrees of
                                // horizontal: dx 100 allows |dy| below about 173, so a steeper
                                // flick keeps the old side.
                                double maxDoubleTan = Math.abs(dx) * Math.tan(Math.PI / 3.0);
                                if (maxDoubleTan > Math.abs(dy)) {
                                    isMovingRight = velocityTracker.getXVelocity() > 0.0;
                                }
                                FloatingCapsule.capsuleToBorder(target, isMovingRight, lastRawY - (target.parentHeight >> 1));
                            }
                        }
                    }
                }
                // Only an active, unfinished swipe continues to the completion check.
                if (!isSwiping || isSwipeDone) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                    break;
                }
                // Here velocity is in px/s, capped at maxFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                // Completes on a fast enough horizontal fling or on horizontal travel beyond
                // snapMarginPx.
                if (Math.abs(velocityTracker.getXVelocity()) > minFlingVelocity
                        || Math.abs(ev.getRawX() - downRawX) > snapMarginPx) {
                    capsule = capsuleRef.get();
                    if (capsule == null) {
                        HnLogger.info(LOG_TAG, "collapseToNextState: capsule = null");
                    } else {
                        // The next state comes from the current and last states; isSwipeDone then
                        // blocks further swipe handling until the next down.
                        int nextState = AnimatorManager.resolveDirection(capsule.currentState, capsule.lastState);
                        FloatingCapsule.changeToNextState(capsule, isMovingRight, nextState, true);
                        isSwiping = false;
                        isSwipeDone = true;
                    }
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        // After a release isDragging is false, so the event goes unconsumed; during a drag this
        // returns true.
        return this.isDragging;
    }
}
