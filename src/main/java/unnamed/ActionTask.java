package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * One listener class serves many unrelated animations. The kind field chooses the behaviour, and
 * the target must be of the type that kind casts to, or a ClassCastException is thrown. The kinds
 * nothing creates stand in ActionTaskLibraryCopies.
 */
public final class ActionTask extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public ActionTask(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 6:
                CompositeCallback2 compositeCallback2 = (CompositeCallback2) obj;
                // The reference is cleared only if the animator that finished is still the current
                // one. A newer animator stored in its place is left alone.
                if (((ValueAnimator) compositeCallback2.reason) == animator) {
                    compositeCallback2.reason = null;
                }
                return;
            case 9:
                ((FloatingCapsule) obj).removeParentView();
                return;
            // Kinds without a case here fall back to the superclass, which does nothing.
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
