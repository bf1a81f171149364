package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The listener of the web result pages' fade-in (used by its two callers, WebTabObserver kind
 * 2 and ResultWebObserver kind 0): both fade a web view that is not yet visible from alpha 0 to 1,
 * so the view is shown when the fade starts.
 */
public final class AnimatorStateListener extends AnimatorListenerAdapter {
    public final View view;
    public final View target;
    public final int kind;

    public AnimatorStateListener(View view, View target, int kind) {
        this.view = view;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.target.setVisibility(View.VISIBLE);
    }
}
