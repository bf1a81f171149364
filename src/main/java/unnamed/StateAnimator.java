package unnamed;

import android.animation.Animator;
import android.view.animation.Interpolator;

/**
 * The parameters of one capsule animation, as AnimatorManager loads them by name (duration and
 * interpolator from the capsule animator parameters, the visibility flags by the animation's name)
 * and WindowTransition plays them: which parts of the capsule show, whether it appears, disappears
 * or flings, the end listener, and whether the width and the translation are left alone.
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
    public int duration;
    public Interpolator interpolator;
    public Animator.AnimatorListener endListener;
    public boolean skipWidthAdjust;
    public boolean useNoTranslation;
    /**
     * Whether the capsule's blur follows this animation; the move to the border
     * (FloatingCapsule.capsuleToBorder) turns it off. WindowTransition reads none yet.
     */
    public boolean animateBlur;
}
