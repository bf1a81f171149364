package com.hihonor.uikit.hnmultistackview.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hnmultistackview.R;
import com.hihonor.uikit.hnmultistackview.widget.sleeve.HnOneCardSleeveContainerView;
import com.hihonor.uikit.hnmultistackview.widget.sleeve.HnOneCardSleeveVhView;
import com.hihonor.uikit.hnmultistackview.widget.sleeve.HnSleeveContainerView;
import com.hihonor.uikit.hnmultistackview.widget.sleeve.HnTwoCardsSleeveContainerView;
import com.hihonor.uikit.hnmultistackview.widget.sleeve.HnTwoCardsSleeveVhView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView Adapter for the stack view. The stack view provides data and acts as the bridge
 * between the data and HnMultiStackView.
 */
public class HnStackViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * ViewHolder holding a stack item container view.
     */
    public static class StackViewHolder extends RecyclerView.ViewHolder {
        /**
         * The stack item container view.
         */
        public HnStackItemContainerView containerView;
        private boolean isViewSet = false;
        public HnStackViewItemView itemCardView;
        /**
         * ViewHolder.
         *
         * @param itemView The parent view.
         */
        public StackViewHolder(HnStackItemContainerView itemView) {
            super(itemView);
            containerView = itemView;
        }
        public HnStackItemContainerView getContainerView() {
            return containerView;
        }
        public boolean getIsViewSet() {
            return isViewSet;
        }
        public HnStackViewItemView getItemCardView() {
            return itemCardView;
        }
        public void setContainerView(HnStackItemContainerView containerView) {
            this.containerView = containerView;
        }
        public void setIsViewSet(boolean isViewSet) {
            this.isViewSet = isViewSet;
        }
        public void setItemCardView(HnStackViewItemView itemCardView) {
            this.itemCardView = itemCardView;
        }
    }
    /**
     * Parent ViewHolder for one-card sleeve stack.
     */
    public static class OneCardSleeveViewHolder extends RecyclerView.ViewHolder {
        /**
         * The stack item container view.
         */
        public HnOneCardSleeveVhView mSleeveVhView;
        public HnOneCardSleeveContainerView mSleeveContainerView;
        private boolean isViewSet = false;
        /**
         * ViewHolder
         *
         * @param itemView the item parent view
         */
        public OneCardSleeveViewHolder(HnOneCardSleeveVhView itemView) {
            super(itemView);
            mSleeveVhView = itemView;
        }
        public boolean getIsViewSet() {
            return isViewSet;
        }
        /**
         * get the sleeve main View
         * @return main container view in sleeve
         */
        public HnStackItemContainerView getMainContainerView() {
            if (mSleeveVhView == null) {
                return null;
            }
            return mSleeveVhView.getMainContainerView();
        }
        public HnOneCardSleeveContainerView getSleeveContainerView() {
            return mSleeveContainerView;
        }
        public HnOneCardSleeveVhView getSleeveVhView() {
            return mSleeveVhView;
        }
        public void setIsViewSet(boolean isViewSet) {
            this.isViewSet = isViewSet;
        }
        public void setSleeveContainerView(HnOneCardSleeveContainerView sleeveFrame) {
            mSleeveContainerView = sleeveFrame;
        }
    }
    /**
     * Parent ViewHolder for two-cards sleeve stack.
     */
    public static class TwoCardsSleeveViewHolder extends RecyclerView.ViewHolder {
        /**
         * The stack item container view.
         */
        public HnTwoCardsSleeveVhView mSleeveVhView;
        public HnTwoCardsSleeveContainerView mSleeveContainerView;
        private boolean isViewSet = false;
        /**
         * ViewHolder
         *
         * @param itemView the item parent view
         */
        public TwoCardsSleeveViewHolder(HnTwoCardsSleeveVhView itemView) {
            super(itemView);
            mSleeveVhView = itemView;
        }
        public boolean getIsViewSet() {
            return isViewSet;
        }
        /**
         * get the sleeve main View
         * @return main container view in sleeve
         */
        public HnStackItemContainerView getMainContainerView() {
            if (mSleeveVhView == null) {
                return null;
            }
            return mSleeveVhView.getMainContainerView();
        }
        /**
         * get the sleeve second View
         * @return second container view in sleeve
         */
        public HnStackItemContainerView getSecondaryContainerView() {
            if (mSleeveVhView == null) {
                return null;
            }
            return mSleeveVhView.getSecondaryContainerView();
        }
        public HnTwoCardsSleeveContainerView getSleeveContainerView() {
            return mSleeveContainerView;
        }
        public HnTwoCardsSleeveVhView getSleeveVhView() {
            return mSleeveVhView;
        }
        public void setIsViewSet(boolean isViewSet) {
            this.isViewSet = isViewSet;
        }
        public void setSleeveContainerView(HnTwoCardsSleeveContainerView sleeveFrame) {
            mSleeveContainerView = sleeveFrame;
        }
    }
    private static final int INVALID_LAYER = -1;
    private static final int LOCK_NONE = -1;
    private static final int LOCK_TYPE_BOTH = 2;
    private static final int LOCK_TYPE_LAYER = 1;
    private static final String TAG = "HnStackViewAdapter";
    /**
     * Current animate lock type.
     */
    public int animateLockType = -1;
    /**
     * Times the animate lock has been acquired.
     */
    public int animateLockTimes = 0;
    /**
     * Whether a recover animation is running.
     */
    public boolean isDoingRecoverAnim;
    /**
     * Whether the stack is moving up.
     */
    public boolean isInMoveUp;
    /**
     * mHnMultiStackView
     */
    public HnMultiStackView mHnMultiStackView;
    /**
     * Context
     */
    public Context mContext;
    /**
     * Views.
     */
    public List<View> views = new ArrayList<View>();
    /**
     * Stacked items list.
     */
    public List<StackItem> mStackItems = new ArrayList<StackItem>();
    private int baseCardPosition = -1;
    private int currentLayer = 0;
    private boolean isDoingBigFromLeftAnim;
    private boolean isDoingStretchAnim;
    private boolean isDoingSleeveStretchAnim;
    private boolean isNeedSlideDown = false;
    private StackInfo stackInfo;
    /**
     * Position pointer.
     */
    private StackItemPosition topStackItemPosition;

    private void removeView(HnStackViewItemView stackViewItemView) {
        // The RuntimeException is passed only to log the caller's stack trace; it is never thrown.
        Log.i(TAG, "removeView view=" + (stackViewItemView == null
                ? null : stackViewItemView.getHnStackViewItemViewId()), new RuntimeException());
        views.remove(stackViewItemView);
    }

    private void logStackState() {
        StringBuilder builder = new StringBuilder(TAG);
        builder.append(" [ ").append(" animateLockType ").append(animateLockType)
                .append(" animateLockTimes ").append(animateLockTimes)
                .append(" mIsInMoveUp ").append(isInMoveUp)
                .append(" mIsDoingRecoverAnim ").append(isDoingRecoverAnim)
                .append(" currentLayer ").append(currentLayer)
                .append(" baseCardPosition ").append(baseCardPosition)
                .append(" items size ").append(mStackItems.size())
                .append(" views size ").append(views.size())
                .append(stackInfo.toString())
                .append("]");
        Log.i(TAG, builder.toString());
        builder.setLength(0);
        // indexOf returns the first equal element, so the printed index assumes that items (and,
        // below, views) are distinct.
        for (StackItem stackItem : mStackItems) {
            builder.append(" item ").append(mStackItems.indexOf(stackItem)).append(" ").append(stackItem.toString());
            Log.i(TAG, builder.toString());
            builder.setLength(0);
        }
        for (View view : views) {
            if (view instanceof HnStackViewItemView) {
                builder.append(" view ").append(views.indexOf(view)).append(" ").append(view);
                Log.i(TAG, builder.toString());
                builder.setLength(0);
            }
        }
    }

    /**
     * updateStackItem for capsule
     *
     * @param oldStackItem the old stackItem
     * @param newStackItem the new stackItem
     */
    public void updateStackItemForCapsule(StackItem oldStackItem, StackItem newStackItem) {
        // The lookup happens before the null checks, so a null oldStackItem returns here unless
        // the list holds a null.
        if (!mStackItems.contains(oldStackItem)) { // 当前列表不包含旧卡片则不更新
            return;
        }
        if (oldStackItem == null || newStackItem == null) {
            return;
        }
        if (isState(HnStackViewLayoutManager.State.CLOSE)
                || isState(HnStackViewLayoutManager.State.OPEN)) {
            // This path runs only when the new item's secondary card is the base card. Any other
            // replacement goes to updateStackItem.
            if (newStackItem.hasSecondaryCardView() && newStackItem.getSecondaryCardView().isBaseCard()) {
                // Snapshot of the rotated order before the edit, for the open-state animation.
                ArrayList oldList = new ArrayList(getStackViews());
                // 把卡片的卡片索引值的零号位替换新卡的零号索引值
                // Replace handler
                int index = -1;
                boolean replaceStackItemSuccess = false;
                // In capsule mode, the index of the old secondary card is taken here, before any
                // views are replaced, so it still points at the old slot.
                if (mHnMultiStackView.isSupportCapsule()) {
                    index = views.indexOf(oldStackItem.getSecondaryCardView());
                    // Checks whether some item's secondary card is the old master card. If so, the
                    // master slot is addressed by the stored positionArray[0] instead of searching
                    // views.
                    for (StackItem stackItem : mStackItems) {
                        if (stackItem.getSecondaryCardView() != null
                            && oldStackItem.getMasterCardView().equals(stackItem.getSecondaryCardView())) {
                            replaceStackItemSuccess = true;
                            break;
                        }
                    }
                    if (replaceStackItemSuccess) {
                        Log.i(TAG, "replace base stack item: delete view" + oldStackItem.positionArray[0]);
                        views.set(oldStackItem.positionArray[0], newStackItem.getMasterCardView());
                    } else {
                        views.set(views.indexOf(oldStackItem.getMasterCardView()), newStackItem.getMasterCardView());
                    }
                } else {
                    views.set(views.indexOf(oldStackItem.getMasterCardView()), newStackItem.getMasterCardView());
                }
                // 调整数组大小和序号
                // Adjust the size and number of arrays
                newStackItem.positionArray[0] = oldStackItem.positionArray[0];
                if (oldStackItem.hasSecondaryCardView() && newStackItem.hasSecondaryCardView()) {
                    if (mHnMultiStackView.isSupportCapsule() && index >= 0) {
                        views.set(index, newStackItem.getSecondaryCardView());
                    } else {
                        views.set(
                                views.indexOf(oldStackItem.getSecondaryCardView()), newStackItem.getSecondaryCardView());
                    }
                    newStackItem.positionArray[1] = oldStackItem.positionArray[1];
                } else if (!oldStackItem.hasSecondaryCardView() && newStackItem.hasSecondaryCardView()) {
                    // The added secondary card goes right after its master, so later items move up
                    // by one. Example: master at 3 gives secondary at 4, and an item at [4]
                    // becomes [5].
                    views.add(views.indexOf(newStackItem.getMasterCardView()) + 1, newStackItem.getSecondaryCardView());
                    newStackItem.positionArray[1] = oldStackItem.positionArray[0] + 1;
                    if (!isState(HnStackViewLayoutManager.State.OPEN)) {
                        for (StackItem stackItem : mStackItems) {
                            if (stackItem.positionArray[0] > oldStackItem.positionArray[0]) {
                                stackItem.movePosition(1);
                            }
                        }
                    }
                } else if (oldStackItem.hasSecondaryCardView() && !newStackItem.hasSecondaryCardView()) {
                    // The dropped secondary card frees one slot, so later items move down by one.
                    views.remove(oldStackItem.getSecondaryCardView());
                    if (!isState(HnStackViewLayoutManager.State.OPEN)) {
                        for (StackItem stackItem : mStackItems) {
                            if (stackItem.positionArray[0] > oldStackItem.positionArray[0]) {
                                stackItem.movePosition(-1);
                            }
                        }
                    }
                }
                // The new item replaces the old one at the same stack index, so currentLayer is
                // unaffected.
                mStackItems.set(mStackItems.indexOf(oldStackItem), newStackItem);
                // 处理大卡片，删除对应的视图坐标
                // Process the big card and delete the corresponding view coordinates
                StackItem findBigBaseLayout = null;
                if (!mHnMultiStackView.isSupportCapsule()) {
                    for (StackItem stackItem : mStackItems) { // 遍历找到大卡
                        if (stackItem.isBigBaseLayout()) {
                            findBigBaseLayout = stackItem;
                            break;
                        }
                    }
                    // Without a big base item, refreshing the data is enough.
                    if (findBigBaseLayout == null) { // 找不到大卡片直接对数据刷新即可
                        updateBaseCardPosition();
                        if (isState(HnStackViewLayoutManager.State.OPEN)) {
                            mHnMultiStackView.mHnStackAnimator.doOpenStateAnimation(
                                oldList, getStackViews(), false, false, true);
                        } else {
                            safeNotifyDataSetChanged();
                        }
                        return;
                    }
                    if (!isState(HnStackViewLayoutManager.State.OPEN)) {
                        for (StackItem stackItem : mStackItems) { // 更新view索引值
                            // A big base item holds one view, so later items shift down by one.
                            if (stackItem.positionArray[0] > findBigBaseLayout.positionArray[0]) {
                                stackItem.movePosition(-1);
                            }
                        }
                    }
                    views.remove(findBigBaseLayout.getMasterCardView());
                } else {
                    findBigBaseLayout = getBaseCard();
                    Log.i(TAG, "bigCardStackItem:" + findBigBaseLayout);
                    // Only a big base item, or a base whose secondary card is a weather card, is
                    // removed in capsule mode. Any other case just refreshes.
                    if (findBigBaseLayout == null || !(findBigBaseLayout.isBigBaseLayout()
                        || (findBigBaseLayout.hasSecondaryCardView()
                            && findBigBaseLayout.getSecondaryCardView().isWeatherCard()))) {
                        updateBaseCardPosition();
                        if (isState(HnStackViewLayoutManager.State.OPEN)) {
                            mHnMultiStackView.mHnStackAnimator.doOpenStateAnimation(
                                oldList, getStackViews(), false, false, true);
                        } else {
                            safeNotifyDataSetChanged();
                        }
                        return;
                    }
                    // The shift equals the removed card count: -1 for a one-card big base, -2 for
                    // a base with a secondary card.
                    int positionGap = -2;
                    if (findBigBaseLayout.isBigBaseLayout()) {
                        positionGap = -1;
                    }
                    if (!isState(HnStackViewLayoutManager.State.OPEN)) {
                        for (StackItem stackItem : mStackItems) {
                            if (stackItem.positionArray[0] > findBigBaseLayout.positionArray[0]) {
                                stackItem.movePosition(positionGap);
                            }
                        }
                    }
                    removeView(findBigBaseLayout.getMasterCardView());
                    if (!findBigBaseLayout.isBigBaseLayout()) {
                        removeView(findBigBaseLayout.getSecondaryCardView());
                    }
                }
                // The base item is removed last, once all positions have been adjusted, and the
                // current layer and base index are then recomputed.
                int bigBaseIndex = mStackItems.indexOf(findBigBaseLayout);
                mStackItems.remove(findBigBaseLayout); // 删除大卡片
                if (bigBaseIndex < currentLayer) {
                    currentLayer--;
                } else if (bigBaseIndex == currentLayer) {
                    currentLayer = mStackItems.size() > 0 ? currentLayer % mStackItems.size() : -1;
                }
                updateBaseCardPosition(); // 更新base card 索引
                if (isState(HnStackViewLayoutManager.State.OPEN)) {
                    mHnMultiStackView.mHnStackAnimator.doOpenStateAnimation(
                        oldList, getStackViews(), false, false, true);
                } else {
                    safeNotifyDataSetChanged();
                }
            } else { // 原来不是base卡片，base卡片位置的索引值不受影响
                updateStackItem(oldStackItem, newStackItem);
            }
        } else {
            HnLogger.error(TAG, "updateStackItem state error");
        }
    }

    /**
     * getBaseCardPositions
     *
     * @return the base card positions
     */
    public int[] getBaseCardPositions() {
        if (baseCardPosition >= 0 && baseCardPosition < mStackItems.size()) {
            return getStackItem(baseCardPosition).positionArray;
        }
        HnLogger.error(TAG, "BaseCardPosition exception : " + baseCardPosition);
        return null;
    }

    /**
     * Get current stack item by current layer.
     *
     * @return Current stack item.
     */
    public StackItem getCurrentLayerStackItem() {
        if ((currentLayer < 0) || (currentLayer >= mStackItems.size())) {
            HnLogger.error(TAG,
                "getCurrentLayerStackItem is null!, mCurrentLayer is " + currentLayer);
            return null;
        }
        return mStackItems.get(currentLayer);
    }

    /**
     * initStackItemsAndCurrentLayer
     *
     * @param itemList all the back card item list
     */
    public void initStackItemsAndCurrentLayer(List<StackItem> itemList) {
        if (mStackItems == null) {
            mStackItems = new ArrayList<>();
        } else {
            mStackItems.clear();
        }
        if (itemList != null) {
            mStackItems.addAll(itemList);
        }
        HnLogger.info(TAG, "initStackItemsAndCurrentLayer: mStackItems.size=" + mStackItems.size());
        currentLayer = 0;
    }

    /**
     * updateStackItem
     *
     * @param oldStackItem the old stackItem
     * @param newStackItem the new stackItem
     */
    public void updateStackItem(StackItem oldStackItem, StackItem newStackItem) {
        if (!mStackItems.contains(oldStackItem)) { // 当前列表不包含旧的卡片时则不进行更新
            return;
        }
        if (oldStackItem == null || newStackItem == null) {
            return;
        }
        Log.i(TAG, "updateStackItem old " + oldStackItem.toString() + " new " + newStackItem.toString());
        if (isState(HnStackViewLayoutManager.State.CLOSE)
                || isState(HnStackViewLayoutManager.State.OPEN)) {
            // Snapshot of the rotated order taken before the views list is edited.
            ArrayList oldList = new ArrayList(getStackViews());
            int index = -1;
            // In capsule mode the old secondary card's index is recorded first. It is then used
            // for the replacement even after the master slot has changed.
            if (mHnMultiStackView.isSupportCapsule()) {
                // 需要先处理views.indexof，之后再做oldStackItem.mPositionArray数值修改
                // The views.indexof needs to be processed first, and then the oldStackItem.mPositionArray value is modified
                if (views.contains(oldStackItem.getSecondaryCardView())) {
                    if (newStackItem.hasSecondaryCardView()) {
                        index = views.indexOf(oldStackItem.getSecondaryCardView());
                    }
                } else {
                    HnLogger.warning(TAG, "indexof error updateStackItem old "
                            + oldStackItem.toString() + " new " + newStackItem.toString());
                }
            }
            // A master card missing from views is logged and skipped. positionArray is still
            // copied below.
            if (views.contains(oldStackItem.getMasterCardView())) {
                views.set(views.indexOf(oldStackItem.getMasterCardView()), newStackItem.getMasterCardView());
            } else {
                HnLogger.warning(TAG, "indexof error updateStackItem old "
                        + oldStackItem.toString() + " new " + newStackItem.toString());
            }
            // The replacement keeps the old item's view positions.
            newStackItem.positionArray[0] = oldStackItem.positionArray[0];
            if (oldStackItem.hasSecondaryCardView() && newStackItem.hasSecondaryCardView()) {
                if (!mHnMultiStackView.isSupportCapsule()) {
                    if (!views.contains(oldStackItem.getSecondaryCardView())) {
                        HnLogger.warning(TAG, "indexof error updateStackItem old "
                                + oldStackItem.toString() + " new " + newStackItem.toString());
                    } else {
                        views.set(views.indexOf(oldStackItem.getSecondaryCardView()), newStackItem.getSecondaryCardView());
                    }
                } else {
                    if (index != -1) {
                        views.set(index, newStackItem.getSecondaryCardView());
                    } else {
                        if (!views.contains(oldStackItem.getSecondaryCardView())) {
                            HnLogger.warning(TAG, "indexof error updateStackItem old "
                                    + oldStackItem.toString() + " new " + newStackItem.toString());
                        } else {
                            views.set(views.indexOf(oldStackItem.getSecondaryCardView()), newStackItem.getSecondaryCardView());
                        }
                    }
                }
                newStackItem.positionArray[1] = oldStackItem.positionArray[1];
            } else if (!oldStackItem.hasSecondaryCardView()
                    && newStackItem.hasSecondaryCardView()) {
                if (views.contains(newStackItem.getMasterCardView())) {
                    views.add(views.indexOf(newStackItem.getMasterCardView()) + 1,
                        newStackItem.getSecondaryCardView());
                } else {
                    HnLogger.warning(TAG, "indexof error updateStackItem old "
                            + oldStackItem.toString() + " new " + newStackItem.toString());
                }
                // The new secondary card occupies the slot after the master card. Later items
                // shift up by one, except in the open state.
                newStackItem.positionArray[1] = oldStackItem.positionArray[0] + 1;
                if (!isState(HnStackViewLayoutManager.State.OPEN)) {
                    for (StackItem stackItem : mStackItems) {
                        if (stackItem.positionArray[0] > oldStackItem.positionArray[0]) {
                            stackItem.movePosition(1);
                        }
                    }
                }
            } else if (oldStackItem.hasSecondaryCardView()
                    && !newStackItem.hasSecondaryCardView()) {
                views.remove(oldStackItem.getSecondaryCardView());
                if (!isState(HnStackViewLayoutManager.State.OPEN)) {
                    for (StackItem stackItem : mStackItems) {
                        if (stackItem.positionArray[0] > oldStackItem.positionArray[0]) {
                            stackItem.movePosition(-1);
                        }
                    }
                }
            }
            // The replacement keeps the same stack index, so currentLayer still points at the same
            // layer.
            if (mStackItems.contains(oldStackItem)) {
                mStackItems.set(mStackItems.indexOf(oldStackItem), newStackItem);
            } else {
                HnLogger.warning(TAG, "indexof error updateStackItem old "
                        + oldStackItem.toString() + " new " + newStackItem.toString());
            }
            updateBaseCardPosition();
            if (isState(HnStackViewLayoutManager.State.OPEN)) {
                mHnMultiStackView.mHnStackAnimator.doOpenStateAnimation(oldList, getStackViews(), false, false, true);
            } else {
                safeNotifyDataSetChanged();
            }
        } else {
            HnLogger.error(TAG, "updateStackItem state error");
        }
    }

    /**
     * Remove stack item.
     *
     * @param targetStackItem Stack item to be removed.
     */
    public void deleteStackItem(StackItem targetStackItem) {
        if (!mStackItems.contains(targetStackItem)) { // 当前列表不包含删除的卡片不做任何操作
            return;
        }
        // The big base card is never removed by this method.
        if (targetStackItem.isBigBaseLayout()) {
            HnLogger.info(TAG, "removeStackItem: Big Base Card can not be deleted!");
            return;
        }
        // Structural edits are accepted only in the CLOSE or OPEN state. In any other state the
        // method only logs.
        if (!isState(HnStackViewLayoutManager.State.CLOSE)
                && !isState(HnStackViewLayoutManager.State.OPEN)) {
            HnLogger.error(TAG, "removeStackItem state error");
            return;
        }
        // This must run before the lists change. It is a no-op unless the stack is open.
        notifyStackSizeChanged(-1);
        ArrayList oldList = new ArrayList(getStackViews());
        int removeIndex = mStackItems.indexOf(targetStackItem);
        // The gap equals the number of cards the item held, 1 or 2. Example: deleting a two-card
        // item at positions [2,3] moves an item at [4,5] to [2,3].
        int gap = -targetStackItem.positionArray.length;
        // Positions are shifted only when not OPEN. In the open state, the open-state animation
        // works from the old and new lists instead.
        if (!isState(HnStackViewLayoutManager.State.OPEN)) {
            for (StackItem stackItem : mStackItems) {
                if (stackItem.positionArray[0] > targetStackItem.positionArray[0]) {
                    stackItem.movePosition(gap);
                }
            }
        }
        views.remove(targetStackItem.getMasterCardView());
        views.remove(targetStackItem.getSecondaryCardView());
        // Removing the current layer keeps the same index, which now points to the next item,
        // wrapping to 0 at the end. Example: 3 items with currentLayer 2; after removal, 2 % 2 =
        // 0. If the list becomes empty the layer drops to -1, and it is then set to size - 1,
        // which is still -1.
        if (removeIndex == currentLayer) {
            mStackItems.remove(currentLayer);
            if (mStackItems.size() > 0) {
                currentLayer %= mStackItems.size();
            } else {
                currentLayer--;
            }
        } else if (removeIndex < currentLayer) {
            mStackItems.remove(removeIndex);
            currentLayer--;
        } else {
            mStackItems.remove(removeIndex);
        }
        updateBaseCardPosition();
        if (currentLayer < 0) {
            Log.e(TAG, "removeStackItem: mCurrentLayer=" + currentLayer);
            currentLayer = mStackItems.size() - 1;
        }
        if (isState(HnStackViewLayoutManager.State.OPEN)) {
            mHnMultiStackView.mHnStackAnimator.doOpenStateAnimation(oldList, getStackViews(), false, false, true);
        } else {
            safeNotifyDataSetChanged();
        }
    }

    /**
     * Schedule combine stack item.
     *
     * @param oldBaseStackItem     Old base stack item to be replaced.
     * @param newCombineStackItem1 The base of new stack item.
     */
    public void scheduleCombineBaseStackItem(
            StackItem oldBaseStackItem, StackItem newCombineStackItem1) {
        if (!mStackItems.contains(oldBaseStackItem)) {
            return;
        }
        if (oldBaseStackItem.isBigBaseLayout()) {
            HnLogger.info(TAG, "removeStackItem: Big Base Card can not be deleted!");
            return;
        }
        if (!isState(HnStackViewLayoutManager.State.CLOSE)
                && !isState(HnStackViewLayoutManager.State.OPEN)) {
            HnLogger.error(TAG, "removeStackItem state error");
            return;
        }
        if (newCombineStackItem1 == null) {
            // This situation should not occur.
            HnLogger.error(
                TAG,
                "scheduleNewCombineBaseStackItem "
                    + "newBaseStackItem is null!");
            return;
        }
        notifyStackSizeChanged(-1);
        ArrayList oldList = new ArrayList(getStackViews());
        int removeIndex = mStackItems.indexOf(oldBaseStackItem);
        // The old base item's card count is used as the gap for shifting later items.
        int gap = -oldBaseStackItem.positionArray.length;
        StackItem baseMainOldStackItem = null;
        if (!isState(HnStackViewLayoutManager.State.OPEN)) {
            for (StackItem stackItem : mStackItems) {
                // view position shift.
                if (stackItem.positionArray[0] > oldBaseStackItem.positionArray[0]) {
                    stackItem.movePosition(gap);
                }
                // Finds the existing item, other than the old base, whose master card has the same
                // id as the new combined item's master card. That item is later replaced by the
                // combined item. This search runs only when not OPEN.
                if (stackItem != oldBaseStackItem
                    && TextUtils.equals(stackItem.getMasterCardView().getHnStackViewItemViewId(),
                    newCombineStackItem1.getMasterCardView().getHnStackViewItemViewId())) {
                    baseMainOldStackItem = stackItem;
                }
            }
        }
        views.remove(oldBaseStackItem.getMasterCardView());
        views.remove(oldBaseStackItem.getSecondaryCardView());
        // Remove old base card via same rules as deleteStackItem() does.
        if (removeIndex == currentLayer) {
            mStackItems.remove(removeIndex);
            if (mStackItems.size() > 0) {
                currentLayer %= mStackItems.size();
            } else {
                currentLayer--;
            }
        } else if (removeIndex < currentLayer) {
            mStackItems.remove(removeIndex);
            currentLayer--;
        } else {
            mStackItems.remove(removeIndex);
        }
        updateBaseCardPosition();
        if (currentLayer < 0) {
            HnLogger.error(TAG, "scheduleNewCombineBaseStackItem: mCurrentLayer=" + currentLayer);
            currentLayer = mStackItems.size() - 1;
        }
        // Without a match, only the removal happens and nothing is inserted.
        if (baseMainOldStackItem != null) {
            int insertIndex;
            // Replace the matched item with the new combined item and insert its secondary card.
            if (!isState(HnStackViewLayoutManager.State.OPEN)) {
                // The combined item adds one view (its secondary card) after the matched master,
                // so later items shift up by one.
                for (StackItem stackItem : mStackItems) {
                    // view position shift.
                    if (stackItem.positionArray[0] > baseMainOldStackItem.positionArray[0]) {
                        stackItem.movePosition(1);
                    }
                }
            }
            // Overwrites the matched master slot and inserts the secondary card immediately after
            // it. Example: a match at 3 gives combined views at 3 and 4.
            insertIndex = views.indexOf(baseMainOldStackItem.getMasterCardView());
            views.set(insertIndex, newCombineStackItem1.getMasterCardView());
            views.add(insertIndex + 1, newCombineStackItem1.getSecondaryCardView());
            newCombineStackItem1.positionArray[0] = baseMainOldStackItem.positionArray[0];
            // A one-card positionArray cannot hold the secondary position. This is logged, and the
            // view has still been inserted.
            if (newCombineStackItem1.positionArray.length > 1) {
                newCombineStackItem1.positionArray[1] = baseMainOldStackItem.positionArray[0] + 1;
            } else {
                HnLogger.error(TAG, "not expected! scheduleNewCombineBaseStackItem " +
                        "newBaseStackItem.mPositionArray.length < 2!");
            }
            // Put the new combined item into the stack item list.
            mStackItems.set(mStackItems.indexOf(baseMainOldStackItem), newCombineStackItem1);
        }
        updateBaseCardPosition();
        if (isState(HnStackViewLayoutManager.State.OPEN)) {
            mHnMultiStackView.mHnStackAnimator.doOpenStateAnimation(oldList, getStackViews(), false, false, true);
        } else {
            safeNotifyDataSetChanged();
        }
    }

    /**
     * Schedule combine stack item with pair.
     *
     * @param oldBaseStackItem          Old base stack item to be replaced.
     * @param newCombineStackItem2      The base of new stack item.
     * @param newCombineSecondStackItem The second item in the stack.
     */
    public void scheduleCombineBaseStackItemWithPair(
            StackItem oldBaseStackItem,
            StackItem newCombineStackItem2,
            StackItem newCombineSecondStackItem) {
        Log.i(
            TAG, "scheduleNewCombineBaseStackItem: newBaseStackItem="
                + newCombineStackItem2
                + "; isBaseCard="
                + ((newCombineStackItem2 == null) ? false
                : newCombineStackItem2.getMasterCardView().isBaseCard()));
        if (!mStackItems.contains(oldBaseStackItem)) { // 当前列表不包含原有的卡片时不做任何操作
            Log.e(TAG, "scheduleNewCombineBaseStackItem: oldStackItem not exist");
            return;
        }
        if (oldBaseStackItem.isBigBaseLayout()) {
            HnLogger.info(TAG, "removeStackItem: Big Base Card can not be deleted!");
            return;
        }
        if (!isState(HnStackViewLayoutManager.State.CLOSE)
                && !isState(HnStackViewLayoutManager.State.OPEN)) {
            HnLogger.error(TAG, "removeStackItem state error");
            return;
        }
        if (newCombineStackItem2 == null) {
            // This situation should not occur.
            HnLogger.error(
                TAG,
                "scheduleNewCombineBaseStackItem "
                    + "newBaseStackItem is null!");
            return;
        }
        // By default, the existing item to merge with is the one holding the new master card's id.
        String matchId = newCombineStackItem2.getMasterCardView().getHnStackViewItemViewId();
        // If the new master card is one of the old base's own cards, the merge partner is
        // identified by the new secondary card's id instead.
        if (TextUtils.equals(oldBaseStackItem.getMasterCardView().getHnStackViewItemViewId(),
            newCombineStackItem2.getMasterCardView().getHnStackViewItemViewId())
                || (oldBaseStackItem.getSecondaryCardView() != null
                && TextUtils.equals(oldBaseStackItem.getSecondaryCardView().getHnStackViewItemViewId(),
                newCombineStackItem2.getMasterCardView().getHnStackViewItemViewId()))) {
            Log.i(TAG, "scheduleNewCombineBaseStackItem: delete base left");
            matchId = newCombineStackItem2.getSecondaryCardView().getHnStackViewItemViewId();
        }
        // The slide-down flag is set when the old base's secondary card becomes the new master. It
        // stays set until clearSlideDown.
        if (oldBaseStackItem.getSecondaryCardView() != null && TextUtils.equals(
            oldBaseStackItem.getSecondaryCardView().getHnStackViewItemViewId(),
            newCombineStackItem2.getMasterCardView().getHnStackViewItemViewId())) {
            isNeedSlideDown = true;
        }
        Log.i(TAG, "match id=" + matchId);
        notifyStackSizeChanged(-1);
        ArrayList oldList = new ArrayList(getStackViews());
        int removeIndex = mStackItems.indexOf(oldBaseStackItem);
        int gap = -oldBaseStackItem.positionArray.length;
        StackItem baseMainOldStackItem = null;
        if (!isState(HnStackViewLayoutManager.State.OPEN)) {
            // Later items shift by the old base's card count. The merge partner is found by
            // matchId during the same pass (not in the open state).
            for (StackItem stackItem : mStackItems) {
                // view位置往后做整体偏移。
                if (stackItem.positionArray[0] > oldBaseStackItem.positionArray[0]) {
                    stackItem.movePosition(gap);
                }
                if (TextUtils.equals(stackItem.getMasterCardView().
                    getHnStackViewItemViewId(), matchId)) {
                    baseMainOldStackItem = stackItem;
                }
            }
        }
        Log.i(TAG, "baseMainOldStackItem=" + baseMainOldStackItem);
        // Pair path: the combined item takes over the old base's view slots in place. The
        // second new item then replaces the partner's master slot and the partner's secondary view
        // is dropped.
        if (newCombineSecondStackItem != null && baseMainOldStackItem != null) {
            for (StackItem stackItem : mStackItems) {
                // Later items were shifted by the old card count; they move to follow the combined
                // item's cards instead.
                if (stackItem != oldBaseStackItem
                        && stackItem.positionArray[0] >= oldBaseStackItem.positionArray[0]) {
                    stackItem.movePosition(newCombineStackItem2.positionArray.length);
                }
            }
            int currIndex = views.indexOf(oldBaseStackItem.getMasterCardView()); // 找到要删除卡片的视图索引
            int stackIndex = mStackItems.indexOf(oldBaseStackItem); // 找到要删除卡片的stack索引
            views.set(currIndex, newCombineStackItem2.getMasterCardView()); // 主卡片
            // A two-card old base has its second slot overwritten; otherwise the secondary card is
            // inserted after the master.
            if (oldBaseStackItem.positionArray.length > 1) {
                views.set(currIndex + 1, newCombineStackItem2.getSecondaryCardView()); // 副卡片
            } else {
                views.add(currIndex + 1, newCombineStackItem2.getSecondaryCardView());
            }
            newCombineStackItem2.positionArray[0] = oldBaseStackItem.positionArray[0];
            newCombineStackItem2.positionArray[1] = oldBaseStackItem.positionArray[0] + 1;
            mStackItems.set(stackIndex, newCombineStackItem2); // 当前卡片替换要删除卡片的Stack索引
            int originBaseViewIndex = views.indexOf(baseMainOldStackItem.getMasterCardView()); // 找到原有卡片的结合视图索引
            int originBaseStackIndex = mStackItems.indexOf(baseMainOldStackItem); // 找到原有卡片的结合stack索引
            views.set(originBaseViewIndex, newCombineSecondStackItem.getMasterCardView()); // 替换左侧新卡片数据
            newCombineSecondStackItem.positionArray[0] = baseMainOldStackItem.positionArray[0];
            mStackItems.set(originBaseStackIndex, newCombineSecondStackItem); // 替换新的原有卡片集合
            removeView(baseMainOldStackItem.getSecondaryCardView());
            // The partner lost its secondary view, so items after it move down by one.
            if (!isState(HnStackViewLayoutManager.State.OPEN)) { // 打开状态下不做偏移
                for (StackItem stackItem : mStackItems) {
                    // view位置往后做整体偏移。
                    if (stackItem.positionArray[0] > baseMainOldStackItem.positionArray[0]) {
                        stackItem.movePosition(-1);
                    }
                }
            }
            updateBaseCardPosition();
            if (isState(HnStackViewLayoutManager.State.OPEN)) {
                mHnMultiStackView.mHnStackAnimator.doOpenStateAnimation(oldList, getStackViews(), false, false, true);
            } else {
                safeNotifyDataSetChanged();
            }
            return;
        }
        // With no partner found, this is a plain replacement of the old base.
        if (baseMainOldStackItem == null) {
            updateStackItem(oldBaseStackItem, newCombineStackItem2);
            return;
        }
        // From here on, the same removal rules as deleteStackItem apply, followed by insertion of
        // the combined item at the partner's slot, as in scheduleCombineBaseStackItem.
        removeView(oldBaseStackItem.getMasterCardView());
        removeView(oldBaseStackItem.getSecondaryCardView());
        int insertIndex;
        // Remove the old stack item and adjust the current layer.
        if (removeIndex == currentLayer) {
            mStackItems.remove(removeIndex);
            if (mStackItems.size() > 0) {
                currentLayer %= mStackItems.size();
            } else {
                currentLayer--;
            }
        } else if (removeIndex < currentLayer) {
            mStackItems.remove(removeIndex);
            currentLayer--;
        } else {
            mStackItems.remove(removeIndex);
        }
        updateBaseCardPosition();
        if (currentLayer < 0) {
            Log.e(TAG, "scheduleNewCombineBaseStackItem: mCurrentLayer=" + currentLayer);
            currentLayer = mStackItems.size() - 1;
        }
        if (!isState(HnStackViewLayoutManager.State.OPEN)) {
            for (StackItem stackItem : mStackItems) {
                // View position shift.
                if (stackItem.positionArray[0] > baseMainOldStackItem.positionArray[0]) {
                    stackItem.movePosition(1);
                }
            }
        }
        // 新卡片添加
        // Add new cards
        Log.i(TAG, "scheduleNewCombineBaseStackItem view="
                + ((baseMainOldStackItem.getMasterCardView() == null)
                ? null : baseMainOldStackItem.getMasterCardView().getHnStackViewItemViewId()));
        insertIndex = views.indexOf(baseMainOldStackItem.getMasterCardView());
        views.set(insertIndex, newCombineStackItem2.getMasterCardView());
        views.add(insertIndex + 1, newCombineStackItem2.getSecondaryCardView());
        newCombineStackItem2.positionArray[0] = baseMainOldStackItem.positionArray[0];
        if (newCombineStackItem2.positionArray.length > 1) {
            newCombineStackItem2.positionArray[1] = baseMainOldStackItem.positionArray[0] + 1;
        } else {
            HnLogger.error(TAG, "not expected! scheduleNewCombineBaseStackItem " +
                    "newBaseStackItem.mPositionArray.length < 2!");
        }
        // Put the new combined item into the stack item list.
        mStackItems.set(mStackItems.indexOf(baseMainOldStackItem), newCombineStackItem2);
        updateBaseCardPosition();
        Log.i(TAG, "scheduleNewCombineBaseStackItem after adjustBasePosition: " + baseCardPosition);
        if (isState(HnStackViewLayoutManager.State.OPEN)) {
            mHnMultiStackView.mHnStackAnimator.doOpenStateAnimation(oldList, getStackViews(), false, false, true);
        } else {
            safeNotifyDataSetChanged();
        }
    }

    /**
     * Construction.
     *
     * @param context The context.
     */
    public HnStackViewAdapter(Context context) {
        mContext = context;
    }
    /**
     * Recomputes baseCardPosition as the index in mStackItems of the item whose master card is the
     * base card. If several match, the last one wins; if none match, it stays -1. Every method
     * that adds, removes or replaces items calls this afterwards.
     */
    private void updateBaseCardPosition() {
        baseCardPosition = -1;
        for (int i = 0; i < mStackItems.size(); i++) {
            if (mStackItems.get(i).masterCardView.isBaseCard()) {
                baseCardPosition = i;
            }
        }
    }
    private void applySleeveStyle(HnStackViewItemView hnStackViewItemView) {
        if (hnStackViewItemView == null || getStackInfo() == null) {
            return;
        }
        // Applies this adapter's sleeve setting; the base adapter reports no sleeve support.
        hnStackViewItemView.setSleeveStyleInfo(isSleeveStyle(), 0);
    }
    /**
     * This has an effect only when the layout manager is a HnStackViewLayoutManager in the OPEN
     * state. Closed stacks ignore the size change.
     */
    private void notifyStackSizeChanged(int sizeChanged) {
        RecyclerView.LayoutManager layoutManager = mHnMultiStackView.getLayoutManager();
        if (layoutManager instanceof HnStackViewLayoutManager) {
            HnStackViewLayoutManager hnlayoutManager = (HnStackViewLayoutManager) layoutManager;
            if (hnlayoutManager.getState() != HnStackViewLayoutManager.State.OPEN) {
                return;
            }
            hnlayoutManager.setStackSizeChangedSize(sizeChanged);
        }
    }
    /**
     * Acquire lock to do animate..
     *
     * @param animLockType The lock type to acquire.
     * @return false if already locked.
     */
    public boolean acquireAnimateLock(int animLockType) {
        // The lock is free only while animateLockType is LOCK_NONE (-1). Only type 0 is counted;
        // taking it increments animateLockTimes.
        if (animateLockType == LOCK_NONE) {
            animateLockType = animLockType;
            if (animLockType == 0) {
                animateLockTimes++;
            }
            return true;
        }
        // A layer lock may be taken again by the same type, so nested layer animations are not
        // refused.
        if ((animateLockType == animLockType) && animateLockType == LOCK_TYPE_LAYER) {
            return true;
        }
        // Taking type 0 again succeeds only while the counter is zero. Because a fresh type 0 lock
        // sets it to 1, a second type 0 request is refused until onAnimateFinished(0) resets the
        // counter.
        if ((animateLockType == animLockType) && animateLockType == 0) {
            return animateLockTimes == 0;
        }
        // Any other combination, such as a different type or LOCK_TYPE_BOTH already held, is
        // refused.
        return false;
    }
    /**
     * Add a new Stack item to the tail of the stack.
     *
     * @param stackItem The new view to be added.
     */
    public void addStackItem(StackItem stackItem) {
        if (!isState(HnStackViewLayoutManager.State.CLOSE) && !isState(HnStackViewLayoutManager.State.OPEN)) {
            HnLogger.error(TAG, "addStackItem state error");
            return;
        }
        notifyStackSizeChanged(1);
        HnStackViewLayoutManager lm = getHnStackViewLayoutManager();
        // The layout manager is told about the tail insert before the lists change.
        lm.callInsertBack();
        ArrayList oldList = new ArrayList(getStackViews());
        mStackItems.add(stackItem);
        // The new tail item becomes the current layer.
        currentLayer = mStackItems.size() - 1;
        // add view
        int lastPosition = views.size();
        views.add(stackItem.getMasterCardView());
        // New items are appended at the end of views. Example: with 5 views, a two-card item gets
        // positions 5 and 6.
        stackItem.positionArray[0] = lastPosition;
        if (stackItem.positionArray.length == 2) {
            views.add(stackItem.getSecondaryCardView());
            stackItem.positionArray[1] = lastPosition + 1;
        }
        updateBaseCardPosition();
        if (isState(HnStackViewLayoutManager.State.OPEN)) {
            // In the open state the old and new rotated lists are handed to the animator first,
            // and then the data set is refreshed as well.
            mHnMultiStackView.mHnStackAnimator.doAfterAnimationByLists(oldList, getStackViews(), false, false, false);
            safeNotifyDataSetChanged();
        } else {
            safeNotifyDataSetChanged();
        }
    }
    /**
     * Get the container view of the secondary card of the base stack item.
     *
     * @return The stack item container view, or null.
     */
    public HnStackItemContainerView getBaseStartView() {
        int[] baseCardPositions = getBaseCardPositions();
        if (HnStackViewUtils.isArrayEmpty(baseCardPositions)) {
            HnLogger.error(TAG, "getBaseStartView: getBaseCardPositions is null array");
            return null;
        }
        // The base start view is the base item's secondary card. A one-card base returns null.
        if (baseCardPositions.length > 1 && mHnMultiStackView != null) {
            return mHnMultiStackView.getContainerViewAtIndex(baseCardPositions[1]);
        } else {
            return null;
        }
    }

    /**
     * Get container view at given view position.
     *
     * @param position View position.
     * @return Container view or null if not found.
     */
    public HnStackItemContainerView getContainerViewAtPosition(int position) {
        int targetIndex = -1;
        int cardIndexInStackItem = 0;
        for (int i = 0; i < mStackItems.size(); i++) {
            StackItem stackItem = mStackItems.get(i);
            if (stackItem == null) {
                continue;
            }
            // Maps a flat view position back to its stack item and the card slot within it: 0 for
            // the master, 1 for the secondary. Example: [3,4] with position 4 gives slot 1.
            if ((stackItem.positionArray.length == 1 && position == stackItem.positionArray[0])
                || (stackItem.positionArray.length == 2 && position == stackItem.positionArray[0])) {
                targetIndex = i;
                cardIndexInStackItem = 0;
                break;
            } else if (stackItem.positionArray.length == 2 && position == stackItem.positionArray[1]) {
                targetIndex = i;
                cardIndexInStackItem = 1;
                break;
            }
        }
        if (targetIndex == -1 || cardIndexInStackItem == -1) {
            return null;
        }
        // The lookup uses the stack item index as the adapter position. Only sleeve holders yield
        // a container; anything else returns null.
        RecyclerView.ViewHolder holder = mHnMultiStackView.findViewHolderForAdapterPosition(targetIndex);
        if (holder instanceof OneCardSleeveViewHolder) {
            OneCardSleeveViewHolder vh = (OneCardSleeveViewHolder) holder;
            return vh.getMainContainerView();
        } else if (holder instanceof TwoCardsSleeveViewHolder) {
            TwoCardsSleeveViewHolder vh = (TwoCardsSleeveViewHolder) holder;
            if (cardIndexInStackItem == 0) {
                return vh.getMainContainerView();
            } else {
                return vh.getSecondaryContainerView();
            }
        }
        return null;
    }
    /**
     * Get the card count in stack item.
     *
     * @param stackItemIndex StackItem index.
     * @return The card count of stackItem.
     */
    public int getStackItemCardCount(int stackItemIndex) {
        StackItem stackItem = getStackItem(stackItemIndex);
        return stackItem.positionArray.length;
    }
    /**
     * Is last layer.
     *
     * @return True if current layer is the layer just before the base card layer.
     */
    public boolean isLastLayer() {
        // With the base card first, the last layer is the final item. Otherwise it is the item
        // just before the base card.
        if (baseCardPosition == 0) {
            if (currentLayer == (mStackItems.size() - 1)) {
                return true;
            }
        } else {
            if (currentLayer == (baseCardPosition - 1)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Clear the slide down flag.
     */
    public void clearSlideDown() {
        isNeedSlideDown = false;
    }
    /**
     * Clear all stack items and view lists.
     */
    public void clearStackItemAndViews() {
        try {
            // The catch covers lists that were replaced with ones that do not support clear. The
            // indices are reset either way.
            mStackItems.clear();
            views.clear();
        } catch (UnsupportedOperationException e) {
            HnLogger.error(TAG, "clearStackItemAndViews, UnsupportedOperationException, clear List failed");
        }
        currentLayer = -1;
        baseCardPosition = -1;
    }
    /**
     * Clear the animation type of the stack item.
     */
    public void clearUpdateAnimType() {
        for (StackItem item : mStackItems) {
            item.setCardUpdateAnimType(0);
        }
    }
    /**
     * Do the real Adapter's copy.
     *
     * @param fromAdapter From which Adapter to copy.
     */
    public void copyFromAnother(HnStackViewAdapter fromAdapter) {
        if (fromAdapter == null) {
            return;
        }
        // Init mStackItems and mCurrentLayer.
        initStackItemsAndCurrentLayer(fromAdapter.getStackViews());
        initStackItemAndViews();
    }
    /**
     * Get view at the given view position.
     *
     * @param viewPosition The view position.
     * @return The view at the position, or null if out of range.
     */
    public HnStackViewItemView getViewAt(int viewPosition) {
        // Only the upper bound is checked; a negative position is passed to views.get.
        if (viewPosition >= views.size()) {
            return null;
        }
        return (HnStackViewItemView) views.get(viewPosition);
    }

    /**
     * Delete stack view.
     *
     * @param position  The stack item position.
     * @param hasButton Whether it has button.
     */
    public void deleteStackView(StackItemPosition position, boolean hasButton) {
    }
    /**
     * Call it when this view be ready to destroy.
     */
    public void destroyStackView() {
        // The indicator is cleared before the lists are emptied and the view refreshed.
        mHnMultiStackView.clearIndicator(false);
        clearStackItemAndViews();
        safeNotifyDataSetChanged();
    }

    /**
     * Is base card position.
     *
     * @param cardPosition The card position.
     * @return Is the cardPosition is the card position of base card.
     */
    public boolean isBaseCardPosition(int cardPosition) {
        // Takes an index that may have stepped one past either end and wraps it before comparing.
        // With 5 items, 5 maps to 0 and -1 maps to 4. Any other value is compared as given.
        int lastItemPosition = (cardPosition == mStackItems.size()) ? 0 : cardPosition;
        int lastItemIndex = (lastItemPosition < 0) ? (mStackItems.size() - 1) : lastItemPosition;
        if (lastItemIndex == baseCardPosition) {
            return true;
        }
        return false;
    }
    /**
     * hasVisibleSecondaryCard.
     * @param stackItemIndex The stackItem Index.
     * @return true if has Visible SCard.
     */
    public boolean hasVisibleSecondaryCard(int stackItemIndex) {
        StackItem tempItem = getStackItem(stackItemIndex);
        if (tempItem == null) {
            return false;
        }
        // A secondary card counts as visible only when the item is not marked depend.
        if (tempItem.hasSecondaryCardView() && !tempItem.depend) {
            return true;
        }
        return false;
    }

    /**
     * Call it when animate has finished.
     *
     * @param animLockType The param of acquireAnimateLock.
     */
    public void onAnimateFinished(int animLockType) {
        // Type 0 clears both the type and the counter. LOCK_TYPE_LAYER clears only the type. Any
        // other value, including LOCK_TYPE_BOTH, leaves the lock held.
        if (animLockType == 0) {
            animateLockType = -1;
            animateLockTimes = 0;
        }
        if (animLockType == LOCK_TYPE_LAYER) {
            animateLockType = -1;
        }
    }
    /**
     * @return Return the {HnStackViewAdapter.animateLockType}.
     */
    public int getAnimateLockType() {
        return animateLockType;
    }
    /**
     * @return The base card.
     */
    public StackItem getBaseCard() {
        if (baseCardPosition == -1) {
            return null;
        }
        return getStackItem(baseCardPosition);
    }
    /**
     * @return The index of base card.
     */
    public int getBaseCardLayer() {
        return baseCardPosition;
    }
    /**
     * Get the layer index two layers after the current layer.
     *
     * @return Return the bottom layer index.
     */
    public int getBottomThirdLayer() {
        if (mStackItems == null || mStackItems.size() < 3 ||
                currentLayer < 0) {
            return INVALID_LAYER;
        }
        // Example: with 5 items and currentLayer 4, the result is (4 + 2) % 5 = 1. Fewer than 3
        // items, or a negative layer, gives INVALID_LAYER.
        return (currentLayer + 2) % mStackItems.size();
    }
    /**
     * @return Current layer index.
     */
    public int getCurrentLayer() {
        // -1, set after clearing, is reported as 0 so that callers can still index mStackItems
        // once it is repopulated.
        return (currentLayer == -1) ? 0 : currentLayer;
    }
    /**
     * @return Return the view positions of the current layer.
     */
    public int[] getCurrentLayerPositions() {
        // Goes through getCurrentLayer so that a cleared layer (-1) reads index 0. This still
        // requires a non-empty list.
        return ((StackItem) mStackItems.get(getCurrentLayer())).positionArray;
    }
    /**
     * @return Return the HnMultiStackView.
     */
    public HnMultiStackView getHnStackView() {
        return mHnMultiStackView;
    }
    /**
     * @return Return the layout manager of hnmultistackview.
     */
    public HnStackViewLayoutManager getHnStackViewLayoutManager() {
        RecyclerView.LayoutManager lm = mHnMultiStackView.getLayoutManager();
        return (lm instanceof HnStackViewLayoutManager) ? (HnStackViewLayoutManager) lm : null;
    }
    /**
     * @return The {HnStackViewAdapter.isDoingBigFromLeftAnim}.
     */
    public boolean getIsDoingBigFromLeftAnim() {
        return isDoingBigFromLeftAnim;
    }
    /**
     * The summary count of views.
     *
     * @return The item count of recyclerview.
     */
    @Override
    public int getItemCount() {
        return views.size();
    }
    /**
     * The type of view.
     *
     * @param position Position of item viewType to return.
     * @return int viewType value.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
    /**
     * Get the count of layers.
     *
     * @return The layers of stackviews
     */
    public int getLayerCount() {
        if (mStackItems == null) {
            return 0;
        }
        return mStackItems.size();
    }
    /**
     * Get next layer index.
     *
     * @return The layer(Index of stackview list) out of sight.
     */
    public int getNextLayer() {
        // Wraps forward. The last layer, or any value past it, is followed by 0.
        return (currentLayer >= mStackItems.size() - 1) ? 0 : currentLayer + 1;
    }
    /**
     * Get the original stack views.
     *
     * @return List of stack items.
     */
    public List<StackItem> getOriginStackViews() {
        return mStackItems;
    }
    /**
     * Get previous layer index.
     *
     * @return The layer(Index of stackview list) out of sight.
     */
    public int getPreLayer() {
        // Wraps backward. Layer 0 (or any non-positive value) is preceded by the last index; on an
        // empty list this gives -1.
        return (currentLayer > 0) ? currentLayer - 1 : mStackItems.size() - 1;
    }
    /**
     * Get previous layer index.
     *
     * @return The layer(Index of stackview list) out of sight.
     * @Deprecated by {@link #getPreLayer()}
     */
    @Deprecated
    public int getPreviousLayer() {
        return getPreLayer();
    }
    /**
     * Get sleeve container views.
     *
     * @return List of sleeve container views.
     */
    public List<HnSleeveContainerView> getSleeveContainerViews() {
        List<StackItem> stackItemList = getStackViews();
        if (stackItemList == null || stackItemList.size() == 0) {
            return new ArrayList<HnSleeveContainerView>();
        }
        List<HnSleeveContainerView> sleeveViews = new ArrayList<HnSleeveContainerView>();
        for (StackItem stackItem : stackItemList) {
            // Null items keep their slot as null, so the result lines up index by index with
            // getStackViews.
            sleeveViews.add(stackItem == null ? null : stackItem.getSleeveContainerView());
        }
        return sleeveViews;
    }
    /**
     * Get detail info for stack.
     *
     * @return StackInfo.
     */
    public StackInfo getStackInfo() {
        return stackInfo;
    }
    /**
     * Get a model stack item of index (the Without circle animate index).
     *
     * @param closeIndex The card index in stack item lists.
     * @return The stack item of index, otherwise null.
     */
    public StackItem getStackItem(int closeIndex) {
        // The index wraps instead of failing. A negative value maps to the last item and a value
        // of size or more maps to 0. Only an empty list returns null.
        if (mStackItems.size() == 0) {
            HnLogger.warning(TAG, "mStackItems size 0");
            return null;
        }
        if (closeIndex < 0) {
            closeIndex = getLayerCount() - 1;
        }
        if (closeIndex >= mStackItems.size()) {
            closeIndex = 0;
        }
        return mStackItems.get(closeIndex);
    }

    /**
     * Get the stackItem position in mStackItems.
     *
     * @param item the stackItem in the mStackItems.
     * @return the stackItem position or null.
     */
    public StackItemPosition getStackItemPosition(StackItem item) {
        if (mStackItems.contains(item)) {
            StackItemPosition result = new StackItemPosition();
            // The position is the index in the rotated list, not in mStackItems.
            result.setPosition(getStackViews().indexOf(item));
            result.setStackItem(item);
            return result;
        }
        return null;
    }

    /**
     * Start to get stack views.
     *
     * @return List of stack items, starting from the current layer.
     */
    public List<StackItem> getStackViews() {
        // Returns a new list rotated so that the current layer comes first. With 4 items and
        // currentLayer 2, the order is 2, 3, 0, 1. Callers take a copy of it as the "old" list
        // before a change, for the open-state animation.
        if (mStackItems == null || mStackItems.size() == 0) {
            return new ArrayList<StackItem>();
        }
        List<StackItem> stackItemList = new ArrayList<>();
        for (int i = 0; i < getLayerCount(); i++) {
            stackItemList.add(getStackItem((currentLayer + i) % getLayerCount()));
        }
        return stackItemList;
    }
    /**
     * Get the state of the HnStackViewLayoutManager.
     *
     * @return State: open, close.
     */
    public HnStackViewLayoutManager.State getState() {
        // Without a stack layout manager, the state is reported as CLOSE, which still allows
        // edits.
        RecyclerView.LayoutManager lm = mHnMultiStackView.getLayoutManager();
        if (lm instanceof HnStackViewLayoutManager) {
            return ((HnStackViewLayoutManager) lm).getState();
        } else {
            return HnStackViewLayoutManager.State.CLOSE;
        }
    }
    /**
     * Get top card index in current layer of stackview.
     * Operating on stack index.
     *
     * @return Position of top card in HnStackView.
     */
    public StackItemPosition getTopStackItemPosition() {
        if (topStackItemPosition == null) {
            topStackItemPosition = new StackItemPosition();
        }
        StackItem topStack = getStackItem(currentLayer);
        // One shared instance is reused and overwritten on each call. The position is the top
        // item's index in the rotated list, normally 0.
        topStackItemPosition.setPosition(getStackViews().indexOf(topStack));
        topStackItemPosition.setStackItem(topStack);
        return topStackItemPosition;
    }
    /**
     * Get next layer index.
     *
     * @return The layer(Index of stackview list) out of sight.
     * @Deprecated by {@link #getNextLayer()}
     */
    @Deprecated
    public int getUpLayer() {
        return getNextLayer();
    }

    /**
     * Initialize the views.
     */
    public void initStackItemAndViews() {
        // Rebuilds the flat adapter list from mStackItems. Each item's master card is followed by
        // its secondary card when positionArray has length 2. positionArray then holds the indices
        // into views, which are also the RecyclerView adapter positions. Example: items of length
        // 2, 1 and 2 get positions [0,1], [2] and [3,4].
        views.clear();
        baseCardPosition = -1;
        for (int i = 0; i < mStackItems.size(); i++) {
            StackItem stackItem = mStackItems.get(i);
            if (stackItem.masterCardView.isBaseCard()) {
                baseCardPosition = i;
            }
            // The next free view index is taken before the append, so positionArray[0] matches the
            // master card's slot.
            int lastPosition = views.size();
            views.add(stackItem.getMasterCardView());
            stackItem.positionArray[0] = lastPosition;
            if (stackItem.positionArray.length == 2) {
                views.add(stackItem.getSecondaryCardView());
                stackItem.positionArray[1] = lastPosition + 1;
            }
        }
    }
    /**
     * is base big card
     *
     * @return is base big card
     */
    public boolean isBigBaseLayout() {
        StackItem baseStackItem = getBaseCard();
        if (baseStackItem == null || baseStackItem.getMasterCardView() == null) {
            HnLogger.warning(TAG, "isBaseBigLayout base stackItem null");
            return false;
        }
        return baseStackItem.isBigBaseLayout();
    }
    /**
     * @return Return the {HnStackViewAdapter.isDoingSleeveStretchAnim}.
     */
    public boolean isDoingSleeveStretchAnim() {
        return isDoingSleeveStretchAnim;
    }
    /**
     * @return Return the {HnStackViewAdapter.isDoingStretchAnim}.
     */
    public boolean isDoingStretchAnim() {
        return isDoingStretchAnim;
    }
    /**
     * isNeedSlideDown
     * @return whether a slide down is needed
     */
    public boolean isNeedSlideDown() {
        return isNeedSlideDown;
    }
    /**
     * Is only base card now.
     *
     * @return True if stack list is not empty. Also there is only base card, no other card.
     */
    public boolean isOnlyBaseCard() {
        if (mStackItems == null) {
            HnLogger.error(TAG, "isOnlyBaseCard return false, mStackItems is null");
            return false;
        }
        if (mStackItems.size() != 1) {
            return false;
        }
        // True only for a single item whose master card is the base card.
        HnStackViewItemView masterCard = mStackItems.get(0).masterCardView;
        if (masterCard != null) {
            return masterCard.isBaseCard();
        }
        HnLogger.error(TAG, "isOnlyBaseCard return false, masterCard is null");
        return false;
    }
    /**
     * Get if support Sleeve card. Override it if you need.
     *
     * @return true if support Sleeve card.
     */
    public boolean isSleeveStyle() {
        return false;
    }
    /**
     * Is stackviewLayoutManager's state as the param state.
     *
     * @param state Open,Close.
     * @return True if current is equal with param state.
     */
    public boolean isState(HnStackViewLayoutManager.State state) {
        return (getState() == state);
    }
    /**
     * Dynamic display data.
     *
     * @param holder   Base holder.
     * @param position The adapter position.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        HnLogger.info(TAG, "onBindViewHolder position = " + position);
        if (holder instanceof StackViewHolder) {
            StackViewHolder vh = (StackViewHolder) holder;
            // A holder that already holds a card is not rebound. The flag is cleared only in
            // onViewRecycled.
            if (vh.getIsViewSet()) {
                return;
            }
            HnStackViewItemView view = getViewAt(position);
            // A view can be attached to only one parent, so the card is detached from its previous
            // container before being added here. This clears all children of that old parent.
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeAllViews();
            }
            applySleeveStyle(view);
            ((HnStackItemContainerView) vh.itemView).addView(view);
            vh.setItemCardView(view);
            vh.setIsViewSet(true);
            // Marks the layout manager's data as changed after a fresh bind.
            getHnStackView().stackViewLayoutManager.mIsDateChanged = true;
        }
    }

    /**
     * Initialize the holder, only contain the container view.
     *
     * @param parent   Parent view.
     * @param viewType View type.
     * @return The holder initialized.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HnLogger.info(TAG, "onCreateViewHolder viewType = " + viewType);
        boolean isUseCornerClip = (getHnStackView() != null && getHnStackView().isContainerClipCorner());
        // Every holder is a StackViewHolder, since getItemViewType always returns 0. The layout
        // chosen depends on whether the container clips corners.
        return new StackViewHolder((HnStackItemContainerView) LayoutInflater.from(mContext).inflate(
            isUseCornerClip ? R.layout.stackitem_corner : R.layout.stackitem, parent, false));
    }

    /**
     * Synchronously reset stack holder as it is recycled.
     *
     * @param holder The stack holder.
     */
    @Override
    public void onViewRecycled(final RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ViewGroup viewGroup = (ViewGroup) holder.itemView;
        // Release reference holder and holded view resources.
        // Each holder existed in RecyclerView is used for container of some view.
        if (holder instanceof StackViewHolder) {
            viewGroup.removeAllViews();
            StackViewHolder vh = (StackViewHolder) holder;
            vh.setIsViewSet(false);
            vh.setItemCardView(null);
        } else if (holder instanceof OneCardSleeveViewHolder) {
            viewGroup.removeAllViews();
            OneCardSleeveViewHolder vh = (OneCardSleeveViewHolder) holder;
            vh.setIsViewSet(false);
            vh.setSleeveContainerView(null);
        } else if (holder instanceof TwoCardsSleeveViewHolder) {
            viewGroup.removeAllViews();
            TwoCardsSleeveViewHolder vh = (TwoCardsSleeveViewHolder) holder;
            vh.setIsViewSet(false);
            vh.setSleeveContainerView(null);
        }
    }

    /**
     * Remove stack item at model layer index.
     *
     * @param stackItem    stackItem to be removed.
     * @param indexInStack Model layer index.
     */
    public void removeStackItem(StackItem stackItem, int indexInStack) {
        deleteStackItem(stackItem);
    }
    /**
     * Replace stack item at model layer index.
     *
     * @param oldStackItem Old stack item.
     * @param newStackItem New stack item.
     */
    public void replaceStackItem(StackItemPosition oldStackItem, StackItem newStackItem) {
        updateStackItem(oldStackItem.getStackItem(), newStackItem);
    }
    /**
     * Roll next layer as top, i.e. to animate moving down.
     */
    public void rollNext() {
        if (mStackItems.size() >= 2) {
            // Pre-increment and wrap. With 3 items, layer 2 moves to 0. Fewer than 2 items leaves
            // the layer unchanged and sends no notification.
            if (++currentLayer == mStackItems.size()) {
                currentLayer = 0;
            }
            safeNotifyDataSetChanged();
            isInMoveUp = false;
        }
    }
    /**
     * Roll to previous layer, i.e. to animate moving up.
     */
    public void rollPre() {
        // Only wraps when the decrement reaches -1. Unlike rollNext, this does not notify the
        // adapter.
        if (mStackItems.size() >= 2 && --currentLayer == -1) {
            currentLayer = mStackItems.size() - 1;
        }
    }
    /**
     * Notify the adapter of data set changed.
     */
    public void safeNotifyDataSetChanged() {
        if (mHnMultiStackView == null) {
            HnLogger.error(TAG, "safeNotifyDataSetChanged, mHnMultiStackView is null");
            return;
        }
        // The full dump of items and views is written only in capsule mode.
        if (mHnMultiStackView.isSupportCapsule()) {
            logStackState();
        }
        // RecyclerView throws if notified while it is computing a layout, so the refresh is
        // skipped instead. The data lists have already changed by that point.
        if (mHnMultiStackView.isComputingLayout()) {
            HnLogger.error(TAG, "safeNotifyDataSetChanged, mHnMultiStackView is computing layout");
            return;
        }
        notifyDataSetChanged();
    }
    /**
     * Whether is doing sleeve stretch animation.
     *
     * @param doingSleeveStretchAnim Ture is doing sleave stretch animation.
     */
    public void setDoingSleeveStretchAnim(boolean doingSleeveStretchAnim) {
        isDoingSleeveStretchAnim = doingSleeveStretchAnim;
    }
    /**
     * Whether is doing adapter stretch animation.
     *
     * @param doingStretchAnim Ture is doing stretch animation.
     */
    public void setDoingStretchAnim(boolean doingStretchAnim) {
        isDoingStretchAnim = doingStretchAnim;
    }
    /**
     * Set the Stack View.
     *
     * @param stackView The Stack View.
     */
    public void setHnStackView(HnMultiStackView stackView) {
        mHnMultiStackView = stackView;
    }
    /**
     * Set the big card anime from left.
     *
     * @param isDoingAnim The big card anime from left.
     */
    public void setIsDoingBigFromLeftAnim(boolean isDoingAnim) {
        isDoingBigFromLeftAnim = isDoingAnim;
    }
    /**
     * Set open state animation data.
     *
     * @param oldList Old list.
     * @param newList New list.
     * @param isUp    Up to down
     */
    public void setOpenStateAnimationData(List<StackItem> oldList, List<StackItem> newList, boolean isUp) {
        if (oldList == null || newList == null) {
            return;
        }
        if (!isState(HnStackViewLayoutManager.State.OPEN)) {
            return;
        }
        HnLogger.info(TAG, "setOpenStateAnimationData");
        // The new list is copied before any reversal, so the caller's list order is kept. Moving
        // up passes the reverse order to the layout manager.
        ArrayList list = new ArrayList(newList);
        if (isUp) {
            HnLogger.info(TAG, "setOpenStateAnimationData, reverse new list");
            Collections.reverse(list);
        }
        HnStackViewLayoutManager hnStackViewLayoutManager = getHnStackViewLayoutManager();
        if (hnStackViewLayoutManager != null) {
            hnStackViewLayoutManager.setOpenStateAnimationData(oldList, list);
        }
    }
    /**
     * Update StackInfo of stack.
     *
     * @param info StackInfo of stack.
     */
    public void updateStackInfo(StackInfo info) {
        stackInfo = info;
    }
    /**
     * Update the stack views with animation.
     *
     * @param newStackItems New stack items list.
     * @param isUp          The direction of animator.
     */
    public void updateStackViews(List<StackItem> newStackItems, boolean isUp) {
        // On bad input the animator is still asked to finish, so any held animate locks are
        // released.
        if (newStackItems == null || newStackItems.size() < 1 || mStackItems == null || mHnMultiStackView == null) {
            if (mHnMultiStackView != null) {
                mHnMultiStackView.mHnStackAnimator.postAnimatorListener(
                    LOCK_TYPE_BOTH, LOCK_TYPE_LAYER);
            }
            HnLogger.info(TAG, "updateStackViews: some condition error");
            return;
        }
        if (!isState(HnStackViewLayoutManager.State.CLOSE)
                && !isState(HnStackViewLayoutManager.State.OPEN)) {
            mHnMultiStackView.mHnStackAnimator.postAnimatorListener(
                LOCK_TYPE_BOTH, LOCK_TYPE_LAYER);
            HnLogger.error(TAG, "updateStackViews state error");
            return;
        }
        // The size delta is only recorded by the layout manager in the open state; see
        // notifyStackSizeChanged.
        notifyStackSizeChanged(newStackItems.size() - mStackItems.size());

        // Reset animation flags before doing update.
        isDoingBigFromLeftAnim = false;
        isDoingStretchAnim = false;
        mHnMultiStackView.mHnStackAnimator.setStateOpen(isState(HnStackViewLayoutManager.State.OPEN));
        mHnMultiStackView.mHnStackAnimator.animateUpdateStackView(newStackItems, isUp);
    }
    /**
     * Update stackViews with no animation.
     *
     * @param itemList Incoming new stack items.
     */
    public void updateWithOutAnimation(List<StackItem> itemList) {
        if (itemList == null) {
            HnLogger.error(TAG, "updateWithOutAnimation: itemList is null");
            return;
        }
        // This resets currentLayer to 0 and rebuilds all view positions before the refresh.
        initStackItemsAndCurrentLayer(itemList);
        initStackItemAndViews();
        safeNotifyDataSetChanged();
    }
}
