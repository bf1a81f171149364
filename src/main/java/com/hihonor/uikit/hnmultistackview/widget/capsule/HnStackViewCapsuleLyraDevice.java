/*
 * Shows stack items as capsules for the Lyra device: a master capsule when exactly one item is
 * shown, or a row of up to four sub-capsules, with fixed sizes and animated changes between
 * states. Each update compares the previous list mPreCapsuleItemList with the new
 * mCurCapsuleItemList. updateCapsuleDataAnimation picks a branch from the two list sizes, and
 * updateSubCapsuleAnimated sorts sub-capsule changes into left shrink, right shift or in-place
 * change. The detectors isShrinkingFromFront and isShiftToRight fill the shared lists
 * disappearingCapsules, disappearingIndexes and shiftRightIndexes, which the execute* methods then
 * read. After an update the current list becomes the previous one, and static dispatch methods let
 * outside listener classes reach private handlers.
 */
package com.hihonor.uikit.hnmultistackview.widget.capsule;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.transition.TransitionManager;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hnmultistackview.widget.HnStackViewItemView;
import com.hihonor.uikit.hnmultistackview.widget.StackItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AnimatorEndListener;
import unnamed.CapsuleAnimUpdateListener;
import unnamed.CapsuleClickListener;
import unnamed.DecelerateBackInterpolator;
import unnamed.FillStateListener;
import unnamed.MasterCapsuleDelayRunnable;
import unnamed.SubCapsuleDelayRunnable;

/**
 * Lyra 设备上的胶囊视图
 */
public class HnStackViewCapsuleLyraDevice extends HnStackViewCapsule {
    /**
     * Log tag passed to every HnLogger call in this class.
     */
    public static String TAG = "HnStackViewCapsuleLyraDevice";

    /**
     * Shared duration in milliseconds for layoutTransition and for both show and hide animators.
     * It also equals DELAYED_UPDATE_TIME - 150, the delay used in the one-to-many branch of
     * updateCapsuleDataAnimation.
     */
    private static final long ANIMATOR_DURATION_TIME = 300;

    /**
     * Number of visible sub-capsule slots. When the current list has more items than this, slot
     * index 3 is rebound with a null item and clear set instead of showing the fourth item.
     */
    private static final int MAX_SUB_CAPSULE_NUM = 4;

    /**
     * Sub-capsule width in dp; getPixelsFromDp converts it before it is used in layout params and
     * in the container width formula.
     */
    private static final int SUB_CAPSULE_WIDTH2 = 22;

    /**
     * Sub-capsule height in dp, converted to pixels the same way as the width.
     */
    private static final int SUB_CAPSULE_HEIGHT2 = 22;

    /**
     * Target size of mSubCapsuleList. isRequireAddSubCapsule reports true while fewer views than
     * this exist and the current list is not empty.
     */
    private static final int SUB_CAPSULE_CACHE_NUM = 8;

    /**
     * Height in dp of the sub-capsule container set in modifyLayoutParams and
     * modifyPreLayoutParams; the container also gets 2dp padding on every side.
     */
    private static final int LAYOUT_HEIGHT2 = 26;

    /**
     * Delay in milliseconds before SubCapsuleDelayRunnable is posted in the many-to-one branch;
     * the one-to-many branch posts its runnable after this minus 150, so 300 ms.
     */
    private static final long DELAYED_UPDATE_TIME = 450L;

    /**
     * One animator instance serves both the master container and the sub-capsule row.
     * playMasterShowAnimation and playSubShowAnimation set the target each time before starting
     * it.
     */
    private ObjectAnimator showAnimator;

    /**
     * Shared hide animator, retargeted by playMasterHideAnimation and playSubHideAnimation in the
     * same way as showAnimator.
     */
    private ObjectAnimator hideAnimator;

    /**
     * Installed on the active master capsule in the one-to-many branch so that hiding its second
     * child animates. getMasterLayoutTransition exposes it to outside listener classes.
     */
    private LayoutTransition layoutTransition;

    // 位置发生右移动的子胶囊索引，用于执行向左新增子胶囊动效
    private List<Integer> shiftRightIndexes = new ArrayList<>();

    // 是否首次更新capsule
    private boolean firstUpdate2 = true;

    public HnStackViewCapsuleLyraDevice(Context context) {
        super(context);
    }

    public HnStackViewCapsuleLyraDevice(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HnStackViewCapsuleLyraDevice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 供外部监听器类访问
    public static LayoutTransition getMasterLayoutTransition(HnStackViewCapsuleLyraDevice device) {
        // This and the static methods below take the device explicitly so listener objects built
        // with this instance can reach private members. A null device throws NullPointerException.
        return device.layoutTransition;
    }

    /**
     * Forwards to the private master click handler, which reports true to the stack view listener.
     */
    public static void dispatchMasterCapsuleClick(HnStackViewCapsuleLyraDevice device, View view) {
        device.onMasterCapsuleClick(view);
    }

    /**
     * Forwards to the private sub-capsule click handler, which reports false to the stack view
     * listener.
     */
    public static void dispatchSubCapsuleClick(HnStackViewCapsuleLyraDevice device, View view) {
        device.onSubCapsuleClick(view);
    }

    public static void dispatchDisappearAnimationUpdate(HnStackViewCapsuleLyraDevice device,
            ValueAnimator valueAnimator) {
        // Lets an outside update listener run the midpoint clear that onDisappearAnimationUpdate
        // performs on a disappearing capsule.
        device.onDisappearAnimationUpdate(valueAnimator);
    }

    @Override
    public int getSubCapsuleWidth() {
        return SUB_CAPSULE_WIDTH2;
    }

    @Override
    public int getSubCapsuleHeight() {
        return SUB_CAPSULE_HEIGHT2;
    }

    @Override
    public int getMaxSubCapsuleNum() {
        return MAX_SUB_CAPSULE_NUM;
    }

    @Override
    public int getSubCapsuleCacheNum() {
        return SUB_CAPSULE_CACHE_NUM;
    }

    @Override
    public int getLayoutHeight() {
        return LAYOUT_HEIGHT2;
    }

    /**
     * Zero start margin, so modifyLayoutParams places the sub-capsule container flush with its
     * predecessor.
     */
    @Override
    public int getSubCapsuleMarginLeft() {
        return 0;
    }

    @Override
    public int getDynamicAlpha() {
        // 255 is the top of the 0–255 alpha range, so the dynamic background alpha is fully
        // opaque.
        return 255;
    }

    @Override
    public int getActualBlurAlpha() {
        // Blur alpha is also held at full opacity, 255 on the 0–255 scale.
        return 255;
    }

    @Override
    public void initTransition() {
        super.initTransition();
        layoutTransition = new LayoutTransition();
        layoutTransition.setDuration(ANIMATOR_DURATION_TIME);
    }

    @Override
    public void initAnimator() {
        // Both animators are built with a null target because the play* methods set the target
        // just before each start.
        super.initAnimator();
        FillStateListener hiddenListener = new FillStateListener(0);
        // The hide animator combines alpha-out with shrinking scale on X and Y, eased by
        // DecelerateBackInterpolator, over 300 ms.
        hideAnimator = ObjectAnimator.ofPropertyValuesHolder((Object) null, alphaDisappear, scaleXSmall, scaleYSmall);
        hideAnimator.setDuration(ANIMATOR_DURATION_TIME);
        hideAnimator.setInterpolator(new DecelerateBackInterpolator());
        hideAnimator.removeAllListeners();
        hideAnimator.addListener(hiddenListener);

        FillStateListener showListener = new FillStateListener(1);
        // The show animator combines alpha-in with scale on X and Y, over 300 ms with the default
        // interpolator.
        showAnimator = ObjectAnimator.ofPropertyValuesHolder((Object) null, alphaAppear, scaleXAppear, scaleYAppear);
        showAnimator.setDuration(ANIMATOR_DURATION_TIME);
        showAnimator.setStartDelay(0L);
        showAnimator.removeAllListeners();
        showAnimator.addListener(showListener);
    }

    @Override
    public boolean isLyraDevice() {
        return true;
    }

    @Override
    public void show(boolean animate, boolean isCopyDragState) {
        HnLogger.debug(TAG, "show: ");
        if (mCurCapsuleItemList.size() > 0) {
            // When the first stack view's master card is a weather card and more than one capsule
            // item exists, the return-to-sub-capsule flag is set before the choice below. For
            // example, 3 items with a weather card first set the flag.
            if (mStackView.getStackViews().size() > 0
                    && ((StackItem) mStackView.getStackViews().get(0)).getMasterCardView().isWeatherCard()) {
                if (mCurCapsuleItemList.size() > 1) {
                    setReturnToSubCapsule(true);
                }
            }

            // The sub-capsule path needs both animate and the flag. With animate false the master
            // path is taken even when the flag is set.
            if (animate && shouldReturnToSubCapsule()) {
                showWithSubCapsule(true, isCopyDragState);
            } else {
                showWithMasterCapsule(animate, isCopyDragState);
            }
        } else {
            showOnlyWithBackground(animate, isCopyDragState);
        }
    }

    @Override
    public void showWithMasterCapsule(boolean animate, boolean isCopyDragState) {
    }

    @Override
    public void showWithSubCapsule(boolean animate, boolean isCopyDragState) {
    }

    @Override
    public void setCapsuleBgVisibility(int visibility) {
        // Whatever visibility is passed, the background is set to GONE whenever it exists.
        if (mCapsuleBg != null) {
            mCapsuleBg.setVisibility(View.GONE);
        }
    }

    @Override
    public void setStackViewVisibility(int visibility) {
        // The stack view is likewise set to GONE regardless of the argument, and only when it is
        // not null.
        if (mStackView != null) {
            mStackView.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateMasterCapsule() {
        HnLogger.info(TAG, "updateMasterCapsuleLyra visible " + mVisible
                + " mPreCapsuleItemList " + mPreCapsuleItemList.size()
                + " mCurCapsuleItemList " + mCurCapsuleItemList.size()
                + " mActiveMasterIndex " + mActiveMasterIndex);
        boolean isChanged = isMasterCapsuleChanged();
        HnLogger.info(TAG, "updateMasterCapsule isChanged " + isChanged);
        if (!isChanged) {
            return;
        }
        boolean isSame = isFirstCardSame();
        HnLogger.info(TAG, "updateMasterCapsule same as pre " + isSame);
        // Toggles between master slots 0 and 1: 0 becomes 1 and 1 becomes 0. From the initial -1
        // the result is (-1 + 1) % 2 = 0.
        int nextMasterIndex = (mActiveMasterIndex + 1) % 2;
        // 用自定义transition完成切换动画
        bindMasterCapsule(nextMasterIndex);
        // The background is adjusted after the next slot is bound, so it follows the new content.
        mBlurSwitch.modifyMasterBackground();
        // 如果卡片没改变，没有新的卡片内容，不播放动画了
        if (isSame) {
            HnLogger.info(TAG, "the card is same as pre");
            // When the first card is the same, any running transition is ended and the swap below
            // happens without animation.
            TransitionManager.endTransitions(mMasterCapsuleContainer);
        } else {
            // The delayed transition must begin before the visibility changes below, because it
            // records the container state now and animates toward the state after those changes.
            TransitionManager.beginDelayedTransition(
                    mMasterCapsuleContainer, mMasterCapsuleTransition);
        }
        // Skips hiding when no master slot has been active yet (index -1), which would otherwise
        // call get(-1).
        if (mActiveMasterIndex >= 0) {
            mMasterCapsuleList.get(mActiveMasterIndex).setVisibility(View.GONE);
        }
        mMasterCapsuleList.get(nextMasterIndex).setVisibility(View.VISIBLE);
        // Saves the slot shown now, so the next call toggles away from it.
        mActiveMasterIndex = nextMasterIndex;
    }

    @Override
    public void updateCapsuleDataDirectly(List<StackItem> data) {
        HnLogger.info(TAG, "updateCapsuleDataDirectly");
        TransitionManager.endTransitions(mMasterCapsuleContainer);
        // With the sub-capsule DISAPPEARING animator set to null, views hidden or removed from the
        // row vanish at once; APPEARING is cleared as well before the sub-capsules are rebound.
        mSubCapsuleTransition.setAnimator(LayoutTransition.DISAPPEARING, null);
        mCurCapsuleItemList = collectCapsuleList(data);
        // 拿到capsule中显示的数据
        if (mCurCapsuleItemList.size() == 1) {
            // The master container is visible only for exactly one item. Zero items or two and
            // more hide it.
            mMasterCapsuleContainer.setVisibility(View.VISIBLE);
        } else {
            mMasterCapsuleContainer.setVisibility(View.GONE);
        }
        updateMasterCapsuleData();
        mSubCapsuleTransition.setAnimator(LayoutTransition.APPEARING, null);
        mSubCapsuleTransition.setAnimator(LayoutTransition.DISAPPEARING, null);
        updateSubCapsuleData();
        // isRemoveSubCapsule also hides the sub-capsule row when exactly one item exists. Both
        // branches store the current list as previous, and only the multi-item branch makes the
        // row visible.
        if (isRemoveSubCapsule()) {
            mPreCapsuleItemList = mCurCapsuleItemList;
            HnLogger.info(TAG, "isRemoveSubCapsule() mPreCapsuleItemList ="
                    + mPreCapsuleItemList.size());
        } else {
            mSubCapsule.setVisibility(View.VISIBLE);
            mPreCapsuleItemList = mCurCapsuleItemList;
            HnLogger.info(TAG, "updateCapsuleDataDirectly mPreCapsuleItemList ="
                    + mPreCapsuleItemList.size());
        }
    }

    @Override
    public void updateSubCapsuleData() {
        // Tops up the view cache first, so the loop below sees as many views as can be created.
        if (isRequireAddSubCapsule()) {
            fillSubCapsuleCache();
        }

        for (int index = 0; index < mSubCapsuleList.size(); index++) {
            if (index >= mCurCapsuleItemList.size() || index >= getMaxSubCapsuleNum()) {
                // The DISAPPEARING animator is dropped before each hide, so unused slots go
                // INVISIBLE without animating.
                mSubCapsuleTransition.setAnimator(LayoutTransition.DISAPPEARING, null);
                mSubCapsuleList.get(index).setVisibility(View.INVISIBLE);
            } else {
                HnLogger.info(TAG, "mSubCapsuleList :" + mSubCapsuleList.size() + " index: " + index);
                HnLogger.info(TAG, "mSubCapsuleList :" + mSubCapsuleList.get(index));
                setSubCapsuleView(mSubCapsuleList.get(index), mCurCapsuleItemList.get(index));
            }
        }
        // The second condition makes sure slot 3 exists before get(3) is called.
        if (mCurCapsuleItemList.size() > getMaxSubCapsuleNum()
                && mSubCapsuleList.size() > getMaxSubCapsuleNum() - 1) {
            bindCapsuleView(mSubCapsuleList.get(getMaxSubCapsuleNum() - 1), null, true);
        }
        // Resizes the container to min(current size, 4) slots and re-applies start margins.
        modifyLayoutParams();
    }

    @Override
    public void updateSubCapsule() {
        // Runs the animated sub-capsule update without an end listener.
        updateSubCapsuleAnimated((Animator.AnimatorListener) null);
    }

    private void updateSubCapsuleAnimated(Animator.AnimatorListener listener) {
        // Sorts the change between the previous and current lists into left shrink, right shift or
        // in-place change, crossed with whether each list is over the four-slot cap. Most branches
        // that call playCapsuleChangeAnimations return early and skip the cache top-up and full
        // rebind at the end.
        HnLogger.info(TAG, "updateSubCapsule show");
        HnLogger.info(TAG, " mPreCapsuleItemList.size() "
                + mPreCapsuleItemList.size() + " mCurCapsuleItemList.size() " + mCurCapsuleItemList.size());
        // The detectors below add to these shared lists, so the lists are emptied first to avoid
        // mixing in entries from an earlier update.
        disappearingCapsules.clear();
        disappearingIndexes.clear();
        shiftRightIndexes.clear();
        // Runs for its side effects as well: on true it has filled disappearingCapsules and
        // disappearingIndexes with the leftmost previous slots that have no match.
        boolean isShrinkingFromLeft = isShrinkingFromFront();
        // 是否是向右移动新增子胶囊
        boolean isShiftFromMainCard = isShiftToRight();
        // Note the naming: hasMoreThanMaxCapsules reads the previous list and hasMoreSubCapsules
        // reads the current list, each compared against 4.
        boolean preHasMoreCapsules = hasMoreThanMaxCapsules();
        boolean curHasMorecapsules = hasMoreSubCapsules();
        if (preHasMoreCapsules && curHasMorecapsules) {
            // 如果之前有>4个Capsule胶囊，现在我也有>4个Capsule胶囊
            if (isShrinkingFromLeft) {
                // 如果是左侧减少，新增右侧Capsule数据，会右移动
                executeAddCapsuleWithoutMoveMoreAnimation(disappearingCapsules.size());
                // New views are inserted before the collected views are removed. For previous A B
                // C D E F and current C D E F G, the views for D and E go in at slots 3 and 4,
                // then A and B are removed.
                executeDisappearCapsuleAnimation(true);
            } else if (isShiftFromMainCard) {
                // 如果是向右新增子胶囊，需要先新增动效，然后减小动效
                executeAddCapsuleWithoutMoveMoreAnimationShiftRight(shiftRightIndexes.size());
                // New items enter at the front, one inserted view per entry in shiftRightIndexes,
                // and the views collected from the right end are then removed.
                executeDisappearCapsuleAnimationShiftRight(false);
            } else {
                // 其它情况，直接播放胶囊变化的动画
                playCapsuleChangeAnimations();

                // Neither pattern matched, so the slots are compared position by position instead.
                return;
            }
        } else if (preHasMoreCapsules && !curHasMorecapsules) {
            // 如果之前有>4个Capsule胶囊，现在最多4个Capsule胶囊
            if (isShrinkingFromLeft) {
                // Slot 3 pulses and rebinds to current item 3 - k at its midpoint. For previous 6
                // items losing the two leftmost (k = 2) to leave 4, slot 3 shows current item 1,
                // which is where it lands after slots 0 and 1 leave.
                playSingleCapsuleChange(getMaxSubCapsuleNum() - 1,
                        getMaxSubCapsuleNum() - 1 - disappearingCapsules.size());
                // Fills slots 4 and up with current items i - k. In the example, slot 4 gets
                // current item 2 and slot 5 current item 3, stopping at the previous size of 6.
                executeFillCapsuleAnimation(disappearingCapsules.size());
                executeDisappearCapsuleAnimation(true);
                // 判断是否需要新增子胶囊
                if (isRequireAddSubCapsule()) {
                    fillSubCapsuleCache();
                }
                modifyLayoutParams();
                return;
            } else {
                // 如果不是，则还是移动的方式和其它胶囊一样
                playCapsuleChangeAnimations();
                // Falls back to the position-by-position comparison when the loss was not at the
                // left.
                return;
            }
        } else if (!preHasMoreCapsules && curHasMorecapsules) {
            // 如果之前最多4个Capsule胶囊，现在我有>4个Capsule胶囊
            if (isShiftFromMainCard) {
                // 向右新增子胶囊，新增动效，然后缩小动效
                executeAppChangeToMoreAnimation(getMaxSubCapsuleNum() - 1 - shiftRightIndexes.size());
                // Inserts s new views at the front for the new leading items; the views that
                // isShiftToRight collected from the right end are removed next.
                executeAddCapsuleWithoutMoveMoreAnimationShiftRight(shiftRightIndexes.size());
                executeDisappearCapsuleAnimationShiftRight(false);
                if (isRequireAddSubCapsule()) {
                    fillSubCapsuleCache();
                }
                modifyLayoutParams();
                // Resets margins and alpha on the visible slots after the front insertions, so
                // every capsule ends fully opaque with its normal spacing.
                updateSubCapsuleLp();
                return;
            } else {
                // 其它情况，直接播放
                playCapsuleChangeAnimations();
                return;
            }
        } else if (isShrinkingFromLeft) {
            // 新旧都不超过四个胶囊，左侧减少
            if (!executeFillCapsuleAnimation(disappearingCapsules.size(), listener)) {
                // With both lists at four or fewer, the fill loop exits at once, so the listener
                // goes to the disappear animation. When a fill set was started it carries the
                // listener instead, and the listener is attached only once.
                executeDisappearCapsuleAnimation(false, listener);
            } else {
                executeDisappearCapsuleAnimation(false);
            }
        } else if (isShiftFromMainCard) {
            // 新旧都不超过四个胶囊，向右新增胶囊
            executeAddCapsuleWithoutMoveMoreAnimationShiftRight(shiftRightIndexes.size());
        } else {
            // 否则直接播放胶囊的动画
            playCapsuleChangeAnimations();
            // No left shrink and no right shift, so the slots are compared in place.
            return;
        }

        // Shared tail for the left-shrink, right-shift and both-within-cap paths: top up the
        // cache, resize, then rebind every slot from the current list.
        if (isRequireAddSubCapsule()) {
            fillSubCapsuleCache();
        }

        modifyLayoutParams();
        updateSubCapsuleData();
    }

    private void playCapsuleChangeAnimations() {
        // Resizes the container to the current count first, then builds one AnimatorSet. Slots
        // whose item changed at the same index pulse, new positions fade in and extra positions
        // are removed. For example, previous A B C and current A D C E pulse slot 1 and fill slot
        // 3 with E.
        modifyLayoutParams();
        int curSize = mCurCapsuleItemList.size();
        int preSize = mPreCapsuleItemList.size();
        boolean preHasMoreCapsules = hasMoreThanMaxCapsules();
        boolean curHasMoreCapsules = hasMoreSubCapsules();
        AnimatorSet changeAnimatorSet = new AnimatorSet();
        if (preHasMoreCapsules && curHasMoreCapsules) {
            // Both lists over the cap: only slots 0–2 are compared, and slot 3 is left untouched.
            for (int i = 0; i <= getMaxSubCapsuleNum() - 2; i++) {
                if (!isItemSame(i, i)) {
                    changeAnimatorSet.playTogether(genSingleCapsuleChange(i, i));
                }
            }
        } else if (preHasMoreCapsules && !curHasMoreCapsules) {
            for (int i = 0; i <= mCurCapsuleItemList.size() - 1; i++) {
                if (!isItemSame(i, i)) {
                    changeAnimatorSet.playTogether(genSingleCapsuleChange(i, i));
                }
            }
            // Positions from the current size up to slot 3 are no longer needed and are passed one
            // by one to the index-based disappear method.
            for (int index = mCurCapsuleItemList.size(); index <= getMaxSubCapsuleNum() - 1; index++) {
                executeDisappearCapsuleAnimation(index);
            }
        } else if (!preHasMoreCapsules && curHasMoreCapsules) {
            // Previous list exactly 4 and current over 4: slots 0–2 are compared, and slot 3
            // pulses with clear set so it is blanked at the midpoint.
            if (preSize == getMaxSubCapsuleNum()) {
                for (int i = 0; i <= getMaxSubCapsuleNum() - 2; i++) {
                    if (!isItemSame(i, i)) {
                        changeAnimatorSet.playTogether(genSingleCapsuleChange(i, i));
                    }
                }
                changeAnimatorSet.playTogether(genSingleCapsuleChangeAnimation(getMaxSubCapsuleNum() - 1,
                        getMaxSubCapsuleNum() - 1, true));
            } else {
                // Previous list under 4 and current over 4: existing positions are compared, slots
                // up to 2 fade in with current data, and slot 3 fades in already cleared.
                for (int i = 0; i <= mPreCapsuleItemList.size() - 1; i++) {
                    if (!isItemSame(i, i)) {
                        changeAnimatorSet.playTogether(genSingleCapsuleChange(i, i));
                    }
                }
                for (int index = mPreCapsuleItemList.size(); index <= getMaxSubCapsuleNum() - 2; index++) {
                    changeAnimatorSet.playTogether(genFillCapsule(index, index));
                }
                changeAnimatorSet.playTogether(genFillCapsuleAnimation(getMaxSubCapsuleNum() - 1,
                        getMaxSubCapsuleNum() - 1, true));
            }
        } else if (preSize > curSize) {
            // Shrinking within the cap: surviving positions are compared, and positions from the
            // current size to the previous size are removed.
            for (int i = 0; i <= mCurCapsuleItemList.size() - 1; i++) {
                if (!isItemSame(i, i)) {
                    changeAnimatorSet.playTogether(genSingleCapsuleChange(i, i));
                }
            }
            for (int index = mCurCapsuleItemList.size(); index <= mPreCapsuleItemList.size() - 1; index++) {
                executeDisappearCapsuleAnimation(index);
            }
        } else if (preSize < curSize) {
            // Growing within the cap: existing positions are compared, and positions from the
            // previous size to the current size fade in with their new data.
            for (int i = 0; i <= mPreCapsuleItemList.size() - 1; i++) {
                if (!isItemSame(i, i)) {
                    changeAnimatorSet.playTogether(genSingleCapsuleChange(i, i));
                }
            }
            for (int index = mPreCapsuleItemList.size(); index <= mCurCapsuleItemList.size() - 1; index++) {
                changeAnimatorSet.playTogether(genFillCapsule(index, index));
            }
        } else {
            for (int i = 0; i <= preSize; i++) {
                if (!isItemSame(i, i)) {
                    changeAnimatorSet.playTogether(genSingleCapsuleChange(i, i));
                }
            }
        }
        // Listener code 7 is passed to AnimatorEndListener; the set is started even when no child
        // animator was added.
        changeAnimatorSet.addListener(new AnimatorEndListener(this, 7));
        changeAnimatorSet.start();
    }

    private void onFillAnimationUpdate(boolean clear, int index, ValueAnimator valueAnimator) {
        // Acts only from the halfway point on, so the content change happens partway through the
        // pulse. It runs on every frame after that, binding the same content again each time.
        if (Float.compare(valueAnimator.getAnimatedFraction(), 0.5f) >= 0) {
            HnStackViewCapsuleImageView target = (HnStackViewCapsuleImageView)
                    ((ObjectAnimator) valueAnimator).getTarget();
            if (target != null) {
                HnStackViewItemView item = null;
                if (!clear) {
                    // For a data index outside the current list, nothing is bound and the target
                    // keeps its old content.
                    if (isIndexValid(mCurCapsuleItemList, index)) {
                        item = mCurCapsuleItemList.get(index);
                    } else {
                        return;
                    }
                }
                bindCapsuleView(target, item, clear);
            }
        }
    }

    private void onDisappearAnimationUpdate(ValueAnimator valueAnimator) {
        // From the halfway point of a disappear animation, the target capsule is cleared by
        // binding null with clear set.
        if (Float.compare(valueAnimator.getAnimatedFraction(), 0.5f) >= 0) {
            HnStackViewCapsuleImageView target = (HnStackViewCapsuleImageView)
                    ((ObjectAnimator) valueAnimator).getTarget();
            if (target != null) {
                bindCapsuleView(target, null, true);
            }
        }
    }

    // 第一个子胶囊不留左边距，两个子胶囊时第二个使用专用间距
    @Override
    public void setLeftSubCapsuleMargin() {
        // The cache is topped up first so slot 0 exists. With an empty current list the cache is
        // not grown, and the size check below logs and returns.
        if (isRequireAddSubCapsule()) {
            fillSubCapsuleCache();
        }

        if (mSubCapsuleList.size() == 0) {
            HnLogger.error(TAG, "mSubCapsuleList size is 0 when setLeftSubCapsuleMargin");
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) mSubCapsuleList.get(0).getLayoutParams();
        layoutParams.setMarginStart(0);
        mSubCapsuleList.get(0).setLayoutParams(layoutParams);
        // The special two-item spacing applies only when exactly two slots are visible. For
        // example, 7 items give min(7, 4) = 4, so only slot 0 changes and the others keep the
        // margin they were created with.
        if (Integer.min(mCurCapsuleItemList.size(), getMaxSubCapsuleNum()) == 2) {
            if (mSubCapsuleList.size() > 1) {
                ViewGroup.MarginLayoutParams layoutParams2 =
                        (ViewGroup.MarginLayoutParams) mSubCapsuleList.get(1).getLayoutParams();
                layoutParams2.setMarginStart(mMarginLyraTwoItems);
                mSubCapsuleList.get(1).setLayoutParams(layoutParams2);
            } else {
                HnLogger.error(TAG, "setLeftSubCapsuleMargin error! mSubCapsuleList.size() = "
                        + mSubCapsuleList.size());
            }
        }
    }

    @Override
    public void updateCapsuleDataAnimation(List<StackItem> data) {
        HnLogger.info(TAG, "updateCapsuleDataAnimation");
        // 拿到capsule中显示的数据
        mCurCapsuleItemList = collectCapsuleList(data);
        // 首次更新，修改 pre 的margin
        if (firstUpdate2) {
            // Runs once: the container is first sized from the previous list, so the animation
            // starts from the layout of the state being left.
            modifyPreLayoutParams();
            firstUpdate2 = false;
        }
        int preSize = mPreCapsuleItemList.size();
        int curSize = mCurCapsuleItemList.size();
        // Zero to one: the master container fades and scales in, then the master capsule swap and
        // the sub-capsule rebind follow.
        if (preSize == 0 && curSize == 1) {
            // 0 -> 1
            playMasterShowAnimation();
            // One to one: with isMasterCapsuleChanged false, updateMasterCapsule returns early and
            // only the sub-capsule rebind takes effect.
            updateMasterCapsule();
            updateSubCapsuleData();
        } else if (preSize == 0 && curSize > 1) {
            // 0 -> >1
            playSubShowAnimation();
            updateSubCapsule();
            updateMasterCapsuleData();
        } else if (preSize == 1 && curSize == 0) {
            // 1 -> 0
            playMasterHideAnimation();
            updateSubCapsuleData();
        } else if (preSize == 1 && curSize == 1) {
            // 1 -> 1
            updateMasterCapsule();
            updateSubCapsuleData();
        } else if (preSize == 1 && curSize > 1) {
            // 1 -> >1
            mMasterCapsuleList.get(mActiveMasterIndex).setLayoutTransition(layoutTransition);
            // With the layout transition installed, hiding the active master capsule's second
            // child animates over 300 ms. mActiveMasterIndex must be 0 or 1 here, since get(-1)
            // would throw.
            mMasterCapsuleList.get(mActiveMasterIndex).getChildAt(1).setVisibility(View.GONE);
            postDelayed(new MasterCapsuleDelayRunnable(this), DELAYED_UPDATE_TIME - 150);
            // Returns before mPreCapsuleItemList is reassigned, so the previous list still holds
            // the single item when the runnable runs after 450 - 150 = 300 ms.
            return;
        } else if (preSize > 1 && curSize == 0) {
            // >1 -> 0
            playSubHideAnimation();
        } else if (preSize > 1 && curSize == 1) {
            // >1 -> 1
            updateMasterCapsuleData();
            updateSubCapsule();
            // Many to one: master data and sub-capsule animations start now, and
            // SubCapsuleDelayRunnable is posted 450 ms later.
            postDelayed(new SubCapsuleDelayRunnable(this), DELAYED_UPDATE_TIME);
        } else if (preSize > 1 && curSize > 1) {
            // >1 -> >1
            updateSubCapsule();
            updateMasterCapsuleData();
        }

        // The current list becomes the baseline for the next comparison in every branch except one
        // to many.
        mPreCapsuleItemList = mCurCapsuleItemList;
        HnLogger.info(TAG, "updateCapsuleDataAnimation mPreCapsuleItemList ="
                + mPreCapsuleItemList.size());
    }

    private void playMasterShowAnimation() {
        // The start delay is reset to 0 each time before the shared show animator starts.
        showAnimator.setTarget(mMasterCapsuleContainer);
        showAnimator.setStartDelay(0L);
        showAnimator.start();
    }

    private void playMasterHideAnimation() {
        hideAnimator.setTarget(mMasterCapsuleContainer);
        // The shared hide animator is aimed at the master container just before it starts.
        hideAnimator.start();
    }

    private void playSubShowAnimation() {
        // The same show animator is aimed at the sub-capsule row instead of the master container.
        showAnimator.setTarget(mSubCapsule);
        showAnimator.setStartDelay(0L);
        showAnimator.start();
    }

    private void playSubHideAnimation() {
        // The shared hide animator is aimed at the sub-capsule row just before it starts.
        hideAnimator.setTarget(mSubCapsule);
        hideAnimator.start();
    }

    private void onMasterCapsuleClick(View view) {
        // Reports a master-capsule click as true; nothing happens when the stack view has no
        // listener.
        if (mStackView.getListener() != null) {
            mStackView.getListener().onCapsuleClick(true);
        }
    }

    private void onSubCapsuleClick(View view) {
        // Reports a sub-capsule click as false, also only when a listener is set.
        if (mStackView.getListener() != null) {
            mStackView.getListener().onCapsuleClick(false);
        }
    }

    @Override
    public void addSubCapsule() {
        // Appends a blank, INVISIBLE 22×22dp capsule to the end of the list and the container. The
        // new view gets mMargin as its start margin and is clipped to its outline.
        mNewSubCapsule = new HnStackViewLyraCapsuleImageView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                getPixelsFromDp(getSubCapsuleWidth()), getPixelsFromDp(getSubCapsuleHeight()));
        mNewSubCapsule.setLayoutParams(lp);
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) mNewSubCapsule.getLayoutParams();
        // LinearLayout.LayoutParams extends MarginLayoutParams, so this cast always holds for the
        // params just set.
        layoutParams.setMarginStart(mMargin);
        mNewSubCapsule.setLayoutParams(layoutParams);
        mNewSubCapsule.setClipToOutline(true);
        bindCapsuleView(mNewSubCapsule, null, false);
        mNewSubCapsule.setVisibility(View.INVISIBLE);
        mSubCapsuleList.add(mNewSubCapsule);
        // Depth is reassigned for every view as size minus position, so earlier capsules draw
        // above later ones: with 3 views the values are 3, 2 and 1.
        for (int i = 0; i < mSubCapsuleList.size(); i++) {
            mSubCapsuleList.get(i).setTranslationZ(mSubCapsuleList.size() - i);
        }

        mSubCapsule.addView(mNewSubCapsule);
    }

    private void addSubCapsuleAt(int index) {
        // Same as addSubCapsule but inserts at the given position. The list and the container
        // receive the same index so they stay aligned; index must lie in 0..size.
        mNewSubCapsule = new HnStackViewLyraCapsuleImageView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                getPixelsFromDp(getSubCapsuleWidth()), getPixelsFromDp(getSubCapsuleHeight()));
        mNewSubCapsule.setLayoutParams(lp);
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) mNewSubCapsule.getLayoutParams();
        layoutParams.setMarginStart(mMargin);
        mNewSubCapsule.setLayoutParams(layoutParams);
        mNewSubCapsule.setClipToOutline(true);
        bindCapsuleView(mNewSubCapsule, null, false);
        mNewSubCapsule.setVisibility(View.INVISIBLE);
        mSubCapsuleList.add(index, mNewSubCapsule);
        // Depth is recomputed after the insertion, so views after the index move one step lower.
        for (int i = 0; i < mSubCapsuleList.size(); i++) {
            mSubCapsuleList.get(i).setTranslationZ(mSubCapsuleList.size() - i);
        }

        mSubCapsule.addView(mNewSubCapsule, index);
    }

    @Override
    public void modifyLayoutParams() {
        // Width covers min(current size, 4) capsules plus the gaps plus 4dp, which is the 2dp
        // padding on each side. For 3 items that is 3 × 22dp + 2 gaps of mMargin + 4dp; for
        // exactly 2 items the gap becomes mMarginLyraTwoItems.
        int size = Integer.min(mCurCapsuleItemList.size(), getMaxSubCapsuleNum());

        int margin = mMargin;
        if (size == 2) {
            margin = mMarginLyraTwoItems;
        }

        int width =
                getPixelsFromDp(getSubCapsuleWidth()) * size + (size - 1) * margin + getPixelsFromDp(4);
        int height = getPixelsFromDp(getLayoutHeight());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        lp.setMarginStart(getPixelsFromDp(getSubCapsuleMarginLeft()));
        mSubCapsule.setLayoutParams(lp);
        mSubCapsule.setPadding(getPixelsFromDp(2), getPixelsFromDp(2),
                getPixelsFromDp(2), getPixelsFromDp(2));
        // Start margins are re-applied here, because the two-item gap depends on the count just
        // used.
        setLeftSubCapsuleMargin();
    }

    @Override
    public void syncLayoutParams() {
        // 胶囊卡片不需要适配
    }

    public void modifyPreLayoutParams() {
        // Same width formula as modifyLayoutParams, but counted from the previous list. It is
        // called only once, on the first animated update.
        int size = Integer.min(mPreCapsuleItemList.size(), getMaxSubCapsuleNum());

        int margin = mMargin;
        if (size == 2) {
            margin = mMarginLyraTwoItems;
        }

        int width =
                getPixelsFromDp(getSubCapsuleWidth()) * size + (size - 1) * margin + getPixelsFromDp(4);
        int height = getPixelsFromDp(getLayoutHeight());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        lp.setMarginStart(getPixelsFromDp(getSubCapsuleMarginLeft()));
        mSubCapsule.setLayoutParams(lp);
        mSubCapsule.setPadding(getPixelsFromDp(2), getPixelsFromDp(2),
                getPixelsFromDp(2), getPixelsFromDp(2));
        setLeftSubCapsuleMargin();
    }

    @Override
    public void setSubCapsuleView(HnStackViewCapsuleImageView view, HnStackViewItemView item) {
        // Margins are re-applied after every bind, because the two-item gap on slot 1 depends on
        // the current count.
        super.setSubCapsuleView(view, item);
        setLeftSubCapsuleMargin();
    }

    public ObjectAnimator genFillCapsuleAnimation(int capsuleIndex, int curIndex, boolean clear) {
        // Returns a fresh ObjectAnimator without a target when the view slot does not exist, so
        // callers can still start it or add it to a set.
        if (!isIndexValid(mSubCapsuleList, capsuleIndex)) {
            HnLogger.error(TAG, "genFillCapsuleAnimation illegal, capsuleIndex = " + capsuleIndex
                    + ", mSubCapsuleList.size() = " + mSubCapsuleList.size());
            return new ObjectAnimator();
        }
        // Alpha is set to 0 before the fade-in is built, so the capsule starts hidden. The content
        // is bound at once, before the 400 ms animation runs.
        mSubCapsuleList.get(capsuleIndex).setAlpha(0);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                mSubCapsuleList.get(capsuleIndex), scaleXAppear, scaleYAppear, alphaAppear);
        animator.setInterpolator(new WaitingInterpolator());
        animator.setDuration(400);
        if (clear) {
            bindCapsuleView(mSubCapsuleList.get(capsuleIndex), null, true);
        } else {
            if (isIndexValid(mCurCapsuleItemList, curIndex)) {
                setSubCapsuleView(mSubCapsuleList.get(capsuleIndex),
                        mCurCapsuleItemList.get(curIndex));
            } else {
                HnLogger.error(TAG, "curIndex = " + curIndex
                        + " out of bounds in genFillCapsuleAnimation!");
            }
        }
        return animator;
    }

    private boolean isItemSame(int preIndex, int curIndex) {
        // boundary check
        if (preIndex < 0 || preIndex >= mPreCapsuleItemList.size() || curIndex < 0 || curIndex
                >= mCurCapsuleItemList.size()) {
            return false;
        }

        return Objects.equals(getCapsuleInfo(mPreCapsuleItemList.get(preIndex)),
                getCapsuleInfo(mCurCapsuleItemList.get(curIndex)));
    }

    public void playFillCapsule(int capsuleIndex, int curIndex) {
        // Builds a fill animation with content bound and starts it right away, outside any set.
        genFillCapsuleAnimation(capsuleIndex, curIndex, false).start();
    }

    public ObjectAnimator genSingleCapsuleChangeAnimation(int preIndex, int curIndex, boolean clear) {
        // Pulses view slot preIndex for 400 ms. The update listener swaps in current item
        // curIndex, or clears the slot, from the midpoint, so the view index and the data index
        // may differ.
        if (!isIndexValid(mSubCapsuleList, preIndex)) {
            HnLogger.error(TAG, "genSingleCapsuleChangeAnimation illegal, preIndex = " + preIndex
                    + ", mSubCapsuleList.size() = " + mSubCapsuleList.size());
            return new ObjectAnimator();
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                mSubCapsuleList.get(preIndex), scaleXPulse, scaleYPulse, alphaPulse);
        animator.setDuration(400);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(valueAnimator -> onFillAnimationUpdate(clear, curIndex, valueAnimator));
        return animator;
    }

    public void playSingleCapsuleChange(int preSubIndex, int curSubIndex) {
        genSingleCapsuleChangeAnimation(preSubIndex, curSubIndex, false).start();
    }

    public ObjectAnimator genFillCapsule(int capsuleIndex, int curIndex) {
        // Convenience form of genFillCapsuleAnimation with clear false, so current item curIndex
        // is bound.
        return genFillCapsuleAnimation(capsuleIndex, curIndex, false);
    }

    public ObjectAnimator genSingleCapsuleChange(int preIndex, int curIndex) {
        // Convenience form of genSingleCapsuleChangeAnimation with clear false, so the midpoint
        // binds current item curIndex.
        return genSingleCapsuleChangeAnimation(preIndex, curIndex, false);
    }

    @Override
    public void setAllClickListener() {
        mMasterCapsuleContainer.setOnClickListener(new CapsuleClickListener(this, 0));
        mSubCapsule.setOnClickListener(new CapsuleClickListener(this, 1));
    }

    @Override
    public boolean hasMoreSubCapsules() {
        return mCurCapsuleItemList.size() > getMaxSubCapsuleNum();
    }

    @Override
    public boolean hasMoreThanMaxCapsules() {
        return mPreCapsuleItemList.size() > getMaxSubCapsuleNum();
    }

    @Override
    public boolean hasAddOrOrderChange(List<HnStackViewItemView> preViews,
            List<HnStackViewItemView> curViews) {
        // Lyra设备不需要这个合并效果逻辑
        return false;
    }
    /**
     * 判断当前是不是缩小子胶囊
     *
     * @return 是否是缩小子胶囊
     */
    @Override
    public boolean isShrinkingFromFront() {
        // 新增子胶囊，不存在缩小
        if (mCurCapsuleItemList.size() > mPreCapsuleItemList.size()) {
            // More current items than previous rules out a shrink, and the shared lists are left
            // untouched.
            return false;
        }
        // Scans previous positions i and looks for a matching current item at an index ≤ i. A
        // match at the same index means the front is unchanged and the result is false. The first
        // match at a lower index marks where the survivors start, and each later position must
        // also match. Unmatched positions before that point are collected. For previous A B C D
        // and current C D, slots 0 and 1 are collected and the result is true.
        boolean preHasMoreCapsules = hasMoreThanMaxCapsules();
        boolean curHasMoreCapsules = hasMoreSubCapsules();
        if (preHasMoreCapsules && !curHasMoreCapsules) {
            // 从左边开始缩小
            int curIndex = -1;
            for (int i = 0; i <= getMaxSubCapsuleNum() - 2; i++) {
                boolean findNext = false;

                for (int index = 0; index <= Math.min(mCurCapsuleItemList.size() - 1, i);
                        index++) {
                    if (isItemSame(i, index)) {
                        findNext = true;
                        if (i == index) {
                            disappearingCapsules.clear();
                            disappearingIndexes.clear();
                            return false;
                        }

                        if (curIndex == -1) {
                            curIndex = i;
                        }
                        break;
                    }
                }
                // 如果一开始就不同，就不管，进行中切换，就进行比对
                if (curIndex != -1 && !findNext) {
                    disappearingCapsules.clear();
                    disappearingIndexes.clear();
                    return false;
                }

                if (!findNext) {
                    // A previous position with no view behind it is only logged and not collected.
                    if (i >= mSubCapsuleList.size()) {
                        HnLogger.error(TAG, "isShiftToLeft illegal!! "
                                + "preIndex = " + i + ", mSubCapsuleList.size() = "
                                + mSubCapsuleList.size());
                    } else {
                        disappearingCapsules.add(mSubCapsuleList.get(i));
                        disappearingIndexes.add(i);
                    }
                }
            }

            // True only when some survivor was found; otherwise the collected lists are emptied so
            // callers see nothing left from this scan.
            if (curIndex != -1) {
                return true;
            }
            disappearingCapsules.clear();
            disappearingIndexes.clear();
            return false;
        } else if (preHasMoreCapsules && curHasMoreCapsules) {
            // 从左边开始缩小
            int curIndex = -1;
            // Both lists over the cap: only positions 0–2 are scanned and compared against current
            // positions 0–2, leaving out the overflow slot 3.
            for (int i = 0; i <= getMaxSubCapsuleNum() - 2; i++) {
                boolean findNext = false;

                for (int index = 0; index <= Math.min(getMaxSubCapsuleNum() - 2, i);
                        index++) {
                    if (isItemSame(i, index)) {
                        findNext = true;
                        if (i == index) {
                            disappearingCapsules.clear();
                            disappearingIndexes.clear();
                            return false;
                        }

                        if (curIndex == -1) {
                            curIndex = i;
                        }
                        break;
                    }
                }
                // 如果一开始就不同，就不管，进行中切换，就进行比对
                if (curIndex != -1 && !findNext) {
                    disappearingCapsules.clear();
                    disappearingIndexes.clear();
                    return false;
                }

                if (!findNext) {
                    if (i >= mSubCapsuleList.size()) {
                        HnLogger.error(TAG, "isShiftToLeft illegal!! "
                                + "preIndex = " + i + ", mSubCapsuleList.size() = "
                                + mSubCapsuleList.size());
                    } else {
                        disappearingCapsules.add(mSubCapsuleList.get(i));
                        disappearingIndexes.add(i);
                    }
                }
            }

            if (curIndex != -1) {
                return true;
            }
            disappearingCapsules.clear();
            disappearingIndexes.clear();
            return false;
        } else {
            // 从左边开始缩小
            int curIndex = -1;
            // Neither list over the cap, or only the current one: every previous position is
            // scanned against current positions up to i.
            for (int i = 0; i <= mPreCapsuleItemList.size() - 1; i++) {
                boolean findNext = false;

                for (int index = 0; index <= Math.min(mCurCapsuleItemList.size() - 1, i);
                        index++) {
                    if (isItemSame(i, index)) {
                        findNext = true;
                        if (i == index) {
                            disappearingCapsules.clear();
                            disappearingIndexes.clear();
                            return false;
                        }

                        if (curIndex == -1) {
                            curIndex = i;
                        }
                        break;
                    }
                }
                // 如果一开始就不同，就不管，进行中切换，就进行比对
                if (curIndex != -1 && !findNext) {
                    disappearingCapsules.clear();
                    disappearingIndexes.clear();
                    return false;
                }

                if (!findNext) {
                    if (i >= mSubCapsuleList.size()) {
                        HnLogger.error(TAG, "isShiftToLeft illegal!! "
                                + "preIndex = " + i + ", mSubCapsuleList.size() = "
                                + mSubCapsuleList.size());
                    } else {
                        disappearingCapsules.add(mSubCapsuleList.get(i));
                        disappearingIndexes.add(i);
                    }
                }
            }

            if (curIndex != -1) {
                return true;
            }
            disappearingCapsules.clear();
            disappearingIndexes.clear();
            return false;
        }
    }

    public boolean isShiftToRight() {
        // 删除子胶囊，不存在右移
        if (mCurCapsuleItemList.size() < mPreCapsuleItemList.size()) {
            // Fewer current items than previous rules out a right shift, and the lists are left
            // untouched.
            return false;
        }
        boolean preHasMoreCapsules = hasMoreThanMaxCapsules();
        boolean curHasMoreCapsules = hasMoreSubCapsules();
        if (!preHasMoreCapsules && curHasMoreCapsules) {
            int curIndex = -1;
            for (int i = 0; i <= getMaxSubCapsuleNum() - 2; i++) {
                boolean findNext = false;

                for (int index = 0; index <= Math.min(mPreCapsuleItemList.size() - 1, i);
                        index++) {
                    // 如果可以匹配上
                    if (isItemSame(index, i)) {
                        findNext = true;
                        if (i == index) {
                            disappearingCapsules.clear();
                            shiftRightIndexes.clear();
                            return false;
                        }

                        if (curIndex == -1) {
                            curIndex = i;
                        }
                        break;
                    }
                }
                if (curIndex != -1 && !findNext) {
                    disappearingCapsules.clear();
                    shiftRightIndexes.clear();
                    return false;
                }

                if (!findNext) {
                    // Pairs front entry i with view slot 3 - i, taking views from the right end as
                    // new items push the row over the cap.
                    if (!isIndexValid(mSubCapsuleList, getMaxSubCapsuleNum() - 1 - i)) {
                        HnLogger.error(TAG, "isShiftToRight illegal!! "
                                + "curIndex = " + i + ", mSubCapsuleList.size() = "
                                + mSubCapsuleList.size());
                    } else {
                        disappearingCapsules.add(mSubCapsuleList.get(getMaxSubCapsuleNum() - 1 - i));
                        shiftRightIndexes.add(i);
                    }
                }
            }

            if (curIndex != -1) {
                return true;
            }
            disappearingCapsules.clear();
            shiftRightIndexes.clear();
            return false;
        } else if (preHasMoreCapsules && curHasMoreCapsules) {
            int curIndex = -1;
            for (int i = 0; i <= getMaxSubCapsuleNum() - 2; i++) {
                boolean findNext = false;

                for (int index = 0; index <= Math.min(getMaxSubCapsuleNum() - 2, i); index++) {
                    if (isItemSame(index, i)) {
                        findNext = true;
                        if (i == index) {
                            disappearingCapsules.clear();
                            shiftRightIndexes.clear();
                            return false;
                        }

                        if (curIndex == -1) {
                            curIndex = i;
                        }
                        break;
                    }
                }
                if (curIndex != -1 && !findNext) {
                    disappearingCapsules.clear();
                    shiftRightIndexes.clear();
                    return false;
                }

                if (!findNext) {
                    // Both lists over the cap: entry i collects slot 2 - i, so slot 3 is never
                    // taken. For previous A B C D E F and current X A B C D E F, slot 2 (C) is
                    // collected.
                    if (!isIndexValid(mSubCapsuleList, getMaxSubCapsuleNum() - 2 - i)) {
                        HnLogger.error(TAG, "isShiftToRight illegal!! "
                                + "curIndex = " + i + ", mSubCapsuleList.size() = "
                                + mSubCapsuleList.size());
                    } else {
                        disappearingCapsules.add(mSubCapsuleList.get(getMaxSubCapsuleNum() - 2 - i));
                        shiftRightIndexes.add(i);
                    }
                }
            }

            if (curIndex != -1) {
                return true;
            }
            disappearingCapsules.clear();
            shiftRightIndexes.clear();
            return false;
        } else {
            int curIndex = -1;
            for (int i = 0; i <= mCurCapsuleItemList.size() - 1; i++) {
                boolean findNext = false;

                for (int index = 0; index <= Math.min(mPreCapsuleItemList.size() - 1, i);
                        index++) {
                    if (isItemSame(index, i)) {
                        findNext = true;
                        if (i == index) {
                            disappearingCapsules.clear();
                            shiftRightIndexes.clear();
                            return false;
                        }

                        if (curIndex == -1) {
                            curIndex = i;
                        }
                        break;
                    }
                }
                if (curIndex != -1 && !findNext) {
                    disappearingCapsules.clear();
                    shiftRightIndexes.clear();
                    return false;
                }

                if (!findNext) {
                    // Within the cap no view is collected, because the row can grow to make room
                    // for the new front items.
                    shiftRightIndexes.add(i);
                }
            }
            if (curIndex != -1) {
                return true;
            }
            disappearingCapsules.clear();
            shiftRightIndexes.clear();
            return false;
        }
    }

    /**
     * False for a null list, a negative index or an index ≥ size, each logged as a warning.
     */
    private boolean isIndexValid(List list, int index) {
        if (list == null) {
            HnLogger.warning(TAG, "list is null!");
            return false;
        }
        if (index < 0) {
            HnLogger.warning(TAG, "index illegal! = " + index);
            return false;
        }
        if (list.size() <= index) {
            HnLogger.warning(TAG, "index = " + index + " illegal! size = " + list.size());
            return false;
        }
        return true;
    }

    public void executeAddCapsuleWithoutMoveMoreAnimation(int fillCapsuleNum) {
        // For k from 0 to n - 1, inserts a view at slot 3 + k and fades it in bound to current
        // item 3 - n + k. These slots are counted while the views about to disappear are still in
        // the list, so after they leave the new views sit right before the overflow slot.
        for (int index = 0; index <= fillCapsuleNum - 1; index++) {
            int capsuleIndex = getMaxSubCapsuleNum() - 1 + index;
            int curIndex = getMaxSubCapsuleNum() - 1 - fillCapsuleNum + index;
            addSubCapsuleAt(capsuleIndex);
            if (!isIndexValid(mSubCapsuleList, capsuleIndex)) {
                HnLogger.error(TAG, "executeAddCapsuleWithoutMoveMoreAnimation illegal!"
                        + " capsuleIndex = " + capsuleIndex
                        + ", mSubCapsuleList.size() = " + mSubCapsuleList.size());
                return;
            }
            mSubCapsuleList.get(capsuleIndex).setAlpha(0);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                    mSubCapsuleList.get(capsuleIndex), scaleXAppear, scaleYAppear, alphaAppear);
            animator.setInterpolator(new WaitingInterpolator());
            animator.setDuration(400);

            if (isIndexValid(mCurCapsuleItemList, curIndex)) {
                setSubCapsuleView(mSubCapsuleList.get(capsuleIndex),
                        mCurCapsuleItemList.get(curIndex));
            } else {
                HnLogger.error(TAG, "curIndex = " + curIndex + ", fillCount = "
                        + fillCapsuleNum + ", index = " + index
                        + " out of bounds in executeAddCapsuleWithoutMoveMoreAnimation!");
            }

            animator.start();
        }
    }

    public void executeAddCapsuleWithoutMoveMoreAnimationShiftRight(int fillCapsuleNum) {
        // For k from 0 to n - 1, inserts a view at the front position k and fades it in bound to
        // current item k, so each new leading item appears in place.
        for (int index = 0; index <= fillCapsuleNum - 1; index++) {
            addSubCapsuleAt(index);
            if (!isIndexValid(mSubCapsuleList, index)) {
                HnLogger.error(TAG, "executeAddCapsuleWithoutMoveMoreAnimationShiftRight illegal!"
                        + " capsuleIndex = " + index
                        + ", mSubCapsuleList.size() = " + mSubCapsuleList.size());
                return;
            }
            mSubCapsuleList.get(index).setAlpha(0);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                    mSubCapsuleList.get(index), scaleXAppear, scaleYAppear, alphaAppear);
            animator.setInterpolator(new WaitingInterpolator());
            animator.setDuration(400);
            if (isIndexValid(mCurCapsuleItemList, index)) {
                setSubCapsuleView(mSubCapsuleList.get(index),
                        mCurCapsuleItemList.get(index));
            } else {
                HnLogger.error(TAG, "curIndex = " + index + ", fillCount = "
                        + fillCapsuleNum + ", index = " + index
                        + " out of bounds in executeAddCapsuleWithoutMoveMoreAnimationShiftRight!");
            }

            animator.start();
        }
    }

    public void executeAppChangeToMoreAnimation(int preAppIndex) {
        // Pulses slot preIndex for 400 ms with listener code 9. The one-to-many shift path passes
        // 3 - s, the slot that s front insertions push to index 3: with two insertions, slot 1
        // moves to index 3.
        if (!isIndexValid(mSubCapsuleList, preAppIndex)) {
            HnLogger.error(TAG, "executeAppChangeToMoreAnimation illegal,"
                    + " preAppIndex = " + preAppIndex
                    + ", mSubCapsuleList.size() = " + mSubCapsuleList.size());
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                mSubCapsuleList.get(preAppIndex), scaleXPulse, scaleYPulse, alphaPulse);
        animator.setDuration(400);
        animator.addUpdateListener(new CapsuleAnimUpdateListener(this, 9));
        animator.start();
    }

    public void executeDisappearCapsuleAnimation(int index) {
        // Configures the row's disappear animator before removing the single view at the given
        // slot.
        setAnimatorScaleDisappear(false);
        if (!isIndexValid(mSubCapsuleList, index)) {
            HnLogger.error(TAG, "executeDisappearCapsuleAnimation illegal! index = " + index
                    + ", mSubCapsuleList.size() = " + mSubCapsuleList.size());
            return;
        }
        removeSubCapsule(mSubCapsuleList.get(index));
    }

    public void executeDisappearCapsuleAnimation(boolean wihoutPosChange) {
        // Same disappear sequence without an end listener.
        executeDisappearCapsuleAnimation(wihoutPosChange, null);
    }

    public void executeDisappearCapsuleAnimation(boolean wihoutPosChange,
            Animator.AnimatorListener listener) {
        // Only the first collected capsule gets the full disappear setup with the listener; later
        // ones reuse the plain scale disappear. Each is then removed, which triggers the
        // configured transition.
        for (int index = 0; index < disappearingCapsules.size(); index++) {
            if (index == 0) {
                disappearSubCapsules(wihoutPosChange, listener);
            } else {
                setAnimatorScaleDisappear(wihoutPosChange);
            }

            removeSubCapsule(disappearingCapsules.get(index));
        }
    }

    public void executeDisappearCapsuleAnimationShiftRight(boolean wihoutPosChange) {
        // The shift-right disappear animator is rebuilt for each collected capsule before that
        // capsule is removed.
        for (int index = 0; index <= disappearingCapsules.size() - 1; index++) {
            setAnimatorScaleDisappearShiftRight(wihoutPosChange);

            removeSubCapsule(disappearingCapsules.get(index));
        }
    }

    public void executeFillCapsuleAnimation(int size) {
        // Same fill pass without an end listener, and its result is ignored.
        executeFillCapsuleAnimation(size, null);
    }

    public boolean executeFillCapsuleAnimation(int size, Animator.AnimatorListener listener) {
        boolean addAnimation = false;
        AnimatorSet showAnimatorSet = new AnimatorSet();

        // Fills slots from 4 up to 4 + size - 1 with current item i - size, stopping at the
        // previous size. For previous 5 and current 3 with size 2, slot 4 gets current item 2 and
        // the loop stops at slot 5. With previous ≤ 4 it exits at once.
        for (int i = getMaxSubCapsuleNum(); i < getMaxSubCapsuleNum() + size; i++) {
            if (i >= mPreCapsuleItemList.size()) {
                break;
            }

            if (mCurCapsuleItemList.size() >= getMaxSubCapsuleNum()) {
                showAnimatorSet.playTogether(genFillCapsule(i, i - size));
            } else {
                // With fewer than 4 current items, slots whose data index runs past the current
                // list are skipped.
                if (i - size > mCurCapsuleItemList.size() - 1) {
                    continue;
                }

                showAnimatorSet.playTogether(genFillCapsule(i, i - size));
            }
            addAnimation = true;
        }
        // Duration and listener are set only when at least one fill was added; the set is started
        // either way.
        if (listener != null && addAnimation) {
            showAnimatorSet.setDuration(400);
            showAnimatorSet.addListener(listener);
        }

        showAnimatorSet.start();
        return addAnimation;
    }

    public void setAnimatorScaleDisappearShiftRight(boolean wihoutPosChange) {
        // Builds the disappear animator on the sub-capsule row and installs it as the 300 ms
        // DISAPPEARING animator of mSubCapsuleTransition. The end listener depends on
        // wihoutPosChange.
        Animator disappearAnimator = ObjectAnimator.ofPropertyValuesHolder(
                mSubCapsule, scaleXDisappear, scaleYDisappear, alphaDisappear);
        TimeInterpolator interpolator = mDisappearInterpolator;
        disappearAnimator.setInterpolator(interpolator);
        // The interpolator's parameter list is reset to empty each time this animator is built.
        mDisappearInterpolator.setParameter(new ArrayList<>());
        mSubCapsuleTransition.setAnimator(LayoutTransition.DISAPPEARING, disappearAnimator);
        mSubCapsuleTransition.setDuration(LayoutTransition.DISAPPEARING, 300);

        disappearAnimator.addListener(wihoutPosChange ?
                scaleDisappearEndListener : subDisappearListener);
    }

    public void updateSubCapsuleLp() {
        // Walks slots up to min(views, current items, 4), giving slot 0 no start margin and the
        // others mMargin, and sets alpha back to 1 after fill animations began at 0.
        for (int index = 0; index < mSubCapsuleList.size()
                && index < mCurCapsuleItemList.size() && index < getMaxSubCapsuleNum(); index++) {
            HnStackViewCapsuleImageView capsule = mSubCapsuleList.get(index);
            if (capsule != null) {
                ViewGroup.MarginLayoutParams layoutParams =
                        (ViewGroup.MarginLayoutParams) capsule.getLayoutParams();
                layoutParams.setMarginStart(index == 0 ? 0 : mMargin);
                capsule.setLayoutParams(layoutParams);
                capsule.setAlpha(1.0f);
            }
        }
    }

    @Override
    public void onMoreCapsuleDisappearEnd(HnStackViewCapsuleImageView view) {
        // Slot 3 takes current item 3 when it exists; otherwise an error is logged. The full
        // rebind runs in both cases.
        if (getMaxSubCapsuleNum() - 1 < mCurCapsuleItemList.size()) {
            setSubCapsuleView(view, mCurCapsuleItemList.get(getMaxSubCapsuleNum() - 1));
        } else {
            HnLogger.error(TAG, "out of bounds in onMoreCapsuleDisappearEnd!");
        }
        updateSubCapsuleData();
    }

    /**
     * An empty current list never grows the cache, so nothing is created when nothing is shown.
     */
    @Override
    public boolean isRequireAddSubCapsule() {
        // 子胶囊缓存未满时补充添加
        return mCurCapsuleItemList.size() != 0 && mSubCapsuleList.size() < getSubCapsuleCacheNum();
    }

    @Override
    public boolean isRemoveSubCapsule() {
        // Zero or one item counts as no sub-capsule row. With exactly one, a visible row is hidden
        // as a side effect; with zero, its visibility is left as it is.
        if (mCurCapsuleItemList.size() == 0 || mCurCapsuleItemList.size() == 1) {
            if (mCurCapsuleItemList.size() == 1) {
                // 隐藏子胶囊 tastkview
                if (mSubCapsule.getVisibility() == View.VISIBLE) {
                    mSubCapsule.setVisibility(View.GONE);
                }
            }

            HnLogger.info(TAG, "updateSubCapsule GONE");
            return true;
        }
        return false;
    }

}
