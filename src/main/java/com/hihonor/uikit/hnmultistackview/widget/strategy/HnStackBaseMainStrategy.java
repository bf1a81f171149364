/*
 * Builds and runs the animations for the card that acts as the master card of a paired card layout
 * while it is dragged sideways, released or deleted. onMovingLeft and onMovingRight set transforms
 * frame by frame on the held item view and on a linked container, and record that container in
 * baseContainerView. genAnimatorSet later reads that field to decide which views to animate, so a
 * moving callback or initAnimViews should run before it. The release and delete paths build a set
 * with genAnimatorSet and then either start it with a DeleteAnimListener or, when the item has a
 * linked other container, pass it to that container's getOpenStateDeleteAnimatorInner or
 * changeToSingleEvent to finish. Sleeve-style items skip most changes to the linked container.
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
import unnamed.DeleteAnimListener;
import unnamed.OpenStateAnimListener;

/**
 * The strategy for two card（big/small card or B/C card）
 * show as big card or master card
 */
public class HnStackBaseMainStrategy implements HnStackStrategy {

    private static final String TAG = "HnStackBaseMainStrategy";

    /**
     * Linked container animated together with the card. Each moving callback clears it, and
     * initAnimViews or the non-big-base branch of onMovingRight sets it again. The builders skip
     * its animation while it is null.
     */
    private HnStackItemContainerView baseContainerView;

    /**
     * Container linked to baseContainerView, or in onMovingRight the one linked to
     * refreshViewContainer.
     */
    private HnStackItemContainerView otherContainerView;

    /**
     * Item view whose translation, scale and alpha this strategy drives. The slide, restore,
     * scale-up and combine builders read it without a null check, so it must be set by the
     * constructor or setStackView before those fromAnim codes reach genAnimatorSet.
     */
    private HnStackViewItemView stackItemView;

    /**
     * Set only by initCombineAnimViews and read only by buildCombineAnimatorSet.
     */
    private HnStackViewItemView combineItemView = null;

    /**
     * Taken from baseContainerView's parent sleeve in initAnimViews. In sleeve style it is the
     * view that buildScaleUpAnimatorSet restores.
     */
    private HnSleeveVhView sleeveView;

    public HnStackBaseMainStrategy(HnStackViewItemView stackItemView) {
        this.stackItemView = stackItemView;
    }

    /**
     * Leaves stackItemView null until setStackView is called.
     */
    public HnStackBaseMainStrategy() {
    }

    @Override
    public void setStackView(HnStackViewItemView stackItemView) {
        this.stackItemView = stackItemView;
    }

    @Override
    public HnStackViewItemView getStackView() {
        return this.stackItemView;
    }

    /**
     * Returns null when there is no item view or no linked item view. With no other container, the
     * set gets a DeleteAnimListener with mode 2 and is returned unstarted, so the caller must
     * start it. Otherwise the set is handed to the linked item's parent container together with
     * baseContainerView and a null interact view.
     */
    @Override
    public AnimatorSet getOpenStateDeleteAnimator(HnStackViewItemView itemView, StackItemAnimCallback callback,
        HnMultiStackView hnMultiStackView, StackItem stackItem, boolean isRightWithItemViewLayout,
        int fromAnim, float angle) {
        if (stackItemView == null || stackItemView.getOtherItemView() == null) {
            return null;
        }
        // Built before the existence check so both branches share the same set.
        AnimatorSet animatorSetElse = genAnimatorSet(fromAnim, isRightWithItemViewLayout, angle);
        if (!HnStackViewUtils.isOtherContainerExist(stackItemView,
            "HnStackBaseMainStrategy", "getOpenStateDeleteAnimator")) {
            if (animatorSetElse != null) {
                animatorSetElse.addListener(new DeleteAnimListener(hnMultiStackView, callback, stackItem, 2));
            }
            return animatorSetElse;
        }
        // 卡片持有关联分身，按照分身处理
        return (stackItemView.getOtherItemView().getParentContainerView())
            .getOpenStateDeleteAnimatorInner(itemView, callback, hnMultiStackView, stackItem,
                isRightWithItemViewLayout, animatorSetElse, baseContainerView, fromAnim, null);
    }

    /**
     * Plays lastAnimatorSet in parallel with a new set for this card's own container. Returns null
     * when the origin view, its parent container or that parent's other container is missing. When
     * isRightWithItemViewLayout is true, the new set stays empty, so only lastAnimatorSet plays,
     * but both listeners are still attached.
     */
    @Override
    public AnimatorSet getOpenStateDeleteAnimatorInner(HnStackViewItemView targetStackView,
        StackItemAnimCallback callback, HnMultiStackView hnMultiStackView, StackItem stackItem,
        boolean isRightWithItemViewLayout, AnimatorSet lastAnimatorSet,
        HnStackItemContainerView otherViewContainer, int fromAnim, View interactView) {
        boolean isRightEvent = false;
        // True only when fromAnim is 19, the same code genAnimatorSet sends to
        // buildScaleUpAnimatorSet.
        isRightEvent = fromAnim == 19;
        HnStackViewItemView originItemView = getStackView();
        if (originItemView == null) {
            HnLogger.info(TAG, "getOpenStateDeleteAnimatorInner: originItemView is null");
            return null;
        } else if (originItemView.getParentContainerView() == null) {
            HnLogger.info(TAG, "getOpenStateDeleteAnimatorInner: originItemView.getParentContainerView() is null");
            return null;
        }
        HnStackItemContainerView thatContainerView = originItemView.getParentContainerView()
            .getOtherContainerView();
        HnStackItemContainerView thisContainerView = originItemView.getParentContainerView();
        if (thatContainerView == null || thisContainerView == null) {
            HnLogger.error(TAG, "getOpenStateDeleteAnimatorInner: otherContainerView or thisContainerView is null");
            return null;
        }
        AnimatorSet openStateTransSingleAnimatorSet = new AnimatorSet();
        AnimatorSet openStateTransVisibleAnim = new AnimatorSet();
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        // Fades interactView in and the origin item out over 250 ms. In sleeve style the item
        // stays at alpha 1. This container is then stretched over 500 ms using that container's
        // left edge and this container's right edge as bounds.
        if (!isRightWithItemViewLayout) {
            openStateTransSingleAnimatorSet.playTogether(HnStackViewAnimationUtils
                .getCardTranparencyAnimator(interactView, 0.0f, 1.0f, 250L, 0L, interpolator));
            openStateTransSingleAnimatorSet.playTogether(HnStackViewAnimationUtils
                .getCardTranparencyAnimator(originItemView, 1.0f, isSleeveStyle() ? 1.0f : 0.0f, 250L, 0L,
                    interpolator));
            openStateTransSingleAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardStretchAnimator(
                thisContainerView, thatContainerView.getLeft(), thisContainerView.getRight(), 500L, 0L, interpolator,
                isSleeveStyle()));
            // 副卡从0.6透明度及0.85缩放恢复到100%
            if (!isSleeveStyle()) {
                // For fromAnim 19, the other container is hidden at once. Otherwise it animates
                // from alpha 0.6 and scale 0.85, the state onMovingLeft leaves it in at ratio 0,
                // back to 1.
                if (isRightEvent) {
                    if (otherViewContainer != null) {
                        otherViewContainer.setAlpha(0.0f); // 副卡透明度直接置0
                    }
                } else {
                    openStateTransSingleAnimatorSet.playTogether(HnStackViewAnimationUtils
                    .getCardTranparencyAnimator(otherViewContainer, 0.6f, 1.0f, 500L, 0L, interpolator));
                    openStateTransSingleAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(
                        otherViewContainer, 0.85f, 1.0f, 500L, 0L, interpolator));
                }
            }
        }
        // The OpenStateAnimListener is attached to the inner set. The DeleteAnimListener with mode
        // 0 is attached to the outer set, so it fires only after both the earlier set and the
        // inner set have ended.
        openStateTransVisibleAnim.playTogether(lastAnimatorSet, openStateTransSingleAnimatorSet);
        openStateTransSingleAnimatorSet.addListener(
            new OpenStateAnimListener(this, targetStackView,
                thisContainerView, isRightEvent, thatContainerView, 2));
        openStateTransVisibleAnim.addListener(
            new DeleteAnimListener(hnMultiStackView, callback, stackItem, 0));
        return openStateTransVisibleAnim;
    }

    /**
     * Chooses a builder by fromAnim. Unlisted codes return an empty, non-null AnimatorSet. Code 10
     * is built inline. It returns the item to translationX 0 and scale 1 in 150 ms. When the
     * linked container is a different view from the item's own container, that container goes back
     * to Y 0, alpha 0 and scale 0.9, the resting state applyCardTransform gives at zero offset.
     */
    @Override
    public AnimatorSet genAnimatorSet(int fromAnim, boolean isRightOpen, float angle) {
        AnimatorSet animatorSet = new AnimatorSet();
        switch (fromAnim) {
            // 处理释放缩放动画,补间效果
            case 5:
            case 18:
            case 16:
                animatorSet = buildSlideAnimatorSet(fromAnim, isRightOpen, angle);
                break;
            case 10:
                Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
                if (stackItemView != null) {
                    animatorSet.playTogether(
                        HnStackViewAnimationUtils.getCardTranslateXAnimator(stackItemView, stackItemView.getTranslationX(), 0.0f,
                        150L, 0L, interpolator));
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(stackItemView,
                        stackItemView.getScaleX(), 1.0f, 150L, 0L, interpolator));
                }
                if (!isSleeveStyle() && baseContainerView != null
                    && baseContainerView.getStackItemView() != stackItemView) {
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateYAnimator(baseContainerView,
                        baseContainerView.getTranslationY(), 0.0f, 150L, 0L, interpolator));
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(baseContainerView,
                        HnStackViewUtils.getViewAlpha(baseContainerView), 0.0f, 150L, 0L,
                        interpolator));
                    animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(baseContainerView,
                        baseContainerView.getScaleX(), 0.9f, 150L, 0L,
                        interpolator));
                }
                break;
            case 13:
                animatorSet = buildRestoreAnimatorSet(fromAnim, isRightOpen, angle);
                break;
            case 19:
            case 21:
                animatorSet = buildScaleUpAnimatorSet(fromAnim, isRightOpen, angle);
                break;
            case 22:
                animatorSet = buildCombineAnimatorSet(fromAnim, isRightOpen, angle);
                break;
            default:
                break;
        }
        return animatorSet;
    }

    /**
     * Slides the item to minus its width. When |angle| is at least 1500, the duration is the
     * remaining distance divided by that speed. For example, width 1000, translationX -400 and
     * angle 2000 give 600 / 2000 * 1000 = 300 ms. Otherwise the duration scales with the distance
     * left: 500 - 400 / 1000 * 500 = 300 ms. If combineItemView is set, the add-one-top animation
     * and AddOneTopListener are added as well.
     */
    private AnimatorSet buildCombineAnimatorSet(int fromAnim, boolean animFlag, float angle) {
        AnimatorSet slideAnimatorSet = new AnimatorSet();

        float absAngle = Math.abs(angle);
        boolean isFastScroll = Float.compare(absAngle, 1500.0f) >= 0;
        Interpolator interpolator;
        interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        int destTrans;
        destTrans = -stackItemView.getWidth();
        long duration;
        if (isFastScroll) {
            float width = stackItemView.getWidth();
            duration = (long) ((width + stackItemView.getTranslationX()) / absAngle * 1000);
        } else {
            duration = 500L
                - (long) (-stackItemView.getTranslationX() / stackItemView.getWidth()
                * 500.0f);
        }
        // Limits the result to 1..500 ms. A positive translationX pushes the slow formula above
        // 500, and a large speed pushes the fast one toward 0.
        duration = Math.min(Math.max(duration, 1L), 500L);
        slideAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateXAnimator(stackItemView,
            stackItemView.getTranslationX(), destTrans, duration, 0L, interpolator));
        if (combineItemView != null) {
            slideAnimatorSet.playTogether(HnStackViewAnimationUtils.getAddOneTopItemAnimator(combineItemView,
                stackItemView.getHeight()));
            if (getStackView() != null && getStackView().getParentContainerView() != null) {
                HnStackItemContainerView stackItemContainerView = getStackView().getParentContainerView();
                slideAnimatorSet.addListener(new AddOneTopListener(this, stackItemContainerView, 2));
            }
        }
        return slideAnimatorSet;
    }

    /**
     * Brings the item back to translationX 0 and alpha 1 over 500 ms. In non-sleeve style it sends
     * the linked container to alpha 0 and scale 0.9, the same resting values as code 10 but at the
     * slower speed.
     */
    private AnimatorSet buildRestoreAnimatorSet(int fromAnim, boolean animFlag, float angle) {
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator interpolator;
        interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateXAnimator(stackItemView,
            stackItemView.getTranslationX(), 0, 500L, 0L, interpolator));
        animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(stackItemView,
            HnStackViewUtils.getViewAlpha(stackItemView), 1.0f, 500L, 0L,
            interpolator));
        // 若有子卡，恢复期间子卡也跟随还原透明度与缩放
        if (!isSleeveStyle() && baseContainerView != null) {
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(baseContainerView,
                HnStackViewUtils.getViewAlpha(baseContainerView), 0.0f, 500L, 0L,
                interpolator));
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(baseContainerView,
                baseContainerView.getScaleX(), 0.9f, 500L, 0L,
                interpolator));
        }
        return animatorSet;
    }

    /**
     * Works like getOpenStateDeleteAnimator but starts the animation itself. With no other
     * container, it attaches a DeleteAnimListener with mode 1, starts the set and returns false.
     * Otherwise it returns whatever the linked container's changeToSingleEvent reports.
     */
    @Override
    public boolean onFlingLeftWithBigCardReady(HnStackViewItemView targetStackView,
                                               StackItemAnimCallback callback, HnMultiStackView hnMultiStackView,
                                               StackItem stackItem, boolean isRightWithItemViewLayout, int fromAnim,
                                               float angle) {
        AnimatorSet animatorSet = genAnimatorSet(fromAnim, isRightWithItemViewLayout, angle);
        if (!HnStackViewUtils.isOtherContainerExist(stackItemView,
            "HnStackBaseMainStrategy", "onFlingLeftWithBigCardReady")) {
            if (animatorSet != null) {
                animatorSet.addListener(new DeleteAnimListener(hnMultiStackView, callback, stackItem, 1));
                animatorSet.start();
            }
            return false;
        }
        // 卡片持有关联分身，按照分身处理
        return (stackItemView.getOtherItemView().getParentContainerView()).changeToSingleEvent(targetStackView,
            callback, hnMultiStackView, stackItem, isRightWithItemViewLayout, animatorSet,
            baseContainerView, fromAnim);
    }

    /**
     * Returns true only when getOpenStateDeleteAnimatorInner produced a set and that set was
     * started here.
     */
    @Override
    public boolean changeToSingleEvent(HnStackViewItemView targetStackView, StackItemAnimCallback callback,
        HnMultiStackView hnMultiStackView, StackItem stackItem, boolean isRightWithItemViewLayout,
        AnimatorSet lastAnimatorSet, HnStackItemContainerView otherViewContainer, int fromAnim,
        View interactView) {
        AnimatorSet openStateTransVisibleAnim = getOpenStateDeleteAnimatorInner(targetStackView,
            callback, hnMultiStackView, stackItem, isRightWithItemViewLayout, lastAnimatorSet,
            otherViewContainer, fromAnim, interactView);
        if (openStateTransVisibleAnim != null) {
            openStateTransVisibleAnim.start();
            return true;
        }
        return false;
    }

    @Override
    public boolean isBaseCard() {
        return true;
    }

    @Override
    public boolean needTransAnotherToSingleEvent(boolean isRightWithItemViewLayout) {
        return true;
    }

    @Override
    public float getScaleXWhenTransSingleEventCard(boolean isRightEvent) {
        return 0;
    }

    @Override
    public int getTranslationXWhenTransBigCard(boolean isBigCardOnLeftPosition) {
        return 0;
    }

    @Override
    public int getAnimLeftLayoutType(boolean isRightWithItemViewLayout) {
        return 0;
    }

    @Override
    public HnMultiStackView.DeleteCardType getDeleteCardType() {
        return HnMultiStackView.DeleteCardType.REMOVE_MASTER_CARD;
    }

    // 设置该主卡跟随关联容器联动的主副卡View
    @Override
    public void initAnimViews(boolean isRightEvent, HnStackItemContainerView containerView,
        HnStackItemContainerView otherContainerView,
        View interactView, HnSleeveVhView animSleeveVhView) {
        // Ignores every argument except containerView. The other container and the sleeve are read
        // from containerView instead. With a null containerView, the otherContainerView and
        // sleeveView fields keep their earlier values.
        this.baseContainerView = containerView;
        if (baseContainerView != null) {
            this.otherContainerView = baseContainerView.getOtherContainerView();
            this.sleeveView = baseContainerView.getParentSleeveVhView();
        }
    }

    @Override
    public void initAnimViews(boolean isRightEvent, HnStackItemContainerView containerView,
        HnStackItemContainerView otherContainerView,
        View interactView, HnSleeveVhView animSleeveVhView, boolean isRightWithItemViewLayout) {
        // Drops isRightWithItemViewLayout and delegates to the five-argument form.
        initAnimViews(isRightEvent, containerView, otherContainerView, interactView, animSleeveVhView);
    }

    /**
     * Damps the item's drag with a quarter sine curve: transX = 0.3 * adjustUnit * sin(offset /
     * adjustUnit * pi / 2), capped at plus or minus 0.3 * adjustUnit. For adjustUnit 200 and
     * offset 100, this gives 60 * sin(pi / 4), about 42.4. Offsets of 200 or more give 60, with
     * the sign of the offset. An adjustUnit of 0 always takes the capped branch and yields 0.
     */
    @Override
    public void onMovingRight(HnStackItemContainerView refreshViewContainer, float curMoveOffsetX,
                              int adjustUnit, HnStackViewAdapter hnStackViewAdapter, boolean isRightWithItemViewLayout) {
        HnStackViewUtils.TransBuilder transXBuilder = new HnStackViewUtils.TransBuilder();
        // 设置主卡动画
        if (stackItemView != null) {
            float tranRatio = Math.abs(curMoveOffsetX);
            float transX;
            if (tranRatio >= adjustUnit) {
                transX = adjustUnit * 0.3f;
                transX = curMoveOffsetX > 0 ? transX : -transX;
            } else {
                transX = (adjustUnit * 0.3f
                    * (float) Math.sin(curMoveOffsetX / adjustUnit * (Math.PI / 2)));
            }
            transXBuilder.translationX = transX;
            transXBuilder.translationY = 0;
            HnStackViewUtils.TransBuilder.setTrans(stackItemView, transXBuilder);
        }
        // Clears the fields on every call, so a later genAnimatorSet only sees a container chosen
        // during this move.
        baseContainerView = null;
        sleeveView = null;
        if (!isSleeveStyle()) {
            // In the big-base layout, the transform targets the container linked to
            // refreshViewContainer rather than refreshViewContainer itself.
            if (hnStackViewAdapter.isBigBaseLayout() && refreshViewContainer !=null) {
                otherContainerView = refreshViewContainer.getOtherContainerView();
                applyCardTransform(otherContainerView, curMoveOffsetX, adjustUnit, transXBuilder);
                refreshViewContainer = baseContainerView;
            } else if (refreshViewContainer != null) {
                baseContainerView = refreshViewContainer;
            } else {
                // 未构造时直接返回，不改变变换样式
                return;
            }
            applyCardTransform(refreshViewContainer, curMoveOffsetX, adjustUnit, transXBuilder);
        }
    }

    // 缩放范围0.9-0.85，透明度范围0-0.6
    private void applyCardTransform(View targetCard, float scrollOffset, int adjustUnit,
        HnStackViewUtils.TransBuilder transXBuilder) {
        // The ratio is clamped to 1, so scale moves from 0.9 to 0.85 and alpha from 0 to 0.6. An
        // offset of half adjustUnit gives ratio 0.5, scale 0.875 and alpha 0.3. Translation is
        // reset first because the shared builder still holds the item's translationX.
        float tranRatio = Math.min(1, Math.abs(scrollOffset)/adjustUnit);
        transXBuilder.translationX = 0;
        transXBuilder.translationY = 0;
        transXBuilder.scaleX = transXBuilder.scaleY = 0.9f
            - (0.9f - 0.85f) * tranRatio;
        transXBuilder.alpha = 0.6f * tranRatio;
        HnStackViewUtils.TransBuilder.setTrans(targetCard, transXBuilder);
    }

    /**
     * The item follows the raw offset at full alpha. initAnimViews then finds the linked
     * container, and the method returns early if none is found or the item is sleeve style. The
     * linked container's scale is 0.85 + 0.05 * ratio and its alpha is 0.6 * (1 - ratio). Ratio
     * 0.4 gives 0.87 and 0.36. Ratio 1 gives 0.9 and 0, the resting state.
     */
    @Override
    public void onMovingLeft(HnStackItemContainerView refreshViewContainer, float curMoveOffsetX, float ratio,
                             HnStackItemContainerView refreshOtherView, HnSleeveVhView animSleeveVhView,
                             View interactView, boolean isRightWithItemViewLayout, HnMultiStackView hnMultiStackView) {
        HnStackViewUtils.TransBuilder transXBuilder = new HnStackViewUtils.TransBuilder();
        // 设置主卡动画
        transXBuilder.translationX = curMoveOffsetX;
        transXBuilder.translationY = 0;
        transXBuilder.alpha = 1.0f;
        HnStackViewUtils.TransBuilder.setTrans(stackItemView, transXBuilder);
        baseContainerView = null;
        sleeveView = null;
        initAnimViews(isRightWithItemViewLayout, refreshViewContainer, refreshOtherView, interactView,
            animSleeveVhView);
        // 初始化并没有查找到对应的Base View
        if (baseContainerView == null || isSleeveStyle()) {
            return;
        }
        // 缩放从0.85随比例增大
        transXBuilder.translationX = 0;
        transXBuilder.translationY = 0;
        transXBuilder.scaleX = transXBuilder.scaleY = 0.85f
            - (0.85f - 0.9f) * ratio;
        transXBuilder.alpha = 0.6f - 0.6f * ratio;
        HnStackViewUtils.TransBuilder.setTrans(baseContainerView, transXBuilder);
    }

    /**
     * Uses the same distance and speed duration formulas as buildCombineAnimatorSet, but the slow
     * value is computed first and the result is clamped to 0..500 ms. When animFlag is false, the
     * linked container moves toward alpha 0.6 and scale 0.85 within the slide duration. When it is
     * true, the container returns to full size and alpha over a fixed 500 ms.
     */
    private AnimatorSet buildSlideAnimatorSet(int fromAnim, boolean animFlag, float angle) {
        AnimatorSet slideAnimatorSet = new AnimatorSet();
        float absAngle = Math.abs(angle);
        boolean isFastScroll = Float.compare(absAngle, 1500.0f) >= 0;
        Interpolator interpolator;
        interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        int destTrans = -stackItemView.getWidth();
        long duration = 500L
            - (long) (-stackItemView.getTranslationX() / stackItemView.getWidth()
            * 500.0f);
        // 快速滑动时按速度计算时长
        if (isFastScroll) {
            float width = stackItemView.getWidth();
            duration = (long) (((width + stackItemView.getTranslationX()) / absAngle) * 1000);
        }
        duration = Math.min(Math.max(duration, 0L), 500L);
        slideAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateXAnimator(stackItemView,
            stackItemView.getTranslationX(), destTrans, duration, 0L, interpolator));
        if (!isSleeveStyle() && baseContainerView != null) {
            if (!animFlag) {
                slideAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(baseContainerView,
                    baseContainerView.getAlpha(),
                    0.6f, duration, 0L, interpolator));
                slideAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(baseContainerView,
                        baseContainerView.getScaleX(), 0.85f, duration, 0L,
                        interpolator));
            } else {
                slideAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(baseContainerView,
                    baseContainerView.getAlpha(),
                    1.0f, 500L, 0L, interpolator));
                slideAnimatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(baseContainerView,
                    baseContainerView.getScaleX(), 1.0f, 500L,
                    0L, interpolator));
            }
        }
        return slideAnimatorSet;
    }

    /**
     * Grows the item to 1.05 over 500 ms. Its fade to 0 starts after 100 ms and lasts 400 ms, so
     * both end together. The sleeve view in sleeve style, or the linked container otherwise,
     * returns to alpha 1 and scale 1 if present.
     */
    private AnimatorSet buildScaleUpAnimatorSet(int fromAnim, boolean animFlag, float angle) {
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator interpolator;
        interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(stackItemView,
            stackItemView.getScaleX(), 1.05f, 500L, 0L, interpolator));
        animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(stackItemView,
            HnStackViewUtils.getViewAlpha(stackItemView), 0.0f, 400L, 100L, interpolator));
        if (isSleeveStyle()) { // 关联卡恢复透明度及缩放
            if (sleeveView != null) {
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(sleeveView,
                    HnStackViewUtils.getViewAlpha(sleeveView), 1.0f, 500L, 0L, interpolator));
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(sleeveView,
                    sleeveView.getScaleX(), 1.0f, 500L, 0L, interpolator));
            }
        } else {
            if (baseContainerView != null) {
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(baseContainerView,
                    HnStackViewUtils.getViewAlpha(baseContainerView), 1.0f, 500L, 0L, interpolator));
                animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(baseContainerView,
                    baseContainerView.getScaleX(), 1.0f, 500L, 0L, interpolator));
            }
        }
        return animatorSet;
    }

    /**
     * Only tempLeftView is kept. isRightEvent and newRightView are not used.
     */
    @Override
    public void initCombineAnimViews(boolean isRightEvent, HnStackViewItemView tempLeftView,
        HnStackViewItemView newRightView) {
        this.combineItemView = tempLeftView;
    }

    /**
     * A null item view counts as non-sleeve, so callers take the container branches.
     */
    private boolean isSleeveStyle() {
        return stackItemView != null && stackItemView.isSleeveStyle();
    }
}
