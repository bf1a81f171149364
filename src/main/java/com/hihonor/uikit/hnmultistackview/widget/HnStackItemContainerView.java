/*
 * Card container whose first child is expected to be an HnStackViewItemView. Most public methods
 * fetch that child through getStackItemView and forward their arguments unchanged, either to the
 * child or to the child's getStackStrategy(). If the child is absent or of another type, the call
 * logs an error and returns a neutral result: null for animators and views, false for booleans,
 * DeleteCardType.REMOVE_NULL for the delete type, or nothing for void methods. The sleeve helpers
 * do not use the child; they walk up the view tree from this container to an HnSleeveContainerView
 * parent and then to an HnSleeveVhView above that.
 */
package com.hihonor.uikit.hnmultistackview.widget;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hnmultistackview.widget.sleeve.HnSleeveContainerView;
import com.hihonor.uikit.hnmultistackview.widget.sleeve.HnSleeveVhView;

public class HnStackItemContainerView extends CardView {
    /**
     * Log calls inside this class always use this tag. The subclass's own TAG hides it only for
     * code that names the subclass.
     */
    public static final String TAG = "HnStackItemContainer";

    public HnStackItemContainerView(@NonNull Context context) {
        super(context, null);
        initView();
    }

    public HnStackItemContainerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HnStackItemContainerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Every constructor runs this after super, so the card background starts transparent.
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public String toString() {
        // This calls getStackItemView, so printing a container that has no stack item child logs
        // an error and appends "null".
        return "HnStackItemContainerView: " + hashCode() + " " + getStackItemView();
    }

    /**
     * posRatio reaches the child's createAnimatorSet unchanged; genAnimatorSet is the same call
     * with posRatio 0.
     */
    public AnimatorSet genItemAnimatorSet(int layerPosition, boolean isLeftCardFavorite, float posRatio) {
        if (getStackItemView() == null) {
            HnLogger.error(TAG, "genAnimatorSet getStackItemView is null!");
            return null;
        }
        return getStackItemView().createAnimatorSet(layerPosition, isLeftCardFavorite, posRatio);
    }

    public boolean needWaitBigCardToTransAnother(boolean isRight) {
        if (getStackItemView() == null) {
            HnLogger.error(TAG, "needWaitBigCardToTransAnother getStackItemView is null!");
            return false;
        }
        // The child's needTransAnotherToSingleEvent is evaluated twice, once for this log text and
        // once for the return value, so any side effect in it happens twice.
        HnLogger.info(TAG, hashCode() + " needWaitBigCardToTransAnother "
                + getStackItemView().needTransAnotherToSingleEvent(isRight));
        return getStackItemView().needTransAnotherToSingleEvent(isRight);
    }

    /**
     * This delegates to the same child query as needWaitBigCardToTransAnother; the two methods
     * differ only in their log text.
     */
    public boolean needTransAnotherToSingleEvent2(boolean isRight) {
        if (getStackItemView() == null) {
            HnLogger.error(TAG, "needTransAnotherToSingleEvent getStackItemView is null!");
            return false;
        }
        HnLogger.info(TAG, hashCode() + " needTransAnotherToSingleEvent "
                + getStackItemView().needTransAnotherToSingleEvent(isRight));
        return getStackItemView().needTransAnotherToSingleEvent(isRight);
    }

    public void onFlingLeftAnimEnd(int layerPosition) {
        if (getStackItemView() == null) {
            HnLogger.error(TAG, "onFlingLeftAnimEnd getStackItemView is null!");
            return;
        }
        // When a left fling ends, the child is told its new layer position through
        // onLayerOffsetChanged.
        getStackItemView().onLayerOffsetChanged(layerPosition);
    }

    public boolean changeToSingleEvent(HnStackViewItemView otherItemView,
                                       StackItemAnimCallback animCallback, HnMultiStackView multiStackView,
                                       StackItem currentItem, boolean isLeftCardFavorite, AnimatorSet animatorSet,
                                       HnStackItemContainerView otherItemContainer, int layerPosition) {
        // This overload passes a null extraView to the full version.
        return changeToSingleEvent(otherItemView, animCallback, multiStackView, currentItem, isLeftCardFavorite,
                animatorSet, otherItemContainer, layerPosition, null);
    }

    public boolean changeToSingleEvent(HnStackViewItemView otherItemView,
                                       StackItemAnimCallback animCallback, HnMultiStackView multiStackView,
                                       StackItem currentItem, boolean isLeftCardFavorite, AnimatorSet animatorSet,
                                       HnStackItemContainerView otherItemContainer, int layerPosition,
                                       View extraView) {
        // The child is read once into a local, so the null check and the strategy call act on the
        // same view.
        HnStackViewItemView originItemView = getStackItemView();
        if (originItemView == null) {
            HnLogger.error(TAG, "changeToSingleEvent originItemView is null!");
            return false;
        }
        // This call goes to the child's stack strategy rather than to the child itself, with all
        // nine arguments in the same order.
        boolean result = originItemView.getStackStrategy().changeToSingleEvent(otherItemView,
                animCallback, multiStackView, currentItem, isLeftCardFavorite, animatorSet,
                otherItemContainer, layerPosition, extraView);
        return result;
    }

    public AnimatorSet genAnimatorSet(int layerPosition, boolean isLeftCardFavorite) {
        if (getStackItemView() == null) {
            HnLogger.error(TAG, "genAnimatorSet getStackItemView is null!");
            return null;
        }
        // Equivalent to genItemAnimatorSet(layerPosition, isLeftCardFavorite, 0f).
        return getStackItemView().createAnimatorSet(layerPosition, isLeftCardFavorite, 0f);
    }

    public HnStackViewItemView getStackItemView() {
        // Only child index 0 is examined. A container with no children gets null from getChildAt,
        // which fails instanceof, so it also ends in the error log and a null result.
        View child = getChildAt(0);
        if (child instanceof HnStackViewItemView) {
            return (HnStackViewItemView) child;
        }
        HnLogger.error(TAG, "getStackItemView is null!");
        return null;
    }

    public HnMultiStackView.DeleteCardType getDeleteCardType() {
        if (getStackItemView() == null) {
            HnLogger.error(TAG, "getDeleteCardType getStackItemView is null!");
            // When there is no child, this returns the REMOVE_NULL constant instead of null.
            return HnMultiStackView.DeleteCardType.REMOVE_NULL;
        }
        return getStackItemView().getDeleteCardType();
    }

    public void initAnimViews(boolean isFirstItem,
                              HnStackItemContainerView mVsItemContainer, HnStackItemContainerView nextItemContainer,
                              View nextItemParent, HnSleeveVhView parentSleeveVhView) {
        if (getStackItemView() == null) {
            HnLogger.error(TAG, "initAnimViews getStackItemView is null!");
            return;
        }
        // Arguments go to the strategy in the same order; mVsItemContainer is not checked against
        // this container.
        getStackItemView().getStackStrategy().initAnimViews(isFirstItem, mVsItemContainer, nextItemContainer,
                nextItemParent, parentSleeveVhView);
    }

    public void initCombineAnimViews(boolean isFirstItem,
                              HnStackViewItemView mVsItemContainer, HnStackViewItemView nextItemContainer) {
        if (getStackItemView() == null) {
            // The log text names initAnimViews, although this method is initCombineAnimViews.
            HnLogger.error(TAG, "initAnimViews getStackItemView is null!");
            return;
        }
        getStackItemView().getStackStrategy().initCombineAnimViews(isFirstItem, mVsItemContainer, nextItemContainer);
    }

    public boolean onFlingLeftWithBigCardReady(HnStackViewItemView otherItemView,
                                               StackItemAnimCallback animCallback, HnMultiStackView multiStackView,
                                               StackItem currentItem, boolean isLeftCardFavorite, int layerPosition, float actualTransRatio) {
        if (getStackItemView() == null) {
            HnLogger.error(TAG, "onFlingLeftWithBigCardReady getStackItemView is null!");
            return false;
        }
        return getStackItemView().onFlingLeftWithBigCardReady(otherItemView,
                animCallback, multiStackView, currentItem, isLeftCardFavorite, layerPosition, actualTransRatio);
    }

    public boolean isJsCard() {
        // Returns false when there is no stack item child.
        return getStackItemView() != null ? getStackItemView().isJsCard() : false;
    }

    public void onMovingLeft(HnStackItemContainerView parentView, float equivalentTransX,
            float actualTransY, HnStackItemContainerView otherItemContainer, HnSleeveVhView parentSleeveVhView,
            View ivShade, boolean isInOpenState, HnMultiStackView multiStackView) {
        // The ratio is derived from actualTransY before the null check, so the child receives
        // posRatio rather than the raw vertical translation.
        float posRatio = HnStackViewAnimationUtils.getAdjustRatio(actualTransY);
        if (getStackItemView() == null) {
            HnLogger.error(TAG, "onMovingLeft getStackItemView is null!");
            return;
        }
        // The horizontal value is forwarded as is; only the vertical translation is converted.
        getStackItemView().onMovingLeft(parentView, equivalentTransX, posRatio, otherItemContainer, parentSleeveVhView,ivShade, isInOpenState, multiStackView);
    }

    public void onMovingRight(HnStackItemContainerView parentView,
            float transX, int layerPosition, HnStackViewAdapter adapter, boolean needCheckCanSwipeRight) {
        if (getStackItemView() == null) {
            HnLogger.error(TAG, "onMovingRight getStackItemView is null!");
            return;
        }
        getStackItemView().onMovingRight(parentView, transX, layerPosition, adapter, needCheckCanSwipeRight);
    }

    public AnimatorSet getOpenStateDeleteAnimator(HnStackViewItemView otherItemView,
                                                  StackItemAnimCallback animCallback, HnMultiStackView multiStackView,
                                                  StackItem currentItem, boolean isLeftCardFavorite, int layerPosition, float actualTransRatio) {
        if (getStackItemView() == null) {
            HnLogger.error(TAG, "getOpenStateDeleteAnimator getStackItemView is null!");
            return null;
        }
        return getStackItemView().createOpenStateDeleteAnimator(otherItemView,
                animCallback, multiStackView, currentItem, isLeftCardFavorite, layerPosition, actualTransRatio);
    }

    public AnimatorSet getOpenStateDeleteAnimatorInner(HnStackViewItemView otherItemView,
                                                  StackItemAnimCallback animCallback, HnMultiStackView multiStackView,
                                                  StackItem currentItem, boolean isLeftCardFavorite,
                                                       AnimatorSet animatorSet, HnStackItemContainerView otherItemContainer, int layerPosition) {
        // This overload passes a null extraView to the full version.
        return getOpenStateDeleteAnimatorInner(otherItemView, animCallback, multiStackView, currentItem,
                isLeftCardFavorite, animatorSet, otherItemContainer, layerPosition, null);
    }

    public AnimatorSet getOpenStateDeleteAnimatorInner(HnStackViewItemView otherItemView,
                                                  StackItemAnimCallback animCallback, HnMultiStackView multiStackView,
                                                  StackItem currentItem, boolean isLeftCardFavorite,
                                                       AnimatorSet animatorSet, HnStackItemContainerView otherItemContainer, int layerPosition,
                                                       View extraView) {
        HnStackViewItemView originItemView = getStackItemView();
        if (originItemView == null) {
            HnLogger.error(TAG, "changeToSingleEvent originItemView is null!");
            return null;
        }
        // Like changeToSingleEvent, this asks the child's strategy rather than the child, and
        // returns whatever AnimatorSet the strategy gives, null included.
        AnimatorSet result = originItemView.getStackStrategy().getOpenStateDeleteAnimatorInner(otherItemView,
                animCallback, multiStackView, currentItem, isLeftCardFavorite, animatorSet, otherItemContainer, layerPosition,
                extraView);
        return result;
    }

    public HnStackItemContainerView getOtherContainerView() {
        if (getStackItemView() == null) {
            HnLogger.error(TAG, "getOtherContainerView getStackItemView is null!");
            return null;
        }
        // The other item view counts only if its direct parent is itself an
        // HnStackItemContainerView. For example, an other view attached straight to a sleeve
        // container yields null.
        View itemView = getStackItemView().getOtherItemView();
        if (itemView == null || !(itemView.getParent() instanceof HnStackItemContainerView)) {
            return null;
        }
        return (HnStackItemContainerView) itemView.getParent();
    }

    public HnSleeveVhView getParentSleeveVhView() {
        // The path climbs two levels: this container, then its HnSleeveContainerView parent, then
        // that view's HnSleeveVhView parent. A mismatch at either level returns null.
        View mVsBelowItem = getParentSleeveView();
        if (mVsBelowItem == null || !(mVsBelowItem.getParent() instanceof HnSleeveVhView)) {
            return null;
        }
        return (HnSleeveVhView) mVsBelowItem.getParent();
    }

    public HnSleeveContainerView getParentSleeveView() {
        // instanceof is false for a null parent, so a detached container returns null.
        if (!(getParent() instanceof HnSleeveContainerView)) {
            return null;
        }
        return (HnSleeveContainerView) getParent();
    }
}
