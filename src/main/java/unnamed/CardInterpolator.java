package unnamed;

import android.view.animation.PathInterpolator;

/**
 * The card expand/collapse curve of HnCardAnimLinearLayout: the UI kit's friction cubic curve, control
 * points (0.2, 0) and (0.2, 1), as HnInterpolatorBuilder.createFrictionInterpolator builds it.
 */
public final class CardInterpolator extends PathInterpolator {
    public CardInterpolator() {
        super(0.2F, 0.0F, 0.2F, 1.0F);
    }
}
