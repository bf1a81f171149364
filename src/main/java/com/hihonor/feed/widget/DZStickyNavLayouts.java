/*
 * Wraps a RecyclerView between a plain header View and an AnimatorView footer, each maxWidth wide,
 * and lets the list be overscrolled sideways to reveal them. Nested pre-scroll events from the
 * list move this layout's own scrollX at half speed. When the nested scroll stops, a
 * ProgressAnimation eases scrollX back to the rest offset (maxWidth, or -maxWidth in RTL), and a
 * footer pulled far enough fires OnStartActivityListener when that animation ends. The shared
 * isRunAnim flag refuses new nested scrolls and swallows list touches meanwhile, and touch
 * dispatch decides when an outer parent may take back mostly vertical drags.
 */
package com.hihonor.feed.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.feed.R;
import com.hihonor.servicecore.utils.DeviceUtils;
import com.hihonor.servicecore.utils.LanguageUtilsKt;
import com.hihonor.servicecore.utils.Logger;

import androidx.core.view.NestedScrollingParentHelper;

/**
 * 横向拉动刷新效果的View
 *
 */
public class DZStickyNavLayouts extends LinearLayout {

    public static String TAG = "DZStickyNavLayouts";
    /**
     * Same value as MotionEvent.ACTION_MOVE, so the DRAG case in dispatchTouchEvent runs for move
     * events.
     */
    private static final int DRAG = 0x02;
    /**
     * Set once a move event reaches this view's own onTouchEvent and cleared on each ACTION_DOWN;
     * while set, vertical drags no longer hand interception back to the parent.
     */
    private Boolean interceptEventSequence = false;
    private Boolean movedSinceDown = false;
    private int lastX = 0;
    private int lastY = 0;
    private int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    /**
     * Square root of 5, about 2.236: the ratio of vertical to horizontal travel above which a drag
     * counts as mostly vertical (steeper than about 65.9 degrees from horizontal).
     */
    private Double sqrt = Math.sqrt(5.0);

    /**
     * Last nonzero width seen in onSizeChanged, so padding and adapter refresh run only on a real
     * width change.
     */
    private int viewWidth = 0;
    public static long DELAY_REFRESH = 200L;
    /**
     * Static, so all instances share it and each constructor overwrites it; it is both the header
     * and footer width and the size of the rest scroll offset.
     */
    public static int maxWidth;

    private final NestedScrollingParentHelper mParentHelper;
    private final View mHeaderView;
    private final AnimatorView mFooterView;
    private RecyclerView mChildView;
    private OnStartActivityListener mListener;
    private ProgressAnimationListener listener = new ProgressAnimationListener();
    /**
     * True from ProgressAnimation construction until its end or a detach; while true, nested
     * scrolls are refused and touches on the list are consumed.
     */
    private boolean isRunAnim;
    /**
     * Set in onStopNestedScroll when the footer was pulled far enough, and read at animation end
     * to decide whether mListener.onStart() runs.
     */
    private boolean isNeedStart = false;
    private boolean isWebNews = false;

    public DZStickyNavLayouts(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderView = new View(context);
        mFooterView = new AnimatorView(context);
        maxWidth = dp2Px(context, 120);
        mParentHelper = new NestedScrollingParentHelper(this);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onFinishInflate() {
        super.onFinishInflate();
        setOrientation(LinearLayout.HORIZONTAL);
        // Only a RecyclerView first child gets the header, footer and listeners; otherwise the
        // layout stays as inflated and mChildView stays null.
        if (getChildAt(0) instanceof RecyclerView) {
            mChildView = ((RecyclerView) getChildAt(0));
            LayoutParams lps = new LayoutParams(maxWidth, LayoutParams.MATCH_PARENT);
            addView(mHeaderView, 0, lps);
            addView(mFooterView, getChildCount(), lps);
            // Starting scrolled by maxWidth (negative in RTL) pushes the header out of view so the
            // list fills the layout; this offset is the rest position every later step returns to.
            if (LanguageUtilsKt.isRTL()) {
                scrollBy(-maxWidth, 0);
                mChildView.post(()-> resetChildScrollPosition());
            } else {
                scrollBy(maxWidth, 0);
                mChildView.post(()-> scrollChildPositionToStart());
            }
            // Returning isRunAnim consumes every touch on the list while the release animation
            // runs, so the list cannot be dragged mid-animation.
            mChildView.setOnTouchListener((v, event) -> isChildTouchBlockedState(v, event));
        }
        invalidate();
    }

    @Override
    public int getNestedScrollAxes() {
        return 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        mParentHelper.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        // Accepts nested scrolls only from a RecyclerView, and none while the release animation
        // runs.
        return target instanceof RecyclerView && !isRunAnim;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Stops ancestors from intercepting once the list starts a nested scroll, so the sideways
        // pull is not taken over by an outer scroller.
        getParent().requestDisallowInterceptTouchEvent(true);
        if (LanguageUtilsKt.isRTL()) {
            // RTL mirrors the LTR branch around the rest offset -maxWidth; here the footer is
            // revealed on the side where the list cannot scroll back, canScrollHorizontally(-1)
            // being false.
            boolean leftEdge = dx > 0 && getScrollX() < -maxWidth && !target.canScrollHorizontally(-1);
            boolean leftMoveToRight = dx < 0 && !target.canScrollHorizontally(-1);
            boolean rightEdge = dx < 0 && getScrollX() > -maxWidth && !target.canScrollHorizontally(1);
            boolean rightMoveToLeft = dx > 0 && !target.canScrollHorizontally(1);

            // Each matching case moves the layout by only half of dx but reports all of dx as
            // consumed, so the list does not scroll as well; e.g. dx = 40 shifts scrollX by 20.
            if (leftEdge || leftMoveToRight || rightEdge || rightMoveToLeft) {
                scrollBy(dx / 2, 0);
                consumed[0] = dx;
            }

            if (leftEdge || leftMoveToRight) {
                mFooterView.setRefresh(dx / 2);
            }

            // if reach the max distance, then move to the max width
            if (dx > 0 && !target.canScrollHorizontally(-1) && getScrollX() > -maxWidth) {
                scrollTo(-maxWidth, 0);
            }

            if (dx < 0 && !target.canScrollHorizontally(1) && getScrollX() < -maxWidth) {
                scrollTo(-maxWidth, 0);
            }
        } else {
            // LTR cases: leftEdge hides a showing header while the list sits at its start,
            // leftMoveToRight reveals the header, rightEdge hides a showing footer at the list's
            // end, rightMoveToLeft reveals the footer.
            boolean leftEdge = dx > 0 && getScrollX() < maxWidth && !target.canScrollHorizontally(-1);
            boolean leftMoveToRight = dx < 0 && !target.canScrollHorizontally(-1);
            boolean rightEdge = dx < 0 && getScrollX() > maxWidth && !target.canScrollHorizontally(1);
            boolean rightMoveToLeft = dx > 0 && !target.canScrollHorizontally(1);

            if (leftEdge || leftMoveToRight || rightEdge || rightMoveToLeft) {
                scrollBy(dx / 2, 0);
                consumed[0] = dx;
            }

            // Only the footer cases feed the pull distance to the AnimatorView.
            if (rightEdge || rightMoveToLeft) {
                mFooterView.setRefresh(dx / 2);
            }

            // if reach the max distance, then move to the max width
            if (dx > 0 && !target.canScrollHorizontally(-1) && getScrollX() > maxWidth) {
                // Keeps the layout from passing the rest offset toward the footer while the list
                // is still at its start.
                scrollTo(maxWidth, 0);
            }

            // Likewise keeps it from passing rest toward the header while the list is at its end.
            if (dx < 0 && !target.canScrollHorizontally(1) && getScrollX() < maxWidth) {
                scrollTo(maxWidth, 0);
            }
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {

    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Returning true consumes the fling while header or footer is partly shown, so the list
        // does not fling; the offset is restored by the animation started in onStopNestedScroll.
        if (LanguageUtilsKt.isRTL()) {
            return getScrollX() != -maxWidth;
        }
        return getScrollX() != maxWidth;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public void onStopNestedScroll(View child) {
        mParentHelper.onStopNestedScroll(child);
        // Any offset left by a pull is animated back to rest.
        if (LanguageUtilsKt.isRTL()) {
            if (-maxWidth != getScrollX()) {
                startAnimation(new ProgressAnimation());
            }
        } else if (maxWidth != getScrollX()) {
            startAnimation(new ProgressAnimation());
        }
        // A footer pulled more than half its width past rest marks the start request; e.g. with
        // maxWidth 360 that needs scrollX above 540 in LTR or below -540 in RTL.
        if (LanguageUtilsKt.isRTL()) {
            if (getScrollX() < (-maxWidth) - maxWidth / 2) {
                isNeedStart = true;
            }
        } else if (getScrollX() > (maxWidth + maxWidth / 2)) {
            isNeedStart = true;
        }
    }

    private void resetChildScrollPosition() {
        try {
            mChildView.scrollToPosition(0);
        } catch (Exception e) {
            Logger.Companion.d(TAG, "mChildView scrollToPosition exception：%s", e.getMessage());
        }

    }

    private void scrollChildPositionToStart() {
        try {
            mChildView.scrollToPosition(0);
        } catch (Exception e) {
            Logger.Companion.d(TAG, "mChildView scrollToPosition exception：%s", e.getMessage());
        }
    }

    private boolean isChildTouchBlockedState(View v, MotionEvent event) {
        return isRunAnim;
    }

    @Override
    public void scrollTo(int x, int y) {
        // View.scrollBy goes through scrollTo, so every offset change is clamped to plus or minus
        // 2 * maxWidth; e.g. maxWidth 360 gives -720 to 720, at most one full footer beyond the
        // LTR rest of 360.
        if (x > maxWidth * 2) {
            x = maxWidth * 2;
        }
        if (x < -maxWidth * 2) {
            x = -maxWidth * 2;
        }
        super.scrollTo(x, y);
    }

    /**
     * The listener gets onStart() after the release animation of a far enough footer pull ends.
     */
    public void setOnStartActivity(OnStartActivityListener listener) {
        mListener = listener;
    }

    private void resetPadding() {
        ViewGroup parent = ((ViewGroup) getParent());
        // Start padding comes from ui_20_dip, reduced by ui_12_dip when isWebNews is set.
        int padding = (int) getContext().getResources().getDimension(R.dimen.ui_20_dip);
        //article detail page(web news )used twelve less
        if (isWebNews) {
            padding = padding - (int) getContext().getResources().getDimension(
                    R.dimen.ui_12_dip);
        }
        // On tablets or when DeviceUtils.isTahitiAndOpenState() holds, the parent gets equal start
        // and end padding; otherwise only start padding, and the end inset moves onto the
        // bottom_divider's padding instead.
        if ((DeviceUtils.INSTANCE.isTablet() || DeviceUtils.INSTANCE.isTahitiAndOpenState())) {
            parent.setPaddingRelative(padding, 0, padding, 0);
            View bottomDivider = parent.findViewById(R.id.bottom_divider);
            if (bottomDivider != null) {
                bottomDivider.setPaddingRelative(0, 0, 0, 0);
            }
        } else {
            parent.setPaddingRelative(padding, 0, 0, 0);
            View bottomDivider = parent.findViewById(R.id.bottom_divider);
            if (bottomDivider != null) {
                bottomDivider.setPaddingRelative(0, 0, padding, 0);
            }
        }
    }

    /**
     * Eases scrollX back to the rest offset over 300 ms with an accelerating curve.
     */
    public class ProgressAnimation extends Animation {

        /**
         * Constructing it flags the animation as running and attaches the shared listener that
         * clears that flag at the end.
         */
        private ProgressAnimation() {
            setAnimationListener(listener);
            isRunAnim = true;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation transformation) {
            // Each frame scrolls by the remaining distance times interpolatedTime, landing exactly
            // on rest at 1.0; e.g. scrollX 600, rest 360, time 0.5 gives a step of 120 to 480.
            if (LanguageUtilsKt.isRTL()) {
                scrollBy((int) ((-maxWidth - getScrollX()) * interpolatedTime), 0);
            } else {
                scrollBy((int) ((maxWidth - getScrollX()) * interpolatedTime), 0);
            }
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            setDuration(300);
            setInterpolator(new AccelerateInterpolator());
        }

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reacts only to a new nonzero width: padding is recomputed and, DELAY_REFRESH ms later,
        // the adapter rebinds; a failure such as a missing adapter is only logged.
        if (viewWidth != w && w != 0) {
            viewWidth = w;
            resetPadding();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        mChildView.getAdapter().notifyDataSetChanged();
                    } catch (Exception e) {
                        Logger.Companion.d("DZ notify:%s", e.getMessage());
                    }
                }
            }, DELAY_REFRESH);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // If detached mid-animation, jumps straight to rest and clears both flags, so a later
        // animation end cannot call the start listener.
        if (isRunAnim) {
            if (LanguageUtilsKt.isRTL()) {
                scrollBy(-maxWidth - getScrollX(), 0);
            } else {
                scrollBy(maxWidth - getScrollX(), 0);
            }
            mFooterView.setRelease();
            mFooterView.setRefresh(0);
            isRunAnim = false;
            isNeedStart = false;
        }
        super.onDetachedFromWindow();
    }

    private int dp2Px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel; e.g. 120 dp at density 3.0
        // gives 360.5, which becomes 360.
        return (int) (dpValue * scale + 0.5f);
    }

    public interface OnStartActivityListener {
        void onStart();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mChildView != null) {
            // Forces the list to this layout's full measured width so it fills the view while
            // header and footer lie outside it, then remeasures it with AT_MOST limits less
            // padding.
            mChildView.getLayoutParams().width = getMeasuredWidth();
            mChildView.measure(View.MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), View.MeasureSpec.AT_MOST));
        }
    }

    public class ProgressAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Clears the running flag, resets the footer, and calls mListener.onStart() only when
            // onStopNestedScroll marked a far enough pull; the mark is then cleared for the next
            // gesture.
            isRunAnim = false;
            mFooterView.setRelease();
            if (isNeedStart) {
                mListener.onStart();
            }
            isNeedStart = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

    }

    @Override
    public boolean onTouchEvent (MotionEvent ev) {
        // A move reaching this view's own onTouchEvent means it is handling the drag itself, so
        // later vertical moves in the gesture stay with it.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            interceptEventSequence = true;  //interceptEventSequence change to true
        }
        return super.onTouchEvent(ev);
    }

    // On ACTION_DOWN the parent is kept from intercepting; on a mostly vertical drag
    // that this view has not claimed, the parent is allowed to intercept again.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down position is kept for the whole gesture, so the move checks below
                // compare total travel since down, not per-event steps.
                lastX = (int) ev.getX();
                lastY = (int) ev.getY();
                interceptEventSequence = false;   //interceptEventSequence change to false
                movedSinceDown = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                break;
            case DRAG:
                float dragHorizonDiff = Math.abs(ev.getX() - lastX);
                float dragVerticalDiff = Math.abs(ev.getY() - lastY);
                if (dragVerticalDiff > touchSlop || dragHorizonDiff > touchSlop) {
                    movedSinceDown = true;
                }
                // E.g. travel of 10 across and 30 down qualifies (30 exceeds 22.4), while 20
                // across and 30 down does not (30 is below 44.7).
                if (dragVerticalDiff > sqrt * dragHorizonDiff && !interceptEventSequence) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
