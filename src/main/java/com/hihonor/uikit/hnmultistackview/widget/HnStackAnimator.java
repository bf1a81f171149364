/*
 * Drives the stack view's card animations itself: the RecyclerView item-animator overrides accept
 * every request and do nothing. The public entry points compare the current and new StackItem
 * lists and build Animator sets from the container views those items occupy. In the open state,
 * doOpenStateAnimation starts a "before layout" set (two-to-one size changes and removals) at once
 * and leaves an "after layout" callback with the layout manager for adds and one-to-two changes.
 * Other updates become AnimateExecutor objects in pendingExecutors, run one at a time under the
 * adapter's animate lock. setAdapter and updateStackInfo must run first, since nearly every path
 * reads the adapter and the stored dimensions.
 */
package com.hihonor.uikit.hnmultistackview.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hnmultistackview.R;
import com.hihonor.uikit.hnmultistackview.widget.sleeve.HnSleeveVhView;
import com.hihonor.uikit.hnmultistackview.widget.sleeve.HnTwoCardsSleeveContainerView;
import com.hihonor.uikit.hnmultistackview.widget.strategy.HnStackStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.IconAnimationRunnable;
import unnamed.ViewAnimationUpdateListener;
import unnamed.TranslationUpdateListener;
import unnamed.DelListRunnable;
import unnamed.UpdateViewAtTopRunnable;
import unnamed.UpdateOneAtTopRunnable;
import unnamed.UpdateViewAtTopCardRunnable;
import unnamed.QuietUpdateRunnable;
import unnamed.CardAnimatorEndListener;
import unnamed.AnimateExecutor;
import unnamed.IconAnimationTask;
import unnamed.CardChangeAnimatorListener;
import unnamed.BeforeAnimationListener;
import unnamed.ExecutorPostRunnable;

/**
 * 开合层动效控制类
 */
public class HnStackAnimator extends SimpleItemAnimator {
    /**
     * 添加顶层view动画
     */
    private static final int ANIMATE_TYPE_ADD = 0;

    /**
     * 移除层动画
     */
    private static final int ANIMATE_TYPE_REMOVE = 1;

    /**
     * 更新动画
     */
    private static final int ANIMATE_TYPE_UPDATE = 2;

    /**
     * 移动动画
     */
    private static final int ANIMATE_TYPE_MOVE = 3;

    /**
     * 双卡位置数量
     */
    private static final int DOUBLE_POSITION_SIZE = 2;

    /**
     * 单卡位置数量
     */
    private static final int SINGLE_POSITION_SIZE = 1;

    /**
     * 中等动画时长
     */
    private static final long DURATION_MEDIUM = 500L;

    /**
     * 默认偏置大小
     */
    private static final int DEFAULT_OFFSET = 0;

    /**
     * 无层界面
     */
    private static final int NO_LAYER = -1;

    private static final String TAG = "HnStackAnimator";

    /**
     * 短动画时长
     */
    private static final long DURATION_SHORT = 250L;

    /**
     * 动画延迟
     */
    private static final long DELAY_SHORT = 100L;
    /**
     * Duration in milliseconds shared by the translation and scale animators and the sleeve
     * two-card scale; the alpha animator uses DURATION_SHORT, so a removed card is fully
     * transparent at 250 ms while it is still shrinking until 500 ms.
     */
    private static final long DURATION_LONG = 500;

    /**
     * 开启/关闭动画
     */
    private boolean mAnimationEnabled = true;

    /**
     * 状态为开启
     */
    private boolean isStateOpen;

    /**
     * 顶层容器view
     */
    private HnStackItemContainerView mCurrentLayerView;

    /**
     * 顶层左侧容器view
     */
    private HnStackItemContainerView mCurrentLayerLeftView;

    /**
     * Sleeve view of the current layer, looked up by layer index rather than by adapter position;
     * it is used only on the sleeve-style paths.
     */
    private HnSleeveVhView mCurrentLayerSleeveView;

    /**
     * 第二层容器view
     */
    private HnStackItemContainerView mNextLayerView;

    /**
     * 第二层左侧容器view
     */
    private HnStackItemContainerView mNextLayerLeftView;

    /**
     * Sleeve view of the second layer, also looked up by layer index; chooseAnimatorForAdd
     * animates it only in sleeve style when there is more than one layer.
     */
    private HnSleeveVhView mNextLayerSleeveView;

    /**
     * 第三层套件view
     */
    private HnSleeveVhView mBottomThirdSleeveView;

    /**
     * 事件触摸处理
     */
    private StackViewTouchHelper mTouchHelper;

    /**
     * 动画监听
     */
    public HnStackViewAnimatorListener animatorListener;

    /**
     * CurrentLayerView的类型
     */
    private boolean isCurPositionDouble;
    /**
     * True when the next layer shows two cards; in fold full screen it is also forced true when
     * that layer borrows the base card's secondary card as its left view.
     */
    private boolean isNextPositionDouble;

    /**
     * CurrentLayerView左侧卡片和NextLayerView左侧卡片是否相同
     */
    private boolean isCurNextLeftEqual;

    /**
     * 是否有待处理的更新
     */
    public boolean isPendingUpdate = false;

    /**
     * stackViewAdapter
     */
    private HnStackViewAdapter adapter;
    /**
     * Set in doOpenStateAnimation from the last visible adapter position, while lastVisibleLayer
     * comes from the first visible position, the opposite pairing to the names.
     */
    private int firstVisibleLayer;
    private int lastVisibleLayer;

    /**
     * parallelWidth的宽度
     */
    private int parallelWidth;

    /**
     * MasterView的宽度
     */
    private int masterWidth;
    /**
     * Gap added to parallelWidth when the end left position of a left card is computed, so the
     * left card ends parallelWidth + margin pixels to the right of where it started.
     */
    private int margin;

    /**
     * 折叠屏全屏
     */
    private boolean isFoldFullScreen;

    /**
     * Reset on each getDestroyStackViewAnimator call; set when the base card view stands in for a
     * missing top-row left view, which keeps that same view from also getting the middle-row exit
     * animators.
     */
    private boolean isTopViewReplaced;

    private List<StackItem> pendingStackItems = new ArrayList<>();

    /**
     * Holds only the latest icon task; each executeYoYoIconAnimation call that finds an eligible
     * icon view replaces it.
     */
    private IconAnimationTask iconAnimationTask;

    /**
     * 获取动画队列
     */
    public List<AnimateExecutor> pendingExecutors = new ArrayList<>();

    /**
     * 获取当前执行的动画
     */
    public AnimateExecutor currentExecutor;

    /**
     * Layout specification stored by updateStackInfo; it stays null until that method gets a
     * non-null value, and the sleeve offset and the sleeve scale are read from it.
     */
    private StackInfo stackInfo;

    /**
     * Builds the after-layout animator for one item that grew from one card to two. Index 0 of the
     * new positions is the container that keeps its right edge and index 1 is the left container;
     * for example, a left container at 40 with parallelWidth 300 and margin 16 is given an end
     * left position of 356. A single-position new item, or a null argument, yields null, which
     * getItemSize1to2AnimatorSetByPairs skips.
     */
    private Animator getSize1to2Animator(StackItem oldStackItem, StackItem stackItem) {
        if (oldStackItem == null || stackItem == null) {
            HnLogger.info(TAG, "getItemSize1to2AnimatorSetByStackItem, null");
            return null;
        }
        int[] newPositions = stackItem.positionArray;

        // 此处一定不为空
        HnMultiStackView hnMultiStackView = adapter.getHnStackView();
        HnStackItemContainerView midContainerView = hnMultiStackView.getContainerViewAtIndex(newPositions[0]);
        if (newPositions.length > 1) {
            // 获取左侧卡片容器view
            HnStackItemContainerView leftContainerView = adapter.getHnStackView()
                    .getContainerViewAtIndex(newPositions[1]);
            int leftPos = leftContainerView.getLeft();
            int endLeftPos = leftPos + parallelWidth + margin;
            int endRightPos = midContainerView.getRight();
            HnLogger.info(
                    TAG, "getItemSize1to2AnimatorSetByStackItem leftPos " + leftPos
                            + " endLeftPos " + endLeftPos
                            + ", endRightPos = " + endRightPos);
            return HnStackViewAnimationUtils.getAddFromLeftAndRightAnimator(leftContainerView,
                    midContainerView, endLeftPos, endRightPos, adapter != null && adapter.isSleeveStyle());
        }
        return null;
    }

    /**
     * Prefixes the message with the object's toString, so log lines from different queued
     * executors can be told apart.
     */
    private void logDebug(Object obj, String msg) {
        HnLogger.debug(TAG, obj + " " + msg);
    }

    /**
     * Resolves the current, next and third-layer views into fields, works out whether each of the
     * top two layers shows two cards, and then builds the add or the replace variant of the
     * top-layer set. It returns null only when the stack view or either layer's item is missing;
     * with animations disabled it returns an empty set, so callers can still start it.
     */
    private AnimatorSet buildAddAtTopAnimatorSet(boolean isNeedReplaceAnimator) {
        int curLayer = adapter.getCurrentLayer();
        int nextLayer = adapter.getNextLayer();
        HnMultiStackView hnMultiStackView = adapter.getHnStackView();
        StackItem curStackItem = adapter.getStackItem(curLayer);
        StackItem nextStackItem = adapter.getStackItem(nextLayer);

        if (hnMultiStackView == null || curStackItem == null || nextStackItem == null) {
            logDebug(this, "getAddAtTopAnimator: hnMultiStackView or curStackItem or nextStackItem is null"
                    + ", isDisappear = " + isNeedReplaceAnimator);
            return null;
        }
        // 此处一定不为空
        int[] curPositions = curStackItem.positionArray;
        int[] nextPositions = nextStackItem.positionArray;

        // 获取顶层容器view
        mCurrentLayerView = hnMultiStackView.getContainerViewAtIndex(curPositions[0]);
        mCurrentLayerSleeveView = hnMultiStackView.getSleeveViewAtIndex(curLayer);

        // 获取第二层容器view
        mNextLayerView = hnMultiStackView.getContainerViewAtIndex(nextPositions[0]);
        mNextLayerSleeveView = hnMultiStackView.getSleeveViewAtIndex(nextLayer);
        mBottomThirdSleeveView = hnMultiStackView.getSleeveViewAtIndex(adapter.getBottomThirdLayer());

        // "Double" means the position array holds more than one adapter position, which is how a
        // two-card layer is stored.
        isCurPositionDouble = curPositions.length > 1;
        isNextPositionDouble = nextPositions.length > 1;
        logDebug(this,
                "getAddAtTopAnimator size : curPositionDouble=" + isCurPositionDouble
                        + ", nextPositionDouble=" + isNextPositionDouble
                        + ", isDisappear = " + isNeedReplaceAnimator);

        if (isCurPositionDouble) {
            mCurrentLayerLeftView = hnMultiStackView.getContainerViewAtIndex(curPositions[1]);
        } else {
            mCurrentLayerLeftView = null;
        }
        if (isNextPositionDouble) {
            mNextLayerLeftView = hnMultiStackView.getContainerViewAtIndex(nextPositions[1]);
        } else {
            mNextLayerLeftView = null;
        }

        // 折叠屏全屏第二层大卡片left取两列中小气泡
        StackItem baseCard = adapter.getBaseCard();

        // In fold full screen, the base card's secondary card container acts as the left card of a
        // single-card layer. The top layer always borrows it when present; the second layer
        // borrows it only when it is not a big base layout.
        if (isFoldFullScreen && baseCard != null) {
            HnStackViewItemView secondaryCardView = baseCard.getSecondaryCardView();
            if (!isCurPositionDouble && secondaryCardView != null) {
                mCurrentLayerLeftView = secondaryCardView.getParentContainerView();
                isCurPositionDouble = true;
            }
            if (!isNextPositionDouble && !nextStackItem.isBigBaseLayout() && secondaryCardView != null) {
                mNextLayerLeftView = secondaryCardView.getParentContainerView();
                isNextPositionDouble = true;
            }
        }
        logDebug(this,
                "getAddAtTopAnimator mIsFoldFullScreen: currentLayerViewLeft = " + mCurrentLayerLeftView
                        + ", nextLayerLeftView = " + mNextLayerLeftView
                        + ", isDisappear = " + isNeedReplaceAnimator);

        // Cleared on every build and set only in fold full screen when both left views carry item
        // views with equal ids. In that case both layers share one left card, and the add path
        // animates it once with the top layer instead of twice.
        isCurNextLeftEqual = false;
        if (isFoldFullScreen && mCurrentLayerLeftView != null && mNextLayerLeftView != null
                && mCurrentLayerLeftView.getStackItemView() != null
                && mNextLayerLeftView.getStackItemView() != null) {
            isCurNextLeftEqual = TextUtils.equals(mCurrentLayerLeftView.getStackItemView()
                    .getHnStackViewItemViewId(), mNextLayerLeftView.getStackItemView()
                    .getHnStackViewItemViewId());
        }

        AnimatorSet animatorSet = new AnimatorSet();
        // 只有一层
        boolean isOnlyOneLayer = adapter.getLayerCount() == 1;
        // With animations disabled nothing is added, and the empty set is still returned rather
        // than null.
        if (mAnimationEnabled) {
            if (isNeedReplaceAnimator) {
                chooseAnimatorForAddDisappear(animatorSet, hnMultiStackView, isOnlyOneLayer, baseCard);
            } else {
                chooseAnimatorForAdd(animatorSet, hnMultiStackView, isOnlyOneLayer);
            }
        }
        return animatorSet;
    }

    /**
     * 获取移除的卡片view数据列表
     *
     * @param oldList 旧数据
     * @param newList 新数据
     * @return 移除的卡片view数据列表
     */
    private List<StackItem> getRemoveStackItemsByLists(List<StackItem> oldList, List<StackItem> newList) {
        // Collects every old item that getContainItemIndex cannot find in the new list, with
        // secondary-card matching on, so a card that moved between the left and right side of a
        // pair is not treated as removed.
        HnLogger.info(TAG, "getRemoveStackItemsByLists");

        List<StackItem> removeStackItems = new ArrayList<>();

        for (int i = 0; i < oldList.size(); i++) {
            StackItem oldStackItem = oldList.get(i);
            int index = getContainItemIndex(newList, oldStackItem);
            if (index < 0) {
                HnLogger.info(TAG,
                        "getRemoveStackItemsByLists, index " + i + " oldStackItem " + oldStackItem.hashCode());
                removeStackItems.add(oldStackItem);
            }
        }

        return removeStackItems;
    }

    /**
     * Adds entry animators for the top row, starting from bottomMargin, and middle-row animators
     * for the second layer. The sleeve style animates the two sleeve views and returns before
     * AddAnimatorListener is attached, so that listener is only on the card-style set.
     */
    private void chooseAnimatorForAdd(AnimatorSet animatorSet, HnMultiStackView hnMultiStackView,
            boolean isOnlyOneLayer) {
        // Lower edge of the content area inside the stack view; for example, a height of 1000 with
        // paddingBottom 40 gives 960.
        int bottomMargin = hnMultiStackView.getHeight() - hnMultiStackView.getPaddingBottom();
        HnLogger.info(TAG, "chooseAnimatorForAdd: mIsCurPositionDouble=" + isCurPositionDouble
                + ", mIsCurNextLeftEqual=" + isCurNextLeftEqual
                + ", isOnlyOneLayer =" + isOnlyOneLayer);
        HnLogger.info(TAG, "chooseAnimatorForAdd: mCurrentLayerView=" + mCurrentLayerView
                + ", mCurrentLayerLeftView=" + mCurrentLayerLeftView);
        if (adapter != null && adapter.isSleeveStyle()) {
            // 套件布局动画
            animatorSet.playTogether(
                    HnStackViewAnimationUtils.getAddOneTopSleeveItemAnimator(mCurrentLayerSleeveView,
                            bottomMargin));
            // 第二个 vh
            if (!isOnlyOneLayer) {
                // Requires updateStackInfo to have stored a StackInfo, because stackInfo is
                // dereferenced here whenever there are at least two layers.
                int nextOffset = stackInfo.getNextLayerLayoutOffset();
                Animator m2m3Animator = HnStackViewAnimationUtils.getAddOneNextSleeveItemAnimator(
                        mNextLayerSleeveView, nextOffset);
                animatorSet.playTogether(m2m3Animator);
            }
            return;
        }
        // The top row animates both cards when it is a two-card layer whose left card is not
        // shared with the next layer, and also whenever there is only one layer. Otherwise only
        // the right card animates, because a shared left card must not run two animations.
        if ((isCurPositionDouble && !isCurNextLeftEqual) || isOnlyOneLayer) {
            animatorSet.playTogether(
                    HnStackViewAnimationUtils.getAddOneTopItemAnimator(mCurrentLayerView, bottomMargin),
                    HnStackViewAnimationUtils.getAddOneTopItemAnimator(mCurrentLayerLeftView, bottomMargin));
        } else {
            animatorSet.playTogether(
                    HnStackViewAnimationUtils.getAddOneTopItemAnimator(mCurrentLayerView, bottomMargin));
        }

        if (!isOnlyOneLayer) {
            // The second layer animates its left card only when it really has one and that card
            // differs from the top layer's; a shared left card was already handled with the top
            // row.
            if (isNextPositionDouble && mNextLayerLeftView != null && !isCurNextLeftEqual) {
                animatorSet.playTogether(HnStackViewAnimationUtils.getAddOneMiddleItemAnimator(mNextLayerView),
                        HnStackViewAnimationUtils.getAddOneMiddleItemAnimator(mNextLayerLeftView));
            } else {
                animatorSet.playTogether(
                        HnStackViewAnimationUtils.getAddOneMiddleItemAnimator(mNextLayerView));
            }
        }
        animatorSet.addListener(new AddAnimatorListener(this));
    }

    /**
     * Builds the replace-style set by delegating to the top item's HnStackStrategy. The strategy
     * first gets the next layer view, the base card's master and secondary containers (or the
     * small weather card for a big base layout) and the third sleeve view; then the top
     * container's genAnimatorSet supplies the animators. Each of the three guards leaves the set
     * empty.
     */
    private void chooseAnimatorForAddDisappear(AnimatorSet animatorSet, HnMultiStackView hnMultiStackView,
            boolean isOnlyOneLayer, StackItem baseCard) {
        HnLogger.info(TAG, "chooseAnimatorForAddDisappear: mIsCurPositionDouble="
                + isCurPositionDouble + ", mIsCurNextLeftEqual=" + isCurNextLeftEqual
                + ", isOnlyOneLayer =" + isOnlyOneLayer);
        HnLogger.info(TAG, "chooseAnimatorForAddDisappear: mCurrentLayerView=" + mCurrentLayerView
                + ", mCurrentLayerLeftView=" + mCurrentLayerLeftView);

        if (mCurrentLayerView == null) {
            HnLogger.error(TAG, "chooseAnimatorForAddDisappear, mCurrentLayerView is null!");
            return;
        }
        if (mCurrentLayerView.getStackItemView() == null) {
            HnLogger.error(TAG, "chooseAnimatorForAddDisappear, mCurrentLayerView.getStackItemView() is null!");
            return;
        }
        if (mCurrentLayerView.getStackItemView().getStackStrategy() == null) {
            HnLogger.error(TAG,
                    "chooseAnimatorForAddDisappear, mCurrentLayerView.getStackItemView()"
                            + ".getStackStrategy() is null!");
            return;
        }

        HnStackItemContainerView curLayerLeftView = null;
        CardView curLayerRightView = null;

        // A missing base card is only logged; the strategy is still prepared, with null left and
        // right views.
        if (baseCard == null) {
            HnLogger.error(TAG, "chooseAnimatorForAddDisappear, base card is null!!");
        } else {
            if (baseCard.getMasterCardView() != null) {
                curLayerLeftView = baseCard.getMasterCardView().getParentContainerView();
            }
            if (baseCard.getSecondaryCardView() != null) {
                curLayerRightView = baseCard.getSecondaryCardView().getParentContainerView();
            } else {
                if (baseCard.isBigBaseLayout()) {
                    curLayerRightView = baseCard.getSmallWeatherCardView();
                }
            }
        }

        // 为动画准备数据
        HnStackStrategy stackStrategy = mCurrentLayerView.getStackItemView().getStackStrategy();
        // initAnimViews runs before genAnimatorSet on the same top container, so the views the
        // strategy receives here are in place when the animator set is generated.
        stackStrategy.initAnimViews(isFoldFullScreen, mNextLayerView, curLayerLeftView, curLayerRightView,
                mBottomThirdSleeveView, true);
        // 设置AnimatorSet
        animatorSet.playTogether(mCurrentLayerView.genAnimatorSet(20, isFoldFullScreen));
    }

    /**
     * 通知动画状态变化
     *
     * @param animateType 动画类型
     * @param animateState 动画状态，0开始，1结束
     */
    public void postAnimatorListener(int animateType, int animateState) {
        // Forwards animation state to the public listener and to the stack view. State 0 reports a
        // start together with the current top item, state 1 reports an end, and any state also
        // reaches the view's onAnimationChange. With no listener or no adapter nothing is
        // forwarded, not even to the view.
        logDebug(this, "postAnimatorListener animateType " + animateType + " animateState " + animateState);
        if (animatorListener != null) {
            if (adapter != null) {
                int curLayer = adapter.getCurrentLayer();
                if (animateState == 0) {
                    animatorListener.onAnimationStart(animateType, adapter.getStackItem(curLayer));
                }
                if (animateState == 1) {
                    animatorListener.onAnimationEnd(animateType);
                }
                if (adapter.getHnStackView() != null) {
                    adapter.getHnStackView().onAnimationChange(animateType, animateState);
                }
            }
        }
    }

    /**
     * 打开状态移动逻辑
     *
     * @param newItemList 目标数据列表
     * @param isReverse 是否逆序
     */
    public void animateUpdateStackView(List<StackItem> newItemList, boolean isReverse) {
        // Local value 2, the same value as ANIMATE_TYPE_UPDATE, used for every notification this
        // method posts.
        final int animationTypeUpdate = 2;
        // Invalid input posts an end notification at once, so a listener waiting for this update
        // still receives one.
        if (newItemList == null || adapter == null || newItemList.size() < 1) {
            logDebug(this, "animateUpdateStackView fail: null");
            postAnimatorListener(animationTypeUpdate, 1);
            return;
        }
        // Duplicates are detected by reference identity, so the same StackItem instance appearing
        // twice is rejected, while two equal-looking instances are not.
        if (hasDuplicateStackItem(newItemList)) {
            postAnimatorListener(animationTypeUpdate, 1);
            logDebug(this, "animateUpdateStackView: isInputDuplicate");
            return;
        }

        // When the lock cannot be taken, only a start notification is posted and the request is
        // dropped without queuing it.
        if (!adapter.acquireAnimateLock(0)) {
            postAnimatorListener(animationTypeUpdate, 0);
            logDebug(this, "animateUpdateStackView fail: currently locked "
                    + " animateLockType=" + adapter.animateLockType);
            return;
        }
        // Called right after the lock check succeeds, before any animation is built.
        adapter.onAnimateFinished(0);
        if (adapter.isState(HnStackViewLayoutManager.State.OPEN)) {
            // If the layout manager is still laying out, the update is dropped without any
            // listener notification.
            if (!adapter.getHnStackViewLayoutManager().getIsLayoutFinished()) {
                HnLogger.error(TAG, "IsAnimationFinished false");
                return;
            }
            // Snapshot of the adapter's current items, taken before the open-state animation
            // replaces them.
            final List<StackItem> oldItemList = new ArrayList<>(adapter.getStackViews());
            HnLogger.info(TAG, "animateUpdateStackView: doOpenStateAnimation"
                    + " itemList.size=" + newItemList.size());
            // Reverses the caller's list in place, so the caller sees the new order after this
            // call.
            Collections.reverse(newItemList);
            // 执行标准打开状态动画
            doOpenStateAnimation(oldItemList, newItemList, isReverse, true, true);
            return;
        }
        HnLogger.info(TAG, "animateUpdateStackView: performDiffAnimations"
                + " itemList.size=" + newItemList.size());
        // Any state other than open goes to the diff path, which queues executors instead of
        // animating list positions.
        updateStackViewByDiff(newItemList, isReverse);
    }

    /**
     * 执行等待队列中的下一个动画
     *
     * @param isCheckTouchTimeout 是否为触摸超时检查触发
     * @param isScrolling 是否触发迭代循环
     */
    public void executeAnimatePendingList(final boolean isCheckTouchTimeout, boolean isScrolling) {
        // Runs the head of pendingExecutors in first-in, first-out order under the adapter's
        // animate lock. Calls from a touch-timeout check post no listener notifications. When the
        // queue is empty, currentExecutor is cleared, onAnimateFinished(0) is called and, except
        // for timeout checks, an end notification is posted.
        if (adapter == null) {
            HnLogger.error(TAG, "executeAnimatePendingList: mAdapter is null");
            return;
        }
        if (!adapter.acquireAnimateLock(0)) {
            if (!isCheckTouchTimeout) {
                postAnimatorListener(2, 0);
            }
            logDebug(this, "executeAnimatePendingList !adapter.getAnimateTouchLock(LOCK_TYPE_ANIMATE)");
            return;
        }

        // Empty queue: the chain of executors ends here, which is where queued work reports its
        // overall end.
        if (pendingExecutors.size() == 0) {
            logDebug(this, "animation list empty, isPendingUpdate:" + isPendingUpdate);
            currentExecutor = null;
            adapter.onAnimateFinished(0);
            if (!isCheckTouchTimeout) {
                postAnimatorListener(2, 1);
            }
            return;
        }
        logDebug(this, "executeAnimatePendingList start");

        // The executor is removed from the queue before it runs, so a second call made while it
        // runs takes the next entry.
        currentExecutor = pendingExecutors.remove(0);
        executeAnimateExecutor(currentExecutor, adapter, isScrolling);
    }

    /**
     * 执行动画集合
     *
     * @param executor 主执行类 runnable
     * @param adapter 适配器
     * @param isTriggerToFetch 是否触发迭代循环
     */
    private void executeAnimateExecutor(AnimateExecutor executor, final HnStackViewAdapter adapter,
            final boolean isTriggerToFetch) {
        // prepare() runs synchronously, the executor is marked running, and the actual work is
        // posted to the stack view, so it runs on a later pass of the view's message queue. On a
        // detached view, View.post holds the runnable until attach, and the attach state is logged
        // for that reason.
        if (executor == null) {
            HnLogger.info(TAG, "executeAnimateExecutor: executor is null");
            return;
        }

        executor.prepare();
        // setExecutorRunning acts on the currentExecutor field rather than the parameter; in this
        // class the parameter is always currentExecutor, so the two coincide.
        setExecutorRunning(true);
        ExecutorPostRunnable executorPostRunnable = new ExecutorPostRunnable(this, executor,
                adapter, isTriggerToFetch);
        if (currentExecutor != null) {
            currentExecutor.postRunnable = executorPostRunnable;
        }
        adapter.getHnStackView().post(executorPostRunnable);
        HnLogger.info(TAG, "executeAnimateExecutor: mHnMultiStackView.isAttachedToWindow="
                + adapter.getHnStackView().isAttachedToWindow());
    }

    /**
     * Does nothing when no executor is current, for example after an empty-queue call has cleared
     * it.
     */
    private void setExecutorRunning(boolean flag) {
        if (currentExecutor != null) {
            currentExecutor.isRunning = flag;
        }
    }

    /**
     * 标准打开状态动画
     *
     * @param oldList 旧数据
     * @param newList 新数据
     * @param isReverse 是否倒序
     * @param isReverseNewList 是否翻转新数据
     * @param isNeedRefresh 传递给删除动画结束监听的标志
     */
    public void doOpenStateAnimation(List<StackItem> oldList, List<StackItem> newList, boolean isReverse,
            boolean isReverseNewList, boolean isNeedRefresh) {
        // Runs an open-state list change in a fixed order. Size-change callbacks come first, then
        // a start notification and the adapter's animation data. The layer sets are then
        // classified, the before-layout set is started and the after-layout callback is
        // registered. Only when no before phase runs is the data applied here; otherwise the new
        // list goes with BeforeAnimationListener.
        if (!adapter.isState(HnStackViewLayoutManager.State.OPEN)) {
            HnLogger.info(TAG, "doOpenStateAnimation, state error");
            return;
        }
        if (!adapter.getHnStackViewLayoutManager().getIsLayoutFinished()) {
            HnLogger.error(TAG, "IsAnimationFinished false");
            return;
        }
        // The layout manager's pending size change chooses the callback: a positive value takes
        // the insert callback, a negative one the remove callback, and zero calls neither.
        int stackSizeChangedSize = adapter.getHnStackViewLayoutManager().getStackSizeChangedSize();
        if (stackSizeChangedSize > 0) {
            adapter.getHnStackViewLayoutManager().callInsertBack();
        } else if (stackSizeChangedSize < 0) {
            adapter.getHnStackViewLayoutManager().callRemoveBack();
        } else {
            HnLogger.info(TAG, "doOpenStateAnimation, sizeChanged == 0");
        }
        if (animatorListener != null) {
            animatorListener.onAnimationStart(5, null);
        }
        adapter.setOpenStateAnimationData(oldList, newList, isReverseNewList);
        adapter.getHnStackViewLayoutManager().setIsOpenAnimationEnabled(true);
        int lastVisiblePosition = adapter.getHnStackViewLayoutManager().findLastVisibleItemPosition();
        int firstVisiblePosition = adapter.getHnStackViewLayoutManager().findFirstVisibleItemPosition();
        firstVisibleLayer = getLayerByPosition(lastVisiblePosition, oldList);
        lastVisibleLayer = getLayerByPosition(firstVisiblePosition, oldList);
        HnLogger.info(TAG, "doOpenStateAnimation, firstPosition " + lastVisiblePosition
                + " mFirstVisibleLayer " + firstVisibleLayer + " lastPosition " + firstVisiblePosition
                + " mLastVisibleLayer " + lastVisibleLayer);
        boolean isNeedRemove = isNeedRemoveAnimation(oldList, newList);
        // Both directions are checked separately: 1-to-2 growth is animated after layout, while
        // 2-to-1 shrinking is part of the before phase.
        boolean isNeed1to2 = isNeedItemUpdateAnimation(oldList, newList, true);
        boolean isNeed2to1 = isNeedItemUpdateAnimation(oldList, newList, false);
        // New items that will grow are marked with update type 2 before layout, and the layout
        // manager's 1-to-2 flag is set to match either way.
        if (isNeed1to2) {
            doPreDeal1To2AnimationList(oldList, newList);
            adapter.getHnStackViewLayoutManager().setIs1To2AnimationEnabled(true);
        } else {
            adapter.getHnStackViewLayoutManager().setIs1To2AnimationEnabled(false);
        }
        boolean isNeedBeforeAnimation = isNeedRemove || isNeed2to1;
        HnLogger.info(TAG, "animateUpdateStackView, isNeedRemoveAnimation " + isNeedRemove
                + " isNeed2to1Animation " + isNeed2to1 + " isNeed1to2Animation " + isNeed1to2);
        if (isNeedBeforeAnimation) {
            doBeforeAnimationByLists(oldList, newList, isReverseNewList, isNeedRefresh);
        }
        // The remove flag is set after doBeforeAnimationByLists has started its set, so the layout
        // manager sees it together with the add flag set next.
        adapter.getHnStackViewLayoutManager().setIsRemoveAnimationEnabled(isNeedRemove);
        boolean isNeedAdd = isNeedAddAnimation(oldList, newList);
        adapter.getHnStackViewLayoutManager().setIsAddAnimationEnabled(isNeedAdd);
        if (isNeedAdd || isNeed1to2) {
            doAfterAnimationByLists(oldList, newList, isReverse, true, isNeedRemove);
        }
        // updateData reverses its copy when its flag is false, so passing !isReverseNewList
        // reverses the stored order exactly when isReverseNewList is true; for example, true leads
        // to updateData(newList, false) and a reversed copy.
        if (!isNeedBeforeAnimation) {
            updateData(newList, !isReverseNewList);
        }
    }

    /**
     * Marks each surviving item that grows from one position to two with update type 2, using
     * secondary-aware matching. Items absent from the new list and items of any other shape change
     * are left unmarked.
     */
    private void doPreDeal1To2AnimationList(List<StackItem> oldList, List<StackItem> newList) {
        if (oldList == null || newList == null) {
            HnLogger.info(TAG, "doPreDeal1To2AnimationList, old list or new list is null");
            return;
        }
        for (int i = 0; i < oldList.size(); i++) {
            StackItem oldStackItem = oldList.get(i);
            int index = getContainItemIndex(newList, oldStackItem);
            if (index >= 0) {
                StackItem newStackItem = newList.get(index);
                if (oldStackItem.positionArray.length == 1 && newStackItem.positionArray.length == 2) {
                    HnLogger.info(TAG, "doPreDeal1To2AnimationList, stackItem " + newStackItem.hashCode());
                    newStackItem.setCardUpdateAnimType(2);
                }
            }
        }
    }

    /**
     * 查找包含指定位置的层
     *
     * @param position 位置
     * @param stackItemList 数据列表
     * @return 层索引，未找到返回0
     */
    private int getLayerByPosition(int position, List<StackItem> stackItemList) {
        // Returns the index of the first layer whose positions contain the given adapter position;
        // for example, with layers [[5], [3, 4]] position 4 yields 1. A position that no layer
        // contains also yields 0, the same as layer 0.
        for (int i = 0; i < stackItemList.size(); i++) {
            int[] positionArray = stackItemList.get(i).positionArray;
            if (positionArray.length == 1 && positionArray[0] == position) {
                return i;
            }
            if (positionArray.length == 2 && (positionArray[0] == position || positionArray[1] == position)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Default lookup with secondary-card matching enabled.
     */
    private int getContainItemIndex(List<StackItem> stackItemList, StackItem stackItem) {
        return getContainItemIndex(stackItemList, stackItem, true);
    }

    /**
     * Finds where stackItem sits in the list. A matching master card id wins first; otherwise,
     * with secondary checking on, a two-card item whose secondary id equals a one-card entry's
     * master also matches, and so does a one-card item whose master equals a two-card entry's
     * secondary. Either of these cross matches is skipped when the side that acts as the two-card
     * item is marked depend. The first hit is returned, and -1 when none matches or stackItem is
     * null.
     */
    private int getContainItemIndex(List<StackItem> stackItemList, StackItem stackItem,
            boolean isCheckSecondary) {
        if (stackItem == null) {
            return -1;
        }
        for (int i = 0; i < stackItemList.size(); i++) {
            StackItem tmpStackItem = stackItemList.get(i);
            if (stackItem.isMasterCardViewIdEquals(tmpStackItem)) {
                return i;
            }
            if (isCheckSecondary) {
                String msg;
                // Case where the searched item grew into a pair and its right-hand secondary card
                // is the list entry's single card.
                if (!stackItem.isDepend() && tmpStackItem.positionArray.length == 1
                        && stackItem.positionArray.length == 2
                        && TextUtils.equals(tmpStackItem.getMasterCardView().getHnStackViewItemViewId(),
                        stackItem.getSecondaryCardView().getHnStackViewItemViewId())) {
                    msg = "getContainItemIndex, tmpStackItem id == stackItem 2rd id";
                } else {
                    // Any entry that fits neither cross case is skipped here, so the loop
                    // continues to the next entry.
                    if (tmpStackItem.isDepend() || stackItem.positionArray.length != 1
                            || tmpStackItem.positionArray.length != 2
                            || !TextUtils.equals(stackItem.getMasterCardView().getHnStackViewItemViewId(),
                            tmpStackItem.getSecondaryCardView().getHnStackViewItemViewId())) {
                        continue;
                    }
                    msg = "getContainItemIndex, stackItem id == tmpStackItem 2rd id";
                }
                HnLogger.info(TAG, msg);
                return i;
            }
        }
        return -1;
    }

    /**
     * Computes an item's vertical offset with a row height of stack margin + paddingTop +
     * cardHeight. Old offsets are simply index times that height. New offsets depend on how the
     * new list fits: shorter than the container, content shifts by the scroll offset; longer than
     * offset + containerHeight, plain index times height; otherwise the list is aligned to the
     * visible bottom. For example, with height 200 and margin 16, three items total 584; with
     * offset 300 and container 500, index 1 lands at 200 + (800 - 584) = 416.
     */
    private int getOffsetByPosition(List<StackItem> stackItemList, int index, boolean isOld) {
        if (adapter != null && adapter.getHnStackViewLayoutManager() != null && adapter.getStackInfo() != null
                && adapter.getHnStackView() != null) {
            HnStackViewLayoutManager hnStackViewLayoutManager = adapter.getHnStackViewLayoutManager();
            int cardHeight = adapter.getStackInfo().getCardHeight();
            int paddingTop = adapter.getHnStackView().getPaddingTop();
            int itemHeight = hnStackViewLayoutManager.getStackItemMargin() + paddingTop + cardHeight;
            if (isOld) {
                int oldItemOffset = itemHeight * index;
                HnLogger.info(TAG, "getOffsetByPosition: old: index " + index + " oldItemOffset " + oldItemOffset);
                return oldItemOffset;
            }
            int offset = adapter.getHnStackViewLayoutManager().getOffset();
            int containerHeight = adapter.getHnStackViewLayoutManager().getContainerHeight();
            int visibleBottom = offset + containerHeight;
            int totalHeight = stackItemList.size() * itemHeight - hnStackViewLayoutManager.getStackItemMargin();
            return totalHeight < containerHeight ? index * itemHeight + offset
                    : totalHeight > visibleBottom ? index * itemHeight
                    : index * itemHeight + (visibleBottom - totalHeight);
        }
        HnLogger.error(TAG, "getOffsetByPosition, param error");
        return 0;
    }

    /**
     * 获取删除的动画集合
     *
     * @param oldList 原始的数据
     * @param newList 更新后的数据
     * @return 返回动画集合
     */
    private List<Animator> getRemoveAnimatorListByStacks(List<StackItem> oldList, List<StackItem> newList) {
        // Builds the removal part of the before phase: removed items shrink and fade, and
        // surviving items whose offset changes are moved. Either null list, or no removed item at
        // all, yields an empty list, so the caller adds no removal set.
        if (oldList == null || newList == null) {
            HnLogger.info(TAG, "getRemoveAnimatorListByStacks, oldList or newList is null");
            return new ArrayList<>();
        }
        // 打印自定义ListDebug
        printStackItemList(oldList, "oldList");
        printStackItemList(newList, "newList");

        // 得到 remove Stack 列表
        List<StackItem> removeStackItems = getRemoveStackItemsByLists(oldList, newList);

        // 生成Remove部分动画
        if (removeStackItems.size() == 0) {
            HnLogger.info(TAG, "getRemoveAnimatorListByStacks, "
                    + "removeStackItems is null, no need do rm animation");
            return new ArrayList<>();
        }

        List<Pair<StackItem, Integer>> stackItemsPair = getMoveStackItemPairsByLists(oldList,
                newList, false);

        List<View> removeViews = getContainerViewsByStackItems(removeStackItems);

        List<Pair<View, Integer>> moveViewsPair = getMoveViewPairsByStackItemsPairs(stackItemsPair);

        return getRemoveAnimatorByViews(removeViews, moveViewsPair);
    }

    /**
     * Turns item/distance pairs into view/distance pairs: a one-card item adds its container, and
     * a two-card item adds both containers with the same distance. Missing containers and any
     * other array length are skipped after logging.
     */
    private List<Pair<View, Integer>> getMoveViewPairsByStackItemsPairs(List<Pair<StackItem, Integer>> stackItemPairs) {
        if (adapter == null || stackItemPairs == null || stackItemPairs.size() == 0) {
            HnLogger.info(TAG, "getMoveViewPairsByStackItemsPairs, mAdapter or stackItemsPair is null");
            return new ArrayList<>();
        }

        HnLogger.info(TAG, "getMoveViewPairsByStackItemsPairs");
        HnMultiStackView hnStackView = adapter.getHnStackView();

        List<Pair<View, Integer>> viewPairList = new ArrayList<>();

        for (int i = 0; i < stackItemPairs.size(); i++) {
            StackItem stackItem = stackItemPairs.get(i).first;
            int[] positionArray = stackItem.positionArray;

            if (positionArray.length == SINGLE_POSITION_SIZE) {
                HnStackItemContainerView containerView = hnStackView
                        .getContainerViewAtIndex(positionArray[0]);
                if (containerView == null) {
                    HnLogger.error(TAG, "getMoveViewPairsByStackItemsPairs null");
                    continue;
                }
                Pair<View, Integer> viewPair = new Pair<>(containerView, stackItemPairs.get(i).second);
                viewPairList.add(viewPair);
                continue;
            }

            if (positionArray.length == DOUBLE_POSITION_SIZE) {
                HnStackItemContainerView leftContainerView = hnStackView
                        .getContainerViewAtIndex(positionArray[0]);
                HnStackItemContainerView rightContainerView = hnStackView
                        .getContainerViewAtIndex(positionArray[1]);
                if (rightContainerView == null || leftContainerView == null) {
                    HnLogger.error(TAG, "getMoveViewPairsByStackItemsPairs, left or right view is null");
                    continue;
                }

                Pair<View, Integer> viewPairLeft = new Pair<>(leftContainerView,
                        stackItemPairs.get(i).second);
                viewPairList.add(viewPairLeft);

                Pair<View, Integer> viewPairRight = new Pair<>(rightContainerView,
                        stackItemPairs.get(i).second);
                viewPairList.add(viewPairRight);
                continue;
            }
            HnLogger.error(TAG, "getMoveViewPairsByStackItemsPairs, length error");
        }

        return viewPairList;
    }

    /**
     * 获取删除动画集合
     *
     * @param removeViews 被删除的View
     * @param moveViewsPair 被遮挡被移动的view
     * @return 返回动画集合
     */
    private List<Animator> getRemoveAnimatorByViews(List<View> removeViews,
            List<Pair<View, Integer>> moveViewsPair) {
        // Removed views scale from 1.0 to 0.9 over 500 ms and fade from 1 to 0 over 250 ms, while
        // surviving views translate upward only; the caller plays all returned animators together.
        HnLogger.info(TAG, "getRemoveAnimatorByViews");

        List<Animator> animators = new ArrayList<>();

        // 添加Scale动画
        ValueAnimator scaleAnimator = getScaleAnimator(removeViews, 1.0f, 0.9F);
        if (scaleAnimator != null) {
            HnLogger.info(TAG, "getRemoveAnimatorListByViews, add scaleAnimator");
            animators.add(scaleAnimator);
        }

        // 添加Alpha动画
        ValueAnimator alphaAnimator = getAlphaAnimator(removeViews, 1.0F, 0.0F);
        if (alphaAnimator != null) {
            HnLogger.info(TAG, "getRemoveAnimatorListByViews, add alphaAnimator");
            animators.add(alphaAnimator);
        }

        // 添加移动动画
        ValueAnimator translationAnimator = getTranslationAnimator(moveViewsPair, true);
        if (translationAnimator != null) {
            HnLogger.info(TAG, "getRemoveAnimatorListByViews, add translationAnimator");
            animators.add(translationAnimator);
        }

        return animators;
    }

    /**
     * 获取Alpha动画
     *
     * @param views 属性改变的View
     * @param start 起始值
     * @param end 结束值
     * @return 返回Alpha动画
     */
    private ValueAnimator getAlphaAnimator(List<View> views, float start, float end) {
        // Returns null for an empty view list, so callers add nothing. The second listener
        // argument is 1 here and 0 in getScaleAnimator, which is what makes the shared listener
        // class drive alpha rather than scale.
        if (views == null || views.size() == 0) {
            HnLogger.error(TAG, "getAlphaAnimator, there is no view in removeViews");
            return null;
        }
        Interpolator interpolator = HnInterpolatorBuilder.createSharpCurveInterpolator();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.setDuration(DURATION_SHORT);
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.addUpdateListener(new ViewAnimationUpdateListener(views, 1));
        return valueAnimator;
    }

    /**
     * The animated value is a 0-to-1 fraction rather than pixels; the per-view distances travel in
     * the pairs to the update listener. The flag is true for the removal phase and false after
     * layout.
     */
    private ValueAnimator getTranslationAnimator(List<Pair<View, Integer>> moveViewsPair,
            boolean isOnlyTranslationUp) {
        if (moveViewsPair == null || moveViewsPair.size() == 0) {
            HnLogger.error(TAG, "getTranslationAnimator, there is no view in moveViewsPairs");
            return null;
        }
        // adapter is dereferenced without a null check here, so this animator requires setAdapter
        // to have been called.
        if (adapter.getHnStackViewLayoutManager() == null) {
            HnLogger.info(TAG, "getTranslationAnimator, hnStackViewLayoutManager is null");
            return null;
        }

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(DURATION_LONG);
        valueAnimator.setInterpolator(HnInterpolatorBuilder.createFrictionInterpolator());
        valueAnimator.addUpdateListener(new TranslationUpdateListener(moveViewsPair, isOnlyTranslationUp));
        return valueAnimator;
    }

    /**
     * Shares the friction interpolator and the long duration with translation; the removal phase
     * scales 1.0 to 0.9 and the add phase scales 0.9 to 1.0.
     */
    private ValueAnimator getScaleAnimator(List<View> views, float start, float end) {
        if (views == null || views.size() == 0) {
            HnLogger.error(TAG, "getScaleAnimator, there is no view in removeViews");
            return null;
        }
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.setDuration(DURATION_LONG);
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.addUpdateListener(new ViewAnimationUpdateListener(views, 0));
        return valueAnimator;
    }

    /**
     * Pairs each surviving old item with the pixel distance between its old and new offsets. With
     * isNeedMove true the pair carries the new item, whose positions are valid after layout. The
     * skip test splits movement between the phases: before layout (false), downward moves are
     * dropped when adds exist; after layout (true), upward moves are dropped when removals exist.
     * For example, a distance of -200 is kept before layout and, if anything was removed, skipped
     * after it.
     */
    public List<Pair<StackItem, Integer>> getMoveStackItemPairsByLists(List<StackItem> oldList,
            List<StackItem> newList, boolean isNeedMove) {
        List<Pair<StackItem, Integer>> moveStackItemPairs = new ArrayList<>();
        for (int i = 0; i < oldList.size(); i++) {
            StackItem oldStackItem = oldList.get(i);
            int index = getContainItemIndex(newList, oldStackItem);
            if (index < 0) {
                continue;
            }

            int oldItemOffset = getOffsetByPosition(oldList, i, true);
            int newItemOffset = getOffsetByPosition(newList, index, false);
            if (newItemOffset != oldItemOffset) {
                StackItem newStackItem = newList.get(index);
                int distance = newItemOffset - oldItemOffset;
                if (isNeedMove) {
                    oldStackItem = newStackItem;
                }
                HnLogger.info(TAG,
                        "getMoveStackItemPairsByLists stackItem " + oldStackItem.hashCode() + " oldIndex " + i
                                + " newIndex " + index + " oldItemOffset " + oldItemOffset + " newItemOffset "
                                + newItemOffset + " distance: " + distance + " isAfterLayout " + isNeedMove);

                // 区分不同layout 是否需要生成 add 动画
                if ((!isNeedMove || distance <= 0 && isNeedRemoveAnimation(oldList, newList))
                        && (isNeedMove || distance >= 0 && isNeedAddAnimation(oldList, newList))) {
                    continue;
                }
                Pair<StackItem, Integer> stackItemPair = new Pair<>(oldStackItem, distance);
                moveStackItemPairs.add(stackItemPair);
            }
        }
        return moveStackItemPairs;
    }

    /**
     * True as soon as any old item has no secondary-aware match in the new list; an empty old list
     * gives false.
     */
    private boolean isNeedRemoveAnimation(List<StackItem> oldList, List<StackItem> newList) {
        HnLogger.info(TAG, "isNeedRemoveAnimation");

        for (int i = 0; i < oldList.size(); i++) {
            int index = getContainItemIndex(newList, oldList.get(i));
            if (index < 0) {
                HnLogger.info(TAG, "isNeedRemoveAnimation, isNeedAddAnimation true");
                return true;
            }
        }
        HnLogger.info(TAG, "isNeedRemoveAnimation, return false");
        return false;
    }

    /**
     * True as soon as any new item has no secondary-aware match in the old list; this mirrors
     * isNeedRemoveAnimation with the lists swapped.
     */
    private boolean isNeedAddAnimation(List<StackItem> oldList, List<StackItem> newList) {
        for (int i = 0; i < newList.size(); i++) {
            if (getContainItemIndex(oldList, newList.get(i)) < 0) {
                HnLogger.info(TAG, "getIsNeedAddAnimation, isNeedAddAnimation true");
                return true;
            }
        }
        HnLogger.info(TAG, "getIsNeedAddAnimation, isNeedAddAnimation false");
        return false;
    }

    /**
     * isAdd selects the direction checked: one position to two when true, two to one when false.
     * The first surviving item with that exact change returns true.
     */
    private boolean isNeedItemUpdateAnimation(List<StackItem> oldList, List<StackItem> newList, boolean isAdd) {
        if (oldList == null || newList == null) {
            HnLogger.error(TAG, "getIsNeedItemUpdateAnimation, list null");
            return false;
        }
        int fromSize = isAdd ? SINGLE_POSITION_SIZE : DOUBLE_POSITION_SIZE;
        int toSize = isAdd ? DOUBLE_POSITION_SIZE : SINGLE_POSITION_SIZE;
        for (int i = 0; i < oldList.size(); i++) {
            StackItem oldStackItem = oldList.get(i);
            int index = getContainItemIndex(newList, oldStackItem);
            if (index >= 0) {
                StackItem newStackItem = newList.get(index);
                if (oldStackItem.positionArray.length == fromSize
                        && newStackItem.positionArray.length == toSize) {
                    HnLogger.info(TAG, "getIsNeedItemUpdateAnimation true isAdd " + isAdd);
                    return true;
                }
            }
        }
        HnLogger.info(TAG, "getIsNeedItemUpdateAnimation false isAdd " + isAdd);
        return false;
    }

    /**
     * 执行添加动画
     *
     * @param oldList 旧数据
     * @param newList 新数据
     * @param isNeedMove 是否需要移动
     * @param isAfterLayout AfterLayout函数标志
     * @return 返回add动画集合
     */
    private List<Animator> getAddAnimatorListByStacks(List<StackItem> oldList, List<StackItem> newList,
            boolean isNeedMove, boolean isAfterLayout) {
        // Builds the after-layout add set: survivors move in either direction (moves already run
        // in the removal phase are filtered out by getMoveStackItemPairsByLists), and new items
        // scale in and fade in. With isAfterLayout true, each new item also starts its icon
        // animation while it is collected.
        HnLogger.info(TAG, "getAddAnimatorListByStacks");

        printStackItemList(oldList, "oldList");
        printStackItemList(newList, "newList");

        // 得到移动数据列表
        List<Pair<StackItem, Integer>> stackItemsPair = getMoveStackItemPairsByLists(oldList,
                newList, true);
        // 通过layout来决定add动画走那个
        List<StackItem> addStackListItems = getAddStackItemsByLists(oldList, newList, isAfterLayout);
        List<View> addViews = getContainerViewsByStackItems(addStackListItems);
        List<Pair<View, Integer>> moveViewsPair = getMoveViewPairsByStackItemsPairs(stackItemsPair);
        return getAddAnimatorListByViews(moveViewsPair, addViews, isNeedMove);
    }

    private List<Animator> getAddAnimatorListByViews(List<Pair<View, Integer>> moveViewsPair,
            List<View> addViews, boolean isNeedMove) {
        HnLogger.info(TAG, "getAddAnimator isNeedRemove " + isNeedMove);
        List<Animator> animatorList = new ArrayList<>();

        // 添加移动动画
        ValueAnimator translationAnimator = getTranslationAnimator(moveViewsPair, false);
        if (translationAnimator != null) {
            HnLogger.info(TAG, "getAddAnimatorListByViews, add translationAnimator");
            animatorList.add(translationAnimator);
        }

        // 添加Scale动画
        ValueAnimator scaleAnimator = getScaleAnimator(addViews, 0.9F, 1.0f);
        if (scaleAnimator != null) {
            HnLogger.info(TAG, "getAddAnimatorListByViews, add scaleAnimator");
            // Both appear-animators wait 100 ms, so with a 500 ms translation starting at 0, the
            // scale runs from 100 to 600 ms and the fade from 100 to 350 ms.
            scaleAnimator.setStartDelay(DELAY_SHORT);
            animatorList.add(scaleAnimator);
        }

        // 添加Alpha动画
        ValueAnimator alphaAnimator = getAlphaAnimator(addViews, 0.0f, 1.0f);
        if (alphaAnimator != null) {
            HnLogger.info(TAG, "getAddAnimatorListByViews, add alphaAnimator");
            alphaAnimator.setStartDelay(DELAY_SHORT);
            animatorList.add(alphaAnimator);
        }

        return animatorList;
    }

    /**
     * Returns the new items with no secondary-aware match in the old list, in new-list order. With
     * isAfterLayout true it also starts each such item's icon animation as a side effect, so a
     * second call with true plays the icons again.
     */
    public List<StackItem> getAddStackItemsByLists(List<StackItem> oldList, List<StackItem> newList,
            boolean isAfterLayout) {
        HnLogger.info(TAG, "getAddStackItemsByLists");

        List<StackItem> stackItemListAdd = new ArrayList<>();

        // 得到Add Stack 列表
        for (int i = 0; i < newList.size(); i++) {
            StackItem newStackItem = newList.get(i);
            int index = getContainItemIndex(oldList, newStackItem);
            if (index < 0) {
                HnLogger.info(
                        TAG, "getRemoveStackItemsByLists, index " + i + " newStackItem " + newStackItem.hashCode());
                stackItemListAdd.add(newStackItem);
                // 区分不同动画 executeYoYoIconAnimation()
                if (isAfterLayout) {
                    executeYoYoIconAnimation(newStackItem);
                }
            }
        }
        return stackItemListAdd;
    }

    /**
     * Expands items into their container views: one container for a one-card item and two for a
     * pair. Items with a missing container or an unexpected array length are skipped, so the
     * result can be shorter than twice the item count.
     */
    private List<View> getContainerViewsByStackItems(List<StackItem> stackItemList) {
        HnMultiStackView hnStackView = adapter.getHnStackView();
        List<View> removeViews = new ArrayList<>();

        for (int i = 0; i < stackItemList.size(); i++) {
            StackItem stackItem = stackItemList.get(i);
            HnLogger.info(TAG,
                    "getContainerViewByStackItems, index " + i + " stackItem " + stackItem.hashCode());
            int[] positionArray = stackItem.positionArray;
            if (positionArray.length == SINGLE_POSITION_SIZE) {
                HnStackItemContainerView masterContainerView = hnStackView
                        .getContainerViewAtIndex(positionArray[0]);
                if (masterContainerView == null) {
                    HnLogger.info(TAG, "getContainerViewByStackItems, masterContainerView is null");
                    continue;
                }
                removeViews.add(masterContainerView);
                continue;
            }
            if (positionArray.length == DOUBLE_POSITION_SIZE) {
                HnStackItemContainerView leftContainerView = hnStackView
                        .getContainerViewAtIndex(positionArray[0]);
                HnStackItemContainerView rightContainerView = hnStackView
                        .getContainerViewAtIndex(positionArray[1]);
                if (leftContainerView == null || rightContainerView == null) {
                    HnLogger.info(
                            TAG, "getContainerViewByStackItems, left or right view is null positions[0] "
                                    + positionArray[0]);
                    continue;
                }
                removeViews.add(leftContainerView);
                removeViews.add(rightContainerView);
                continue;
            }
            HnLogger.error(TAG, "getContainerViewByStackItems, length error");
        }

        return removeViews;
    }

    /**
     * Logs each entry as index, hash code and position count, for example "0 => h(2)" for a
     * two-card item whose hash code is h.
     */
    private void printStackItemList(List<StackItem> stackItemList, String msg) {
        if (stackItemList == null) {
            HnLogger.error(TAG, "printStackItemList, list is null");
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < stackItemList.size(); i++) {
            stringBuilder.append(i).append(" => ").append(stackItemList.get(i).hashCode()).append("(").append(
                    stackItemList.get(i).positionArray.length).append(")").append(" ");
        }
        HnLogger.info(TAG, "printStackItemList: " + msg + " " + stringBuilder);
    }

    /**
     * 得到2卡片到1卡片的动画集合
     *
     * @param stackItemList 执行动画的数据列表
     * @return 返回动画集合
     */
    private AnimatorSet getItemSize2to1AnimatorSet(List<Pair<StackItem, StackItem>> stackItemList) {
        // Asks the stack view for an open-state delete animator for each old/new pair and plays
        // them together; it returns null when none of the pairs produces one.
        List<Animator> size2to1animatorList = new ArrayList<>();
        printStackPairsList(stackItemList, "getItemSize2to1AnimatorSet stackItemList");

        for (int i = 0; i < stackItemList.size(); i++) {
            StackItem oldItem = stackItemList.get(i).first;
            StackItem stackItem = stackItemList.get(i).second;
            AnimatorSet itemSizeAnimatorSet = adapter.getHnStackView().getOpenStateDeleteAnimator(oldItem,
                    stackItem);
            if (itemSizeAnimatorSet != null) {
                size2to1animatorList.add(itemSizeAnimatorSet);
            }
        }

        if (size2to1animatorList.size() == 0) {
            HnLogger.info(TAG, "getItemSize2to1AnimatorSet, the size of animatorList is 0");
            return null;
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(size2to1animatorList);
        return animatorSet;
    }

    private void printStackPairsList(List<Pair<StackItem, StackItem>> oldStackItemList, String msg) {
        if (oldStackItemList == null) {
            HnLogger.error(TAG, "printStackPairsList, list is null");
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < oldStackItemList.size(); i++) {
            stringBuilder.append(i).append(" => ").append(oldStackItemList.get(i).first.hashCode()).append("(")
                    .append(oldStackItemList.get(i).first.positionArray.length).append("->").append(
                    oldStackItemList.get(i).second.positionArray.length).append(")").append(" ");
        }
        HnLogger.info(TAG, "printStackPairsList: " + msg + " " + stringBuilder);
    }

    /**
     * 获取尺寸变更动画集合
     *
     * @param stackItemList 执行移动动画的数据列表
     * @param isAfterLayout 是在Layout之后执行动画
     * @return 返回尺寸变化动画
     */
    private AnimatorSet getSizeChangedAnimatorSet(List<Pair<StackItem, StackItem>> stackItemList,
            boolean isAfterLayout) {
        // The isAfterLayout flag alone picks the direction: getItemChangedAnimatorSetByStacks
        // passes isSize1To2 into it, so one-to-two growth is built as after-layout and two-to-one
        // shrinking as before-layout.
        if (stackItemList == null || stackItemList.size() == 0) {
            HnLogger.info(TAG, "getSize1to2AnimatorSet, stackItemList is null");
            return null;
        }
        HnLogger.info(TAG, "getSizeChangedAnimatorSet isAfterLayout " + isAfterLayout);
        if (isAfterLayout) {
            // 1 卡片到2卡片
            return getItemSize1to2AnimatorSetByPairs(stackItemList);
        }
        // 2 卡片到1卡片
        return getItemSize2to1AnimatorSet(stackItemList);
    }

    /**
     * 获取尺寸发生变化的卡片组件列表
     *
     * @param oldStackList 旧列表数据
     * @param newStackList 新列表数据
     * @param isSize1To2 得到的list是1卡片到2卡片
     * @param isAfterLayout AfterLayout 函数标志
     * @return 返回尺寸变化的列表数据
     */
    private List<Pair<StackItem, StackItem>> getItemChangeStackList(List<StackItem> oldStackList,
            List<StackItem> newStackList, boolean isSize1To2, boolean isAfterLayout) {
        // Pairs each surviving old item with its new counterpart when the position count changes
        // exactly from fromSize to toSize; for example, with isSize1To2 false, a [3, 4] item that
        // becomes [3] is paired, and a [3] item that becomes [2] is not.
        HnLogger.info(TAG, "getItemChangeStackList isAdd " + isSize1To2);
        List<Pair<StackItem, StackItem>> stackItemList = new ArrayList<>();
        int fromSize = isSize1To2 ? SINGLE_POSITION_SIZE : DOUBLE_POSITION_SIZE;
        int toSize = isSize1To2 ? DOUBLE_POSITION_SIZE : SINGLE_POSITION_SIZE;

        for (int i = 0; i < oldStackList.size(); i++) {
            StackItem oldStackItem = oldStackList.get(i);
            int index = getContainItemIndex(newStackList, oldStackItem);
            if (index < 0) {
                continue;
            }

            StackItem newStackItem = newStackList.get(index);
            if (oldStackItem.positionArray.length != fromSize
                    || newStackItem.positionArray.length != toSize) {
                continue;
            }

            Pair<StackItem, StackItem> stackItem = new Pair<>(oldStackItem, newStackItem);
            stackItemList.add(stackItem);
        }
        printStackPairsList(stackItemList, "getItemChangeStackList stackItemList");
        return stackItemList;
    }

    /**
     * Returns null when either list is null or no item changes size in the requested direction,
     * which lets the before phase leave out the size-change stage.
     */
    private AnimatorSet getItemChangedAnimatorSetByStacks(List<StackItem> oldList, List<StackItem> newList,
            boolean isSize1To2, boolean isAfterLayout) {
        if (oldList == null || newList == null) {
            HnLogger.error(TAG, "getItemChangedAnimatorSetByStacks list null");
            return null;
        }
        List<Pair<StackItem, StackItem>> stackItemListPair = getItemChangeStackList(oldList, newList, isSize1To2,
                isAfterLayout);
        printStackItemList(oldList, "getItemChangedAnimatorSetByStacks, oldList");
        printStackItemList(newList, "getItemChangedAnimatorSetByStacks, newList");
        printStackPairsList(stackItemListPair, "stackItemListPair");
        if (stackItemListPair.size() == 0) {
            HnLogger.info(TAG, "getItemChangedAnimatorSetByStacks, no stackItemList");
            return null;
        }
        return getSizeChangedAnimatorSet(stackItemListPair, isSize1To2);
    }

    /**
     * Plays together the 1-to-2 animators of all pairs that produced one, or returns null when
     * none did, for example when every new item still has a single position.
     */
    public AnimatorSet getItemSize1to2AnimatorSetByPairs(List<Pair<StackItem, StackItem>> stackItemList) {
        List<Animator> animatorList = new ArrayList<>();
        printStackPairsList(stackItemList, "getItemSize1to2AnimatorSetByPairs stackItemList");

        for (int i = 0; i < stackItemList.size(); i++) {
            Animator itemSizeAnimator = getSize1to2Animator(stackItemList.get(i).first,
                    stackItemList.get(i).second);
            if (itemSizeAnimator != null) {
                animatorList.add(itemSizeAnimator);
            }
        }

        if (animatorList.size() == 0) {
            HnLogger.info(TAG, "getItemSize1to2AnimatorSetByPairs, the size of animatorList is 0");
            return null;
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        return animatorSet;
    }

    /**
     * 微动效场景，添加数据时获取插入卡片组件顶部卡片的收缩、放大、平移动画集合
     *
     * @return 返回微动效收缩/扩大/平移动画集合
     */
    public AnimatorSet getAddAtTopAnimatorSet() {
        // Public wrapper for the plain add-at-top set.
        return buildAddAtTopAnimatorSet(false);
    }

    /**
     * 微动效场景，添加数据时获取插入卡片组件顶部卡片的收缩、放大、平移动画（隐藏功能）
     *
     * @return 返回微动效收缩/扩大/平移动画集合
     */
    public AnimatorSet getAddAtTopDisappearAnimatorSet() {
        // Public wrapper for the replace variant, which hands the work to the top item's stack
        // strategy.
        return buildAddAtTopAnimatorSet(true);
    }

    /**
     * 获取销毁开合层时的退出动画
     *
     * @param adapter 适配器
     * @return 退出动画集合
     */
    public AnimatorSet getDestroyStackViewAnimator(HnStackViewAdapter adapter) {
        // Builds exit scale and transparency animators for the top and second layer containers, or
        // null for an empty stack. In fold full screen, the base card view at the second base-card
        // position stands in for a missing left view, first on the top row and otherwise on the
        // middle row, never on both. It also returns null when the base-card positions hold fewer
        // than two entries, and an empty set when either layer container is missing.
        int size = adapter.getStackViews().size();
        HnStackItemContainerView baseCardView = null;
        isTopViewReplaced = false;
        if (size == 0) {
            return null;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        int[] curPositions = adapter.getCurrentLayerPositions();
        HnMultiStackView hnMultiStackView = adapter.getHnStackView();
        HnStackItemContainerView curLayerView = hnMultiStackView.getContainerViewAtIndex(curPositions[0]);
        HnStackItemContainerView curLayerLeftView;
        if (curPositions.length == 2) {
            curLayerLeftView = hnMultiStackView.getContainerViewAtIndex(curPositions[1]);
        } else {
            curLayerLeftView = null;
        }
        int[] nextPositions = adapter.getStackItem(adapter.getNextLayer()).positionArray;
        HnStackItemContainerView nextLayerView = hnMultiStackView.getContainerViewAtIndex(nextPositions[0]);
        HnStackItemContainerView nextLayerLeftView;
        if (nextPositions.length == 2) {
            nextLayerLeftView = hnMultiStackView.getContainerViewAtIndex(nextPositions[1]);
        } else {
            nextLayerLeftView = null;
        }
        if (curLayerView != null && nextLayerView != null) {
            boolean isOnlyOneLayer = adapter.getLayerCount() == 1;
            animatorSet.playTogether(HnStackViewAnimationUtils.getTopItemExitScaleAnimator(curLayerView),
                    HnStackViewAnimationUtils.getTopItemExitTransparencyAnimator(curLayerView));
            if (!isOnlyOneLayer) {
                animatorSet.playTogether(HnStackViewAnimationUtils.getMiddleItemExitScaleAnimator(nextLayerView),
                        HnStackViewAnimationUtils.getMiddleItemExitTransparencyAnimator(nextLayerView));
            }
            StackItem baseCard = adapter.getBaseCard();
            if (isFoldFullScreen && baseCard != null) {
                if (HnStackViewUtils.isArrayEmpty(adapter.getBaseCardPositions())
                        || adapter.getBaseCardPositions().length <= 1) {
                    HnLogger.error(TAG, "getDestroyStackViewAnimator: getBaseCardPositions is null array");
                    return null;
                }
                baseCardView = hnMultiStackView.getContainerViewAtIndex(adapter.getBaseCardPositions()[1]);
            }
            if (curLayerLeftView != null) {
                animatorSet.playTogether(HnStackViewAnimationUtils.getTopItemExitScaleAnimator(curLayerLeftView),
                        HnStackViewAnimationUtils.getTopItemExitTransparencyAnimator(curLayerLeftView));
            } else if (isFoldFullScreen) {
                isTopViewReplaced = true;
                animatorSet.playTogether(HnStackViewAnimationUtils.getTopItemExitScaleAnimator(baseCardView),
                        HnStackViewAnimationUtils.getTopItemExitTransparencyAnimator(baseCardView));
            }
            if (nextLayerLeftView != null && !isOnlyOneLayer) {
                animatorSet.playTogether(
                        HnStackViewAnimationUtils.getMiddleItemExitScaleAnimator(nextLayerLeftView),
                        HnStackViewAnimationUtils.getMiddleItemExitTransparencyAnimator(nextLayerLeftView));
            } else if (isFoldFullScreen && !isTopViewReplaced && !isOnlyOneLayer) {
                animatorSet.playTogether(HnStackViewAnimationUtils.getMiddleItemExitScaleAnimator(baseCardView),
                        HnStackViewAnimationUtils.getMiddleItemExitTransparencyAnimator(baseCardView));
            }
        }
        return animatorSet;
    }

    /**
     * 删除列表动画
     */
    public void animateDelList() {
        // Queues a delete-list executor and tries to run the queue at once; if another executor is
        // running, the lock check in executeAnimatePendingList leaves this one waiting in the
        // queue.
        if (adapter == null) {
            HnLogger.error(TAG, "animateDelList: mAdapter is null");
            return;
        }
        DelListRunnable delListRunnable = new DelListRunnable(this);
        logDebug(delListRunnable, "animateDelList");
        pendingExecutors.add(delListRunnable);
        executeAnimatePendingListDefault(false);
    }

    /**
     * 开合层转开合层微动效
     *
     * @param newItemList 新数据
     * @param isReverse 是否逆序
     */
    private void updateStackViewByDiff(List<StackItem> newItemList, boolean isReverse) {
        // Compares the current top item with the first new item and queues exactly one executor
        // for the pattern it finds. The patterns are a two-card top that loses its secondary, a
        // one-card top that gains one, and two-card tops where only the left or only the right
        // card changes. Next comes an old top that left while the new one was already stacked,
        // then a different top card, and finally a quiet update when the top card is unchanged. A
        // start notification is posted first, even when adapter is null.
        postAnimatorListener(2, 0);
        if (adapter == null) {
            return;
        }
        int curLayer = adapter.getCurrentLayer();
        StackItem newStackItem = newItemList.get(0);
        StackItem oldStackItem = adapter.getStackItem(curLayer);
        int thirdIndex = adapter.getBottomThirdLayer();
        // A negative third-layer index means there is no third layer, so no third card takes part.
        StackItem oldThirdCard = thirdIndex < 0 ? null : adapter.getStackItem(thirdIndex);
        StackItem baseCard = adapter.getBaseCard();

        boolean canDo = false;
        List<StackItem> animNewList = new ArrayList<>();

        if (oldStackItem != null) {
            oldStackItem.isBigBaseLayout();
        }

        if (oldStackItem != null && newStackItem != null) {
            // Two cards become one. If the surviving card is the old master, the layers are
            // exchanged as an update; if it is the old secondary, the move variant is used, except
            // in fold full screen with a big base layout where the default add is queued.
            if (oldStackItem.hasSecondaryCardView() && !newStackItem.hasSecondaryCardView()) {
                String newCardId = newStackItem.getMasterCardView().getHnStackViewItemViewId();
                if (TextUtils.equals(newCardId, oldStackItem.getMasterCardView()
                        .getHnStackViewItemViewId())) {
                    // 左插
                    if (isFoldFullScreen && baseCard != null) {
                        // Each add(0) prepends, so after the next line the list reads
                        // [oldStackItem, baseCard].
                        animNewList.add(0, baseCard);
                    }
                    animNewList.add(0, oldStackItem);
                    animateUpdateViewAtTop(animNewList, newItemList, oldStackItem, newStackItem);
                    canDo = true;
                } else if (TextUtils.equals(newCardId,
                        oldStackItem.getSecondaryCardView().getHnStackViewItemViewId())) {
                    // 右插
                    if (isFoldFullScreen && baseCard != null) {
                        animNewList.add(0, baseCard);
                    }
                    animNewList.add(0, oldStackItem);

                    // 有时探测类型变化，此时有新旧类型判断
                    if (oldStackItem.getMasterCardView().isHealthCard() && newStackItem
                            .getMasterCardView().isWeatherCard()
                            || !newStackItem.isBigBaseLayout() || !isFoldFullScreen) {
                        animateMoveViewAtTop(animNewList, newItemList, oldStackItem, newStackItem);
                    } else {
                        // 大图左
                        newStackItem.setCardUpdateAnimType(1);
                        animNewList.add(0, newStackItem);
                        updateViewAtTopDefault(animNewList, newItemList);
                    }
                    canDo = true;
                }
            } else if (!oldStackItem.hasSecondaryCardView() && newStackItem.hasSecondaryCardView()) {
                String oldCardId = oldStackItem.getMasterCardView().getHnStackViewItemViewId();
                if (TextUtils.equals(oldCardId, newStackItem.getMasterCardView()
                        .getHnStackViewItemViewId())) {
                    // 左插
                    HnStackViewItemView oldMaster = oldStackItem.getMasterCardView();
                    HnStackViewItemView newSecondary = newStackItem.getSecondaryCardView();

                    if (oldMaster != null && newStackItem.getMasterCardView() != null) {
                        // The old master view takes the base-card flag of the new master, because
                        // that view is reused inside the temporary item.
                        oldMaster.setBaseCard(newStackItem.getMasterCardView().isBaseCard());
                    }

                    if (isFoldFullScreen && baseCard != null) {
                        baseCard.setCardUpdateAnimType(2);
                        animNewList.add(0, baseCard);
                    } else {
                        animNewList.add(0, oldStackItem);
                    }
                    boolean isClipCorner = adapter != null && adapter.getHnStackView() != null
                            && adapter.getHnStackView().isContainerClipCorner();
                    // The corner-clipping stack view gets the corner variant of the two-card
                    // sleeve layout; the container is created without a parent.
                    HnTwoCardsSleeveContainerView hnCardsSleeveContainerView =
                            (HnTwoCardsSleeveContainerView) LayoutInflater.from(adapter.mContext).inflate(
                                    isClipCorner
                                            ? R.layout.two_cards_sleeve_stackitem_corner
                                            : R.layout.two_cards_sleeve_stackitem, null, false);
                    StackItem stackItem1 = new StackItem(oldMaster, newSecondary, newStackItem.depend,
                            false, hnCardsSleeveContainerView);
                    stackItem1.setCardUpdateAnimType(2);
                    animNewList.add(0, stackItem1);
                    updateOneAtTopFromRight(animNewList, newItemList);

                    // The reused old master is marked done before the icon animation runs on the
                    // temporary item.
                    if (isReverse) {
                        oldMaster.setAnimationDone(true);
                        executeYoYoIconAnimation(stackItem1);
                    }
                    return;
                }
                // Right-to-left case, outside fold full screen only: the old big-base master
                // becomes the new item's secondary, so a temporary item pairs the old master with
                // the new master.
                if (!isFoldFullScreen && oldStackItem.getMasterCardView().isBigBaseLayout()
                        && TextUtils.equals(oldCardId, newStackItem.getSecondaryCardView()
                        .getHnStackViewItemViewId())) {
                    // 右变左
                    HnStackViewItemView oldMaster = oldStackItem.getMasterCardView();
                    HnStackViewItemView newMaster = newStackItem.getMasterCardView();

                    if (oldMaster != null && newStackItem.getSecondaryCardView() != null) {
                        oldMaster.setBaseCard(newStackItem.getSecondaryCardView().isBaseCard());
                    }

                    animNewList.add(0, oldStackItem);
                    boolean isClipCorner = adapter != null && adapter.getHnStackView() != null
                            && adapter.getHnStackView().isContainerClipCorner();
                    HnTwoCardsSleeveContainerView hnCardsSleeveContainerView =
                            (HnTwoCardsSleeveContainerView) LayoutInflater.from(adapter.mContext)
                                    .inflate(isClipCorner
                                                    ? R.layout.two_cards_sleeve_stackitem_corner
                                                    : R.layout.two_cards_sleeve_stackitem,
                                            null, false);
                    StackItem stackItem1 = new StackItem(oldMaster, newMaster,
                            newStackItem.depend, false, hnCardsSleeveContainerView, true);
                    stackItem1.setCardUpdateAnimType(2);
                    animNewList.add(0, stackItem1);
                    updateOneAtTopFromLeft(animNewList, newItemList);

                    // Here the new master is marked done instead of the old one, because the old
                    // master occupies the other slot of the temporary item.
                    if (isReverse) {
                        newMaster.setAnimationDone(true);
                        executeYoYoIconAnimation(stackItem1);
                    }
                    return;
                }
            }

            // Cases that keep the same shape, checked only when neither shape-change branch has
            // queued anything.
            if (!canDo) {
                boolean isMasterCardIdSame = isMasterCardIdSame(oldStackItem, newStackItem);
                boolean isSecondaryCardIdSame = isSecondaryCardIdSame(oldStackItem, newStackItem);
                // Both tops are pairs with the same left card and a different right card, so only
                // the secondary slot is replaced.
                if (oldStackItem.hasSecondaryCardView() && newStackItem.hasSecondaryCardView()
                        && isMasterCardIdSame && !isSecondaryCardIdSame) {
                    // 左卡不变，右卡变
                    animNewList.add(0, newStackItem);
                    animNewList.add(0, oldStackItem);
                    updateViewAtTopSecondary(animNewList, newItemList);
                    canDo = true;
                } else if (oldStackItem.hasSecondaryCardView() && newStackItem.hasSecondaryCardView()
                        && !isMasterCardIdSame && isSecondaryCardIdSame) {
                    // 左卡变，右卡不变
                    animNewList.add(0, newStackItem);
                    animNewList.add(0, oldStackItem);
                    updateViewAtTopMaster(animNewList, newItemList);
                    canDo = true;
                } else if (!containsStackItem(oldStackItem, newItemList)
                        && containsStackItem(newStackItem, adapter.getStackViews())) {
                    if (baseCard != null && !oldStackItem.getMasterCardView().isBaseCard()
                            && !newStackItem.getMasterCardView().isBaseCard()) {
                        animNewList.add(0, baseCard);
                    }
                    if (adapter.isSleeveStyle() && oldThirdCard != null && oldThirdCard != baseCard) {
                        animNewList.add(0, oldThirdCard);
                    }
                    animNewList.add(0, newStackItem);
                    animNewList.add(0, oldStackItem);
                    updateViewAtTopType1(animNewList, newItemList);
                    canDo = true;
                }
            }
        }

        // isReverse alone decides whether the icon of the new top plays; the matching paths above
        // return here without reaching the fallback.
        if (canDo) {
            if (isReverse) {
                executeYoYoIconAnimation(newStackItem);
            }
            return;
        }

        // Fallback: a new top with a different master id takes the default add. The same master id
        // leads to a quiet update with type 0, which refreshes icons and pairs without layer
        // movement.
        if (newStackItem != null && !newStackItem.isMasterCardViewIdEquals(oldStackItem)) {
            if (oldStackItem != null && baseCard != null && !oldStackItem.getMasterCardView().isBaseCard()
                    && !newStackItem.getMasterCardView().isBaseCard()) {
                animNewList.add(0, baseCard);
            }
            if (oldStackItem != null) {
                animNewList.add(0, oldStackItem);
            }

            // 此场景大图以左方式填充
            boolean isEmptyFromHalf =
                    isFoldFullScreen && adapter.getStackViews().size() == 0 && !newStackItem
                            .hasSecondaryCardView() && !adapter.isBigBaseLayout();
            if (isEmptyFromHalf && baseCard == null) {
                // 过渡处理
                for (StackItem stackItem : newItemList) {
                    if (stackItem.getMasterCardView() != null && stackItem.getMasterCardView()
                            .isBaseCard()) {
                        baseCard = stackItem;
                    }
                }
                if (baseCard != null) {
                    if (baseCard.isBigBaseLayout()) {
                        // A big base layout contributes its small weather card as the right-hand
                        // card; otherwise the base card's secondary view is used.
                        newStackItem = new StackItem(newStackItem.getMasterCardView(),
                                baseCard.getSmallWeatherCardView(), newStackItem.depend, false);
                    } else {
                        newStackItem = new StackItem(newStackItem.getMasterCardView(),
                                baseCard.getSecondaryCardView(), newStackItem.depend, false);
                    }
                }
            }
            newStackItem.setCardUpdateAnimType(1);
            animNewList.add(0, newStackItem);
            updateViewAtTopDefault(animNewList, newItemList);

            if (isReverse) {
                executeYoYoIconAnimation(newStackItem);
            }
        } else {
            newItemList.get(0).setCardUpdateAnimType(0);
            // 安静更新，用于动画重播的图标更新，双卡刷新
            quietUpdate(newItemList);
        }
    }

    /**
     * Looks up the views at the item's adapter positions; a view takes part only if it has both an
     * animation icon view and an app icon view. With both cards eligible, one task plays them
     * together; with one, only that one plays; with none, nothing happens. The task's context
     * comes from the master view, or from the secondary when the master view is missing.
     */
    private void executeYoYoIconAnimation(StackItem stackItem) {
        if (adapter == null || stackItem == null) {
            HnLogger.warning(TAG, "executeYoYoIconAnimation"
                    + " adapter = " + adapter
                    + " stackItem = " + stackItem);
            return;
        }
        HnStackViewItemView oldMaster = adapter.getViewAt(stackItem.positionArray[0]);
        boolean isOldMasterIcon = (oldMaster != null && oldMaster.getAnimationIconView() != null
                && oldMaster.getAppIconView() != null);
        HnStackViewItemView oldSecondary = null;
        boolean isOldSecondaryIcon = false;
        int[] positionArray = stackItem.positionArray;
        if (positionArray.length > 1) {
            oldSecondary = adapter.getViewAt(positionArray[1]);
            isOldSecondaryIcon = oldSecondary != null && oldSecondary.getAnimationIconView() != null
                    && oldSecondary.getAppIconView() != null;
        }
        if (!isOldMasterIcon && !isOldSecondaryIcon) {
            return;
        }

        // A task is created from the master, or from the secondary when the master is missing. For
        // a two-card item both icons play in one task; otherwise the one view that has both an
        // animation icon and an app icon plays.
        iconAnimationTask = new IconAnimationTask(this,
                (oldMaster != null ? oldMaster : oldSecondary).getContext());

        if (isOldMasterIcon && isOldSecondaryIcon) {
            iconAnimationTask.execute(oldMaster, oldSecondary);
        } else {
            HnStackViewItemView viewItem = oldMaster;
            if (!isOldMasterIcon) {
                viewItem = oldSecondary;
            }
            iconAnimationTask.execute(viewItem);
        }
    }

    /**
     * Plays the icon animation of the new item in each pair, skipping null entries; an empty or
     * null list does nothing.
     */
    private void executeIconAnimationForSecond(List<Pair<StackItem, StackItem>> size2to1StackItemList) {
        if (size2to1StackItemList == null || size2to1StackItemList.size() == 0) {
            return;
        }
        for (int i = 0; i < size2to1StackItemList.size(); i++) {
            StackItem item = size2to1StackItemList.get(i).second;
            if (item == null) {
                continue;
            }
            executeYoYoIconAnimation(item);
        }
    }

    /**
     * Sets the animated drawable, hides the static app icon by setting its image alpha to 0, and
     * after 500 ms hands both to IconAnimationRunnable together with a Handler. The no-argument
     * Handler binds to the calling thread's Looper, so this must run on a Looper thread such as
     * the UI thread.
     */
    private void startIconAnimation(HnStackViewItemView stackViewItemView, AnimationDrawable drawable) {
        if (stackViewItemView == null || drawable == null) {
            return;
        }
        final int animationDelay = 500;
        Handler handler = new Handler();
        stackViewItemView.setAnimationIcon(drawable);
        ImageView appIconView = stackViewItemView.getAppIconView();
        if (appIconView != null) {
            appIconView.setImageAlpha(0);
        }

        stackViewItemView.postDelayed(new IconAnimationRunnable(this, drawable, handler, appIconView,
                stackViewItemView), animationDelay);
    }

    /**
     * Works on a copy, reversed when isReverse is false; the adapter rebuilds its items and
     * current layer from it. The indicator count, the indicator and a data-set change notification
     * follow, in that order.
     */
    private void updateData(List<StackItem> itemList, boolean isReverse) {
        HnLogger.info(TAG, "updateData isReverse " + isReverse);
        List<StackItem> targetItemList = new ArrayList<>(itemList);
        if (!isReverse) {
            HnLogger.info(TAG, "updateData reverse");
            Collections.reverse(targetItemList);
        }
        printStackItemList(targetItemList, "updateData");

        adapter.initStackItemsAndCurrentLayer(targetItemList);
        adapter.initStackItemAndViews();
        adapter.getHnStackView().setIndicatorStatus(adapter.getStackViews().size());
        adapter.getHnStackView().showIndicator();
        adapter.safeNotifyDataSetChanged();
    }

    /**
     * For each pair where one card grew into two, marks whichever new card carries the old card's
     * id as done, checking the master first. Pairs with another shape, a missing view or a null
     * old id are skipped after logging.
     */
    private void setOldViewAnimationDone(List<Pair<StackItem, StackItem>> moveViewStackItemList) {
        for (Pair<StackItem, StackItem> itemPair : moveViewStackItemList) {
            StackItem oldStackItem = itemPair.first;
            StackItem tmpStackItem = itemPair.second;
            if (oldStackItem.positionArray.length != SINGLE_POSITION_SIZE
                    || tmpStackItem.positionArray.length != DOUBLE_POSITION_SIZE) {
                HnLogger.error(TAG, "setOldViewAnimationDone, length error");
                continue;
            }
            HnStackViewItemView oldCardView = oldStackItem.getMasterCardView();
            HnStackViewItemView masterView = tmpStackItem.getMasterCardView();
            HnStackViewItemView secondaryView = tmpStackItem.getSecondaryCardView();
            if (oldCardView == null || masterView == null || secondaryView == null) {
                HnLogger.error(TAG, "setOldViewAnimationDone, card view error");
                continue;
            }
            String oldCardId = oldCardView.getHnStackViewItemViewId();
            String masterCardId = masterView.getHnStackViewItemViewId();
            String secondaryViewId = secondaryView.getHnStackViewItemViewId();
            if (oldCardId == null) {
                HnLogger.error(TAG, "setOldViewAnimationDone, old card id error");
                continue;
            }
            if (oldCardId.equals(masterCardId)) {
                masterView.setAnimationDone(true);
                continue;
            }
            if (oldCardId.equals(secondaryViewId)) {
                secondaryView.setAnimationDone(true);
                continue;
            }
            HnLogger.error(TAG, "setOldViewAnimationDone, id does not match");
        }
    }

    /**
     * updateLeftAnimatorSet获取方法
     *
     * @param newItemList 新列表
     * @param isCheckAddAnimation true: 取新列表首项主卡 false: 取新列表首项副卡
     * @return 返回更新的动画集合
     */
    public AnimatorSet getUpdateLeftAnimatorSet(List<StackItem> newItemList, boolean isCheckAddAnimation) {
        // Builds the set that slides the top layer into a two-card arrangement.
        // isCheckAddAnimation chooses between the left-and-right add animator and the from-right
        // animator, and between the new item's master and secondary as the incoming view for the
        // cross-fade. When the top item has a single position, mCurrentLayerLeftView keeps
        // whatever an earlier build left there. Without both top views the result is null.
        AnimatorSet animatorSet = new AnimatorSet();
        if (adapter == null) {
            return null;
        }
        int curLayer = adapter.getCurrentLayer();
        HnMultiStackView hnMultiStackView = adapter.getHnStackView();
        StackItem curStackItem = adapter.getStackItem(curLayer);

        if (hnMultiStackView == null || curStackItem == null) {
            logDebug(this, "getAddAtTopAnimator: hnMultiStackView or curStackItem is null");
            return null;
        }

        // 修改卡片更新动画类型
        if (isFoldFullScreen) {
            // In fold full screen the current top item's update type is reset to 0 before its
            // views are read.
            curStackItem.setCardUpdateAnimType(0);
        }
        // 此处一定不为空
        int[] positions = curStackItem.positionArray;
        // 获取顶层容器view
        mCurrentLayerView = hnMultiStackView.getContainerViewAtIndex(positions[0]);
        mCurrentLayerSleeveView = hnMultiStackView.getSleeveViewAtIndex(curLayer);

        if (positions.length > 1) {
            // 获取左侧卡片容器view
            mCurrentLayerLeftView = hnMultiStackView.getContainerViewAtIndex(positions[1]);
        }

        // newItemList must hold at least one entry; get(0) throws on an empty list.
        StackItem mainStackItem = newItemList.get(0);
        HnStackViewItemView newMasterView = null;
        if (mainStackItem != null) {
            // 如果是Add操作，获取新列表0号元素主卡主内容卡
            if (isCheckAddAnimation) {
                newMasterView = mainStackItem.getMasterCardView();
            } else {
                // 否则获取新列表0号元素副卡主内容卡
                newMasterView = mainStackItem.getSecondaryCardView();
            }
        }

        HnStackViewItemView curCardView =
                mCurrentLayerView != null ? mCurrentLayerView.getStackItemView() : null;
        // Sleeve style: the animation starts at the sleeve view's left and right edges and ends at
        // the top container's edges; a missing sleeve view makes both starts 0.
        if (adapter != null && adapter.isSleeveStyle()) {
            // 套件
            int leftStartPos = mCurrentLayerSleeveView != null ? mCurrentLayerSleeveView.getLeft() : 0;
            int rightStartPos = mCurrentLayerSleeveView != null ? mCurrentLayerSleeveView.getRight() : 0;

            int leftEndPos = mCurrentLayerView != null ? mCurrentLayerView.getLeft() : 0;
            int rightEndPos = mCurrentLayerView != null ? mCurrentLayerView.getRight() : 0;

            HnLogger.info(TAG, "getUpdateLeftAnimator: mCurrentLayerLeftView=" + mCurrentLayerLeftView
                    + ", mCurrentLayerView=" + mCurrentLayerView);
            if (mCurrentLayerLeftView != null && mCurrentLayerView != null) {
                mCurrentLayerView.setTranslationX(0.0F);
                Animator addAnimator =
                        isCheckAddAnimation ? HnStackViewAnimationUtils.getAddFromLeftAndRightAnimator(
                                mCurrentLayerLeftView, mCurrentLayerView, leftStartPos, rightStartPos,
                                leftEndPos, rightEndPos)
                                : HnStackViewAnimationUtils.getAddFromRightAnimator(
                                        mCurrentLayerLeftView, mCurrentLayerView, leftStartPos, rightStartPos,
                                        leftEndPos, rightEndPos);
                animatorSet.playTogether(addAnimator);

                // 对上方额外view的透明度做渐变，优化不同卡切换时出现叠加情况
                Animator alphaAnimator =
                        HnStackViewAnimationUtils.getTopAndMiddleTransparencyAnimator(curCardView,
                                newMasterView);
                animatorSet.playTogether(alphaAnimator);

                // Cards reporting isJsCard skip the scale from 1.0 to the sleeve two-card scale,
                // and stackInfo must be set for the others.
                if (mCurrentLayerView != null && !mCurrentLayerView.isJsCard()) {
                    Animator scale = HnStackViewAnimationUtils.getCardScaleAnimator(mCurrentLayerView,
                            1.0F, stackInfo.getSleeveTwoCardScale(),
                            DURATION_LONG, 0L, HnInterpolatorBuilder.createFrictionInterpolator());
                    animatorSet.playTogether(scale);
                }
            } else {
                return null;
            }
        } else {
            // Card style: the left card ends parallelWidth + margin to the right of where it
            // starts. In the from-right case, with start 40, parallelWidth 300, margin 16 and
            // right edge 700, this gives end 356, width 660 and middle start 340.
            int startLeftPos = mCurrentLayerLeftView != null ? mCurrentLayerLeftView.getLeft() : 0;
            int endLeftPos = startLeftPos + parallelWidth + margin;

            int endRightPos = mCurrentLayerView != null ? mCurrentLayerView.getRight() : 0;
            HnLogger.info(TAG, "getUpdateLeftAnimator: mCurrentLayerLeftView=" + mCurrentLayerLeftView
                    + ", mCurrentLayerView=" + mCurrentLayerView);
            if (mCurrentLayerLeftView != null && mCurrentLayerView != null) {
                if (isCheckAddAnimation) {
                    Animator animator = HnStackViewAnimationUtils.getAddFromLeftAndRightAnimator(
                            mCurrentLayerLeftView, mCurrentLayerView, endLeftPos, endRightPos, false);
                    animatorSet.playTogether(animator);
                } else {
                    int midStartLeftPos = startLeftPos + parallelWidth;
                    Animator addAnimator = HnStackViewAnimationUtils.getAddFromRightAnimator(
                            mCurrentLayerLeftView, mCurrentLayerView, endLeftPos, endRightPos, endRightPos
                                    - startLeftPos, startLeftPos, midStartLeftPos,
                            adapter != null && adapter.isSleeveStyle());
                    animatorSet.playTogether(addAnimator);
                }
            } else {
                return null;
            }

            // 对上方额外view的透明度做渐变，优化不同卡切换时出现叠加情况
            Animator alphaAnimator =
                    HnStackViewAnimationUtils.getTopAndMiddleTransparencyAnimator(curCardView,
                            newMasterView);
            animatorSet.playTogether(alphaAnimator);
        }
        // The end listener receives the incoming view and the add flag, so the same listener class
        // serves both directions.
        animatorSet.addListener(new CardAnimatorEndListener(this, newMasterView, isCheckAddAnimation));
        return animatorSet;
    }

    /**
     * 顶层主卡单卡切换动画获取方法
     *
     * @param oldItemList 索引为0的旧数据
     * @param newItemList 索引为0的新数据
     * @return 返回更新的动画集合
     */
    public AnimatorSet getUpdateTopOnlyMasterAnimator(List<StackItem> oldItemList,
            List<StackItem> newItemList) {
        // Cross-fades the top master card from the old first item to the new first item; only
        // index 0 of each list is read. mCurrentLayerView is taken from the new master's parent
        // container, and the listener receives the old master view with flag 0.
        AnimatorSet animatorSet = new AnimatorSet();
        if (adapter == null) {
            return null;
        }
        StackItem curStackItem = oldItemList.get(0);
        StackItem newStackItem = newItemList.get(0);

        if (newStackItem == null || curStackItem == null) {
            logDebug(this, "getUpdateTopOnlyMasterAnimator: curStackItem or newStackItem is null");
            return null;
        }
        if (newStackItem.getMasterCardView() == null) {
            logDebug(this, "getUpdateTopOnlyMasterAnimator: curStackItem.getMasterCardView() is null");
            return null;
        }

        // 获取顶层容器view
        mCurrentLayerView = newStackItem.getMasterCardView().getParentContainerView();

        // 动画生成
        HnStackViewItemView oldMasterView = curStackItem.getMasterCardView();
        HnStackViewItemView newMasterView = newStackItem.getMasterCardView();
        Animator oneCardAnimator =
                HnStackViewAnimationUtils.getTopOnlyOneCardChangeAnimator(oldMasterView, newMasterView);
        animatorSet.playTogether(oneCardAnimator);

        animatorSet.addListener(new CardChangeAnimatorListener(this, oldMasterView, 0));

        return animatorSet;
    }

    /**
     * 顶层副卡单卡切换动画获取方法
     *
     * @param oldItemList 索引为0的旧数据
     * @param newItemList 索引为0的新数据
     * @return 返回更新的动画集合
     */
    public AnimatorSet getUpdateTopOnlySecondaryAnimator(List<StackItem> oldItemList,
            List<StackItem> newItemList) {
        // Secondary-card counterpart of getUpdateTopOnlyMasterAnimator: it updates
        // mCurrentLayerLeftView from the new secondary's container, and its listener gets flag 1.
        AnimatorSet animatorSet = new AnimatorSet();
        if (adapter == null) {
            return null;
        }
        StackItem curStackItem = oldItemList.get(0);
        StackItem newStackItem = newItemList.get(0);

        if (newStackItem == null || curStackItem == null) {
            logDebug(this, "getUpdateTopOnlySecondaryAnimator: curStackItem or newStackItem is null");
            return null;
        }
        if (newStackItem.getSecondaryCardView() == null) {
            logDebug(this, "getUpdateTopOnlySecondaryAnimator: curStackItem.getSecondaryCardView() is null");
            return null;
        }

        // 获取顶层左侧容器view
        mCurrentLayerLeftView = newStackItem.getSecondaryCardView().getParentContainerView();

        // 动画生成
        HnStackViewItemView oldSecondaryView = curStackItem.getSecondaryCardView();
        HnStackViewItemView newSecondaryView = newStackItem.getSecondaryCardView();
        Animator oneCardAnimator =
                HnStackViewAnimationUtils.getTopOnlyOneCardChangeAnimator(oldSecondaryView,
                        newSecondaryView);
        animatorSet.playTogether(oneCardAnimator);

        animatorSet.addListener(new CardChangeAnimatorListener(this, oldSecondaryView, 1));

        return animatorSet;
    }

    /**
     * 获取第二层左侧布局转置动画
     *
     * @param newItemList 新数据
     * @return 返回更新的动画集合
     */
    public AnimatorSet getUpdateLeftAnimatorSetForAdd(List<StackItem> newItemList) {
        // Add-direction shortcut: the new first item's master card is the incoming view.
        return getUpdateLeftAnimatorSet(newItemList, true);
    }

    /**
     * Pairwise reference comparison with quadratic cost; an empty or single-entry list has no
     * duplicates.
     */
    public boolean hasDuplicateStackItem(List<StackItem> stackItemList) {
        for (int i = 0; i < stackItemList.size(); i++) {
            for (int j = i + 1; j < stackItemList.size(); j++) {
                if (stackItemList.get(i) == stackItemList.get(j)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 打开状态下执行布局后的动画
     *
     * @param oldList 旧数据
     * @param newList 新数据
     * @param isReverse 是否倒序
     * @param isReverseNewList 是否翻转新数据
     * @param isNeedRemove 是否需要删除动画
     */
    public void doAfterAnimationByLists(List<StackItem> oldList, List<StackItem> newList, boolean isReverse,
            boolean isReverseNewList, boolean isNeedRemove) {
        // Nothing is animated here. If any new item is absent from the old list, the insert-start
        // callback fires now; the animation itself is left with the layout manager as an
        // AfterAnimationCallback, together with both lists and a copy of the new list that is
        // reversed when isReverseNewList is true.
        if (oldList == null || newList == null) {
            HnLogger.info(TAG, "doAfterAnimationByLists, params error");
            return;
        }
        if (!adapter.isState(HnStackViewLayoutManager.State.OPEN)) {
            HnLogger.info(TAG, "doAfterAnimationByLists, status error");
            return;
        }
        HnLogger.info(TAG, "doAfterAnimationByLists");
        List<StackItem> targetItemList = new ArrayList<>(newList);
        if (isReverseNewList) {
            HnLogger.info(TAG, "doAfterAnimationByLists, Reverse new list");
            Collections.reverse(targetItemList);
        }
        if (isNeedAddAnimation(oldList, newList)) {
            adapter.getHnStackViewLayoutManager().callInsertAnimationStartCallBack();
        }
        adapter.getHnStackViewLayoutManager().setAfterAnimationCallback(
                new AfterAnimationCallback(this, isReverse, oldList, newList, targetItemList, isNeedRemove));
    }

    /**
     * 打开状态下执行布局前的动画（尺寸变化与删除）
     *
     * @param oldList 旧数据
     * @param newList 新数据
     * @param isReverse 是否翻转新数据
     * @param isNeedRefresh 传递给动画结束监听的标志
     */
    public void doBeforeAnimationByLists(List<StackItem> oldList, List<StackItem> newList, boolean isReverse,
            boolean isNeedRefresh) {
        // Builds and starts at once a sequential set: first all two-to-one size changes together,
        // then all removals together, each stage included only when it has animators. Here
        // isReverse means that the new-list copy used for matching is reversed. The listener gets
        // the original newList, not the reversed copy.
        if (oldList == null || newList == null) {
            HnLogger.info(TAG, "doBeforeAnimation, old list or new list is null");
            return;
        }
        if (!adapter.isState(HnStackViewLayoutManager.State.OPEN)) {
            HnLogger.info(TAG, "doBeforeAnimation, status error");
            return;
        }
        HnLogger.info(TAG, "doBeforeAnimation");
        List<StackItem> oldItemCopyList = new ArrayList<>(oldList);
        List<StackItem> newItemCopyList = new ArrayList<>(newList);
        if (isReverse) {
            HnLogger.info(TAG, "doBeforeAnimation, reverse new list");
            Collections.reverse(newItemCopyList);
        }
        printStackItemList(oldItemCopyList, "doBeforeAnimation oldList");
        printStackItemList(newItemCopyList, "doBeforeAnimation newList");
        HnStackViewLayoutManager hnStackViewLayoutManager = adapter.getHnStackViewLayoutManager();
        List<Animator> sizeChangeAnimators = new ArrayList<>();
        AnimatorSet size2to1AnimatorSet = getItemChangedAnimatorSetByStacks(oldItemCopyList, newItemCopyList,
                false, false);
        if (size2to1AnimatorSet != null) {
            HnLogger.info(TAG, "Size 2 to 1 Animator");
            sizeChangeAnimators.add(size2to1AnimatorSet);
        }
        List<Animator> sequenceAnimators = new ArrayList<>();
        if (sizeChangeAnimators.size() > 0) {
            HnLogger.info(TAG, "stack Item Size change Animator");
            AnimatorSet sizeChangeAnimatorSet = new AnimatorSet();
            sizeChangeAnimatorSet.playTogether(sizeChangeAnimators);
            sequenceAnimators.add(sizeChangeAnimatorSet);
        }
        List<Animator> removeAnimators = getRemoveAnimatorListByStacks(oldItemCopyList, newItemCopyList);
        if (removeAnimators.size() != 0) {
            HnLogger.info(TAG, "doBeforeAnimation, removeAnimatorList != 0");
            AnimatorSet removeAnimatorSet = new AnimatorSet();
            removeAnimatorSet.playTogether(removeAnimators);
            sequenceAnimators.add(removeAnimatorSet);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(sequenceAnimators);
        animatorSet.addListener(new BeforeAnimationListener(this, hnStackViewLayoutManager, isNeedRefresh,
                isReverse, newList));
        animatorSet.start();
    }

    /**
     * Each animate override returns true without touching the holder, and runPendingAnimations is
     * empty, so changes driven by RecyclerView get no animation from this class.
     */
    @Override
    public boolean animateRemove(RecyclerView.ViewHolder viewHolder) {
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder viewHolder, int i, int i1, int i2, int i3) {
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1, int i,
            int i1, int i2, int i3) {
        return true;
    }

    @Override
    public void runPendingAnimations() {
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
    }

    @Override
    public void endAnimations() {
        // isRunning returns false in this class, so this branch is reached only if a subclass
        // overrides isRunning.
        if (isRunning()) {
            onAnimationsFinished();
        }
    }

    /**
     * 执行所有完成的动画
     */
    private void onAnimationsFinished() {
        dispatchAnimationsFinished();
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder,
            List<Object> list) {
        // A non-empty payload list always allows the holder to be reused; otherwise the default
        // SimpleItemAnimator decision applies.
        return !list.isEmpty() || super.canReuseUpdatedViewHolder(viewHolder, list);
    }

    /**
     * 两层的数据交换
     *
     * @param oldItemList 旧数据
     * @param newItemList 新数据
     * @param oldStackItem 旧卡片
     * @param newStackItem 新卡片
     */
    public void animateUpdateViewAtTop(List<StackItem> oldItemList, List<StackItem> newItemList,
            StackItem oldStackItem, StackItem newStackItem) {
        // Queued with ANIMATE_TYPE_UPDATE, the value 2.
        updateViewAtTop(oldItemList, newItemList, oldStackItem, newStackItem, ANIMATE_TYPE_UPDATE);
    }

    /**
     * 两层的数据交换，移动类型
     *
     * @param oldItemList 旧数据
     * @param newItemList 新数据
     * @param oldStackItem 旧卡片
     * @param newStackItem 新卡片
     */
    public void animateMoveViewAtTop(List<StackItem> oldItemList, List<StackItem> newItemList,
            StackItem oldStackItem, StackItem newStackItem) {
        // Queued with ANIMATE_TYPE_MOVE, the value 3.
        updateViewAtTop(oldItemList, newItemList, oldStackItem, newStackItem, ANIMATE_TYPE_MOVE);
    }

    /**
     * Queued with ANIMATE_TYPE_ADD, the value 0, and without single old or new items.
     */
    public void updateViewAtTopDefault(List<StackItem> oldItemList, List<StackItem> newItemList) {
        updateViewAtTop(oldItemList, newItemList, null, null, ANIMATE_TYPE_ADD);
    }

    /**
     * 两层的数据交换,空白卡补充
     *
     * @param oldItemList 旧数据
     * @param newItemList 新数据
     */
    public void updateViewAtTopType1(List<StackItem> oldItemList, List<StackItem> newItemList) {
        // Queued with ANIMATE_TYPE_REMOVE, the value 1.
        updateViewAtTop(oldItemList, newItemList, null, null, ANIMATE_TYPE_REMOVE);
    }

    /**
     * Copies both lists so later changes by the caller do not reach the queued runnable, then
     * queues it and runs the queue with the scrolling flag set through
     * executeAnimatePendingListDefault.
     */
    private void updateViewAtTop(List<StackItem> oldItemList, List<StackItem> newItemList,
            StackItem oldStackItem, StackItem newStackItem, int updateType) {
        if (oldItemList == null || newItemList == null) {
            return;
        }
        final List<StackItem> oldItemCopyList = new ArrayList<>(oldItemList);
        final List<StackItem> newItemCopyList = new ArrayList<>(newItemList);
        UpdateViewAtTopRunnable updateViewAtTopRunnable =
                new UpdateViewAtTopRunnable(this, updateType, newItemCopyList, oldItemCopyList, oldStackItem,
                        newStackItem);
        logDebug(updateViewAtTopRunnable, "updateViewAtTop, updateType = " + updateType);

        getAnimateOffset(updateType);

        pendingExecutors.add(updateViewAtTopRunnable);
        executeAnimatePendingListDefault(false);
    }

    /**
     * 更新类型为1、2、3时返回24，否则返回21
     */
    private int getAnimateOffset(int updateType) {
        // The types here are the ANIMATE_TYPE constants, so ANIMATE_TYPE_ADD (0) maps to 21 and
        // the other three types map to 24.
        if (updateType != 1 && updateType != 2 && updateType != 3) {
            return 21;
        }
        return 24;
    }

    /**
     * 更新类型为1、2、3时返回0，否则返回1
     */
    private int getUpdateTypeFlag(int updateType) {
        // With the ANIMATE_TYPE constants, only ANIMATE_TYPE_ADD (0) yields 1.
        if (updateType != 1 && updateType != 2 && updateType != 3) {
            return 1;
        }
        return 0;
    }

    /**
     * False when either item or either master view is missing; ids are compared with
     * TextUtils.equals, so two null ids count as equal.
     */
    private boolean isMasterCardIdSame(StackItem oldStackItem, StackItem newStackItem) {
        if (oldStackItem == null || newStackItem == null) {
            return false;
        }
        HnStackViewItemView oldCardView = oldStackItem.getMasterCardView();
        HnStackViewItemView newCardView = newStackItem.getMasterCardView();
        if (oldCardView == null || newCardView == null) {
            return false;
        }
        return TextUtils.equals(oldCardView.getHnStackViewItemViewId(),
                newCardView.getHnStackViewItemViewId());
    }

    /**
     * False unless both items report a secondary card view and both views exist; the ids are then
     * compared the same way as for masters.
     */
    private boolean isSecondaryCardIdSame(StackItem oldStackItem, StackItem newStackItem) {
        if (oldStackItem == null || newStackItem == null || !oldStackItem.hasSecondaryCardView()
                || !newStackItem.hasSecondaryCardView()) {
            return false;
        }
        HnStackViewItemView oldCardView = oldStackItem.getSecondaryCardView();
        HnStackViewItemView newCardView = newStackItem.getSecondaryCardView();
        if (oldCardView == null || newCardView == null) {
            return false;
        }

        return TextUtils.equals(oldCardView.getHnStackViewItemViewId(),
                newCardView.getHnStackViewItemViewId());
    }

    /**
     * True when a list entry has the same master id as the item, or when an entry's secondary card
     * carries the item's master id. The reverse direction, the item's secondary matching an
     * entry's master, is not checked; null entries are skipped.
     */
    private boolean containsStackItem(StackItem item, List<StackItem> ItemList) {
        if (item == null || ItemList == null) {
            return false;
        }
        for (StackItem tmpStackItem : ItemList) {
            if (tmpStackItem == null) {
                continue;
            }
            if (tmpStackItem.isMasterCardViewIdEquals(item)) {
                return true;
            }
            if (tmpStackItem.hasSecondaryCardView() && tmpStackItem.getSecondaryCardView() != null
                    && item.getMasterCardView() != null && TextUtils.equals(
                    tmpStackItem.getSecondaryCardView().getHnStackViewItemViewId(),
                    item.getMasterCardView().getHnStackViewItemViewId())) {
                // 判断是否为左卡变成右卡
                return true;
            }
        }
        return false;
    }

    /**
     * 左右交换卡片，从右侧
     *
     * @param oldItemList 旧数据
     * @param newItemList 新数据
     */
    public void updateOneAtTopFromRight(List<StackItem> oldItemList, List<StackItem> newItemList) {
        // The temporary pair built from the old master and the new secondary uses the from-right
        // variant.
        updateOneAtTop(oldItemList, newItemList, true);
    }

    /**
     * 左右交换卡片，从左侧
     *
     * @param oldItemList 旧数据
     * @param newItemList 新数据
     */
    public void updateOneAtTopFromLeft(List<StackItem> oldItemList, List<StackItem> newItemList) {
        // The right-to-left temporary pair uses the from-left variant.
        updateOneAtTop(oldItemList, newItemList, false);
    }

    /**
     * 左右交换卡片
     *
     * @param oldItemList 旧数据
     * @param newItemList 新数据
     * @param isFromRight true:从右侧 false:从左侧
     */
    public void updateOneAtTop(List<StackItem> oldItemList, List<StackItem> newItemList, boolean isFromRight) {
        // Copies both lists and queues one UpdateOneAtTopRunnable carrying the direction flag,
        // then runs the queue with the scrolling flag set.
        if (oldItemList == null || newItemList == null) {
            return;
        }
        final List<StackItem> oldItemCopyList = new ArrayList<>(oldItemList);
        final List<StackItem> newItemCopyList = new ArrayList<>(newItemList);
        UpdateOneAtTopRunnable updateOneAtTopRunnable =
                new UpdateOneAtTopRunnable(this, isFromRight, oldItemCopyList, newItemCopyList);
        logDebug(updateOneAtTopRunnable, "updateOneAtTopFromLeft");

        pendingExecutors.add(updateOneAtTopRunnable);
        executeAnimatePendingListDefault(false);
    }

    /**
     * 安静更新，用于动画重播的图标更新
     *
     * @param newStackItems 安静更新后的数据
     */
    public void quietUpdate(List<StackItem> newStackItems) {
        // Queues the refresh like any other executor, so it waits behind animations already
        // queued.
        if (newStackItems == null) {
            return;
        }
        final List<StackItem> newItemCopyList = new ArrayList<>(newStackItems);
        QuietUpdateRunnable quietUpdateRunnable = new QuietUpdateRunnable(this, newItemCopyList);
        logDebug(quietUpdateRunnable, "quiet Update");

        pendingExecutors.add(quietUpdateRunnable);
        executeAnimatePendingListDefault(false);
    }

    /**
     * 主卡来，替换左卡
     *
     * @param oldItemList 旧数据
     * @param newItemList 新数据
     */
    public void updateViewAtTopMaster(List<StackItem> oldItemList, List<StackItem> newItemList) {
        // Unlike the other queueing methods, this one and updateViewAtTopSecondary run the queue
        // with the scrolling flag false. The runnable's last argument is 1 here and 0 for the
        // secondary variant.
        if (oldItemList == null || newItemList == null) {
            return;
        }

        final List<StackItem> oldItemCopyList = new ArrayList<>(oldItemList);
        final List<StackItem> newItemCopyList = new ArrayList<>(newItemList);
        UpdateViewAtTopCardRunnable updateViewAtTopMasterRunnable =
                new UpdateViewAtTopCardRunnable(this, newItemCopyList, oldItemCopyList, 1);

        logDebug(updateViewAtTopMasterRunnable, "updateViewAtTopMaster");

        pendingExecutors.add(updateViewAtTopMasterRunnable);
        executeAnimatePendingList(false, false);
    }

    /**
     * 副卡来，替换右卡
     *
     * @param oldItemList 旧数据
     * @param newItemList 新数据
     */
    public void updateViewAtTopSecondary(List<StackItem> oldItemList, List<StackItem> newItemList) {
        // Same as updateViewAtTopMaster except for the final runnable argument 0.
        if (oldItemList == null || newItemList == null) {
            return;
        }

        final List<StackItem> oldItemCopyList = new ArrayList<>(oldItemList);
        final List<StackItem> newItemCopyList = new ArrayList<>(newItemList);
        UpdateViewAtTopCardRunnable updateViewAtTopSecondaryRunnable =
                new UpdateViewAtTopCardRunnable(this, newItemCopyList, oldItemCopyList, 0);
        logDebug(updateViewAtTopSecondaryRunnable, "updateViewAtTopSecondary");

        pendingExecutors.add(updateViewAtTopSecondaryRunnable);
        executeAnimatePendingList(false, false);
    }

    /**
     * Runs the queue with the scrolling flag set; most queueing methods use this entry point.
     */
    public void executeAnimatePendingListDefault(boolean isCheckTouchTimeout) {
        executeAnimatePendingList(isCheckTouchTimeout, true);
    }

    // 供动画辅助类访问内部状态与方法

    public static int accessAnimateOffset(HnStackAnimator animator, int updateType) {
        // These static accessors let the helper classes reach private members and state; each call
        // just forwards to the named method or field.
        return animator.getAnimateOffset(updateType);
    }

    public static int accessUpdateTypeFlag(HnStackAnimator animator, int updateType) {
        return animator.getUpdateTypeFlag(updateType);
    }

    public static HnStackViewAdapter accessAdapter(HnStackAnimator animator) {
        return animator.adapter;
    }

    public static List accessItemChangeStackList(HnStackAnimator animator, List oldList, List newList,
            boolean isSize1To2, boolean isAfterLayout) {
        return animator.getItemChangeStackList(oldList, newList, isSize1To2, isAfterLayout);
    }

    public static AnimatorSet accessItemChangedAnimatorSet(HnStackAnimator animator, List oldList, List newList,
            boolean isSize1To2, boolean isAfterLayout) {
        return animator.getItemChangedAnimatorSetByStacks(oldList, newList, isSize1To2, isAfterLayout);
    }

    public static List accessAddAnimatorList(HnStackAnimator animator, List oldList, List newList,
            boolean isNeedMove, boolean isAfterLayout) {
        return animator.getAddAnimatorListByStacks(oldList, newList, isNeedMove, isAfterLayout);
    }

    public static void accessStartIconAnimation(HnStackAnimator animator, HnStackViewItemView view,
            AnimationDrawable drawable) {
        animator.startIconAnimation(view, drawable);
    }

    public static void accessLogDebug(HnStackAnimator animator, Object obj, String msg) {
        animator.logDebug(obj, msg);
    }

    public static void accessSetOldViewAnimationDone(HnStackAnimator animator, List list) {
        animator.setOldViewAnimationDone(list);
    }

    public static void accessUpdateData(HnStackAnimator animator, List list, boolean isReverse) {
        animator.updateData(list, isReverse);
    }

    /**
     * Returns the value it was given, after storing it as the flag checked by
     * buildAddAtTopAnimatorSet.
     */
    public static boolean accessSetAnimationEnabled(HnStackAnimator animator, boolean isEnabled) {
        animator.mAnimationEnabled = isEnabled;
        return isEnabled;
    }

    /**
     * These view accessors return the fields as the most recent build left them, which can be null
     * or belong to an earlier layer.
     */
    public static HnStackItemContainerView accessCurrentLayerLeftView(HnStackAnimator animator) {
        return animator.mCurrentLayerLeftView;
    }

    public static void accessExecuteIconAnimationForSecond(HnStackAnimator animator, List list) {
        animator.executeIconAnimationForSecond(list);
    }

    public static void accessSetExecutorRunning(HnStackAnimator animator, boolean flag) {
        animator.setExecutorRunning(flag);
    }

    public static boolean accessIsStateOpen(HnStackAnimator animator) {
        return animator.isStateOpen;
    }

    public static StackViewTouchHelper accessTouchHelper(HnStackAnimator animator) {
        return animator.mTouchHelper;
    }

    public static HnStackItemContainerView accessNextLayerView(HnStackAnimator animator) {
        return animator.mNextLayerView;
    }

    public static HnStackItemContainerView accessNextLayerLeftView(HnStackAnimator animator) {
        return animator.mNextLayerLeftView;
    }

    public static HnStackItemContainerView accessCurrentLayerView(HnStackAnimator animator) {
        return animator.mCurrentLayerView;
    }

    /**
     * Nearly every entry point dereferences the adapter, so this must be called before any
     * animation is requested.
     */
    public void setAdapter(HnStackViewAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 设置开启状态
     *
     * @param isOpen 是否开启
     */
    public void setStateOpen(boolean isOpen) {
        // Stored only for helper classes, which read it through accessIsStateOpen.
        isStateOpen = isOpen;
    }

    /**
     * 初始化onBindViewHolder中的外观规范
     *
     * @param stackInfo stackInfo
     */
    public void updateStackInfo(StackInfo stackInfo) {
        // A null argument is ignored and the previous values stay in place; otherwise the fold
        // flag and widths are copied out, and the StackInfo itself is kept for the offset and the
        // sleeve scale.
        if (stackInfo == null) {
            return;
        }
        this.stackInfo = stackInfo;
        isFoldFullScreen = stackInfo.isFoldFullScreen();
        parallelWidth = stackInfo.getParallelWidth();
        masterWidth = stackInfo.getMasterWidth();
        margin = stackInfo.getMargin();
    }

    /**
     * 声明动画类
     */
    public HnStackAnimator() {
    }

    /**
     * 声明堆叠动画类
     *
     * @param touchHelper touchHelper对象
     */
    public HnStackAnimator(StackViewTouchHelper touchHelper) {
        // Touch helper kept for helper classes, which read it through accessTouchHelper; the
        // no-argument constructor leaves it null.
        mTouchHelper = touchHelper;
    }
}
