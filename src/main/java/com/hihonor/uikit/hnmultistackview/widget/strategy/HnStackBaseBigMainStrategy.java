/*
 * Drives the drag, fling, restore and delete animations of a main card that sits above a bottom
 * container in a two-container stack. While a finger drags, onMovingRight and onMovingLeft move
 * the card, or its parent sleeve view in sleeve style, and scale and fade the bottom container,
 * caching that container and its sleeve view in fields. genAnimatorSet later reads those fields to
 * build the release animation, choosing by animType between a slide-off, a short restore, a long
 * restore or an empty set. Flinging left either plays that set directly or hands it to the other
 * container's changeToSingleEvent, and getOpenStateDeleteAnimatorInner merges a given set with
 * fade and stretch animations when the main card is removed while open. Sleeve style is read from
 * the card view on every call and switches each step between the sleeve views and the plain views.
 */
package com.hihonor.uikit.hnmultistackview.widget.strategy;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Interpolator;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hnmultistackview.widget.HnInterpolatorBuilder;
import com.hihonor.uikit.hnmultistackview.widget.HnMultiStackView;
import com.hihonor.uikit.hnmultistackview.widget.HnStackItemContainerView;
import com.hihonor.uikit.hnmultistackview.widget.HnStackViewAdapter;
import com.hihonor.uikit.hnmultistackview.widget.HnStackViewAnimationUtils;
import com.hihonor.uikit.hnmultistackview.widget.HnStackViewItemView;
import com.hihonor.uikit.hnmultistackview.widget.HnStackViewUtils;
import com.hihonor.uikit.hnmultistackview.widget.StackItem;
import com.hihonor.uikit.hnmultistackview.widget.StackItemAnimCallback;
import com.hihonor.uikit.hnmultistackview.widget.sleeve.HnSleeveVhView;

import unnamed.OpenStateAnimListener;
import unnamed.StackItemAnimListener;

/**
 * 基类（跟卡片自身属性相关的）大卡片策略实现类
 */
public class HnStackBaseBigMainStrategy implements HnStackStrategy {
    private static final String TAG = "HnStackBaseBigMainStrategy";
    /**
     * The card this strategy moves; every sleeve check reads it, and while it is null
     * isSleeveStyle reports false.
     */
    private HnStackViewItemView stackItemView;
    /**
     * Sleeve view of the bottom container, filled only in sleeve style by the drag handlers or
     * initAnimViews and read by the restore and move animations.
     */
    private HnSleeveVhView sleeveVhView = null;
    /**
     * Bottom container captured during a drag; genAnimatorSet animates it on release and
     * onFlingLeftWithBigCardReady passes it on, so a drag or initAnimViews call must come first
     * for the container to be included.
     */
    private HnStackItemContainerView containerView;
    /**
     * Set from the given container's other container in initAnimViews and left unchanged when that
     * container is null.
     */
    private HnStackItemContainerView otherContainerView;

    public HnStackBaseBigMainStrategy(HnStackViewItemView stackItemView) {
        this.stackItemView = stackItemView;
    }

    /**
     * Leaves the card unset until setStackView supplies it.
     */
    public HnStackBaseBigMainStrategy() {
    }

    @Override
    public void setStackView(HnStackViewItemView stackView) {
        this.stackItemView = stackView;
    }

    @Override
    public HnStackViewItemView getStackView() {
        return this.stackItemView;
    }

    /**
     * As the base card this strategy reports zero for the left layout type, the big-card
     * translation and the single-event scale.
     */
    @Override
    public int getAnimLeftLayoutType(boolean isRightDirection) {
        return 0;
    }

    @Override
    public int getTranslationXWhenTransBigCard(boolean isRightDirection) {
        return 0;
    }

    @Override
    public float getScaleXWhenTransSingleEventCard(boolean isRightDirection) {
        return 0f;
    }

    @Override
    public boolean isBaseCard() {
        return true;
    }

    @Override
    public boolean needTransAnotherToSingleEvent(boolean isRightDirection) {
        return true;
    }

    /**
     * 右滑时平移大卡片，并缩放、淡入底部容器。
     *
     * @param bottomContainerView 当前大卡片所在的容器
     */
    @SuppressWarnings("PMD .ExcessiveParameterList")
    @Override
    public void onMovingRight(HnStackItemContainerView bottomContainerView, float movedDistance,
            int flingRange, HnStackViewAdapter mAdapter, boolean isRightDirection) {
        HnStackViewUtils.TransBuilder transBuilder = new HnStackViewUtils.TransBuilder();
        // Card translation follows a quarter sine of the drag ratio, capped at 30% of flingRange:
        // with flingRange 1000 and movedDistance 500 the ratio 0.5 gives sin(π/4) ≈ 0.707, so
        // transX ≈ 212; a negative distance mirrors the sign.
        float transX = 0;
        float baseMoveDistance = 0.3f * flingRange;
        // Distances at or beyond the range would push the sine past its peak and back down, so
        // they are pinned to the cap of ±0.3·flingRange instead; with flingRange 0 this branch is
        // always taken and transX is 0.
        if (Math.abs(movedDistance) >= flingRange) {
            transX = movedDistance > 0 ? baseMoveDistance : -baseMoveDistance;
        } else {
            float ratio = movedDistance / flingRange;
            transX = baseMoveDistance * (float) Math.sin(ratio * (Math.PI / 2));
        }
        transBuilder.translationX = transX;
        transBuilder.translationY = 0;
        // Both cached views are cleared first so that a missing bottom container leaves nothing
        // from an earlier drag for genAnimatorSet to animate.
        containerView = null;
        sleeveVhView = null;
        if (isSleeveStyle()) {
            if (stackItemView == null) {
                return;
            }
            HnStackViewUtils.TransBuilder.setTrans(stackItemView.getParentSleeveView(), transBuilder);
        } else if (stackItemView != null) {
            HnStackViewUtils.TransBuilder.setTrans(stackItemView, transBuilder);
        }
        if (bottomContainerView == null) {
            return;
        }
        containerView = bottomContainerView;
        // Clamped to 1 so the bottom container stops changing once the drag passes flingRange.
        float ratio = Math.min(1, Math.abs(movedDistance) / flingRange);
        transBuilder.translationX = 0;
        transBuilder.translationY = 0;
        // Scale falls from 0.9 to 0.85 and alpha rises from 0 to 0.6 as the ratio goes from 0 to
        // 1; at ratio 0.5 that is scale 0.875 and alpha 0.3, the reverse of the mapping in
        // onMovingLeft.
        float scale = 0.9f - ratio * (0.9f - 0.85f);
        transBuilder.scaleX = scale;
        transBuilder.scaleY = scale;

        float alpha = ratio * 0.6f;
        transBuilder.alpha = alpha;
        // In sleeve style the bottom sleeve view keeps a fixed alpha of 0.6 and only its scale
        // follows the drag.
        if (isSleeveStyle()) {
            sleeveVhView = bottomContainerView.getParentSleeveVhView();
            transBuilder.alpha = 0.6f;
            HnStackViewUtils.TransBuilder.setTrans(sleeveVhView, transBuilder);
        } else {
            HnStackViewUtils.TransBuilder.setTrans(containerView, transBuilder);
        }

    }

    @Override
    public void initAnimViews(boolean isContainerOpen,
            HnStackItemContainerView initContainerView, HnStackItemContainerView initOtherContainerView,
            View currentAnchorView, HnSleeveVhView leftImmersive) {
        // containerView is always overwritten, even with null, while otherContainerView and
        // sleeveVhView change only when a container is given, so they may carry values from an
        // earlier call.
        containerView = initContainerView;
        if (initContainerView != null) {
            otherContainerView = initContainerView.getOtherContainerView();
        }
        if (isSleeveStyle()) {
            if (containerView != null) {
                sleeveVhView = initContainerView.getParentSleeveVhView();
            }
        }
    }

    @Override
    public void initAnimViews(boolean isContainerOpen, HnStackItemContainerView bottomContainerView,
            HnStackItemContainerView topContainerView, View btnGone, HnSleeveVhView sleeveVhView,
            boolean isNewVersion) {
        // isNewVersion does not change the outcome; everything goes through the five-argument
        // overload.
        initAnimViews(isContainerOpen, bottomContainerView, topContainerView, btnGone, sleeveVhView);
    }

    @Override
    public boolean changeToSingleEvent(HnStackViewItemView transBigcardView,
            StackItemAnimCallback callback, HnMultiStackView multiStackView, StackItem itemToshow,
            boolean isRightDirection, AnimatorSet animatorSet, HnStackItemContainerView baseContainer,
            int animType, View btnGone) {
        // Builds the delete animation with baseContainer as the bottom container and starts it at
        // once; false means a required view was missing and nothing was started.
        AnimatorSet transAnimatorSet = getOpenStateDeleteAnimatorInner(transBigcardView, callback,
                multiStackView, itemToshow, isRightDirection, animatorSet, baseContainer,
                animType, btnGone);
        if (transAnimatorSet != null) {
            transAnimatorSet.start();
            return true;
        }
        return false;
    }

    /**
     * 生成打开状态下删除主卡片的动画：淡入传入的卡片、淡出当前卡片，并把当前容器拉伸到另一容器的位置。
     *
     * @param bottomContainerView 非封套样式下随之淡入、放大的容器
     */
    @Override
    public AnimatorSet getOpenStateDeleteAnimatorInner(HnStackViewItemView transBigcardView,
            StackItemAnimCallback callback, HnMultiStackView multiStackView, StackItem itemToShow,
            boolean isRightDirection, AnimatorSet animatorSet, HnStackItemContainerView bottomContainerView,
            int animType, View btnGone) {
        // animType 19 marks a return-home delete, which hides the bottom container at once instead
        // of animating it and is also handed to OpenStateAnimListener.
        boolean isReturnHome = animType == 19;
        // The removed card, its parent container and that container's partner are all required; if
        // any is null the method logs and returns null, which changeToSingleEvent reports as
        // false.
        HnStackViewItemView originItemView = getStackView();
        if (originItemView == null) {
            HnLogger.info(TAG, "getOpenStateDeleteAnimatorInner: originItemView is null");
            return null;
        }
        if (originItemView.getParentContainerView() == null) {
            HnLogger.info(TAG, "getOpenStateDeleteAnimatorInner: originItemView.getParentContainerView() is null");
            return null;
        }
        HnStackItemContainerView otherContainer = originItemView.getParentContainerView().getOtherContainerView();
        HnStackItemContainerView thisContainer = originItemView.getParentContainerView();
        if (otherContainer == null || thisContainer == null) {
            HnLogger.error(TAG, "getOpenStateDeleteAnimatorInner: otherContainerView or thisContainerView is null");
            return null;
        }
        AnimatorSet animatorSetOther = new AnimatorSet();
        AnimatorSet stackDeleteAnimatorSet = new AnimatorSet();
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        // Only a leftward delete adds animations; for a rightward one animatorSetOther stays
        // empty, so the result just wraps the caller's set and the listeners.
        if (!isRightDirection) {
            // The incoming card fades in over 250 ms while the removed card fades out over the
            // same time, or stays opaque in sleeve style where endAlpha is 1.
            Animator containerAlphaAnimator = HnStackViewAnimationUtils.getCardTranparencyAnimator(
                    transBigcardView, 0f, 1f, 250L, 0L, interpolator);
            animatorSetOther.playTogether(containerAlphaAnimator);
            float endAlpha = isSleeveStyle() ? 1f : 0f;
            Animator cardAlphaAnimator = HnStackViewAnimationUtils.getCardTranparencyAnimator(
                    originItemView, 1f, endAlpha, 250L, 0L, interpolator);
            animatorSetOther.playTogether(cardAlphaAnimator);
            // Over 500 ms the current container is stretched toward the span from the other
            // container's left edge to its own right edge.
            Animator cardWidthAnimator = HnStackViewAnimationUtils.getCardStretchAnimator(thisContainer,
                    otherContainer.getLeft(), thisContainer.getRight(), 500L, 0L, interpolator, isSleeveStyle());
            animatorSetOther.playTogether(cardWidthAnimator);
            if (!isSleeveStyle()) {
                if (isReturnHome) {
                    if (bottomContainerView != null) {
                        bottomContainerView.setAlpha(0);
                    }
                } else {
                    // Starts from alpha 0.6 and scale 0.85, the values a leftward move leaves on
                    // the bottom container, and brings it to full opacity and size over 500 ms.
                    Animator cardFlipAnimator = HnStackViewAnimationUtils.getCardTranparencyAnimator(
                            bottomContainerView, 0.6f, 1, 500L, 0L, interpolator);
                    animatorSetOther.playTogether(cardFlipAnimator);
                    Animator cardScaleAnimator = HnStackViewAnimationUtils.getCardScaleAnimator(
                            bottomContainerView, 0.85f, 1, 500L, 0L, interpolator);
                    animatorSetOther.playTogether(cardScaleAnimator);
                }
            }
        }
        // The caller's set plays alongside these; OpenStateAnimListener goes on the inner set and
        // StackItemAnimListener with flag 0 on the combined set, which is returned unstarted so
        // the caller decides when to run it.
        stackDeleteAnimatorSet.playTogether(animatorSet, animatorSetOther);
        animatorSetOther.addListener(new OpenStateAnimListener(this, transBigcardView,
                thisContainer, isReturnHome, otherContainer, 0));
        stackDeleteAnimatorSet.addListener(new StackItemAnimListener(multiStackView, callback, itemToShow, 0));
        return stackDeleteAnimatorSet;
    }

    @Override
    public AnimatorSet getOpenStateDeleteAnimator(HnStackViewItemView transBigcardView,
            StackItemAnimCallback callback, HnMultiStackView multiStackView, StackItem itemToshow,
            boolean isRightDirection, int animType, float velocityX) {
        return null;
    }

    @Override
    public HnMultiStackView.DeleteCardType getDeleteCardType() {
        return HnMultiStackView.DeleteCardType.REMOVE_MASTER_CARD;
    }

    @Override
    public boolean onFlingLeftWithBigCardReady(HnStackViewItemView itemView, StackItemAnimCallback callback,
            HnMultiStackView multiStackView, StackItem itemToShow, boolean isRightDirection,
            int animType, float velocityX) {
        // velocityX goes into the movedDistance slot of genAnimatorSet, which the move path treats
        // as fling speed.
        AnimatorSet animatorSet = genAnimatorSet(animType, isRightDirection, velocityX);
        // Without a usable other container the set gets StackItemAnimListener with flag 1, starts
        // here and the method reports false; otherwise the set and the bottom container cached in
        // containerView are handed unstarted to the other item's container, whose
        // changeToSingleEvent result is returned.
        if (!HnStackViewUtils.isOtherContainerExist(stackItemView,
                "HnStackBaseBigMainStrategy", "onFlingLeftWithBigCardReady")) {
            if (animatorSet != null) {
                animatorSet.addListener(new StackItemAnimListener(multiStackView, callback, itemToShow, 1));
                animatorSet.start();
            }
            return false;
        }
        return stackItemView.getOtherItemView().getParentContainerView()
                .changeToSingleEvent(itemView, callback, multiStackView, itemToShow,
                        isRightDirection, animatorSet, containerView, animType);
    }

    @SuppressWarnings("PMD .ExcessiveParameterList")
    @Override
    public void onMovingLeft(HnStackItemContainerView bottomContainerView, float movedDistance,
            float transRatio, HnStackItemContainerView otherContainer, HnSleeveVhView sleeveVhView,
            View btnGone, boolean isRightDirection, HnMultiStackView multiStackView) {
        HnStackViewUtils.TransBuilder transBuilder = new HnStackViewUtils.TransBuilder();
        // Unlike onMovingRight, the card follows the finger one to one and is kept fully opaque.
        transBuilder.translationX = movedDistance;
        transBuilder.translationY = 0;
        transBuilder.alpha = 1;
        if (isSleeveStyle() && stackItemView != null) {
            HnStackViewUtils.TransBuilder.setTrans(stackItemView.getParentSleeveView(), transBuilder);
        } else {
            HnStackViewUtils.TransBuilder.setTrans(stackItemView, transBuilder);
        }

        // Both cached views are cleared and then refilled from bottomContainerView by
        // initAnimViews, so in sleeve style the sleeveVhView field comes from that container, not
        // from the parameter of the same name.
        containerView = null;
        this.sleeveVhView = null;
        initAnimViews(isRightDirection, bottomContainerView, null, btnGone, sleeveVhView);
        transBuilder.translationX = 0;
        transBuilder.translationY = 0;
        // Scale rises from 0.85 to 0.9 and alpha falls from 0.6 to 0 as transRatio goes from 0 to
        // 1; at 0.5 that gives scale 0.875 and alpha 0.3.
        float scale = 0.85f - transRatio * (0.85f - 0.9f);
        transBuilder.scaleX = scale;
        transBuilder.scaleY = scale;

        float alpha = 0.6f - transRatio * 0.6f;
        transBuilder.alpha = alpha;
        if (isSleeveStyle()) {
            if (this.sleeveVhView == null) {
                return;
            }
            // As in onMovingRight, the sleeve view keeps alpha 0.6 and only its scale tracks
            // transRatio.
            transBuilder.alpha = 0.6f;
            HnStackViewUtils.TransBuilder.setTrans(this.sleeveVhView, transBuilder);
        } else {
            // A missing container ends the call after the card has already moved.
            if (containerView == null) {
                return;
            }
            HnStackViewUtils.TransBuilder.setTrans(containerView, transBuilder);
        }

    }

    @Override
    public AnimatorSet genAnimatorSet(int animType, boolean isRightDirection,
            float movedDistance) {
        Interpolator interpolator;
        AnimatorSet animatorSet = new AnimatorSet();
        // Types 5, 18 and 16 slide the card off screen, 10 is a quick 150 ms restore, 13 a 500 ms
        // restore, and any other type gets an empty set that animates nothing.
        if (animType == 5 || animType == 18 || animType == 16) {
            return genMoveAnimatorSet(animType, isRightDirection, movedDistance);
        } else if (animType == 10) {
            // The quick restore returns the card, or its parent sleeve view, to translation 0 and
            // scale 1; the plain style also resets the bottom container to translationY 0, alpha 0
            // and scale 0.9, the values onMovingRight gives it at ratio 0.
            interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
            if (isSleeveStyle()) {
                if (stackItemView != null && stackItemView.getParentSleeveView() != null) {
                    Animator movingAnimator = HnStackViewAnimationUtils.getCardTranslateXAnimator(
                            stackItemView.getParentSleeveView(),
                            stackItemView.getParentSleeveView().getTranslationX(), 0f,
                            150L, 0L, interpolator);
                    animatorSet.playTogether(movingAnimator);
                    Animator animatorMargin = HnStackViewAnimationUtils.getCardScaleAnimator(
                            stackItemView.getParentSleeveView(),
                            stackItemView.getParentSleeveView().getScaleX(), 1f,
                            150L, 0L, interpolator);
                    animatorSet.playTogether(animatorMargin);
                }
            } else {
                if (stackItemView != null) {
                    Animator movingAnimator = HnStackViewAnimationUtils.getCardTranslateXAnimator(
                            stackItemView, stackItemView.getTranslationX(), 0f,
                            150L, 0L, interpolator);
                    animatorSet.playTogether(movingAnimator);
                    Animator animatorMargin = HnStackViewAnimationUtils.getCardScaleAnimator(
                            stackItemView, stackItemView.getScaleX(), 1f,
                            150L, 0L, interpolator);
                    animatorSet.playTogether(animatorMargin);
                }
                // 只复位不承载当前卡片的底部容器
                if (containerView != null && containerView.getStackItemView() != stackItemView) {
                    Animator containerTransYAnimator = HnStackViewAnimationUtils.getCardTranslateYAnimator(
                            containerView, containerView.getTranslationY(), 0f,
                            150L, 0L, interpolator);
                    animatorSet.playTogether(containerTransYAnimator);
                    Animator containerAlphaAnimator = HnStackViewAnimationUtils.getCardTranparencyAnimator(
                            containerView, HnStackViewUtils.getViewAlpha(containerView), 0f,
                            150L, 0L, interpolator);
                    animatorSet.playTogether(containerAlphaAnimator);
                    Animator containerScaleAnimator = HnStackViewAnimationUtils.getCardScaleAnimator(
                            containerView, containerView.getScaleX(), 0.9f,
                            150L, 0L, interpolator);
                    animatorSet.playTogether(containerScaleAnimator);
                }
            }

            return animatorSet;
        } else if (animType == 13) {
            return genRestoreAnimatorSet(animType, isRightDirection, movedDistance);
        } else {
            return animatorSet;
        }
    }

    /**
     * Returns false when no card view is set and the card's own flag otherwise; since every branch
     * re-reads it, a style change applies on the next call.
     */
    private boolean isSleeveStyle() {
        if (stackItemView == null) {
            return false;
        }
        return stackItemView.isSleeveStyle();
    }

    /**
     * 返回给定策略的卡片是否为封套样式。
     */
    public static boolean isStrategySleeveStyle(HnStackBaseBigMainStrategy strategy) {
        return strategy.isSleeveStyle();
    }

    /**
     * Returns the card to translation 0 and alpha 1 over 500 ms without touching its scale; the
     * bottom sleeve view or container goes back to scale 0.9, and in the plain style the container
     * also fades to 0.
     */
    private AnimatorSet genRestoreAnimatorSet(int animType, boolean isRightDirection,
            float movedDistance) {
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        if (isSleeveStyle()) {
            if (stackItemView != null && stackItemView.getParentSleeveView() != null) {
                Animator movingAnimator = HnStackViewAnimationUtils.getCardTranslateXAnimator(
                        stackItemView.getParentSleeveView(),
                        stackItemView.getParentSleeveView().getTranslationX(), 0,
                        500L, 0L, interpolator);
                animatorSet.playTogether(movingAnimator);
                Animator cardAlphaAnimator = HnStackViewAnimationUtils.getCardTranparencyAnimator(
                        stackItemView.getParentSleeveView(),
                        HnStackViewUtils.getViewAlpha(stackItemView.getParentSleeveView()),
                        1f, 500L, 0L, interpolator);
                animatorSet.playTogether(cardAlphaAnimator);

            }
            // sleeveVhView is set only by an earlier drag or initAnimViews; without it only the
            // card's sleeve is restored.
            if (sleeveVhView != null) {
                Animator animatorMargin = HnStackViewAnimationUtils.getCardScaleAnimator(
                        sleeveVhView, sleeveVhView.getScaleX(), 0.9f,
                        500L, 0L, interpolator);
                animatorSet.playTogether(animatorMargin);
            }
        } else {
            Animator movingAnimator = HnStackViewAnimationUtils.getCardTranslateXAnimator(
                    stackItemView, stackItemView.getTranslationX(), 0,
                    500L, 0L, interpolator);
            animatorSet.playTogether(movingAnimator);
            Animator cardAlphaAnimator = HnStackViewAnimationUtils.getCardTranparencyAnimator(
                    stackItemView, HnStackViewUtils.getViewAlpha(stackItemView),
                    1f, 500L, 0L, interpolator);
            animatorSet.playTogether(cardAlphaAnimator);
            if (containerView != null) {
                Animator containerAlphaAnimator = HnStackViewAnimationUtils.getCardTranparencyAnimator(
                        containerView, HnStackViewUtils.getViewAlpha(containerView), 0f,
                        500L, 0L, interpolator);
                animatorSet.playTogether(containerAlphaAnimator);
            }
            if (containerView != null) {
                Animator containerScaleAnimator = HnStackViewAnimationUtils.getCardScaleAnimator(
                        containerView, containerView.getScaleX(), 0.9f,
                        500L, 0L, interpolator);
                animatorSet.playTogether(containerScaleAnimator);
            }
        }
        return animatorSet;
    }

    private AnimatorSet genMoveAnimatorSet(int animType, boolean isRightDirection,
            float movedDistance) {
        AnimatorSet animatorSet = new AnimatorSet();
        // movedDistance holds the fling speed here; a magnitude of 1500 or more counts as a fast
        // fling.
        float velocityX = Math.abs(movedDistance);
        boolean isFastFling = Float.compare(velocityX, 1500f) >= 0;
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        // The card ends one full width to the left of its laid-out position.
        int endX = -stackItemView.getWidth();
        // A fast fling lasts as long as the remaining distance takes at that speed, otherwise the
        // time shrinks with how far the card has already moved: width 1000, translationX -200 and
        // speed 2000 give 800/2000·1000 = 400 ms, and the slow path gives 500 - 0.2·500 = 400 ms.
        long animDur = isFastFling
                ? (long) (((stackItemView.getTranslationX() + stackItemView.getWidth()) / velocityX)
                * 1000) : (500L
                - (long) ((-stackItemView.getTranslationX()) * 1.0f
                / stackItemView.getWidth()
                * 500L));
        // Clamped to 0..500 ms, so a fast fling from translationX 0 at speed 1500 (about 666 ms)
        // still ends in 500 ms, and a card already past the edge gets 0.
        animDur = Math.min(Math.max(animDur, 0), 500L);
        if (isSleeveStyle()) {
            View parentSleeveView = null;
            // In sleeve style the sliding view is the sleeve of the card's own container, reached
            // through its parent container, and it moves left by its own width.
            if (stackItemView.getParentContainerView() != null) {
                parentSleeveView = stackItemView.getParentContainerView().getParentSleeveVhView();
            }
            if (parentSleeveView != null) {
                int parentEndX = -parentSleeveView.getWidth();
                Animator animator = HnStackViewAnimationUtils.getCardTranslateXAnimator(
                        parentSleeveView, parentSleeveView.getTranslationX(), parentEndX,
                        animDur, 0,
                        interpolator);
                animatorSet.playTogether(animator);
            }
            // The bottom sleeve view reaches alpha 0.6 and scale 0.85, the state onMovingRight
            // gives at a full drag, and moves to translationY equal to the card's next layer
            // offset over a fixed 500 ms regardless of animDur.
            if (sleeveVhView != null) {
                Animator animatorAlpha = HnStackViewAnimationUtils.getCardTranparencyAnimator(
                        sleeveVhView, sleeveVhView.getAlpha(), 0.6f,
                        animDur, 0, interpolator);
                animatorSet.playTogether(animatorAlpha);
                Animator animatorMargin = HnStackViewAnimationUtils.getCardScaleAnimator(
                        sleeveVhView, sleeveVhView.getScaleX(), 0.85f, animDur,
                        0, interpolator);
                animatorSet.playTogether(animatorMargin);
                Animator containerTransYAnimator = HnStackViewAnimationUtils.getCardTranslateYAnimator(
                        sleeveVhView, sleeveVhView.getTranslationY(), getStackView().getNextLayerOffset(),
                        500L, 0, interpolator);
                animatorSet.playTogether(containerTransYAnimator);
            }
        } else {
            Animator translateAnimator = HnStackViewAnimationUtils.getCardTranslateXAnimator(
                    stackItemView, stackItemView.getTranslationX(), endX, animDur, 0,
                    interpolator);
            animatorSet.playTogether(translateAnimator);
            // Without a captured container only the card slides.
            if (containerView != null) {
                // A leftward move takes the container to alpha 0.6 and scale 0.85 over animDur,
                // the start values of the delete animation, while a rightward one brings it to
                // full alpha and scale over a fixed 500 ms.
                if (!isRightDirection) {
                    Animator animatorAlpha = HnStackViewAnimationUtils.getCardTranparencyAnimator(
                            containerView, containerView.getAlpha(), 0.6f,
                            animDur, 0, interpolator);
                    animatorSet.playTogether(animatorAlpha);
                    Animator animatorMargin = HnStackViewAnimationUtils.getCardScaleAnimator(
                            containerView, containerView.getScaleX(),
                            0.85f, animDur, 0, interpolator);
                    animatorSet.playTogether(animatorMargin);
                } else {
                    Animator animatorAlpha = HnStackViewAnimationUtils.getCardTranparencyAnimator(
                            containerView, containerView.getAlpha(), 1f,
                            500L, 0,
                            interpolator);
                    animatorSet.playTogether(animatorAlpha);
                    Animator animatorMargin = HnStackViewAnimationUtils.getCardScaleAnimator(
                            containerView, containerView.getScaleX(), 1f,
                            500L, 0,
                            interpolator);
                    animatorSet.playTogether(animatorMargin);
                }
            }
        }
        return animatorSet;
    }
}
