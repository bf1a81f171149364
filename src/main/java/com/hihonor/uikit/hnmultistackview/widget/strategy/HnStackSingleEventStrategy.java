/*
 * Drives a single-event card in the stack view while it is dragged sideways, and builds the
 * AnimatorSets that finish each gesture. initAnimViews resolves the dragged card's front, back and
 * companion containers and their sleeve holders into fields. onMovingLeft and onMovingRight move
 * the card and scale or fade those neighbours by how far the drag has gone. genAnimatorSet then
 * maps an animation type code to a builder that reads the same fields, so they must be filled by
 * those calls before it runs. Each step has two layouts: sleeve mode, where isSleeveMode is true,
 * animates sleeve holder views, and the other mode animates the containers themselves.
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

/**
 * 单事件卡片样式
 */
public class HnStackSingleEventStrategy implements HnStackStrategy {
    /**
     * Log tag for the errors reported when a card's own container cannot be found while building a
     * disappear animation.
     */
    private static final String TAG = "HnStackSingleEventStrategy";

    /**
     * The dragged item view, set by the constructor or setStackView. Every move and every
     * finishing animation starts from it or from its parent sleeve view, and isSleeveMode reports
     * false while it is null.
     */
    private HnStackViewItemView stackItemView;

    /**
     * Card behind the dragged one. It is revealed during drags, grown to full size and opacity
     * when the card leaves, and sent back to 0.9 scale and 0 alpha on recover or reset.
     */
    private HnStackItemContainerView backContainer = null;

    /**
     * Companion of backContainer, taken from getOtherContainerView and animated alongside it.
     * initAnimViews sets it to null when it is the same object as frontContainer.
     */
    private HnStackItemContainerView otherContainer = null;

    /**
     * For master cards, rootView when that is a container. Slide-out, fling-left and update
     * animations grow it to 1.05 scale and fade it out.
     */
    private HnStackItemContainerView frontContainer;

    /**
     * Sleeve holder of the back container, used in place of the containers in sleeve mode. Only
     * the non-master path of initAnimViews and the sleeve branch of onMovingRight set it.
     */
    private HnSleeveVhView sleeveVhView = null;

    /**
     * Sleeve holder passed to initAnimViews. Finishing animations bring it to 0.6 alpha and shift
     * it up by the next layer offset.
     */
    private HnSleeveVhView otherSleeveVhView = null;

    /**
     * 构造函数
     */
    public HnStackSingleEventStrategy() {

    }

    /**
     * 构造函数
     *
     * @param view HnStackViewItemView
     */
    public HnStackSingleEventStrategy(HnStackViewItemView view) {
        stackItemView = view;
    }

    /**
     * The builders behind animation types 5, 18, 19, 20 and 21 read this view without a null
     * check, so it has to be set before genAnimatorSet is asked for them.
     */
    @Override
    public void setStackView(HnStackViewItemView stackView) {
        stackItemView = stackView;
    }

    /**
     * Used by the sleeve animations to read getNextLayerOffset, which is the vertical target for
     * the back and other sleeve holders.
     */
    @Override
    public HnStackViewItemView getStackView() {
        return stackItemView;
    }

    /**
     * 是否是宫格
     * @return true 是宫格
     */
    @Override
    public boolean isBaseCard() {
        // This strategy is never the grid style, so it answers false regardless of state.
        return false;
    }

    /**
     * @param isMasterCard 是否是主卡
     * @return int
     */
    @Override
    public int getTranslationXWhenTransBigCard(boolean isMasterCard) {
        // Fixed answer that ignores isMasterCard: no X shift is given when a big card is formed.
        return 0;
    }

    /**
     * @param isMasterCard 是否是主卡
     * @return float
     */
    @Override
    public float getScaleXWhenTransSingleEventCard(boolean isMasterCard) {
        // Fixed answer that ignores isMasterCard: a scale of 0 is reported for the single-event
        // transition.
        return 0;
    }

    /**
     * @param isMasterCard  是否是主卡
     * @return false
     */
    @Override
    public boolean needTransAnotherToSingleEvent(boolean isMasterCard) {
        // Fixed answer that ignores isMasterCard: no other card is converted to single-event by
        // this strategy.
        return false;
    }

    /**
     * @param isMasterCard  是否是主卡
     * @return 0
     */
    @Override
    public int getAnimLeftLayoutType(boolean isMasterCard) {
        // Fixed layout type 0 for either card role.
        return 0;
    }

    /**
     * Deleting under this strategy always reports REMOVE_MASTER_CARD, whatever card or state is
     * involved.
     */
    @Override
    public HnMultiStackView.DeleteCardType getDeleteCardType() {
        return HnMultiStackView.DeleteCardType.REMOVE_MASTER_CARD;
    }

    /**
     * A single-event card has no big card to turn into, so a left fling is not handled here (as
     * changeToSingleEvent, and as the secondary strategy answers).
     */
    @Override
    public boolean onFlingLeftWithBigCardReady(HnStackViewItemView itemView,
                                               StackItemAnimCallback stackItemAnimCallback,
                                               HnMultiStackView multiStackView, StackItem stackItem,
                                               boolean isSleeveShrink, int eventFlag, float velocityX) {
        return false;
    }

    /**
     * No conversion is performed here, and every argument, including the passed AnimatorSet, is
     * left untouched.
     */
    @Override
    public boolean changeToSingleEvent(HnStackViewItemView drawable, StackItemAnimCallback callback,
                                       HnMultiStackView stackViewInner, StackItem item, boolean masterCard,
                                       AnimatorSet animatorSet, HnStackItemContainerView container,
                                       int actionType, View cardItem) {
        return false;
    }

    /**
     * @param drawable  HnStackViewItem
     * @return null
     */
    @Override
    public AnimatorSet getOpenStateDeleteAnimator(HnStackViewItemView drawable,
                                                  StackItemAnimCallback fullCard, HnMultiStackView thumbnailCard,
                                                  StackItem alpha, boolean isMasterCard, int speedX, float speedY) {
        return null;
    }

    /**
     * Gives null like the outer variant, and adds nothing to the passed animatorSet.
     */
    @Override
    public AnimatorSet getOpenStateDeleteAnimatorInner(HnStackViewItemView view, StackItemAnimCallback fullCard,
                                                        HnMultiStackView thumbnailCard, StackItem alpha,
                                                        boolean isMasterCard, AnimatorSet animatorSet,
                                                        HnStackItemContainerView effect, int speedX,
                                                        View useDoubleCardEffect) {
        return null;
    }

    /**
     * @param animType type
     * @param isMasterCard 是否是主卡
     * @param velocityX X速度
     * @return AnimatorSet
     */
    @Override
    public AnimatorSet genAnimatorSet(int animType, boolean isMasterCard, float velocityX) {
        // Starts as an empty set, so any type code not listed below yields an empty AnimatorSet
        // that is not null, instead of a builder's result.
        AnimatorSet amimatorSet = new AnimatorSet();
        // Codes 5 and 18 share the slide-out builder, which treats 18 as a start from the revealed
        // back state. Codes 19 and 21 share the fling-left builder, 20 goes to the update builder,
        // 13 to recover and 10 to reset.
        switch (animType) {
            case 5:
            case 18:
                amimatorSet = getSlideOutAnimator(animType, isMasterCard, velocityX);
                break;
            case 19:
            case 21:
                amimatorSet = getFlingLeftDisappearAnimator(animType, isMasterCard, velocityX);
                break;
            case 20:
                amimatorSet = getUpdateDisappearAnimator(animType, isMasterCard, velocityX);
                break;
            case 13:
                amimatorSet = getRecoverAnimator(animType, isMasterCard, velocityX);
                break;
            case 10:
                amimatorSet = getResetAnimator(animType, isMasterCard, velocityX);
                break;
            default:
                break;
        }
        return amimatorSet;
    }

    /**
     * Fills the view fields that the drag handlers and animation builders use. Fields a branch
     * does not assign keep their earlier values, which is why onMovingLeft clears all of them
     * before calling this.
     */
    @Override
    public void initAnimViews(boolean isMasterCard, HnStackItemContainerView itemView,
                              HnStackItemContainerView heroView, View rootView, HnSleeveVhView sleeveItemView) {
        // The root view counts as the full card only when it is a container. Otherwise fullCard
        // stays null, and so frontContainer can be null for a master card.
        HnStackItemContainerView fullCard = null;
        if ((rootView instanceof HnStackItemContainerView)) {
            fullCard = (HnStackItemContainerView) rootView;
        }
        // Example without itemView: backContainer becomes heroView, and frontContainer and
        // otherContainer both become fullCard. The identity check below then drops otherContainer,
        // so only the hero card is revealed. The same happens when itemView has no companion,
        // since the fallback is also fullCard.
        if (isMasterCard) {
            frontContainer = fullCard;
            if (itemView == null) {
                backContainer = heroView;
                otherContainer = fullCard;
            } else {
                backContainer = itemView;
                otherContainer = backContainer.getOtherContainerView();
                if (otherContainer == null) {
                    otherContainer = fullCard;
                }
            }
            // If the front view and the other view are the same object, only the other view is
            // dropped. The front card still fades away, and a single view is not driven by two
            // conflicting animations at once.
            if (frontContainer == otherContainer) {
                otherContainer = null;
            }
        } else {
            // The non-master path never touches frontContainer. When itemView is null,
            // otherContainer and sleeveVhView also keep whatever value they had before.
            backContainer = itemView;
            if (itemView != null) {
                otherContainer = itemView.getOtherContainerView();
            }
            if (itemView != null) {
                sleeveVhView = itemView.getParentSleeveVhView();
            }

        }
        // Assigned on every path, so a null argument clears the previous sleeve holder.
        otherSleeveVhView = sleeveItemView;
    }

    /**
     * The lifecycle flag has no effect here, and the call is handled exactly like the
     * five-argument form.
     */
    @Override
    public void initAnimViews(boolean isMasterCard, HnStackItemContainerView itemView,
                              HnStackItemContainerView heroView, View rootView, HnSleeveVhView sleeveItemView,
                              boolean isFollowParentLifeCycle) {
        initAnimViews(isMasterCard, itemView, heroView, rootView, sleeveItemView);
    }

    @Override
    public void onMovingLeft(HnStackItemContainerView layout, float moveX, float scaleX,
                             HnStackItemContainerView stackItemContainerVertical, HnSleeveVhView animLifeCycle,
                             View cardItem, boolean isMasterCard, HnMultiStackView retVal) {
        // The first pass moves the dragged card, or its parent sleeve view in sleeve mode, to
        // moveX with no vertical shift and full opacity.
        HnStackViewUtils.TransBuilder trans = new HnStackViewUtils.TransBuilder();
        trans.translationX = moveX;
        trans.translationY = 0f;
        trans.alpha = 1.0f;
        if (isSleeveMode() && stackItemView != null) {
            HnStackViewUtils.TransBuilder.setTrans(stackItemView.getParentSleeveView(), trans);
        } else {
            HnStackViewUtils.TransBuilder.setTrans(stackItemView, trans);
        }

        // Clears all five fields so nothing resolved for an earlier card survives, because
        // initAnimViews leaves some of them as they were on the non-master path.
        backContainer = null;
        otherContainer = null;
        frontContainer = null;
        sleeveVhView = null;
        otherSleeveVhView = null;

        // Argument mapping: layout acts as itemView, stackItemContainerVertical as heroView,
        // cardItem as rootView and animLifeCycle as the sleeve holder.
        initAnimViews(isMasterCard, layout, stackItemContainerVertical, cardItem, animLifeCycle);

        // Reuses the builder for the back cards with the translation reset. Scale is 0.85 + 0.05 ×
        // scaleX and alpha is 0.6 × (1 − scaleX): scaleX 0 gives 0.85 and 0.6, 0.5 gives 0.875 and
        // 0.3, and 1 gives 0.9 and 0. The input is not clamped.
        trans.translationX = 0f;
        trans.translationY = 0f;
        trans.scaleX = 0.85f - (0.85f - 0.9f) * scaleX;
        trans.scaleY = 0.85f - (0.85f - 0.9f) * scaleX;
        trans.alpha = 0.6f - 0.6f * scaleX;
        // In sleeve mode only the back sleeve holder changes, with alpha held at 0.6. Master cards
        // never get sleeveVhView from initAnimViews, so for them the method returns here after
        // moving the card.
        if (isSleeveMode()) {
            if (sleeveVhView == null) {
                return;
            }
            trans.alpha = 0.6f;
            HnStackViewUtils.TransBuilder.setTrans(sleeveVhView, trans);
        } else {
            if (backContainer == null) {
                return;
            }
            // Non-master cards go through the setTrans overload that also takes the stack view and
            // a true flag. Master cards use the plain form.
            if (isMasterCard) {
                HnStackViewUtils.TransBuilder.setTrans(backContainer, trans);
            } else {
                HnStackViewUtils.TransBuilder.setTrans(backContainer, trans, retVal, true);
            }
            // otherContainer is null when it matched the front card or had no companion, so only
            // the back card is adjusted then.
            if (otherContainer == null) {
                return;
            }
            if (!isMasterCard) {
                HnStackViewUtils.TransBuilder.setTrans(otherContainer, trans, retVal, true);
            } else {
                HnStackViewUtils.TransBuilder.setTrans(otherContainer, trans);
            }
        }
    }

    /**
     * Moves the dragged card on a rightward drag and recomputes the back card's reveal from the
     * drag distance. This sets backContainer for the animation that follows the gesture.
     */
    @Override
    public void onMovingRight(HnStackItemContainerView hnStackItemContainerVertical, float moveX, int cardMargin,
                              HnStackViewAdapter adapter, boolean isMasterCard) {
        HnStackViewUtils.TransBuilder trans = new HnStackViewUtils.TransBuilder();
        float drawMoveX;
        if (stackItemView != null) {
            // Leftward or zero movement passes through unchanged. For a right drag with cardMargin
            // 100, the cap is 30: moveX 50 gives 30 × sin(π/4) ≈ 21.2, and 100 or more gives 30. A
            // cardMargin of 0 gives a cap of 0, so the card does not move.
            float moveXFinal = Math.abs(moveX);
            if (moveX > 0) {
                // 右滑位移最多为卡片间距的 30%，未达上限时按正弦曲线衰减
                drawMoveX = 0.3f * cardMargin;
                if (moveXFinal >= cardMargin) {
                    drawMoveX = moveX > 0 ? drawMoveX : -drawMoveX;
                } else {
                    drawMoveX *= (float) Math.sin((moveX / cardMargin) * (Math.PI / 2));
                }
            } else {
                drawMoveX = moveX;
            }
            trans.translationX = drawMoveX;
            trans.translationY = 0f;
            if (this.isSleeveMode() && stackItemView != null) {
                HnStackViewUtils.TransBuilder.setTrans(stackItemView.getParentSleeveView(), trans);
            } else {
                HnStackViewUtils.TransBuilder.setTrans(stackItemView, trans);
            }
        }

        // In sleeve mode only the dragged card's sleeve moves, and the back cards are left as they
        // are.
        if (isSleeveMode()) {
            return;
        }

        if (hnStackItemContainerVertical != null) {
            // A non-master card that has a companion reveals the companion rather than the
            // container that was passed in.
            HnStackItemContainerView dragedCard = hnStackItemContainerVertical;
            if (hnStackItemContainerVertical.getOtherContainerView() != null && !isMasterCard) {
                dragedCard = hnStackItemContainerVertical.getOtherContainerView();
            }
            backContainer = dragedCard;
            // The fraction runs the opposite way to onMovingLeft: scale is 0.9 − 0.05 × f and
            // alpha is 0.6 × f. For moveX 50 and cardMargin 100, f is 0.5, which gives 0.875 and
            // 0.3. Any drag of a full margin or more caps at 0.85 and 0.6.
            float fraction = Math.min(1f, Math.abs(moveX) / cardMargin);
            trans.translationX = 0f;
            trans.translationY = 0f;
            trans.scaleX = 0.9f - (0.9f - 0.85f) * fraction;
            trans.scaleY = 0.9f - (0.9f - 0.85f) * fraction;
            trans.alpha = 0.0f + 0.6f * fraction;
            if (this.isSleeveMode()) {
                sleeveVhView = hnStackItemContainerVertical.getParentSleeveVhView();
                trans.alpha = 0.6f;
                HnStackViewUtils.TransBuilder.setTrans(sleeveVhView, trans);
            } else {
                if (backContainer != null) {
                    HnStackViewUtils.TransBuilder.setTrans(backContainer, trans);
                }
            }
        }
    }

    /**
     * Builds the animation that slides the dragged card fully out to the left and grows the cards
     * behind it into place. Type 18 sets isFromDown, which starts the back cards from 0.6 alpha
     * and 0.85 scale instead of their current values.
     */
    private AnimatorSet getSlideOutAnimator(int animType, boolean isMasterCard, float velocityX) {
        AnimatorSet slideOutAnimatorSet = new AnimatorSet();
        float alpha;
        Interpolator interpolator;
        long duration;
        boolean isFromDown = animType == 18;
        // A fling is a speed of at least 1500 in either direction. It uses the remaining distance
        // over that speed: translationX −200, width 1000 and velocity 2000 give 800 / 2000 × 1000
        // = 400 ms. Without a fling, the same position gives 500 − 0.2 × 500 = 400 ms.
        boolean isFlingRight = Float.compare(Math.abs(velocityX), 1500f) >= 0;
        if (isFlingRight) {
            float foldLeftX = stackItemView.getTranslationX() + stackItemView.getWidth();
            duration = (long) (foldLeftX / Math.abs(velocityX) * 1000f);
        } else {
            duration = 500L - (long) (-stackItemView.getTranslationX() / stackItemView.getWidth() * 500f);
        }
        // Clamped to 0–500 ms, so a very slow fling or a card already past its width cannot
        // produce a negative or longer slide.
        duration = Math.min(Math.max(duration, 0), 500L);
        interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        if (isSleeveMode()) {
            // The sleeve holder of the card's own container. When the chain yields no holder, only
            // the back and other sleeves are animated.
            HnSleeveVhView thisContainerView = null;
            if (stackItemView.getParentContainerView() != null) {
                thisContainerView = stackItemView.getParentContainerView().getParentSleeveVhView();
            }
            HnSleeveVhView sleeveVhFinal = sleeveVhView;
            if (thisContainerView != null) {
                // 滑出需要滑动距离, sleeve 跟随卡片走
                int w = thisContainerView.getWidth();
                float from = thisContainerView.getTranslationX();
                float to = -w;
                Animator positionAnimator = HnStackViewAnimationUtils.getCardTranslateXAnimator(thisContainerView,
                        from, to, duration, 0, interpolator);
                slideOutAnimatorSet.playTogether(positionAnimator);
            }

            // The back sleeve grows to full opacity and scale and moves to the next layer offset
            // over a fixed 500 ms, independent of the slide duration.
            if (sleeveVhFinal != null) {
                Animator zAnimator = HnStackViewAnimationUtils.getCardTranparencyAnimator(sleeveVhFinal,
                        isFromDown ? 0.6f
                        : HnStackViewUtils.getViewAlpha(sleeveVhFinal),
                        1.0f, 500L, 0, interpolator);
                slideOutAnimatorSet.playTogether(zAnimator);
                Animator sizeAnimator = HnStackViewAnimationUtils.getCardScaleAnimator(sleeveVhFinal,
                        sleeveVhFinal.getScaleX(), 1f, 500L, 0, interpolator);
                slideOutAnimatorSet.playTogether(sizeAnimator);
                Animator upAnimator = HnStackViewAnimationUtils.getCardTranslateYAnimator(sleeveVhFinal,
                        sleeveVhFinal.getTranslationY(), getStackView().getNextLayerOffset(),
                        500L, 0, interpolator);
                slideOutAnimatorSet.playTogether(upAnimator);
            }
            // The other sleeve settles at 0.6 alpha and moves up by the layer offset, mirroring
            // the back sleeve's move down.
            if (otherSleeveVhView != null) {
                Animator zAnimator2 = HnStackViewAnimationUtils.getCardTranparencyAnimator(otherSleeveVhView, otherSleeveVhView.getAlpha(),
                        0.6f, 500L, 0, interpolator);
                slideOutAnimatorSet.playTogether(zAnimator2);
                Animator upAnimator2 = HnStackViewAnimationUtils.getCardTranslateYAnimator(otherSleeveVhView,
                        otherSleeveVhView.getTranslationY(), -getStackView().getNextLayerOffset(),
                        500L, 0, interpolator);
                slideOutAnimatorSet.playTogether(upAnimator2);
            }
        } else {
            // Without sleeves, the card itself slides to −width over the computed duration.
            int w = stackItemView.getWidth();
            float from = stackItemView.getTranslationX();

            // 滑出需要滑动距离
            float to = -w;
            Animator positionAnimator = HnStackViewAnimationUtils.getCardTranslateXAnimator(stackItemView,
                    from, to, duration, 0, interpolator);
            slideOutAnimatorSet.playTogether(positionAnimator);

            // The front card waits 100 ms and then grows to 1.05 and fades from 1 to 0 over 400
            // ms, so it ends at 500 ms together with the back cards.
            long alphaDuration = 400L;
            long delayDuration = 100L;
            if (frontContainer != null) {
                Animator sizeAnimator = HnStackViewAnimationUtils.getCardScaleAnimator(frontContainer,
                        frontContainer.getScaleX(), 1.05f, alphaDuration, delayDuration, interpolator);
                slideOutAnimatorSet.playTogether(sizeAnimator);

                Animator zAnimator = HnStackViewAnimationUtils.getCardTranparencyAnimator(frontContainer, 1f,
                        0.0f, alphaDuration, delayDuration, interpolator);
                slideOutAnimatorSet.playTogether(zAnimator);
            }
            if (backContainer != null) {
                alpha = isFromDown ? 0.6f
                        : HnStackViewUtils.getViewAlpha(backContainer);
                Animator zAnimator = HnStackViewAnimationUtils.getCardTranparencyAnimator(backContainer, alpha,
                        1.0f, 500L, 0, interpolator);
                slideOutAnimatorSet.playTogether(zAnimator);

                Animator sizeAnimator = HnStackViewAnimationUtils.getCardScaleAnimator(backContainer,
                        isFromDown ? 0.85f : backContainer.getScaleX(), 1f,
                        500L, 0, interpolator);
                slideOutAnimatorSet.playTogether(sizeAnimator);

                // The companion is animated only when a back card exists, using the same start
                // rule as the back card.
                if (otherContainer != null) {
                    alpha = isFromDown ? 0.6f
                            : HnStackViewUtils.getViewAlpha(otherContainer);
                    Animator zAnimator2 = HnStackViewAnimationUtils.getCardTranparencyAnimator(otherContainer, alpha,
                            1.0f, 500L, 0, interpolator);
                    slideOutAnimatorSet.playTogether(zAnimator2);

                    Animator sizeAnimator2 = HnStackViewAnimationUtils.getCardScaleAnimator(otherContainer,
                            isFromDown ? 0.85f : otherContainer.getScaleX(), 1f,
                            500L, 0, interpolator);
                    slideOutAnimatorSet.playTogether(sizeAnimator2);
                }
            }
        }
        return slideOutAnimatorSet;
    }

    /**
     * Null-safe check of the item view's sleeve style. Every drag handler and builder branches on
     * it.
     */
    private boolean isSleeveMode() {
        if (stackItemView == null) {
            return false;
        }
        return stackItemView.isSleeveStyle();
    }

    /**
     * Unlike slide-out, the card is not moved: its own container, or sleeve holder, grows to 1.05
     * over 500 ms and fades to 0 over 400 ms after a 100 ms delay. Back cards start from their
     * current values rather than the fixed isFromDown values.
     */
    private AnimatorSet getFlingLeftDisappearAnimator(int animType, boolean isMasterCard, float velocityX) {
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();

        if (isSleeveMode()) {
            HnSleeveVhView thisContainerView = null;
            if (stackItemView.getParentContainerView() != null) {
                thisContainerView = stackItemView.getParentContainerView().getParentSleeveVhView();
            }
            if (thisContainerView != null) {
                Animator sizeAnimator = HnStackViewAnimationUtils.getCardScaleAnimator(thisContainerView,
                        thisContainerView.getScaleX(), 1.05f,
                        500L, 0, interpolator);
                animatorSet.playTogether(sizeAnimator);

                Animator zAnimator = HnStackViewAnimationUtils.getCardTranparencyAnimator(thisContainerView,
                        HnStackViewUtils.getViewAlpha(thisContainerView), 0f,
                        400L, 100L,
                        interpolator);
                animatorSet.playTogether(zAnimator);

            } else {
                // The problem is only logged, and the back and other sleeves are still animated
                // below.
                HnLogger.error(TAG, "getFlingLeftDisappearAnimator, thisContainerView is null!!");
            }
            if (sleeveVhView != null) {
                Animator zAnimator = HnStackViewAnimationUtils.getCardTranparencyAnimator(sleeveVhView,
                        HnStackViewUtils.getViewAlpha(sleeveVhView), 1.0f, 500L,
                        0, interpolator);
                animatorSet.playTogether(zAnimator);
                Animator sizeAnimator = HnStackViewAnimationUtils.getCardScaleAnimator(sleeveVhView,
                        sleeveVhView.getScaleX(), 1.0f,
                        500L, 0, interpolator);
                animatorSet.playTogether(sizeAnimator);
                Animator upAnimator = HnStackViewAnimationUtils.getCardTranslateYAnimator(sleeveVhView,
                        sleeveVhView.getTranslationY(),
                        getStackView().getNextLayerOffset(), 500L, 0,
                        interpolator);
                animatorSet.playTogether(upAnimator);
            }

            // The other sleeve ends at alpha 0.6 and shifts up by the next layer offset, as in
            // slide-out.
            if (otherSleeveVhView != null) {
                float alpha = 0.6f;
                Animator zAnimator2 = HnStackViewAnimationUtils.getCardTranparencyAnimator(otherSleeveVhView,
                        otherSleeveVhView.getAlpha(), alpha, 500L,
                        0, interpolator);
                animatorSet.playTogether(zAnimator2);
                Animator upAnimator2 = HnStackViewAnimationUtils.getCardTranslateYAnimator(otherSleeveVhView,
                        otherSleeveVhView.getTranslationY(),
                        -getStackView().getNextLayerOffset(), 500L,
                        0, interpolator);
                animatorSet.playTogether(upAnimator2);
            }

        } else {
            long alphaDuration = 400L;
            long delayDuration = 100L;
            // Only the container is looked up in this mode, with no sleeve step, and a missing
            // container is logged without stopping the back-card animations.
            HnStackItemContainerView thisContainerView = stackItemView.getParentContainerView();
            if (thisContainerView != null) {
                Animator sizeAnimator = HnStackViewAnimationUtils.getCardScaleAnimator(thisContainerView,
                        thisContainerView.getScaleX(), 1.05f,
                        500L, 0, interpolator);
                animatorSet.playTogether(sizeAnimator);

                Animator zAnimator = HnStackViewAnimationUtils.getCardTranparencyAnimator(thisContainerView,
                        HnStackViewUtils.getViewAlpha(thisContainerView), 0f, alphaDuration,
                        delayDuration, interpolator);
                animatorSet.playTogether(zAnimator);
            } else {
                HnLogger.error(TAG, "getFlingLeftDisappearAnimator, thisContainerView is null!!");
            }

            // The front card gets the same grow-and-fade as the card's own container.
            if (frontContainer != null) {
                Animator sizeAnimator = HnStackViewAnimationUtils.getCardScaleAnimator(frontContainer,
                        frontContainer.getScaleX(), 1.05f,
                        500L, 0, interpolator);
                animatorSet.playTogether(sizeAnimator);
                //front行消失
                Animator zAnimator = HnStackViewAnimationUtils.getCardTranparencyAnimator(frontContainer,
                        HnStackViewUtils.getViewAlpha(frontContainer), 0f,
                        alphaDuration, delayDuration, interpolator);
                animatorSet.playTogether(zAnimator);

            }
            // Back card and companion go to full opacity and scale over 500 ms. The companion is
            // skipped when no back card is set.
            if (backContainer != null) {
                Animator zAnimator = HnStackViewAnimationUtils.getCardTranparencyAnimator(backContainer,
                        HnStackViewUtils.getViewAlpha(backContainer), 1.0f,
                        500L, 0, interpolator);
                animatorSet.playTogether(zAnimator);
                Animator sizeAnimator = HnStackViewAnimationUtils.getCardScaleAnimator(backContainer,
                        backContainer.getScaleX(), 1.0f,
                        500L, 0, interpolator);
                animatorSet.playTogether(sizeAnimator);

                if (otherContainer != null) {
                    Animator zAnimator2 = HnStackViewAnimationUtils.getCardTranparencyAnimator(otherContainer,
                            HnStackViewUtils.getViewAlpha(otherContainer), 1.0f,
                            500L, 0, interpolator);
                    animatorSet.playTogether(zAnimator2);
                    Animator sizeAnimator2 = HnStackViewAnimationUtils.getCardScaleAnimator(otherContainer,
                            otherContainer.getScaleX(), 1.0f,
                            500L,
                            0, interpolator);
                    animatorSet.playTogether(sizeAnimator2);
                }
            }
        }

        return animatorSet;
    }

    /**
     * Returns the dragged card to its resting place and hides the revealed cards again. The
     * targets, scale 0.9 and alpha 0, match what onMovingRight shows at zero drag.
     */
    private AnimatorSet getRecoverAnimator(int animType, boolean isMasterCard, float velocityX) {
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        // The front card's item view is moved back to X 0 in both modes, before the mode-specific
        // parts are added.
        if (frontContainer != null && frontContainer.getStackItemView() != null) {
            float currentX = frontContainer.getStackItemView().getTranslationX();
            Animator positionAnimator1 = HnStackViewAnimationUtils.getCardTranslateXAnimator(frontContainer.getStackItemView(),
                    currentX, 0f, 500L, 0, interpolator);
            animatorSet.playTogether(positionAnimator1);
        }
        Animator positionAnimator;
        // In sleeve mode the parent sleeve view returns to X 0 and the back sleeve only shrinks to
        // 0.9. Its alpha is left unchanged.
        if (isSleeveMode()) {
            float currentX = 0f;
            if (stackItemView != null && stackItemView.getParentSleeveView() != null) {
                currentX = stackItemView.getParentSleeveView().getTranslationX();
                positionAnimator = HnStackViewAnimationUtils.getCardTranslateXAnimator(stackItemView.getParentSleeveView(),
                        currentX, 0f, 500L, 0, interpolator);
                animatorSet.playTogether(positionAnimator);
            }
            if (sleeveVhView != null) {
                Animator sizeAnimator = HnStackViewAnimationUtils.getCardScaleAnimator(sleeveVhView,
                        sleeveVhView.getScaleX(), 0.9f,
                        500L, 0, interpolator);
                animatorSet.playTogether(sizeAnimator);
            }
        } else {
            // Without sleeves, the card returns to X 0 while the back card and companion fade to 0
            // and shrink to 0.9 over 500 ms.
            float currentX = stackItemView.getTranslationX();
            positionAnimator = HnStackViewAnimationUtils.getCardTranslateXAnimator(stackItemView, currentX, 0f,
                    500L, 0, interpolator);
            animatorSet.playTogether(positionAnimator);

            if (backContainer != null) {
                Animator zAnimator = HnStackViewAnimationUtils.getCardTranparencyAnimator(backContainer,
                        HnStackViewUtils.getViewAlpha(backContainer), 0.0f,
                        500L, 0, interpolator);
                animatorSet.playTogether(zAnimator);
                Animator sizeAnimator = HnStackViewAnimationUtils.getCardScaleAnimator(backContainer,
                        backContainer.getScaleX(), 0.9f,
                        500L, 0, interpolator);
                animatorSet.playTogether(sizeAnimator);
                if (otherContainer != null) {
                    Animator zAnimator2 = HnStackViewAnimationUtils.getCardTranparencyAnimator(otherContainer,
                            HnStackViewUtils.getViewAlpha(otherContainer),
                            0.0f,
                            500L,
                            0, interpolator);
                    animatorSet.playTogether(zAnimator2);
                    Animator sizeAnimator2 = HnStackViewAnimationUtils.getCardScaleAnimator(otherContainer,
                            otherContainer.getScaleX(), 0.9f,
                            500L,
                            0, interpolator);
                    animatorSet.playTogether(sizeAnimator2);
                }
            }
        }
        return animatorSet;
    }

    /**
     * A quicker 150 ms snap back: the card, or its parent sleeve view, returns to X 0 and scale 1.
     * A null item view gives an empty set.
     */
    private AnimatorSet getResetAnimator(int animType, boolean isMasterCard, float velocityX) {
        AnimatorSet animatorSet = new AnimatorSet();
        Animator animatorX;
        Animator sizeAnimator;
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        if (isSleeveMode()) {
            if (stackItemView != null && stackItemView.getParentSleeveView() != null) {
                float currentX = stackItemView.getParentSleeveView().getTranslationX();
                animatorX = HnStackViewAnimationUtils.getCardTranslateXAnimator(stackItemView.getParentSleeveView(),
                        currentX, 0f, 150L, 0, interpolator);
                animatorSet.playTogether(animatorX);
                sizeAnimator = HnStackViewAnimationUtils.getCardScaleAnimator(stackItemView.getParentSleeveView(),
                        stackItemView.getParentSleeveView().getScaleX(), 1f,
                        150L, 0, interpolator);
                animatorSet.playTogether(sizeAnimator);
            }
        } else {
            if (stackItemView != null) {
                float currentX = stackItemView.getTranslationX();
                animatorX = HnStackViewAnimationUtils.getCardTranslateXAnimator(stackItemView, currentX, 0f,
                        150L, 0, interpolator);
                animatorSet.playTogether(animatorX);
                sizeAnimator = HnStackViewAnimationUtils.getCardScaleAnimator(stackItemView,
                        stackItemView.getScaleX(), 1.0f,
                        150L, 0, interpolator);
                animatorSet.playTogether(sizeAnimator);
            }
            // Only the back card is reset here, to Y 0, alpha 0 and scale 0.9. otherContainer and
            // the sleeve holders are left as they are.
            if (backContainer != null) {
                Animator animator = HnStackViewAnimationUtils.getCardTranslateYAnimator(backContainer,
                        backContainer.getTranslationY(), 0f,
                        150L, 0, interpolator);
                animatorSet.playTogether(animator);
                Animator zAnimator = HnStackViewAnimationUtils.getCardTranparencyAnimator(backContainer,
                        HnStackViewUtils.getViewAlpha(backContainer), 0.0f,
                        150L, 0, interpolator);
                animatorSet.playTogether(zAnimator);
                Animator sizeAnimator2 = HnStackViewAnimationUtils.getCardScaleAnimator(backContainer,
                        backContainer.getScaleX(), 0.9f,
                        150L, 0, interpolator);
                animatorSet.playTogether(sizeAnimator2);
            }
        }
        return animatorSet;
    }

    /**
     * Two halves, as the comments inside mark: the card's own container, or sleeve holder, and the
     * front card grow to 1.05 and fade out, while the back cards fade and grow in over 500 ms.
     */
    private AnimatorSet getUpdateDisappearAnimator(int animType, boolean isMasterCard, float velocityX) {
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();

        // 更新语义动画后的最后缩放消失动画
        long alphaDuration = 400L;
        long delayDuration = 100L;
        // Looked up once and used by both modes. In sleeve mode the animations target this
        // container's parent sleeve holder instead of the container.
        HnStackItemContainerView thisContainerView = stackItemView.getParentContainerView();
        if (isSleeveMode()) {
            if (thisContainerView != null) {
                Animator sizeAnimator = HnStackViewAnimationUtils.getCardScaleAnimator(thisContainerView.getParentSleeveVhView(),
                        thisContainerView.getParentSleeveVhView().getScaleX(), 1.05f,
                        500L, 0, interpolator);
                animatorSet.playTogether(sizeAnimator);

                Animator zAnimator = HnStackViewAnimationUtils.getCardTranparencyAnimator(thisContainerView.getParentSleeveVhView(),
                        HnStackViewUtils.getViewAlpha(thisContainerView.getParentSleeveVhView()), 0f, alphaDuration,
                        delayDuration, interpolator);
                animatorSet.playTogether(zAnimator);
            } else {
                HnLogger.error(TAG, "getUpdateDisappearAnimator, thisContainerView is null!!");
            }
        } else {
            if (thisContainerView != null) {
                Animator sizeAnimator = HnStackViewAnimationUtils.getCardScaleAnimator(thisContainerView,
                        thisContainerView.getScaleX(), 1.05f,
                        500L, 0, interpolator);
                animatorSet.playTogether(sizeAnimator);

                Animator zAnimator = HnStackViewAnimationUtils.getCardTranparencyAnimator(thisContainerView,
                        HnStackViewUtils.getViewAlpha(thisContainerView), 0f, alphaDuration, delayDuration, interpolator);
                animatorSet.playTogether(zAnimator);
            } else {
                HnLogger.error(TAG, "getUpdateDisappearAnimator, thisContainerView is null!!");
            }
            // The front card is skipped when it is also the companion, so the same view is not
            // faded out here and faded in by the second half.
            if (frontContainer != null && frontContainer != otherContainer) {
                Animator sizeAnimator = HnStackViewAnimationUtils.getCardScaleAnimator(frontContainer,
                        frontContainer.getScaleX(), 1.05f,
                        500L, 0, interpolator);
                animatorSet.playTogether(sizeAnimator);
                //front行消失
                Animator zAnimator = HnStackViewAnimationUtils.getCardTranparencyAnimator(frontContainer,
                        HnStackViewUtils.getViewAlpha(frontContainer), 0f,
                        alphaDuration, delayDuration, interpolator);
                animatorSet.playTogether(zAnimator);

            }
        }

        // 更新出现动画
        if (isSleeveMode()) {
            // The other sleeve moves only when a back sleeve exists and is a different view, which
            // keeps one holder from receiving both the down and the up shift.
            if (sleeveVhView != null) {
                Animator zAnimator3 = HnStackViewAnimationUtils.getCardTranparencyAnimator(sleeveVhView,
                        HnStackViewUtils.getViewAlpha(sleeveVhView), 1.0f, 500L,
                        0, interpolator);
                animatorSet.playTogether(zAnimator3);
                Animator sizeAnimator2 = HnStackViewAnimationUtils.getCardScaleAnimator(sleeveVhView,
                        sleeveVhView.getScaleX(), 1.0f,
                        500L, 0, interpolator);
                animatorSet.playTogether(sizeAnimator2);
                Animator upAnimator = HnStackViewAnimationUtils.getCardTranslateYAnimator(sleeveVhView,
                        sleeveVhView.getTranslationY(),
                        getStackView().getNextLayerOffset(), 500L, 0,
                        interpolator);
                animatorSet.playTogether(upAnimator);

                if (otherSleeveVhView != null && otherSleeveVhView != sleeveVhView) {
                    Animator upAnimator2 = HnStackViewAnimationUtils.getCardTranparencyAnimator(otherSleeveVhView,
                            HnStackViewUtils.getViewAlpha(otherSleeveVhView), 0.6f,
                            500L, 0, interpolator);
                    animatorSet.playTogether(upAnimator2);
                    Animator upAnimator3 = HnStackViewAnimationUtils.getCardTranslateYAnimator(otherSleeveVhView,
                            otherSleeveVhView.getTranslationY(), -getStackView().getNextLayerOffset(),
                            500L, 0, interpolator);
                    animatorSet.playTogether(upAnimator3);
                }
            }
        } else {
            if (backContainer != null) {
                Animator zAnimator = HnStackViewAnimationUtils.getCardTranparencyAnimator(backContainer,
                        HnStackViewUtils.getViewAlpha(backContainer), 1.0f,
                        500L, 0, interpolator);
                animatorSet.playTogether(zAnimator);
                Animator sizeAnimator = HnStackViewAnimationUtils.getCardScaleAnimator(backContainer,
                        backContainer.getScaleX(), 1.0f,
                        500L, 0, interpolator);
                animatorSet.playTogether(sizeAnimator);

                // The companion is skipped when it is the front card, which the first half is
                // already fading out.
                if (otherContainer != null && frontContainer != otherContainer) {
                    Animator zAnimator2 = HnStackViewAnimationUtils.getCardTranparencyAnimator(otherContainer,
                            HnStackViewUtils.getViewAlpha(otherContainer), 1.0f,
                            500L, 0, interpolator);
                    animatorSet.playTogether(zAnimator2);
                    Animator sizeAnimator2 = HnStackViewAnimationUtils.getCardScaleAnimator(otherContainer,
                            otherContainer.getScaleX(), 1.0f,
                            500L, 0, interpolator);
                    animatorSet.playTogether(sizeAnimator2);
                }
            }
        }
        return animatorSet;
    }

}
