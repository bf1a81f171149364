/*
 * Animator listener that copies each integer animated value into a bitmap drawable's alpha and
 * then invalidates the parent so the change is redrawn.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.hihonor.uikit.hnlogger.widget.HnLogger;

public final class DrawableAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final BitmapDrawable drawable;
    public final ViewParent parent;

    public DrawableAlphaUpdater(BitmapDrawable drawable, ViewParent parent) {
        this.drawable = drawable;
        this.parent = parent;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // A null animator is logged and ignored rather than causing a failure.
        if (valueAnimator == null) {
            HnLogger.error("DefaultItemAnimator",
                "animateMoveImplPre: onAnimationUpdate: animation is null");
            return;
        }
        Object value = valueAnimator.getAnimatedValue();
        // Values that are not Integer are skipped; the parent must be a ViewGroup, because it is
        // cast to one before invalidate is called.
        if (value instanceof Integer) {
            this.drawable.setAlpha(((Integer) value).intValue());
            ((ViewGroup) this.parent).invalidate();
        }
    }
}
