/*
 * Animates the main card of a side-by-side card pair in the multi-stack view. It moves and fades
 * the card it holds while a gesture runs, and builds AnimatorSets for flings, restores, deletions
 * and added cards. The gesture callbacks onMovingLeft and onMovingRight and the initAnimViews
 * overloads fill the shared neighbour fields (main container, bottom container, bottom view,
 * sleeve views). The private animator builders read those fields later, so the setup calls must
 * come first or the neighbours are skipped. genAnimatorSet maps an integer layout code to one
 * builder. The delete and fling-ready paths build that set, then hand it with this strategy's
 * neighbour views to the partner container when one exists; otherwise they attach a delete
 * listener to the bare set.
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
import unnamed.DeleteAnimListener2;

/**
 * 并行卡片主卡的实现算法类。
 */
public class HnStackParallelMainStrategy implements HnStackStrategy {
    private static final String TAG = "HnStackParallelMainStrategy";

    /**
     * Card view this strategy moves, set by the one-argument constructor or setStackView. Most
     * builders read its width and translationX directly, so it must be set before genAnimatorSet
     * or the gesture callbacks run. isSleeveStyle, getRestoreCardAnimator, onMovingRight and
     * getOpenStateDeleteAnimatorInner do tolerate null.
     */
    private HnStackViewItemView stackItemView;

    // 指向上边或左边或右边卡片。
    private HnStackItemContainerView mainContainerView = null;

    // 指向下边卡片。
    private HnStackItemContainerView bottomAnotherContainerView = null;

    /**
     * Item view stored by initCombineAnimViews. When it is non-null, getAddTopItemAnimator adds
     * its add-one-top animation and listener, and the static getCombineItemView exposes it.
     */
    private HnStackViewItemView combineItemView = null;

    /**
     * Sleeve wrapper of mainContainerView. Both initAnimViews overloads refresh it when a
     * neighbour container is found. In sleeve style, getUpdateDisappearAnimator brings it to full
     * alpha, scale 1 and the stack view's next-layer offset.
     */
    private HnSleeveVhView sleeveView = null;

    /**
     * Sleeve view of the lower card, copied from the last initAnimViews argument even when that is
     * null. getUpdateDisappearAnimator dims it to 0.6 and shifts it up by the next-layer offset,
     * but only when it differs from sleeveView.
     */
    private HnSleeveVhView anotherSleeveView = null;

    /**
     * Card below the grabbed one. getUpdateDisappearAnimator falls back to it when
     * bottomAnotherContainerView is null or equals mainContainerView. The delete and fling-ready
     * paths forward it to the partner container. onMovingLeft does not clear it, so it can keep a
     * value from an earlier call.
     */
    private View bottomView = null;

    /**
     * 构造器。
     */
    public HnStackParallelMainStrategy() {
    }

    /**
     * 构造器。
     *
     * @param stackItemView 持有对象的引用
     */
    public HnStackParallelMainStrategy(HnStackViewItemView stackItemView) {
        // The no-argument constructor leaves stackItemView null, so setStackView must run before
        // any animation is built.
        this.stackItemView = stackItemView;
    }

    /**
     * Slides the card to -width and times the slide from the distance left. A fast fling
     * (|velocityX| at least 1500) uses distance over speed in ms: width 1000, translationX -400
     * and velocityX 2000 give 600 / 2000 * 1000 = 300 ms. A slow one takes the part still to
     * travel from 500 ms: 500 - 400 / 1000 * 500 = 300 ms.
     */
    private AnimatorSet getFlingLeftAnimator(int layoutType, boolean changeCardEvent, float velocityX) {
        long duration;
        AnimatorSet animatorSet = new AnimatorSet();
        float velocityXAbs = Math.abs(velocityX);
        boolean fastFling = Float.compare(velocityXAbs, 1500.0f) >= 0;

        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        int translationXTarget = -stackItemView.getWidth();
        if (fastFling) {
            duration = (long) (((float) stackItemView.getWidth() + stackItemView.getTranslationX()) / velocityXAbs
                    * 1000.0f);
        } else {
            duration = 500L
                    - (long) ((-stackItemView.getTranslationX() / (float) stackItemView.getWidth())
                    * 500.0f);
        }
        // A card dragged right (positive translationX) makes the slow formula exceed 500 and is
        // cut to 500. A card already past -width gives a negative fast duration, which becomes 0.
        duration = Math.min(Math.max(duration, 0), 500L);
        animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateXAnimator(stackItemView,
                stackItemView.getTranslationX(), translationXTarget, duration, 0, interpolator));
        // In sleeve style the neighbour is left alone. With changeCardEvent the neighbour returns
        // to full alpha and scale over a fixed 500 ms. Otherwise it settles at alpha 0.6 and scale
        // 0.85 in step with the slide, the values getOpenStateDeleteAnimatorInner later starts
        // from when it brings the neighbour back to 1.
        if (!isSleeveStyle() && mainContainerView != null) {
            if (changeCardEvent) {
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(
                        mainContainerView, mainContainerView.getAlpha(), 1.0f,
                        500L, 0, interpolator));
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(
                        mainContainerView, mainContainerView.getScaleX(), 1.0f,
                        500L, 0, interpolator));
            } else {
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(
                        mainContainerView, mainContainerView.getAlpha(), 0.6f,
                        duration, 0, interpolator));
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(
                        mainContainerView, mainContainerView.getScaleX(), 0.85f,
                        duration, 0, interpolator));
            }
        }
        return animatorSet;
    }

    /**
     * Reads combineItemView of the given instance, which stays null until initCombineAnimViews
     * runs. A null argument throws NullPointerException.
     */
    public static HnStackViewItemView getCombineItemView(HnStackParallelMainStrategy combineStrategiesStrategy) {
        return combineStrategiesStrategy.combineItemView;
    }

    /**
     * Reports false when there is no stackItemView, which sends callers down their non-sleeve
     * branches.
     */
    private boolean isSleeveStyle() {
        if (stackItemView == null) {
            return false;
        }
        return stackItemView.isSleeveStyle();
    }

    /**
     * Grows this card's container to 1.05 over 500 ms while fading it to 0 over 400 ms after a 100
     * ms delay, so both end at 500 ms. A missing container is only logged, and the set may then
     * have no animations.
     */
    private AnimatorSet getFlingLeftDisappearAnimator(int layoutType, boolean changeCardEvent, float velocityX) {
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        View thisContainerView = stackItemView.getParentContainerView();
        if (thisContainerView != null) {
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(thisContainerView,
                    thisContainerView.getScaleX(), 1.05f,
                    500L, 0, interpolator));
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(thisContainerView,
                    HnStackViewUtils.getViewAlpha(thisContainerView), 0.0f,
                    400L,
                    100L, interpolator));
        } else {
            HnLogger.error(TAG, "getFlingLeftDisappearAnimator, thisContainerView is null!!");
        }
        if (!isSleeveStyle() && mainContainerView != null) {
            // The neighbour is hidden at the moment the set is built, not when it plays, and
            // nothing here animates it back.
            mainContainerView.setAlpha(0.0f);
        }
        return animatorSet;
    }

    /**
     * genAnimatorSet chooses this when changeCardEvent is set. It gives the same grow-and-fade as
     * the left variant, but brings the non-sleeve neighbour back to alpha 1 and scale 1 over 500
     * ms. This card's parent container must be non-null here.
     */
    private AnimatorSet getFlingRightDisappearAnimator(int layoutType, boolean changeCardEvent, float velocityX) {
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        View thisContainerView = stackItemView.getParentContainerView();
        animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(thisContainerView,
                thisContainerView.getScaleX(), 1.05f, 500L, 0, interpolator));
        animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(thisContainerView,
                HnStackViewUtils.getViewAlpha(thisContainerView), 0.0f,
                400L,
                100L, interpolator));
        if (!isSleeveStyle() && mainContainerView != null) {
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(
                    mainContainerView, mainContainerView.getAlpha(), 1.0f,
                    500L, 0, interpolator));
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(
                    mainContainerView, mainContainerView.getScaleX(), 1.0f,
                    500L, 0, interpolator));
        }
        return animatorSet;
    }

    /**
     * Slides the card off to the left with the same timing as getFlingLeftAnimator: distance over
     * speed for a fast fling, otherwise the remaining share of 500 ms, clamped to 0..500. The
     * non-sleeve neighbour is always restored to full alpha and scale over 500 ms. genAnimatorSet
     * uses it for code 16 with changeCardEvent set.
     */
    private AnimatorSet getFlingLeftRestoreAnimator(int layoutType, boolean changeCardEvent, float velocityX) {
        long duration;
        AnimatorSet animatorSet = new AnimatorSet();
        float velocityXAbs = Math.abs(velocityX);
        boolean fastFling = Float.compare(velocityXAbs, 1500.0f) >= 0;

        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        int translationXTarget = -stackItemView.getWidth();
        if (fastFling) {
            duration = (long) (((float) stackItemView.getWidth() + stackItemView.getTranslationX()) / velocityXAbs
                    * 1000.0f);
        } else {
            duration = 500L
                    - (long) ((-stackItemView.getTranslationX() / (float) stackItemView.getWidth())
                    * 500.0f);
        }
        duration = Math.min(Math.max(duration, 0), 500L);
        animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateXAnimator(stackItemView,
                stackItemView.getTranslationX(), translationXTarget, duration, 0, interpolator));
        if (!isSleeveStyle() && mainContainerView != null) {
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(
                    mainContainerView, mainContainerView.getAlpha(), 1.0f,
                    500L, 0, interpolator));
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(
                    mainContainerView, mainContainerView.getScaleX(), 1.0f,
                    500L, 0, interpolator));
        }
        return animatorSet;
    }

    /**
     * Uses the same slide-off timing but clamps to 1..500 ms, so the translation never gets a zero
     * duration. When initCombineAnimViews has stored a combine item, that view gets the
     * add-one-top animation sized by this card's height. An AddOneTopListener receives this
     * strategy and the stack view's parent container when both exist.
     */
    private AnimatorSet getAddTopItemAnimator(int layoutType, boolean changeCardEvent, float velocityX) {
        long duration;
        float velocityXAbs = Math.abs(velocityX);
        boolean fastFling = Float.compare(velocityXAbs, 1500.0f) >= 0;

        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        int translationXTarget = -stackItemView.getWidth();
        if (fastFling) {
            duration = (long) (((float) stackItemView.getWidth() + stackItemView.getTranslationX()) / velocityXAbs
                    * 1000.0f);
        } else {
            duration = 500L
                    - (long) ((-stackItemView.getTranslationX() / (float) stackItemView.getWidth())
                    * 500.0f);
        }
        duration = Math.min(Math.max(duration, 1), 500L);
        animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateXAnimator(stackItemView,
                stackItemView.getTranslationX(), translationXTarget, duration, 0, interpolator));
        if (combineItemView != null) {
            animatorSet.playTogether(
                    HnStackViewAnimationUtils.getAddOneTopItemAnimator(combineItemView, stackItemView.getHeight()));
            if (getStackView() != null && getStackView().getParentContainerView() != null) {
                HnStackItemContainerView anotherView = getStackView().getParentContainerView();
                animatorSet.addListener(new AddOneTopListener(this, anotherView, 6));
            }
        }
        return animatorSet;
    }

    /**
     * Returns the dragged card to translationX 0 and full alpha over 500 ms. Meanwhile the
     * non-sleeve neighbour fades to 0 and shrinks to 0.9, the values onMovingRight gives it at
     * zero offset and onMovingLeft reaches at velocityRatio 1.
     */
    private AnimatorSet getMoveBackAnimator(int layoutType, boolean changeCardEvent, float velocityX) {
        AnimatorSet singleEventAnimatorSet = new AnimatorSet();
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        singleEventAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateXAnimator(stackItemView,
                stackItemView.getTranslationX(), 0, 500,
                0, interpolator));

        singleEventAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(stackItemView,
                HnStackViewUtils.getViewAlpha(stackItemView), 1.0f, 500, 0, interpolator));
        if (!isSleeveStyle() && mainContainerView != null) {
            singleEventAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(
                    mainContainerView, HnStackViewUtils.getViewAlpha(mainContainerView), 0.0f,
                    500, 0, interpolator));
            singleEventAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(
                    mainContainerView, mainContainerView.getScaleX(), 0.90f, 500, 0, interpolator));
        }
        return singleEventAnimatorSet;
    }

    /**
     * Quick 150 ms snap back: the card returns to translationX 0 and scale 1. Each part has its
     * own guard, so a null stackItemView leaves only the neighbour animations or none. The
     * neighbour goes to translationY 0, alpha 0 and scale 0.9, its hidden resting state.
     */
    private AnimatorSet getRestoreCardAnimator(int layoutType, boolean changeCardEvent, float velocityX) {
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        if (stackItemView != null) {
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateXAnimator(stackItemView,
                    stackItemView.getTranslationX(), 0f, 150,
                    0, interpolator));
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(stackItemView,
                    stackItemView.getScaleX(), 1.0f, 150,
                    0, interpolator));
        }
        if (!isSleeveStyle() && mainContainerView != null) {
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateYAnimator(mainContainerView,
                    mainContainerView.getTranslationY(), 0.0f,
                    150, 0, interpolator));
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(
                    mainContainerView, HnStackViewUtils.getViewAlpha(mainContainerView), 0.0f,
                    150, 0, interpolator));
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(
                    mainContainerView, mainContainerView.getScaleX(), 0.9f,
                    150, 0, interpolator));
        }
        return animatorSet;
    }

    /**
     * Works in two halves. First the outgoing views grow to 1.05 and fade out over 400 ms after a
     * 100 ms delay, ending at 500 ms: only the sleeve around this card's container in sleeve
     * style, otherwise both this container and the partner item's container. Then the incoming
     * views settle at full alpha and scale 1 over 500 ms.
     */
    private AnimatorSet getUpdateDisappearAnimator(int layoutType,
                                                   boolean changeCardEvent, float velocityX) {
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        HnStackItemContainerView primaryView = stackItemView.getParentContainerView();
        if (isSleeveStyle()) {
            if (primaryView != null) {
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(
                        primaryView.getParentSleeveVhView(), primaryView.getParentSleeveVhView().getScaleX(), 1.05f,
                        500L, 0, interpolator));
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(
                        primaryView.getParentSleeveVhView(), HnStackViewUtils.getViewAlpha(
                                primaryView.getParentSleeveVhView()), 0.0f,
                        400L,
                        100L, interpolator));
            }
        } else {
            if (primaryView != null) {
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(primaryView,
                        primaryView.getScaleX(), 1.05f,
                        500L, 0, interpolator));
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(primaryView,
                        HnStackViewUtils.getViewAlpha(primaryView), 0.0f,
                        400L,
                        100L, interpolator));
            } else {
                HnLogger.error(TAG, "getUpdateDisappearAnimator, thisContainerView is null!!");
            }
            // stackItemView must have a partner item here. A missing partner container is only
            // logged.
            HnStackItemContainerView secondaryView = stackItemView.getOtherItemView().getParentContainerView();
            if (secondaryView != null) {
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(secondaryView,
                        secondaryView.getScaleX(), 1.05f,
                        500L, 0, interpolator));
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(secondaryView,
                        HnStackViewUtils.getViewAlpha(secondaryView), 0.0f,
                        400L,
                        100L, interpolator));
            } else {
                HnLogger.error(TAG, "getUpdateDisappearAnimator, otherContainerView is null!!");
            }
        }
        if (isSleeveStyle()) {
            if (sleeveView != null) {
                animatorSet.playTogether(
                        HnStackViewAnimationUtils.getCardTranparencyAnimator(sleeveView,
                                HnStackViewUtils.getViewAlpha(sleeveView), 1.0f,
                                500L, 0, interpolator));
                animatorSet.playTogether(
                        HnStackViewAnimationUtils.getCardScaleAnimator(sleeveView,
                                sleeveView.getScaleX(), 1.0F,
                                500L, 0, interpolator));
                animatorSet.playTogether(
                        HnStackViewAnimationUtils.getCardTranslateYAnimator(sleeveView,
                                sleeveView.getTranslationY(), getStackView().getNextLayerOffset(),
                                500L, 0, interpolator));
                // Skipped when the lower sleeve is sleeveView itself, which would otherwise get
                // both alpha 1 and alpha 0.6 targets and two opposite Y offsets.
                if (anotherSleeveView != null && anotherSleeveView != sleeveView) {
                    animatorSet.playTogether(
                            HnStackViewAnimationUtils.getCardTranparencyAnimator(anotherSleeveView,
                                    HnStackViewUtils.getViewAlpha(anotherSleeveView), 0.6f,
                                    500L, 0, interpolator));
                    animatorSet.playTogether(
                            HnStackViewAnimationUtils.getCardTranslateYAnimator(anotherSleeveView,
                                    anotherSleeveView.getTranslationY(), -getStackView().getNextLayerOffset(),
                                    500L, 0, interpolator));
                }
            }
        } else {
            if (mainContainerView != null) {
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(
                        mainContainerView, HnStackViewUtils.getViewAlpha(mainContainerView),
                        1.0f, 500L, 0, interpolator));
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(
                        mainContainerView, mainContainerView.getScaleX(), 1.0f,
                        500L, 0, interpolator));
                // A bottom container equal to mainContainerView is not animated a second time;
                // bottomView is used instead, when present.
                if (bottomAnotherContainerView != null && mainContainerView != bottomAnotherContainerView) {
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(
                            bottomAnotherContainerView, HnStackViewUtils.getViewAlpha(bottomAnotherContainerView), 1.0F,
                            500L, 0, interpolator));
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(
                            bottomAnotherContainerView, bottomAnotherContainerView.getScaleX(), 1.0F,
                            500L, 0, interpolator));
                } else if (bottomView != null) {
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(bottomView,
                            HnStackViewUtils.getViewAlpha(bottomView), 1.0F,
                            500L, 0, interpolator));
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(bottomView,
                            bottomView.getScaleX(), 1.0F,
                            500L, 0, interpolator));
                }
            }
        }
        return animatorSet;
    }

    /**
     * 获取切换到常态动画。
     *
     * @param originStackItemView           源卡片动画视图类。
     * @param hnStackItemAnimCallback       动画状态回调接口。
     * @param multiStackView                多卡片视图类。
     * @param removedStackItem              被删除卡片。
     * @param changeCardEvent               是否切换卡片事件状态，即切换大或是切换小卡片。
     * @param animatorSet                   动画集合。
     * @param flingAnotherStackItemContainer 需要处理的另一张卡片的容器。
     * @param velocityX                     动画类型。
     * @param flingAnotherBottomView        处理另外一张卡片下面的卡片。
     * @return boolean 动画状态。
     */
    @Override
    public boolean changeToSingleEvent(HnStackViewItemView originStackItemView,
                                       StackItemAnimCallback hnStackItemAnimCallback,
                                       HnMultiStackView multiStackView,
                                       StackItem removedStackItem, boolean changeCardEvent,
                                       AnimatorSet animatorSet,
                                       HnStackItemContainerView flingAnotherStackItemContainer, int velocityX,
                                       View flingAnotherBottomView) {
        // Builds the merged set with this strategy's own inner method, passing the int named
        // velocityX through as the layout code the inner method compares with 19 and 21, and
        // starts it at once. Returns false without starting anything when the inner method finds
        // no stack view, parent container or partner container.
        final AnimatorSet openStateDeleteAnimator = getOpenStateDeleteAnimatorInner(originStackItemView,
                hnStackItemAnimCallback, multiStackView, removedStackItem,
                changeCardEvent, animatorSet, flingAnotherStackItemContainer, velocityX, flingAnotherBottomView);
        if (openStateDeleteAnimator != null) {
            openStateDeleteAnimator.start();
            return true;
        }
        return false;
    }

    /**
     * 生成对应的动画集。
     *
     * @param layoutType        动画类型。
     * @param changeCardEvent   是否切换卡片事件状态。
     * @param velocityX         x轴速度。
     * @return AnimatorSet。
     */
    @Override
    public AnimatorSet genAnimatorSet(int layoutType, boolean changeCardEvent, float velocityX) {
        // Several codes share one builder, and changeCardEvent splits codes 19/21 and 16 between
        // two builders each. Unknown codes get an empty AnimatorSet, so callers never receive null
        // here.
        AnimatorSet animatorSet;
        switch (layoutType) {
            case 5:
            case 18:
                animatorSet = getFlingLeftAnimator(layoutType, changeCardEvent, velocityX);
                break;
            case 19:
            case 21:
                if (changeCardEvent) {
                    animatorSet = getFlingRightDisappearAnimator(layoutType, changeCardEvent, velocityX);
                } else {
                    animatorSet = getFlingLeftDisappearAnimator(layoutType, changeCardEvent, velocityX);
                }
                break;
            case 20:
                animatorSet = getUpdateDisappearAnimator(layoutType, changeCardEvent, velocityX);
                break;
            case 16:
                if (changeCardEvent) {
                    animatorSet = getFlingLeftRestoreAnimator(layoutType, changeCardEvent, velocityX);
                } else {
                    animatorSet = getFlingLeftAnimator(layoutType, changeCardEvent, velocityX);
                }
                break;
            case 13:
                animatorSet = getMoveBackAnimator(layoutType, changeCardEvent, velocityX);
                break;
            case 10:
                animatorSet = getRestoreCardAnimator(layoutType, changeCardEvent, velocityX);
                break;
            case 22:
                animatorSet = getAddTopItemAnimator(layoutType, changeCardEvent, velocityX);
                break;
            default:
                animatorSet = new AnimatorSet();
                break;
        }
        return animatorSet;
    }

    /**
     * 拖动或是滑动切换卡片事件时调用，拖动大卡片到大卡片半边页面区域切换到常态,拖动小卡片到离开屏幕切换到单卡片场景。
     *
     * @param changeCardEvent 切换卡片事件。
     * @return 根据具体卡片类型返回对应的类型值
     */
    @Override
    public int getAnimLeftLayoutType(boolean changeCardEvent) {
        // Gives 4 with changeCardEvent and 0 without; callers receive one of these two codes for a
        // left move of this main card.
        if (changeCardEvent) {
            return 4;
        } else {
            return 0;
        }
    }

    /**
     * 获取删除类型。
     *
     * @return 删除卡片类型。
     */
    @Override
    public HnMultiStackView.DeleteCardType getDeleteCardType() {
        // This strategy always names the master card as the one to remove.
        return HnMultiStackView.DeleteCardType.REMOVE_MASTER_CARD;
    }

    /**
     * 处理删除或是添加栈中的某张卡片动画。
     *
     * @param originStackItemView     源卡片动画视图类。
     * @param hnStackItemAnimCallback 动画状态回调接口。
     * @param multiStackView          多卡片视图类。
     * @param removedStackItem        被删除卡片。
     * @param changeCardEvent         是否切换卡片事件状态，即切换大或是切换小卡片。
     * @param animatorSet             动画类型。
     * @param velocityX               x轴速度。
     * @return 删除或是添加栈中的某张卡片动画
     */
    @Override
    public AnimatorSet getOpenStateDeleteAnimator(HnStackViewItemView originStackItemView,
                                                  StackItemAnimCallback hnStackItemAnimCallback,
                                                  HnMultiStackView multiStackView,
                                                  StackItem removedStackItem, boolean changeCardEvent,
                                                  int animatorSet, float velocityX) {
        // The int named animatorSet is the layout code. It picks the builder here and is forwarded
        // so the partner can test for codes 19 and 21.
        final AnimatorSet originAnimatorSet = genAnimatorSet(animatorSet, changeCardEvent, velocityX);
        // 如果已经没有另一个Item，就直接返回原动画。
        if (!HnStackViewUtils.isOtherContainerExist(stackItemView,
                TAG, "getOpenStateDeleteAnimator")) {
            // With no partner, the bare set gets a DeleteAnimListener2 built with 1 as its last
            // argument (onFlingLeftWithBigCardReady passes 0). It is returned unstarted, so the
            // caller must start it.
            if (originAnimatorSet != null) {
                originAnimatorSet.addListener(new DeleteAnimListener2(multiStackView, hnStackItemAnimCallback,
                        removedStackItem, 1));
            }
            return originAnimatorSet;
        }
        // With a partner, the partner's container builds the merged animation. It receives this
        // strategy's mainContainerView and bottomView as the neighbour views to bring in.
        HnStackViewItemView otherStackItemView = stackItemView.getOtherItemView();
        HnStackItemContainerView otherContainerView = otherStackItemView.getParentContainerView();
        return otherContainerView.getOpenStateDeleteAnimatorInner(originStackItemView, hnStackItemAnimCallback,
                multiStackView, removedStackItem, changeCardEvent, originAnimatorSet,
                mainContainerView, animatorSet, bottomView);
    }

    /**
     * Merges originAnimatorSet with the switch-to-single-card transition and returns the combined
     * set unstarted. Returns null when this strategy's view, its parent container or the partner
     * container is missing. containerView is the neighbour prepared by the requesting side, and
     * the int named animatorSet is the layout code.
     */
    @Override
    public AnimatorSet getOpenStateDeleteAnimatorInner(HnStackViewItemView originItemView,
                                                       StackItemAnimCallback animCallback,
                                                       HnMultiStackView multiStackView,
                                                       StackItem removedStackItem,
                                                       boolean changeCardEvent, AnimatorSet originAnimatorSet,
                                                       HnStackItemContainerView containerView, int animatorSet,
                                                       View bottomView) {
        // isAnim marks codes 19 and 21, where one of the disappear builders produced
        // originAnimatorSet. In those cases the neighbour is hidden instead of scaled back in.
        boolean isAnim = false;
        if ((animatorSet == 19)
                || (animatorSet == 21)) {
            isAnim = true;
        }
        HnStackViewItemView stackItemView = getStackView();
        if (stackItemView == null) {
            HnLogger.info(TAG, "getOpenStateDeleteAnimatorInner: originItemView is null");
            return null;
        }
        if (stackItemView.getParentContainerView() == null) {
            HnLogger.info(TAG, "getOpenStateDeleteAnimatorInner: originItemView.getParentContainerView() is null");
            return null;
        }
        // The partner is looked up from this card's parent, not taken from containerView, which
        // only names the neighbour to fade in.
        HnStackItemContainerView otherContainerView = stackItemView.getParentContainerView().getOtherContainerView();
        HnStackItemContainerView thisContainerView = stackItemView.getParentContainerView();
        if (otherContainerView != null && thisContainerView != null) {
            // parentAnimatorSet同时播放originAnimatorSet和changeSingleEventAnimatorSet
            AnimatorSet changeSingleEventAnimatorSet = new AnimatorSet();
            AnimatorSet parentAnimatorSet = new AnimatorSet();
            Interpolator frictionInterpolator = HnInterpolatorBuilder.createFrictionInterpolator();
            // When the main card itself changes (no changeCardEvent), the grabbed origin card
            // fades in over 250 ms while this card fades out, or stays opaque in sleeve style.
            // Over 500 ms, this container stretches from the partner's left edge to its own right
            // edge, so one container covers both slots.
            if (!changeCardEvent) {
                changeSingleEventAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(
                        originItemView, 0.0f, 1.0f,
                        250L, 0, frictionInterpolator));
                changeSingleEventAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(
                        stackItemView, 1.0F, isSleeveStyle() ? 1.0F : 0.0F,
                        250L, 0, frictionInterpolator));
                changeSingleEventAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardStretchAnimator(
                        thisContainerView, otherContainerView.getLeft(),
                        thisContainerView.getRight(), 500L, 0,
                        frictionInterpolator, isSleeveStyle()));
                // For codes 19 and 21 the neighbour is hidden at once. Otherwise it grows from the
                // 0.6 alpha and 0.85 scale that getFlingLeftAnimator left it at, back to 1 over
                // 500 ms.
                if (!isSleeveStyle()) {
                    if (isAnim) {
                        if (containerView != null) {
                            containerView.setAlpha(0.0f);
                        }
                    } else {
                        changeSingleEventAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(
                                containerView, 0.6f, 1.0f,
                                500L, 0, frictionInterpolator));
                        changeSingleEventAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(
                                containerView, 0.85f, 1.0f,
                                500L, 0, frictionInterpolator));
                    }
                }
            }
            // In sleeve style both containers scale back to 1 over 500 ms. A container whose
            // isJsCard reports true keeps its current scale.
            if (isSleeveStyle()) {
                if (!thisContainerView.isJsCard()) {
                    changeSingleEventAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(
                            thisContainerView, thisContainerView.getScaleX(), 1.0F,
                            500L, 0, frictionInterpolator));
                }
                if (!otherContainerView.isJsCard()) {
                    changeSingleEventAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(
                            otherContainerView, otherContainerView.getScaleX(), 1.0F,
                            500L, 0, frictionInterpolator));
                }
            }
            // Both sets run together under the parent. The change set's OpenStateAnimListener
            // receives the origin view, both containers and isAnim. The parent's listener receives
            // changeCardEvent, the stack view, the callback and the removed item.
            parentAnimatorSet.playTogether(originAnimatorSet, changeSingleEventAnimatorSet);
            changeSingleEventAnimatorSet.addListener(
                    new OpenStateAnimListener(this, originItemView, thisContainerView,
                            isAnim, otherContainerView, 5));
            parentAnimatorSet.addListener(new OpenStateAnimListener(this, changeCardEvent,
                    multiStackView, animCallback, removedStackItem, 6));
            return parentAnimatorSet;
        } else {
            HnLogger.error(TAG, "getOpenStateDeleteAnimatorInner: otherContainerView"
                    + " or thisContainerView is null");
            return null;
        }
    }

    /**
     * 拖动小卡片到离开屏幕单卡片状态，做的X轴缩放值计算。
     *
     * @param isBigCard         是否是大卡片。
     * @return X轴的缩放值。
     */
    @Override
    public float getScaleXWhenTransSingleEventCard(boolean isBigCard) {
        // A big card keeps scale 1. A small card scales to the span of both slots over its own
        // measured width: partner left 0, own right 1000 and width 490 give 1000 / 490, about
        // 2.04. This needs a parent container that has a partner.
        if (isBigCard) {
            return 1.0F;
        } else {
            return ((float) (stackItemView.getParentContainerView().getRight()
                    - stackItemView.getParentContainerView().getOtherContainerView().getLeft())
                    / (float) stackItemView.getMeasuredWidth());
        }
    }

    /**
     * HnStackViewItemView获取方法。
     *
     * @return HnStackViewItemView 控件对象。
     */
    @Override
    public HnStackViewItemView getStackView() {
        return stackItemView;
    }

    /**
     * 卡片左右滑动里面获取卡片偏移量的值。
     *
     * @param isBigCard         是否是BigCard。
     * @return 偏移量。
     */
    @Override
    public int getTranslationXWhenTransBigCard(boolean isBigCard) {
        // The main card gets no X offset during the left-right move, whatever isBigCard is.
        return 0;
    }

    /**
     * 初始化切换到单卡片时涉及到的View。
     *
     * @param thisContainerView              需要处理的新的卡片容器。
     * @param otherContainerView             相应的老卡片的容器。
     * @param bottomViewParam                底部View。
     * @param localBottomAnotherSleeveVhView 底部卡片的sleeveView。
     * @param isBigCard                      是否是大卡片。
     */
    @Override
    public void initAnimViews(boolean isBigCard, HnStackItemContainerView thisContainerView,
                              HnStackItemContainerView otherContainerView, View bottomViewParam,
                              HnSleeveVhView localBottomAnotherSleeveVhView) {
        // Chooses the neighbour views for a switch to a single card. For a big card with an item
        // view below, this container is the neighbour and the item view becomes bottomView.
        // Otherwise the partner container is chosen only when its item is a health card, and the
        // bottom view must be a container or bottomAnotherContainerView is cleared with an error
        // log. For a small card, this container and its partner are used.
        if (isBigCard) {
            // big card转到单卡片。
            if (bottomViewParam instanceof HnStackViewItemView) {
                mainContainerView = thisContainerView;
                // 下边为空。
                bottomAnotherContainerView = null;
                bottomView = bottomViewParam;
            } else {
                // 对于基础卡片不判断，只有health卡片判断。
                if (otherContainerView != null && otherContainerView.getStackItemView() != null
                        && otherContainerView.getStackItemView().isHealthCard()) {
                    mainContainerView = otherContainerView;
                } else {
                    mainContainerView = thisContainerView;
                }
                // bottomView is left unchanged on this path and on the small-card path, so it may
                // still hold a view from an earlier call.
                if (bottomViewParam instanceof HnStackItemContainerView) {
                    bottomAnotherContainerView = (HnStackItemContainerView) bottomViewParam;
                } else {
                    HnLogger.error(TAG, "mBottomAnotherContainerView is null when initAnimViews");
                    bottomAnotherContainerView = null;
                }
            }
        } else {
            // small card 转到单卡片
            mainContainerView = thisContainerView;
            // With a null thisContainerView the bottom container keeps its old value; onMovingLeft
            // clears it before calling this.
            if (mainContainerView != null) {
                bottomAnotherContainerView = mainContainerView.getOtherContainerView();
            }
        }
        // sleeveView is refreshed only when a neighbour was found. anotherSleeveView is always
        // overwritten, even with null.
        if (mainContainerView != null) {
            sleeveView = mainContainerView.getParentSleeveVhView();
        }
        anotherSleeveView = localBottomAnotherSleeveVhView;
    }

    /**
     * 切换动画View初始化和回收。
     *
     * @param isBigCard           是否是大卡片。
     * @param thisContainerView   需要处理的新的卡片容器。
     * @param otherContainerView  被抓起来卡片的原来的容器。
     * @param bottomView          抓起卡片下面那个卡片的View。
     * @param lowerSleeveVhView   下一个卡片的SleeveView。
     * @param velocityX           是否为stretch卡片场景。
     */

    @Override
    public void initAnimViews(boolean isBigCard,
                              HnStackItemContainerView thisContainerView, HnStackItemContainerView otherContainerView,
                              View bottomView, HnSleeveVhView lowerSleeveVhView, boolean velocityX) {
        // The last flag, named velocityX, picks the stretch case for a big card. This container
        // becomes the neighbour and its partner the bottom container, with otherContainerView as
        // the neighbour when this container is null. bottomView is kept only when there is no
        // bottom container. Every other case goes through the five-argument overload.
        if (isBigCard && (velocityX)) {
            // stretch card 逻辑，一个大一个小时，响应stretch 动画的逻辑。
            mainContainerView = thisContainerView;
            if (mainContainerView != null) {
                bottomAnotherContainerView = thisContainerView.getOtherContainerView();
            } else {
                mainContainerView = otherContainerView;
            }
            if (bottomAnotherContainerView == null) {
                this.bottomView = bottomView;
            } else {
                this.bottomView = null;
            }
        } else {
            initAnimViews(isBigCard,  thisContainerView, otherContainerView, bottomView, lowerSleeveVhView);
        }
        // The stretch path does not set the sleeve fields on its own, so they are filled here;
        // after the delegated call this reassigns the values already set.
        if (mainContainerView != null) {
            sleeveView = mainContainerView.getParentSleeveVhView();
        }
        anotherSleeveView = lowerSleeveVhView;
    }

    /**
     * 默认卡片动画视图类。
     *
     * @param isBigCard           是否是大卡片。
     * @param thisItemView        新的HnStackViewItemView。
     * @param otherItemView       旧的HnStackViewItemView。
     */
    @Override
    public void initCombineAnimViews(boolean isBigCard, HnStackViewItemView thisItemView,
                                     HnStackViewItemView otherItemView) {
        // Only thisItemView is kept, whatever isBigCard is; getAddTopItemAnimator animates it
        // later.
        combineItemView = thisItemView;
    }

    @Override
    public boolean isBaseCard() {
        return false;
    }

    /**
     * 是否需要另外一张卡片和自己变成单卡片事件。
     *
     * @param changeCardEvent 是否切换卡片事件状态，即切换大小卡片。
     * @return 是否需要另外一张卡片和自己变成单卡片事件
     */
    @Override
    public boolean needTransAnotherToSingleEvent(boolean changeCardEvent) {
        // Always true: the partner card joins this one in becoming a single card, whatever
        // changeCardEvent is.
        return true;
    }

    /**
     * 小卡片左滑切换单卡片Ready。
     *
     * @param originStackItemView     被抓起的卡片。
     * @param hnStackItemAnimCallback 动画状态回调接口。
     * @param multiStackView          多卡片视图类。
     * @param removedStackItem        被删除卡片。
     * @param changeCardEvent         是否切换卡片事件状态，即切换大或是切换小卡片。
     * @param animatorSet             动画类型。
     * @param velocityX               X轴速度。
     * @return 是否已切换到单卡片事件。
     */
    @Override
    public boolean onFlingLeftWithBigCardReady(HnStackViewItemView originStackItemView,
                                               StackItemAnimCallback hnStackItemAnimCallback,
                                               HnMultiStackView multiStackView,
                                               StackItem removedStackItem,
                                               boolean changeCardEvent, int animatorSet, float velocityX) {
        // Same split as getOpenStateDeleteAnimator, but this path starts the animation itself.
        // With no partner, it starts the bare set with a DeleteAnimListener2 (last argument 0) and
        // reports false. With a partner, it returns whatever the partner container's
        // changeToSingleEvent reports.
        final AnimatorSet originAnimatorSet = genAnimatorSet(animatorSet, changeCardEvent, velocityX);
        // 如果已经没有另一个Item，就直接启动原动画。
        if (!HnStackViewUtils.isOtherContainerExist(stackItemView,
                TAG, "onFlingLeftWithBigCardReady")) {
            if (originAnimatorSet != null) {
                originAnimatorSet.addListener(
                        new DeleteAnimListener2(multiStackView, hnStackItemAnimCallback, removedStackItem,
                                0));
                originAnimatorSet.start();
            }
            return false;
        }
        HnStackViewItemView otherStackItemView = stackItemView.getOtherItemView();
        HnStackItemContainerView otherContainerView = otherStackItemView.getParentContainerView();
        return otherContainerView.changeToSingleEvent(originStackItemView, hnStackItemAnimCallback, multiStackView,
                removedStackItem, changeCardEvent, originAnimatorSet, mainContainerView, animatorSet, bottomView);
    }

    /**
     * 拖动移动卡片信息。
     *
     * @param thisContainerView         滑动移动对象。
     * @param translationX              X轴平移距离。
     * @param velocityRatio             移动比例。
     * @param otherContainerView        另外一个卡片的容器。
     * @param localBottomSleeveVhView   下一个卡片的SleeveView。
     * @param flingAnotherBottomView    底部view。
     * @param isFollowMainGesture       是否需要主卡片手势需要。
     * @param hnMultiStackView          多卡片视图类。
     */
    @Override
    public void onMovingLeft(HnStackItemContainerView thisContainerView, float translationX,
                             float velocityRatio, HnStackItemContainerView otherContainerView,
                             HnSleeveVhView localBottomSleeveVhView, View flingAnotherBottomView,
                             boolean isFollowMainGesture, HnMultiStackView hnMultiStackView) {
        // The dragged card follows the finger in X at full alpha with no Y offset. The same
        // builder is then rewritten for the neighbour.
        HnStackViewUtils.TransBuilder builder = new HnStackViewUtils.TransBuilder();
        builder.translationX = translationX;
        builder.translationY = 0.0f;
        builder.alpha = 1.0f;
        HnStackViewUtils.TransBuilder.setTrans(stackItemView, builder);

        // The neighbour fields are cleared first because initAnimViews leaves some of them
        // unchanged on some paths, for example sleeveView when no neighbour is found. bottomView
        // and combineItemView are not cleared.
        mainContainerView = null;
        bottomAnotherContainerView = null;
        sleeveView = null;
        anotherSleeveView = null;
        // isFollowMainGesture is passed as isBigCard, so following the main gesture applies the
        // big-card neighbour rules.
        initAnimViews(isFollowMainGesture, thisContainerView,
                otherContainerView, flingAnotherBottomView, localBottomSleeveVhView);
        if (!isSleeveStyle()) {
            if (mainContainerView != null) {
                builder.translationX = 0.0f;
                builder.translationY = 0.0f;
                // 移动卡片，主卡片scale和alpha的变换。
                builder.scaleX = 0.85f + 0.049999952f * velocityRatio;
                builder.scaleY = builder.scaleX;
                builder.alpha = 0.6f - velocityRatio * 0.6f;
                HnStackViewUtils.TransBuilder.setTrans(mainContainerView, builder);
            }
        }
    }

    /**
     * 拖动移动卡片信息。
     *
     * @param containerView    滑动移动对象。
     * @param currentOffset    X轴平移距离。
     * @param maxOffset        最大偏移量距离。
     * @param adapter          多卡片视图类。
     * @param isFollowMainGesture     是否需要主卡片手势需要。
     */
    @Override
    public void onMovingRight(HnStackItemContainerView containerView, float currentOffset, int maxOffset,
                              HnStackViewAdapter adapter, boolean isFollowMainGesture) {
        HnStackViewUtils.TransBuilder itemViewTransBuilder = new HnStackViewUtils.TransBuilder();
        if (stackItemView != null) {
            // 计算当前卡片的translation，要区分曲线不同的一段区间。
            float translation;
            float translationRight;
            translationRight = Math.abs(currentOffset);
            // A rightward offset moves the card at most 30% of maxOffset, along a quarter sine.
            // maxOffset 200 and offset 100 give 60 * sin(π/4), about 42.4; offsets of 200 or more
            // hold at 60. A leftward or zero offset is applied unchanged.
            if (currentOffset > 0) {
                translation = 0.3F * maxOffset;
                if (translationRight >= maxOffset) {
                    translation = (float) (currentOffset > 0 ? 1 : -1) * translation;
                } else {
                    // 未达到最大偏移时按正弦曲线衰减
                    translation *= (float) Math.sin(currentOffset / maxOffset * (Math.PI / 2));
                }
            } else {
                translation = currentOffset;
            }
            itemViewTransBuilder.translationX = translation;
            itemViewTransBuilder.translationY = 0;
            HnStackViewUtils.TransBuilder.setTrans(stackItemView, itemViewTransBuilder);
        }
        if (!isSleeveStyle()) {
            if (containerView != null) {
                // Overwrites mainContainerView with the given container, which the builders read
                // later. onMovingLeft instead picks it through initAnimViews.
                mainContainerView = containerView;

                // 移动卡片，主卡片scale和alpha的变换。
                // 主视图的scale变小，alpha变大。
                float scale = Math.min(1.0F, Math.abs(currentOffset) / maxOffset);
                itemViewTransBuilder.translationX = 0.0F;
                itemViewTransBuilder.translationY = 0.0F;
                // scale is the offset fraction capped at 1: offset 100 of 200 gives 0.5, so the
                // neighbour scales to about 0.875 with alpha 0.3. This mirrors onMovingLeft,
                // running from hidden at 0.9 and alpha 0 toward 0.85 and 0.6.
                itemViewTransBuilder.scaleX = 0.9F - 0.049999952F * scale;
                itemViewTransBuilder.scaleY = itemViewTransBuilder.scaleX;
                itemViewTransBuilder.alpha = scale * 0.6F;
                HnStackViewUtils.TransBuilder.setTrans(mainContainerView, itemViewTransBuilder);
            }
        }
    }

    /**
     * StackItemView设置方法。
     *
     * @param stackItemView item动画类。
     */
    @Override
    public void setStackView(HnStackViewItemView stackItemView) {
        // Replaces only the driven view. Neighbour fields from earlier gestures stay until the
        // next initAnimViews or move callback.
        this.stackItemView = stackItemView;
    }
}
