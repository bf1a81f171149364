/*
 * Drives swipe gestures and card delete or replace animations for a stacked card list built on
 * RecyclerView. attachToStackView registers a SwipeTouchListener and this child-attach listener.
 * On moves, checkSelectForSwipe picks the horizontal or vertical Callback and a ViewHolder, and
 * updateDragDelta turns pointer positions into slop-adjusted deltas mDx and mDy. Delete and
 * replace entry points animate the current layer when the layout is collapsed and otherwise update
 * the adapter directly. touchState, mTouchView and the helper container fields are shared with
 * listener and animation classes and are cleared by resetTouchState, while the nested sleeve
 * classes apply layered translate, scale and alpha rules during drags and on release.
 */
package com.hihonor.uikit.hnmultistackview.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.Interpolator;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hnmultistackview.widget.sleeve.HnSleeveContainerView;
import com.hihonor.uikit.hnmultistackview.widget.sleeve.HnSleeveVhView;

import unnamed.AddOneTopListener;
import unnamed.AnimatorEndListener;
import unnamed.CardRecoverAnimation;
import unnamed.DeleteCombineAnimation;
import unnamed.DeleteStackViewAnimation;
import unnamed.DeleteStackViewFullAnimation;
import androidx.core.view.ViewCompat;
import unnamed.LogBuilder;
import unnamed.ReplaceEndListener;
import unnamed.SpringInterpolator;
import unnamed.StackRecoverAnimator;

/**
 * Implements the attach callbacks and StackItemAnimCallback so that animation classes can report
 * parallel-to-single transitions back. It is constructed with two Callbacks and then bound with
 * attachToStackView, which also takes the view's adapter when none was set earlier.
 */
public class StackViewTouchHelper implements RecyclerView.OnChildAttachStateChangeListener, StackItemAnimCallback {
    /**
     * Action types index a byte of a movement-flag word. Idle directions sit in bits 0 to 7 and
     * swipe directions in bits 8 to 15, because makeFlag shifts by the action times
     * DIRECTION_FLAG_COUNT.
     */
    public static final int ACTION_STATE_IDLE = 0;
    public static final int ACTION_STATE_SWIPE = 1;

    public static final int ANIMATION_TYPE_SWIPE_CANCEL = 4;

    public static final int ANIMATION_TYPE_SWIPE_SUCCESS = 2;
    /**
     * Pixel fallback that getSwipeThreshold returns when the view it would measure is missing.
     */
    public static final int DEFAULT_SWIPE_THRESHOLD = 200;
    /**
     * Indicates that dragging occurs towards down part of the y axis.
     */
    public static final int DOWN = 1 << 1;
    /**
     * START and END are layout-relative bits. convertToAbsoluteDirection maps them to LEFT or
     * RIGHT depending on the layout direction, and convertToRelativeDirection maps them back.
     */
    public static final int END = 1 << 5;
    /**
     * 每个动作类型占用的方向位数.
     */
    public static final int DIRECTION_FLAG_COUNT = 8;
    /**
     * The low byte holds idle-state direction bits and the next byte holds swipe-state bits.
     * Callers mask with MASK_HIGH_BYTE and shift right by DIRECTION_FLAG_COUNT to get swipe
     * directions, so 0x0C0C yields LEFT|RIGHT (12).
     */
    public static final int MASK_LOW_BYTE = 0x000000FF;
    public static final int MASK_HIGH_BYTE = 0x0000FF00;
    /**
     * Indicates that dragging occurs towards left part of the x axis.
     */
    public static final int LEFT = 1 << 2;
    public static final int NO_STATUS = -1;

    /**
     * Indicates that dragging occurs towards right part of the x axis.
     */
    public static final int RIGHT = 1 << 3;
    public static final int START = 1 << 4;
    /**
     * touchState values are distinct plain numbers, not bit flags, so they are compared with ==
     * and never combined. They are handed to animation classes and containers to tell them which
     * fling or delete step is running.
     */
    public static final int TOUCH_STATE_DIRECT_FLING_LEFT = 18;
    public static final int TOUCH_STATE_DIRECT_FLING_LEFT_ONLY_MASTER = 22;
    public static final int TOUCH_STATE_DIRECT_FLING_LEFT_ONLY_SECONDARY = 23;
    public static final int TOUCH_STATE_FLING_BACK_FROM_DOWN = 12;
    public static final int TOUCH_STATE_FLING_BACK_FROM_LEFT = 13;
    public static final int TOUCH_STATE_FLING_BACK_FROM_RIGHT = 14;
    public static final int TOUCH_STATE_FLING_BACK_FROM_UP = 11;
    public static final int TOUCH_STATE_FLING_DOWN = 4;
    public static final int TOUCH_STATE_FLING_LEFT = 5;
    public static final int TOUCH_STATE_FLING_LEFT_DISAPPEAR = 19;
    public static final int TOUCH_STATE_FLING_LEFT_DISAPPEAR_REPLACE = 21;
    public static final int TOUCH_STATE_FLING_LEFT_TRANSFORM_BIG_CARD = 17;
    public static final int TOUCH_STATE_FLING_LEFT_WITH_BIG_CARD_READY = 16;
    public static final int TOUCH_STATE_FLING_RIGHT = 6;
    public static final int TOUCH_STATE_FLING_UP = 3;
    /**
     * 无状态, 初始状态.
     */
    public static final int TOUCH_STATE_IDLE = 0;
    public static final int TOUCH_STATE_MOVING_DOWN = 8;
    public static final int TOUCH_STATE_MOVING_HORIZONTAL = 2;
    public static final int TOUCH_STATE_MOVING_LEFT = 9;
    public static final int TOUCH_STATE_MOVING_SPRING_BACK = 10;
    public static final int TOUCH_STATE_MOVING_UP = 7;
    public static final int TOUCH_STATE_MOVING_VERTICAL = 1;
    public static final int TOUCH_STATE_UPDATE_DISAPPEAR = 20;
    public static final int TOUCH_STATE_WAIT_FOR_BIG_CARD = 15;
    /**
     * Indicates that dragging occurs towards up part of the y axis.
     */
    public static final int UP = 1 << 0;

    private static final String TAG = "StackViewTouchHelper";
    /**
     * invalid value
     */
    private static final int INVALID_VALUE = -1;
    /**
     * action move code
     */
    private static final int ACTION_MOVE_CODE = 2;

    /**
     * Unit argument for computeCurrentVelocity: 1000 makes velocities pixels per second, the same
     * unit as the 1500 escape and cap values set in attachToStackView.
     */
    private static final int VELOCITY_UNITS = 1000;
    private static final int MAX_DRAG_COUNT = 10;

    /**
     * 横滑临界角.
     */
    private static final float DIAGONAL_RATIO = 1.6f;
    /**
     * Copied from StackInfo in setStackInfo and forwarded to container and animation calls, which
     * use it to pick fold-screen layouts.
     */
    private boolean isFoldFullScreen;
    /**
     * Container at the next layer's first position. It is recomputed before each left move or
     * delete animation and nulled whenever animation state resets, so it is null for single-layer
     * stacks.
     */
    public HnStackItemContainerView mBottomMainView;
    /**
     * Layer index recorded during touch lookup and again on each upward sleeve move.
     */
    public int mTouchLayer;
    /**
     * Container under the finger, or the one chosen as the delete or replace target. Most
     * animation paths read it, and resetTouchState(true) clears it.
     */
    public HnStackItemContainerView mTouchView;
    /**
     * Layout metrics source; the sleeve listener reads the long-slide ratio and the next-layer
     * offset from it.
     */
    public StackInfo mStackInfo;
    public HnStackViewAdapter mAdapter;
    public SwipeTouchListener mOnItemTouchListener;
    /**
     * The sleeve listener stores TOUCH_STATE_MOVING_VERTICAL here after an upward move and
     * TOUCH_STATE_MOVING_HORIZONTAL after a downward one. setVerticalRollingUpCallback reads the
     * value and then resets it to idle.
     */
    public int mIsInitHandleMoveDir;
    /**
     * Drag offsets after touch-slop removal and direction clamping in updateDragDelta.
     * checkSelectForSwipe zeroes both when a holder is selected, so thresholds measure only the
     * swipe.
     */
    public float mDx;
    public float mDy;
    /**
     * Current recover or sleeve animation. Delete and replace entry points end any running one,
     * and cancelRecoverAnimation always drops the reference.
     */
    public StackRecoverAnimator recoverAnimator;

    /** Set by HnMultiStackView.setForbiddenMoveHorizontal: refuses horizontal swipes. */
    public boolean forbiddenMoveHorizontal;
    /**
     * Animation helper views, cleared together by resetTouchState and resetAnimViews.
     */
    public HnStackItemContainerView firstContainerView;
    public HnStackItemContainerView secondContainerView;
    public HnStackItemContainerView thirdContainerView;
    /**
     * Set from the adapter during touch lookup on fold full screen, and passed as the touch view
     * to sleeve vertical recover animations.
     */
    private HnStackItemContainerView baseStartView;
    public HnMultiStackView mHnStackView;
    public float downX;
    public float downY;
    /**
     * Holder being swiped. While it is non-null, checkSelectForSwipe does nothing, so a gesture
     * selects at most one holder until resetState or resetTouchState clears it.
     */
    public RecyclerView.ViewHolder swipeViewHolder = null;
    /**
     * Either horizontalCallBack or verticalCallBack, chosen per gesture by the move angle, and
     * queried for direction flags and velocity limits.
     */
    public Callback currentCallback;
    /**
     * Filled by touch code between obtainVelocityTracker and recycleVelocityTracker. The
     * swipe-direction checks skip their fling test when it is null.
     */
    public VelocityTracker velocityTracker;
    public Callback horizontalCallBack;
    public Callback verticalCallBack;
    /**
     * Swipe-byte direction bits of the selected holder, extracted in setSwipeHolder.
     */
    public int swipeFlags;
    public boolean isSwiping = false;
    public int lastPosition = RecyclerView.NO_POSITION;
    /**
     * 判断是否第一次滑动.
     */
    private boolean isFirstMove = true;
    /**
     * 当前的状态.
     */
    private int touchState = TOUCH_STATE_IDLE;

    /**
     * touch helper是否需要重置状态, 默认为true.
     */
    private boolean isNeedResetState = true;
    /**
     * ACTION_STATE_IDLE or ACTION_STATE_SWIPE. Together with swipeViewHolder it lets
     * setSwipeHolder skip a repeated selection.
     */
    private int actionType = 0;
    /**
     * Scaled touch slop read from ViewConfiguration in registerListeners; it stays 0 until a view
     * is attached.
     */
    private int touchSlop;
    private int runningCount;
    /**
     * Both values are set to 1500 px/s on attach and pass through the Callback hooks, so a
     * subclass may replace them.
     */
    private float swipeEscapeVelocity;
    private float swipeVelocityThreshold;
    private boolean isRecoverAnimRunning = false;
    private boolean isAllowSwipe = true;

    /**
     * 当前的卡片对象.
     */
    private StackItem currentStackItem;

    /**
     * Notified with the current layer item after each completed top delete, combine or replace.
     */
    private HnStackViewDelTopListener delTopListener;

    /**
     * When true, onChildViewDetachedFromWindow returns before touching any swipe state.
     */
    private boolean ignoreDetach;

    /**
     * 是否接触到边距区域. true是; false否;
     */
    private boolean isTouchMargin;

    /**
     * fling offset
     */
    private float flingOffset = 0.0f;

    private boolean hasPendingSwipe;

    /**
     * Only creates the touch listener here; nothing is registered until attachToStackView supplies
     * a view.
     */
    public StackViewTouchHelper(Callback horizontalCallBack, Callback verticalCallBack) {
        this.horizontalCallBack = horizontalCallBack;
        this.verticalCallBack = verticalCallBack;
        initItemTouchListener();
    }

    /**
     * Decides the final swipe direction from the accumulated deltas. Horizontal-dominant drags
     * test only LEFT and RIGHT, while other drags try UP and DOWN first and then LEFT and RIGHT.
     * Flags are read in absolute form, and when the holder's original flags named the side only as
     * START or END, the result is converted back to that relative bit. Returns 0 when no allowed
     * direction passes either the fling test or the distance test.
     */
    private int getSwipeDirection(RecyclerView.ViewHolder viewHolder) {
        int originalMovementFlags = currentCallback.getMovementFlags(mHnStackView, viewHolder);
        int absoluteMovementFlags = currentCallback.convertToAbsoluteDirection(originalMovementFlags,
            ViewCompat.getLayoutDirection(mHnStackView));
        // Swipe byte of the absolute flags; a zero here means this holder allows no swipe in any
        // direction.
        int flags = (absoluteMovementFlags & MASK_HIGH_BYTE) >> DIRECTION_FLAG_COUNT;
        if (flags == 0) {
            return 0;
        }
        int originalFlags = (originalMovementFlags & MASK_HIGH_BYTE) >> DIRECTION_FLAG_COUNT;
        int swipeDir;
        // The axis is chosen from the slop-adjusted deltas, so a purely vertical drag has mDx 0
        // and takes the else branch.
        if (Math.abs(mDx) > Math.abs(mDy)) {
            if ((swipeDir = getHorizontalSwipeDirection(viewHolder, flags)) > 0) {
                // 原始标志中没有该绝对方向时, 转换为相对方向
                if ((originalFlags & swipeDir) == 0) {
                    return Callback.convertToRelativeDirection(swipeDir,
                        ViewCompat.getLayoutDirection(mHnStackView));
                }
                return swipeDir;
            }
        } else {
            // Vertical-dominant drags still fall back to a horizontal check, which returns 0 at
            // once when mDx is 0.
            if ((swipeDir = getVerticalSwipeDirection(flags)) > 0) {
                return swipeDir;
            }
            if ((swipeDir = getHorizontalSwipeDirection(viewHolder, flags)) > 0) {
                // 原始标志中没有该绝对方向时, 转换为相对方向
                if ((originalFlags & swipeDir) == 0) {
                    return Callback.convertToRelativeDirection(swipeDir,
                        ViewCompat.getLayoutDirection(mHnStackView));
                }
                return swipeDir;
            }
        }
        return 0;
    }

    /**
     * 查看当前点击的是第几个卡片.
     *
     * @param event 事件.
     * @return 当前点击的contianerView.
     */
    public HnStackItemContainerView findTopTouchContainerView(MotionEvent event) {
        // The layer and its positions are read fresh for every lookup. A layer may map to one
        // adapter position or to several, and only the first two are hit-tested.
        mTouchLayer = mAdapter.getCurrentLayer();
        int[] currentIndex = mAdapter.getCurrentLayerPositions();

        LogBuilder.appendAndLog(LogBuilder.start("findTopTouch layer = "), mTouchLayer, TAG);
        // Hit-testing starts with the first position of the current layer; the first container
        // that contains the point is returned.
        HnStackItemContainerView containerView = findContainerViewByPosition(currentIndex[0], event);
        if (containerView != null) {
            return containerView;
        }

        // With a single position on a fold full-screen layout, a miss falls back to the adapter's
        // base start view before the margin case is considered.
        if (currentIndex.length == 1 && isFoldFullScreen && mHnStackView != null) {
            baseStartView = mAdapter.getBaseStartView();
            if (baseStartView != null) {
                return baseStartView;
            }
        }

        if (currentIndex.length > 1) {
            containerView = findContainerViewByPosition(currentIndex[1], event);
            if (containerView != null) {
                return containerView;
            }
        }

        // Reached when no tested container contains the point. isTouchMargin stays true until
        // resetTouchState or resetAnimViews clears it, and the first container of the layer is
        // still returned as the target.
        HnLogger.info(TAG, "findTopTouchContainerView: mIsTouchMargin is true");
        isTouchMargin = true;
        if (mHnStackView == null) {
            return null;
        }
        // 触摸在边距区域, 直接取当前层的第一张卡片
        return mHnStackView.getContainerViewAtIndex(currentIndex[0]);
    }

    /**
     * 分发侧滑事件
     *
     * @param action 侧滑action.
     * @param event  侧滑事件.
     */
    public void checkSelectForSwipe(int action, MotionEvent event) {
        // ACTION_MOVE_CODE equals MotionEvent.ACTION_MOVE, so down and up events never select. An
        // already held holder also ends the call, so selection happens at most once per gesture.
        if (swipeViewHolder != null || action != ACTION_MOVE_CODE) {
            return;
        }
        RecyclerView.ViewHolder selected = null;
        if (mAdapter == null || mAdapter.getItemCount() == 0) {
            return;
        }
        HnLogger.info(TAG, LogBuilder.start(" checkSelectForSwipe start = ")
            .append(event.getAction()).toString());
        final float x = event.getX();
        final float y = event.getY();
        final float dx = x - downX;
        final float dy = y - downY;
        float absDx = Math.abs(dx);
        float absDy = Math.abs(dy);
        // Both deltas must reach touchSlop before any direction is decided. For example, with a
        // slop of 24, a 20 px by 10 px move is ignored.
        if (absDx < (float) touchSlop && absDy < (float) touchSlop) {
            return;
        }
        // 减少服务滑动的误判
        if (absDx > absDy * DIAGONAL_RATIO) {
            // Horizontal swipes are refused while a card is touched during an upward move, when
            // no card was hit, and while the stack view forbids them.
            if (mTouchView == null || mAdapter.isInMoveUp || forbiddenMoveHorizontal) {
                return;
            }
            currentCallback = horizontalCallBack;
        } else {
            currentCallback = verticalCallBack;
        }
        // A helper built with a null horizontal or vertical Callback starts no swipe on that axis.
        if (currentCallback == null) {
            return;
        }
        if (mTouchView == null) {
            return;
        }
        // The holder belongs to the item view. A container nested in a sleeve container inside a
        // sleeve view resolves to that sleeve view, and a container with any other parent resolves
        // to itself. A sleeve container outside a sleeve view gives no holder, and selection
        // stops.
        View vhView = null;
        if (mTouchView.getParent() instanceof HnSleeveContainerView) {
            HnSleeveContainerView sleeveContainer = (HnSleeveContainerView) mTouchView.getParent();
            if (sleeveContainer.getParent() instanceof HnSleeveVhView) {
                vhView = (HnSleeveVhView) sleeveContainer.getParent();
            }
        } else {
            vhView = mTouchView;
        }
        if (vhView == null) {
            HnLogger.error(TAG, "vhView is null, return");
            return;
        }
        // The holder found for the resolved item view is the one whose flags decide whether this
        // swipe may start.
        selected = mHnStackView.getChildViewHolder(vhView);
        // Swipe byte of the chosen Callback's absolute flags; zero means the Callback allows no
        // swipe for this holder.
        int absoluteFlags = (currentCallback.getAbsoluteFlags(mHnStackView, selected) & MASK_HIGH_BYTE)
            >> DIRECTION_FLAG_COUNT;

        if (absoluteFlags == 0) {
            return;
        }
        // The same 1.6 ratio decides which sign test applies. For example, dx 80 with dy 40 is
        // horizontal (80 > 64), while dx 60 with dy 40 is vertical (60 < 64). A leftward move then
        // needs LEFT in the flags and an upward one needs UP; otherwise selection waits for a
        // later move.
        if (absDx > absDy * DIAGONAL_RATIO) {
            if (dx < 0 && (absoluteFlags & LEFT) == 0) {
                return;
            }
            if (dx > 0 && (absoluteFlags & RIGHT) == 0) {
                return;
            }
        } else {
            if (dy < 0 && (absoluteFlags & UP) == 0) {
                return;
            }
            if (dy > 0 && (absoluteFlags & DOWN) == 0) {
                return;
            }
        }
        // The deltas restart from zero at selection, so later threshold checks measure only the
        // motion after the swipe began.
        mDy = mDx = 0f;
        setSwipeHolder(selected, ACTION_STATE_SWIPE);
    }

    /**
     * Accepts a vertical swipe either as a fling or as a long drag. A fling needs the tracker's Y
     * velocity to point the same way as mDy, to be allowed by the flags, and to reach the escape
     * velocity. A drag needs |mDy| above getSwipeThreshold. With both velocity values at 1500, the
     * measured speed is capped at 1500 px/s, so a fling qualifies only when it reaches that cap.
     */
    private int getVerticalSwipeDirection(int flags) {
        if ((flags & (UP | DOWN)) != 0) {
            int dirFlag = mDy > 0 ? DOWN : UP;
            float velocity = 0;
            if (velocityTracker != null) {
                final float maxVelocity = currentCallback.getSwipeVelocityThreshold(swipeVelocityThreshold);
                // The velocity is computed per 1000 ms and clamped to the Callback's maximum
                // before the Y component is read.
                velocityTracker.computeCurrentVelocity(VELOCITY_UNITS, maxVelocity);
                velocity = velocityTracker.getYVelocity();
                // The direction comes from the velocity sign: positive Y means downward. For
                // example, -1500 px/s gives UP, and it must match dirFlag taken from mDy, where an
                // mDy of 0 also counts as UP.
                int swipeDir = velocity > 0 ? DOWN : UP;
                float velocityAbs = Math.abs(velocity);
                if ((swipeDir & flags) != 0 && swipeDir == dirFlag && velocityAbs >= currentCallback
                    .getSwipeEscapeVelocity(swipeEscapeVelocity)) {
                    return swipeDir;
                }
            }
            // Distance fallback. For example, a 1200 px tall view with no bottom padding needs
            // more than 400 px downward or 600 px upward.
            float threshold = getSwipeThreshold();
            if ((flags & dirFlag) != 0) {
                final boolean mayBeAccepted = Math.abs(mDy) > threshold;
                if (mayBeAccepted) {
                    return dirFlag;
                }
            }
        }
        return 0;
    }

    /**
     * 获取横向滑动方向.
     *
     * @param holder 当前的holder.
     * @param flags  flag.
     */
    private int getHorizontalSwipeDirection(RecyclerView.ViewHolder holder, int flags) {
        if (mDx == 0) {
            return 0;
        }
        if ((flags & (LEFT | RIGHT)) != 0) {
            int dirFlag = mDx > 0 ? RIGHT : LEFT;
            float velocity = 0;
            if (velocityTracker != null && currentCallback != null) {
                final float velocityThresh =
                    currentCallback.getSwipeVelocityThreshold(swipeVelocityThreshold);
                velocityTracker.computeCurrentVelocity(VELOCITY_UNITS, velocityThresh);
                velocity = velocityTracker.getXVelocity();
                int swipeDir = velocity > 0 ? RIGHT : LEFT;
                float velocityAbs = Math.abs(velocity);
                if ((swipeDir & flags) != 0 && dirFlag == swipeDir
                    && velocityAbs >= currentCallback.getSwipeEscapeVelocity(swipeEscapeVelocity)) {
                    return swipeDir;
                }
            }
            float threshold = getSwipeThreshold();
            if ((flags & dirFlag) != 0) {
                final boolean mayBeAccepted = Math.abs(mDx) > threshold;
                if (mayBeAccepted) {
                    return dirFlag;
                }
            }
        }
        return 0;
    }

    /**
     * Builds the open-state delete animation for the container that getSilentReplaceView picks.
     * The bottom variant first wires the next-layer and base-card views into that container.
     * Returns null when no container or card view is found, so callers must handle a null
     * AnimatorSet.
     */
    private AnimatorSet createDeleteAnimator(StackItem oldStackItem, StackItem newStackItem,
        boolean isBottomAnim) {
        HnStackItemContainerView containerView = getSilentReplaceView(oldStackItem, newStackItem);
        if (isBottomAnim) {
            initViewsForAnimation(containerView);
            HnLogger.info(TAG, "getDisappearAnimator, oldStackItem " + oldStackItem + " newStackItem "
                + newStackItem + " containerView " + containerView + ", isBottomAnim = " + isBottomAnim);
        }
        // Checked after initViewsForAnimation, which itself ignores a null container.
        if (containerView == null || containerView.getStackItemView() == null) {
            HnLogger.error(TAG, "getDisappearAnimator, mTouchView.getStackItemView() is null");
            return null;
        }

        return containerView.getOpenStateDeleteAnimator(newStackItem.getMasterCardView(), this, mHnStackView,
            newStackItem, isFoldFullScreen, TOUCH_STATE_FLING_LEFT_DISAPPEAR, 0);
    }

    /**
     * Finds which container of the old pair will change. The new item's master ID is compared with
     * the old master and secondary IDs. A match on the old master means the old secondary's
     * container is replaced, and a match on the old secondary means the old master's container is.
     * Both old cards must exist, and a new item with a secondary card needs a base-card master;
     * otherwise the result is null.
     */
    private HnStackItemContainerView getSilentReplaceView(StackItem oldStackItem, StackItem newStackItem) {
        if (oldStackItem == null || newStackItem == null) {
            HnLogger.error(TAG, "getSilentReplaceView: oldStackItem or newStackItem is null");
            return null;
        }
        if (newStackItem.getMasterCardView() == null || (newStackItem.hasSecondaryCardView() && !newStackItem
            .getMasterCardView().isBaseCard())) {
            HnLogger.error(TAG, "getSilentReplaceView: oldStackItem or newStackItem.mMasterCardView is null");
            return null;
        }
        String replaceViewId = newStackItem.getMasterCardView().getHnStackViewItemViewId();
        if (oldStackItem.getMasterCardView() != null && oldStackItem.getSecondaryCardView() != null && TextUtils
            .equals(oldStackItem.getMasterCardView().getHnStackViewItemViewId(), replaceViewId)) {
            return oldStackItem.getSecondaryCardView().getParentContainerView();
        } else if (oldStackItem.getSecondaryCardView() != null && oldStackItem.getMasterCardView() != null && TextUtils
            .equals(oldStackItem.getSecondaryCardView().getHnStackViewItemViewId(), replaceViewId)) {
            return oldStackItem.getMasterCardView().getParentContainerView();
        }
        HnLogger.info(TAG, "getSilentReplaceView: return null");
        return null;
    }

    /**
     * 创建左滑后回到原位的恢复动画
     *
     * @param viewHolder   当前滑动的ViewHolder
     * @param isBottomAnim 是否带底部动画
     * @return 创建的恢复动画
     */
    private StackRecoverAnimator createRecoverAnimation(RecyclerView.ViewHolder viewHolder, boolean isBottomAnim) {
        touchState = TOUCH_STATE_FLING_BACK_FROM_LEFT;
        if (mTouchView.getStackItemView() != null) {
            mHnStackView.setLayoutType(mTouchView.getStackItemView().getAnimLeftLayoutType(isFoldFullScreen));
        }
        return new CardRecoverAnimation(this, mHnStackView, viewHolder, touchState, mAdapter, mDy, mDx,
                    isFoldFullScreen, mTouchView, isBottomAnim);
    }

    /**
     * Undoes registerListeners and drops any recover animation, asking the Callback to clear the
     * held view's translations first, then releases the velocity tracker.
     */
    private void detachFromStackView() {
        mHnStackView.removeOnItemTouchListener(mOnItemTouchListener);
        mHnStackView.removeOnChildAttachStateChangeListener(this);
        if (recoverAnimator != null) {
            // we are cancelling the animator without calling onSwiped.
            currentCallback.clearView(mHnStackView, recoverAnimator.holder);
        }
        recoverAnimator = null;
        recycleVelocityTracker();
    }

    /**
     * Collects the views a delete animation moves together with the removed container: the next
     * layer's first container, the base card's master container, the base card's secondary
     * container or its small weather card, and the sleeve view of the third layer. Any of these
     * may be null, and all are passed on to the container as they are.
     */
    private void initViewsForAnimation(HnStackItemContainerView containerViewToRemove) {
        if (containerViewToRemove == null) {
            return;
        }
        mBottomMainView = null;
        // A next-layer container only exists for stacks with more than one layer; otherwise
        // mBottomMainView stays null.
        if (mAdapter.getLayerCount() > 1) {
            StackItem bottomItem = mAdapter.getStackItem(mAdapter.getNextLayer());
            if (bottomItem != null) {
                int[] newPositions = bottomItem.positionArray;
                mBottomMainView = mHnStackView.getContainerViewAtIndex(newPositions[0]);
            }
        }

        HnStackItemContainerView containerViewFirst = null;
        CardView containerViewThird = null;
        StackItem baseCard = mAdapter.getBaseCard();
        if (baseCard != null) {
            containerViewFirst = baseCard.getMasterCardView() != null
                    ? baseCard.getMasterCardView().getParentContainerView()
                    : null;
            // The third slot prefers the base card's secondary container and otherwise uses its
            // small weather card.
            containerViewThird = baseCard.getSecondaryCardView() != null
                    ? baseCard.getSecondaryCardView().getParentContainerView()
                    : baseCard.getSmallWeatherCardView();
        }
        HnSleeveVhView sleeveVhViewFourth = mHnStackView.getSleeveViewAtIndex(mAdapter.getBottomThirdLayer());
        containerViewToRemove.initAnimViews(isFoldFullScreen, mBottomMainView, containerViewFirst,
                containerViewThird, sleeveVhViewFourth);
    }

    /**
     * Removes the whole StackItem through the adapter, whether or not isMaster is set. A null
     * position only resets touch state.
     */
    private void deleteStackItemAt(StackItemPosition stackItemPosition, boolean isMaster) {
        if (stackItemPosition == null) {
            resetTouchStateAndView();
            return;
        }
        StackItem deleteItem = stackItemPosition.getStackItem();
        mAdapter.deleteStackItem(deleteItem);
    }

    /**
     * 从左往右划，直接删除.
     *
     * @param stackItemPosition 唯一的卡片id.
     * @param isMasterCard      是否是主卡.
     */
    private void directDeleteWhenLeftWithPair(StackItemPosition stackItemPosition,
            boolean isMasterCard, StackItem top, StackItem bottom) {
        // The current layer item is captured before anything changes, so the listener is told
        // about the item that was on top.
        StackItem currentStackItem = mAdapter.getCurrentLayerStackItem();
        if (mTouchView == null) {
            HnLogger.error(TAG, "directDeleteWhenLeft, mTouchView is null");
            resetTouchStateAndView();
            return;
        }
        // With a replacement pair, the delete becomes a scheduled combine of the current item with
        // top and bottom. It is followed by the same indicator update, reset, listener call and
        // lock release as a plain delete.
        if (top != null) {
            mAdapter.scheduleCombineBaseStackItemWithPair(mAdapter.getStackItem(mAdapter.getCurrentLayer()),
                    top, bottom);
            mAdapter.getHnStackView().setIndicatorStatus(mAdapter.getStackViews().size());
            resetTouchStateAndView();
            touchState = TOUCH_STATE_IDLE;
            mHnStackView.setLayoutType(0);

            if (delTopListener != null) {
                delTopListener.onDelTopFinish(currentStackItem);
            }
            releaseAnimateLock();
            return;
        }

        // When the touched container must wait for a big card to turn into another, and the item
        // is a pair whose secondary is not a weather card, only the layout type is set and the
        // delete callback fired. The adapter is not changed and the lock is not released on this
        // path.
        if (mTouchView.needWaitBigCardToTransAnother(isFoldFullScreen) && !isSingleOrWeatherCard(stackItemPosition)) {
            HnLogger.error(TAG, "directDeleteWhenLeft, needWaitBigCardToTransAnother");
            touchState = TOUCH_STATE_WAIT_FOR_BIG_CARD;
            // Without a card view, the wait state is dropped immediately and the method returns
            // without resetting the other touch state.
            if (mTouchView.getStackItemView() == null) {
                HnLogger.error(TAG, "directDeleteWhenLeft: mTouchView.getStackItemView() is null");
                touchState = TOUCH_STATE_IDLE;
                return;
            }
            mHnStackView.setLayoutType(mTouchView.getStackItemView().getAnimLeftLayoutType(isFoldFullScreen));
            if (isMasterCard) {
                mHnStackView.getListener().swipeDeleteCard(currentStackItem, mTouchView.getDeleteCardType());
            }
            touchState = TOUCH_STATE_IDLE;
            return;
        } else {
            HnLogger.error(TAG, "directDeleteWhenLeft, else");
            if (isMasterCard) {
                mHnStackView.getListener().swipeDeleteCard(currentStackItem, mTouchView.getDeleteCardType());
            }
            // The item removed is looked up by the current layer, not taken from
            // stackItemPosition.
            StackItem touchItem = mAdapter.getStackItem(mAdapter.getCurrentLayer());
            mAdapter.deleteStackItem(touchItem);
            mAdapter.getHnStackView().setIndicatorStatus(mAdapter.getStackViews().size());
            resetTouchStateAndView();
            touchState = TOUCH_STATE_IDLE;
            mHnStackView.setLayoutType(0);

            if (delTopListener != null) {
                delTopListener.onDelTopFinish(currentStackItem);
            }
        }
        releaseAnimateLock();
    }

    /**
     * Variant without a position. A combine uses a single top item, and the wait-for-big-card
     * branch applies to every card kind because there is no position to test for single or weather
     * cards.
     */
    private void directDeleteWhenLeftNoPosition(boolean isMasterCard, StackItem top) {
        StackItem currentStackItem = mAdapter.getCurrentLayerStackItem();
        if (mTouchView == null) {
            HnLogger.error(TAG, "directDeleteWhenLeft, mTouchView is null");
            resetTouchStateAndView();
            return;
        }
        if (top != null) {
            mAdapter.scheduleCombineBaseStackItem(mAdapter.getStackItem(mAdapter.getCurrentLayer()), top);
            mAdapter.getHnStackView().setIndicatorStatus(mAdapter.getStackViews().size());
            resetTouchStateAndView();
            touchState = TOUCH_STATE_IDLE;
            mHnStackView.setLayoutType(0);

            if (delTopListener != null) {
                delTopListener.onDelTopFinish(currentStackItem);
            }
            releaseAnimateLock();
            return;
        }

        if (mTouchView.needWaitBigCardToTransAnother(isFoldFullScreen)) {
            touchState = TOUCH_STATE_WAIT_FOR_BIG_CARD;
            if (mTouchView.getStackItemView() == null) {
                HnLogger.error(TAG, "directDeleteWhenLeft: mTouchView.getStackItemView() is null");
                touchState = TOUCH_STATE_IDLE;
                return;
            }
            mHnStackView.setLayoutType(mTouchView.getStackItemView().getAnimLeftLayoutType(isFoldFullScreen));
            if (isMasterCard) {
                mHnStackView.getListener().swipeDeleteCard(currentStackItem, mTouchView.getDeleteCardType());
            }
            touchState = TOUCH_STATE_IDLE;
            return;
        } else {
            if (isMasterCard) {
                mHnStackView.getListener().swipeDeleteCard(currentStackItem, mTouchView.getDeleteCardType());
            }
            StackItem touchItem = mAdapter.getStackItem(mAdapter.getCurrentLayer());
            mAdapter.deleteStackItem(touchItem);
            mAdapter.getHnStackView().setIndicatorStatus(mAdapter.getStackViews().size());
            resetTouchStateAndView();
            touchState = TOUCH_STATE_IDLE;
            mHnStackView.setLayoutType(0);

            if (delTopListener != null) {
                delTopListener.onDelTopFinish(currentStackItem);
            }
        }
        releaseAnimateLock();
    }

    /**
     * Counterpart of onParallelToSingleEventAnimStart. It reports the animation finished to the
     * adapter, updates the animator lock with the same first argument, runs queued animations and
     * clears isDoingRecoverAnim. It does nothing when either the adapter or the view is missing.
     */
    private void releaseAnimateLock() {
        if (mAdapter == null || mHnStackView == null) {
            return;
        }
        mAdapter.onAnimateFinished(1);
        mHnStackView.mHnStackAnimator.updateLock(3, 1);
        mHnStackView.mHnStackAnimator.executeAnimatePendingListDefault(true);
        mAdapter.isDoingRecoverAnim = false;
        HnLogger.info(TAG, "executeAnimatePendingList: release LOCK and mIsDoingRecoverAnim is false");
    }

    /**
     * Swaps the item at the position instead of deleting it, then follows the usual finish
     * sequence: indicator update, state reset, listener callback and lock release.
     */
    private void replaceStackItemWhenLeft(StackItemPosition stackItemPosition, boolean isMaster,
            StackItem replaceItem) {
        StackItem currentStackItem = mAdapter.getCurrentLayerStackItem();
        if (mTouchView == null) {
            HnLogger.error(TAG, "directDeleteWhenLeft, mTouchView is null");
            resetTouchStateAndView();
            return;
        }

        HnLogger.error(TAG, "directDeleteWhenLeft, else");
        if (isMaster) {
            mHnStackView.getListener().swipeDeleteCard(currentStackItem, mTouchView.getDeleteCardType());
        }
        // The replace runs before the indicator update, so the stack view count already includes
        // the new item.
        mAdapter.replaceStackItem(stackItemPosition, replaceItem);
        mAdapter.getHnStackView().setIndicatorStatus(mAdapter.getStackViews().size());
        resetTouchStateAndView();
        touchState = TOUCH_STATE_IDLE;
        mHnStackView.setLayoutType(0);

        if (delTopListener != null) {
            delTopListener.onDelTopFinish(currentStackItem);
        }
        releaseAnimateLock();
    }

    private void directDeleteWhenLeftNoItem(boolean isMaster) {
        directDeleteWhenLeftNoPosition(isMaster, null);
    }

    /**
     * Hands the replacement's master and secondary cards to the touched container for the combine
     * animation; does nothing when either the container or the replacement is missing.
     */
    private void initCombineViews(boolean isTopCard, StackItem replaceItem) {
        if (mTouchView == null || replaceItem == null) {
            return;
        }
        mTouchView.initCombineAnimViews(isFoldFullScreen, replaceItem.getMasterCardView(),
                replaceItem.getSecondaryCardView());
    }

    /**
     * Identity comparison: the result is true only when the position's StackItem is the very
     * object the adapter reports for the current layer.
     */
    private boolean isCurrentLayerItem(StackItemPosition stackItemPosition) {
        boolean isCurrentItem = false;
        if (stackItemPosition == null) {
            return isCurrentItem;
        }

        StackItem stackItem = stackItemPosition.getStackItem();
        isCurrentItem = stackItem == mAdapter.getCurrentLayerStackItem();
        return isCurrentItem;
    }

    /**
     * 从左往右划，直接删除.
     *
     * @param stackItemPosition 唯一的卡片id.
     * @param isMasterCard      是否是主卡.
     */
    private void directDeleteWhenLeftByItem(StackItemPosition stackItemPosition,
        boolean isMasterCard, StackItem top) {
        // Same flow as the pair variant, but a combine uses a single top item.
        StackItem currentStackItem = mAdapter.getCurrentLayerStackItem();
        if (mTouchView == null) {
            HnLogger.error(TAG, "directDeleteWhenLeft, mTouchView is null");
            resetTouchStateAndView();
            return;
        }
        if (top != null) {
            mAdapter.scheduleCombineBaseStackItem(mAdapter.getStackItem(mAdapter.getCurrentLayer()), top);
            mAdapter.getHnStackView().setIndicatorStatus(mAdapter.getStackViews().size());
            resetTouchStateAndView();
            touchState = TOUCH_STATE_IDLE;
            mHnStackView.setLayoutType(0);

            if (delTopListener != null) {
                delTopListener.onDelTopFinish(currentStackItem);
            }
            releaseAnimateLock();
            return;
        }

        if (mTouchView.needWaitBigCardToTransAnother(isFoldFullScreen) && !isSingleOrWeatherCard(stackItemPosition)) {
            HnLogger.error(TAG, "directDeleteWhenLeft, needWaitBigCardToTransAnother");
            touchState = TOUCH_STATE_WAIT_FOR_BIG_CARD;
            if (mTouchView.getStackItemView() == null) {
                HnLogger.error(TAG, "directDeleteWhenLeft: mTouchView.getStackItemView() is null");
                touchState = TOUCH_STATE_IDLE;
                return;
            }
            mHnStackView.setLayoutType(mTouchView.getStackItemView().getAnimLeftLayoutType(isFoldFullScreen));
            if (isMasterCard) {
                mHnStackView.getListener().swipeDeleteCard(currentStackItem, mTouchView.getDeleteCardType());
            }
            touchState = TOUCH_STATE_IDLE;
            return;
        } else {
            HnLogger.error(TAG, "directDeleteWhenLeft, else");
            if (isMasterCard) {
                mHnStackView.getListener().swipeDeleteCard(currentStackItem, mTouchView.getDeleteCardType());
            }
            StackItem touchItem = mAdapter.getStackItem(mAdapter.getCurrentLayer());
            mAdapter.deleteStackItem(touchItem);
            mAdapter.getHnStackView().setIndicatorStatus(mAdapter.getStackViews().size());
            resetTouchStateAndView();
            touchState = TOUCH_STATE_IDLE;
            mHnStackView.setLayoutType(0);

            if (delTopListener != null) {
                delTopListener.onDelTopFinish(currentStackItem);
            }
        }
        releaseAnimateLock();
    }

    /**
     * Clears per-gesture views and returns touchState to idle. mTouchView and flingOffset are kept
     * unless resetTouchView is true, so a caller can keep the target across the reset.
     */
    private void resetTouchState(boolean resetTouchView) {
        isTouchMargin = false;
        swipeViewHolder = null;
        mBottomMainView = null;
        firstContainerView = null;
        thirdContainerView = null;
        secondContainerView = null;
        touchState = TOUCH_STATE_IDLE;

        if (resetTouchView) {
            mTouchView = null;
            flingOffset = 0.0f;
        }
    }

    /**
     * Same view collection as initViewsForAnimation, but applied to mTouchView, so it must run
     * after mTouchView is set.
     */
    private void initAnimViewsForTouch() {
        if (mTouchView == null) {
            return;
        }
        mBottomMainView = null;
        if (mAdapter.getLayerCount() > 1) {
            StackItem bottomItem = mAdapter.getStackItem(mAdapter.getNextLayer());
            if (bottomItem != null) {
                int[] newPositions = bottomItem.positionArray;
                mBottomMainView = mHnStackView.getContainerViewAtIndex(newPositions[0]);
            }
        }

        HnStackItemContainerView containerViewFirst = null;
        CardView containerViewThird = null;
        StackItem baseCard = mAdapter.getBaseCard();
        if (baseCard != null) {
            containerViewFirst = baseCard.getMasterCardView() != null
                    ? baseCard.getMasterCardView().getParentContainerView()
                    : null;
            containerViewThird = baseCard.getSecondaryCardView() != null
                    ? baseCard.getSecondaryCardView().getParentContainerView()
                    : baseCard.getSmallWeatherCardView();
        }
        HnSleeveVhView sleeveVhViewFourth = mHnStackView.getSleeveViewAtIndex(mAdapter.getBottomThirdLayer());
        mTouchView.initAnimViews(isFoldFullScreen, mBottomMainView, containerViewFirst,
                containerViewThird, sleeveVhViewFourth);
    }

    /**
     * The reference is nulled after recycling because a recycled tracker must not be used again.
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Lighter reset that leaves touchState, swipeViewHolder and mTouchView untouched.
     */
    private void resetAnimViews() {
        isTouchMargin = false;
        mBottomMainView = null;
        firstContainerView = null;
        thirdContainerView = null;
        secondContainerView = null;
    }

    private void resetTouchStateAndView() {
        resetTouchState(true);
    }

    /**
     * touchSlop is read from the view's context here, so slop-based checks compare against 0 until
     * a view is attached.
     */
    private void registerListeners() {
        final ViewConfiguration vc = ViewConfiguration.get(mHnStackView.getContext());
        touchSlop = vc.getScaledTouchSlop();
        mHnStackView.addOnItemTouchListener(mOnItemTouchListener);
        mHnStackView.addOnChildAttachStateChangeListener(this);
    }

    /**
     * True for an item with no secondary card, or one whose secondary is a weather card. False
     * when the position or its item is null.
     */
    private boolean isSingleOrWeatherCard(StackItemPosition stackItemPosition) {
        if (stackItemPosition == null || stackItemPosition.getStackItem() == null) {
            return false;
        }
        if (stackItemPosition.getStackItem().getSecondaryCardView() == null) {
            return true;
        }
        return stackItemPosition.getStackItem().getSecondaryCardView().isWeatherCard();
    }

    /**
     * Computes deltas from the down point, removes touchSlop so motion starts from zero at the
     * slop edge, and zeroes any sign of motion the flags do not allow.
     */
    public void updateDragDelta(MotionEvent event, int flags) {
        final float curX = event.getX();
        final float curY = event.getY();
        mDx = curX - downX;
        mDy = curY - downY;

        // 不接管没有发生大范围的滑动.
        float moveDistanceX = Math.abs(mDx);
        if (moveDistanceX < touchSlop) {
            mDx = 0;
        } else {
            // For example, with a slop of 24, a raw dx of -100 becomes -76 and a raw dx of 10
            // becomes 0.
            mDx = mDx > 0 ? mDx - touchSlop : mDx + touchSlop;
        }
        float moveDistanceY = Math.abs(mDy);
        if (moveDistanceY < touchSlop) {
            mDy = 0;
        } else {
            mDy = mDy > 0 ? mDy - touchSlop : mDy + touchSlop;
        }

        // 禁止所有不相应的移动方向
        if ((flags & LEFT) == 0) {
            // Without LEFT the delta cannot go negative, and without RIGHT it cannot go positive.
            // UP and DOWN clamp mDy in the same way.
            mDx = Math.max(0, mDx);
        }
        if ((flags & RIGHT) == 0) {
            mDx = Math.min(0, mDx);
        }
        if ((flags & UP) == 0) {
            mDy = Math.max(0, mDy);
        }
        if ((flags & DOWN) == 0) {
            mDy = Math.min(0, mDy);
        }
    }

    public void setDelTopListener(HnStackViewDelTopListener listener) {
        this.delTopListener = listener;
    }

    /**
     * 删除组合卡中的一张卡片.
     *
     * @param stackItemPosition 要删除的卡id.
     * @param isMaster          是否是主卡.
     */
    public void deleteCombineStackView(StackItemPosition stackItemPosition,
        boolean isMaster, StackItem stackItem) {
        // Deletes one card of a pair. Invalid input returns without resetting state. A running
        // recover animation is ended first, and the field is cleared before end() runs.
        if (stackItemPosition == null || stackItemPosition.getStackItem() == null) {
            HnLogger.info(TAG, "deleteCombineStackView pos is null");
            return;
        }
        HnLogger.info(TAG, "deleteCombineStackView updateStackItem");
        if (recoverAnimator != null) { // 取消恢复动画
            StackRecoverAnimator cancelAnimator = recoverAnimator;
            recoverAnimator = null;
            cancelAnimator.end();
        }

        StackItem stackItemUpdate = stackItemPosition.getStackItem();
        // A master card that is missing, in big base layout or without a stack strategy is not
        // animated; state is reset and nothing is deleted.
        if (stackItemUpdate.getMasterCardView() == null || stackItemUpdate.getMasterCardView().isBigBaseLayout()
            || stackItemUpdate.getMasterCardView().getStackStrategy() == null) {
            HnLogger.error(TAG, "deleteCombineStackView MasterCard is null or is bigBaseLayout!");
            resetTouchStateAndView();
            return;
        }
        HnLogger.info(TAG, "deleteCombineStackView start");
        // Only the current layer's item gets the animation; any other item is removed through the
        // adapter at once.
        if (isCurrentLayerItem(stackItemPosition)) {
            HnStackViewItemView deletedStackViewItemView = isMaster
                    ? stackItemUpdate.getMasterCardView()
                : stackItemUpdate.getSecondaryCardView();
            if (deletedStackViewItemView == null) {
                HnLogger.error(TAG, "deletedStackViewItemView is null, silent deleteStackView, isMasterCard = "
                            + isMaster);
                resetTouchStateAndView();
                return;
            }

            HnLogger.info(TAG, "deleteCombineStackView: mTouchView = deletedStackViewItemView.getParentContainerView");
            // The container of the card being removed becomes mTouchView, and the combine views
            // are wired to it before the animation is built.
            mTouchView = deletedStackViewItemView.getParentContainerView();
            initCombineViews(isMaster, stackItem);

            // The step passed to the animation tells it which half of the pair goes away.
            touchState = isMaster ? TOUCH_STATE_DIRECT_FLING_LEFT_ONLY_MASTER
                    : TOUCH_STATE_DIRECT_FLING_LEFT_ONLY_SECONDARY;
            if (mTouchView == null) {
                HnLogger.error(TAG, "deleteCombineStackView: mTouchView is null");
                resetTouchStateAndView();
                return;
            }
            if (mTouchView.getStackItemView() == null) {
                HnLogger.error(TAG, "deleteCombineStackView: mTouchView.getStackItemView() is null");
                resetTouchStateAndView();
                return;
            }
            if (mHnStackView != null) {
                mHnStackView.setLayoutType(mTouchView.getStackItemView().getAnimLeftLayoutType(isFoldFullScreen));
            }
            // mDx and mDy passed here are whatever the last gesture left behind, which may be zero
            // for a programmatic delete.
            DeleteCombineAnimation deleteCombineAnimation = new DeleteCombineAnimation(this, mHnStackView,
                swipeViewHolder, touchState, mAdapter, mDy, mDx,
                isFoldFullScreen, mTouchView, stackItemPosition, stackItem);
            deleteCombineAnimation.start();
        } else {
            HnLogger.info(TAG, "deleteStackViewCombineItem: Silent delete or doOpenStateAnimation");
            deleteStackItemAt(stackItemPosition, isMaster);
            touchState = TOUCH_STATE_IDLE;
            if (mHnStackView != null) {
                mHnStackView.setLayoutType(0);
            }
        }
    }

    /**
     * 删除stackView.
     *
     * @param stackItemPosition 要删除的卡id.
     * @param isMaster          是否是主卡.
     */
    public void deleteStackView(StackItemPosition stackItemPosition, boolean isMaster, boolean shouldCombine) {
        deleteStackView(stackItemPosition, isMaster, shouldCombine, null);
    }

    /**
     * 删除stackView.
     *
     * @param stackItemPosition 要删除的卡id.
     * @param isMasterCard      是否是主卡.
     */
    public void deleteStackView(StackItemPosition stackItemPosition, boolean isMasterCard, boolean isFromLeftToRight,
        StackItem top) {
        // Any running recover animation is ended and forgotten before the delete starts.
        if (recoverAnimator != null) { //  取消恢复动画
            StackRecoverAnimator cancelAnimator = recoverAnimator;
            recoverAnimator = null;
            cancelAnimator.end();
        }
        if (stackItemPosition == null) {
            HnLogger.error(TAG, "silent deleteStackView, stackItemPosition is null!! isMasterCard = "
                    + isMasterCard);
            resetTouchStateAndView();
            return;
        }

        StackItem stackItem = stackItemPosition.getStackItem();
        // Assumes getStackItem() returns an item, since the master-card checks dereference it
        // directly.
        if (stackItem.getMasterCardView() == null || stackItem.getMasterCardView().isBigBaseLayout()
                || stackItem.getMasterCardView().getStackStrategy() == null) {
            HnLogger.error(TAG, "deleteStackView MasterCard is null or is bigBaseLayout!");
            resetTouchStateAndView();
            return;
        }
        HnLogger.info(TAG, "deleteStackView start");
        // The delete is animated only when the layout manager is an HnStackViewLayoutManager in
        // CLOSE state and the item belongs to the current layer; every other case deletes
        // directly.
        boolean isCollapsed = false;
        if (mHnStackView != null) {
            RecyclerView.LayoutManager lm = mHnStackView.getLayoutManager();
            if (lm instanceof HnStackViewLayoutManager) {
                isCollapsed = ((HnStackViewLayoutManager) lm).getState() == HnStackViewLayoutManager.State.CLOSE;
            }
        }
        if (isCollapsed && isCurrentLayerItem(stackItemPosition)) {
            HnStackViewItemView stackViewItemView = isMasterCard ? stackItem.getMasterCardView() :
                stackItem.getSecondaryCardView();
            if (stackViewItemView == null) {
                HnLogger.error(TAG, "stackViewItemView is null, silent deleteStackView, isMasterCard = "
                        + isMasterCard);
                resetTouchStateAndView();
                return;
            }

            HnLogger.info(TAG, "deleteStackView: mTouchView = stackViewItemView.getParentContainerView");
            mTouchView = stackViewItemView.getParentContainerView();
            initAnimViewsForTouch();

            // A left-to-right delete uses the direct fling-left step; otherwise the
            // fling-left-disappear step is used.
            touchState = isFromLeftToRight ? TOUCH_STATE_DIRECT_FLING_LEFT
                    : TOUCH_STATE_FLING_LEFT_DISAPPEAR;
            if (mTouchView == null) {
                HnLogger.error(TAG, "deleteStackView: mTouchView is null");
                resetTouchStateAndView();
                return;
            }
            if (mTouchView.getStackItemView() == null) {
                HnLogger.error(TAG, "deleteStackView: mTouchView.getStackItemView() is null");
                resetTouchStateAndView();
                return;
            }
            // 非胶囊模式下删除健康卡时, 把下一张卡的主卡放进底部容器
            if (isFoldFullScreen && mTouchView.getStackItemView().isHealthCard()
                    && !mHnStackView.isSupportCapsule()) {
                // The next item's master view is first removed from its own container, because an
                // Android View can have only one parent at a time.
                if (null != mBottomMainView && top != null) {
                    mBottomMainView.removeAllViews();
                    HnStackViewItemView nextView = top.getMasterCardView();
                    if (nextView != null && nextView.getParentContainerView() != null) {
                        nextView.getParentContainerView().removeAllViews();
                    }
                    if (nextView != null) {
                        mBottomMainView.addView(nextView);
                    }
                }
            }

            // The layout type switches to the card's left-animation type just before the animation
            // starts.
            mHnStackView.setLayoutType(mTouchView.getStackItemView().getAnimLeftLayoutType(isFoldFullScreen));
            DeleteStackViewAnimation deleteStackViewAnimation = new DeleteStackViewAnimation(this, mHnStackView,
                swipeViewHolder, touchState, mAdapter, mDy, mDx,
                isFoldFullScreen, mTouchView, stackItemPosition, top);
            deleteStackViewAnimation.start();
        } else {
            HnLogger.info(TAG, "deleteStackView: Silent delete or doOpenStateAnimation");
            // Direct path: the adapter removes the whole item and the layout type goes back to 0.
            deleteStackItemAt(stackItemPosition, isMasterCard);
            touchState = TOUCH_STATE_IDLE;
            if (mHnStackView != null) {
                mHnStackView.setLayoutType(0);
            }
        }
    }

    /**
     * 整卡删除, 同时传入上下两张替换卡.
     */
    public void deleteStackViewWithPair(StackItemPosition stackItemPosition, boolean isMasterCard,
            boolean isMasterCardPair, StackItem topCard, StackItem bottomCard) {
        // Full-card delete with both replacement cards. Unlike deleteStackView, it returns without
        // resetting when the position or its item is null, and the animation step is chosen by
        // isMasterCardPair.
        if (stackItemPosition == null || stackItemPosition.getStackItem() == null) {
            HnLogger.info(TAG, "deleteStackView(5p) pos is null");
            return;
        }
        HnLogger.info(TAG, "deleteStackView(5p) updateStackItem");
        if (recoverAnimator != null) { // 取消恢复动画
            StackRecoverAnimator cancelAnimator = recoverAnimator;
            recoverAnimator = null;
            cancelAnimator.end();
        }

        StackItem stackItem = stackItemPosition.getStackItem();
        if (stackItem.getMasterCardView() == null || stackItem.getMasterCardView().isBigBaseLayout()
                || stackItem.getMasterCardView().getStackStrategy() == null) {
            HnLogger.error(TAG, "deleteStackView MasterCard is null or is bigBaseLayout!");
            resetTouchStateAndView();
            return;
        }
        HnLogger.info(TAG, "deleteStackView start");
        boolean isCollapsed = false;
        if (mHnStackView != null) {
            RecyclerView.LayoutManager lm = mHnStackView.getLayoutManager();
            if (lm instanceof HnStackViewLayoutManager) {
                isCollapsed = ((HnStackViewLayoutManager) lm).getState() == HnStackViewLayoutManager.State.CLOSE;
            }
        }
        if (isCollapsed && isCurrentLayerItem(stackItemPosition)) {
            HnStackViewItemView stackViewItemView = isMasterCard ? stackItem.getMasterCardView()
                : stackItem.getSecondaryCardView();
            if (stackViewItemView == null) {
                HnLogger.error(TAG, "stackViewItemView is null, silent deleteStackView, isMasterCard = "
                    + isMasterCard);
                resetTouchStateAndView();
                return;
            }

            HnLogger.info(TAG, "deleteStackView: mTouchView = stackViewItemView.getParentContainerView");
            mTouchView = stackViewItemView.getParentContainerView();
            initAnimViewsForTouch();

            touchState = isMasterCardPair ? TOUCH_STATE_DIRECT_FLING_LEFT :
                TOUCH_STATE_FLING_LEFT_DISAPPEAR;
            if (mTouchView == null) {
                HnLogger.error(TAG, "deleteStackView: mTouchView is null");
                resetTouchStateAndView();
                return;
            }
            if (mTouchView.getStackItemView() == null) {
                HnLogger.error(TAG, "deleteStackView: mTouchView.getStackItemView() is null");
                resetTouchStateAndView();
                return;
            }

            if (mHnStackView != null) {
                mHnStackView.setLayoutType(mTouchView.getStackItemView().getAnimLeftLayoutType(isFoldFullScreen));
            }
            // Uses the same collapsed-state condition as deleteStackView, but the full animation
            // receives both topCard and bottomCard.
            DeleteStackViewFullAnimation deleteStackViewAnimation = new DeleteStackViewFullAnimation(this,
                mHnStackView, swipeViewHolder, touchState, mAdapter, mDy, mDx,
                isFoldFullScreen, mTouchView, stackItemPosition, topCard, bottomCard);
            deleteStackViewAnimation.start();
        } else {
            HnLogger.info(TAG, "deleteStackView: Silent delete or doOpenStateAnimation");
            deleteStackItemAt(stackItemPosition, isMasterCard);
            touchState = TOUCH_STATE_IDLE;
            if (mHnStackView != null) {
                mHnStackView.setLayoutType(0);
            }
        }
    }

    /**
     * 重置滑动状态.
     *
     * @param isFirstMove 是否同时清空滑动位移.
     */
    public void resetState(boolean isFirstMove) {
        recycleVelocityTracker();
        swipeViewHolder = null;
        actionType = ACTION_STATE_IDLE;
        swipeFlags = 0;
        isAllowSwipe = true;
        this.isFirstMove = true;
        if (isFirstMove) {
            mDx = mDy = 0;
        }
    }

    /**
     * 绑定到指定的HnMultiStackView, 已绑定时先解除之前的绑定.
     *
     * @param stackView 要绑定的HnMultiStackView.
     */
    public void attachToStackView(HnMultiStackView stackView) {
        if (mHnStackView != null) {
            detachFromStackView();
        }
        mHnStackView = stackView;
        if (mHnStackView != null) {
            detachFromStackView();
            swipeEscapeVelocity = 1500f;
            swipeVelocityThreshold = 1500f;
            registerListeners();
        }
        if (mAdapter == null && mHnStackView != null) {
            mAdapter = mHnStackView.getAdapter();
        }
    }

    /**
     * 页面自动向上滑动.
     */
    public void autoSlideUp() {
        if (mHnStackView == null || mAdapter == null) {
            HnLogger.error(TAG, "autoSlideUp: mHnStackView or mAdapter is null");
            return;
        }
        long duration = 500;
        StackRecoverAnimator animator = new StackRecoverAnimator(mHnStackView, mAdapter, false);
        AnimatorSet autoSlideUpAnim = animator.getSuccessUpAnimator(duration);
        autoSlideUpAnim.addListener(new AnimatorEndListener(this, 6));
        autoSlideUpAnim.start();
    }

    /**
     * 设置当前滑动的ViewHolder及滑动类型.
     *
     * @param selected    滑动的ViewHolder.
     * @param actionState 滑动类型.
     */
    public void setSwipeHolder(RecyclerView.ViewHolder selected, int actionState) {
        if (selected == swipeViewHolder && actionState == actionType) {
            return;
        }
        cancelRecoverAnimation(selected, true);
        actionType = actionState;
        final int actionStateMask = (1 << (DIRECTION_FLAG_COUNT + DIRECTION_FLAG_COUNT * actionType)) - 1;
        if (selected != null) {
            swipeFlags = currentCallback.getAbsoluteFlags(mHnStackView, selected);
            swipeFlags = (swipeFlags & actionStateMask) >> actionType * DIRECTION_FLAG_COUNT;
            swipeViewHolder = selected;
        }
        ViewParent parent = mHnStackView.getParent();
        if (parent != null) {
            // While a holder is held, the parent may not intercept the gesture; with none held it
            // may.
            parent.requestDisallowInterceptTouchEvent(swipeViewHolder != null);
        }
        mHnStackView.invalidate();
    }

    /**
     * 取消进行中的恢复动画.
     *
     * @param viewHolder 恢复动画对应的ViewHolder.
     * @param animate    是否标记需要更新.
     */
    public void cancelRecoverAnimation(RecyclerView.ViewHolder viewHolder, boolean animate) {
        if (recoverAnimator != null && recoverAnimator.holder == viewHolder) {
            recoverAnimator.pendingUpdate |= animate;
            if (!recoverAnimator.isCanceled) {
                recoverAnimator.cancel();
            }
        }
        recoverAnimator = null;
    }

    /**
     * 判断上次自动恢复动画是否被取消.
     *
     * @return 动画是否被取消.
     */
    public boolean isRecoverCanceled() {
        if (recoverAnimator == null) {
            return false;
        } else {
            return recoverAnimator.isCanceled;
        }
    }

    public void setFoldFullScreen(boolean foldFullScreen) {
        isFoldFullScreen = foldFullScreen;
    }

    /**
     * Recycles any previous tracker so each gesture starts with empty velocity samples.
     */
    public void obtainVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
        }
        velocityTracker = VelocityTracker.obtain();
    }

    /**
     * 获取触摸卡片.
     *
     * @param index 需要获取卡片的位置.
     * @param event 事件event.
     * @return 获取触摸卡片.
     */
    public HnStackItemContainerView findContainerViewByPosition(int index, MotionEvent event) {
        if (mHnStackView != null) {
            HnStackItemContainerView container = mHnStackView.getContainerViewAtIndex(index);
            if (isTouchInView(container, event)) {
                return container;
            }
        }
        return null;
    }

    /**
     * Bottom variant, which also prepares the next-layer views; may return null.
     */
    public AnimatorSet getDisappearAnimator(StackItem oldStackItem, StackItem newStackItem) {
        return createDeleteAnimator(oldStackItem, newStackItem, true);
    }

    /**
     * Variant that leaves the container's helper views as they are; may return null.
     */
    public AnimatorSet getOpenStateDeleteAnimator(StackItem oldStackItem, StackItem newStackItem) {
        return createDeleteAnimator(oldStackItem, newStackItem, false);
    }

    /**
     * 获取主页卡片滑动的阈值.
     *
     * @return 滑动的阈值.
     */
    public float getSwipeThreshold() {
        if (mDx == 0) {
            if (mHnStackView != null) {
                float dy = mDy;
                float mPos = 1.f * (mHnStackView.getHeight() - mHnStackView.getPaddingBottom());
                return dy >= 0 ? 1f * mPos / 3f : 1f * mPos / 2f;
            }
            HnLogger.error(TAG, "getSwipeThreshold mHnStackView is null!");
        } else {
            if (mTouchView != null) {
                return 2.0f * (mTouchView.getWidth() - mTouchView.getPaddingLeft()
                    - mTouchView.getPaddingRight()) / 3f;
            }
            HnLogger.error(TAG, "getSwipeThreshold mTouchView is null!");
        }
        return DEFAULT_SWIPE_THRESHOLD;
    }

    /**
     * Takes the first position of the given item, so positionArray must be non-empty.
     */
    public void handleMoveLeftSecondLayer(StackItem stackItem) {
        int[] newPositions = stackItem.positionArray;
        mBottomMainView = mHnStackView.getContainerViewAtIndex(newPositions[0]);
    }

    public void initItemTouchListener() {
        mOnItemTouchListener = new SwipeTouchListener(this);
    }

    /**
     * The test is inclusive on all four edges. getLeft and the other bounds are relative to the
     * view's parent, so the event coordinates must be in that parent's space.
     */
    public boolean isTouchInView(View containerView, MotionEvent event) {
        return containerView != null
                && event.getX() >= containerView.getLeft()
                && event.getX() <= containerView.getRight()
                && event.getY() <= containerView.getBottom()
                && event.getY() >= containerView.getTop();
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {}

    /**
     * For a detached child while a swipe is active, cancelRecoverAnimation is called without an
     * update request and its translations are cleared. With no active swipe, it only resets
     * gesture state and keeps the deltas.
     */
    @Override
    public void onChildViewDetachedFromWindow(View view) {
        final RecyclerView.ViewHolder curViewHolder = mHnStackView.getChildViewHolder(view);
        if (ignoreDetach) {
            return;
        }
        if (curViewHolder == null) {
            return;
        }
        if (swipeViewHolder == null) {
            resetState(false);
            return;
        }

        cancelRecoverAnimation(curViewHolder, false);
        currentCallback.clearView(mHnStackView, curViewHolder);
    }

    /**
     * When the layout is not OPEN, the adapter's capsule update merges the finished item into the
     * current layer item. Then state is reset, the listener notified, and the lock taken in
     * onParallelToSingleEventAnimStart released.
     */
    @Override
    public void onParallelToSingleEventAnimEnd(StackItem stackItem) {
        StackItem currentStackItem = mAdapter.getStackItem(mAdapter.getCurrentLayer());
        if (!mAdapter.isState(HnStackViewLayoutManager.State.OPEN)) {
           mAdapter.updateStackItemForCapsule(currentStackItem, stackItem);
        }

        resetTouchStateAndView();
        touchState = TOUCH_STATE_IDLE;
        mHnStackView.setLayoutType(0);

        if (delTopListener != null) {
            delTopListener.onDelTopFinish(currentStackItem);
        }
        HnLogger.info(TAG, "onParallelToSingleEventAnimEnd: executeAnimatePendingList");
        releaseAnimateLock();
    }

    /**
     * Takes the lock that releaseAnimateLock later gives back and marks a recover animation in
     * progress. It is skipped entirely when the view or adapter is missing, and then no matching
     * release is needed.
     */
    @Override
    public void onParallelToSingleEventAnimStart() {
        if (null == mHnStackView || null == mAdapter) {
            return;
        }
        mHnStackView.mHnStackAnimator.updateLock(3, 0);
        mAdapter.acquireAnimateLock(1);
        HnLogger.info(TAG, "onParallelToSingleEventAnimStart: mIsDoingRecoverAnim true");
        mAdapter.isDoingRecoverAnim = true;
    }

    /**
     * Replaces the item at a position. The animated path needs a collapsed layout, the current
     * layer item, and a container found by getSilentReplaceView; every other case replaces in the
     * adapter at once.
     */
    public void replaceStackItem(StackItemPosition stackItemPosition, StackItem replaceStackItem,
                                 boolean isWhenOpen) {
        if (recoverAnimator != null) {
            // 取消恢复动画
            StackRecoverAnimator cancelAnimator = recoverAnimator;
            recoverAnimator = null;
            cancelAnimator.end();
        }
        if (stackItemPosition == null) {
            HnLogger.error(TAG,
                "mTouchView is null, silent replaceStackItem. stackItemPosition is null!!");
            resetTouchStateAndView();
            return;
        }

        if (mHnStackView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mHnStackView.getLayoutManager();
        boolean isCollapsed = false;
        // Collapsed means the layout manager is an HnStackViewLayoutManager in CLOSE state; any
        // other layout manager counts as not collapsed.
        if (layoutManager instanceof HnStackViewLayoutManager) {
            isCollapsed = ((HnStackViewLayoutManager) layoutManager).getState()
                == HnStackViewLayoutManager.State.CLOSE;
        }

        if (mHnStackView.getStackViews() == null) {
            HnLogger.error(TAG, "replaceStackItem: mHnStackView.getStackViews() is null");
            resetTouchStateAndView();
            return;
        }

        HnLogger.info(TAG, "replaceStackItem start");
        // The position indexes getStackViews() directly, so it must be a valid index of that
        // collection.
        StackItem curItem = mHnStackView.getStackViews().get(stackItemPosition.getPosition());
        if (isCollapsed && isCurrentLayerItem(stackItemPosition)
                && getSilentReplaceView(curItem, replaceStackItem) != null) {
            HnLogger.info(TAG, "replaceStackItem: mTouchView = getSilentReplaceView");
            mTouchView = getSilentReplaceView(curItem, replaceStackItem);
            initAnimViewsForTouch();

            // A replace started from the open state uses the fling-left-with-big-card-ready step,
            // otherwise the fling-left-disappear-replace step; either is passed to
            // onFlingLeftWithBigCardReady.
            touchState = isWhenOpen ? TOUCH_STATE_FLING_LEFT_WITH_BIG_CARD_READY
                    : TOUCH_STATE_FLING_LEFT_DISAPPEAR_REPLACE;
            if (mTouchView == null || mTouchView.getStackItemView() == null) {
                HnLogger.error(TAG, "replaceStackItem: mTouchView or mTouchView.getStackItemView() is null");
                resetTouchStateAndView();
                return;
            }
            mHnStackView.setLayoutType(mTouchView.getStackItemView().getAnimLeftLayoutType(isFoldFullScreen));

            // On success the fling offset is consumed and the step advances to the big-card
            // transform. On failure the capsule fallback below may run instead.
            boolean success = mTouchView.onFlingLeftWithBigCardReady(replaceStackItem.getMasterCardView(), this,
                    mHnStackView, replaceStackItem, isFoldFullScreen, touchState, flingOffset);
            if (success) {
                HnLogger.info(TAG, "onFlingLeftWithBigCardReady success!");
                flingOffset = 0;
                touchState = TOUCH_STATE_FLING_LEFT_TRANSFORM_BIG_CARD;
                mHnStackView.setLayoutType(mTouchView.getStackItemView().getAnimLeftLayoutType(isFoldFullScreen));
            } else {
                // The capsule fallback needs the other container to hold a health card and the
                // replacement to have both cards; otherwise the adapter replaces the item at once.
                if (mHnStackView.isSupportCapsule()) {
                    final HnStackItemContainerView container = mTouchView.getOtherContainerView();
                    final HnStackViewItemView masterCard = replaceStackItem.getMasterCardView();
                    final HnStackViewItemView secondaryCard = replaceStackItem.getSecondaryCardView();
                    if (container == null || container.getStackItemView() == null || masterCard == null
                            || secondaryCard == null || !container.getStackItemView().isHealthCard()) {
                        mAdapter.replaceStackItem(stackItemPosition, replaceStackItem);
                        touchState = TOUCH_STATE_IDLE;
                        mHnStackView.setLayoutType(0);
                        return;
                    }
                    final long duration = 300;
                    final float startCardAlpha = 1.0f;
                    final float endCardAlpha = 0; // 完全透明
                    final float startCardScale = 1.0f;
                    final float endCardScale = 0.8f; // 缩小到80%

                    final ValueAnimator minusAlphaContainerAnimator = HnStackViewAnimationUtils
                            .getCardTranparencyAnimator(mTouchView.getStackItemView(), startCardAlpha, endCardAlpha,
                                    duration, 0, null);
                    final ValueAnimator minusAlphaOtherContainerAnimator = HnStackViewAnimationUtils
                            .getCardTranparencyAnimator(container.getStackItemView(), startCardAlpha, endCardAlpha,
                                    duration, 0, null);

                    final ValueAnimator addAlphaContainerAnimator = HnStackViewAnimationUtils
                            .getCardTranparencyAnimator(masterCard, endCardAlpha, startCardAlpha, duration, 0,
                                    null);
                    final ValueAnimator addAlphaOtherContainerAnimator = HnStackViewAnimationUtils
                            .getCardTranparencyAnimator(secondaryCard, endCardAlpha, startCardAlpha, duration,
                                    0, null);

                    final ValueAnimator enlargeOtherContainerAnimator = HnStackViewAnimationUtils.getCardScaleAnimator(
                            secondaryCard, endCardScale, startCardScale, duration, 0, null);
                    final ValueAnimator enlargeContainerAnimator = HnStackViewAnimationUtils
                            .getCardScaleAnimator(masterCard, endCardScale, startCardScale, duration, 0, null);

                    // Played in sequence: first, 300 ms fading both old cards to fully
                    // transparent; then 300 ms fading in the new master and secondary while
                    // scaling them from 0.8 to 1.
                    final AnimatorSet firstAnimation = new AnimatorSet();
                    final AnimatorSet secondAnimation = new AnimatorSet();
                    final AnimatorSet replaceAnimation = new AnimatorSet();

                    firstAnimation.playTogether(minusAlphaContainerAnimator, minusAlphaOtherContainerAnimator);
                    secondAnimation.playTogether(addAlphaContainerAnimator, addAlphaOtherContainerAnimator,
                            enlargeOtherContainerAnimator, enlargeContainerAnimator);

                    // AddOneTopListener sits on the fade-out phase and ReplaceEndListener on the
                    // whole sequence, so their callbacks run between the two phases and after
                    // both.
                    firstAnimation.addListener(new AddOneTopListener(this, masterCard, 0));

                    replaceAnimation.addListener(new ReplaceEndListener(this, container, secondaryCard,
                            stackItemPosition, replaceStackItem));
                    replaceAnimation.playSequentially(firstAnimation, secondAnimation);
                    replaceAnimation.start();
                } else {
                    HnLogger.error(TAG, "onFlingLeftWithBigCardReady failed! resetViewStatus");
                    resetTouchStateAndView();
                }
            }
        } else {
            HnLogger.info(TAG, "replaceStackItem: Silent replace or doOpenStateAnimation");
            mAdapter.replaceStackItem(stackItemPosition, replaceStackItem);
            touchState = TOUCH_STATE_IDLE;
            mHnStackView.setLayoutType(0);
        }
    }

    public void setAdapter(HnStackViewAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * stackInfo must not be null, because its fold state is copied here.
     */
    public void setStackInfo(StackInfo stackInfo) {
        mStackInfo = stackInfo;
        setFoldFullScreen(stackInfo.isFoldFullScreen());
    }

    /**
     * 垂直滑动请求回调.
     *
     * @param direction 方式 向上,向上,无效.
     */
    public void setVerticalRollingUpCallback(int direction) {
        int callbackLayer;
        if (mAdapter == null || mHnStackView == null) {
            HnLogger.error(TAG, "setVerticalRollingUpCallback: mAdapter or mHnStackView is null");
            return;
        }

        if (mAdapter.getLayerCount() <= 1) {
            HnLogger.info(TAG, "setVerticalRollingUpCallback: getLayerCount is one");
            return;
        }

        if (mIsInitHandleMoveDir == TOUCH_STATE_MOVING_VERTICAL) { // 第一次判定是UP
            callbackLayer =
                direction == DOWN
                    ? mAdapter.getNextLayer() : mAdapter.getCurrentLayer();
        } else if (mIsInitHandleMoveDir == TOUCH_STATE_MOVING_HORIZONTAL) { // 第一次判定是DOWN
            callbackLayer =
                direction == DOWN
                    ? mAdapter.getCurrentLayer() : mAdapter.getNextLayer();
        } else {
            callbackLayer = mAdapter.getCurrentLayer();
        }

        if (mHnStackView.getListener() != null) {
            mHnStackView.getListener().verticalRollingUp(callbackLayer);
        }

        mIsInitHandleMoveDir = TOUCH_STATE_IDLE;
    }

    /**
     * Sleeve-style recover animator. Each getter reads the relevant layer sleeve views, records
     * whether the stack has exactly two layers, and adds translate, scale and alpha animators to
     * one AnimatorSet played together. A getter returns an empty set when a required view is
     * missing.
     */
    public static class SleeveRecoverAnimation extends StackRecoverAnimator {
        /**
         * Set by each getter before its helpers run; helpers that only apply to three or more
         * layers return early when it is true.
         */
        private boolean isTwoLayer = false;

        /**
         * Returns the previous layer to zero offset while fading it out; skipped for two layers.
         */
        private void cancelUpPreviousAnimator(View view, AnimatorSet animatorSet, long duration,
                Interpolator interpolator) {
            if (view == null) {
                HnLogger.error(TAG, "cancelUpPreviousAnimator: view is null");
                return;
            }
            if (isTwoLayer) {
                HnLogger.info(TAG, LogBuilder.start("cancelUpPreviousAnimator mIsTwoLayer=")
                    .append(isTwoLayer).toString());
                return;
            }
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateYAnimator(view,
                view.getTranslationY(), 0.0f, duration, 0L, interpolator));
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(view,
                HnStackViewUtils.getViewAlpha(view), 0.0f, duration, 0L, interpolator));
        }

        /**
         * Lifts the third layer to minus the next-layer offset and fades it to 0.6 at a fixed 0.9
         * scale. The offset falls back to 0 when the adapter or StackInfo is missing.
         */
        private void successDownThirdAnimator(View view, AnimatorSet animatorSet, long duration,
                Interpolator interpolator) {
            if (view == null) {
                HnLogger.error(TAG, "successDownThirdAnimator: view is null");
                return;
            }
            if (isTwoLayer) {
                HnLogger.info(TAG, LogBuilder.start("successDownThirdAnimator mIsTwoLayer=")
                    .append(isTwoLayer).toString());
                return;
            }
            int offset = adapter != null && adapter.getStackInfo() != null
                ? adapter.getStackInfo().getNextLayerLayoutOffset() : 0;
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateYAnimator(view,
                view.getTranslationY(), -offset, duration, 0L, interpolator));
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(view,
                HnStackViewUtils.getViewAlpha(view), 0.6f, duration, 0L, interpolator));
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(view, 0.9f, 0.9f, duration,
                0L, interpolator));
        }

        /**
         * Fades the next layer out to 0 and shrinks it to 0.9 while moving it back to zero offset.
         */
        private void successUpNextAnimator(View view, AnimatorSet animatorSet, long duration,
                Interpolator interpolator) {
            if (view == null) {
                HnLogger.error(TAG, "successUpNextAnimator: view is null");
                return;
            }
            if (adapter != null && adapter.getStackInfo() != null && stackView != null) {
                if (isTwoLayer) {
                    HnLogger.info(TAG, LogBuilder.start("successUpPreAnimator mIsTwoLayer=")
                        .append(isTwoLayer).toString());
                    return;
                }
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateYAnimator(view,
                    view.getTranslationY(), 0.0f, duration, 0L, interpolator));
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(view,
                    HnStackViewUtils.getViewAlpha(view), 0.0f, duration, 0L, interpolator));
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(view, view.getScaleX(),
                    0.9f, duration, 0L, interpolator));
            }
        }

        /**
         * Cancel animations use a friction interpolator over a fixed 250 ms. Cancel down reads
         * only the current and next sleeve views.
         */
        @Override
        public AnimatorSet getCancelDownAnimator() {
            HnLogger.info(TAG, LogBuilder.start("getCancelDownAnimator mCurrentLayer = ")
                .append(adapter.getCurrentLayer()).toString());
            AnimatorSet animatorSet = new AnimatorSet();
            HnSleeveVhView currentView = stackView.getSleeveViewAtIndex(adapter.getCurrentLayer());
            HnSleeveVhView nextView = stackView.getSleeveViewAtIndex(adapter.getNextLayer());
            isTwoLayer = adapter.getLayerCount() == 2;
            if (currentView != null && nextView != null) {
                Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
                cancelUpCurrentAnimator(currentView, animatorSet, 250L, interpolator);
                cancelDownNextAnimator(nextView, animatorSet, 250L, interpolator);
                return animatorSet;
            }
            HnLogger.error(TAG, "touchView=" + currentView + ", nextView=" + nextView);
            return animatorSet;
        }

        /**
         * Cancel up also needs the previous layer. If any of the three views is missing, an empty
         * set is returned and nothing animates.
         */
        @Override
        public AnimatorSet getCancelUpAnimator() {
            HnLogger.info(TAG, LogBuilder.start("getCancelUpAnimator mCurrentLayer = ")
                .append(adapter.getCurrentLayer()).toString());
            AnimatorSet animatorSet = new AnimatorSet();
            HnSleeveVhView currentView = stackView.getSleeveViewAtIndex(adapter.getCurrentLayer());
            HnSleeveVhView nextView = stackView.getSleeveViewAtIndex(adapter.getNextLayer());
            HnSleeveVhView previousView = stackView.getSleeveViewAtIndex(adapter.getPreLayer());
            isTwoLayer = adapter.getLayerCount() == 2;
            if (currentView != null && nextView != null && previousView != null) {
                Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
                cancelUpCurrentAnimator(currentView, animatorSet, 250L, interpolator);
                cancelUpNextAnimator(nextView, animatorSet, 250L, interpolator);
                cancelUpPreviousAnimator(previousView, animatorSet, 250L, interpolator);
                return animatorSet;
            }
            HnLogger.error(TAG, "touchView=" + currentView + ", nextView=" + nextView + ", previousView="
                + previousView);
            return animatorSet;
        }

        /**
         * The duration is the spring curve's own duration when the interpolator is a
         * SpringInterpolator, otherwise 150 ms. The third layer view may be null, in which case
         * its helper skips it.
         */
        @Override
        public AnimatorSet getSuccessDownAnimator() {
            HnLogger.info(TAG, LogBuilder.start("getSuccessDownAnimator mCurrentLayer = ")
                .append(adapter.getCurrentLayer()).append(", mDy = ").append(dy).toString());
            AnimatorSet animatorSet = new AnimatorSet();
            HnSleeveVhView currentView = stackView.getSleeveViewAtIndex(adapter.getCurrentLayer());
            HnSleeveVhView nextView = stackView.getSleeveViewAtIndex(adapter.getNextLayer());
            HnSleeveVhView thirdView = stackView.getSleeveViewAtIndex(adapter.getBottomThirdLayer());
            isTwoLayer = adapter.getLayerCount() == 2;
            if (currentView != null && nextView != null) {
                Interpolator interpolator = HnInterpolatorBuilder.creatSpringInterpolator(240.0f, 30.0f);
                long duration = interpolator instanceof SpringInterpolator
                    ? (long) ((SpringInterpolator) interpolator).curve.duration() : 150L;
                successDownCurAnimator(currentView, animatorSet, duration, interpolator);
                successDownNextAnimator(nextView, animatorSet, duration, interpolator);
                successDownThirdAnimator(thirdView, animatorSet, duration, interpolator);
                return animatorSet;
            }
            HnLogger.error(TAG, "touchView=" + currentView + ", nextView=" + nextView);
            return animatorSet;
        }

        /**
         * The duration comes from the spring curve, or 200 ms when the interpolator is of another
         * type. All three of the current, next and previous views are required.
         */
        @Override
        public AnimatorSet getSuccessUpAnimator(long defaultDuration) {
            HnLogger.info(TAG, LogBuilder.start("getSuccessUpAnimator mCurrentLayer = ")
                .append(adapter.getCurrentLayer()).toString());
            AnimatorSet animatorSet = new AnimatorSet();
            HnSleeveVhView currentView = stackView.getSleeveViewAtIndex(adapter.getCurrentLayer());
            HnSleeveVhView nextView = stackView.getSleeveViewAtIndex(adapter.getNextLayer());
            HnSleeveVhView previousView = stackView.getSleeveViewAtIndex(adapter.getPreLayer());
            isTwoLayer = adapter.getLayerCount() == 2;
            if (currentView != null && nextView != null && previousView != null) {
                Interpolator interpolator = HnInterpolatorBuilder.creatSpringInterpolator(240.0f, 30.0f);
                long duration = interpolator instanceof SpringInterpolator
                    ? (long) ((SpringInterpolator) interpolator).curve.duration() : 200L;
                successUpCurrentAnimator(currentView, animatorSet, duration, interpolator);
                successUpNextAnimator(nextView, animatorSet, duration, interpolator);
                successUpPreAnimator(previousView, animatorSet, duration, interpolator);
                return animatorSet;
            }
            HnLogger.error(TAG, "touchView=" + currentView + ", nextView=" + nextView + ", previousView="
                + previousView);
            return animatorSet;
        }

        /**
         * The three constructors only pass their arguments through to StackRecoverAnimator.
         */
        public SleeveRecoverAnimation(HnMultiStackView stackView, RecyclerView.ViewHolder viewHolder, int direction,
                int touchState, HnStackViewAdapter adapter, float dy, float dx, boolean isFoldFullScreen,
                HnStackItemContainerView touchView) {
            super(stackView, viewHolder, direction, touchState, adapter, dy, dx, isFoldFullScreen, touchView);
        }

        public SleeveRecoverAnimation(HnMultiStackView stackView, RecyclerView.ViewHolder viewHolder, int direction,
                int touchState, HnStackViewAdapter adapter, float dy, float dx, boolean isFoldFullScreen,
                HnStackItemContainerView touchView, float flingOffset) {
            super(stackView, viewHolder, direction, touchState, adapter, dy, dx, isFoldFullScreen, touchView,
                flingOffset);
        }

        public SleeveRecoverAnimation(HnMultiStackView stackView, HnStackViewAdapter adapter, boolean isBottomAnim) {
            super(stackView, adapter, isBottomAnim);
        }

        /**
         * Sends the next layer back to rest: zero offset, 0.9 scale and 0.6 alpha.
         */
        private void cancelDownNextAnimator(View view, AnimatorSet animatorSet, long duration,
                Interpolator interpolator) {
            if (view == null) {
                HnLogger.error(TAG, "cancelUpCurrentAnimator: view is null");
                return;
            }
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateYAnimator(view,
                view.getTranslationY(), 0.0f, duration, 0L, interpolator));
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(view, view.getScaleX(), 0.9f,
                duration, 0L, interpolator));
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(view, view.getAlpha(),
                0.6f, duration, 0L, interpolator));
        }

        /**
         * Same rest values as the cancel-down case: zero offset, 0.9 scale and 0.6 alpha, starting
         * from the view's current values.
         */
        private void cancelUpNextAnimator(View view, AnimatorSet animatorSet, long duration,
                Interpolator interpolator) {
            if (view == null) {
                HnLogger.error(TAG, "cancelUpNextAnimator: view is null");
                return;
            }
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateYAnimator(view,
                view.getTranslationY(), 0.0f, duration, 0L, interpolator));
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(view, view.getScaleX(), 0.9f,
                duration, 0L, interpolator));
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(view, view.getAlpha(),
                0.6f, duration, 0L, interpolator));
        }

        /**
         * Moves the current layer away downward in one or two phases. Within the threshold, the
         * view first travels to the threshold, taking time in proportion to the distance left,
         * then reaches its end in half the duration, delayed by the first phase. For example,
         * threshold 300, dy 150 and duration 400 give 100 ms, then 200 ms starting at 100 ms. The
         * end is minus the offset with alpha 0.6 for two layers, otherwise zero with alpha 0.
         */
        private void successDownCurAnimator(View view, AnimatorSet animatorSet, long duration,
                Interpolator interpolator) {
            if (view == null) {
                HnLogger.error(TAG, "successDownCurAnimator: view is null");
                return;
            }
            if (adapter != null && adapter.getStackInfo() != null && stackView != null) {
                int nextLayerLayoutOffset = adapter.getStackInfo().getNextLayerLayoutOffset();
                float threshold = adapter.getStackInfo().getLongSlideUpThreshold() * stackView.getHeight();
                if (Float.compare(dy, threshold) <= 0) {
                    long firstDuration = (long) ((threshold - dy) / threshold * duration / 2.0f);
                    long secondDuration = duration / 2L;
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateYAnimator(view,
                        view.getTranslationY(), threshold, firstDuration, 0L, interpolator));
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(view,
                        HnStackViewUtils.getViewAlpha(view), 1.0f, firstDuration, 0L, interpolator));
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(view, view.getScaleX(),
                        1.0f, firstDuration, 0L, interpolator));
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateYAnimator(view, threshold,
                        isTwoLayer ? -nextLayerLayoutOffset : 0.0f, secondDuration, firstDuration, interpolator));
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateZAnimator(view, -0.01f,
                        -0.01f, secondDuration, firstDuration, interpolator));
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(view, 1.0f,
                        isTwoLayer ? 0.6f : 0.0f, secondDuration, firstDuration, interpolator));
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(view, 1.0f, 0.9f,
                        secondDuration, firstDuration, interpolator));
                } else {
                    // Past the threshold there is one phase, shorter the further the drag went:
                    // threshold 300, dy 450 and duration 400 give (1 - 150/300) × 200 = 100 ms.
                    // With two layers the offset is added to the divisor after overDistance is
                    // taken, so an offset of 60 gives (1 - 150/360) × 200, truncated to 116 ms. An
                    // overshoot of a full threshold or more gives 0 ms.
                    float overDistance;
                    if (adapter != null && adapter.getLayerCount() == 2) {
                        overDistance = dy - threshold;
                        threshold += (float) stackView.getStackInfo().getNextLayerLayoutOffset();
                    } else {
                        overDistance = dy - threshold;
                    }
                    long firstDuration = (long) ((1.0f - Math.min(1.0f, overDistance / threshold)) * duration / 2.0f);
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateYAnimator(view,
                        view.getTranslationY(), isTwoLayer ? -nextLayerLayoutOffset : 0.0f, firstDuration, 0L,
                        interpolator));
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(view,
                        HnStackViewUtils.getViewAlpha(view), isTwoLayer ? 0.6f : 0.0f, firstDuration, 0L,
                        interpolator));
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(view, view.getScaleX(),
                        0.9f, firstDuration, 0L, interpolator));
                }
            }
        }

        /**
         * Brings the next layer to full opacity and scale at plus the next-layer offset over the
         * whole duration.
         */
        private void successDownNextAnimator(View view, AnimatorSet animatorSet, long duration,
                Interpolator interpolator) {
            if (view == null) {
                HnLogger.error(TAG, "successDownNextAnimator: view is null");
                return;
            }
            int offset = adapter != null && adapter.getStackInfo() != null
                ? adapter.getStackInfo().getNextLayerLayoutOffset() : 0;
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateYAnimator(view,
                view.getTranslationY(), offset, duration, 0L, interpolator));
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(view,
                HnStackViewUtils.getViewAlpha(view), 1.0f, duration, 0L, interpolator));
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(view, view.getScaleX(), 1.0f,
                duration, 0L, interpolator));
        }

        /**
         * Moves the current layer up to minus the offset and to 0.9 scale over the full duration.
         * Within the threshold, its alpha first rises to 1 for the remaining share of the
         * threshold and then falls to 0.6 in the second half. Past the threshold it only falls to
         * 0.6, faster the further the drag went. Both alpha start values are read when the set is
         * built.
         */
        private void successUpCurrentAnimator(View view, AnimatorSet animatorSet, long duration,
                Interpolator interpolator) {
            if (view == null) {
                HnLogger.error(TAG, "successUpCurrentAnimator: view is null");
                return;
            }
            if (adapter != null && adapter.getStackInfo() != null && stackView != null) {
                int nextLayerLayoutOffset = adapter.getStackInfo().getNextLayerLayoutOffset();
                float threshold = adapter.getStackInfo().getLongSlideUpThreshold() * stackView.getHeight();
                float absDy = Math.abs(dy);
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateYAnimator(view,
                    view.getTranslationY(), -nextLayerLayoutOffset, duration, 0L, interpolator));
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(view, view.getScaleX(),
                    0.9f, duration, 0L, interpolator));
                if (Float.compare(absDy, threshold) <= 0) {
                    long firstDuration = (long) ((threshold - absDy) / threshold * duration / 2.0f);
                    long secondDuration = duration / 2L;
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(view,
                        HnStackViewUtils.getViewAlpha(view), 1.0f, firstDuration, 0L, interpolator));
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(view,
                        HnStackViewUtils.getViewAlpha(view), 0.6f, secondDuration, firstDuration, interpolator));
                } else {
                    long firstDuration = (long) ((1.0f - Math.min(1.0f, (absDy - threshold) / threshold))
                        * duration / 2.0f);
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(view,
                        HnStackViewUtils.getViewAlpha(view), 0.6f, firstDuration, 0L, interpolator));
                }
            }
        }

        /**
         * Brings the previous layer down into place. Within the threshold it passes through a turn
         * point equal to the threshold, then settles at the offset for two layers or at zero
         * otherwise, with translationZ 0.01 during the second phase. Past the threshold it goes
         * straight to that rest position in a time that shrinks with the overshoot.
         */
        private void successUpPreAnimator(View view, AnimatorSet animatorSet, long duration,
                Interpolator interpolator) {
            if (view == null) {
                HnLogger.error(TAG, "successUpPreAnimator: view is null");
                return;
            }
            if (adapter != null && adapter.getStackInfo() != null && stackView != null) {
                float threshold = adapter.getStackInfo().getLongSlideUpThreshold() * stackView.getHeight();
                float absDy = Math.abs(dy);
                int nextLayerLayoutOffset = adapter.getStackInfo().getNextLayerLayoutOffset();
                if (isTwoLayer) {
                    if (Float.compare(absDy, threshold) <= 0) {
                        long firstDuration = (long) ((threshold - absDy) / threshold * duration / 2.0f);
                        long secondDuration = duration / 2L;
                        float turnPoint = threshold * 1.0f;
                        animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateYAnimator(view,
                            view.getTranslationY(), turnPoint, firstDuration, 0L, interpolator));
                        animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(view,
                            view.getScaleX(), 1.0f, firstDuration, 0L, interpolator));
                        animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateYAnimator(view, turnPoint,
                            nextLayerLayoutOffset, secondDuration, firstDuration, interpolator));
                        animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateZAnimator(view, 0.01f,
                            0.01f, secondDuration, firstDuration, interpolator));
                    } else {
                        long firstDuration = (long) ((1.0f - Math.min(1.0f, (absDy - threshold) / threshold))
                            * duration / 2.0f);
                        animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateYAnimator(view,
                            view.getTranslationY(), nextLayerLayoutOffset, firstDuration, 0L, interpolator));
                    }
                } else if (Float.compare(absDy, threshold) <= 0) {
                    long firstDuration = (long) ((threshold - absDy) / threshold * duration / 2.0f);
                    long secondDuration = duration / 2L;
                    float turnPoint = threshold * 1.0f;
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateYAnimator(view,
                        view.getTranslationY(), turnPoint, firstDuration, 0L, interpolator));
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateYAnimator(view, turnPoint,
                        0.0f, secondDuration, firstDuration, interpolator));
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateZAnimator(view, 0.01f, 0.01f,
                        secondDuration, firstDuration, interpolator));
                } else {
                    long firstDuration = (long) ((1.0f - Math.min(1.0f, (absDy - threshold) / threshold))
                        * duration / 2.0f);
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateYAnimator(view,
                        view.getTranslationY(), 0.0f, firstDuration, 0L, interpolator));
                }
            }
        }

        /**
         * Cancels the wrapped animator and records isCanceled, which cancelRecoverAnimation and
         * isRecoverCanceled read.
         */
        @Override
        public void cancel() {
            animator.cancel();
            isCanceled = true;
        }

        /**
         * Delegates to the wrapped animator.
         */
        @Override
        public boolean isRunning() {
            return animator.isRunning();
        }

        /**
         * The cancel and repeat callbacks do nothing here; cancellation is recorded in cancel()
         * instead.
         */
        @Override
        public void onAnimationCancel(Animator animation) {}

        @Override
        public void onAnimationRepeat(Animator animation) {}
    }

    /**
     * Per-axis swipe policy. It holds the allowed swipe directions given at construction and
     * derives movement flags, absolute flags, velocity limits and view cleanup for the helper.
     */
    public abstract static class Callback {
        /**
         * forward direction mask
         */
        public static final int ABSOLUTE_DIRECTION_MASK = 0x303030;

        /**
         * relative direction mask
         */
        private static final int RELATIVE_DIRECTION_MASK = 0xC0C0C;

        /**
         * Convenience method to create a flag set for an action.
         *
         * @param action     The action type.
         * @param directions The direction flags.
         * @return Returns the direction flags shifted to the given action.
         */
        public static int makeFlag(int action, int directions) {
            // For example, action 1 with LEFT|RIGHT (12) gives 12 << 8 = 3072.
            return directions << (action * DIRECTION_FLAG_COUNT);
        }

        /**
         * Allows the same directions in the idle and swipe bytes, so LEFT|RIGHT (12) becomes 12 |
         * 3072 = 3084.
         */
        public static int makeMovementFlags(int dirFlags) {
            return makeFlag(ACTION_STATE_IDLE, dirFlags)
                | makeFlag(ACTION_STATE_SWIPE, dirFlags);
        }

        /**
         * Turns LEFT and RIGHT bits (bits 2 and 3 of each byte) into START and END. In LTR a left
         * shift by 2 maps LEFT 4 to START 16 and RIGHT 8 to END 32. In RTL they cross, so RIGHT
         * becomes START and LEFT becomes END. Flags with neither bit come back unchanged.
         */
        public static int convertToRelativeDirection(int flags, int layoutDirection) {
            int masked = flags & RELATIVE_DIRECTION_MASK;
            if (masked == 0) {
                return flags;
            }

            flags &= ~masked;
            if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                flags |= masked << 2;
            } else {
                flags |= (masked << 1) & ~RELATIVE_DIRECTION_MASK;
                flags |= ((masked << 1) & RELATIVE_DIRECTION_MASK) << 2;
            }
            return flags;
        }

        private final int swipeDirs;

        public Callback(int directions) {
            this.swipeDirs = directions;
        }

        /**
         * 获取转换为绝对方向后的移动标志.
         *
         * @param recyclerView The RecyclerView to which ItemTouchHelper is attached.
         * @param viewHolder   The ViewHolder for which the movement information is necessary.
         * @return absolute flags for swipe movement
         */
        public final int getAbsoluteFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Movement flags with START and END resolved against the RecyclerView's layout
            // direction. The method is final, so every caller gets the same conversion.
            return convertToAbsoluteDirection(getMovementFlags(recyclerView, viewHolder),
                ViewCompat.getLayoutDirection(recyclerView));
        }

        /**
         * 清除ViewHolder上视图的位移.
         *
         * @param recyclerView The RecyclerView to which ItemTouchHelper is attached to.
         * @param viewHolder   The ViewHolder to reset.
         */
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Zeroes X and Y translation on the view that each holder type moves: for card holders
            // both the container and the item card, for sleeve holders the sleeve container. Other
            // holder types are left unchanged.
            if (viewHolder instanceof HnStackViewAdapter.StackViewHolder) {
                View view = ((HnStackViewAdapter.StackViewHolder) viewHolder).getContainerView();
                view.setTranslationX(0F);
                view.setTranslationY(0F);
                View itemCardView = ((HnStackViewAdapter.StackViewHolder) viewHolder).getItemCardView();
                itemCardView.setTranslationX(0F);
                itemCardView.setTranslationY(0F);
            } else if (viewHolder instanceof HnStackViewAdapter.OneCardSleeveViewHolder) {
                View oneCardContainer =
                    ((HnStackViewAdapter.OneCardSleeveViewHolder) viewHolder).getSleeveContainerView();
                oneCardContainer.setTranslationX(0F);
                oneCardContainer.setTranslationY(0F);
            } else if (viewHolder instanceof HnStackViewAdapter.TwoCardsSleeveViewHolder) {
                View twoCardsContainer =
                    ((HnStackViewAdapter.TwoCardsSleeveViewHolder) viewHolder).getSleeveContainerView();
                twoCardsContainer.setTranslationX(0F);
                twoCardsContainer.setTranslationY(0F);
            }
        }

        /**
         * Converts to an absolute direction such as LEFT or RIGHT
         * which is not impacted by the layout direction.
         *
         * @param flags     The flags as constructed in {@link #getMovementFlags}
         * @param direction The layout direction of the RecyclerView.
         * @return Returns an absolute directions.
         * @see #getMovementFlags
         */
        public int convertToAbsoluteDirection(int flags, int direction) {
            // Inverse of convertToRelativeDirection: START 16 and END 32 become LEFT 4 and RIGHT 8
            // in LTR, and RIGHT and LEFT in RTL. LEFT and RIGHT bits already present are kept as
            // they are.
            int masked = flags & ABSOLUTE_DIRECTION_MASK;
            if (masked == 0) {
                return flags;
            }

            flags &= ~masked;
            if (direction == View.LAYOUT_DIRECTION_LTR) {
                // swap left and right
                flags |= masked >> 2;
            } else {
                flags |= (masked >> 1) & ~ABSOLUTE_DIRECTION_MASK;
                flags |= ((masked >> 1) & ABSOLUTE_DIRECTION_MASK) >> 2;
            }
            return flags;
        }

        /**
         * @param recyclerView The RecyclerView to which ItemTouchHelper is attached.
         * @param viewHolder   The ViewHolder for which the movement information is necessary.
         * @return flags specifying which movements are allowed on this ViewHolder.
         * @see #makeMovementFlags(int)
         */
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Base flags are built from getSwipeDirs, so overriding getSwipeDirs changes both the
            // idle and the swipe byte.
            return makeMovementFlags(getSwipeDirs(recyclerView, viewHolder));
        }

        /**
         * @param recyclerView The RecyclerView to which ItemTouchHelper is attached to.
         * @param viewHolder   The ViewHolder under the pointer.
         * @return The allowed swipe directions.
         */
        public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // The base returns the constructor value for every holder; a subclass may override it
            // to vary directions per holder.
            return swipeDirs;
        }

        /**
         * Returns the threshold velocity to escape from the swipe.
         *
         * @return The velocity value.
         */
        public float getSwipeEscapeVelocity(float defaultValue) {
            // Both velocity hooks return the helper's default unchanged; a subclass may override
            // them per Callback.
            return defaultValue;
        }

        /**
         * Return the maximum velocity used in {@link VelocityTracker#computeCurrentVelocity(int,
         * float)} while calculating a swipe velocity.
         *
         * @return The maximum velocity in pixels per second.
         */
        public float getSwipeVelocityThreshold(float defaultValue) {
            return defaultValue;
        }

        /**
         * Called when the user swiped an element.
         *
         * @param recyclerView The RecyclerView which caused the swipe action.
         * @param viewHolder   The View that was swiped by the user.
         * @param direction    The direction of the swipe.
         */
        public abstract void onSwiped(
            HnMultiStackView recyclerView, RecyclerView.ViewHolder viewHolder, int direction);
    }

    /**
     * Touch listener for the sleeve layout. Vertical drags move up to four layer sleeve views at
     * once by filling one shared TransBuilder view by view. Horizontal drags are passed to the
     * touched container.
     */
    public class OnSleeveItemTouchListener extends SwipeTouchListener {
        public OnSleeveItemTouchListener() {
            super(StackViewTouchHelper.this);
        }

        /**
         * Sets alpha 0 on the shared builder and applies it, leaving the other fields as they
         * were.
         */
        private void setHiddenTrans(View sleeveVhView, HnStackViewUtils.TransBuilder transBuilder) {
            transBuilder.alpha = 0f;
            HnStackViewUtils.TransBuilder.setTransWithoutPivots(sleeveVhView, transBuilder);
        }

        /**
         * Up to the threshold, which is the long-slide ratio times the view height, the current
         * layer follows the finger at full opacity and scale. Beyond it, the layer moves back up
         * by the overshoot while fading and shrinking. With threshold 200 and dy 300 on a stack
         * that is not two layers: percent 0.5, translationY 100, alpha 0.8, scale 0.95. With two
         * layers the divisor grows by the offset, and translationY may go down to minus the
         * offset.
         */
        private void applyMoveDownCurrent(float dy, HnStackViewUtils.TransBuilder transBuilder) {
            if (mStackInfo == null || mHnStackView == null) {
                return;
            }
            if (mHnStackView.getHeight() <= 0) { // 防止除0错误
                return;
            }
            float alphaTransPercent = 0;
            float scaleTransPercent = 0;
            float longSlideThreshold = mStackInfo.getLongSlideUpThreshold() * mHnStackView.getHeight();
            if (Float.compare(dy, longSlideThreshold) <= 0) {
                transBuilder.translationX = 0.0f;
                transBuilder.translationY = dy;
                transBuilder.translationZ = 0.0f;
                transBuilder.alpha = 1.0f;
            } else {
                float translateTransHeight;
                if (mAdapter != null && mAdapter.getLayerCount() == 2) {
                    translateTransHeight = longSlideThreshold + mStackInfo.getNextLayerLayoutOffset();
                    alphaTransPercent = Math.min(1, (dy - longSlideThreshold) / (translateTransHeight));
                    transBuilder.translationY =
                        Math.max(-mStackInfo.getNextLayerLayoutOffset(),
                            longSlideThreshold - (dy - longSlideThreshold));
                } else {
                    translateTransHeight = longSlideThreshold;
                    alphaTransPercent = Math.min(1, (dy - longSlideThreshold) / (translateTransHeight));
                    transBuilder.translationY =
                        Math.max(0.0f, longSlideThreshold - (dy - longSlideThreshold));
                }
                scaleTransPercent = alphaTransPercent;
                transBuilder.translationX = 0.0f;
                transBuilder.translationZ = -0.01F;
                transBuilder.alpha = 1 - (1.0f - 0.6f) * alphaTransPercent;
            }
            transBuilder.scaleX = 1 - scaleTransPercent * (1.0f - 0.9f);
            transBuilder.scaleY = 1 - scaleTransPercent * (1.0f - 0.9f);
        }

        /**
         * For example, threshold 200 and dy -300 give a first percent of 300/400 = 0.75, so
         * translationY is -0.75 times the offset and the scale is 0.925. The second percent, (300
         * - 200)/200 = 0.5, gives alpha 0.8. translationZ is not set, so it keeps the builder's
         * earlier value.
         */
        private void applyMoveUpCurrent(float dy, HnStackViewUtils.TransBuilder transBuilder) {
            if (mStackInfo == null || mHnStackView == null) {
                return;
            }
            if (mHnStackView.getHeight() <= 0) { // 防止除0错误
                return;
            }
            float longSlideThreshold = mStackInfo.getLongSlideUpThreshold() * mHnStackView.getHeight();
            float alphaTransPercent = Math.min(1, (Math.abs(dy)) / (2 * longSlideThreshold));
            float translateTransPercent = Math.max(0,
                    Math.min(1, (Math.abs(dy) - longSlideThreshold) / longSlideThreshold));

            transBuilder.translationX = 0.0f;
            transBuilder.translationY = -alphaTransPercent * mStackInfo.getNextLayerLayoutOffset();
            transBuilder.alpha = 1 - translateTransPercent * (1.0f - 0.6f);
            transBuilder.scaleX = 1 - alphaTransPercent * (1.0f - 0.9f);
            transBuilder.scaleY = 1 - alphaTransPercent * (1.0f - 0.9f);
        }

        /**
         * For three or more layers, the next layer stays at 0.9 scale and fades from 0.6 to 0 as
         * |dy| reaches the threshold. For two layers it returns without changing the builder.
         */
        private void applyMoveUpNext(float dy, HnStackViewUtils.TransBuilder transBuilder) {
            if (mStackInfo == null || mHnStackView == null) {
                return;
            }
            if (mHnStackView.getHeight() <= 0) { // 防止除0错误
                return;
            }
            if (mAdapter == null || mAdapter.getLayerCount() == 2) {
                return;
            }
            float longSlideThreshold = mStackInfo.getLongSlideUpThreshold() * mHnStackView.getHeight();
            float alphaTransPercent = Math.min(1, Math.abs(dy) / longSlideThreshold);
            transBuilder.scaleX = 0.9f;
            transBuilder.scaleY = 0.9f;
            transBuilder.translationX = 0.0f;
            transBuilder.translationY = 0.0f;
            transBuilder.alpha = 0.6f - alphaTransPercent * 0.6f;
        }

        /**
         * The previous layer drops in from above. Within the threshold it moves down with |dy|;
         * beyond it, it moves back by the overshoot, floored at 0, or at the next-layer offset
         * when there are two layers. Only with two layers, and within the threshold, does it fade
         * in from 0.6 and scale from 0.9; otherwise alpha and scale stay 1.
         */
        private void applyMoveUpPre(float dy, HnStackViewUtils.TransBuilder transBuilder) {
            if (mStackInfo == null || mHnStackView == null) {
                return;
            }
            if (mHnStackView.getHeight() <= 0) { // 防止除0错误
                return;
            }
            transBuilder.alpha = 1.0f;
            transBuilder.scaleX = 1.0f;
            transBuilder.scaleY = 1.0f;

            float longSlideThreshold = mStackInfo.getLongSlideUpThreshold() * mHnStackView.getHeight();
            float dyFixed = Math.abs(dy);

            if (Float.compare(dyFixed, longSlideThreshold) <= 0) {
                transBuilder.translationX = 0.0f;
                transBuilder.translationY = dyFixed;
                transBuilder.translationZ = 0.0f;
                if (mAdapter != null && mAdapter.getLayerCount() == 2) {
                    float previousAlphaTransPercent =
                        Math.min(1, dyFixed / mStackInfo.getNextLayerLayoutOffset());
                    float previousScalePercent = Math.min(1, dyFixed / longSlideThreshold);
                    transBuilder.alpha = 0.6f + previousAlphaTransPercent * (1.0f - 0.6f);
                    transBuilder.scaleY = transBuilder.scaleX = 0.9f + previousScalePercent * (1.0f - 0.9f);
                }
            } else {
                transBuilder.translationY = Math.max(0,
                    longSlideThreshold - (dyFixed - longSlideThreshold));
                transBuilder.translationX = 0.0f;
                transBuilder.translationZ = 0.01f;
                if (mAdapter != null && mAdapter.getLayerCount() == 2) {
                    transBuilder.translationY = Math.max(transBuilder.translationY,
                            mStackInfo.getNextLayerLayoutOffset());
                }
            }
        }

        /**
         * The next layer moves down towards the offset and grows from 0.9 scale as dy grows,
         * reaching full travel at twice the threshold, plus the offset for two layers. With
         * threshold 200 and dy 200, not two layers: percent 0.5, translationY half the offset,
         * scale 0.95. Alpha rises from 0.6 by |dy| over the offset until dy passes the threshold,
         * then it is 1.
         */
        private void applyMoveDownNext(float dy, HnStackViewUtils.TransBuilder transBuilder) {
            if (mStackInfo == null || mHnStackView == null) {
                return;
            }
            if (mHnStackView.getHeight() <= 0) { // 防止除0错误
                return;
            }
            float longSlideThreshold = mStackInfo.getLongSlideUpThreshold() * mHnStackView.getHeight();
            float translateTransPercent;
            if (mAdapter != null && mAdapter.getLayerCount() == 2) {
                translateTransPercent = Math.min(1,
                        dy / (longSlideThreshold * 2 + mStackInfo.getNextLayerLayoutOffset()));
            } else {
                translateTransPercent = Math.min(1, dy / (longSlideThreshold * 2));
            }
            transBuilder.translationX = 0.0f;
            transBuilder.translationY = mStackInfo.getNextLayerLayoutOffset() * translateTransPercent;
            transBuilder.translationZ = 0.0f;
            transBuilder.scaleY = transBuilder.scaleX = 0.9f + translateTransPercent * (1.0f - 0.9f);
            if (Float.compare(dy, longSlideThreshold) <= 0) {
                transBuilder.alpha = 0.6f + Math.min(1,
                        Math.abs(dy) / mStackInfo.getNextLayerLayoutOffset()) * (1.0f - 0.6f);
            } else {
                transBuilder.alpha = 1.0f;
            }
        }

        /**
         * The third layer slides up to minus the offset and fades in to 0.6 as dy reaches the
         * threshold, at a fixed 0.9 scale, and then holds there.
         */
        private void applyMoveDownThird(float dy, HnStackViewUtils.TransBuilder transBuilder) {
            if (mStackInfo == null || mHnStackView == null) {
                return;
            }
            if (mHnStackView.getHeight() <= 0) { // 防止除0错误
                return;
            }
            float maxScroll = mStackInfo.getLongSlideUpThreshold() * mHnStackView.getHeight();
            if (Float.compare(dy, maxScroll) <= 0) {
                float alphaTransPercent = Math.min(1, Math.abs(dy) / maxScroll);
                transBuilder.translationX = 0.0f;
                transBuilder.translationY = -mStackInfo.getNextLayerLayoutOffset() * alphaTransPercent;
                transBuilder.translationZ = 0.0f;
                transBuilder.scaleX = 0.9f;
                transBuilder.scaleY = 0.9f;
                transBuilder.alpha = 0.6f * alphaTransPercent;
            } else {
                transBuilder.translationX = 0.0f;
                transBuilder.translationY = -mStackInfo.getNextLayerLayoutOffset();
                transBuilder.translationZ = 0.0f;
                transBuilder.scaleX = 0.9f;
                transBuilder.scaleY = 0.9f;
                transBuilder.alpha = 0.6f;
            }
        }

        /**
         * A single-layer stack cannot roll, so the gesture state is reset instead. The first move
         * of a gesture reports swipeCardStart once with the current item; isFirstMove returns to
         * true in resetState.
         */
        @Override
        public void handleMoveDown(float dy) {
            if (mAdapter.getLayerCount() == 1) {
                resetTouchStateAndView();
                return;
            }
            HnLogger.info(TAG, LogBuilder.start("handleMoveDown mCurrentLayer = ")
                .append(mAdapter.getCurrentLayer()).toString());

            mIsInitHandleMoveDir = TOUCH_STATE_MOVING_HORIZONTAL;
            if (isFirstMove) {
                currentStackItem = mAdapter.getCurrentLayerStackItem();
                mHnStackView.getListener().swipeCardStart(currentStackItem);
                isFirstMove = false;
            }
            touchState = TOUCH_STATE_MOVING_VERTICAL;
            HnStackViewUtils.TransBuilder transBuilder = new HnStackViewUtils.TransBuilder();
            handleMoveDownInner(dy, transBuilder);
        }

        /**
         * Each left move recomputes the next layer's container and the base card views and passes
         * them, with a scale percent, to the touched container. For example, dx -300 on a 900 px
         * card gives 1 - 1/3 ≈ 0.67. mTouchView must be non-null here.
         */
        @Override
        public void handleMoveLeft(float dx) {
            if (mTouchView.getStackItemView() == null) {
                HnLogger.error(TAG, "handleMoveLeft: mTouchView.getStackItemView() is null");
                resetTouchStateAndView();
                return;
            }
            touchState = TOUCH_STATE_MOVING_LEFT;
            // The layout type is updated on every left move, before the helper views are gathered.
            mHnStackView.setLayoutType(mTouchView.getStackItemView().getAnimLeftLayoutType(isFoldFullScreen));

            mBottomMainView = null;
            if (mAdapter.getLayerCount() > 1) {
                StackItem bottomItem = mAdapter.getStackItem(mAdapter.getNextLayer());
                if (bottomItem != null) {
                    handleMoveLeftSecondLayer(bottomItem);
                }
            }
            float scalePercent = Math.abs(dx) / mTouchView.getWidth();
            scalePercent = Math.min(1, 1 - scalePercent);

            HnStackItemContainerView containerViewFirst = null;
            CardView containerViewThird = null;
            StackItem baseCard = mAdapter.getBaseCard();
            if (baseCard != null) {
                containerViewFirst = baseCard.getMasterCardView() != null
                        ? baseCard.getMasterCardView().getParentContainerView()
                        : null;
                containerViewThird = baseCard.getSecondaryCardView() != null
                        ? baseCard.getSecondaryCardView().getParentContainerView()
                        : baseCard.getSmallWeatherCardView();
            }
            HnSleeveVhView sleeveVhViewFourth = mHnStackView.getSleeveViewAtIndex(mAdapter.getBottomThirdLayer());
            mTouchView.onMovingLeft(mBottomMainView, dx, scalePercent,
                    containerViewFirst, sleeveVhViewFourth, containerViewThird,
                    isFoldFullScreen, mAdapter.mHnMultiStackView);
        }

        /**
         * Right moves spring back: the container receives the next layer's first container, its
         * own width and the adapter.
         */
        @Override
        public void handleMoveRight(float dx) {
            if (mTouchView.getStackItemView() == null) {
                HnLogger.error(TAG, "handleMoveRight: mTouchView.getStackItemView() is null");
                resetTouchStateAndView();
                return;
            }
            touchState = TOUCH_STATE_MOVING_SPRING_BACK;
            mBottomMainView = null;
            if (mAdapter != null && mAdapter.getLayerCount() > 1) {
                StackItem bottomItem = mAdapter.getStackItem(mAdapter.getNextLayer());
                if (bottomItem != null) {
                    int[] newPositions = bottomItem.positionArray;
                    mBottomMainView = mHnStackView.getContainerViewAtIndex(newPositions[0]);
                }
            }
            mTouchView.onMovingRight(mBottomMainView, dx, mTouchView.getWidth(), mAdapter,
                isFoldFullScreen);
        }

        /**
         * Applies the same single-layer guard and first-move report as handleMoveDown, and also
         * records the current layer as mTouchLayer before moving views.
         */
        @Override
        public void handleMoveUp(float dy) {
            HnLogger.info(TAG, LogBuilder.start("handleMoveUp mCurrentLayer = ")
                    .append(mAdapter.getCurrentLayer()).toString());
            if (mAdapter.getLayerCount() == 1) {
                resetTouchStateAndView();
                return;
            }

            mIsInitHandleMoveDir = TOUCH_STATE_MOVING_VERTICAL;
            if (isFirstMove) {
                currentStackItem = mAdapter.getCurrentLayerStackItem();
                mHnStackView.getListener().swipeCardStart(currentStackItem);
                isFirstMove = false;
            }
            touchState = TOUCH_STATE_MOVING_VERTICAL;

            HnStackViewUtils.TransBuilder transBuilder = new HnStackViewUtils.TransBuilder();
            mTouchLayer = mAdapter.getCurrentLayer();
            handleMoveUpInner(transBuilder, dy);
        }

        /**
         * A rightward dx is damped along a sine: at half the view width it becomes 0.3 × width ×
         * sin(π/4) ≈ 0.21 × width, and at or beyond the full width it is held at 0.3 × width. A
         * leftward dx passes through unchanged. The scale drops by up to 0.05, reached at half the
         * width.
         */
        public void getFirstCardHorizon(float dx, HnStackViewUtils.TransBuilder transBuilder) {
            float absdx = Math.abs(dx);
            float scaleLarge = Math.min(1, (absdx / (touchHelper.mHnStackView.getWidth())));
            if (dx > 0) {
                float maxDx = 0.3f * touchHelper.mHnStackView.getWidth();
                dx = absdx >= touchHelper.mHnStackView.getWidth() ? dx > 0 ? maxDx : -maxDx
                    : maxDx * (float) Math.sin(dx / touchHelper.mHnStackView.getWidth() * (Math.PI / 2));
            }

            transBuilder.translationX = dx;
            transBuilder.translationY = 0f;
            transBuilder.scaleY = transBuilder.scaleX = 1 - Math.min(1, 2 * scaleLarge) * (1.0f - 0.95f);
            transBuilder.alpha = 1f;
        }

        /**
         * Order matters because one builder is reused. The previous layer is hidden first, then
         * the current, next and third layers each overwrite the fields they need before being
         * applied.
         */
        @Override
        public void handleMoveDownInner(float dy, HnStackViewUtils.TransBuilder transBuilder) {
            View nextView = mHnStackView.getSleeveViewAtIndex(mAdapter.getNextLayer());
            View currentView = mHnStackView.getSleeveViewAtIndex(mAdapter.getCurrentLayer());
            View previousView = mHnStackView.getSleeveViewAtIndex(mAdapter.getPreLayer());
            View farView = mHnStackView.getSleeveViewAtIndex(mAdapter.getBottomThirdLayer());

            setHiddenTrans(previousView, transBuilder);
            applyMoveDownCurrent(dy, transBuilder);

            HnStackViewUtils.TransBuilder.setTransWithoutPivots(currentView, transBuilder);
            applyMoveDownNext(dy, transBuilder);

            HnStackViewUtils.TransBuilder.setTransWithoutPivots(nextView, transBuilder);
            applyMoveDownThird(dy, transBuilder);

            HnStackViewUtils.TransBuilder.setTransWithoutPivots(farView, transBuilder);
        }

        /**
         * Hides the third layer, applies the current layer, applies the next layer only when the
         * layer count is not two, and then applies the previous layer.
         */
        @Override
        public void handleMoveUpInner(HnStackViewUtils.TransBuilder transBuilder, float dy) {
            if (mHnStackView == null || mAdapter == null) {
                return;
            }
            View currentView = mHnStackView.getSleeveViewAtIndex(mAdapter.getCurrentLayer());
            View nextView = mHnStackView.getSleeveViewAtIndex(mAdapter.getNextLayer());
            View previousView = mHnStackView.getSleeveViewAtIndex(mAdapter.getPreLayer());
            View farView = mHnStackView.getSleeveViewAtIndex(mAdapter.getBottomThirdLayer());

            setHiddenTrans(farView, transBuilder);
            applyMoveUpCurrent(dy, transBuilder);

            HnStackViewUtils.TransBuilder.setTransWithoutPivots(currentView, transBuilder);
            // Without this guard, the next view would receive the current layer's values, because
            // applyMoveUpNext leaves the builder unchanged for two layers.
            if (mAdapter != null && mAdapter.getLayerCount() != 2) {
                applyMoveUpNext(dy, transBuilder);

                HnStackViewUtils.TransBuilder.setTransWithoutPivots(nextView, transBuilder);
            }
            applyMoveUpPre(dy, transBuilder);

            HnStackViewUtils.TransBuilder.setTransWithoutPivots(previousView, transBuilder);
        }

        /**
         * Dispatches by the sign of mDy; downward moves are ignored while the adapter is in an
         * upward move. A single-layer stack releases the animation lock instead of moving any
         * views.
         */
        @Override
        public void handleMoveVertical() {
            if (!canMoveVertical()) {
                return;
            }
            // 只在没有横向位移时处理竖滑
            if (mDx != ACTION_STATE_IDLE || Math.abs(mDy) < ACTION_STATE_IDLE) {
                return;
            }

            if (mAdapter.getLayerCount() == 1) {
                releaseAnimateLock();
                HnLogger.error(TAG, "canMoveVertical() executeAnimatePendingList");
                return;
            }
            if (mDy < 0) {
                handleMoveUp(mDy);
            }
            if (mDy > 0 && !mAdapter.isInMoveUp) {
                handleMoveDown(mDy);
            }
        }

        @Override
        public boolean isSleeveStyle() {
            return true;
        }

        /**
         * Disallow-intercept requests that reach this listener are ignored.
         */
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        /**
         * A DOWN roll moves the indicator one step forward and an UP roll one step back; other
         * directions leave it unchanged.
         */
        @Override
        public void swipeSuccess(int direction) {
            if (direction == DOWN) {
                mAdapter.getHnStackView().indicatorPos++;
            } else if (direction == UP) {
                mAdapter.getHnStackView().indicatorPos--;
            } else {
                return;
            }
            mAdapter.getHnStackView().setIndicatorStatus(mAdapter.getStackViews().size());
        }

        /**
         * Stores the new sleeve animation as recoverAnimator before starting it, so
         * cancelRecoverAnimation and isRecoverCanceled can reach it. baseStartView is passed as
         * the touch view.
         */
        @Override
        public void doVerticalRecoverAnim(RecyclerView.ViewHolder viewHolder, int direction, int animationType) {
            SleeveRecoverAnimation sListener = new SleeveVerticalRecoverAnimation(this, mHnStackView,
                viewHolder, direction, touchState, mAdapter, mDy, mDx,
                isFoldFullScreen, baseStartView, animationType, viewHolder);
            recoverAnimator = sListener;
            sListener.start();
        }
    }
}
