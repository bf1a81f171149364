/*
 * Builds the Android animators that move, fade, scale and stretch cards in a stacked card view,
 * plus small math helpers for fling progress. Private create* helpers and public getCard* builders
 * each make one ValueAnimator and attach listeners from the unnamed package that apply the
 * animated value to a view. The public get*Animator methods combine these into AnimatorSets whose
 * parts play together, and return them unstarted for the caller to start. toggleIconAnimation is
 * the one method that starts its own animations. Most builders take a null view by returning a
 * bare animator with no listeners.
 */
package com.hihonor.uikit.hnmultistackview.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.hihonor.uikit.hnlogger.widget.HnLogger;

import unnamed.ValueRangeAnimatorListener;
import unnamed.ViewTranslateUpdateListener;
import unnamed.JsCardStretchUpdateListener;
import unnamed.ToggleIconEndListener;
import unnamed.CardStretchUpdateListener;
import unnamed.ViewAnimatorListener;
import unnamed.JsStretchUpdateListener;
import unnamed.ViewUpdateListener;

/**
 * StackViewAnimation动画工具类
 */
public class HnStackViewAnimationUtils {
    /**
     * Public integer codes shared with other classes; none of the constants from here down to
     * OPEN_STATE_ANIMATE_REMOVE is read anywhere inside this class.
     */
    public static final int ANIMATE_START = 0;

    public static final int ANIMATE_END = 1;

    /**
     * -1 lies outside every animator code below, so it can mark the absence of an animator without
     * clashing with a real one.
     */
    public static final int INVALID_ANIMATOR = -1;

    public static final int DESTORY_STACK_VIEW_ANIMATOR = 1;

    public static final int UPDATE_STACKVIEW_ANIMATOR = 2;

    public static final int TOUCH_VIEW_ANIMATOR = 3;

    public static final int TOUCH_VIEW_MOVE_ANIMATOR = 4;

    public static final int OPEN_ANIMATION_ANIMATOR = 5;

    public static final int AUTO_SLIDE_UP_ANIMATOR = 6;

    public static final int CAPSULE_ANIMATOR = 7;

    /**
     * These codes start at 21, so they never collide with the 1 to 7 range above even if both sets
     * are stored in one int.
     */
    public static final int UPDATE_VIEW_AT_TOP_ANIMATOR = 21;

    public static final int UPDATE_VIEW_FROM_LEFT_ANIMATOR = 22;

    public static final int UPDATE_VIEW_QUITE_ANIMATOR = 23;

    public static final int UPDATE_VIEW_AT_TOP_DISAPPEAR_ANIMATOR = 24;

    public static final int UPDATE_VIEW_AT_TOP_ONLY_SECONDARY = 25;

    public static final int UPDATE_VIEW_AT_TOP_ONLY_MASTER = 26;

    public static final int UPDATE_VIEW_FROM_RIGHT_ANIMATOR = 27;

    /**
     * Card update codes reuse 0 to 4, the same values as other groups here, so they must be
     * compared only against this group.
     */
    public static final int CARD_UPDATE_DEFAULT = 0;

    public static final int CARD_UPDATE_ADD = 1;

    public static final int CARD_UPDATE_ADD_LEFT = 2;

    public static final int CARD_UPDATE_TOP = 3;

    public static final int CARD_UPDATE_ADD_RIGHT = 4;

    public static final int OPEN_STATE_ANIMATE_INSERT = 0;

    public static final int OPEN_STATE_ANIMATE_REMOVE = 1;

    private static final String TAG = "HnStackViewAnimUtils";

    /**
     * Passed as the last argument of ViewTranslateUpdateListener for Y and Z translation; the X
     * builder passes the literal 2 in that same slot.
     */
    private static final int TRANSLATE_V_PROGRESS_FLING = 0;
    private static final int TRANSLATE_Z_PROGRESS_FLING = 1;

    /**
     * Every member is static, and the private constructor stops the class from being instantiated.
     */
    private HnStackViewAnimationUtils() {
    }

    /**
     * Alpha from 0 to 0.6, linear, running from 150 ms to 450 ms after start. Unlike several
     * helpers below it has no null check, so the view goes to the listeners as passed.
     */
    private static ValueAnimator createMiddleItemFadeAnimator(View view) {
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.0F, 0.6F);
        alphaAnimator.addUpdateListener(new ViewUpdateListener(view, 6));
        alphaAnimator.addListener(new ViewAnimatorListener(view, 7));
        alphaAnimator.setInterpolator(new LinearInterpolator());
        alphaAnimator.setDuration(300L);
        alphaAnimator.setStartDelay(150L);
        return alphaAnimator;
    }

    /**
     * Scale from 1 to 0.9 over 600 ms with no delay. For a null view it returns an animator with
     * no listeners and no duration set, so it runs for the ValueAnimator default and touches
     * nothing.
     */
    private static ValueAnimator createSettleScaleAnimator(View view) {
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1.0F, 0.9F);
        if (view == null) {
            return scaleAnimator;
        }
        scaleAnimator.addUpdateListener(new ViewUpdateListener(view, 8));
        scaleAnimator.addListener(new ViewAnimatorListener(view, 0));
        scaleAnimator.setInterpolator(HnInterpolatorBuilder.createSharpCurveInterpolator());
        scaleAnimator.setDuration(600L);
        scaleAnimator.setStartDelay(0L);
        return scaleAnimator;
    }

    /**
     * Alpha from 0.6 back to 1, running from 300 ms to 550 ms, so the card first holds its
     * middle-layer opacity for 300 ms.
     */
    private static ValueAnimator createMiddleToTopFadeAnimator(View view) {
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.6F, 1.0F);
        alphaAnimator.addUpdateListener(new ViewUpdateListener(view, 2));
        alphaAnimator.addListener(new ViewAnimatorListener(view, 3));
        alphaAnimator.setInterpolator(HnInterpolatorBuilder.createSharpCurveInterpolator());
        alphaAnimator.setDuration(250L);
        alphaAnimator.setStartDelay(300L);
        return alphaAnimator;
    }

    /**
     * Value from 0.9 to 1 between 300 ms and 800 ms; it starts together with the fade in
     * createMiddleToTopFadeAnimator, so both begin at 300 ms.
     */
    private static ValueAnimator createSettleInAnimator(View view) {
        ValueAnimator positionAnimator = ValueAnimator.ofFloat(0.9F, 1.0F);
        positionAnimator.addUpdateListener(new ViewUpdateListener(view, 4));
        positionAnimator.addListener(new ViewAnimatorListener(view, 5));
        positionAnimator.setInterpolator(HnInterpolatorBuilder.createSharpCurveInterpolator());
        positionAnimator.setDuration(500L);
        positionAnimator.setStartDelay(300L);
        return positionAnimator;
    }

    /**
     * Value from 1 to 0 between 100 ms and 500 ms; the null guard returns before any listener is
     * attached.
     */
    private static ValueAnimator createFadeOutScaleAnimator(View view) {
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
        if (view == null) {
            return scaleAnimator;
        }
        scaleAnimator.addUpdateListener(new ViewUpdateListener(view, 7));
        scaleAnimator.addListener(new ViewAnimatorListener(view, 8));
        scaleAnimator.setInterpolator(HnInterpolatorBuilder.createSharpCurveInterpolator());
        scaleAnimator.setDuration(400L);
        scaleAnimator.setStartDelay(100L);
        return scaleAnimator;
    }

    /**
     * Alpha from 0 to 0.6 between 400 ms and 900 ms, with the sharp curve interpolator instead of
     * the linear one used in createMiddleItemFadeAnimator.
     */
    private static ValueAnimator createFadeInAnimator(View view) {
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.0F, 0.6F);
        alphaAnimator.addUpdateListener(new ViewUpdateListener(view, 9));
        alphaAnimator.addListener(new ViewAnimatorListener(view, 10));
        alphaAnimator.setInterpolator(HnInterpolatorBuilder.createSharpCurveInterpolator());
        alphaAnimator.setDuration(500L);
        alphaAnimator.setStartDelay(400L);
        return alphaAnimator;
    }

    /**
     * Value from 1 to 1.05 over 600 ms with no start delay set.
     */
    private static ValueAnimator createPulseAnimator(View view) {
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1.0F, 1.05F);
        if (view == null) {
            return scaleAnimator;
        }
        scaleAnimator.addUpdateListener(new ViewUpdateListener(view, 10));
        scaleAnimator.addListener(new ViewAnimatorListener(view, 9));
        scaleAnimator.setInterpolator(HnInterpolatorBuilder.createSharpCurveInterpolator());
        scaleAnimator.setDuration(600L);
        return scaleAnimator;
    }

    /**
     * Drives a 0 to 1 progress. The update listener gets the raw widths and lefts together with
     * two differences worked out up front, so each frame needs no subtraction.
     */
    private static ValueAnimator createCardStretchAnimator(View view, int startCardWidth, int endCardWidth,
        int startCardLeft, int endCardLeft, long duration, long delay, Interpolator interpolator) {
        ValueAnimator cardStretchAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        if (view == null) {
            return cardStretchAnimator;
        }
        // The full difference of the two width arguments, despite the local name. Example:
        // startCardWidth 300 and endCardWidth 600 give 300, and with startCardLeft 100 and
        // endCardLeft 700 the second listener argument is 600 minus 300, which is 300.
        int halfDeltaWidth = endCardWidth - startCardWidth;
        int bottom = view.getHeight();
        cardStretchAnimator.addUpdateListener(new CardStretchUpdateListener(halfDeltaWidth,
            endCardLeft - startCardLeft - halfDeltaWidth, startCardWidth, startCardLeft, endCardWidth, endCardLeft,
            view, bottom, 1));
        cardStretchAnimator.setInterpolator(interpolator);
        cardStretchAnimator.setDuration(duration);
        cardStretchAnimator.setStartDelay(delay);
        return cardStretchAnimator;
    }

    /**
     * JS-card version of the stretch. It also drives a 0 to 1 progress but hands
     * JsStretchUpdateListener a precomputed ratio and a half-difference term.
     */
    private static ValueAnimator createJsCardStretchAnimator(View view, int startCardWidth, int endCardWidth,
        int startCardLeft, int endCardLeft, long duration, long delay, Interpolator interpolator) {
        ValueAnimator cardStretchAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        if (view == null) {
            return cardStretchAnimator;
        }
        int widthDelta = endCardWidth - startCardWidth;
        int leftDelta = endCardLeft - startCardLeft;
        int bottom = view.getHeight();

        // The ratio uses float division, so a zero leftDelta gives infinity or NaN rather than an
        // exception. Example: widthDelta 300 and leftDelta 600 give 300 / 570 ≈ 0.526;
        // startCardWidth 300 and startCardLeft 100 give a last argument of 100.
        cardStretchAnimator.addUpdateListener(
            new JsStretchUpdateListener(widthDelta, leftDelta - widthDelta, startCardLeft, endCardLeft, view, bottom,
                widthDelta / (leftDelta * 0.95F), (startCardWidth - startCardLeft) / 2.0F));
        cardStretchAnimator.setInterpolator(interpolator);
        cardStretchAnimator.setDuration(duration);
        cardStretchAnimator.setStartDelay(delay);
        return cardStretchAnimator;
    }

    /**
     * 移除一张顶层卡片的动画效果
     *
     * @param view 卡片View
     * @return 返回动画
     */
    public static AnimatorSet getDelOneTopItemAnimator(View view) {
        // Both parts start at time 0. The value goes 1 to 1.05 over 600 ms while the other goes 1
        // to 0 from 100 ms to 500 ms, so the set lasts 600 ms.
        ValueAnimator pulseAnimator = createPulseAnimator(view);
        ValueAnimator fadeOutScaleAnimator = createFadeOutScaleAnimator(view);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(pulseAnimator, fadeOutScaleAnimator);
        return animatorSet;
    }

    /**
     * 添加一张中层卡片的动画效果
     *
     * @param view 卡片View
     * @return 返回动画
     */
    public static AnimatorSet getAddOneMiddleItemAnimator(View view) {
        // One interpolator instance is shared by both animators. Alpha goes 1 to 0.6 and scale
        // goes 1 to 0.9, both over 500 ms with no delay.
        Interpolator sharpCurveInterpolator = HnInterpolatorBuilder.createSharpCurveInterpolator();
        ValueAnimator fadeInAnimator = getCardTranparencyAnimator(view, 1.0F, 0.6F, 500L, 0L,
            sharpCurveInterpolator);
        ValueAnimator settleScaleAnimator = getCardScaleAnimator(view, 1.0F, 0.9F, 500L, 0L,
            sharpCurveInterpolator);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(fadeInAnimator, settleScaleAnimator);
        return animatorSet;
    }

    /**
     * 添加一张下一层卡片的动画效果
     *
     * @param view 卡片View
     * @param btmVisibleHeight 当前的卡片高度
     * @return 返回动画
     */
    public static AnimatorSet getAddOneNextSleeveItemAnimator(View view, int btmVisibleHeight) {
        // The null check must come first because view.getAlpha() is read below.
        AnimatorSet animatorSet = new AnimatorSet();
        if (view == null) {
            return animatorSet;
        }
        // The two numbers are passed unchanged to HnInterpolatorBuilder; the same pair is used in
        // getAddOneTopSleeveItemAnimator.
        Interpolator springInterpolator = HnInterpolatorBuilder.creatSpringInterpolator(230.0F, 28.0F);
        // Moves from translation 0 up to minus btmVisibleHeight, for example 0 to -240 for a
        // height of 240.
        ValueAnimator translateYAnimator = getCardTranslateYAnimator(view, 0.0F, -btmVisibleHeight, 500L, 0L,
            springInterpolator);
        ValueAnimator scaleAnimator = getCardScaleAnimator(view, 1.0F, 0.9F, 500L, 0L, springInterpolator);
        // 600 / 1000 gives a target alpha of 0.6. The fade starts from the view's current alpha,
        // so the card does not jump when the set starts.
        int alpha = 600;
        ValueAnimator alphaAnimator = getCardTranparencyAnimator(view, view.getAlpha(),
            (float) alpha / 1000, 500L, 0L, springInterpolator);
        animatorSet.playTogether(translateYAnimator, scaleAnimator, alphaAnimator);
        return animatorSet;
    }

    /**
     * 添加一张顶层卡片的动画效果
     *
     * @param view 卡片View
     * @param btmVisibleHeight 当前的卡片高度
     * @return 返回动画
     */
    public static AnimatorSet getAddOneTopItemAnimator(View view, int btmVisibleHeight) {
        // Slides the card from -btmVisibleHeight back to 0 over 500 ms while alpha rises 0 to 1 in
        // the first 200 ms.
        Interpolator frictionInterpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        ValueAnimator translateYAnimator = getCardTranslateYAnimator(view, -btmVisibleHeight, 0.0F, 500L, 0L,
            frictionInterpolator);
        ValueAnimator transparencyAnimator = getCardTranparencyAnimator(view, 0.0F, 1.0F, 200L, 0L,
            frictionInterpolator);
        // Start and end are both 1 and the duration is 0, so this animator finishes at once with
        // the value 1.
        ValueAnimator scaleAnimator = getCardScaleAnimator(view, 1.0F, 1.0F, 0L, 0L,
            frictionInterpolator);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translateYAnimator, transparencyAnimator, scaleAnimator);
        return animatorSet;
    }

    /**
     * 添加一张第一层卡片（含中层卡和顶层卡）的动画效果
     *
     * @param view 卡片View
     * @param btmVisibleHeight 当前的卡片高度
     * @return 返回动画
     */
    public static AnimatorSet getAddOneTopSleeveItemAnimator(View view, int btmVisibleHeight) {
        // Same structure as getAddOneTopItemAnimator, with the spring interpolator in place of the
        // friction interpolator.
        Interpolator springInterpolator = HnInterpolatorBuilder.creatSpringInterpolator(230.0F, 28.0F);
        ValueAnimator translateYAnimator = getCardTranslateYAnimator(view, -btmVisibleHeight, 0.0F, 500L, 0L,
            springInterpolator);
        ValueAnimator transparencyAnimator = getCardTranparencyAnimator(view, 0.0F, 1.0F, 200L, 0L,
            springInterpolator);
        ValueAnimator scaleAnimator = getCardScaleAnimator(view, 1.0F, 1.0F, 0L, 0L, springInterpolator);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translateYAnimator, transparencyAnimator, scaleAnimator);
        return animatorSet;
    }

    /**
     * 从左侧添加卡片，同时拉伸另一张卡片的动画
     *
     * @param addedView 新添加的卡片View
     * @param stretchView 被拉伸的卡片View
     * @param startLeft 拉伸开始时的左边界
     * @param startRight 拉伸开始时的右边界
     * @param endLeft 拉伸结束时的左边界
     * @param endRight 拉伸结束时的右边界
     * @return 返回动画
     */
    public static AnimatorSet getAddFromLeftAndRightAnimator(HnStackItemContainerView addedView,
        HnStackItemContainerView stretchView, int startLeft, int startRight, int endLeft, int endRight) {
        // addedView must be non-null, because getWidth() is called on it before any null handling.
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator frictionInterpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        // The added card slides in from one full width to the left, e.g. from -400 to 0 for a 400
        // px card. The int and long arguments select the eight-argument getCardStretchAnimator,
        // which branches on JS cards.
        animatorSet.playTogether(
            getCardTranslateXAnimator(addedView, -addedView.getWidth(), 0.0F, 500L, 0L, frictionInterpolator),
            getCardStretchAnimator(stretchView, startLeft, startRight, endLeft, endRight, 500L, 0L,
                frictionInterpolator));
        return animatorSet;
    }

    /**
     * 从左侧添加卡片，同时拉伸另一张卡片到目标位置的动画
     *
     * @param addedView 新添加的卡片View
     * @param stretchView 被拉伸的卡片View
     * @param targetLeft 目标左边界
     * @param targetRight 目标右边界
     * @param isScaled 是否缩放
     * @return 返回动画
     */
    public static AnimatorSet getAddFromLeftAndRightAnimator(HnStackItemContainerView addedView,
        HnStackItemContainerView stretchView, int targetLeft, int targetRight, boolean isScaled) {
        // addedView must be non-null here as well. The isScaled flag only changes the stretch of
        // JS cards; for other cards it is dropped by the overload that is called.
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator frictionInterpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        ValueAnimator translateXAnimator = getCardTranslateXAnimator(addedView, -addedView.getWidth(), 0.0F, 500L,
            0L, frictionInterpolator);
        ValueAnimator stretchAnimator = getCardStretchAnimator(stretchView, targetLeft, targetRight, 500L, 0L,
            frictionInterpolator, isScaled);
        animatorSet.playTogether(translateXAnimator, stretchAnimator);
        return animatorSet;
    }

    /**
     * 从左侧添加卡片的动画
     *
     * @param view 卡片View
     * @return 返回动画
     */
    public static AnimatorSet getAddFromLeftAnimator(View view) {
        // Single-animator set; view must be non-null because its width sets the start offset.
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator frictionInterpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        animatorSet.playTogether(
            getCardTranslateXAnimator(view, -view.getWidth(), 0.0F, 500L, 0L, frictionInterpolator));
        return animatorSet;
    }

    /**
     * 从右侧添加卡片，同时拉伸另一张卡片的动画
     *
     * @param addedView 新添加的卡片View
     * @param stretchView 被拉伸的卡片View
     * @param startLeft 拉伸开始时的左边界
     * @param startRight 拉伸开始时的右边界
     * @param endLeft 拉伸结束时的左边界
     * @param endRight 拉伸结束时的右边界
     * @return 返回动画
     */
    public static AnimatorSet getAddFromRightAnimator(HnStackItemContainerView addedView,
        HnStackItemContainerView stretchView, int startLeft, int startRight, int endLeft, int endRight) {
        // Three animators, two of them on stretchView: it is stretched and also shifted left by
        // endLeft.
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator frictionInterpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        // Example: startLeft 0, endLeft 300, endRight 600 move the added card from X 600 to 300,
        // while stretchView moves from 0 to -300.
        animatorSet.playTogether(
            getCardTranslateXAnimator(addedView, endRight - startLeft, endLeft, 500L, 0L, frictionInterpolator),
            getCardStretchAnimator(stretchView, startLeft, startRight, endLeft, endRight, 500L, 0L,
                frictionInterpolator),
            getCardTranslateXAnimator(stretchView, 0.0F, -endLeft, 500L, 0L, frictionInterpolator));
        return animatorSet;
    }

    /**
     * 从右侧添加卡片，同时拉伸两张卡片到目标位置的动画
     *
     * @param addedView 新添加的卡片View
     * @param stretchView 被拉伸的卡片View
     * @param addedTargetLeft 新卡片的目标左边界
     * @param addedTargetRight 新卡片的目标右边界
     * @param addedStartTranslateX 新卡片开始时的X轴平移
     * @param stretchTargetLeft 被拉伸卡片的目标左边界
     * @param stretchTargetRight 被拉伸卡片的目标右边界
     * @param isScaled 是否缩放
     * @return 返回动画
     */
    public static AnimatorSet getAddFromRightAnimator(HnStackItemContainerView addedView,
        HnStackItemContainerView stretchView, int addedTargetLeft, int addedTargetRight, int addedStartTranslateX,
        int stretchTargetLeft, int stretchTargetRight, boolean isScaled) {
        // The added card is both translated, from addedStartTranslateX to 0, and stretched. Both
        // cards use the same isScaled flag and the same 500 ms friction timing.
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator frictionInterpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        ValueAnimator translateXAnimator = getCardTranslateXAnimator(addedView, addedStartTranslateX, 0.0F, 500L,
            0L, frictionInterpolator);
        ValueAnimator addedStretchAnimator = getCardStretchAnimator(addedView, addedTargetLeft, addedTargetRight,
            500L, 0L, frictionInterpolator, isScaled);
        ValueAnimator stretchAnimator = getCardStretchAnimator(stretchView, stretchTargetLeft, stretchTargetRight,
            500L, 0L, frictionInterpolator, isScaled);
        animatorSet.playTogether(translateXAnimator, addedStretchAnimator, stretchAnimator);
        return animatorSet;
    }

    /**
     * 只有一张卡片时，添加一张顶层卡片的动画
     *
     * @param newView 新添加的卡片View
     * @param curView 当前的卡片View
     * @return 返回动画
     */
    public static AnimatorSet getTopOnlyOneCardChangeAnimator(View newView, View curView) {
        // An empty AnimatorSet is returned on bad input, so callers can start it without a null
        // check.
        AnimatorSet animatorSet = new AnimatorSet();
        if (newView == null || curView == null) {
            HnLogger.error(TAG, "getTopOnlyOneCardChangeAnimator newView = " + newView + ", curView = " + curView);
            return animatorSet;
        }
        // Both cards start fully opaque. The middle fade then begins from the 1.0 it already
        // shows, and the top card's own 0 to 1 fade sets its start explicitly.
        newView.setAlpha(1.0F);
        curView.setAlpha(1.0F);
        // The current card's full height sets how far above its rest position the new card starts
        // sliding.
        int btmVisibleHeight = curView.getHeight();
        AnimatorSet topItemAnim = getAddOneTopItemAnimator(newView, btmVisibleHeight);
        AnimatorSet middleItemAnim = getAddOneMiddleItemAnimator(curView);
        animatorSet.playTogether(topItemAnim, middleItemAnim);
        return animatorSet;
    }

    /**
     * 打开堆叠态，重排卡片进场动画
     *
     * @param view 卡片View
     * @return 返回动画
     */
    public static AnimatorSet getMiddleItemEnterAnimator(View view) {
        ValueAnimator middleFadeAnimator = createMiddleItemFadeAnimator(view);
        ValueAnimator middleScaleAnimator = createSettleScaleAnimator(view);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(middleFadeAnimator, middleScaleAnimator);
        return animatorSet;
    }

    /**
     * 打开堆叠态，顶层卡片进场动画
     *
     * @param view 卡片View
     * @param btmVisibleHeight 当前的卡片高度
     * @return 返回动画
     */
    public static AnimatorSet getTopItemEnterAnimator(View view, int btmVisibleHeight) {
        // view must be non-null, because setTranslationY is called directly.
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        // The card is placed at its start offset right away, because the translate animator waits
        // 100 ms; without this it would show at rest for that delay and then jump up.
        view.setTranslationY(-btmVisibleHeight);
        ValueAnimator translateYAnimator = getCardTranslateYAnimator(view, -btmVisibleHeight, 0.0F, 500L, 100L,
            interpolator);
        // The int duration widens to long. Alpha reaches 1 at 200 ms, while the slide runs from
        // 100 ms to 600 ms.
        int duration = 200;
        ValueAnimator alphaAnimator = getCardTranparencyAnimator(view, 0.0F, 1.0F, duration, 0L,
            interpolator);
        animatorSet.playTogether(translateYAnimator, alphaAnimator);
        return animatorSet;
    }

    /**
     * 切换中层卡片为顶层卡片（中层消失动画）
     *
     * @param view 卡片View
     * @return 返回动画
     */
    public static AnimatorSet getMiddleToTopAnimator(View view) {
        // Fade 0.6 to 1 runs from 300 ms to 550 ms and the value 0.9 to 1 from 300 ms to 800 ms,
        // so nothing changes during the first 300 ms.
        ValueAnimator middleFadeAnimator = createMiddleToTopFadeAnimator(view);
        ValueAnimator middleScaleAnimator = createSettleInAnimator(view);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(middleFadeAnimator, middleScaleAnimator);

        return animatorSet;
    }

    /**
     * 设置中层卡片的透明度动画
     *
     * @param topItem 顶层卡片View
     * @param middleItem 中层卡片View
     * @return 返回动画
     */
    public static AnimatorSet getTopAndMiddleTransparencyAnimator(View topItem, View middleItem) {
        // Cross-fade: topItem goes 1 to 0 while middleItem goes 0 to 1, both over 500 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator frictionInterpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        // When both arguments are the same view, including both null, the set is returned empty,
        // so two opposite alpha animators never fight over one view.
        if (topItem != middleItem) {
            ValueAnimator middleAlphaAnimator = getCardTranparencyAnimator(topItem, 1.0F, 0.0F, 500L, 0L,
                frictionInterpolator);
            ValueAnimator topAlphaAnimator = getCardTranparencyAnimator(middleItem, 0.0F, 1.0F, 500L, 0L,
                frictionInterpolator);
            animatorSet.playTogether(middleAlphaAnimator, topAlphaAnimator);
        }
        return animatorSet;
    }

    /**
     * 切换中层卡片为顶层卡片（顶层消失动画）
     *
     * @param topItem 顶层卡片View
     * @return 返回动画
     */
    public static ValueAnimator getTopItemExitScaleAnimator(View topItem) {
        // Value from 1 to 1.05 over 600 ms with no delay; a null view gets a bare animator.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1.0F, 1.05F);
        if (topItem == null) {
            return scaleAnimator;
        }

        scaleAnimator.addUpdateListener(new ViewUpdateListener(topItem, 5));
        scaleAnimator.addListener(new ViewAnimatorListener(topItem, 6));
        scaleAnimator.setInterpolator(HnInterpolatorBuilder.createSharpCurveInterpolator());
        scaleAnimator.setDuration(600L);
        return scaleAnimator;
    }

    /**
     * 切换中层卡片为顶层卡片（顶层消失动画）
     *
     * @param topItem 顶层卡片View
     * @return 返回动画
     */
    public static ValueAnimator getTopItemExitTransparencyAnimator(View topItem) {
        // Value from 1 to 0 running from 100 ms to 500 ms, the same timing as
        // createFadeOutScaleAnimator but with different listener codes.
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
        if (topItem == null) {
            return alphaAnimator;
        }

        alphaAnimator.addUpdateListener(new ViewUpdateListener(topItem, 3));
        alphaAnimator.addListener(new ViewAnimatorListener(topItem, 4));
        alphaAnimator.setInterpolator(HnInterpolatorBuilder.createSharpCurveInterpolator());
        alphaAnimator.setDuration(400L);
        alphaAnimator.setStartDelay(100L);
        return alphaAnimator;
    }

    /**
     * 切换中层卡片为顶层卡片（中层消失动画）
     *
     * @param middleItem 中层卡片View
     * @return 返回动画
     */
    public static ValueAnimator getMiddleItemExitScaleAnimator(View middleItem) {
        // Value from 0.9 to 1 running from 300 ms to 900 ms.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.9F, 1.0F);
        if (middleItem == null) {
            return scaleAnimator;
        }

        scaleAnimator.addUpdateListener(new ViewUpdateListener(middleItem, 1));
        scaleAnimator.addListener(new ViewAnimatorListener(middleItem, 2));
        scaleAnimator.setInterpolator(HnInterpolatorBuilder.createSharpCurveInterpolator());
        scaleAnimator.setDuration(600L);
        scaleAnimator.setStartDelay(300L);
        return scaleAnimator;
    }

    /**
     * 切换中层卡片为顶层卡片（中层消失动画）
     *
     * @param middleItem 中层卡片View
     * @return 返回动画
     */
    public static ValueAnimator getMiddleItemExitTransparencyAnimator(View middleItem) {
        // Linear alpha from 0.6 to 0 running from 300 ms to 650 ms, so it ends before the 900 ms
        // scale in getMiddleItemExitScaleAnimator.
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.6F, 0.0F);
        if (middleItem == null) {
            return alphaAnimator;
        }
        alphaAnimator.addUpdateListener(new ViewUpdateListener(middleItem, 0));
        alphaAnimator.addListener(new ViewAnimatorListener(middleItem, 1));
        alphaAnimator.setInterpolator(new LinearInterpolator());
        alphaAnimator.setDuration(350L);
        alphaAnimator.setStartDelay(300L);
        return alphaAnimator;
    }

    /**
     * 获取含透明度的动画
     *
     * @param view 卡片
     * @param start 开始时候的值
     * @param end 结束的值
     * @param duration 时长
     * @param delay start之后的延迟事件
     * @param interpolator 插值器
     * @return 返回含透明度的动画
     */
    public static ValueAnimator getCardTranparencyAnimator(View view, float start, float end, long duration, long delay,
        Interpolator interpolator) {
        // Here the animated value is the alpha itself, not a 0 to 1 progress; start and end are
        // also handed to ValueRangeAnimatorListener.
        ValueAnimator cardTranparencyAnimator = ValueAnimator.ofFloat(start, end);
        // For a null view the animator has the requested range but no listeners, duration, delay
        // or interpolator set.
        if (view == null) {
            return cardTranparencyAnimator;
        }
        cardTranparencyAnimator.addUpdateListener(new ViewUpdateListener(view, 12));
        cardTranparencyAnimator.addListener(new ValueRangeAnimatorListener(view, start, end, 1));
        cardTranparencyAnimator.setInterpolator(interpolator);
        cardTranparencyAnimator.setDuration(duration);
        cardTranparencyAnimator.setStartDelay(delay);
        return cardTranparencyAnimator;
    }

    /**
     * 获取含缩放的动画
     *
     * @param view 卡片
     * @param start 开始时候的值
     * @param end 结束的值
     * @param duration 时长
     * @param delay start之后的延迟事件
     * @param interpolator 插值器
     * @return 返回含缩放的动画
     */
    public static ValueAnimator getCardScaleAnimator(View view, float start, float end, long duration, long delay,
        Interpolator interpolator) {
        // Same pattern as the alpha builder: the value runs from start to end, and the listeners
        // get the view with selector codes 11 and 0 instead of 12 and 1.
        ValueAnimator cardScaleAnimator = ValueAnimator.ofFloat(start, end);
        if (view == null) {
            return cardScaleAnimator;
        }
        cardScaleAnimator.addUpdateListener(new ViewUpdateListener(view, 11));
        cardScaleAnimator.addListener(new ValueRangeAnimatorListener(view, start, end, 0));
        cardScaleAnimator.setInterpolator(interpolator);
        cardScaleAnimator.setDuration(duration);
        cardScaleAnimator.setStartDelay(delay);
        return cardScaleAnimator;
    }

    /**
     * 获取Y轴平移动画
     *
     * @param view 卡片
     * @param start 开始时候的值
     * @param end 结束的值
     * @param duration 时长
     * @param delay start之后的延迟事件
     * @param interpolator 插值器
     * @return 返回Y轴平移动画
     */
    public static ValueAnimator getCardTranslateYAnimator(View view, float start, float end, long duration, long delay,
        Interpolator interpolator) {
        // The animated value is a 0 to 1 progress, not the translation itself.
        ValueAnimator cardTranslateYAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        if (view == null) {
            return cardTranslateYAnimator;
        }

        // The listener gets the start and the span end minus start. Example: start -240 and end 0
        // give span 240.
        cardTranslateYAnimator.addUpdateListener(new ViewTranslateUpdateListener(view, start, end - start,
            TRANSLATE_V_PROGRESS_FLING));
        cardTranslateYAnimator.addListener(new ValueRangeAnimatorListener(view, start, end,
                2));
        cardTranslateYAnimator.setInterpolator(interpolator);
        cardTranslateYAnimator.setDuration(duration);
        cardTranslateYAnimator.setStartDelay(delay);
        return cardTranslateYAnimator;
    }

    /**
     * 获取Z轴平移动画
     *
     * @param view 卡片
     * @param start 开始时候的值
     * @param end 结束的值
     * @param duration 时长
     * @param delay start之后的延迟事件
     * @param interpolator 插值器
     * @return 返回Z轴平移动画
     */
    public static ValueAnimator getCardTranslateZAnimator(View view, float start, float end, long duration, long delay,
        Interpolator interpolator) {
        // Same as the Y builder, but with the Z selector constant and range-listener code 3.
        ValueAnimator cardTranslateZAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        if (view == null) {
            return cardTranslateZAnimator;
        }

        // Example: start 0 and end 8 pass start 0 and span 8.
        cardTranslateZAnimator.addUpdateListener(new ViewTranslateUpdateListener(view, start, end - start,
            TRANSLATE_Z_PROGRESS_FLING));
        cardTranslateZAnimator.addListener(new ValueRangeAnimatorListener(view, start, end,
                3));
        cardTranslateZAnimator.setInterpolator(interpolator);
        cardTranslateZAnimator.setDuration(duration);
        cardTranslateZAnimator.setStartDelay(delay);
        return cardTranslateZAnimator;
    }

    /**
     * 获取X轴平移动画
     *
     * @param view 卡片
     * @param start 开始时候的值
     * @param end 结束的值
     * @param duration 时长
     * @param delay start之后的延迟时间
     * @param interpolator 插值器
     * @return 返回X轴平移动画
     */
    public static ValueAnimator getCardTranslateXAnimator(View view, float start, float end, long duration, long delay,
        Interpolator interpolator) {
        // Same shape as the Y and Z builders, with the literal 2 for the update listener and 4 for
        // the range listener.
        ValueAnimator cardTranslateXAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        if (view == null) {
            return cardTranslateXAnimator;
        }

        // Example from getAddFromRightAnimator: start 600 and end 300 pass start 600 and span
        // -300.
        cardTranslateXAnimator.addUpdateListener(new ViewTranslateUpdateListener(view, start, end - start, 2));
        cardTranslateXAnimator.addListener(new ValueRangeAnimatorListener(view, start, end,
                4));
        cardTranslateXAnimator.setInterpolator(interpolator);
        cardTranslateXAnimator.setDuration(duration);
        cardTranslateXAnimator.setStartDelay(delay);
        return cardTranslateXAnimator;
    }

    /**
     * 获取把卡片拉伸到目标左右边界的动画
     *
     * @param view 卡片
     * @param targetLeft 目标左边界
     * @param targetRight 目标右边界
     * @param duration 时长
     * @param delay start之后的延迟时间
     * @param interpolator 插值器
     * @return 返回拉伸动画
     */
    public static ValueAnimator getCardStretchAnimator(View view, int targetLeft, int targetRight, long duration,
        long delay, Interpolator interpolator) {
        // Non-JS stretch to a target span. A null view returns a bare 0 to 1 animator.
        ValueAnimator cardStretchAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        if (view == null) {
            return cardStretchAnimator;
        }
        // Size and edges are read from the view's layout when the animator is built, not when it
        // runs. A view that has not been laid out yet supplies zeros.
        int cardWidth = view.getWidth();
        int bottom = view.getHeight();
        int cardLeftPos = view.getLeft();
        int cardRightPos = view.getRight();
        // The second argument is the width change. Example: width 400, left 100, right 500 and a
        // target of 0 to 800 give 800 - 0 - 400 = 400. The final 0 differs from the 1 passed in
        // createCardStretchAnimator.
        cardStretchAnimator.addUpdateListener(new CardStretchUpdateListener(cardWidth,
            targetRight - targetLeft - cardWidth, cardLeftPos, targetLeft, cardRightPos, targetRight, view, bottom,
            0));
        cardStretchAnimator.setInterpolator(interpolator);
        cardStretchAnimator.setDuration(duration);
        cardStretchAnimator.setStartDelay(delay);
        return cardStretchAnimator;
    }

    /**
     * 获取卡片拉伸动画，JS卡片使用单独的实现
     *
     * @param view 卡片
     * @param startLeft 开始时的左边界
     * @param startRight 开始时的右边界
     * @param endLeft 结束时的左边界
     * @param endRight 结束时的右边界
     * @param duration 时长
     * @param delay start之后的延迟时间
     * @param interpolator 插值器
     * @return 返回拉伸动画
     */
    public static ValueAnimator getCardStretchAnimator(HnStackItemContainerView view, int startLeft, int startRight,
        int endLeft, int endRight, long duration, long delay, Interpolator interpolator) {
        // JS cards get a separate implementation. A null view skips the JS check and reaches
        // createCardStretchAnimator, which returns a bare animator.
        if (view != null && view.isJsCard()) {
            return createJsCardStretchAnimator(view, startLeft, startRight, endLeft, endRight, duration, delay,
                interpolator);
        }
        // The four bounds are forwarded in order, unchanged, into the helper's four int
        // parameters.
        return createCardStretchAnimator(view, startLeft, startRight, endLeft, endRight, duration, delay,
            interpolator);
    }

    /**
     * 获取把卡片拉伸到目标左右边界的动画，JS卡片使用单独的实现
     *
     * @param view 卡片
     * @param targetLeft 目标左边界
     * @param targetRight 目标右边界
     * @param duration 时长
     * @param delay start之后的延迟时间
     * @param interpolator 插值器
     * @param isScaled 是否缩放
     * @return 返回拉伸动画
     */
    public static ValueAnimator getCardStretchAnimator(HnStackItemContainerView view, int targetLeft,
        int targetRight, long duration, long delay, Interpolator interpolator, boolean isScaled) {
        // For JS cards the isScaled flag is honoured.
        if (view != null && view.isJsCard()) {
            return getJsCardStretchAnimator(view, targetLeft, targetRight, duration, delay, interpolator, isScaled);
        }
        // The View overload with six arguments is called here, so isScaled has no effect for
        // non-JS cards.
        return getCardStretchAnimator(view, targetLeft, targetRight, duration, delay, interpolator);
    }

    /**
     * 获取JS卡片拉伸到目标左右边界的动画
     *
     * @param view 卡片
     * @param targetLeft 目标左边界
     * @param targetRight 目标右边界
     * @param duration 时长
     * @param delay start之后的延迟时间
     * @param interpolator 插值器
     * @param isScaled 是否缩放
     * @return 返回拉伸动画
     */
    public static ValueAnimator getJsCardStretchAnimator(View view, int targetLeft, int targetRight, long duration,
        long delay, Interpolator interpolator, boolean isScaled) {
        // Drives a 0 to 1 progress whose listener gets start and end scales plus a horizontal
        // offset, all computed here.
        ValueAnimator jsCardStretchAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        if (view == null) {
            return jsCardStretchAnimator;
        }
        int cardWidth = view.getWidth();
        int targetWidth = targetRight - targetLeft;
        // Float division, so a target span of 0 gives infinity or NaN. Example: card width 400 and
        // target 0 to 800 give 0.5.
        float widthRatio = (float) cardWidth / targetWidth;
        // With isScaled, both ends shrink by 0.95: with a ratio of 0.5 the scale goes from 0.475
        // to 0.95; without it, from 0.5 to 1.
        float startScale = isScaled ? widthRatio * 0.95F : widthRatio;
        float endScale = !isScaled ? 1.0F : 0.95F;
        int widthDelta = targetWidth - cardWidth;
        int bottom = view.getHeight();
        int cardLeftPos = view.getLeft();
        view.getRight();
        // The last argument is the left edge minus the target left plus half the width change.
        // Example: left 100, width change 400 and target left 0 give 100 - 200 = -100.
        jsCardStretchAnimator.addUpdateListener(new JsCardStretchUpdateListener(targetWidth, targetLeft, targetRight,
            view, bottom, startScale, isScaled, endScale, cardLeftPos - (widthDelta / 2.0F + targetLeft)));
        jsCardStretchAnimator.setInterpolator(interpolator);
        jsCardStretchAnimator.setDuration(duration);
        jsCardStretchAnimator.setStartDelay(delay);
        return jsCardStretchAnimator;
    }

    /**
     * 执行工具条图标切换动画
     *
     * @param iconView 图标view
     * @param itemView StackItem Itemview
     */
    public static void toggleIconAnimation(ImageView iconView, HnStackViewItemView itemView) {
        // Returns quietly if the item has no animation icon or the new icon is null; itemView
        // itself must be non-null.
        ImageView anchorImgView = itemView.getAnimationIconView();
        if (anchorImgView == null || iconView == null) {
            return;
        }
        Interpolator fastOutSlowInInterpolator = HnInterpolatorBuilder.createFastOutSlowInInterpolator();
        Interpolator sharpCurveInterpolator = HnInterpolatorBuilder.createSharpCurveInterpolator();


        final String propertyName = "alpha";
        // ofInt on "alpha" targets the int setAlpha setter of ImageView, so the range here is 255
        // to 0, not 1 to 0.
        Animator fadeOutAnimator = ObjectAnimator.ofInt(anchorImgView, propertyName, 255, 0);
        fadeOutAnimator.setInterpolator(sharpCurveInterpolator);

        float startScale = 1.0F;
        final float endScale = 0.85F;
        Animator fadeOutAnimatorX = ObjectAnimator.ofFloat(anchorImgView, "scaleX", startScale, endScale);
        Animator fadeOutAnimatorY = ObjectAnimator.ofFloat(anchorImgView, "scaleY", startScale, endScale);

        fadeOutAnimatorX.setInterpolator(fastOutSlowInInterpolator);
        fadeOutAnimatorY.setInterpolator(fastOutSlowInInterpolator);

        AnimatorSet preAnimatorSet = new AnimatorSet();
        preAnimatorSet.playTogether(fadeOutAnimator, fadeOutAnimatorX, fadeOutAnimatorY);

        // setDuration on the set overrides each child's duration, so fade-out and shrink to 0.85
        // all take 200 ms from the moment of the call.
        preAnimatorSet.setDuration(200L);
        preAnimatorSet.start();

        // Three keyframes: the alpha reaches 255 halfway through the interpolated progress and
        // holds there to the end.
        Animator fadeInAnimator = ObjectAnimator.ofInt(iconView, propertyName, 0, 255, 255);

        fadeInAnimator.setInterpolator(sharpCurveInterpolator);

        startScale = 0.9F;
        float showScaleEnd = 1.0F;
        Animator fadeInAnimatorX = ObjectAnimator.ofFloat(iconView, "scaleX", startScale, showScaleEnd);
        Animator fadeInAnimatorY = ObjectAnimator.ofFloat(iconView, "scaleY", startScale, showScaleEnd);

        fadeInAnimatorX.setInterpolator(fastOutSlowInInterpolator);
        fadeInAnimatorY.setInterpolator(fastOutSlowInInterpolator);

        AnimatorSet nextAnimatorSet = new AnimatorSet();
        nextAnimatorSet.play(fadeInAnimator).with(fadeInAnimatorX).with(fadeInAnimatorY);
        // With a 100 ms delay and 250 ms duration, the new icon runs from 100 ms to 350 ms and
        // overlaps the old icon's fade-out by 100 ms.
        nextAnimatorSet.setStartDelay(100L);
        nextAnimatorSet.setDuration(250L);
        nextAnimatorSet.start();

        // The end listener is registered right after start(), while the set is still inside its
        // 100 ms delay.
        nextAnimatorSet.addListener(new ToggleIconEndListener(itemView, 4));
    }

    /**
     * 取得快速滑走动画因子
     *
     * @param ratio 整体百分比
     * @return 动画的因子
     */
    public static float getAdjustRatio(float ratio) {
        // Clamps to the range 0 to 1. Float.compare treats -0.0 as below 0 and returns 0.0, and it
        // ranks NaN above 1, so NaN gives 1.0.
        float adjustRatio = ratio;
        if (Float.compare(ratio, 0.0F) < 0) {
            adjustRatio = 0.0F;
        } else if (Float.compare(ratio, 1.0F) > 0) {
            adjustRatio = 1.0F;
        }
        return adjustRatio;
    }

    /**
     * 取得快速滑走各个阶段的百分比
     *
     * @param ratio 原本整体的百分比
     * @param startTranslate 开始移动的百分比
     * @param endTranslate 结束移动的百分比
     * @param endPos 结束的百分比
     * @return 动画的百分比
     */
    public static float getValueForFling(float ratio, float startTranslate, float endTranslate, float endPos) {
        // Delegates with startPos 0, so the hold-at-start phase never applies.
        return getValueForFling(ratio, 0.0F, startTranslate, endTranslate, endPos);
    }

    /**
     * 取得快速滑走各个阶段的百分比
     *
     * @param ratio 原本整体的百分比
     * @param startPos 开始的百分比
     * @param startTranslate 开始移动的百分比
     * @param endTranslate 结束移动的百分比
     * @param endPos 结束的百分比
     * @return 动画的百分比
     */
    public static float getValueForFling(float ratio, float startPos, float startTranslate, float endTranslate,
        float endPos) {
        // Three phases over startRatio = 1 - ratio: linear from startTranslate to endTranslate up
        // to 0.5, a hold at endTranslate up to 2/3, then linear to endPos at 1.
        float value = 0.0F;
        float startRatio = 1.0F - ratio;
        float needHorizontalTranslateRatio = 0.5F;
        float needHorizontalTranslateRatio2 = 0.6666667F;
        float horizontalTranslateChart = 2.0F;
        float horizontalTranslateChart2 = 3.0F;
        // Out-of-range input is clamped: ratio above 1 returns startTranslate and ratio below 0
        // returns endPos. NaN fails every comparison and falls through to the final formula.
        if (startRatio < 0.0F) {
            return startTranslate;
        } else if (startRatio > 1.0F) {
            return endPos;
        } else if (startRatio < startPos) {
            // The startPos check comes first, so a startPos above 0.5 holds startTranslate up to
            // startPos even inside the later phases.
            return startTranslate;
        } else if (startPos <= startRatio && startRatio < needHorizontalTranslateRatio) {
            // The slope ignores startPos, so the ramp always reaches endTranslate at 0.5. Example:
            // ratio 0.75, startTranslate 0, endTranslate 10 give 10 × 2 × 0.25 = 5.
            value = (endTranslate - startTranslate) * horizontalTranslateChart * startRatio + startTranslate;
            return value;
        } else if (needHorizontalTranslateRatio <= startRatio && startRatio < needHorizontalTranslateRatio2) {
            return endTranslate;
        }
        // Example: ratio 0.2, endTranslate 10, endPos 40 give 10 + (0.8 - 0.6667) × 30 × 3 = 22;
        // at startRatio 1 the result is exactly endPos.
        value = endTranslate + (startRatio - needHorizontalTranslateRatio2) * (endPos - endTranslate)
            * horizontalTranslateChart2;
        return value;
    }

}
