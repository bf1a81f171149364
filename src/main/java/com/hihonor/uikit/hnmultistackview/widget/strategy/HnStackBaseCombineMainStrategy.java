/*
 * Drives the main card of a combined stack item, both by setting transforms directly while the
 * user drags and by building AnimatorSets that finish or undo the gesture. State is shared through
 * fields: stackView is the card being moved, containerView is the container underneath whose alpha
 * and scale follow the drag, and combineItemView is the partner card used by the add-to-top
 * animation. The drag handlers and initAnimViews fill containerView, so they must run before
 * genAnimatorSet if the underlying card should animate too. For deletion or a left fling,
 * genAnimatorSet builds a first half; when another container exists, its container chains a second
 * half through getOpenStateDeleteAnimatorInner and changeToSingleEvent.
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

import unnamed.AddOneTopListener;
import unnamed.OpenStateAnimListener;
import unnamed.StackAnimEndListener;

public class HnStackBaseCombineMainStrategy implements HnStackStrategy {
    private static final String TAG = "HnStackBaseCombineMainStrategy";

    /**
     * Partner card for the add-to-top animation; it stays null until initCombineAnimViews runs,
     * and that animation then moves only stackView.
     */
    private HnStackViewItemView combineItemView = null;

    /**
     * Card this strategy moves; the width-based builders read it without a null check, so with the
     * no-argument constructor setStackView must be called before any animation is built.
     */
    private HnStackViewItemView stackView;

    /**
     * Container underneath stackView; it is replaced on every drag and by initAnimViews, and a
     * null value means no underlying card is animated.
     */
    private HnStackItemContainerView containerView;

    /**
     * Set from containerView.getOtherContainerView() in initAnimViews, and kept as it was whenever
     * that call receives a null container.
     */
    private HnStackItemContainerView otherContainerView;

    public HnStackBaseCombineMainStrategy(HnStackViewItemView stackView) {
        this.stackView = stackView;
    }
    /**
     * Leaves stackView null until setStackView is called.
     */
    public HnStackBaseCombineMainStrategy() { }

    /**
     * Reports layout type 0 whether or not animation is requested.
     */
    @Override
    public int getAnimLeftLayoutType(boolean needAnim) {
        return 0;
    }

    /**
     * Only the another argument is kept; the sleeve, root view and scroll view arguments are not
     * used by this strategy.
     */
    @Override
    public void initAnimViews(
            boolean animBack,
            HnStackItemContainerView another,
            HnStackItemContainerView sleeve,
            View masterRootView,
            HnSleeveVhView scrollView) {
        containerView = another;
        if (containerView != null) {
            otherContainerView = containerView.getOtherContainerView();
        }
    }

    /**
     * Delegates to the five-argument overload, so isDeleting has no effect here.
     */
    @Override
    public void initAnimViews(
            boolean animBack,
            HnStackItemContainerView another,
            HnStackItemContainerView sleeve,
            View masterRootView,
            HnSleeveVhView scrollView,
            boolean isDeleting) {
        initAnimViews(animBack, another, sleeve, masterRootView, scrollView);
    }

    /**
     * Keeps only combineView; it is later read by the add-to-top animation and by
     * getCombineItemView.
     */
    @Override
    public void initCombineAnimViews(
            boolean animBack,
            HnStackViewItemView combineView,
            HnStackViewItemView otherView) {
        combineItemView = combineView;
    }

    /**
     * Maps an animation type to a builder; any type not listed returns an empty AnimatorSet, not
     * null, so callers can still attach listeners and start it.
     */
    @Override
    public AnimatorSet genAnimatorSet(int animType, boolean needDeleteView, float velocity) {
        AnimatorSet animatorSet = new AnimatorSet();
        switch (animType) {
            case 5:
            case 18:
            case 16:
                return createTranslateLeftAnimatorSet(animType, needDeleteView, velocity);
            case 13:
                return createTranslateBackAnimatorSet(animType, needDeleteView, velocity);
            case 22:
                return createTranslateAddTopAnimatorSet(animType, needDeleteView, velocity);
            case 19:
            case 21:
                return createScaleUpAnimatorSet(animType, needDeleteView, velocity);
            case 10:
                // For type 10 everything settles within 150 ms: the main card returns to x 0 and
                // scale 1, and a different underlying container fades to 0 and shrinks to 0.9.
                Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
                if (stackView != null) {
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateXAnimator(
                            stackView,
                            stackView.getTranslationX(),
                            0.0f,
                            150L,
                            0L,
                            interpolator));
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(
                            stackView,
                            stackView.getScaleX(),
                            1.0f,
                            150L,
                            0L,
                            interpolator));
                }
                // The identity check leaves the container alone when it holds stackView itself, so
                // the card is not both restored and hidden.
                if (containerView != null && containerView.getStackItemView() != stackView) {
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateYAnimator(
                            containerView,
                            containerView.getTranslationY(),
                            0.0f,
                            150L,
                            0L,
                            interpolator));
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(
                            containerView,
                            HnStackViewUtils.getViewAlpha(containerView),
                            0.0f,
                            150L,
                            0L,
                            interpolator));
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(
                            containerView,
                            containerView.getScaleX(),
                            0.9f,
                            150L,
                            0L,
                            interpolator));
                }
                break;
            default:
                return animatorSet;
        }
        return animatorSet;
    }

    /**
     * Slides stackView off to the left by its full width; the velocity decides the duration and
     * needDeleteView decides where the underlying container ends.
     */
    private AnimatorSet createTranslateLeftAnimatorSet(int cardState, boolean needDeleteView, float velocity) {
        AnimatorSet translateLeftAnimatorSet = new AnimatorSet();
        float absXVelocity = Math.abs(velocity);
        // Velocities of at least 1500 count as a fling; the sign is dropped, so a fling in either
        // direction uses the same timing.
        boolean flingSpeedUp = Float.compare(absXVelocity, 1500.0f) >= 0;
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        int stackViewWidth = stackView.getWidth();
        int toX = -stackViewWidth;
        long duration;
        if (flingSpeedUp) {
            // A fling covers the remaining distance at the finger's speed: with width 1000,
            // translationX -400 and velocity 3000 the card has 600 px left, so 600 / 3000 * 1000 =
            // 200 ms.
            duration = (long) ((stackView.getTranslationX() + stackViewWidth) / absXVelocity * 1000);
        } else {
            final int maxMoveDuration = 500;
            // Without a fling the time shrinks in proportion to how far the card has already gone:
            // at translationX -400 of width 1000 it is 500 - 500 * 0.4 = 300 ms.
            duration = maxMoveDuration
                    - (long) (maxMoveDuration * (-stackView.getTranslationX() / (float) stackViewWidth));
        }
        // Clamped to 0..500 ms, so a card already past the edge gets 0 and a slow fling never
        // takes longer than 500 ms.
        long translateDuration = Math.min(Math.max(duration, 0L), 500L);
        // stackView: translationX out to the left
        translateLeftAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateXAnimator(
                stackView,
                stackView.getTranslationX(),
                toX,
                translateDuration,
                0L,
                interpolator));

        if (containerView != null) {
            // When the view is kept, the underlying card moves to alpha 0.6 and scale 0.85 in step
            // with the slide. These are the values getOpenStateDeleteAnimatorInner starts from
            // when it restores that card.
            if (!needDeleteView) {
                translateLeftAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(
                        containerView,
                        containerView.getAlpha(),
                        0.6f,
                        translateDuration,
                        0L,
                        interpolator));
                translateLeftAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(
                        containerView,
                        containerView.getScaleX(),
                        0.85f,
                        translateDuration,
                        0L,
                        interpolator));
            } else {
                // Otherwise the underlying card is brought fully forward, alpha 1 and scale 1,
                // over a fixed 500 ms no matter how long the slide takes.
                translateLeftAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(
                        containerView,
                        containerView.getAlpha(),
                        1.0f,
                        500L,
                        0L,
                        interpolator));
                translateLeftAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(containerView,
                        containerView.getScaleX(),
                        1.0f,
                        500L,
                        0L,
                        interpolator));
            }
        }
        return translateLeftAnimatorSet;
    }

    // stackView scales up and fades out, the container below comes back to full size
    private AnimatorSet createScaleUpAnimatorSet(int cardState, boolean needDeleteView, float velocity) {
        AnimatorSet scaleUpAnimatorSet = new AnimatorSet();
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        scaleUpAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(
                stackView,
                stackView.getScaleX(),
                1.05f,
                500L,
                0L,
                interpolator));
        // The fade starts 100 ms late and lasts 400 ms, so it ends together with the 500 ms scale.
        scaleUpAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(
                stackView,
                HnStackViewUtils.getViewAlpha(stackView),
                0.0f,
                400L,
                100L,
                interpolator));

        // The underlying container is restored to full opacity and size while the main card fades
        // away above it.
        if (containerView != null) {
            scaleUpAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(
                    containerView,
                    HnStackViewUtils.getViewAlpha(containerView),
                    1.0f,
                    500L,
                    0L,
                    interpolator));
            scaleUpAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(containerView,
                    containerView.getScaleX(),
                    1.0f,
                    500L,
                    0L,
                    interpolator));
        }
        return scaleUpAnimatorSet;
    }

    /**
     * Uses the same slide-left timing as createTranslateLeftAnimatorSet, except the 1000 factor is
     * named and the result is clamped to 1..500 ms rather than 0..500.
     */
    private AnimatorSet createTranslateAddTopAnimatorSet(int cardState, boolean needDeleteView, float velocity) {
        AnimatorSet translateAddTopAnimatorSet = new AnimatorSet();
        float absXVelocity = Math.abs(velocity);
        boolean flingSpeedUp = Float.compare(absXVelocity, 1500.0f) >= 0;
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        int stackViewWidth = stackView.getWidth();
        int toX = -stackViewWidth;
        long duration;
        if (flingSpeedUp) {
            int maxFlingDuration = 1000;
            duration = (long) ((stackView.getTranslationX() + stackViewWidth) / absXVelocity * maxFlingDuration);
        } else {
            final int maxMoveDuration = 500;
            duration = maxMoveDuration
                    - (long) (maxMoveDuration * (-stackView.getTranslationX() / (float) stackViewWidth));
        }

        long translateDuration = Math.min(Math.max(duration, 1L), 500L);
        // only stackView: translationX
        translateAddTopAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateXAnimator(
                stackView,
                stackView.getTranslationX(),
                toX,
                translateDuration,
                0L,
                interpolator));
        // Without a partner card only the slide runs; with one, the partner animation is sized by
        // stackView's height and played together with the slide.
        if (combineItemView != null) {
            translateAddTopAnimatorSet.playTogether(HnStackViewAnimationUtils.getAddOneTopItemAnimator(combineItemView,
                    stackView.getHeight()));
            // The listener needs the parent container at build time, so a card not yet attached to
            // a container gets the add-top animation without that listener.
            if (getStackView() != null && getStackView().getParentContainerView() != null) {
                HnStackItemContainerView container = getStackView().getParentContainerView();
                translateAddTopAnimatorSet.addListener(new AddOneTopListener(this, container, 1));
            }
        }
        return translateAddTopAnimatorSet;
    }

    // 卡片从左侧向中间回弹（overscroll left）
    private AnimatorSet createTranslateBackAnimatorSet(int cardState, boolean needDeleteView, float velocity) {
        // Reverses a partial left swipe over a fixed 500 ms: the card returns to x 0 at full
        // opacity, while the underlying container fades to 0 and shrinks to 0.9.
        AnimatorSet translateAddTopAnimatorSet = new AnimatorSet();
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        // stackView: translationX
        translateAddTopAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateXAnimator(
                stackView,
                stackView.getTranslationX(),
                0,
                500L,
                0L,
                interpolator));
        // stackView: alpha
        translateAddTopAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(
                stackView,
                HnStackViewUtils.getViewAlpha(stackView),
                1.0f,
                500L,
                0L,
                interpolator));

        if (containerView != null) {
            translateAddTopAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(
                    containerView,
                    HnStackViewUtils.getViewAlpha(containerView),
                    0.0f,
                    500L,
                    0L,
                    interpolator));
            translateAddTopAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(containerView,
                    containerView.getScaleX(),
                    0.9f,
                    500L,
                    0L,
                    interpolator));
        }
        return translateAddTopAnimatorSet;
    }

    /**
     * 生成删除动画；若存在另一个容器，则交给另一个容器组合动画。
     *
     * @param view                  当前动画的卡片
     * @param stackItemAnimCallback 指定的接口，用来在动画结束时候的回调
     * @param multiStackView        卡片所在的堆叠视图
     * @param cardState             卡片动画类型
     * @return 返回组合的动画AnimatorSet
     */
    @Override
    public AnimatorSet getOpenStateDeleteAnimator(HnStackViewItemView view, StackItemAnimCallback stackItemAnimCallback,
                                                  HnMultiStackView multiStackView, StackItem item,
                                                  boolean disablePushToBackStack, int cardState, float velocity) {
        // The fields are passed on as arguments, so disablePushToBackStack becomes needDeleteView
        // in the builders and picks where the underlying container ends.
        AnimatorSet deleteAnimatorSet = genAnimatorSet(cardState, disablePushToBackStack, velocity);
        // With no other container the first half is the whole deletion: it gets an end listener
        // with code 2 and is returned unstarted for the caller to run.
        if (!HnStackViewUtils.isOtherContainerExist(stackView, TAG, "getOpenStateDeleteAnimator")) {
            if (deleteAnimatorSet != null) {
                deleteAnimatorSet.addListener(new StackAnimEndListener(
                        multiStackView,
                        stackItemAnimCallback,
                        item,
                        2));
            }
            return deleteAnimatorSet;
        }
        // Otherwise the other card's container combines this first half with its own second half;
        // containerView is passed as fromView and no target view is given.
        return stackView.getOtherItemView().getParentContainerView().getOpenStateDeleteAnimatorInner(
                view,
                stackItemAnimCallback,
                multiStackView,
                item,
                disablePushToBackStack,
                deleteAnimatorSet,
                containerView,
                cardState,
                null);
    }

    /**
     * Builds the combined deletion and starts it at once; it returns false only when the inner
     * builder gave null because one of the required views was missing.
     */
    @Override
    public boolean changeToSingleEvent(HnStackViewItemView view, StackItemAnimCallback stackItemAnimCallback,
                                       HnMultiStackView multiStackView, StackItem item,
                                       boolean disablePushToBackStack, AnimatorSet animatorSet,
                                       HnStackItemContainerView fromView, int cardState, View targetView) {
        AnimatorSet deleteAnimatorSet = getOpenStateDeleteAnimatorInner(
                view,
                stackItemAnimCallback,
                multiStackView,
                item,
                disablePushToBackStack,
                animatorSet,
                fromView,
                cardState,
                targetView);
        if (deleteAnimatorSet != null) {
            deleteAnimatorSet.start();
            return true;
        }
        return false;
    }

    /**
     * Appends a second half to animatorSet and returns both as one sequential set; it returns
     * null, with a log entry, if the main card, its container or the other container is missing.
     */
    @Override
    public AnimatorSet getOpenStateDeleteAnimatorInner(HnStackViewItemView enterItem, StackItemAnimCallback stackItemAnimCallback,
                                                       HnMultiStackView multiStackView, StackItem item,
                                                       boolean disablePushToBackStack, AnimatorSet animatorSet, HnStackItemContainerView fromView,
                                                       int cardState, View targetView) {

        // Type 19 marks a single-event card, so fromView is hidden instead of animated back.
        boolean isSingleEventCard = cardState == 19;
        HnStackViewItemView originItemView = getStackView();
        if (originItemView == null) {
            HnLogger.info(TAG, "getOpenStateDeleteAnimatorInner: originItemView is null");
            return null;
        }
        if (originItemView.getParentContainerView() == null) {
            HnLogger.info(TAG, "getOpenStateDeleteAnimatorInner: originItemView.getParentContainerView() is null");
            return null;
        }
        final HnStackItemContainerView otherContainerView = originItemView.getParentContainerView().getOtherContainerView();
        final HnStackItemContainerView thisContainerView =
                originItemView.getParentContainerView();
        if (otherContainerView == null || thisContainerView == null) {
            HnLogger.error(TAG, "getOpenStateDeleteAnimatorInner: otherContainerView or thisContainerView is null");
            return null;
        }
        // When disablePushToBackStack is true the second half stays empty, so the sequence is just
        // the first half followed by the listeners below.
        AnimatorSet secondHalfAnimator = new AnimatorSet();
        AnimatorSet animatorDelete = new AnimatorSet();
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        if (!disablePushToBackStack) {
            // Within 250 ms the entering card fades in as the original card fades out, and over
            // 500 ms this container stretches from the other container's left edge to its own
            // right edge.
            secondHalfAnimator.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(
                    enterItem,
                    0.0f,
                    1.0f,
                    250L,
                    0L,
                    interpolator));
            secondHalfAnimator.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(
                    originItemView,
                    1.0f,
                    0.0f,
                    250L,
                    0L,
                    interpolator));
            secondHalfAnimator.playTogether(HnStackViewAnimationUtils.getCardStretchAnimator(
                    thisContainerView,
                    otherContainerView.getLeft(),
                    thisContainerView.getRight(),
                    500L,
                    0L,
                    interpolator,
                    isStackViewSleeveStyle()));

            if (isSingleEventCard) {
                if (fromView != null) {
                    // Hidden while the animation is being built, not when it plays, so the card
                    // vanishes even before the first half ends.
                    fromView.setAlpha(0.0f);
                }
            } else {
                // Starts from 0.6 and 0.85, the values the kept underlying card reaches at the end
                // of createTranslateLeftAnimatorSet, so it grows back without a jump.
                secondHalfAnimator.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(
                        fromView,
                        0.6f,
                        1.0f,
                        500L,
                        0L,
                        interpolator));
                secondHalfAnimator.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(
                        fromView,
                        0.85f,
                        1.0f,
                        500L,
                        0L,
                        interpolator));
            }
        }
        // The caller's first half plays first, then this second half starts when it ends.
        // Their durations do not overlap.
        animatorDelete.playSequentially(animatorSet, secondHalfAnimator);
        // Attached to the second half only, so it runs after the first half and the stretch have
        // both ended.
        secondHalfAnimator.addListener(new OpenStateAnimListener(
                this,
                enterItem,
                thisContainerView,
                isSingleEventCard,
                otherContainerView,
                1));
        // Code 0 marks the whole sequence finishing, unlike the codes 2 and 1 used when no other
        // container exists.
        animatorDelete.addListener(new StackAnimEndListener(
                multiStackView,
                stackItemAnimCallback,
                item,
                0));
        return animatorDelete;
    }

    @Override
    public HnStackViewItemView getStackView() {
        return stackView;
    }

    /**
     * Static accessor for the partner card stored by initCombineAnimViews; it returns null before
     * that call and throws if given a null strategy.
     */
    public static HnStackViewItemView getCombineItemView(HnStackBaseCombineMainStrategy baseCombineMainStrategy) {
        return baseCombineMainStrategy.combineItemView;
    }

    /**
     * 卡片从中间向左侧移动（move left），同时更新下层卡片的缩放和透明度
     */
    @Override
    public void onMovingLeft(
            HnStackItemContainerView containerView,
            float moveX,
            float frontProgress,
            HnStackItemContainerView containerMiddle,
            HnSleeveVhView sleeveVhView,
            View masterRootView,
            boolean needAnimBack,
            HnMultiStackView multiStackView) {
        // current card follows the finger
        HnStackViewUtils.TransBuilder stackViewBuilder = new HnStackViewUtils.TransBuilder();
        stackViewBuilder.translationX = moveX;
        stackViewBuilder.translationY = 0.0f;
        stackViewBuilder.alpha = 1.0f;
        HnStackViewUtils.TransBuilder.setTrans(stackView, stackViewBuilder);

        // Cleared first so that a null container argument really leaves nothing underneath, since
        // initAnimViews only writes otherContainerView when the container is non-null.
        this.containerView = null;
        // The containerView argument hides the field here; this call copies the argument into the
        // field.
        initAnimViews(needAnimBack, containerView, null, masterRootView, sleeveVhView);

        if (this.containerView != null) {
            stackViewBuilder.translationX = 0.0f;
            stackViewBuilder.translationY = 0.0f;
            // Subtracting a negative adds about 0.05 per unit of progress, so scale goes from 0.85
            // at progress 0 to about 0.9 at progress 1.
            stackViewBuilder.scaleX = 0.85f - -0.049999952f * frontProgress;
            stackViewBuilder.scaleY = stackViewBuilder.scaleX;
            // Alpha falls from 0.6 at progress 0 to 0 at progress 1; at 0.5 the card sits at scale
            // about 0.875 and alpha 0.3.
            stackViewBuilder.alpha = 0.6f - (frontProgress * 0.6f);
            HnStackViewUtils.TransBuilder.setTrans(this.containerView, stackViewBuilder);
        }
    }

    /**
     * Passed to the stretch animator; it reports false when no card is set.
     */
    private boolean isStackViewSleeveStyle() {
        if (stackView == null) {
            return false;
        }
        return stackView.isSleeveStyle();
    }

    /**
     * 卡片向右移动，下层卡片 stackViewRight 随之显现
     *
     * @param stackViewRight 下层卡片
     */
    @Override
    public void onMovingRight(HnStackItemContainerView stackViewRight, float scrollDis, int dw,
                              HnStackViewAdapter stackViewAdapter, boolean needBackDisplayView) {
        // One builder is reused for both views; the main card sets only translation, and the scale
        // and alpha fields are filled just before the underlying container is updated.
        HnStackViewUtils.TransBuilder stackViewBuilder = new HnStackViewUtils.TransBuilder();
        if (stackView != null) {
            float value = Math.abs(scrollDis);
            // The card moves at most 30% of dw and follows a quarter sine, so it slows near the
            // limit: with dw 1000 and scrollDis 500 it is 300 * sin(pi / 4), about 212 px.
            float p = 0.3f * dw;
            // From one full dw onward the offset stays at plus or minus 0.3 * dw, following the
            // sign of the scroll.
            p = value >= dw ? (scrollDis > 0 ? p : -p) : p * (float) Math.sin(scrollDis / (float) dw * Math.PI / 2.0D);
            stackViewBuilder.translationX = p;
            stackViewBuilder.translationY = 0.0f;
            HnStackViewUtils.TransBuilder.setTrans(stackView, stackViewBuilder);
        }
        // Reset so that without a new underlying card the later animations leave the previous
        // container alone.
        containerView = null;

        //底下卡片
        if (stackViewRight != null) {
            containerView = stackViewRight;
            // Progress is capped at 1 and ignores direction, so scrolling past dw leaves the
            // underlying card at its final state.
            float move = Math.min(1.0f, Math.abs(scrollDis) / dw);
            stackViewBuilder.translationX = 0.0f;
            stackViewBuilder.translationY = 0.0f;
            // Scale falls from 0.9 to about 0.85 as alpha rises from 0 to 0.6: at half of dw this
            // gives 0.875 and 0.3, the state onMovingLeft starts from at progress 0.
            stackViewBuilder.scaleX = 0.9f - 0.049999952f * move;
            stackViewBuilder.scaleY = stackViewBuilder.scaleX;
            stackViewBuilder.alpha = move * 0.6f;
            HnStackViewUtils.TransBuilder.setTrans(containerView, stackViewBuilder);
        }
    }

    /**
     * This strategy always reports that deleting removes the master card.
     */
    @Override
    public HnMultiStackView.DeleteCardType getDeleteCardType() {
        return HnMultiStackView.DeleteCardType.REMOVE_MASTER_CARD;
    }

    @Override
    public void setStackView(HnStackViewItemView stackView) {
        this.stackView = stackView;
    }

    /**
     * Returns 0 whether the card appears or disappears.
     */
    @Override
    public int getTranslationXWhenTransBigCard(boolean isAppear) {
        return 0;
    }

    /**
     * Returns 0 whether the card appears or disappears.
     */
    @Override
    public float getScaleXWhenTransSingleEventCard(boolean isAppear) {
        return 0;
    }

    @Override
    public boolean onFlingLeftWithBigCardReady(HnStackViewItemView view, StackItemAnimCallback stackItemAnimCallback,
                                               HnMultiStackView multiStackView, StackItem item,
                                               boolean disablePushToBackStack, int cardState, float velocity) {
        // The set is built from the animation state filled in by the earlier drag handlers.
        AnimatorSet animatorSet = genAnimatorSet(cardState, disablePushToBackStack, velocity);

        // Without another container the set runs here with end code 1, and false tells the caller
        // no single-event switch happened.
        if (!HnStackViewUtils.isOtherContainerExist(stackView, TAG,
                "onFlingLeftWithBigCardReady")) {
            if (animatorSet != null) {
                animatorSet.addListener(new StackAnimEndListener(
                        multiStackView,
                        stackItemAnimCallback,
                        item,
                        1));
                animatorSet.start();
            }
            return false;
        }
        // Throws if the other item view has no parent container, because isOtherContainerExist is
        // the only check made before this.
        HnStackViewItemView otherItemView = stackView.getOtherItemView();
        HnStackItemContainerView containerView = otherItemView.getParentContainerView();
        // this.containerView, the field rather than the local variable above, is passed so the
        // other container can animate this side's underlying card back in.
        return containerView.changeToSingleEvent(view, stackItemAnimCallback, multiStackView, item,
                disablePushToBackStack, animatorSet, this.containerView, cardState);
    }

    /**
     * A base card always asks for the other card to be switched to single-event mode.
     */
    @Override
    public boolean needTransAnotherToSingleEvent(boolean isAppear) {
        return true;
    }

    /**
     * Marks the main card of the pair as the base card.
     */
    @Override
    public boolean isBaseCard() {
        return true;
    }

}
