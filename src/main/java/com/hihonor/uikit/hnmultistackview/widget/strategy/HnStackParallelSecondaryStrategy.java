/*
 * Builds and runs the card animations for a secondary card that sits in a parallel layout next to
 * another container in the multi-stack view. Left and right drags move the main card and scale or
 * fade a companion bottom-left view. Flings, restores and deletions become AnimatorSet objects.
 * The gesture handlers set view properties directly and refresh the companion fields through
 * initAnimViews, and genAnimatorSet sends each event type to one private builder that reads those
 * same fields. Deletion in the open state happens in two steps: this strategy builds its own step,
 * then, when another container exists, passes it to that container's
 * getOpenStateDeleteAnimatorInner, which adds a second step and the completion listeners. The
 * builders read whatever the fields hold, so the gesture and init calls must fill them first.
 */
package com.hihonor.uikit.hnmultistackview.widget.strategy;

import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;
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
import unnamed.ReplaceEndListener;
import unnamed.OpenStateDeleteCallbackListener;
import unnamed.SingleEventListener;
import unnamed.AnimCallbackListener;

/**
 * Keeps gesture state in fields that later calls read; the gesture and init methods reassign the
 * bottom-left and bottom-right fields, and the builders only read them.
 */
public class HnStackParallelSecondaryStrategy implements HnStackStrategy {
    private static final String TAG = "HnStackParallelSecondaryStrategy";

    /**
     * Container on the origin side, filled by initAnimViews; here it is read only as the fallback
     * value for bottomLeftContainerView when the origin has no partner container.
     */
    private HnStackItemContainerView bottomRightContainerView = null;

    private HnStackItemContainerView bottomLeftContainerView = null;

    /**
     * Card this strategy animates; several builders call methods on it without a null check, so it
     * must be set before they run.
     */
    private HnStackViewItemView stackView;

    /**
     * Secondary card taken from the StackItem in onFlingLeftWithBigCardReady; for JS cards with
     * capsule support, getFlingLeftDisappearAnimator moves it into bottomLeftContainerView.
     */
    private HnStackViewItemView secondaryItemView;

    /**
     * Sleeve holder of the origin container, recorded by initAnimViews whenever an origin
     * container is given.
     */
    private HnSleeveVhView sleeveVhView = null;

    /**
     * Companion view that is not an HnStackItemContainerView; the builders try
     * bottomLeftContainerView first and fall back to this view.
     */
    private View bottomLeftAnimView = null;

    /**
     * Card that getAddOneTopAnimator moves down; set by initCombineAnimViews and read from outside
     * through getCombineCardView.
     */
    private HnStackViewItemView combineCardView = null;

    /**
     * Copied from HnMultiStackView.isSupportCapsule in onFlingLeftWithBigCardReady before
     * genAnimatorSet runs, so the disappear builder sees the current value.
     */
    private boolean supportCapsule = false;

    /**
     * Leaves stackView null, so setStackView must be called before any animation is built;
     * isSleeveStyle treats a missing card as non-sleeve.
     */
    public HnStackParallelSecondaryStrategy() {
    }

    public HnStackParallelSecondaryStrategy(HnStackViewItemView stackView) {
        this.stackView = stackView;
    }

    @Override
    public HnStackViewItemView getStackView() {
        return stackView;
    }

    @Override
    public void setStackView(HnStackViewItemView stackView) {
        this.stackView = stackView;
    }

    /**
     * Returns 3 for JS cards and 0 for all others, whatever the event.
     */
    @Override
    public int getAnimLeftLayoutType(final boolean isJsCard) {
        return isJsCard ? 3 : 0;
    }

    @Override
    public HnMultiStackView.DeleteCardType getDeleteCardType() {
        return HnMultiStackView.DeleteCardType.REMOVE_PARALLEL_CARD;
    }

    /**
     * 按事件类型生成对应的动画，未匹配的事件类型返回空动画集
     */
    @Override
    public AnimatorSet genAnimatorSet(final int eventType, final boolean isJsCard, final float velocity) {
        // Unmatched event types return this empty set, and every builder below also returns a new
        // set, so the result is never null.
        AnimatorSet animatorSet = new AnimatorSet();
        // Event types 5, 18 and 16 share the fling-left slide; 19 and 21 share the disappear
        // animation, and getOpenStateDeleteAnimatorInner uses the same two values to decide
        // whether the card is a JS card.
        if (eventType == 5
            || eventType == 18
            || eventType == 16) {
            animatorSet = getFlingLeftAnimator(eventType, isJsCard, velocity);
        } else if (eventType == 19
            || eventType == 21) {
            animatorSet = getFlingLeftDisappearAnimator(eventType, isJsCard, velocity);
        } else if (eventType == 20) {
            animatorSet = getUpdateDisappearAnimator(eventType, isJsCard, velocity);
        } else if (eventType == 13) {
            animatorSet = getRestoreAnimator(eventType, isJsCard, velocity);
        } else if (eventType == 10) {
            animatorSet = getMovingRightAnimator(eventType, isJsCard, velocity);
        } else if (eventType == 23) {
            animatorSet = getAddOneTopAnimator(eventType, isJsCard, velocity);
        }
        return animatorSet;
    }

    /**
     * 左滑删除时的消失动画：主卡片放大渐隐，副卡片恢复显示或直接隐藏
     *
     * @param eventType 事件类型
     * @param isJsCard  是否为极简卡
     * @param velocity  手势速度
     * @return AnimatorSet
     */
    private AnimatorSet getFlingLeftDisappearAnimator(int eventType, final boolean isJsCard, final float velocity) {
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator pathInterpolator = HnInterpolatorBuilder.createFrictionInterpolator();

        // 主卡片放大隐藏
        if (isSleeveStyle()) {
            // In sleeve style only this card's container animates. It grows to 1.05 over 500 ms
            // while it fades to 0 over 400 ms after a 100 ms delay, so both end together at 500
            // ms. The companion views are not touched.
            View thisContainerView = stackView.getParentContainerView();
            if (thisContainerView != null) {
                animatorSet.playTogether(HnStackViewAnimationUtils.
                    getCardScaleAnimator(thisContainerView, thisContainerView.getScaleX(), 1.05f, 500,
                        0, pathInterpolator));
                animatorSet.playTogether(HnStackViewAnimationUtils
                    .getCardTranparencyAnimator(thisContainerView, HnStackViewUtils.getViewAlpha(thisContainerView), 0,
                        400, 100, pathInterpolator));
            } else {
                HnLogger.error(TAG, "getFlingLeftDisappearAnimator, thisContainerView is null!!");
            }
        } else {
            // Outside sleeve style the path depends on which companion initAnimViews recorded: a
            // container view here, or else a plain animation view in the last branch, where the
            // item view itself is animated instead of its container.
            if (bottomLeftContainerView != null) {
                // 获取自己
                View thisContainerView = stackView.getParentContainerView();
                if (thisContainerView != null) {
                    // Same 1.05 scale and delayed 400 ms fade as the sleeve path, applied to this
                    // card's container.
                    animatorSet.playTogether(HnStackViewAnimationUtils
                        .getCardScaleAnimator(thisContainerView, thisContainerView.getScaleX(), 1.05f,
                            500, 0, pathInterpolator));
                    animatorSet.playTogether(HnStackViewAnimationUtils
                        .getCardTranparencyAnimator(thisContainerView, HnStackViewUtils.getViewAlpha(thisContainerView),
                            0, 400, 100, pathInterpolator));
                } else {
                    HnLogger.error(TAG, "getFlingLeftDisappearAnimator, thisContainerView is null!!");
                }
                if (bottomLeftContainerView != null) {
                    if (isJsCard) {
                        if (supportCapsule) {
                            // Only a JS card with capsule support gets the secondary card from
                            // onFlingLeftWithBigCardReady moved into the bottom-left container,
                            // and only when that card currently has a parent container.
                            if ((secondaryItemView != null) && secondaryItemView.getParentContainerView() != null) {
                                HnStackViewItemView newSecondaryItemView = secondaryItemView;
                                // removeAllViews empties the card's current parent so that the
                                // addView below does not fail on a view that still has a parent;
                                // every other child of that parent is removed too.
                                newSecondaryItemView.getParentContainerView().removeAllViews();
                                bottomLeftContainerView.addView(newSecondaryItemView);
                                // 旧卡渐隐，新副卡渐显
                                if (bottomLeftContainerView.getChildCount() > 1) {
                                    // More than one child means an earlier card is still at index
                                    // 0, so the two cross-fade: the new card starts invisible and
                                    // fades in over 500 ms while the old card fades out. With a
                                    // single child the new card keeps its current alpha.
                                    newSecondaryItemView.setAlpha(0f);
                                    // Assumes the child at index 0 is an HnStackViewItemView; a
                                    // different view type there makes the cast throw.
                                    HnStackViewItemView oldBaseCard = (HnStackViewItemView) bottomLeftContainerView
                                        .getChildAt(0);
                                    if (oldBaseCard != null) {
                                        animatorSet.playTogether(HnStackViewAnimationUtils
                                            .getCardTranparencyAnimator(oldBaseCard, oldBaseCard.getAlpha(), 0,
                                                500, 0, pathInterpolator));
                                        animatorSet.playTogether((HnStackViewAnimationUtils
                                            .getCardTranparencyAnimator(newSecondaryItemView,
                                                newSecondaryItemView.getAlpha(), 1, 500, 0,
                                                pathInterpolator)));
                                    }
                                }
                            }
                        }

                        // 副卡片正常大小显示
                        animatorSet.playTogether(
                            HnStackViewAnimationUtils.getCardTranparencyAnimator(bottomLeftContainerView,
                                bottomLeftContainerView.getAlpha(), 1, 500, 0, pathInterpolator));
                        // The container scales from its current value back to 1, undoing the
                        // reduced scale that the drag and fling-left builders leave on it.
                        animatorSet.playTogether(
                            HnStackViewAnimationUtils.getCardScaleAnimator(bottomLeftContainerView,
                                bottomLeftContainerView.getScaleX(), 1, 500, 0, pathInterpolator));
                    } else {
                        // 副卡片直接隐藏
                        bottomLeftContainerView.setAlpha(0f);
                    }
                } else {
                    HnLogger.error(TAG, "mBottomLeftContainerView is null when getFlingLeftDisappearAnimator");
                }
            } else {
                // 获取自己
                if (stackView != null) {
                    // With no companion container, the item view itself, not its parent, gets the
                    // same 1.05 scale and the delayed 400 ms fade.
                    animatorSet.playTogether(HnStackViewAnimationUtils
                        .getCardScaleAnimator(stackView, stackView.getScaleX(), 1.05f, 500, 0,
                            pathInterpolator));
                    animatorSet.playTogether(
                        HnStackViewAnimationUtils.getCardTranparencyAnimator(stackView,
                            HnStackViewUtils.getViewAlpha(stackView), 0, 400, 100,
                            pathInterpolator));
                } else {
                    HnLogger.error(TAG, "getFlingLeftDisappearAnimator, thisContainerView is null!!");
                }

                if (bottomLeftAnimView != null) {
                    // A JS card brings the plain companion view to full opacity and scale; any
                    // other card hides the view at once, before the set starts.
                    if (isJsCard) {
                        // 副卡片正常大小显示
                        animatorSet.playTogether(HnStackViewAnimationUtils
                            .getCardTranparencyAnimator(bottomLeftAnimView, bottomLeftAnimView.getAlpha(), 1,
                                500, 0, pathInterpolator));
                        animatorSet.playTogether(
                            HnStackViewAnimationUtils.getCardScaleAnimator(bottomLeftAnimView,
                                bottomLeftAnimView.getScaleX(), 1, 500, 0, pathInterpolator));
                    } else {
                        // 副卡片直接隐藏
                        bottomLeftAnimView.setAlpha(0f);
                    }
                } else {
                    HnLogger.error(TAG, "mBottomLeftAnimView is null when getFlingLeftDisappearAnimator");
                }
            }
        }

        return animatorSet;
    }

    /**
     * 展开态删除动画；存在另一容器时交由另一容器组合动画
     */
    @Override
    public AnimatorSet getOpenStateDeleteAnimator(final HnStackViewItemView originItemView,
        final StackItemAnimCallback animationListener, HnMultiStackView mHnMultiStackView, StackItem stackItem,
        boolean isLtr, int eventType, float velocity) {
        // Builds this card's own step first. When another container exists, the step goes to that
        // container's strategy together with the bottom-left companions, and that strategy
        // combines it with a second step and adds the listeners.
        AnimatorSet leftAni = genAnimatorSet(eventType, isLtr, velocity);
        if (HnStackViewUtils.isOtherContainerExist(stackView, TAG, "getOpenStateDeleteAnimator")) {
            HnStackViewItemView otherItemView = stackView.getOtherItemView();
            // The combined set, which includes leftAni, is whatever the other container's inner
            // builder returns; nothing is started here.
            return otherItemView.getParentContainerView().getOpenStateDeleteAnimatorInner(originItemView,
                animationListener, mHnMultiStackView, stackItem, isLtr, leftAni,
                bottomLeftContainerView, eventType, bottomLeftAnimView);
        } else {
            if (leftAni != null) {
                // Without a partner, the step gets only the deletion callback listener, with the
                // argument 1, and is returned unstarted.
                OpenStateDeleteCallbackListener openStateDeleteCallbackListener =
                    new OpenStateDeleteCallbackListener(mHnMultiStackView, animationListener, stackItem, 1);
                leftAni.addListener(openStateDeleteCallbackListener);
            }
            return leftAni;
        }
    }

    @Override
    public AnimatorSet getOpenStateDeleteAnimatorInner(final HnStackViewItemView originItemView,
        final StackItemAnimCallback animationListener, HnMultiStackView mHnMultiStackView, StackItem stackItem,
        boolean isLtr, AnimatorSet leftAni, HnStackItemContainerView anotherContainer,
        int eventType, View anotherAni) {
        // The local variable shadows the field but holds the same value, read through
        // getStackView.
        HnStackViewItemView stackView = getStackView();
        // Event types 19 and 21 are the ones genAnimatorSet sends to the disappear builder; here
        // they decide the JS-card handling of the companion container.
        boolean isJsCard = (eventType == 19
            || eventType == 21);
        // errLog keeps the first check that fails, so only one message is logged and the method
        // returns null before any view is touched.
        String errLog = null;
        HnStackItemContainerView otherAniView = null;

        if (stackView == null) {
            errLog = "getOpenStateDeleteAnimatorInner: originItemView is null";
        } else if (stackView.getParentContainerView() == null) {
            errLog = "getOpenStateDeleteAnimatorInner: originItemView.getParentContainerView() is null";
        }

        if (errLog == null) {
            HnStackItemContainerView otherContainerView =
                stackView.getParentContainerView().getOtherContainerView();
            if (anotherContainer != null) {
                // otherAniView is the partner of the incoming anotherContainer; only the !isLtr
                // path uses it, passing it to SingleEventListener.
                otherAniView = anotherContainer.getOtherContainerView();
            }
            HnStackItemContainerView thisContainerView =
                (HnStackItemContainerView) stackView.getParentContainerView();
            if (otherContainerView == null || thisContainerView == null) {
                errLog = "getOpenStateDeleteAnimatorInner: otherContainerView or thisContainerView is null";
            }
        }

        if (errLog != null) {
            HnLogger.error(TAG, errLog);
            return null;
        }

        // 获取自己
        HnStackItemContainerView otherContainerView =
            stackView.getParentContainerView().getOtherContainerView();
        // Both containers are fetched again because the ones checked above were scoped to the if
        // block; those checks guarantee both are non-null here.
        HnStackItemContainerView thisContainerView =
            (HnStackItemContainerView) stackView.getParentContainerView();

        // 本次动效
        AnimatorSet animatorSet = new AnimatorSet();

        // 整体动效，包含之前动效，和本次动效
        AnimatorSet allAni = new AnimatorSet();
        Interpolator pathInterpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        // There are three exclusive paths. With !isLtr, this container stretches over the other
        // one and runs together with leftAni. With isLtr and a companion view, the view slides
        // down into this container after leftAni ends. Otherwise the base card's secondary
        // container slides down instead.
        if (!isLtr) {
            // 小卡片渐显
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(originItemView, 0, 1,
                250, 0, pathInterpolator));
            // 主卡渐隐
            animatorSet.playTogether(HnStackViewAnimationUtils
                .getCardTranparencyAnimator(stackView, 1, isSleeveStyle() ? 1 : 0, 250, 0,
                    pathInterpolator));
            // 展开到另一容器的右边缘
            animatorSet.playTogether(
                HnStackViewAnimationUtils.getCardStretchAnimator(thisContainerView, thisContainerView.getLeft(),
                    otherContainerView.getRight(), 500, 0, pathInterpolator,
                    isSleeveStyle()));

            // In sleeve style the main card's fade target above is 1, so it stays visible, and the
            // companion container is left as it is.
            if (!isSleeveStyle()) {
                // 副主卡渐显并放大
                if (isJsCard) {
                    // A JS card's companion container is hidden at once. For other cards it
                    // animates from alpha 0.6 and scale 0.85, the values onMovingLeft gives it at
                    // zero progress.
                    if (anotherContainer != null) {
                        anotherContainer.setAlpha(0);
                    }
                } else {
                    animatorSet.playTogether(
                        HnStackViewAnimationUtils.getCardTranparencyAnimator(anotherContainer, 0.6f, 1,
                            500, 0, pathInterpolator));
                    animatorSet.playTogether(HnStackViewAnimationUtils
                        .getCardScaleAnimator(anotherContainer, 0.85f, 1, 500, 0, pathInterpolator));
                }

            }

            // Parallel: leftAni and this step start together, so the stretch overlaps the other
            // card's exit.
            allAni.playTogether(leftAni, animatorSet);

            HnStackItemContainerView otherAniFinalView = otherAniView;
            // Completion for this path goes through SingleEventListener, which is attached to this
            // step and not to allAni.
            SingleEventListener singleEventListener =
                new SingleEventListener(this, originItemView, thisContainerView,
                    isJsCard, otherContainerView, otherAniFinalView, anotherContainer, 1);

            animatorSet.addListener(singleEventListener);
        } else if (anotherAni != null) {
            // The companion view is moved into this container only when it is not already a child
            // there, because Android throws if addView gets a view that still has a parent.
            if (anotherAni.getParent() != null) {
                if (anotherAni.getParent() != thisContainerView) {
                    ((ViewGroup) anotherAni.getParent()).removeView(anotherAni);
                    thisContainerView.addView(anotherAni);
                }
            } else {
                thisContainerView.addView(anotherAni);
            }
            // Set before the start so the first frame already matches the translate animator's
            // start value of minus the measured height, e.g. -600 for a 600-pixel container, which
            // then slides down to 0.
            anotherAni.setTranslationY(-thisContainerView.getMeasuredHeight());
            // 小卡片渐显
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(originItemView, 1, 1,
                250, 0, pathInterpolator));

            // 副卡渐显
            animatorSet.playTogether(
                HnStackViewAnimationUtils.getCardTranparencyAnimator(anotherAni, 1, 1, 500, 0,
                    pathInterpolator));
            // 副卡缩回
            animatorSet.playTogether(
                HnStackViewAnimationUtils.getCardTranslateYAnimator(anotherAni, -thisContainerView
                    .getMeasuredHeight(), 0, 500, 0, pathInterpolator));

            // The other container also slides down from one measured height above, in step with
            // the companion view.
            animatorSet.playTogether(HnStackViewAnimationUtils
                .getCardTranslateYAnimator(otherContainerView, -otherContainerView
                    .getMeasuredHeight(), 0, 500, 0, pathInterpolator));

            if (anotherContainer != null) {
                // With a big base layout, both the companion container and this container's card
                // fade to 0 over 500 ms; otherwise the companion is made fully opaque at once
                // before it shrinks.
                if (anotherContainer.getStackItemView().isBigBaseLayout()) {
                    // 上层卡片隐藏
                    animatorSet.playTogether(
                        HnStackViewAnimationUtils.getCardTranparencyAnimator(anotherContainer, 1, 0,
                            500, 0, pathInterpolator));

                    // 下层卡片隐藏幕布
                    animatorSet.playTogether(HnStackViewAnimationUtils
                        .getCardTranparencyAnimator(thisContainerView.getStackItemView(), 1, 0,
                            500, 0, pathInterpolator));
                } else {
                    anotherContainer.setAlpha(1);
                }
                // 副主卡小卡化
                animatorSet.playTogether(
                    HnStackViewAnimationUtils.getCardScaleAnimator(anotherContainer, 1, 0.9f,
                        500, 0, pathInterpolator));
            }

            // 主卡小卡化
            animatorSet.playTogether(
                HnStackViewAnimationUtils.getCardScaleAnimator(thisContainerView.getStackItemView(), 1, 0.9f,
                    500, 0, pathInterpolator));

            // Sequential: this step begins only after leftAni ends, unlike the parallel !isLtr
            // path.
            allAni.playSequentially(leftAni, animatorSet);
            // ReplaceEndListener receives the companion view that was moved above, together with
            // both containers.
            ReplaceEndListener replaceEndListener =
                new ReplaceEndListener(this, originItemView, otherContainerView, anotherAni, thisContainerView);
            animatorSet.addListener(replaceEndListener);
        } else {
            // 获取base卡副卡所在容器
            View baseSecondaryContainerView = null;
            // The base card's secondary container is read only when
            // HnStackViewUtils.isBaseSecondaryExist returns true; otherwise its slide is skipped.
            if (HnStackViewUtils.isBaseSecondaryExist(mHnMultiStackView, TAG,
                "getOpenStateDeleteAnimatorInner")) {
                baseSecondaryContainerView =
                    mHnMultiStackView.getBaseCard().getSecondaryCardView().getParentContainerView();
            }
            // 小卡片渐显
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(originItemView, 1, 1,
                250, 0, pathInterpolator));

            if (baseSecondaryContainerView != null) {
                // The alpha animator runs from 1 to 1, holding full opacity while the container
                // slides down from one measured height above to 0 over 500 ms.
                animatorSet.playTogether(
                    HnStackViewAnimationUtils.getCardTranparencyAnimator(baseSecondaryContainerView, 1, 1, 500, 0,
                        pathInterpolator));
                animatorSet.playTogether(
                    HnStackViewAnimationUtils.getCardTranslateYAnimator(baseSecondaryContainerView,
                        -baseSecondaryContainerView.getMeasuredHeight(), 0, 500, 0, pathInterpolator));
            }

            animatorSet.playTogether(HnStackViewAnimationUtils
                .getCardTranslateYAnimator(otherContainerView, -otherContainerView
                    .getMeasuredHeight(), 0, 500, 0, pathInterpolator));

            if (anotherContainer != null) {
                // The alpha animator holds 1 to 1 while the companion container shrinks to 0.9.
                animatorSet.playTogether(
                    HnStackViewAnimationUtils.getCardTranparencyAnimator(anotherContainer, 1, 1,
                        500, 0, pathInterpolator));
                // 副主卡小卡化
                animatorSet.playTogether(
                    HnStackViewAnimationUtils.getCardScaleAnimator(anotherContainer, 1, 0.9f,
                        500, 0, pathInterpolator));
            }

            // 主卡小卡化
            animatorSet.playTogether(
                HnStackViewAnimationUtils.getCardScaleAnimator(thisContainerView, 1, 0.9f,
                    500, 0, pathInterpolator));

            // Again sequential after leftAni; AnimCallbackListener receives both containers with
            // the argument 3.
            allAni.playSequentially(leftAni, animatorSet);
            AnimCallbackListener animCallbackListener =
                new AnimCallbackListener(this, originItemView, otherContainerView, thisContainerView, 3);
            animatorSet.addListener(animCallbackListener);
        }
        // Sleeve style adds a scale-to-1 animator for each container that is not a JS card. These
        // join the current step, which allAni already holds, whichever path built it.
        if (isSleeveStyle()) {
            if (!thisContainerView.isJsCard()) {
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(thisContainerView,
                    thisContainerView.getScaleX(), 1, 500, 0, pathInterpolator));
            }

            if (!otherContainerView.isJsCard()) {
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(otherContainerView,
                    otherContainerView.getScaleX(), 1, 500, 0, pathInterpolator));
            }
        }

        // The deletion callback, with the argument 2, sits on allAni, so it runs after both steps;
        // the path listeners above are on the inner step only.
        OpenStateDeleteCallbackListener openStateDeleteCallbackListener =
            new OpenStateDeleteCallbackListener(mHnMultiStackView, animationListener, stackItem, 2);
        allAni.addListener(openStateDeleteCallbackListener);
        return allAni;
    }

    @Override
    public boolean onFlingLeftWithBigCardReady(final HnStackViewItemView originItemView,
        final StackItemAnimCallback animationListener, HnMultiStackView mHnMultiStackView, StackItem stackItem,
        boolean isLtr, int eventType, float velocity) {

        // Capsule support and the secondary card are captured before genAnimatorSet because
        // getFlingLeftDisappearAnimator reads both fields.
        this.supportCapsule = mHnMultiStackView.isSupportCapsule();
        this.secondaryItemView = stackItem.getSecondaryCardView();
        AnimatorSet anotherAni = genAnimatorSet(eventType, isLtr, velocity);

        // With no partner container, this strategy starts its own step at once with the deletion
        // listener (argument 0) and reports false.
        if (!HnStackViewUtils.isOtherContainerExist(stackView, TAG,
            "onFlingLeftWithBigCardReady")) {
            if (anotherAni != null) {
                OpenStateDeleteCallbackListener openStateDeleteCallbackListener =
                    new OpenStateDeleteCallbackListener(mHnMultiStackView, animationListener, stackItem, 0);
                anotherAni.addListener(openStateDeleteCallbackListener);
                anotherAni.start();
            }
            return false;
        }
        // Otherwise the partner container gets the unstarted step and bottomLeftContainerView, and
        // its answer is returned.
        return stackView.getOtherItemView().getParentContainerView()
            .changeToSingleEvent(originItemView, animationListener, mHnMultiStackView, stackItem, isLtr, anotherAni,
                bottomLeftContainerView, eventType);
    }

    /**
     * 双事件标记为单事件动画
     */
    @Override
    public boolean changeToSingleEvent(final HnStackViewItemView originItemView,
        final StackItemAnimCallback animationListener, HnMultiStackView mHnMultiStackView, StackItem stackItem,
        boolean isLtr, AnimatorSet anotherAni, HnStackItemContainerView anotherContainer,
        int eventType, View anotherAniView) {

        // Delegates to the inner builder, starts the result and returns true. A failed check there
        // yields null, which returns false with nothing started.
        AnimatorSet animatorSet =
            getOpenStateDeleteAnimatorInner(originItemView, animationListener, mHnMultiStackView, stackItem, isLtr,
                anotherAni,
                anotherContainer, eventType, anotherAniView);
        if (animatorSet != null) {
            animatorSet.start();
            return true;
        }
        return false;
    }

    /**
     * 初始化动画涉及的副卡视图
     */
    @Override
    public void initAnimViews(final boolean isAnimColChange, final HnStackItemContainerView originContainer,
        HnStackItemContainerView initAnotherContainer, View anotherAniView, HnSleeveVhView anotherSleeve) {
        // isAnimColChange chooses the source of the companions: true takes the ones passed in,
        // false derives them from originContainer.
        final boolean isRecoverInitState = isAnimColChange;
        if (isRecoverInitState) {
            bottomRightContainerView = initAnotherContainer;

            if (anotherAniView == null) {
                bottomLeftContainerView = null;
                bottomLeftAnimView = null;
            } else {
                // A container view goes to bottomLeftContainerView and any other view to
                // bottomLeftAnimView, so this branch leaves at most one of them non-null.
                if (anotherAniView instanceof HnStackItemContainerView) {
                    bottomLeftContainerView = (HnStackItemContainerView) anotherAniView;
                    bottomLeftAnimView = null;
                } else {
                    bottomLeftContainerView = null;
                    bottomLeftAnimView = anotherAniView;
                }
            }

            if (bottomLeftContainerView == null && bottomLeftAnimView != null) {
                // 将动画视图挂到当前卡片所在容器下
                ViewGroup itemCtParent = getStackView().getParentContainerView();
                if (bottomLeftAnimView.getParent() != null) {
                    if (bottomLeftAnimView.getParent() != itemCtParent) {
                        ((ViewGroup) bottomLeftAnimView.getParent()).removeView(bottomLeftAnimView);
                        itemCtParent.addView(bottomLeftAnimView);
                        bottomLeftAnimView.setTranslationZ(-3);
                    }
                } else {
                    itemCtParent.addView(bottomLeftAnimView);
                    bottomLeftAnimView.setTranslationZ(-3);
                }
            }
        } else {
            // This branch never touches bottomLeftAnimView, so a value from an earlier call stays
            // in place.
            bottomRightContainerView = originContainer;
            // With a null origin, bottomLeftContainerView is not reassigned here and keeps its
            // earlier value unless that value was null.
            if (originContainer != null) {
                bottomLeftContainerView = originContainer.getOtherContainerView();
            }
            // When the origin has no partner, the origin container itself serves as the
            // bottom-left container.
            if (bottomLeftContainerView == null) {
                bottomLeftContainerView = bottomRightContainerView;
            }
        }

        // sleeveVhView is replaced only when an origin container is given.
        if (originContainer != null) {
            sleeveVhView = originContainer.getParentSleeveVhView();
        }
    }

    @Override
    public void initAnimViews(boolean isAnimColChange, final HnStackItemContainerView originContainer,
        HnStackItemContainerView initAnotherContainer,
        View anotherAniView, HnSleeveVhView anotherSleeve, boolean isInvertedMode) {
        // isInvertedMode plays no part; the call goes to the five-argument form.
        initAnimViews(isAnimColChange, originContainer, initAnotherContainer, anotherAniView, anotherSleeve);
    }

    @Override
    public boolean needTransAnotherToSingleEvent(boolean isLtr) {
        // True for both directions.
        return true;
    }

    @Override
    public void initCombineAnimViews(boolean isAnimColChange, final HnStackViewItemView combineCard,
        HnStackViewItemView combineAnotherCard) {
        // Only the second card argument is kept; getAddOneTopAnimator and getCombineCardView read
        // it.
        combineCardView = combineAnotherCard;
    }

    @Override
    public void onMovingLeft(final HnStackItemContainerView containerView, float distance, float percent,
        HnStackItemContainerView anotherContainer, HnSleeveVhView anotherSleeve,
        View anotherAniView, boolean isLtr, HnMultiStackView mHnMultiStackView) {
        // 主卡片平移
        HnStackViewUtils.TransBuilder transBuilder = new HnStackViewUtils.TransBuilder();
        // The main card follows the drag distance exactly at full opacity.
        transBuilder.translationX = distance;
        transBuilder.translationY = 0;
        transBuilder.alpha = 1;
        HnStackViewUtils.TransBuilder.setTrans(stackView, transBuilder);

        // 获取副卡片
        this.bottomLeftContainerView = null;
        this.bottomRightContainerView = null;
        this.sleeveVhView = null;
        // Clearing the container and sleeve fields first means initAnimViews starts from null for
        // them; bottomLeftAnimView is not cleared and is replaced only when isLtr is true, which
        // is passed as isAnimColChange.
        initAnimViews(isLtr, containerView, anotherContainer, anotherAniView, anotherSleeve);

        if (!isSleeveStyle()) {
            // 副卡片平移、缩放
            if (bottomLeftContainerView != null) {
                transBuilder.translationX = 0;
                transBuilder.translationY = 0;
                // The builder is reused, so scale and alpha are added to the values above. Scale
                // is 0.85 + 0.05 * percent and alpha is 0.6 * (1 - percent): at percent 0.5 that
                // gives scale 0.875 and alpha 0.3, so the companion grows slightly while fading
                // out.
                transBuilder.scaleX = 0.85f - (1 - 1.05f) * percent;
                transBuilder.scaleY = 0.85f - (1 - 1.05f) * percent;
                transBuilder.alpha = 0.6f - 0.6f * percent;
                HnStackViewUtils.TransBuilder.setTrans(bottomLeftContainerView, transBuilder);
            } else if (bottomLeftAnimView != null) {
                // The plain companion view gets the same values when no companion container was
                // recorded.
                transBuilder.translationX = 0;
                transBuilder.translationY = 0;
                transBuilder.scaleX = 0.85f - (1 - 1.05f) * percent;
                transBuilder.scaleY = 0.85f - (1 - 1.05f) * percent;
                transBuilder.alpha = 0.6f - 0.6f * percent;
                HnStackViewUtils.TransBuilder.setTrans(bottomLeftAnimView, transBuilder);
            }
        }
    }

    @Override
    public void onMovingRight(HnStackItemContainerView containerView, float distance, int distanceThreshold,
        HnStackViewAdapter hnStackViewAdapter, boolean isJs) {
        // 主卡片平移
        HnStackViewUtils.TransBuilder transBuilder = new HnStackViewUtils.TransBuilder();
        // For a zero or negative distance, the raw distance is used unchanged.
        float translationX = distance;
        if (stackView != null) {
            float roll = 0.3f;
            // A rightward drag is damped to at most 0.3 of the threshold along a quarter sine.
            // With threshold 200 and distance 100 that is 60 * sin(pi/4), about 42.4. From a
            // distance of 200 onward it stays at 60.
            if (distance > 0) {
                translationX = distanceThreshold * roll;
                translationX = Math.abs(distance) >= distanceThreshold ? distance > 0 ? translationX : -translationX :
                    (float) (translationX * Math.sin(distance / distanceThreshold * Math.PI / 2));
            }
            transBuilder.translationX = translationX;
            transBuilder.translationY = 0;
            HnStackViewUtils.TransBuilder.setTrans(stackView, transBuilder);
        }

        // 获取base卡
        StackItem stackItem = (StackItem) hnStackViewAdapter.getBaseCard();

        // The companion is repositioned only outside sleeve style and only when a container is
        // given; the containerView fallback used above is the container itself when it has no
        // partner.
        if (!isSleeveStyle()) {
            // 获取副卡容器
            if (containerView != null) {
                // 获取新副卡
                this.bottomLeftContainerView = containerView.getOtherContainerView() == null ?
                    containerView : containerView.getOtherContainerView();

                // For a JS drag on a container without a partner, the base card's secondary
                // container replaces that fallback, when the base card has a secondary view.
                if (isJs && stackItem != null && containerView.getOtherContainerView() == null) {
                    HnStackViewItemView secondaryItemView = stackItem.getSecondaryCardView();
                    if (secondaryItemView != null) {
                        this.bottomLeftContainerView =
                            (HnStackItemContainerView) secondaryItemView.getParentContainerView();
                    }
                }

                // perDistance is the drag progress capped at 1. With threshold 200 and distance
                // 100 it is 0.5, giving scale 0.9 - 0.05 * 0.5 = 0.875 and alpha 0.3.
                float perDistance = Math.min(1, Math.abs(distance) / distanceThreshold);

                // 副卡片平移、缩放
                transBuilder.translationX = 0;
                transBuilder.translationY = 0;
                transBuilder.scaleX = 0.9f + (1 - 1.05f) * perDistance;
                transBuilder.scaleY = 0.9f + (1 - 1.05f) * perDistance;
                transBuilder.alpha = perDistance * 0.6f;

                // bottomLeftContainerView is null here only when the secondary card has no parent
                // container; in that case the plain companion view recorded earlier receives the
                // values.
                if (bottomLeftContainerView != null) {
                    HnStackViewUtils.TransBuilder.setTrans(bottomLeftContainerView, transBuilder);
                } else {
                    HnStackViewUtils.TransBuilder.setTrans(bottomLeftAnimView, transBuilder);
                }
            }
        }
    }

    @Override
    public float getScaleXWhenTransSingleEventCard(boolean isLtr) {
        // Ratio of a target width to this card's measured width. With ltr it uses the partner
        // container's width; otherwise it uses the span from this container's left edge to the
        // partner's right edge, e.g. (900 - 100) / 400 = 2.0. A missing partner container throws.
        float maxWidth = stackView.getMeasuredWidth();
        float otherWidth = isLtr ? (float) stackView.getParentContainerView().getOtherContainerView().getWidth() :
            (float) stackView.getParentContainerView().getOtherContainerView().getRight() -
                (float) stackView.getParentContainerView().getLeft();
        return otherWidth / maxWidth;
    }

    @Override
    public int getTranslationXWhenTransBigCard(boolean isInvertedLtr) {
        // Distance between the two containers' right edges, truncated to int: 900 - 500 gives 400.
        // The direction argument does not change it.
        float offsetX = (float) (stackView.getParentContainerView().getOtherContainerView().getRight())
            - (float) (stackView.getParentContainerView().getRight());
        return (int) offsetX;
    }

    @Override
    public boolean isBaseCard() {
        return false;
    }


    private AnimatorSet getFlingLeftAnimator(final int eventType, final boolean isJsCard, final float velocity) {
        AnimatorSet animatorSet = new AnimatorSet();
        float absVelocity = Math.abs(velocity);
        // 不小于1500则快速滑动
        boolean isFlingLeftFast = Float.compare(absVelocity, 1500f) >= 0;
        Interpolator pathInterpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        // The card leaves fully to the left and ends one width left of its resting place.
        int targetX = -stackView.getWidth();
        long slideDuration;
        // A fast fling (speed at least 1500) takes the remaining distance divided by the speed:
        // width 1000, translationX -400 and speed 3000 give 600 / 3000 * 1000 = 200 ms. A slow one
        // scales 500 ms by the part not yet dragged: the same card gives 500 - 0.4 * 500 = 300 ms.
        if (isFlingLeftFast) {
            slideDuration = (long) ((stackView.getWidth() + stackView.getTranslationX()) / absVelocity * 1000);
        } else {
            slideDuration = 500L - (long) ((-stackView.getTranslationX() / stackView.getWidth()) *
                500f);
        }
        // Clamped to 0 to 500 ms, so a drag past the width or a very low speed cannot give a
        // negative or overlong slide.
        slideDuration = Math.min(Math.max(slideDuration, 0), 500L);
        // 主卡平移
        animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateXAnimator(stackView,
            stackView.getTranslationX(),
            targetX, slideDuration, 0, pathInterpolator));
        if (!isSleeveStyle()) {
            // 副卡片淡入
            if (bottomLeftContainerView != null) {
                // Non-JS companions return to the resting alpha 0.6 and scale 0.85 in step with
                // the slide; JS companions instead go to full opacity and scale over a fixed 500
                // ms.
                if (!isJsCard) {
                    animatorSet.playTogether(HnStackViewAnimationUtils.
                        getCardTranparencyAnimator(bottomLeftContainerView, bottomLeftContainerView.getAlpha(),
                            0.6f, slideDuration, 0, pathInterpolator));
                    animatorSet.playTogether(HnStackViewAnimationUtils.
                        getCardScaleAnimator(bottomLeftContainerView, bottomLeftContainerView.getScaleX(),
                            0.85f, slideDuration, 0, pathInterpolator));
                } else {
                    // 恢复不透明并还原大小
                    animatorSet.playTogether(HnStackViewAnimationUtils.
                        getCardTranparencyAnimator(bottomLeftContainerView, bottomLeftContainerView.getAlpha(), 1,
                            500, 0, pathInterpolator));
                    animatorSet.playTogether(HnStackViewAnimationUtils.
                        getCardScaleAnimator(bottomLeftContainerView, bottomLeftContainerView.getScaleX(), 1,
                            500, 0, pathInterpolator));
                }
            } else if (bottomLeftAnimView != null) {
                if (!isJsCard) {
                    animatorSet.playTogether(HnStackViewAnimationUtils.
                        getCardTranparencyAnimator(bottomLeftAnimView, bottomLeftAnimView.getAlpha(), 0.6f,
                            slideDuration, 0, pathInterpolator));
                    animatorSet.playTogether(HnStackViewAnimationUtils.
                        getCardScaleAnimator(bottomLeftAnimView, bottomLeftAnimView.getScaleX(), 0.85f,
                            slideDuration, 0, pathInterpolator));
                } else {
                    // 恢复不透明并还原大小
                    animatorSet.playTogether(HnStackViewAnimationUtils.
                        getCardTranparencyAnimator(bottomLeftAnimView, bottomLeftAnimView.getAlpha(), 1,
                            500, 0, pathInterpolator));
                    animatorSet.playTogether(HnStackViewAnimationUtils.
                        getCardScaleAnimator(bottomLeftAnimView, bottomLeftAnimView.getScaleX(), 1,
                            500, 0, pathInterpolator));
                }
            } else {
                HnLogger.error(TAG, "mBottomLeftAnimView is null when getFlingLeftAnimator");
            }
        }
        return animatorSet;
    }

    // 供外部动画监听器读取合并卡片
    public static HnStackViewItemView getCombineCardView(HnStackParallelSecondaryStrategy strategy) {
        // Throws when strategy is null, and returns null until initCombineAnimViews has run.
        return strategy.combineCardView;
    }

    private boolean isSleeveStyle() {
        // A strategy without a card counts as non-sleeve, so the builders take their non-sleeve
        // paths.
        if (stackView == null) {
            return false;
        } else {
            return stackView.isSleeveStyle();
        }
    }

    // 供外部动画监听器判断是否为套袖样式
    public static boolean isSleeveStyleOf(HnStackParallelSecondaryStrategy strategy) {
        // Gives the same answer as the private check, including false when the strategy has no
        // card.
        return strategy.isSleeveStyle();
    }

    private AnimatorSet getUpdateDisappearAnimator(int eventType, final boolean isJsCard, final float velocity) {
        // 主副卡片无更新动效
        AnimatorSet animatorSet = new AnimatorSet();
        // Event type 20 ends here: an error is logged and an empty set is returned, so starting it
        // does nothing.
        HnLogger.error(TAG, "illegal!! getUpdateDisappearAnimator is called!");
        return animatorSet;
    }

    private AnimatorSet getRestoreAnimator(final int eventType, final boolean isJsCard, final float velocity) {
        // The main card slides back to 0 and returns to full opacity over 500 ms. Outside sleeve
        // style, only a companion container, not a plain companion view, fades to 0 and shrinks to
        // 0.9.
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator pathInterpolator = HnInterpolatorBuilder.createFrictionInterpolator();

        // 主卡回弹动画
        animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateXAnimator(stackView,
            stackView.getTranslationX(),
            0, 500, 0, pathInterpolator));

        // 主卡恢复透明度
        animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(stackView,
            HnStackViewUtils.getViewAlpha(stackView), 1f, 500, 0, pathInterpolator));

        if (!isSleeveStyle()) {
            if (bottomLeftContainerView != null) {
                // 副卡片变透明
                animatorSet.playTogether(HnStackViewAnimationUtils.
                    getCardTranparencyAnimator(bottomLeftContainerView, HnStackViewUtils.getViewAlpha
                        (bottomLeftContainerView), 0, 500, 0, pathInterpolator));

                //缩小
                animatorSet.playTogether(HnStackViewAnimationUtils.
                    getCardScaleAnimator(bottomLeftContainerView, bottomLeftContainerView.getScaleX(),
                        0.9f, 500, 0, pathInterpolator));
            }
        }
        return animatorSet;
    }

    private AnimatorSet getMovingRightAnimator(final int eventType, final boolean isJsCard,
        final float velocity) {
        // Every animator here takes 150 ms. The card returns to translation 0 and scale 1. The
        // companion, trying the container first and then the plain view, drops its Y offset, fades
        // to 0 and shrinks to 0.9.
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator pathInterpolator = HnInterpolatorBuilder.createFrictionInterpolator();

        // 主卡平移回来，缩放回来
        if (stackView != null) {
            animatorSet.playTogether(HnStackViewAnimationUtils
                .getCardTranslateXAnimator(stackView, stackView.getTranslationX(), 0f, 150, 0,
                    pathInterpolator));

            animatorSet.playTogether(
                HnStackViewAnimationUtils.getCardScaleAnimator(stackView, stackView.getScaleX(), 1,
                    150, 0, pathInterpolator));
        }

        if (!isSleeveStyle()) {
            if (bottomLeftContainerView != null) {
                // 副卡片平移，渐隐,缩放
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateYAnimator(bottomLeftContainerView,
                    bottomLeftContainerView.getTranslationY(), 0, 150, 0, pathInterpolator));

                animatorSet.playTogether(HnStackViewAnimationUtils.
                    getCardTranparencyAnimator(bottomLeftContainerView, HnStackViewUtils.getViewAlpha
                        (bottomLeftContainerView), 0, 150, 0, pathInterpolator));

                animatorSet.playTogether(HnStackViewAnimationUtils.
                    getCardScaleAnimator(bottomLeftContainerView, bottomLeftContainerView.getScaleX(),
                        0.9f, 150, 0, pathInterpolator));
            } else {
                if (bottomLeftAnimView != null) {
                    // 副卡片平移，渐隐,缩放
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateYAnimator(bottomLeftAnimView,
                        bottomLeftAnimView.getTranslationY(), 0, 150, 0, pathInterpolator));

                    animatorSet.playTogether(HnStackViewAnimationUtils.
                        getCardTranparencyAnimator(bottomLeftAnimView, HnStackViewUtils.getViewAlpha
                            (bottomLeftAnimView), 0, 150, 0, pathInterpolator));

                    animatorSet.playTogether(HnStackViewAnimationUtils.
                        getCardScaleAnimator(bottomLeftAnimView, bottomLeftAnimView.getScaleX(),
                            0.9f, 150, 0, pathInterpolator));
                } else {
                    HnLogger.error(TAG, "mBottomLeftAnimView is null when getMovingRightAnimator");
                }
            }
        }

        return animatorSet;
    }

    private AnimatorSet getAddOneTopAnimator(final int eventType, final boolean isJsCard, final float velocity) {
        AnimatorSet animatorSet = new AnimatorSet();
        float absVelocity = Math.abs(velocity);

        // 不小于1500则快速滑动
        boolean isFlingLeftFast = Float.compare(absVelocity, 1500f) >= 0;
        Interpolator pathInterpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        int targetX = -stackView.getWidth();
        long slideDuration;
        if (isFlingLeftFast) {
            slideDuration = (long) ((stackView.getWidth() + stackView.getTranslationX()) / absVelocity * 1000);
        } else {
            slideDuration = 500L - (long) ((-stackView.getTranslationX() / stackView.getWidth()) *
                500f);
        }
        // Same duration rule as getFlingLeftAnimator, but the lower clamp is 1 ms instead of 0.
        slideDuration = Math.min(Math.max(slideDuration, 1), 500L);
        // 主卡平移
        animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateXAnimator(stackView,
            stackView.getTranslationX(), targetX, slideDuration, 0, pathInterpolator));


        // 副卡片平移下移
        if (combineCardView != null) {
            // Without a combine card only the slide plays. Otherwise the combine card is animated
            // using this card's height, and AddOneTopListener, with the argument 7, is attached
            // only when this card has a parent container.
            int stackViewHeight = stackView.getHeight();
            animatorSet.playTogether(HnStackViewAnimationUtils.getAddOneTopItemAnimator(combineCardView,
                stackViewHeight));
            final HnStackItemContainerView currContainerView;
            if (getStackView() != null && getStackView().getParentContainerView() != null) {
                currContainerView = (HnStackItemContainerView) getStackView().getParentContainerView();
                animatorSet
                    .addListener(new AddOneTopListener(this, currContainerView, 7));
            }
        }
        return animatorSet;
    }
}
