/*
 * Runs the add, remove, move and change animations of a RecyclerView whose items are drawn as
 * cards. The animate* callbacks queue holders in the pending lists. runPendingAnimations snapshots
 * the pending moves and changes and then handles removals before additions. Each of these is
 * sorted and split into card groups, which play a per-view scale-and-fade AnimatorSet, and runs of
 * consecutive items, which share one 0-to-1 ValueAnimator whose listeners receive the same info
 * lists. The running lists hold holders in flight, and isRunning stays true while any pending or
 * running list is non-empty. The public expand, collapse and dynamic methods set flags that pick
 * durations and first-item handling, then notify the adapter.
 */
package com.hihonor.uikit.hwrecyclerview.card;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.hihonor.uikit.hnblurswitch.widget.HnBlurSwitch;
import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hwrecyclerview.R;
import com.hihonor.uikit.hwrecyclerview.card.adapter.HnAbsCardAdapter;
import com.hihonor.uikit.hwrecyclerview.card.drawable.HnCardDrawable;
import com.hihonor.uikit.hwrecyclerview.card.utils.HnCardEffectUtils;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CardAnimatorUpdateListener;
import androidx.preference.PreferenceGroupAdapter;
import unnamed.CardInterpolator;
import unnamed.CardItemComparator;
import unnamed.AddAnimatorListener;
import unnamed.AddUpdateListener;
import unnamed.ChangeInfo;
import unnamed.HolderUpdateInfo;
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo;
import unnamed.RemoveAnimatorListener;
import unnamed.StringFormatter;

/**
 * <b>HonorUIKit卡片化列表的item动画类。</b><p>
 * 实现了增删移改的动画。
 *
 */
public class HnCardDefaultItemAnimator extends SimpleItemAnimator {
    /**
     * 卡片收起时的动画时长。
     */
    public static final int CARD_COLLAPSE_DURATION = 250;

    /**
     * 卡片展开时的动画时长。
     */
    public static final int CARD_EXPAND_DURATION = 350;

    /**
     * 动态出现或消失的动画时长。
     */
    public static final int DYNAMIC_APPEAR_OR_DISAPPEAR_DURATION = 200;

    /**
     * OVERALL_APPEAR_OR_DISAPPEAR_DURATION 卡片列表整体出现或消失动画时长
     */
    public static final int OVERALL_APPEAR_OR_DISAPPEAR_DURATION = 150;

    /**
     * 卡片动画事件监听器。
     *
     */
    public interface CardItemAnimatorListener {
        /**
         * 卡片动画状态回调。
         *
         * @param isFinished 动画是否已结束。
         */
        void onCardAnimFinished(boolean isFinished);
    }

    private static final String TAG = "HnCardDefaultItemAnim";

    /**
     * Scale used by both scale animations: added views grow from 0.9 to full size and removed
     * views shrink from full size to 0.9, while their alpha fades in or out over the same 150 ms.
     */
    private static final float MIN_SCALE = 0.9f;

    /**
     * Marks an absent update_item_card_type tag. animateChange maps a null tag to this value, and
     * only a tag that differs from it counts as a pending card-type change.
     */
    private static final int INVALID_CARD_TYPE = -1;

    /**
     * In applyChangeCardType and applyRemoveCardType, an offset of 2 or less means the run is
     * close enough to its end to restore the final corner radii or card type.
     */
    private static final int SMALL_OFFSET_THRESHOLD = 2;

    /**
     * Means "no open group" while groupCardItems walks holders, and is the position used when a
     * removed view has no Integer position tag.
     */
    private static final int INVALID_POSITION = -1;

    private static final int OFFSET_THRESHOLD = 2;

    /**
     * Compared with the animated fraction in applyChangeBlur. Beyond 0.9 the old view is hidden,
     * the new one is shown and the full corner radii come back.
     */
    private static final float SCALE_THRESHOLD = 0.9f;

    /**
     * Given in the constructor and possibly null. If it is null, every public card method logs and
     * returns, groupCardItems does nothing and createBlurSwitch yields null.
     */
    private RecyclerView mRecyclerView;

    /**
     * When non-null, it is told onCardAnimFinished(false) each time a remove or add run dispatches
     * its starts, and when resetRemoveAndMoveState runs.
     */
    private CardItemAnimatorListener mCardAnimListener;

    /**
     * Filled by animateRemove. runPendingAnimations empties it through processPendingRemovals, and
     * endAnimation or endAnimations drain it and dispatch finished.
     */
    private List<RecyclerView.ViewHolder> mPendingRemovals = new ArrayList<>();

    /**
     * Filled by animateAdd with views already set to alpha 0. It is emptied by
     * processPendingAdditions or drained by endAnimation and endAnimations.
     */
    private List<RecyclerView.ViewHolder> mPendingAdditions = new ArrayList<>();

    /**
     * Filled by animateMove with Y positions only. runPendingAnimations copies it into a local
     * list and clears it before any processing, so moves queued during a run wait for the next
     * one.
     */
    private List<HolderUpdateInfo> mPendingMoves = new ArrayList<>();

    /**
     * Filled by animateChange. runPendingAnimations copies and clears it in the same way as the
     * moves, so the two lists stay paired within one run.
     */
    private List<ChangeInfo> mPendingChanges = new ArrayList<>();

    /**
     * Holders whose add animation is in flight. They arrive from animateAddImpl and
     * playAddScaleAnimation and leave through finishAddAnimations or endAnimation. isRunning
     * checks this list.
     */
    private List<RecyclerView.ViewHolder> mAdditionAnimations = new ArrayList<>();

    /**
     * Holders moved during a shared add or remove run. Because both run types register the same
     * move list, one holder can appear twice when removals and additions run together.
     */
    private List<RecyclerView.ViewHolder> mMoveAnimations = new ArrayList<>();

    /**
     * Holders whose remove animation is in flight, from animateRemoveImpl or
     * playRemoveScaleAnimation. getRemoveAnimations hands out this list itself, not a copy.
     */
    private List<RecyclerView.ViewHolder> mRemoveAnimations = new ArrayList<>();

    /**
     * Both the old and new holder of every change in flight. When the holders are the same view,
     * that view is entered twice and each finish removes one entry.
     */
    private List<RecyclerView.ViewHolder> mChangeAnimations = new ArrayList<>();

    /**
     * Maps the adapter position where an added card group starts to its item count. groupCardItems
     * and dynamicAppearCardItems fill it, and processPendingAdditions reads it and then clears it.
     */
    private Map<Integer, Integer> mAddGroupSizes = new HashMap<>();

    /**
     * Maps the saved position tag of a removed group's first item to its item count.
     * groupCardItems and dynamicDisappearCardItems fill it, and processPendingRemovals reads it
     * and then clears it.
     */
    private Map<Integer, Integer> mRemoveGroupSizes = new HashMap<>();

    /**
     * Current shared add animator. endAnimator cancels it and sets it to null while it runs;
     * otherwise the last instance is kept until animateAddImpl replaces it.
     */
    private ValueAnimator mAddAnimator;

    /**
     * Current shared remove animator, replaced by each animateRemoveImpl and cancelled and set to
     * null by endAnimator.
     */
    private ValueAnimator mRemoveAnimator;

    /**
     * Every scale AnimatorSet started for a card group, so endAnimations can cancel them.
     * dispatchFinishedIfIdle clears the list once nothing is running.
     */
    private List<Animator> mScaleAnimators = new ArrayList<>();

    /**
     * Set to false at the start of each runPendingAnimations.
     */
    private boolean mHasReset;

    /**
     * Set by the dynamic appear and disappear methods when startIndex is 0. While true, the change
     * and remove progress steps leave sibling removed items untranslated, and applyChangeProgress
     * swaps alpha by offset instead of styling drawables.
     */
    private boolean mIsFirstItemAnimating;

    /**
     * While true, getAddDuration returns CARD_EXPAND_DURATION instead of the dynamic duration. It
     * is set by expandCardItems and setCardAnimExpandType.
     */
    private boolean mIsExpanding;

    /**
     * While true, getRemoveDuration returns CARD_COLLAPSE_DURATION. It is set by collapseCardItems
     * and setCardAnimExpandType.
     */
    private boolean mIsCollapsing;

    /**
     * Read from the list-card corner dimension in the constructor, and 0 if no context was given.
     * It is both the radius given to drawables and the offset limit below which clipping is
     * applied.
     */
    private float mCornerRadius;

    /**
     * Static, so one default interpolator is shared by every instance. It is created lazily from a
     * fresh ValueAnimator and put back on each view's ViewPropertyAnimator by
     * resetHolderAnimation.
     */
    private static TimeInterpolator sharedInterpolator;

    /**
     * Used by endAnimations. Each non-null holder is reset and reported finished through
     * clearChangeHolder, which also sets the matching field to null.
     */
    private void endChangeHolders(ChangeInfo changeInfo) {
        if (changeInfo.oldHolder != null) {
            clearChangeHolder(changeInfo, changeInfo.oldHolder);
        }
        if (changeInfo.newHolder != null) {
            clearChangeHolder(changeInfo, changeInfo.newHolder);
        }
    }

    /**
     * Static bridges that give code holding an animator reference access to private members. Each
     * simply forwards its raw List arguments, which are cast to the private methods' element
     * types.
     */
    public static void callFinishRemoveAnimations(HnCardDefaultItemAnimator animator, List removeInfos,
                                                  List moveInfos, List changeInfos) {
        animator.finishRemoveAnimations(removeInfos, moveInfos, changeInfos);
    }

    /**
     * The comparator returns -1 only when holder1 has the smaller adapter position. Equal or
     * larger positions both give 0.
     */
    public static int compareByAdapterPosition(RecyclerView.ViewHolder holder1, RecyclerView.ViewHolder holder2) {
        return compareAdapterPosition(holder1, holder2);
    }

    /**
     * Returns -1 only when holder1's view is higher on screen (smaller Y), and 0 otherwise.
     */
    public static int compareByItemY(RecyclerView.ViewHolder holder1, RecyclerView.ViewHolder holder2) {
        return compareItemY(holder1, holder2);
    }

    /**
     * Returns the live running list, so removing holders through it changes what isRunning
     * reports.
     */
    public static List getRemoveAnimations(HnCardDefaultItemAnimator animator) {
        return animator.mRemoveAnimations;
    }

    public static boolean isFirstItemAnimating(HnCardDefaultItemAnimator animator) {
        return animator.mIsFirstItemAnimating;
    }

    public static float getCornerRadius(HnCardDefaultItemAnimator animator) {
        return animator.mCornerRadius;
    }

    public static List getAdditionAnimations(HnCardDefaultItemAnimator animator) {
        return animator.mAdditionAnimations;
    }

    /**
     * Puts moved views back to their laid-out spots without dispatching move finished, so the
     * holders stay in mMoveAnimations.
     */
    private void resetMoveTranslations(List<HolderUpdateInfo> pendingMoves) {
        for (HolderUpdateInfo moveInfo : pendingMoves) {
            moveInfo.holder.itemView.setTranslationX(0);
            moveInfo.holder.itemView.setTranslationY(0);
        }
    }

    public static void callApplyAddBlur(HnCardDefaultItemAnimator animator, List addInfos, int offset, int index) {
        animator.applyAddBlur(addInfos, offset, index);
    }

    public static void callDispatchAddStarts(HnCardDefaultItemAnimator animator, List addInfos,
                                             List moveInfos, List changeInfos) {
        animator.dispatchAddStarts(addInfos, moveInfos, changeInfos);
    }

    public static void callFinishAddAnimations(HnCardDefaultItemAnimator animator, List addInfos,
                                               List moveInfos, List changeInfos) {
        animator.finishAddAnimations(addInfos, moveInfos, changeInfos);
    }

    /**
     * Sorts the queued removals, records card groups, plays a scale-and-fade for each recorded
     * group, groups the remaining removals into consecutive runs and starts the shared remove
     * animator for them. The pending moves and changes are passed through so that run also drives
     * and finishes them.
     */
    private void processPendingRemovals(List<HolderUpdateInfo> pendingMoves,
                                                   List<ChangeInfo> pendingChanges) {
        final List<RecyclerView.ViewHolder> removeHolders = mPendingRemovals;
        // The sort happens before the info list is built, so removeInfos indices follow the
        // comparator's order, and the group lookup below relies on that order.
        CardItemComparator comparator = new CardItemComparator(1);
        removeHolders.sort(comparator);
        ArrayList<ItemHolderInfo> removeInfos = new ArrayList<>();
        for (RecyclerView.ViewHolder holder : removeHolders) {
            removeInfos.add(new ItemHolderInfo(holder));
        }
        // Group sizes must be recorded from the holders before the next line empties
        // mPendingRemovals, because removeHolders is that same list.
        groupCardItems(removeHolders, true);
        removeHolders.clear();

        if (mRemoveGroupSizes.size() > 0) {
            ArrayList<ArrayList<ItemHolderInfo>> groupRemoves = new ArrayList<>();
            // For each info whose position tag starts a recorded group of size n, that info and
            // the next n-1 infos by index form one group. For example, with sizes {4:3} and tags
            // 2,4,5,6,9 at indices 0 to 4, index 1 collects indices 1, 2 and 3.
            for (int i = 0; i < removeInfos.size(); i++) {
                if (removeInfos.get(i).holder == null) {
                    continue;
                }
                Object tag = removeInfos.get(i).holder.itemView.getTag(R.id.save_card_item_position);
                int cardPosition = tag instanceof Integer ? (int) tag : INVALID_POSITION;
                if (!mRemoveGroupSizes.containsKey(cardPosition)
                        || mRemoveGroupSizes.get(cardPosition) == null) {
                    continue;
                }
                ArrayList<ItemHolderInfo> sameRemoves = new ArrayList<>();
                sameRemoves.add(removeInfos.get(i));
                // The bound is i + n, so the loop adds indices i+1 to i+n-1 and clips them to the
                // list size. A group near the end of the list can therefore be shorter than n.
                for (int position = i + 1; position < mRemoveGroupSizes.get(cardPosition) + i; position++) {
                    if (position >= 0 && position < removeInfos.size()) {
                        sameRemoves.add(removeInfos.get(position));
                    }
                }
                groupRemoves.add(sameRemoves);
            }
            // Cleared here so that groups from this run cannot match holders in a later run.
            mRemoveGroupSizes.clear();

            // Grouped items play their own scale animations and are taken out of removeInfos, so
            // the shared animator only slides the rest. A failed removeAll is only logged.
            for (List<ItemHolderInfo> removeList : groupRemoves) {
                offsetRemovedItems(removeList);
                if (!removeInfos.removeAll(removeList)) {
                    HnLogger.error(TAG, "animateRemoveItems：remove group items is fail");
                }
                removeList.clear();
            }
        }

        // The remaining removals get their offsets and group heights before animateRemoveImpl
        // starts. If nothing remains, animateRemoveImpl instead finishes the pending changes and
        // moves at once.
        groupConsecutiveRemoves(removeInfos);
        animateRemoveImpl(removeInfos, pendingMoves, pendingChanges);
    }

    /**
     * Sends every start callback for one shared remove run, covering removals, moves and both
     * sides of each change, then reports to the card listener that the animation is not finished.
     */
    private void dispatchRemoveStarts(List<ItemHolderInfo> removeInfos,
                                      List<HolderUpdateInfo> pendingMoves,
                                      List<ChangeInfo> pendingChanges) {
        for (ItemHolderInfo removeInfo : removeInfos) {
            dispatchRemoveStarting(removeInfo.holder);
        }
        for (HolderUpdateInfo moveInfo : pendingMoves) {
            dispatchMoveStarting(moveInfo.holder);
        }
        for (ChangeInfo changes : pendingChanges) {
            dispatchChangeStarting(changes.oldHolder, true);
            dispatchChangeStarting(changes.newHolder, false);
        }
        if (mCardAnimListener != null) {
            mCardAnimListener.onCardAnimFinished(false);
        }
    }

    /**
     * Walks the sorted add infos and extends a run while each adapter position is one more than
     * the last one kept. Each closed run goes to updateSavedAddInfo. For example, positions
     * 3,4,5,8 give runs at indices 0 to 2 and 3 to 3. Infos with a null holder are skipped without
     * closing the run.
     */
    private void groupConsecutiveAdds(List<ItemHolderInfo> addInfos) {
        int start = -1;
        int end = -1;
        int itemCount = addInfos.size();
        for (int i = 0; i < itemCount; i++) {
            if (start == -1) {
                start = end = i;
                continue;
            }
            if (addInfos.get(i).holder == null || addInfos.get(end).holder == null) {
                continue;
            }
            int curPosition = addInfos.get(i).holder.getAdapterPosition();
            int endPosition = addInfos.get(end).holder.getAdapterPosition();
            if (curPosition == endPosition + 1) {
                end++;
            } else {
                updateSavedAddInfo(start, end, addInfos);
                start = end = i;
            }
        }
        if (start != -1) {
            updateSavedAddInfo(start, end, addInfos);
        }
    }

    /**
     * Called each frame with an offset. A new view that carries a saved card type is handled by
     * applyRemoveCardType. Otherwise, only an HnCardDrawable of type 0 or 3 gets temporary radii
     * and a clip of mCornerRadius minus the offset; with a radius of 24 and an offset of 10 the
     * clip is 14. An offset of -1 with no saved type does nothing.
     */
    private void applyChangeCardType(ChangeInfo changes, int offset) {
        View newView = (changes.newHolder != null) ? changes.newHolder.itemView : null;
        if (newView != null && newView.getTag(R.id.update_item_card_type) != null
                && (int) newView.getTag(R.id.update_item_card_type) != INVALID_CARD_TYPE) {
            applyRemoveCardType(newView, offset);
            return;
        }

        if (newView == null || offset == -1) {
            return;
        }
        Drawable drawable = newView.getBackground();
        if (!(drawable instanceof HnCardDrawable)) {
            return;
        }
        HnCardDrawable save = (HnCardDrawable) drawable;
        int cardType = save.getCardType();
        if (cardType != 3 && cardType != 0) {
            return;
        }
        //折叠时只需更改头和尾的圆角半径
        if (cardType == 0) {
            float radius = mCornerRadius;
            save.setCornerRadii(radius, radius, 0, 0);
        } else if (cardType == 3) {
            save.setCornerRadii(0, 0, 0, 0);
        }
        save.initBlurSwitch(createBlurSwitch(newView));
        //动画过程中设置圆角剪切
        save.clipRoundRect((int) (mCornerRadius - offset), true, false);

        //收起动画结束后还原成总圆角
        if (offset <= SMALL_OFFSET_THRESHOLD) {
            if (cardType == 0) {
                float bottom = mCornerRadius;
                save.setCornerRadii(bottom, bottom, bottom, bottom);
            } else if (cardType == 3) {
                float bottom = mCornerRadius;
                save.setCornerRadii(0, 0, bottom, bottom);
            }
        }
    }

    /**
     * Ends one shared remove run. Removed views get alpha 1, no clip and no translation, and every
     * holder is reported finished and taken out of its running list. Both holders of each change
     * are expected to be non-null here, and the new view's saved card-type tag is cleared.
     */
    private void finishRemoveAnimations(List<ItemHolderInfo> removeInfos,
                                        List<HolderUpdateInfo> pendingMoves,
                                        List<ChangeInfo> pendingChanges) {
        for (ItemHolderInfo removeInfo : removeInfos) {
            RecyclerView.ViewHolder holder = removeInfo.holder;
            holder.itemView.setAlpha(1.0f);
            holder.itemView.setClipBounds(null);
            holder.itemView.setTranslationY(0.0f);
            dispatchRemoveFinished(holder);
            mRemoveAnimations.remove(holder);
        }
        for (HolderUpdateInfo moveInfo : pendingMoves) {
            dispatchMoveFinished(moveInfo.holder);
            mMoveAnimations.remove(moveInfo.holder);
        }
        for (ChangeInfo changeInfo : pendingChanges) {
            changeInfo.oldHolder.itemView.setAlpha(1.0f);
            changeInfo.oldHolder.itemView.setTranslationX(0.0f);
            changeInfo.oldHolder.itemView.setTranslationY(0.0f);
            dispatchChangeFinished(changeInfo.oldHolder, true);
            mChangeAnimations.remove(changeInfo.oldHolder);

            changeInfo.newHolder.itemView.setAlpha(1.0f);
            changeInfo.newHolder.itemView.setTranslationX(0.0f);
            changeInfo.newHolder.itemView.setTranslationY(0.0f);
            changeInfo.newHolder.itemView.setTag(R.id.update_item_card_type, null);
            dispatchChangeFinished(changeInfo.newHolder, false);
            mChangeAnimations.remove(changeInfo.newHolder);
        }
    }

    /**
     * Ends one shared add run. Added views are only reported finished and dropped from
     * mAdditionAnimations, with no property reset. Moves and changes are finished exactly as in
     * finishRemoveAnimations.
     */
    private void finishAddAnimations(List<ItemHolderInfo> addInfos,
                                     List<HolderUpdateInfo> pendingMoves,
                                     List<ChangeInfo> pendingChanges) {
        for (ItemHolderInfo addInfo : addInfos) {
            RecyclerView.ViewHolder holder = addInfo.holder;
            dispatchAddFinished(holder);
            mAdditionAnimations.remove(holder);
        }

        for (HolderUpdateInfo moveInfo : pendingMoves) {
            dispatchMoveFinished(moveInfo.holder);
            mMoveAnimations.remove(moveInfo.holder);
        }

        for (ChangeInfo changeInfo : pendingChanges) {
            changeInfo.oldHolder.itemView.setAlpha(1.0f);
            changeInfo.oldHolder.itemView.setTranslationX(0.0f);
            changeInfo.oldHolder.itemView.setTranslationY(0.0f);
            dispatchChangeFinished(changeInfo.oldHolder, true);
            mChangeAnimations.remove(changeInfo.oldHolder);

            changeInfo.newHolder.itemView.setAlpha(1.0f);
            changeInfo.newHolder.itemView.setTranslationX(0.0f);
            changeInfo.newHolder.itemView.setTranslationY(0.0f);
            changeInfo.newHolder.itemView.setTag(R.id.update_item_card_type, null);
            dispatchChangeFinished(changeInfo.newHolder, false);
            mChangeAnimations.remove(changeInfo.newHolder);
        }
    }

    /**
     * Restores the visual state of removed and moved views without dispatching finished or
     * touching the running lists, then tells the card listener the animation is not finished.
     */
    private void resetRemoveAndMoveState(List<ItemHolderInfo> removeInfos, List<HolderUpdateInfo> pendingMoves) {
        for (ItemHolderInfo removeInfo : removeInfos) {
            removeInfo.holder.itemView.setAlpha(1.0f);
            removeInfo.holder.itemView.setClipBounds(null);
            removeInfo.holder.itemView.setTranslationY(0.0f);
        }
        for (HolderUpdateInfo moveInfo : pendingMoves) {
            moveInfo.holder.itemView.setTranslationX(0);
            moveInfo.holder.itemView.setTranslationY(0);
        }

        if (mCardAnimListener != null) {
            mCardAnimListener.onCardAnimFinished(false);
        }
    }

    /**
     * Styles the old view of a change. Past fraction 0.9 the old view is hidden and the new one
     * shown. For a drawable of type 0 or 3 the clip is mCornerRadius minus the offset, floored at
     * 0; with a radius of 24, an offset of 30 gives 0. Near the end, the radii for that type are
     * restored.
     */
    private void applyChangeBlur(ChangeInfo changes, int offset, float fraction) {
        View oldView = changes.oldHolder.itemView;
        View newView = changes.newHolder.itemView;

        if (fraction > SCALE_THRESHOLD) {
            oldView.setAlpha(0);
            newView.setAlpha(1);
        }
        Drawable drawable = oldView.getBackground();
        if (!(drawable instanceof HnCardDrawable)) {
            return;
        }

        HnCardDrawable save = (HnCardDrawable) drawable;
        int cardType = save.getCardType();
        if (cardType != 3 && cardType != 0) {
            return;
        }
        //只需更改头和尾的卡片属性
        if (cardType == 0) {
            float radius = mCornerRadius;
            save.setCornerRadii(radius, radius, 0, 0);
        } else if (cardType == 3) {
            save.setCornerRadii(0, 0, 0, 0);
        }

        save.initBlurSwitch(createBlurSwitch(oldView));
        if (offset < mCornerRadius) {
            save.clipRoundRect((int) ((mCornerRadius - offset)), true, true);
        } else {
            save.clipRoundRect(0, true, true);
        }
        if (fraction > SCALE_THRESHOLD) {
            if (cardType == 0) {
                float radius = mCornerRadius;
                save.setCornerRadii(radius, radius, radius, radius);
            } else if (cardType == 3) {
                float bottom = mCornerRadius;
                save.setCornerRadii(0, 0, bottom, bottom);
            }
        }
    }

    /**
     * Cancels only each view's ViewPropertyAnimator. The shared ValueAnimators and the scale
     * AnimatorSets are not affected here.
     */
    private void cancelAnimations(List<RecyclerView.ViewHolder> animations) {
        for (int size = animations.size() - 1; size >= 0; size--) {
            RecyclerView.ViewHolder holder = animations.get(size);
            holder.itemView.animate().cancel();
        }
    }

    private static int compareItemY(RecyclerView.ViewHolder holder1, RecyclerView.ViewHolder holder2) {
        int compare = 0;
        if (holder1.itemView.getY() < holder2.itemView.getY()) {
            compare = -1;
        }
        return compare;
    }

    public static void callDispatchRemoveStarts(HnCardDefaultItemAnimator animator, List removeInfos,
                                                List moveInfos, List changeInfos) {
        animator.dispatchRemoveStarts(removeInfos, moveInfos, changeInfos);
    }

    /**
     * Gives each item in a removed run its offset from the run's last item upward, then the run's
     * total height and whether the last item's drawable is type 3. For example, heights 10, 20 and
     * 30 give offsets 50, 30 and 0 and a group height of 60. Bad indices are logged and ignored.
     */
    private void updateSavedRemoveInfo(int start, int end, List<ItemHolderInfo> removeInfos) {
        if (start > end || end >= removeInfos.size()) {
            HnLogger.error(TAG, "updateSavedRemoveInfo: index is invalid.");
            return;
        }
        int removeOffset = 0;
        for (int i = end; i >= start; i--) {
            removeInfos.get(i).offset = removeOffset;
            removeOffset += removeInfos.get(i).height;
        }
        int height = removeOffset;
        boolean hasTailCard = hasCardTypeThree(removeInfos.get(end));

        for (int i = start; i <= end; i++) {
            removeInfos.get(i).groupHeight = height;
            removeInfos.get(i).hasCardTypeThree = hasTailCard;
        }
    }

    /**
     * False when the holder, its view, or an HnCardDrawable background is missing.
     */
    private boolean hasCardTypeThree(ItemHolderInfo removeInfos) {
        View view;
        if (removeInfos.holder != null && (view = removeInfos.holder.itemView) != null) {
            Drawable drawable = view.getBackground();
            if (drawable instanceof HnCardDrawable) {
                HnCardDrawable save = (HnCardDrawable) drawable;
                int cardTyp = save.getCardType();
                return cardTyp == 3;
            }
        }
        return false;
    }

    /**
     * Returns false if the holder belongs to neither side. newHolder is checked first, so when
     * both fields hold the same holder, one call clears only newHolder and reports it as the new
     * item; a second call clears oldHolder.
     */
    private boolean clearChangeHolder(ChangeInfo changeInfo, RecyclerView.ViewHolder holder) {
        boolean oldItem = true;
        if (changeInfo.newHolder == holder) {
            changeInfo.newHolder = null;
            oldItem = false;
        } else if (changeInfo.oldHolder == holder) {
            changeInfo.oldHolder = null;
        } else {
            return false;
        }
        holder.itemView.setAlpha(1);
        holder.itemView.setTranslationX(0);
        holder.itemView.setTranslationY(0);
        dispatchChangeFinished(holder, oldItem);
        return true;
    }

    /**
     * All views of one group scale around a shared point at the group's vertical center. Each
     * view's pivotY is half the total height minus the heights above it. For example, heights 100,
     * 50 and 50 give pivots 100, 0 and -50. An item whose previous holder is null gets no
     * animation.
     */
    private void offsetRemovedItems(List<ItemHolderInfo> removeInfos) {
        int headHeight = 0;
        for (ItemHolderInfo removeInfo : removeInfos) {
            if (removeInfo.holder != null) {
                headHeight += removeInfo.holder.itemView.getHeight();
            }
        }

        int itemSizeSum = 0;
        for (int i = 0; i < removeInfos.size(); i++) {
            int pivotY;
            if (i == 0) {
                pivotY = headHeight / 2;
                playRemoveScaleAnimation(removeInfos.get(i).holder, pivotY);
            } else if (removeInfos.get(i - 1).holder != null) {
                itemSizeSum += removeInfos.get(i - 1).holder.itemView.getHeight();
                pivotY = headHeight / 2 - itemSizeSum;
                playRemoveScaleAnimation(removeInfos.get(i).holder, pivotY);
            }
        }
    }

    public static void callResetMoveTranslations(HnCardDefaultItemAnimator animator, List moveInfos) {
        animator.resetMoveTranslations(moveInfos);
    }

    public static CardItemAnimatorListener getCardAnimListener(HnCardDefaultItemAnimator animator) {
        return animator.mCardAnimListener;
    }

    public static HnBlurSwitch callCreateBlurSwitch(HnCardDefaultItemAnimator animator, View view) {
        return animator.createBlurSwitch(view);
    }

    public static void callApplyRemoveBlur(HnCardDefaultItemAnimator animator, List removeInfos,
                                           int offset, int index) {
        animator.applyRemoveBlur(removeInfos, offset, index);
    }

    public static void callApplyChangeCardType(HnCardDefaultItemAnimator animator, ChangeInfo changeInfo,
                                               int offset) {
        animator.applyChangeCardType(changeInfo, offset);
    }

    public static void callApplyRemoveProgress(HnCardDefaultItemAnimator animator, List removeInfos,
                                               List changeInfos, float fraction) {
        animator.applyRemoveProgress(removeInfos, changeInfos, fraction);
    }

    public static void callApplyMoveProgress(HnCardDefaultItemAnimator animator, List removeInfos,
                                             List changeInfos, List moveInfos, float fraction) {
        animator.applyMoveProgress(removeInfos, changeInfos, moveInfos, fraction);
    }

    public static void callResetRemoveAndMoveState(HnCardDefaultItemAnimator animator, List removeInfos,
                                                   List moveInfos) {
        animator.resetRemoveAndMoveState(removeInfos, moveInfos);
    }

    public static void callApplyChangeProgress(HnCardDefaultItemAnimator animator, List removeInfos,
                                               List changeInfos, float fraction, int offset) {
        animator.applyChangeProgress(removeInfos, changeInfos, fraction, offset);
    }

    /**
     * Used when no shared animator will run. Every non-null view in the given change and move
     * lists is reset and reported finished, the lists are cleared, and finished is dispatched if
     * nothing else is running.
     */
    private void finishPendingChangesAndMoves(List<ChangeInfo> pendingChanges, List<HolderUpdateInfo> pendingMoves) {
        if (pendingChanges.size() > 0) {
            for (ChangeInfo changeInfo : pendingChanges) {
                View oldView = changeInfo.oldHolder == null ? null : changeInfo.oldHolder.itemView;
                RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
                if (oldView != null) {
                    oldView.setAlpha(1.0f);
                    oldView.setTranslationX(0.0f);
                    oldView.setTranslationY(0.0f);
                    dispatchChangeFinished(changeInfo.oldHolder, true);
                }
                View newView = newHolder != null ? newHolder.itemView : null;
                if (newView != null) {
                    newView.setAlpha(1.0f);
                    newView.setTranslationX(0.0f);
                    newView.setTranslationY(0.0f);
                    newView.setTag(R.id.update_item_card_type, null);
                    dispatchChangeFinished(changeInfo.newHolder, false);
                }
            }
            pendingChanges.clear();
        }
        if (pendingMoves.size() > 0) {
            for (HolderUpdateInfo moveInfo : pendingMoves) {
                RecyclerView.ViewHolder holder = moveInfo.holder;
                View view = holder == null ? null : holder.itemView;
                if (view != null) {
                    view.setTranslationX(0.0f);
                    view.setTranslationY(0.0f);
                    dispatchMoveFinished(holder);
                }
            }
            pendingMoves.clear();
        }
        dispatchFinishedIfIdle();
    }

    /**
     * Shrinks the view from full size to 0.9 around the given pivot and fades it out over 150 ms.
     * The holder joins mRemoveAnimations and the set joins mScaleAnimators so endAnimations can
     * cancel it. Completion handling belongs to the RemoveAnimatorListener.
     */
    private void playRemoveScaleAnimation(RecyclerView.ViewHolder viewHolder, int offset) {
        final View view = viewHolder.itemView;
        mRemoveAnimations.add(viewHolder);
        view.setPivotX(view.getWidth() / 2);
        view.setPivotY(offset);
        Animator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, MIN_SCALE);
        Animator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, MIN_SCALE);
        CardInterpolator interpolator = new CardInterpolator();
        scaleX.setInterpolator(interpolator);
        scaleY.setInterpolator(interpolator);
        Animator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0);
        alphaAnimator.setInterpolator(interpolator);
        AnimatorSet animationSet = new AnimatorSet();
        animationSet.playTogether(scaleX, scaleY, alphaAnimator);
        animationSet.setDuration(OVERALL_APPEAR_OR_DISAPPEAR_DURATION);
        animationSet.addListener(new RemoveAnimatorListener(this, viewHolder, view));
        mScaleAnimators.add(animationSet);
        animationSet.start();
    }

    /**
     * Clips the drawable of the item just before index, and only while the offset is below
     * mCornerRadius. Index 0, a missing view, or a background that is not an HnCardDrawable do
     * nothing.
     */
    private void applyRemoveBlur(List<ItemHolderInfo> removeInfos, int offset, int index) {
        if (offset >= mCornerRadius || index - 1 < 0) {
            return;
        }
        RecyclerView.ViewHolder holder = removeInfos.get(index - 1).holder;
        if (holder == null || holder.itemView == null) {
            return;
        }
        Drawable drawable = holder.itemView.getBackground();
        if (!(drawable instanceof HnCardDrawable)) {
            return;
        }
        HnCardDrawable save = (HnCardDrawable) drawable;
        save.initBlurSwitch(createBlurSwitch(holder.itemView));
        save.clipRoundRect((int) (mCornerRadius - offset), true, false);
    }

    /**
     * The add-side counterpart of dispatchRemoveStarts, with the same order and the same
     * not-finished report to the card listener.
     */
    private void dispatchAddStarts(List<ItemHolderInfo> addInfos,
                                   List<HolderUpdateInfo> pendingMoves,
                                   List<ChangeInfo> pendingChanges) {
        for (ItemHolderInfo addInfo : addInfos) {
            dispatchAddStarting(addInfo.holder);
        }
        for (HolderUpdateInfo moveInfo : pendingMoves) {
            dispatchMoveStarting(moveInfo.holder);
        }
        for (ChangeInfo changes : pendingChanges) {
            dispatchChangeStarting(changes.oldHolder, true);
            dispatchChangeStarting(changes.newHolder, false);
        }
        if (mCardAnimListener != null) {
            mCardAnimListener.onCardAnimFinished(false);
        }
    }

    /**
     * Mirrors processPendingRemovals for additions, except that group sizes are looked up by
     * adapter position rather than by the saved position tag. removalsPending is passed on so an
     * empty add list does not finish moves and changes that the remove run owns.
     */
    private void processPendingAdditions(List<HolderUpdateInfo> pendingMoves,
                                         List<ChangeInfo> pendingChanges,
                                         boolean removalsPending) {
        final List<RecyclerView.ViewHolder> addHolders = mPendingAdditions;
        CardItemComparator comparator = new CardItemComparator(0);
        addHolders.sort(comparator);
        ArrayList<ItemHolderInfo> addInfos = new ArrayList<>();
        for (RecyclerView.ViewHolder holder : addHolders) {
            addInfos.add(new ItemHolderInfo(holder));
        }
        // Group sizes must be recorded before the shared pending list is cleared on the next line.
        groupCardItems(addHolders, false);
        addHolders.clear();

        if (mAddGroupSizes.size() > 0) {
            ArrayList<ArrayList<ItemHolderInfo>> groupAdds = new ArrayList<>();
            for (int i = 0; i < addInfos.size(); i++) {
                if (addInfos.get(i).holder == null) {
                    continue;
                }
                int adapterPosition = addInfos.get(i).holder.getAdapterPosition();
                if (!mAddGroupSizes.containsKey(adapterPosition)
                        || mAddGroupSizes.get(adapterPosition) == null) {
                    continue;
                }
                ArrayList<ItemHolderInfo> sameAdds = new ArrayList<>();
                sameAdds.add(addInfos.get(i));
                // Collects the starting info and the next n-1 by index, clipped to the list. With
                // sizes {6:2} and positions 6,7,9, index 0 takes indices 0 and 1.
                for (int position = i + 1; position < mAddGroupSizes.get(adapterPosition) + i; position++) {
                    if (position >= 0 && position < addInfos.size()) {
                        sameAdds.add(addInfos.get(position));
                    }
                }
                groupAdds.add(sameAdds);
            }
            mAddGroupSizes.clear();

            // Grouped additions scale in on their own and leave addInfos, so the shared add
            // animator only handles ungrouped runs.
            for (List<ItemHolderInfo> addList : groupAdds) {
                offsetAddedItems(addList);
                if (!addInfos.removeAll(addList)) {
                    HnLogger.error(TAG, "animateAddItems：remove group items is fail");
                }
                addList.clear();
            }
        }

        groupConsecutiveAdds(addInfos);
        animateAddImpl(addInfos, pendingMoves, pendingChanges, removalsPending);
    }

    /**
     * The tag holds the card type to restore. An offset of -1 applies the padding and type at
     * once. Otherwise the padding is applied only once per run, tracked by mHasReset, and the type
     * is set only when the animation is nearly finished. mHasReset is cleared at the start of each run.
     */
    private void applyRemoveCardType(View view, int offset) {
        // The only caller, applyChangeCardType, checks this tag for null first.
        int cardType = (Integer) view.getTag(R.id.update_item_card_type);
        Drawable drawable = view.getBackground();
        if (!(drawable instanceof HnCardDrawable)) {
            return;
        }
        HnCardDrawable save = (HnCardDrawable) drawable;
        if (offset == -1) {
            applyCardPadding(view, cardType);
            save.setCardType(cardType);
            return;
        }
        if (!mHasReset) {
            applyCardPadding(view, cardType);
            mHasReset = true;
        }
        save.initBlurSwitch(createBlurSwitch(view));
        save.clipRoundRect((int) (mCornerRadius - offset), true, false);
        if (offset <= SMALL_OFFSET_THRESHOLD) {
            save.setCardType(cardType);
        }
    }

    /**
     * Cancels the view property animations of every running holder and reports all animations
     * finished. The running lists are not emptied here.
     */
    private void cancelAllAnimations() {
        cancelAnimations(mRemoveAnimations);
        cancelAnimations(mMoveAnimations);
        cancelAnimations(mAdditionAnimations);
        cancelAnimations(mChangeAnimations);
        dispatchAnimationsFinished();
    }

    private static int compareAdapterPosition(RecyclerView.ViewHolder holder1, RecyclerView.ViewHolder holder2) {
        int compare = 0;
        if (holder1.getAdapterPosition() < holder2.getAdapterPosition()) {
            compare = -1;
        }
        return compare;
    }

    /**
     * 根据卡片类型记录成组的item起始位置和数目
     */
    private void groupCardItems(List<RecyclerView.ViewHolder> holders, boolean isRemove) {
        // Only applies when the adapter is a PreferenceGroupAdapter. Holders are read in order
        // using their Integer position tags. A type-1 drawable opens a run, type 2 extends it at
        // the next position, and type 3 at the next position closes it and records its size. For
        // example, tags 5,6,7 with types 1,2,3 record {5:3}.
        if (mRecyclerView == null || !(mRecyclerView.getAdapter() instanceof PreferenceGroupAdapter)) {
            return;
        }
        int groupStart = INVALID_POSITION;
        int groupEnd = INVALID_POSITION;
        for (int i = 0; i < holders.size(); i++) {
            RecyclerView.ViewHolder holder = holders.get(i);
            if (holder == null || holder.itemView == null) {
                continue;
            }
            Object tag = holder.itemView.getTag(R.id.save_card_item_position);
            if (!(tag instanceof Integer)) {
                continue;
            }
            int position = (Integer) tag;
            Drawable background = holder.itemView.getBackground();
            // A view without a background opens a one-item run. If it is the only holder, that run
            // is recorded as a group of one at once.
            if (background == null) {
                groupStart = position;
                if (holders.size() == 1) {
                    saveGroupSize(groupStart, 1, isRemove);
                }
                groupEnd = groupStart;
            }
            if (!(background instanceof HnCardDrawable)) {
                continue;
            }
            int cardType = ((HnCardDrawable) background).getCardType();
            // Type 0 either closes the open run it directly follows, or is recorded alone as a
            // group of one.
            if (cardType == 0) {
                if (groupStart != INVALID_POSITION && groupEnd + 1 == position) {
                    saveGroupSize(groupStart, position - groupStart + 1, isRemove);
                } else {
                    saveGroupSize(position, 1, isRemove);
                }
            } else if (cardType == 1) {
                // groupEnd is advanced before the comparison. A type-1 item at the next position
                // keeps the run open; any other type-1 item restarts the run at itself.
                if (groupStart != INVALID_POSITION) {
                    groupEnd++;
                    if (groupEnd == position) {
                        groupEnd = position;
                        continue;
                    }
                }
                groupStart = position;
                groupEnd = groupStart;
                continue;
            } else if (groupStart != INVALID_POSITION && groupEnd + 1 == position) {
                if (cardType == 2) {
                    groupEnd = position;
                    continue;
                }
                if (cardType != 3) {
                    continue;
                }
                saveGroupSize(groupStart, position - groupStart + 1, isRemove);
            }
            // Reached after a type 0 or type 3 item, or an item that is not consecutive, so the
            // open run is dropped.
            groupStart = INVALID_POSITION;
        }
    }

    /**
     * A later call with the same start overwrites the earlier count.
     */
    private void saveGroupSize(int start, int count, boolean isRemove) {
        if (isRemove) {
            mRemoveGroupSizes.put(start, count);
        } else {
            mAddGroupSizes.put(start, count);
        }
    }

    /**
     * The add counterpart of updateSavedRemoveInfo, except that offsets grow from the first item
     * downward. Heights 10, 20 and 30 give offsets 0, 10 and 30 and a group height of 60.
     */
    private void updateSavedAddInfo(int start, int end, List<ItemHolderInfo> addInfos) {
        if (start > end || end >= addInfos.size()) {
            HnLogger.error(TAG, "updateSavedAddInfo: index is invalid.");
            return;
        }
        int addOffset = 0;
        for (int i = start; i <= end; i++) {
            addInfos.get(i).offset = addOffset;
            addOffset += addInfos.get(i).height;
        }
        int height = addOffset;
        boolean hasTailCard = hasCardTypeThree(addInfos.get(end));

        for (int i = start; i <= end; i++) {
            addInfos.get(i).groupHeight = height;
            addInfos.get(i).hasCardTypeThree = hasTailCard;
        }
    }

    /**
     * Same shared-pivot layout as offsetRemovedItems, but each view plays the scale-in animation.
     */
    private void offsetAddedItems(List<ItemHolderInfo> addInfos) {
        int headHeight = 0;
        for (ItemHolderInfo addInfo : addInfos) {
            if (addInfo.holder != null) {
                headHeight += addInfo.holder.itemView.getHeight();
            }
        }

        int itemSizeSum = 0;
        for (int i = 0; i < addInfos.size(); i++) {
            int pivotY;
            if (i == 0) {
                pivotY = headHeight / 2;
                playAddScaleAnimation(addInfos.get(i).holder, pivotY);
            } else if (addInfos.get(i - 1).holder != null) {
                itemSizeSum += addInfos.get(i - 1).holder.itemView.getHeight();
                pivotY = headHeight / 2 - itemSizeSum;
                playAddScaleAnimation(addInfos.get(i).holder, pivotY);
            }
        }
    }

    /**
     * With nothing to slide, the pending changes and moves are finished right away. Otherwise
     * every holder is registered as running, and one 0-to-1 ValueAnimator with the remove duration
     * and the card interpolator is started. Its update and end listeners get this animator and the
     * same three lists.
     */
    private void animateRemoveImpl(final List<ItemHolderInfo> removeInfos,
            List<HolderUpdateInfo> pendingMoves,
            List<ChangeInfo> pendingChanges) {
        if (removeInfos == null || removeInfos.isEmpty()) {
            finishPendingChangesAndMoves(pendingChanges, pendingMoves);
            HnLogger.error(TAG, "animateRemoveImpl removals isEmpty");
            return;
        }

        for (ItemHolderInfo removeInfo : removeInfos) {
            mRemoveAnimations.add(removeInfo.holder);
        }
        for (HolderUpdateInfo moveInfo : pendingMoves) {
            mMoveAnimations.add(moveInfo.holder);
        }

        for (ChangeInfo changeInfo : pendingChanges) {
            mChangeAnimations.add(changeInfo.oldHolder);
            mChangeAnimations.add(changeInfo.newHolder);
        }
        CardInterpolator interpolator = new CardInterpolator();
        mRemoveAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        mRemoveAnimator.setDuration(getRemoveDuration());
        mRemoveAnimator.setInterpolator(interpolator);
        final CardAnimatorUpdateListener removeUpdateListener =
            new CardAnimatorUpdateListener(this, removeInfos, pendingMoves, pendingChanges);
        mRemoveAnimator.addUpdateListener(removeUpdateListener);
        mRemoveAnimator.addListener(new CardRemoveAnimatorListener(this, removeInfos, pendingMoves, pendingChanges));
        mRemoveAnimator.start();
    }

    /**
     * Returns null when there is no view, when the list is not an HwRecyclerView, or when its blur
     * grade is -1. Otherwise a new HnBlurSwitch is built on each call.
     */
    private HnBlurSwitch createBlurSwitch(View view) {
        if (view == null || mRecyclerView == null || !(mRecyclerView instanceof HwRecyclerView)) {
            return null;
        }
        int blurGrade = ((HwRecyclerView) mRecyclerView).getViewBlurGrade();
        if (blurGrade == -1) {
            return null;
        }
        HnBlurSwitch curBlurSwitch = new HnBlurSwitch(view.getContext(), view, blurGrade);
        return curBlurSwitch;
    }

    /**
     * For each change that moves vertically, offsetY is fromTop minus toTop. The new view slides
     * from offsetY to 0 and the old view from 0 to -offsetY. For example, from 300 to 200 at
     * fraction 0.5 gives 50 and -50. Once the remaining distance is within mCornerRadius, the new
     * view replaces the old one.
     */
    private void applyRemoveProgress(List<ItemHolderInfo> removeInfos,
                                     List<ChangeInfo> changeInfos, float fraction) {
        if (changeInfos.isEmpty()) {
            return;
        }
        for (int i = 0; i < changeInfos.size(); i++) {
            ChangeInfo changeInfo = changeInfos.get(i);
            int fromTop = changeInfo.fromTop;
            int toTop = changeInfo.toTop;
            if (fromTop != toTop) {
                float originTo = toTop;
                float originFrom = fromTop;
                float offsetY = originFrom - originTo;
                float translateY = offsetY * fraction;
                changeInfo.newHolder.itemView.setTranslationY(offsetY - translateY);
                changeInfo.oldHolder.itemView.setTranslationY(-translateY);
                if (Math.abs(offsetY - translateY) <= mCornerRadius) {
                    changeInfo.oldHolder.itemView.setAlpha(0);
                    changeInfo.newHolder.itemView.setAlpha(1);
                }

                // Outside first-item mode, removed items below the change's start follow the old
                // view's translation.
                if (!mIsFirstItemAnimating) {
                    for (ItemHolderInfo brotherItem : removeInfos) {
                        if (brotherItem != null && brotherItem.holder != null
                                && brotherItem.holder.itemView != null
                                && brotherItem.position > changeInfo.fromTop) {
                            brotherItem.holder.itemView.setTranslationY(-translateY);
                        }
                    }
                }
            }
        }
    }

    /**
     * Each moved view's translation goes from fromPosition minus toPosition down to 0. For
     * example, from 400 to 300 it starts at 100 and reaches 50 at fraction 0.5. When there are no
     * changes and the move is downward or zero, every removed view is also pushed down by offsetY
     * times the fraction.
     */
    private void applyMoveProgress(List<ItemHolderInfo> removeInfos,
                                   List<ChangeInfo> changeInfos,
                                   List<HolderUpdateInfo> moveInfos,
                                   float fraction) {
        if (moveInfos.size() > 0) {
            for (HolderUpdateInfo moveInfo : moveInfos) {
                float originTo = moveInfo.toPosition;
                float originFrom = moveInfo.fromPosition;
                float offsetY = originTo - originFrom;
                float translateY = offsetY * (1 - fraction);

                moveInfo.holder.itemView.setTranslationY(-translateY);
                if (changeInfos.size() != 0 || translateY < 0) {
                    continue;
                }

                for (ItemHolderInfo brotherItem : removeInfos) {
                    if (brotherItem != null && brotherItem.holder != null
                            && brotherItem.holder.itemView != null) {
                        brotherItem.holder.itemView.setTranslationY(
                            offsetY * fraction);
                    }
                }
            }
        }
    }

    /**
     * Grows the view from 0.9 to full size and fades it in over 150 ms around the given pivot. The
     * holder is tracked in mAdditionAnimations and the set in mScaleAnimators. Completion is
     * handled by the AddAnimatorListener.
     */
    private void playAddScaleAnimation(RecyclerView.ViewHolder viewHolder, int offset) {
        final View view = viewHolder.itemView;
        mAdditionAnimations.add(viewHolder);
        view.setPivotX(view.getWidth() / 2);
        view.setPivotY(offset);
        Animator scaleX = ObjectAnimator.ofFloat(view, "scaleX", MIN_SCALE, 1.0f);
        Animator scaleY = ObjectAnimator.ofFloat(view, "scaleY", MIN_SCALE, 1.0f);
        CardInterpolator interpolator = new CardInterpolator();
        scaleX.setInterpolator(interpolator);
        scaleY.setInterpolator(interpolator);
        Animator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0, 1.0f);
        alphaAnimator.setInterpolator(interpolator);
        AnimatorSet animationSet = new AnimatorSet();
        animationSet.playTogether(scaleX, scaleY, alphaAnimator);
        animationSet.setDuration(OVERALL_APPEAR_OR_DISAPPEAR_DURATION);
        animationSet.addListener(new AddAnimatorListener(this, viewHolder, view));
        mScaleAnimators.add(animationSet);
        animationSet.start();
    }

    /**
     * isRemove is true when a remove run was started in this same pass. In that case an empty add
     * list leaves the moves and changes to that run instead of finishing them a second time.
     * Otherwise this works like animateRemoveImpl, using the add duration.
     */
    private void animateAddImpl(final List<ItemHolderInfo> addInfos,
            List<HolderUpdateInfo> pendingMoves,
            List<ChangeInfo> pendingChanges,
            boolean isRemove) {
        if (addInfos == null || addInfos.isEmpty()) {
            if (!isRemove) {
                finishPendingChangesAndMoves(pendingChanges, pendingMoves);
            }
            HnLogger.error(TAG, "animateAddImpl additions isEmpty");
            return;
        }

        for (ItemHolderInfo addInfo : addInfos) {
            mAdditionAnimations.add(addInfo.holder);
        }
        for (HolderUpdateInfo moveInfo : pendingMoves) {
            mMoveAnimations.add(moveInfo.holder);
        }

        for (ChangeInfo changeInfo : pendingChanges) {
            mChangeAnimations.add(changeInfo.oldHolder);
            mChangeAnimations.add(changeInfo.newHolder);
        }
        CardInterpolator interpolator = new CardInterpolator();
        mAddAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        mAddAnimator.setDuration(getAddDuration());
        mAddAnimator.setInterpolator(interpolator);
        final AddUpdateListener addUpdateListener =
            new AddUpdateListener(this, addInfos, pendingMoves, pendingChanges, isRemove);
        mAddAnimator.addUpdateListener(addUpdateListener);
        mAddAnimator.addListener(new CardAddAnimatorListener(this, addInfos, pendingMoves, pendingChanges));
        mAddAnimator.start();
    }

    /**
     * viewType is used as an index: the drawable of the item before it is clipped to mCornerRadius
     * minus the offset, floored at 0. Index 0 or a missing view does nothing.
     */
    private void applyAddBlur(List<ItemHolderInfo> tailView, int offset, int viewType) {
        if (viewType - 1 < 0 || tailView.get(viewType - 1).holder == null
                || tailView.get(viewType - 1).holder.itemView == null) {
            return;
        }
        Drawable drawable = tailView.get(viewType - 1).holder.itemView.getBackground();
        if (!(drawable instanceof HnCardDrawable)) {
            return;
        }

        HnCardDrawable save = (HnCardDrawable) drawable;
        save.initBlurSwitch(createBlurSwitch(tailView.get(viewType - 1).holder.itemView));
        if (offset < mCornerRadius) {
            save.clipRoundRect((int) (mCornerRadius - offset), true, true);
        } else {
            save.clipRoundRect(0, true, true);
        }
    }

    /**
     * offsetY here is toTop minus fromTop, scaled by the fraction. For example, from 100 to 160 at
     * fraction 0.5 gives a translateY of 30. In the PreferenceGroupAdapter branch the new view
     * goes to 30 and the old one to -30; in the other branch the two values are swapped.
     */
    private void applyChangeProgress(List<ItemHolderInfo> removeInfos,
                                     List<ChangeInfo> changeInfos,
                                     float fraction, int offset) {
        if (changeInfos.isEmpty()) {
            return;
        }

        for (ChangeInfo changeInfo : changeInfos) {
            int fromTop = changeInfo.fromTop;
            int toTop = changeInfo.toTop;
            if (fromTop != toTop) {
                float originTo = toTop;
                float originFrom = fromTop;
                float offsetY = originTo - originFrom;
                float translateY = offsetY * fraction;
                // With a PreferenceGroupAdapter, the new view moves from its start to its final place
                // and the old view is offset the other way. With any other adapter the two roles
                // are swapped.
                if (mRecyclerView != null && mRecyclerView.getAdapter() instanceof PreferenceGroupAdapter) {
                    changeInfo.newHolder.itemView.setTranslationY(translateY);
                    changeInfo.oldHolder.itemView.setTranslationY(translateY - offsetY);
                } else {
                    changeInfo.newHolder.itemView.setTranslationY(translateY - offsetY);
                    changeInfo.oldHolder.itemView.setTranslationY(translateY);
                }
                // Outside first-item mode, removed items below toTop follow the same translateY
                // minus offsetY path, from -offsetY to 0.
                if (!mIsFirstItemAnimating) {
                    for (ItemHolderInfo removeInfo : removeInfos) {
                        if (removeInfo != null && removeInfo.holder != null) {
                            if (removeInfo.position > toTop) {
                                removeInfo.holder.itemView.setTranslationY(translateY - offsetY);
                            }
                        }
                    }
                }
            }
        }
        // In first-item mode the first change swaps visibility once the offset reaches the corner
        // radius. Otherwise the change chosen by StringFormatter.elementFromEnd gets its drawable
        // styled by applyChangeBlur.
        if (mIsFirstItemAnimating && offset >= mCornerRadius) {
            changeInfos.get(0).oldHolder.itemView.setAlpha(0);
            changeInfos.get(0).newHolder.itemView.setAlpha(1);
        } else {
            applyChangeBlur((ChangeInfo) StringFormatter.elementFromEnd(changeInfos, 1), offset, fraction);
        }
    }

    /**
     * Every caller passes a card type as the second argument, and this method forwards it to
     * HnCardEffectUtils.
     */
    private void applyCardPadding(View view, int padding) {
        HnCardEffectUtils.adjustCardPadding(view, padding);
    }

    /**
     * Walks backward so entries can be removed during the loop. A change is dropped only when this
     * call cleared one of its holders and both of its fields are now null.
     */
    private void removeChangeHolder(List<ChangeInfo> pendingChanges, RecyclerView.ViewHolder item) {
        for (int i = pendingChanges.size() - 1; i >= 0; i--) {
            ChangeInfo changeInfo = pendingChanges.get(i);
            if (clearChangeHolder(changeInfo, item) && changeInfo.oldHolder == null
                    && changeInfo.newHolder == null) {
                pendingChanges.remove(changeInfo);
            }
        }

    }

    /**
     * Runs before each animate* call queues the holder. It puts the default interpolator back on
     * the view, cancels the shared add and remove animators (which affects every holder in those
     * runs), then ends this holder's own animation and takes it out of every list.
     */
    private void resetHolderAnimation(RecyclerView.ViewHolder holder) {
        if (sharedInterpolator == null) {
            sharedInterpolator = new ValueAnimator().getInterpolator();
        }
        holder.itemView.animate().setInterpolator(sharedInterpolator);
        endAnimator();
        endAnimation(holder);
    }

    /**
     * 没有动画在运行时调用{@code dispatchAnimationsFinished}。
     */
    public void dispatchFinishedIfIdle() {
        // Scale animators are forgotten only once nothing is pending or running.
        if (!isRunning()) {
            mScaleAnimators.clear();
            dispatchAnimationsFinished();
        }
    }

    /**
     * HnCardDefaultItemAnimator 的构造方法
     * @param recyclerView RecyclerView实例
     * @param context 应用的上下文实例
     */
    public HnCardDefaultItemAnimator(RecyclerView recyclerView, Context context) {
        // With a null context, mCornerRadius stays 0.
        mRecyclerView = recyclerView;
        if (context != null) {
            mCornerRadius = context.getResources().getDimension(R.dimen.magic_corner_radius_listcard);
        }
    }

    /**
     * 将已移除的连续item合成一组
     */
    private void groupConsecutiveRemoves(List<ItemHolderInfo> removeInfos) {
        // Runs are built from saved position tags, where each one is one more than the last kept.
        // Infos with a null holder or no Integer tag are skipped without closing the run. If the
        // last run is just index 0, the whole list is treated as one group. For example, tags 3
        // and 7 form two single runs, while a single info, or one followed only by skipped infos,
        // becomes one group spanning all of them.
        int start = -1;
        int end = -1;
        int itemCount = removeInfos.size();
        for (int i = 0; i < itemCount; i++) {
            if (start == -1) {
                start = end = i;
                continue;
            }

            if (removeInfos.get(i).holder == null || removeInfos.get(end).holder == null) {
                continue;
            }
            //用position判断连续项并合成组
            Object curTag = removeInfos.get(i).holder.itemView.getTag(R.id.save_card_item_position);
            Object endTag = removeInfos.get(end).holder.itemView.getTag(R.id.save_card_item_position);
            if (!(curTag instanceof Integer) || !(endTag instanceof Integer)) {
                continue;
            }
            int curPosition = (int) curTag;
            int endPosition = (int) endTag;
            if (curPosition == endPosition + 1) {
                end++;
            } else {
                updateSavedRemoveInfo(start, end, removeInfos);
                start = end = i;
            }
        }
        if (start == 0 && end == 0) {
            updateSavedRemoveInfo(0, removeInfos.size() - 1, removeInfos);
        } else if (start != -1) {
            updateSavedRemoveInfo(start, end, removeInfos);
        }
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        resetHolderAnimation(holder);
        holder.itemView.setAlpha(0);
        mPendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
            int fromLeft, int fromTop, int toLeft, int toTop) {
        View oldItem = oldHolder.itemView;
        Object cardType = oldItem.getTag(R.id.update_item_card_type);
        int type = cardType != null ? (int) cardType : INVALID_CARD_TYPE;
        boolean hasCardType = type != INVALID_CARD_TYPE;
        if (newHolder != null) {
            if (oldHolder == newHolder && hasCardType) {
                Drawable drawable = newHolder.itemView.getBackground();
                if (drawable instanceof HnCardDrawable) {
                    HnCardDrawable save = (HnCardDrawable) drawable;
                    //保存当前的cardType
                    int cardTypeTmp = save.getCardType();
                    newHolder.itemView.setTag(R.id.update_item_card_type, cardTypeTmp);
                    save.setCardType(type);
                }
            } else {
                newHolder.itemView.setTag(R.id.update_item_card_type, null);
            }
            if (oldHolder != newHolder || hasCardType) {
                //渐入渐出
                float alpha = oldHolder.itemView.getTranslationX();
                float beta = oldHolder.itemView.getTranslationY();
                resetHolderAnimation(oldHolder);
                oldHolder.itemView.setTranslationX(alpha);
                oldHolder.itemView.setTranslationY(beta);
                oldHolder.itemView.setAlpha(1.0f);
                resetHolderAnimation(newHolder);
                newHolder.itemView.setTranslationX(-(int) (toLeft - fromLeft - alpha));
                newHolder.itemView.setTranslationY(-(int) (toTop - fromTop - beta));
                if (!hasCardType) {
                    newHolder.itemView.setAlpha(0.0f);
                } else {
                    //只变更cardType时保持可见
                    newHolder.itemView.setAlpha(1.0f);
                }
                ChangeInfo changInfo = new ChangeInfo();
                changInfo.oldHolder = oldHolder;
                changInfo.newHolder = newHolder;
                changInfo.fromLeft = fromLeft;
                changInfo.fromTop = fromTop;
                changInfo.toLeft = toLeft;
                changInfo.toTop = toTop;
                mPendingChanges.add(changInfo);
                return true;
            }
        }
        return animateMove(oldHolder, fromLeft, fromTop, toLeft, toTop);
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY,
                               int toX, int toY) {
        final View view = holder.itemView;
        // The current translation is included so an interrupted move continues from where the view
        // is on screen. For example, fromY 100 with translation 20 and toY 200 give a deltaY of 80
        // and a starting translation of -80.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        resetHolderAnimation(holder);

        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // Nothing to animate: the move is reported finished at once, and returning false tells
        // RecyclerView no run is needed for it.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        if (deltaX != 0) {
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        // Only the vertical start and end are kept. Horizontal moves are set up above but not
        // animated by the progress step.
        HolderUpdateInfo moveInfo = new HolderUpdateInfo();
        moveInfo.holder = holder;
        moveInfo.fromPosition = fromY;
        moveInfo.toPosition = toY;
        mPendingMoves.add(moveInfo);

        return true;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // The holder stays visible and is only queued. Its fade or slide starts in
        // runPendingAnimations.
        resetHolderAnimation(holder);
        mPendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder,
                                             List<Object> payloads) {
        // Non-empty payloads let the same holder be reused, so animateChange receives the same
        // holder as old and new, which is how card-type-only changes arrive.
        return !payloads.isEmpty() || super.canReuseUpdatedViewHolder(viewHolder, payloads);
    }

    /**
     * 执行卡片折叠动画
     * @param startIndex
     *      指定需要折叠的项在集合中的开始下标
     * @param count 指定需要折叠项的数目
     */
    public void collapseCardItems(int startIndex, int count) {
        if (mRecyclerView == null) {
            HnLogger.error(TAG, "collapseCardItems mRecyclerView is null");
            return;
        }

        final RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (!(adapter instanceof HnAbsCardAdapter)) {
            HnLogger.error(TAG, "collapseCardItems adapter is not HnAbsCardAdapter");
            return;
        }
        endAnimator();
        if (mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE
                || mRecyclerView.isComputingLayout()) {
            return;
        }

        mIsCollapsing = true;
        adapter.notifyItemRangeRemoved(startIndex, count);
        adapter.notifyItemChanged(startIndex - 1);
    }

    /**
     * 执行卡片动态出现动画
     * @param startIndex
     *      指定动态出现的项在集合中的开始下标
     * @param count 指定动态出现项的数目
     */
    public void dynamicAppearCardItems(int startIndex, int count) {
        if (mRecyclerView == null) {
            HnLogger.error(TAG, "dynamicAppearCardItems mRecyclerView is null");
            return;
        }
        final RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (!(adapter instanceof HnAbsCardAdapter)) {
            HnLogger.error(TAG, "dynamicAppearCardItems adapter is not HnAbsCardAdapter");
            return;
        }
        endAnimator();
        if (mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE
                || mRecyclerView.isComputingLayout()) {
            return;
        }

        mIsFirstItemAnimating = false;
        HnAbsCardAdapter absAdapter = (HnAbsCardAdapter) adapter;
        int cardGroupId = absAdapter.getCardGroupId(startIndex);
        int cardGroupIdBefore = absAdapter.getCardGroupId(startIndex - 1);
        int cardGroupIdEnd = absAdapter.getCardGroupId(startIndex + count - 1);
        int cardGroupIdCur = absAdapter.getCardGroupId(startIndex + count);
        if (cardGroupId == -1 || (cardGroupId != cardGroupIdBefore && cardGroupIdEnd != cardGroupIdCur)) {
            mAddGroupSizes.put(startIndex, count);
        }
        adapter.notifyItemRangeInserted(startIndex, count);
        // At index 0 the first-item flag is set and the item right after the inserted range is
        // refreshed. Otherwise the item just before the range is refreshed.
        if (startIndex == 0) {
            //如果作用的第一项，需要联动整卡
            mIsFirstItemAnimating = true;
            adapter.notifyItemChanged(startIndex + count);
        } else {
            adapter.notifyItemChanged(startIndex - 1);
        }
    }

    /**
     * 执行卡片动态消失动画
     * @param startIndex
     *      指定动态消失的项在集合中的开始下标
     * @param count 指定动态消失项的数目
     */
    public void dynamicDisappearCardItems(int startIndex, int count) {
        if (mRecyclerView == null) {
            HnLogger.error(TAG, "dynamicDisappearCardItems mRecyclerView is null");
            return;
        }

        final RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (!(adapter instanceof HnAbsCardAdapter)) {
            HnLogger.error(TAG, "dynamicDisappearCardItems adapter is not HnAbsCardAdapter");
            return;
        }
        endAnimator();
        if (mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE
                || mRecyclerView.isComputingLayout()) {
            return;
        }

        mIsFirstItemAnimating = false;
        HnAbsCardAdapter absAdapter = (HnAbsCardAdapter) adapter;
        int cardGroupId = absAdapter.getCardGroupId(startIndex);
        int cardGroupIdBefore = absAdapter.getCardGroupId(startIndex - 1);
        int cardGroupIdEnd = absAdapter.getCardGroupId(startIndex + count - 1);
        int cardGroupIdCur = absAdapter.getCardGroupId(startIndex + count);

        if (cardGroupId == -1 || (cardGroupId != cardGroupIdBefore && cardGroupIdEnd != cardGroupIdCur)) {
            mRemoveGroupSizes.put(startIndex, count);
        }
        adapter.notifyItemRangeRemoved(startIndex, count);

        // At index 0 the refreshed item is startIndex, which after the removal is the item that
        // moved into the first slot.
        if (startIndex == 0) {
            //如果作用的第一项，需要联动整卡
            mIsFirstItemAnimating = true;
            adapter.notifyItemChanged(startIndex);
        } else {
            adapter.notifyItemChanged(startIndex - 1);
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        view.animate().cancel();

        for (int i = mPendingMoves.size() - 1; i >= 0; i--) {
            HolderUpdateInfo moveInfo = mPendingMoves.get(i);
            if (moveInfo.holder == holder) {
                view.setTranslationY(0);
                view.setTranslationX(0);
                dispatchMoveFinished(holder);
                mPendingMoves.remove(i);
            }
        }
        removeChangeHolder(mPendingChanges, holder);

        if (mPendingRemovals.remove(holder)) {
            view.setAlpha(1);
            dispatchRemoveFinished(holder);
        }

        if (mPendingAdditions.remove(holder)) {
            view.setAlpha(1);
            dispatchAddFinished(holder);
        }
        mRemoveAnimations.remove(holder);

        mAdditionAnimations.remove(holder);

        mChangeAnimations.remove(holder);

        mMoveAnimations.remove(holder);

        dispatchFinishedIfIdle();
    }

    @Override
    public void endAnimations() {
        // Pending entries are reported finished in reverse order. Pending removals keep their
        // current view state, while pending additions are made visible again.
        for (int i = mPendingMoves.size() - 1; i >= 0; i--) {
            HolderUpdateInfo moveInfo = mPendingMoves.get(i);
            final View view = moveInfo.holder.itemView;
            view.setTranslationY(0);
            view.setTranslationX(0);
            dispatchMoveFinished(moveInfo.holder);
            mPendingMoves.remove(i);
        }

        for (int i = mPendingRemovals.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder item = mPendingRemovals.get(i);
            dispatchRemoveFinished(item);
            mPendingRemovals.remove(i);
        }

        for (int i = mPendingAdditions.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder item = mPendingAdditions.get(i);
            item.itemView.setAlpha(1);
            dispatchAddFinished(item);
            mPendingAdditions.remove(i);
        }

        for (int i = mPendingChanges.size() - 1; i >= 0; i--) {
            endChangeHolders(mPendingChanges.get(i));
        }
        mPendingChanges.clear();

        // The shared add and remove animators and the per-holder scale animators are cancelled
        // first. cancelAllAnimations then cancels each view's ViewPropertyAnimator and reports all
        // animations finished.
        endAnimator();
        // The loop walks a copy, so it is not disturbed if mScaleAnimators is cleared or changed
        // while each animator is cancelled.
        for (Animator scaleAnimator : new ArrayList<>(mScaleAnimators)) {
            scaleAnimator.cancel();
        }
        if (isRunning()) {
            cancelAllAnimations();
        }
    }

    /**
     * Does nothing while idle. Otherwise each shared animator that is running is cancelled, which
     * lets its listeners run, and the reference is dropped.
     */
    public void endAnimator() {
        if (!isRunning()) {
            return;
        }
        if (mAddAnimator != null && mAddAnimator.isRunning()) {
            mAddAnimator.cancel();
            mAddAnimator = null;
        }

        if (mRemoveAnimator != null && mRemoveAnimator.isRunning()) {
            mRemoveAnimator.cancel();
            mRemoveAnimator = null;
        }
    }

    /**
     * 执行卡片展开动画
     * @param startIndex 指定卡片展开动画开始项下标
     * @param count 指定卡片展开动画的项数目
     */
    public void expandCardItems(int startIndex, int count) {
        if (mRecyclerView == null) {
            HnLogger.error(TAG, "expandCardItems mRecyclerView is null");
            return;
        }

        final RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (!(adapter instanceof HnAbsCardAdapter)) {
            HnLogger.error(TAG, "expandCardItems adapter is not HnAbsCardAdapter");
            return;
        }
        endAnimator();
        if (mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE
                || mRecyclerView.isComputingLayout()) {
            return;
        }

        mIsExpanding = true;
        adapter.notifyItemRangeInserted(startIndex, count);
        adapter.notifyItemChanged(startIndex - 1);
    }

    @Override
    public long getAddDuration() {
        if (mIsExpanding) {
            return CARD_EXPAND_DURATION;
        }
        return DYNAMIC_APPEAR_OR_DISAPPEAR_DURATION;
    }

    @Override
    public long getRemoveDuration() {
        if (mIsCollapsing) {
            return CARD_COLLAPSE_DURATION;
        }
        return DYNAMIC_APPEAR_OR_DISAPPEAR_DURATION;
    }

    @Override
    public boolean isRunning() {
        return (!mPendingAdditions.isEmpty()
                || !mPendingChanges.isEmpty()
                || !mPendingMoves.isEmpty()
                || !mPendingRemovals.isEmpty()
                || !mMoveAnimations.isEmpty()
                || !mRemoveAnimations.isEmpty()
                || !mAdditionAnimations.isEmpty()
                || !mChangeAnimations.isEmpty());
    }

    @Override
    public void runPendingAnimations() {
        // Flags are read before any list is drained, since processing empties the pending lists.
        boolean removalsPending = !mPendingRemovals.isEmpty();
        boolean movesPending = !mPendingMoves.isEmpty();
        boolean changesPending = !mPendingChanges.isEmpty();
        boolean additionsPending = !mPendingAdditions.isEmpty();
        if (!removalsPending && !movesPending && !additionsPending && !changesPending) {
            return;
        }

        mHasReset = false;
        // Moves and changes are copied out and cleared so the runs below own them, and anything
        // queued during processing waits for the next call.
        final List<HolderUpdateInfo> moves = new ArrayList<>();
        moves.addAll(mPendingMoves);
        mPendingMoves.clear();

        final List<ChangeInfo> changes = new ArrayList<>();
        changes.addAll(mPendingChanges);
        mPendingChanges.clear();

        if (removalsPending) {
            processPendingRemovals(moves, changes);
        }

        // Additions run after removals and are told whether a remove run started, so shared moves
        // and changes are not finished twice when there are no additions to animate.
        if (additionsPending) {
            processPendingAdditions(moves, changes, removalsPending);
        }

        // With only moves or changes queued, they are not animated: their views are reset and
        // reported finished at once.
        if (!removalsPending && !additionsPending) {
            finishPendingChangesAndMoves(changes, moves);
        }
    }

    /**
     * 设置卡片动画展开和收缩的动画类型。
     */
    public void setCardAnimExpandType() {
        mIsExpanding = true;
        mIsCollapsing = true;
    }

    /**
     * 设置卡片动画时应用在列表上的事件监听器。
     *
     * @param listener 若为null，表示取消事件监听。
     */
    public void setCardItemAnimatorListener(CardItemAnimatorListener listener) {
        mCardAnimListener = listener;
    }
}
