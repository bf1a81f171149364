package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.PathInterpolator;

/**
 * The curve of a card's expand / fold height animation (the AI answer card's references, through
 * ViewHeightAnimator.animateHeight): the standard fast-out, slow-in curve.
 */
public final class AnimationOptions implements TimeInterpolator {
    private final TimeInterpolator curve = new PathInterpolator(0.4f, 0f, 0.2f, 1f);

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
