/*
 * Drives the drag, fling and delete animations for a stack card whose strategy reports that it is
 * not the base card, together with its paired container on the other side. The drag callbacks
 * onMovingLeft and onMovingRight move the item view directly and record which main and other
 * containers, or sleeve holders, should follow it. genAnimatorSet later maps an integer type to
 * one private builder that reads those recorded fields, so the drag callbacks must run first for
 * the containers to be animated. The sleeve-style branches animate sleeve holders instead of
 * containers. getOpenStateDeleteAnimatorInner merges this container with the paired one through a
 * stretch animator and attaches the completion listeners.
 */
package com.hihonor.uikit.hnmultistackview.widget.strategy;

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

import unnamed.AddOneTopListener;
import unnamed.OpenStateAnimListener;
import unnamed.OpenStateDeleteCallbackListener;

/**
 * 从属卡片策略类
 */
public class HnStackDependentMainStrategy implements HnStackStrategy {
    /**
     * Log tag used by every HnLogger call here and passed to isOtherContainerExist.
     */
    private static final String TAG = "HnStackDependentMainStrategy";

    /**
     * Container whose scale and alpha follow the drag. It is set by initAnimViews or
     * onMovingRight. When it is null, the animator builders skip their container animations and
     * return what they have built so far.
     */
    private HnStackItemContainerView mainContainerView = null;

    /**
     * Sleeve holder of the main container, read from getParentSleeveVhView in initAnimViews. Only
     * the sleeve-style branches animate it.
     */
    private HnSleeveVhView mainSleeveVhView = null;

    /**
     * Sleeve passed into initAnimViews. In sleeve-style fling animators it fades to 0.6 and moves
     * by the negative next-layer offset, opposite to the main sleeve.
     */
    private HnSleeveVhView otherSleeveVhView = null;

    /**
     * Paired container. It is animated with the main one only when it is non-null and a different
     * object, so the same view never gets two competing animators.
     */
    private View otherContainerView = null;

    /**
     * Set only by initCombineAnimViews. The add-one-top animator animates it and attaches its
     * listener only when it is non-null.
     */
    private HnStackViewItemView combineItemView = null;

    /**
     * Item view this strategy animates. Several methods dereference it without a null check, so it
     * must be supplied by the constructor or setStackView before any translation, scale or
     * animator method runs.
     */
    private HnStackViewItemView stackView;

    /**
     * Leaves stackView null; isSleeveStyle then reports false until setStackView supplies the
     * view.
     */
    public HnStackDependentMainStrategy() {
    }

    public HnStackDependentMainStrategy(HnStackViewItemView stackView) {
        this.stackView = stackView;
    }

    /**
     * initCombineAnimViews
     *
     * @param isRtl   isRtl
     * @param combine combine
     * @param other   other
     */
    @Override
    public void initCombineAnimViews(boolean isRtl, HnStackViewItemView combine, HnStackViewItemView other) {
        // Stores only the combine view; isRtl and other are not used here.
        this.combineItemView = combine;
    }

    /**
     * initAnimViews
     *
     * @param isRtl     isRtl
     * @param container container
     * @param view      view
     * @param other     other
     * @param sleeve    sleeve
     */
    @Override
    public void initAnimViews(boolean isRtl, HnStackItemContainerView container, HnStackItemContainerView view,
        View other, HnSleeveVhView sleeve) {
        // RTL case: with no container, the dragged view and the passed other view become the pair.
        // Otherwise the container's own paired container is used, falling back to other when that
        // is null.
        if (isRtl) {
            if (container == null) {
                this.mainContainerView = view;
                this.otherContainerView = other;
            } else {
                this.mainContainerView = container;
                this.otherContainerView = this.mainContainerView.getOtherContainerView();
                if (this.otherContainerView == null) {
                    this.otherContainerView = other;
                }
            }
        } else {
            // LTR case uses only the container. When it is null, otherContainerView is left
            // untouched here, which is why onMovingLeft clears the fields before calling.
            this.mainContainerView = container;
            if (this.mainContainerView != null) {
                this.otherContainerView = this.mainContainerView.getOtherContainerView();
            }
        }

        // The main sleeve is refreshed only when a main container exists, so it can keep an older
        // value otherwise.
        if (this.mainContainerView != null) {
            this.mainSleeveVhView = this.mainContainerView.getParentSleeveVhView();
        }
        // Always overwritten, even with null, so a later sleeve-style animator skips the other
        // sleeve when none was passed.
        this.otherSleeveVhView = sleeve;
    }

    /**
     * initAnimViews
     *
     * @param isRtl      isRtl
     * @param container  container
     * @param view       view
     * @param other      other
     * @param sleeve     sleeve
     * @param speedParam speedParam
     */
    @Override
    public void initAnimViews(boolean isRtl, HnStackItemContainerView container, HnStackItemContainerView view,
        View other, HnSleeveVhView sleeve, boolean speedParam) {
        // speedParam has no effect; this overload delegates unchanged to the five-argument
        // version.
        initAnimViews(isRtl, container, view, other, sleeve);
    }

    /**
     * isBaseCard
     *
     * @return isBaseCard
     */
    @Override
    public boolean isBaseCard() {
        // Reported as not the base card, unlike strategies that return true here.
        return false;
    }

    /**
     * getCombineItemView
     *
     * @param strategy strategy
     * @return StackItemView
     */
    public static HnStackViewItemView getCombineItemView(HnStackDependentMainStrategy strategy) {
        // Static accessor for listeners; the strategy argument must be non-null, and the result is
        // null until initCombineAnimViews runs.
        return strategy.combineItemView;
    }

    /**
     * Returns false without a stack view, so the container-based branches run in that case.
     */
    private boolean isSleeveStyle() {
        if (this.stackView == null) {
            return false;
        }

        return this.stackView.isSleeveStyle();
    }

    /**
     * getTranslationXWhenTransBigCard
     *
     * @param isRtl isRtl
     * @return translationX
     */
    @Override
    public int getTranslationXWhenTransBigCard(boolean isRtl) {
        // RTL needs no shift. LTR shifts by half the gap between the two containers' left edges,
        // using integer division: other left 600 and parent left 100 give (600 - 100) / 2 = 250.
        if (isRtl) {
            return 0;
        }

        // Requires the stack view, its parent container and the paired container to be non-null.
        HnStackItemContainerView parentContainerView = this.stackView.getParentContainerView();
        HnStackItemContainerView otherContainerView = parentContainerView.getOtherContainerView();
        return (otherContainerView.getLeft() - parentContainerView.getLeft()) / 2;
    }

    /**
     * StackStrategy
     *
     * @param isFliped isFliped
     * @return flt
     */
    @Override
    public float getScaleXWhenTransSingleEventCard(boolean isFliped) {
        // A flipped card keeps scale 1.0. Otherwise the scale is the span from the paired
        // container's left edge to this container's right edge, divided by the item's measured
        // width: right 1000, other left 40 and width 480 give 960 / 480 = 2.0.
        if (isFliped) {
            return 1.0f;
        }
        HnStackItemContainerView parentContainerView = this.stackView.getParentContainerView();
        HnStackItemContainerView otherContainerView = parentContainerView.getOtherContainerView();
        int mergeWidth = parentContainerView.getRight() - otherContainerView.getLeft();
        return (float) mergeWidth / this.stackView.getMeasuredWidth();
    }

    /**
     * needTransAnotherToSingleEvent
     *
     * @param isRtl isRtl
     * @return isSingleEvent
     */
    @Override
    public boolean needTransAnotherToSingleEvent(boolean isRtl) {
        // This strategy never asks for the other card to be turned into a single event.
        return false;
    }

    /**
     * getDeleteCardType
     *
     * @return DeleteCardType
     */
    @Override
    public HnMultiStackView.DeleteCardType getDeleteCardType() {
        // Deleting through this strategy removes the master card.
        return HnMultiStackView.DeleteCardType.REMOVE_MASTER_CARD;
    }

    /**
     * getAnimLeftLayoutType
     *
     * @param is3InLine is3InLine
     * @return AnimLayoutType
     */
    @Override
    public int getAnimLeftLayoutType(boolean is3InLine) {
        // Layout type 0 is returned regardless of is3InLine.
        return 0;
    }

    /**
     * setStackView
     *
     * @param itemView itemView
     */
    @Override
    public void setStackView(HnStackViewItemView itemView) {
        this.stackView = itemView;
    }

    /**
     * getStackView
     *
     * @return StackItemView
     */
    @Override
    public HnStackViewItemView getStackView() {
        return this.stackView;
    }

    /**
     * onMovingLeft
     *
     * @param container      container
     * @param translationX   translationX
     * @param rate           rate
     * @param moveContainer  moveContainer
     * @param otherSleeveVh  otherSleeveVh
     * @param other          other
     * @param isRtl          isRtl
     * @param contrlStyleRtl contrlStyleRtl
     */
    @Override
    public void onMovingLeft(HnStackItemContainerView container, float translationX, float rate,
        HnStackItemContainerView moveContainer, HnSleeveVhView otherSleeveVh, View other, boolean isRtl,
        HnMultiStackView contrlStyleRtl) {
        // The item view moves horizontally with full alpha first, in every style, before any
        // container state is rebuilt.
        HnStackViewUtils.TransBuilder builder = new HnStackViewUtils.TransBuilder();
        builder.translationX = translationX;
        builder.translationY = 0.0f;
        builder.alpha = 1.0f;
        HnStackViewUtils.TransBuilder.setTrans(this.stackView, builder);

        // Clearing all four references makes initAnimViews rebuild them from this call's arguments
        // only. Without it, the LTR branch could keep a stale paired container.
        this.mainContainerView = null;
        this.otherContainerView = null;
        this.mainSleeveVhView = null;
        this.otherSleeveVhView = null;

        // The fields set here are the ones the fling-left and recover animators read when the
        // gesture ends.
        initAnimViews(isRtl, container, moveContainer, other, otherSleeveVh);

        // Sleeve style moves only the item view; the containers behind it stay as they are.
        if (isSleeveStyle()) {
            return;
        }

        if (this.mainContainerView != null) {
            builder.translationX = 0.0f;
            builder.translationY = 0.0f;
            // Scale rises linearly from 0.85 at rate 0 to 0.9 at rate 1, while alpha drops from
            // 0.6 to 0. For example, rate 0.5 gives scale 0.875 and alpha 0.3. The builder is
            // reused, so translation is reset to 0 to keep containers in place.
            builder.scaleY = builder.scaleX = 0.85f - rate * (0.85f - 0.9f);
            builder.alpha = 0.6f - rate * 0.6f;
            HnStackViewUtils.TransBuilder.setTrans(this.mainContainerView, builder);
            // The same builder values go to the paired container only when it is a distinct view.
            if (this.otherContainerView != null && this.mainContainerView != this.otherContainerView) {
                HnStackViewUtils.TransBuilder.setTrans(this.otherContainerView, builder);
            }
        }
    }

    /**
     * onMovingRight
     *
     * @param container container
     * @param transX    transX
     * @param width     width
     * @param adapter   adapter
     * @param needAnim  needAnim
     */
    @Override
    public void onMovingRight(HnStackItemContainerView container, float transX, int width,
        HnStackViewAdapter adapter, boolean needAnim) {
        // One builder is reused for both the item view and the container, so each field is
        // reassigned before each setTrans call.
        HnStackViewUtils.TransBuilder builder = new HnStackViewUtils.TransBuilder();

        if (this.stackView != null) {
            float defaultWidth = width;
            float realDiff = Math.abs(transX);

            float offset;
            // A positive (rightward) drag is damped to at most 30% of the width along a quarter
            // sine. With width 1000 and transX 500, the offset is 300 × sin(π/4) ≈ 212; at transX
            // ≥ 1000 it stays at 300.
            if (transX > 0) {
                // 右滑阻尼：位移上限为宽度的 30%
                offset = 0.30f * defaultWidth;
                if (realDiff >= defaultWidth) {
                    offset = (transX > 0) ? offset : -offset;
                } else {
                    offset *= (float) Math.sin(
                        (transX / defaultWidth) * (Math.PI / 2));
                }
                builder.translationX = offset;
            } else {
                // A leftward or zero drag is applied unchanged, with no damping.
                builder.translationX = transX;
            }
            builder.translationY = 0.0f;
            HnStackViewUtils.TransBuilder.setTrans(this.stackView, builder);
        }

        // Only the given container is recorded here; otherContainerView is not touched, so the
        // fling-right animator that follows animates only the main container.
        if (!isSleeveStyle()) {
            if (container != null) {
                this.mainContainerView = container;
                // The rate is the drag distance over the width, capped at 1. With transX -300 and
                // width 1000, the rate is 0.3, the scale is 0.9 - 0.3 × 0.05 = 0.885 and the alpha
                // is 0.18.
                float rate = Math.min(1.0f, Math.abs(transX) / (float) width);
                builder.translationX = 0.0f;
                builder.translationY = 0.0f;
                builder.scaleX = 0.9f - rate * (0.9f - 0.85f);
                builder.scaleY = 0.9f - rate * (0.9f - 0.85f);
                builder.alpha = 0.6f * rate;
                HnStackViewUtils.TransBuilder.setTrans(this.mainContainerView, builder);
            }
        }
    }

    /**
     * Builder for types 5 and 18. It slides the item off to the left, grows and fades the other
     * item's container, and restores the main container (or sleeve) to full alpha and scale. type
     * is used only to detect 18; isMultiWindowMode is not used.
     */
    private AnimatorSet getFlingLeftAnimator(int type, boolean isMultiWindowMode, float velocityX) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Type 18 starts the main and paired container restores from fixed 0.6 alpha and 0.85
        // scale, instead of their current values.
        boolean isFlingLeftUpgradeType = (type == 18);
        float absVelocityX = Math.abs(velocityX);
        boolean isVelocityLargeThanConst = (Float.compare(absVelocityX, 1500.0f) >= 0);

        long duration;
        // Fast flings (at least 1500 px/s) take the time to cover the remaining distance at that
        // speed: translationX -400, width 1000 and velocity 2000 give 600 / 2000 × 1000 = 300 ms.
        // Slower flings scale 500 ms by the remaining fraction: -400 / 1000 gives 500 - 200 = 300
        // ms.
        if (isVelocityLargeThanConst) {
            float width = this.stackView.getWidth();
            duration = (long) ((this.stackView.getTranslationX() + width) / absVelocityX * 1000.0f);
        } else {
            duration = 500L
                - (long) (-this.stackView.getTranslationX() / this.stackView.getWidth() * 500.0f);
        }
        // The duration is clamped to 0–500 ms so that overshoot or a large velocity cannot produce
        // a negative or overly long slide.
        duration = Math.min(Math.max(duration, 0L), 500L);

        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();

        // The target is minus the full width, leaving the item entirely off-screen to the left.
        int flingTargetX = -this.stackView.getWidth();
        animatorSet.playTogether(
                HnStackViewAnimationUtils.getCardTranslateXAnimator(this.stackView, this.stackView.getTranslationX(),
                    flingTargetX, duration, 0L, interpolator));

        // Requires getOtherItemView to be non-null. Only the parent container of that view may be
        // null, and that case is logged.
        HnStackItemContainerView otherItemContainerView = this.stackView.getOtherItemView().getParentContainerView();
        if (otherItemContainerView != null) {
            if (isSleeveStyle()) {
                HnSleeveVhView parentSleeveVhView = otherItemContainerView.getParentSleeveVhView();
                // The other card grows to 1.05 over 500 ms, while its fade to 0 starts after 100
                // ms and lasts 400 ms, so both end together.
                animatorSet.playTogether(
                    HnStackViewAnimationUtils.getCardScaleAnimator(parentSleeveVhView, parentSleeveVhView.getScaleX(),
                        1.05f, 500L, 0L, interpolator));

                animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(parentSleeveVhView,
                    HnStackViewUtils.getViewAlpha(parentSleeveVhView), 0.0f, 400L, 100L, interpolator));
                // The main sleeve moves down by the next-layer offset to take the vacated layer.
                if (this.mainSleeveVhView != null) {
                    animatorSet.playTogether(
                        HnStackViewAnimationUtils.getCardTranslateYAnimator(this.mainSleeveVhView,
                            this.mainSleeveVhView.getTranslationY(),
                            this.getStackView().getNextLayerOffset(),
                            500L, 0L, interpolator));
                }

            } else {
                animatorSet.playTogether(
                        HnStackViewAnimationUtils.getCardScaleAnimator(otherItemContainerView,
                                otherItemContainerView.getScaleX(), 1.05f,
                                500L, 0L, interpolator));
                animatorSet.playTogether(
                        HnStackViewAnimationUtils.getCardTranparencyAnimator(otherItemContainerView,
                                HnStackViewUtils.getViewAlpha(otherItemContainerView), 0.0f,
                            400L, 100L, interpolator));
            }
        } else {
            HnLogger.error(TAG, "getFlingLeftAnimator, otherContainerView is null!!");
        }

        // In sleeve style the main sleeve returns to alpha and scale 1, and the other sleeve dims
        // to 0.6 and moves by the negative layer offset.
        if (isSleeveStyle()) {
            if (this.mainSleeveVhView != null) {
                // 设置alpha动画
                animatorSet.playTogether(
                    HnStackViewAnimationUtils.getCardTranparencyAnimator(this.mainSleeveVhView, (isFlingLeftUpgradeType)
                            ? 0.6f
                            : HnStackViewUtils.getViewAlpha(this.mainSleeveVhView), 1.0f,
                        500L, 0L, interpolator));
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(this.mainSleeveVhView,
                    (isFlingLeftUpgradeType) ? 0.85f
                        : this.mainSleeveVhView.getScaleX(), 1.0f, 500L,
                    0L, interpolator));
            }

            if (this.otherSleeveVhView != null) {
                animatorSet.playTogether(
                        HnStackViewAnimationUtils.getCardTranparencyAnimator(this.otherSleeveVhView,
                                this.otherSleeveVhView.getAlpha(),
                                0.6f, 500L,
                                0L, interpolator));

                animatorSet.playTogether(
                        HnStackViewAnimationUtils.getCardTranslateYAnimator(this.otherSleeveVhView,
                                this.otherSleeveVhView.getTranslationY(), -this.getStackView().getNextLayerOffset(),
                                500L, 0L,
                                interpolator));
            }
        } else {
            // Without a main container, only the slide and the other card's exit are returned.
            if (this.mainContainerView == null) {
                return animatorSet;
            }
            animatorSet.playTogether(
                    HnStackViewAnimationUtils.getCardTranparencyAnimator(this.mainContainerView,
                            (isFlingLeftUpgradeType)
                                    ? 0.6f
                                    : HnStackViewUtils.getViewAlpha(this.mainContainerView), 1.0f,
                            500L, 0L, interpolator));
            animatorSet.playTogether(
                    HnStackViewAnimationUtils.getCardScaleAnimator(this.mainContainerView,
                            (isFlingLeftUpgradeType)
                                    ? 0.85f
                                    : this.mainContainerView.getScaleX(), 1.0f, 500L,
                            0L, interpolator));

            // The paired container is restored alongside the main one only when it is a separate
            // view.
            if (this.otherContainerView != null && this.mainContainerView != this.otherContainerView) {
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(this.otherContainerView,
                    (isFlingLeftUpgradeType) ? 0.6f
                        : HnStackViewUtils.getViewAlpha(this.otherContainerView), 1.0f,
                    500L, 0L, interpolator));
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(this.otherContainerView,
                    (isFlingLeftUpgradeType) ? 0.85f
                        : this.otherContainerView.getScaleX(), 1.0f, 500L,
                    0L, interpolator));
            }
        }

        return animatorSet;
    }

    /**
     * Builder for type 19. The item view is not slid; instead this card's container and the other
     * item's container both grow to 1.05 and fade out, while the recorded main container (or
     * sleeve) is restored. type, isMultiWindowMode and velocityX are not used.
     */
    private AnimatorSet getFlingLeftDisappearAnimator(int type, boolean isMultiWindowMode, float velocityX) {
        AnimatorSet animatorSet = new AnimatorSet();

        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();

        // The sleeve branch animates sleeve holders and returns before any container-based
        // animation is added.
        if (isSleeveStyle()) {
            HnStackItemContainerView parentContainerView = this.stackView.getParentContainerView();
            if (parentContainerView == null) {
                HnLogger.error(TAG, "getFlingLeftDisappearAnimator, thisContainerView is null!!");
            } else {
                // getParentSleeveVhView is called three times on the same container and must
                // return non-null here.
                animatorSet.playTogether(HnStackViewAnimationUtils
                    .getCardScaleAnimator(parentContainerView.getParentSleeveVhView(),
                        parentContainerView.getParentSleeveVhView().getScaleX(),
                        1.05f, 500L,
                        0L, interpolator));

                animatorSet.playTogether(
                    HnStackViewAnimationUtils.getCardTranparencyAnimator(parentContainerView
                            .getParentSleeveVhView(), HnStackViewUtils.getViewAlpha(
                        parentContainerView.getParentSleeveVhView()),
                        0.0f, 400L, 100L,
                        interpolator));
            }

            // The main sleeve is brought to full alpha and scale and moved down by one layer
            // offset over 500 ms.
            if (this.mainSleeveVhView != null) {
                // 设置alpha动画
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(this.mainSleeveVhView,
                    HnStackViewUtils.getViewAlpha(this.mainSleeveVhView), 1.0f,
                    500L, 0L, interpolator));
                animatorSet.playTogether(
                    HnStackViewAnimationUtils.getCardScaleAnimator(this.mainSleeveVhView,
                        this.mainSleeveVhView.getScaleX(), 1.0f, 500L,
                        0L, interpolator));

                animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateYAnimator(this.mainSleeveVhView,
                    this.mainSleeveVhView.getTranslationY(), this.getStackView().getNextLayerOffset(),
                    500L, 0L, interpolator));
            }

            // The other sleeve is handled independently of the main sleeve, dimming to 0.6 and
            // moving up by one layer offset.
            if (this.otherSleeveVhView != null) {
                // 设置alpha动画
                animatorSet.playTogether(
                    HnStackViewAnimationUtils.getCardTranparencyAnimator(this.otherSleeveVhView,
                        this.otherSleeveVhView.getAlpha(), 0.6f,
                        500L, 0L, interpolator));

                animatorSet.playTogether(
                    HnStackViewAnimationUtils.getCardTranslateYAnimator(this.otherSleeveVhView,
                        this.otherSleeveVhView.getTranslationY(), -this.getStackView().getNextLayerOffset(),
                        500L, 0L, interpolator));
            }

            return animatorSet;
        }

        // From here on, only the non-sleeve path runs, because the sleeve branch above always
        // returns.
        View thisContainerView = this.stackView.getParentContainerView();
        if (thisContainerView == null) {
            HnLogger.error(TAG, "getFlingLeftDisappearAnimator, thisContainerView is null!!");
        } else {
            animatorSet.playTogether(
                    HnStackViewAnimationUtils.getCardScaleAnimator(thisContainerView,
                            thisContainerView.getScaleX(), 1.05f,
                            500L, 0L, interpolator));

            animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(thisContainerView,
                HnStackViewUtils.getViewAlpha(thisContainerView), 0.0f, 400L,
                100L, interpolator));
        }

        // As in the fling-left builder, getOtherItemView must be non-null; only its container is
        // null-checked.
        View otherItemContainerView = this.stackView.getOtherItemView().getParentContainerView();
        if (otherItemContainerView == null) {
            HnLogger.error(TAG, "getFlingLeftDisappearAnimator, otherContainerView is null!!");
        } else {
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(otherItemContainerView,
                otherItemContainerView.getScaleX(), 1.05f,
                500L, 0L, interpolator));

            animatorSet.playTogether(
                HnStackViewAnimationUtils.getCardTranparencyAnimator(otherItemContainerView,
                    HnStackViewUtils.getViewAlpha(otherItemContainerView), 0.0f,
                    400L, 100L, interpolator));
        }
        // The main container and the distinct paired container are restored to alpha 1 and scale
        // 1, starting from their current values.
        if (!isSleeveStyle()) {
            if (this.mainContainerView != null) {
                // 设置alpha动画
                animatorSet.playTogether(
                        HnStackViewAnimationUtils.getCardTranparencyAnimator(this.mainContainerView,
                        HnStackViewUtils.getViewAlpha(this.mainContainerView), 1.0f,
                        500L, 0L, interpolator));
                animatorSet.playTogether(
                        HnStackViewAnimationUtils.getCardScaleAnimator(this.mainContainerView,
                                this.mainContainerView.getScaleX(), 1.0f,
                                500L, 0L, interpolator));

                if (this.otherContainerView != null && this.mainContainerView != this.otherContainerView) {
                    animatorSet.playTogether(
                        HnStackViewAnimationUtils.getCardTranparencyAnimator(this.otherContainerView,
                            HnStackViewUtils.getViewAlpha(this.otherContainerView), 1.0f,
                            500L, 0L, interpolator));
                    animatorSet.playTogether(
                        HnStackViewAnimationUtils.getCardScaleAnimator(this.otherContainerView,
                            this.otherContainerView.getScaleX(), 1.0f,
                            500L, 0L, interpolator));
                }
            }
        }

        return animatorSet;
    }

    /**
     * Fallback for type 21 outside multi-window mode. It logs an error, then grows and fades out
     * this card's container.
     */
    private AnimatorSet getFlingLeftDisappearUnexpectedAnimator(int type, boolean isMultiWindowMode,
            float velocityX) {
        HnLogger.error(TAG, "not expected!!! getFlingLeftDisappearAnimatorUnexpected");
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();

        View thisContainerView = this.stackView.getParentContainerView();
        if (thisContainerView == null) {
            HnLogger.error(TAG, "getFlingLeftDisappearAnimatorUnexpected, thisContainerView is null!!");
        } else {
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(thisContainerView,
                thisContainerView.getScaleX(), 1.05f,
                500L, 0L, interpolator));

            animatorSet.playTogether(
                HnStackViewAnimationUtils.getCardTranparencyAnimator(thisContainerView,
                        HnStackViewUtils.getViewAlpha(thisContainerView), 0.0f,
                        400L, 100L, interpolator));
        }
        if (isSleeveStyle()) {
            if (this.mainSleeveVhView == null) {
                return animatorSet;
            }
            // The alpha is set to 0 immediately, while the animator is being built, not when the
            // set starts, so the main sleeve disappears at once.
            this.mainSleeveVhView.setAlpha(0f);
            return animatorSet;
        }
        if (this.mainContainerView == null) {
            return animatorSet;
        }
        // The same immediate hide applies to the main container in the non-sleeve style.
        this.mainContainerView.setAlpha(0f);
        return animatorSet;
    }

    /**
     * Variant of type 21 used in multi-window mode. Like the previous builder it fades out this
     * card's container, but it restores the main container instead of hiding it, starting from
     * getAlpha rather than getViewAlpha.
     */
    private AnimatorSet getFlingLeftDisappearFoldUnexpectedAnimator(int type, boolean isMultiWindowMode,
            float velocityX) {
        HnLogger.error(TAG, "not expected!!! getFlingLeftDisappearFoldAnimatorUnexpected");
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();

        View thisContainerView = this.stackView.getParentContainerView();
        if (thisContainerView == null) {
            HnLogger.error(TAG, "getFlingLeftDisappearFoldAnimatorUnexpected, thisContainerView is null!!");
        } else {
            animatorSet.playTogether(
                HnStackViewAnimationUtils.getCardScaleAnimator(thisContainerView,
                    thisContainerView.getScaleX(), 1.05f,
                    500L, 0L, interpolator));

            animatorSet.playTogether(
                    HnStackViewAnimationUtils.getCardTranparencyAnimator(thisContainerView,
                            HnStackViewUtils.getViewAlpha(thisContainerView), 0.0f,
                        400L, 100L, interpolator));
        }

        if (!isSleeveStyle()) {
            if (this.mainContainerView != null) {
                // 设置alpha动画
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(
                    this.mainContainerView, this.mainContainerView.getAlpha(), 1.0f,
                    500L, 0L, interpolator));
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(this.mainContainerView,
                    this.mainContainerView.getScaleX(), 1.0f,
                    500L, 0L, interpolator));
            }
        }
        return animatorSet;
    }

    /**
     * Builder for type 22. It slides the item off to the left using the same duration rule as the
     * fling-left builder, and adds the combine item's own animator, sized by this item's height.
     */
    private AnimatorSet getAddOneTopAnimator(int type, boolean isMultiWindowMode, float velocityX) {
        AnimatorSet animatorSet = new AnimatorSet();
        float absVelocityX = Math.abs(velocityX);
        boolean isVelocityLargeThanConst = (Float.compare(absVelocityX, 1500.0f) >= 0);
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();

        int flingTargetX = -this.stackView.getWidth();
        long duration;
        if (isVelocityLargeThanConst) {
            float width = this.stackView.getWidth();
            duration = (long) ((this.stackView.getTranslationX() + width) / absVelocityX * 1000.0f);
        } else {
            duration = 500L
                - (long) (-this.stackView.getTranslationX() / this.stackView.getWidth() * 500.0f);
        }
        // The lower bound is 1 ms here instead of 0, so the slide always has a positive duration.
        duration = Math.min(Math.max(duration, 1L), 500L);

        animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateXAnimator(this.stackView,
            this.stackView.getTranslationX(), flingTargetX, duration,
            0L, interpolator));

        // Without a combine item, the set contains only the slide and no listener.
        if (this.combineItemView != null) {
            animatorSet.playTogether(HnStackViewAnimationUtils.getAddOneTopItemAnimator(this.combineItemView,
                this.stackView.getHeight()));

            if (this.getStackView() != null && this.getStackView().getParentContainerView() != null) {
                HnStackItemContainerView parentContainerView = this.getStackView().getParentContainerView();
                // The listener receives this strategy, the parent container and the code 4. It is
                // attached to the whole set, so it sees the set's start and end rather than a
                // single animator's.
                animatorSet.addListener(new AddOneTopListener(this, parentContainerView, 4));
            }
        }

        return animatorSet;
    }

    /**
     * Builder for type 13. It springs the item back to translation 0 over 500 ms and, outside
     * sleeve style, returns the main container to alpha 0 and scale 0.9, the values onMovingRight
     * begins from at rate 0.
     */
    private AnimatorSet getFlingRightAnimator(int type, boolean isMultiWindowMode, float velocityX) {
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        // 恢复位置
        animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateXAnimator(this.stackView,
            this.stackView.getTranslationX(), 0,
            500L, 0L, interpolator));
        if (isSleeveStyle()) {
            // 不需要执行其他动画
            return animatorSet;
        }

        // The paired container is not animated here, because onMovingRight records only the main
        // container.
        if (this.mainContainerView == null) {
            return animatorSet;
        }
        animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(this.mainContainerView,
            HnStackViewUtils.getViewAlpha(this.mainContainerView), 0.0f,
            500L, 0L, interpolator));
        animatorSet.playTogether(
                HnStackViewAnimationUtils.getCardScaleAnimator(this.mainContainerView,
                        this.mainContainerView.getScaleX(), 0.9f,
                        500L, 0L, interpolator));

        return animatorSet;
    }

    /**
     * Builder for type 10. It is a short 150 ms recovery that puts the item back at translation 0
     * and scale 1.
     */
    private AnimatorSet getRecoverAnimator(int type, boolean isMultiWindowMode, float velocityX) {
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();

        // 恢复位置
        if (this.stackView != null) {
            animatorSet.playTogether(
                    HnStackViewAnimationUtils.getCardTranslateXAnimator(this.stackView,
                            this.stackView.getTranslationX(), 0.0f,
                        150L, 0L, interpolator));
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(this.stackView,
                    this.stackView.getScaleX(), 1.0f,
                150L, 0L, interpolator));
        }

        // Sleeve style recovers only the item view.
        if (isSleeveStyle()) {
            // 不需要执行其他动画
            return animatorSet;
        }

        // 恢复位置
        if (this.mainContainerView != null) {
            // The main container is reset to translationY 0, alpha 0 and scale 0.9, its resting
            // hidden state behind the item.
            animatorSet.playTogether(
                    HnStackViewAnimationUtils.getCardTranslateYAnimator(this.mainContainerView,
                            this.mainContainerView.getTranslationY(), 0.0f,
                        150L, 0L, interpolator));

            animatorSet.playTogether(
                HnStackViewAnimationUtils.getCardTranparencyAnimator(this.mainContainerView,
                    HnStackViewUtils.getViewAlpha(this.mainContainerView),
                    0.0f,
                    150L,
                    0L, interpolator));
            animatorSet.playTogether(
                HnStackViewAnimationUtils.getCardScaleAnimator(this.mainContainerView,
                    this.mainContainerView.getScaleX(), 0.9f,
                    150L, 0L, interpolator));

            // The paired container receives the same hidden state only when it is a different
            // view.
            if (this.otherContainerView != null && this.mainContainerView != this.otherContainerView) {
                animatorSet.playTogether(
                    HnStackViewAnimationUtils.getCardTranparencyAnimator(this.otherContainerView,
                        HnStackViewUtils.getViewAlpha(this.otherContainerView),
                        0.0f,
                        150L,
                        0L, interpolator));
                animatorSet.playTogether(
                    HnStackViewAnimationUtils.getCardScaleAnimator(this.otherContainerView,
                        this.otherContainerView.getScaleX(), 0.9f,
                        150L, 0L, interpolator));
            }
        }
        return animatorSet;
    }

    /**
     * Builder for type 20. It mirrors the type-19 builder, except that in sleeve style the other
     * sleeve is animated only inside the main-sleeve block and only when it differs from the main
     * sleeve. type, isMultiWindowMode and velocityX are not used.
     */
    private AnimatorSet getUpdateDisappearAnimator(int type, boolean isMultiWindowMode, float velocityX) {
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();

        if (isSleeveStyle()) {
            // The card's own sleeve holder grows to 1.05 and fades out after a 100 ms delay; a
            // missing parent container is only logged.
            HnStackItemContainerView parentContainerView = this.stackView.getParentContainerView();
            if (parentContainerView == null) {
                HnLogger.error(TAG, "getUpdateDisappearAnimator, thisContainerView is null!!");
            } else {
                animatorSet.playTogether(HnStackViewAnimationUtils
                    .getCardScaleAnimator(parentContainerView.getParentSleeveVhView(),
                        parentContainerView.getParentSleeveVhView().getScaleX(),
                        1.05f, 500L,
                        0L, interpolator));

                animatorSet.playTogether(
                    HnStackViewAnimationUtils.getCardTranparencyAnimator(parentContainerView
                            .getParentSleeveVhView(), HnStackViewUtils.getViewAlpha(
                        parentContainerView.getParentSleeveVhView()),
                        0.0f, 400L, 100L,
                        interpolator));
            }

            // The main sleeve is restored and moved down one layer, and a distinct other sleeve
            // moves up one layer while dimming to 0.6.
            if (this.mainSleeveVhView != null) {
                // 设置alpha动画
                animatorSet.playTogether(
                    HnStackViewAnimationUtils.getCardTranparencyAnimator(this.mainSleeveVhView,
                        HnStackViewUtils.getViewAlpha(this.mainSleeveVhView), 1.0f,
                        500L, 0L,
                        interpolator));
                animatorSet.playTogether(
                    HnStackViewAnimationUtils.getCardScaleAnimator(this.mainSleeveVhView,
                        this.mainSleeveVhView.getScaleX(), 1.0f, 500L,
                        0L, interpolator));

                animatorSet.playTogether(
                    HnStackViewAnimationUtils.getCardTranslateYAnimator(this.mainSleeveVhView,
                        this.mainSleeveVhView.getTranslationY(),
                        this.getStackView().getNextLayerOffset(),
                        500L,
                        0L, interpolator));
                if (this.otherSleeveVhView != null && this.otherSleeveVhView != this.mainSleeveVhView) {
                    // 设置alpha动画
                    animatorSet.playTogether(
                        HnStackViewAnimationUtils.getCardTranparencyAnimator(this.otherSleeveVhView,
                            HnStackViewUtils.getViewAlpha(this.otherSleeveVhView),
                            0.6f,
                            500L, 0L, interpolator)
                        );

                    animatorSet.playTogether(
                        HnStackViewAnimationUtils.getCardTranslateYAnimator(this.otherSleeveVhView,
                            this.otherSleeveVhView.getTranslationY(),
                            -this.getStackView().getNextLayerOffset(),
                            500L,
                            0L, interpolator));
                }
            }

            return animatorSet;
        }

        // The non-sleeve path fades both this container and the other item's container, and
        // requires getOtherItemView to be non-null.
        View thisContainerView = this.stackView.getParentContainerView();
        if (thisContainerView == null) {
            HnLogger.error(TAG, "getUpdateDisappearAnimator, thisContainerView is null!!");
        } else {
            animatorSet.playTogether(
                    HnStackViewAnimationUtils.getCardScaleAnimator(
                            thisContainerView,
                            thisContainerView.getScaleX(),
                            1.05f,
                            500L, 0L, interpolator));

            animatorSet.playTogether(
                HnStackViewAnimationUtils.getCardTranparencyAnimator(thisContainerView,
                    HnStackViewUtils.getViewAlpha(thisContainerView),
                    0.0f, 400L, 100L,
                    interpolator));
        }

        View otherItemContainerView = this.stackView.getOtherItemView().getParentContainerView();
        if (otherItemContainerView == null) {
            HnLogger.error(TAG, "getUpdateDisappearAnimator, otherContainerView is null!!");
        } else {
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(
                otherItemContainerView, otherItemContainerView.getScaleX(),
                1.05f, 500L,
                0L, interpolator));

            animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(
                otherItemContainerView, HnStackViewUtils.getViewAlpha(otherItemContainerView),
                0.0f, 400L,
                100L, interpolator));
        }

        // Unlike the type-19 builder, the main-container restore here is not inside an
        // isSleeveStyle check, but only the non-sleeve path reaches it.
        if (this.mainContainerView != null) {
            animatorSet.playTogether(
                HnStackViewAnimationUtils.getCardTranparencyAnimator(this.mainContainerView,
                    HnStackViewUtils.getViewAlpha(this.mainContainerView), 1.0f,
                    500L, 0L,
                    interpolator));
            animatorSet.playTogether(
                HnStackViewAnimationUtils.getCardScaleAnimator(this.mainContainerView,
                    this.mainContainerView.getScaleX(), 1.0f, 500L,
                    0L, interpolator));

            if (this.otherContainerView != null && this.mainContainerView != this.otherContainerView) {
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(this.otherContainerView,
                    HnStackViewUtils.getViewAlpha(this.otherContainerView), 1.0f,
                    500L, 0L, interpolator));
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(this.otherContainerView,
                    this.otherContainerView.getScaleX(), 1.0f, 500L,
                    0L, interpolator));
            }
        }

        return animatorSet;
    }

    /**
     * genAnimatorSet
     *
     * @param type              type
     * @param isMultiWindowMode isMultiWindowMode
     * @param velocityX         velocityX
     * @return AnimatorSet
     */
    @Override
    public AnimatorSet genAnimatorSet(int type, boolean isMultiWindowMode, float velocityX) {
        // Unknown types fall to the default and receive an empty set, so the result is never null.
        AnimatorSet animatorSet = new AnimatorSet();
        switch (type) {
            // Types 5 and 18 share one builder; only 18 changes the start values of the container
            // restore.
            case 5:
                // fall through
            case 18:
                return getFlingLeftAnimator(type, isMultiWindowMode, velocityX);

            case 19:
                return getFlingLeftDisappearAnimator(type, isMultiWindowMode, velocityX);

            case 21:
                // Type 21 is the only type whose builder depends on isMultiWindowMode.
                if (isMultiWindowMode) {
                    return getFlingLeftDisappearFoldUnexpectedAnimator(type, isMultiWindowMode, velocityX);
                }
                return getFlingLeftDisappearUnexpectedAnimator(type, isMultiWindowMode, velocityX);

            case 20:
                return getUpdateDisappearAnimator(type, isMultiWindowMode, velocityX);

            case 13:
                return getFlingRightAnimator(type, isMultiWindowMode, velocityX);

            case 10:
                return getRecoverAnimator(type, isMultiWindowMode, velocityX);

            case 22:
                return getAddOneTopAnimator(type, isMultiWindowMode, velocityX);

            default:
                break;
        }
        return animatorSet;
    }

    /**
     * onFlingLeftWithBigCardReady
     *
     * @param mStackView      mStackView
     * @param listener        listener
     * @param multiStackView  multiStackView
     * @param item            item
     * @param isRtl           isRtl
     * @param display         display
     * @param roundRectRadius roundRectRadius
     * @return false
     */
    @Override
    public boolean onFlingLeftWithBigCardReady(HnStackViewItemView mStackView, StackItemAnimCallback listener,
            HnMultiStackView multiStackView, StackItem item, boolean isRtl, int display, float roundRectRadius) {
        // Logs an error and returns false without building or starting any animation.
        HnLogger.error(TAG, "not expected!!! onFlingLeftWithBigCardReady in HnStackDependentMainStrategy");
        return false;
    }

    /**
     * changeToSingleEvent
     *
     * @param mStackView     mStackView
     * @param listener       listener
     * @param multiStackView multiStackView
     * @param item           item
     * @param isRtl          isRtl
     * @param animatorSet    animatorSet
     * @param container      container
     * @param display        display
     * @param direction      direction
     * @return whether the animator was started
     */
    @Override
    public boolean changeToSingleEvent(HnStackViewItemView mStackView, StackItemAnimCallback listener,
        HnMultiStackView multiStackView, StackItem item, boolean isRtl, AnimatorSet animatorSet,
        HnStackItemContainerView container, int display, View direction) {
        // The caller's animatorSet is wrapped with the merge animations and started at once. The
        // method returns false only when the inner builder returns null because the item view or a
        // container is missing.
        AnimatorSet animatorSet1 = getOpenStateDeleteAnimatorInner(mStackView, listener, multiStackView, item, isRtl,
            animatorSet, container, display, direction);
        if (animatorSet1 != null) {
            animatorSet1.start();
            return true;
        }
        return false;
    }

    /**
     * getOpenStateDeleteAnimator
     *
     * @param mStackView      mStackView
     * @param listener        listener
     * @param multiStackView  multiStackView
     * @param item            item
     * @param isRtl           isRtl
     * @param display         display
     * @param roundRectRadius roundRectRadius
     * @return AnimatorSet
     */
    @Override
    public AnimatorSet getOpenStateDeleteAnimator(HnStackViewItemView mStackView, StackItemAnimCallback listener,
            HnMultiStackView multiStackView, StackItem item, boolean isRtl, int display,
            float roundRectRadius) {
        // Logs an error but still builds a set. The display value is used as the animation type,
        // isRtl as the multi-window flag and roundRectRadius as the velocity.
        HnLogger.error(TAG, "not expected!!! getOpenStateDeleteAnimator in HnStackDependentMainStrategy");

        AnimatorSet animatorSet = genAnimatorSet(display, isRtl, roundRectRadius);

        // When no paired container exists, the generated set gets a delete callback listener with
        // code 1 and is returned as it is.
        if (!HnStackViewUtils.isOtherContainerExist(this.stackView, TAG, "getOpenStateDeleteAnimator")) {
            if (animatorSet != null) {
                animatorSet.addListener(
                    new OpenStateDeleteCallbackListener(this, multiStackView, listener, item, 1));
            }
            return animatorSet;
        }

        // Otherwise the merge is built by the other item's container. This strategy's
        // mainContainerView is passed as the container, and null is passed as the direction view.
        HnStackItemContainerView parentContainerView = this.stackView.getOtherItemView().getParentContainerView();
        return parentContainerView.getOpenStateDeleteAnimatorInner(mStackView, listener,
            multiStackView, item, isRtl, animatorSet, this.mainContainerView, display, null);
    }

    /**
     * getOpenStateDeleteAnimatorInner
     *
     * @param mStackViewItemView mStackViewItemView
     * @param listener           listener
     * @param multiStackView     multiStackView
     * @param item               item
     * @param isRtl              isRtl
     * @param animatorSet        animatorSet
     * @param container          container
     * @param display            display
     * @param direction          direction
     * @return AnimatorSet
     */
    @Override
    public AnimatorSet getOpenStateDeleteAnimatorInner(HnStackViewItemView mStackViewItemView,
        StackItemAnimCallback listener, HnMultiStackView multiStackView, StackItem item, boolean isRtl,
        AnimatorSet animatorSet, HnStackItemContainerView container, int display, View direction) {
        // Display values 19 and 21, the same numbers as the fling-left-disappear types, select
        // fold mode, which hides the container instead of animating it in.
        boolean isFoldMode = (display == 19) || (display == 21);
        HnStackViewItemView originItemView = this.getStackView();
        // A null result from any of these checks makes changeToSingleEvent return false without
        // starting anything.
        if (originItemView == null) {
            HnLogger.info(TAG, "getOpenStateDeleteAnimatorInner: originItemView is null");
            return null;
        }
        if (originItemView.getParentContainerView() == null) {
            HnLogger.error(TAG, "getOpenStateDeleteAnimatorInner: originItemView.getParentContainerView() is null");
            return null;
        }
        HnStackItemContainerView otherContainerView = originItemView.getParentContainerView().getOtherContainerView();
        HnStackItemContainerView thisContainerView = originItemView.getParentContainerView();
        if (otherContainerView == null || thisContainerView == null) {
            HnLogger.error(TAG, "getOpenStateDeleteAnimatorInner: otherContainerView or thisContainerView is null");
            return null;
        }

        // animatorSetMore collects the merge animations. stretchAnimatorSet then plays the
        // caller's set and animatorSetMore together as one unit.
        AnimatorSet animatorSetMore = new AnimatorSet();
        AnimatorSet stretchAnimatorSet = new AnimatorSet();

        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();

        // Only the LTR direction adds the cross-fade and stretch: the given item fades in over 250
        // ms while the original fades out, or stays opaque in sleeve style.
        if (!isRtl) {
            // 透明度打底
            animatorSetMore.playTogether(
                HnStackViewAnimationUtils.getCardTranparencyAnimator(mStackViewItemView, 0.0f, 1f,
                    250L, 0L, interpolator));

            // 透明度打底
            animatorSetMore.playTogether(HnStackViewAnimationUtils
                .getCardTranparencyAnimator(originItemView, 1f, (isSleeveStyle()) ? 1.0f : 0.0f,
                    250L, 0L, interpolator));

            // 合并拉伸
            animatorSetMore.playTogether(
                HnStackViewAnimationUtils.getCardStretchAnimator(thisContainerView, otherContainerView.getLeft(),
                    thisContainerView.getRight(), 500L, 0L, interpolator, isSleeveStyle()));
            if (!isSleeveStyle()) {
                // In fold mode the container is hidden at build time. Otherwise it animates from
                // 0.6 alpha and 0.85 scale, the values onMovingLeft applies at rate 0, up to 1.
                if (isFoldMode) {
                    if (container != null) {
                        container.setAlpha(0.0f);
                    }
                } else {
                    animatorSetMore.playTogether(
                            HnStackViewAnimationUtils.getCardTranparencyAnimator(container,
                                    0.6f, 1.0f, 500L, 0L, interpolator));
                    animatorSetMore.playTogether(
                            HnStackViewAnimationUtils.getCardScaleAnimator(container,
                                    0.85f, 1.0f, 500L, 0L, interpolator));
                }
            }
        }

        // In sleeve style both containers return to scale 1, except a container that reports
        // itself as a JS card.
        if (isSleeveStyle()) {
            if (!thisContainerView.isJsCard()) {
                animatorSetMore.playTogether(
                        HnStackViewAnimationUtils.getCardScaleAnimator(thisContainerView,
                                thisContainerView.getScaleX(), 1.0f,
                                500L,
                                0L, interpolator));
            }
            if (!otherContainerView.isJsCard()) {
                animatorSetMore.playTogether(
                        HnStackViewAnimationUtils.getCardScaleAnimator(otherContainerView,
                                otherContainerView.getScaleX(), 1.0f,
                                500L,
                                0L, interpolator));
            }
        }

        stretchAnimatorSet.playTogether(animatorSet, animatorSetMore);

        // The inner listener (code 3) receives the views and the fold flag, and the outer listener
        // (code 4) receives the callback and item. The outer one therefore observes the combined
        // set, including the caller's animations.
        animatorSetMore.addListener(new OpenStateAnimListener(this, mStackViewItemView, thisContainerView,
            isFoldMode, otherContainerView, 3));
        stretchAnimatorSet.addListener(new OpenStateAnimListener(this, isRtl, multiStackView, listener, item, 4));

        return stretchAnimatorSet;
    }
}
