package unnamed;

import android.animation.Animator;
import android.view.animation.Interpolator;

/**
 * The parameters of one floating capsule state animation (AnimatorManager loads them by name from
 * the capsule animation xml): which parts show, its duration and curve, and the listener told when
 * it ends. WindowTransition.animateTo runs it. Written from its callers.
 */
public final class StateAnimator {
    public boolean appear;
    public boolean quickFling;
    public boolean disappear;
    public boolean sideVisible;
    public boolean centerVisible;
    public boolean halfVisible;
    public boolean ballVisible;
    public boolean wholeVisible;
    public long duration;
    public Interpolator interpolator;
    /** Told when the animation ends (at once, with a null animation, when nothing has to move). */
    public Animator.AnimatorListener endListener;
    /** Keeps the expanded view's width as it is instead of widening it to the target. */
    public boolean skipWidthAdjust;
    /** Turns the window's system translation animation off while this one runs. */
    public boolean useNoTranslation;
    public boolean animateBlur = true;
}
