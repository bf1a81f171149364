/*
 * Builds, but never starts, the animator sets for selecting and releasing cards. Selection shrinks
 * a card to 0.97 while its HnCardDrawable background animates its corners, then after a 50 ms
 * pause grows it to 1.03 and lifts it to a translationZ of 15. Release returns scale to 1 and
 * translationZ to 0, and can animate the corners to a given card type. Start values are read from
 * the view when a set is built, not when it starts. Methods that need an HnCardDrawable background
 * return null for any other background, so callers must check.
 */
package com.hihonor.uikit.hwrecyclerview.card.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.hihonor.uikit.hwrecyclerview.R;
import com.hihonor.uikit.hwrecyclerview.card.drawable.HnCardDrawable;

import unnamed.DynamicAnimation;
import unnamed.PhysicsInterpolator;
import unnamed.ReleaseCornerListener;
import unnamed.SpringInterpolator;
import unnamed.SwitchAnimatorListener3;

/**
 * 卡片动画
 */
public class HnCardAnimUtils {
    // 底板恢复到未选中的动画的duration
    public static final int NORMAL_RECOVER_DURATION = 250;
    // 单卡圆角组合侧滑确认后底板恢复动画的duration
    public static final int SINGLE_CARD_GROUP_RECOVER_DURATION = 200;

    // 单卡压缩动画的duration
    private static final int SHORT_ZOOM_IN_DURATION = 150;
    // 单卡回弹动画的duration
    private static final int ZOOM_OUT_DURATION = 50;

    /**
     * These are the stiffness and damping of the scale spring in getSingleCardGroupRecoverAnim,
     * which passes the same values as literals.
     */
    private static final float SPRING_STIFFNESS = 300.0F;

    private static final float SPRING_DAMPING = 30.0F;

    // 回弹动画的目标缩放大小
    private static final float ZOOM_OUT_SCALE = 1.03F;
    // 压缩动画的目标缩放大小
    private static final float ZOOM_IN_SCALE = 0.97F;

    // 单卡被选中后需要设置的Z轴物理高度
    private static final float TRANSLATION_Z_SELECTED = 15.0F;

    private static final String TAG = "HnCardAnimUtils";

    /**
     * Returns null unless the background is an HnCardDrawable whose card type is not 0. mutate
     * gives the drawable its own state, so the corner animation does not change other views that
     * share the same drawable.
     */
    private static ObjectAnimator getSelectCornerAnimator(View anim) {
        Drawable drawable = anim.getBackground();
        if (!(drawable instanceof HnCardDrawable)) {
            return null;
        }
        drawable = drawable.mutate();
        HnCardDrawable cardDrawable = (HnCardDrawable) drawable;
        if (cardDrawable.getCardType() == 0) {
            return null;
        } else {
            ObjectAnimator anima = cardDrawable.getSelectCornerAnim(0);
            anima.addListener(new SwitchAnimatorListener3(cardDrawable, 4));
            return anima;
        }
    }

    /**
     * Returns null for a non-card background or when the drawable already has the requested card
     * type, since the corners would not change. The listener receives the type, the view and the
     * drawable.
     */
    private static ObjectAnimator getReleaseCornerAnimator(View anim, int cardType) {
        Drawable drawable = anim.getBackground();
        if (!(drawable instanceof HnCardDrawable)) {
            return null;
        }
        drawable = drawable.mutate();
        HnCardDrawable cardDrawable = (HnCardDrawable) drawable;
        if (cardDrawable.getCardType() == cardType) {
            return null;
        } else {
            ObjectAnimator anima = cardDrawable.getReleaseCornerAnim(cardType);
            anima.addListener(new ReleaseCornerListener(cardType, anim, cardDrawable));
            return anima;
        }
    }

    private HnCardAnimUtils() {
    }

    /**
     * Combines the ordinary 250 ms recover set with the corner release, which runs in parallel on
     * the 33_33 curve. When no corner change is needed, the set only resets scale and
     * translationZ.
     */
    public static AnimatorSet getNormalRecoverAnim(View anim, int cardType) {
        if (!(anim.getBackground() instanceof HnCardDrawable)) {
            return null;
        } else {
            AnimatorSet recoverSet = getOrdinaryRecoverAnim(anim);
            Animator cornerAnim = getReleaseCornerAnimator(anim, cardType);
            if (cornerAnim != null) {
                cornerAnim.setInterpolator(AnimationUtils.loadInterpolator(anim.getContext(), R.anim.hwrecyclerview_cubic_bezier_interpolator_type_33_33));
                recoverSet.playTogether(new Animator[]{cornerAnim});
            }

            return recoverSet;
        }
    }

    /**
     * Plays the zoom-in, together with the select-corner animator, over 150 ms. The zoom-out
     * follows after a 50 ms delay and lasts 50 ms, for 250 ms in all.
     */
    public static AnimatorSet getNormalSelectAnim(View anim) {
        if (!(anim.getBackground() instanceof HnCardDrawable)) {
            return null;
        } else {
            AnimatorSet zoomInSet = getZoomInAnim(anim);
            zoomInSet.playTogether(new Animator[]{getSelectCornerAnimator(anim)});
            zoomInSet.setDuration(150L);
            AnimatorSet zoomOutSet = getZoomOutAnim(anim);
            zoomOutSet.setDuration(50L);
            zoomOutSet.setStartDelay(50L);
            AnimatorSet selectSet = new AnimatorSet();
            selectSet.playSequentially(new Animator[]{zoomInSet, zoomOutSet});
            return selectSet;
        }
    }

    public static AnimatorSet getOrdinaryRecoverAnim(View anim) {
        // Each property runs from its current value back to its resting value, scale 1 and
        // translationZ 0. Scale uses the 0_100 curve, while translationZ uses 33_33.
        Animator scaleXAnim = ObjectAnimator.ofFloat(anim, "scaleX", new float[]{anim.getScaleX(), 1.0F});
        Animator scaleYAnim = ObjectAnimator.ofFloat(anim, "scaleY", new float[]{anim.getScaleY(), 1.0F});
        Animator translationZAnim = ObjectAnimator.ofFloat(anim, "translationZ", new float[]{anim.getTranslationZ(), 0.0F});
        Interpolator interpolator33 = AnimationUtils.loadInterpolator(anim.getContext(), R.anim.hwrecyclerview_cubic_bezier_interpolator_type_33_33);
        Interpolator interpolator0100 = AnimationUtils.loadInterpolator(anim.getContext(), R.anim.hwrecyclerview_cubic_bezier_interpolator_type_0_100);
        scaleXAnim.setInterpolator(interpolator0100);
        scaleYAnim.setInterpolator(interpolator0100);
        translationZAnim.setInterpolator(interpolator33);
        AnimatorSet recoverSet = new AnimatorSet();
        recoverSet.playTogether(new Animator[]{scaleXAnim, scaleYAnim, translationZAnim});
        recoverSet.setDuration(250L);
        return recoverSet;
    }

    /**
     * Needs no card background: it only raises translationZ to 15 over 200 ms.
     */
    public static AnimatorSet getOrdinarySelectAnim(View anim) {
        ObjectAnimator translationZAnim = ObjectAnimator.ofFloat(anim, "translationZ", new float[]{anim.getTranslationZ(), 15.0F});
        AnimatorSet selectSet = new AnimatorSet();
        selectSet.playTogether(new Animator[]{translationZAnim});
        selectSet.setDuration(200L);
        return selectSet;
    }

    public static AnimatorSet getSingleCardGroupRecoverAnim(View anim) {
        if (!(anim.getBackground() instanceof HnCardDrawable)) {
            return null;
        } else {
            // Scale first dips to 0.97, then settles back to 1 through the spring curve.
            ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(anim, "scaleX", new float[]{anim.getScaleX(), 0.97F, 1.0F});
            ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(anim, "scaleY", new float[]{anim.getScaleY(), 0.97F, 1.0F});
            PhysicsInterpolator springInterpolator = new SpringInterpolator(DynamicAnimation.SCALE, 300.0F, 30.0F, 1.0F);
            scaleXAnim.setInterpolator(springInterpolator);
            // The duration comes from the spring curve's own length, cut to whole milliseconds by
            // the int cast, so the timing follows the spring.
            scaleXAnim.setDuration((int) springInterpolator.curve.getDuration());
            scaleYAnim.setInterpolator(springInterpolator);
            scaleYAnim.setDuration((int) springInterpolator.curve.getDuration());
            ObjectAnimator translationZAnim = ObjectAnimator.ofFloat(anim, "translationZ", new float[]{anim.getTranslationZ(), 0.0F});
            translationZAnim.setInterpolator(AnimationUtils.loadInterpolator(anim.getContext(), R.anim.hwrecyclerview_cubic_bezier_interpolator_type_33_33));
            translationZAnim.setDuration(200L);
            // The set gets no duration of its own, so the spring-timed scale and the 200 ms
            // translationZ each keep their own length.
            AnimatorSet recoverSet = new AnimatorSet();
            recoverSet.playTogether(new Animator[]{scaleXAnim, scaleYAnim, translationZAnim});
            return recoverSet;
        }
    }

    /**
     * Shrinks both scales to 0.97 on the 33_33 curve. No duration is set here, so callers such as
     * getNormalSelectAnim supply it.
     */
    public static AnimatorSet getZoomInAnim(View anim) {
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(anim, "scaleX", new float[]{anim.getScaleX(), 0.97F});
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(anim, "scaleY", new float[]{anim.getScaleY(), 0.97F});
        AnimatorSet zoomInSet = new AnimatorSet();
        zoomInSet.playTogether(new Animator[]{scaleXAnim, scaleYAnim});
        zoomInSet.setInterpolator(AnimationUtils.loadInterpolator(anim.getContext(), R.anim.hwrecyclerview_cubic_bezier_interpolator_type_33_33));
        return zoomInSet;
    }

    /**
     * Grows both scales to 1.03 and raises translationZ to 15 together. Like the zoom-in, it
     * leaves the duration to the caller.
     */
    public static AnimatorSet getZoomOutAnim(View anim) {
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(anim, "scaleX", new float[]{anim.getScaleX(), 1.03F});
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(anim, "scaleY", new float[]{anim.getScaleY(), 1.03F});
        ObjectAnimator translationZAnim = ObjectAnimator.ofFloat(anim, "translationZ", new float[]{anim.getTranslationZ(), 15.0F});
        AnimatorSet zoomOutSet = new AnimatorSet();
        zoomOutSet.playTogether(new Animator[]{scaleXAnim, scaleYAnim, translationZAnim});
        zoomOutSet.setInterpolator(AnimationUtils.loadInterpolator(anim.getContext(), R.anim.hwrecyclerview_cubic_bezier_interpolator_type_33_33));
        return zoomOutSet;
    }
}
