package unnamed;

import android.view.View;

/**
 * Base that ViewAnimatorListener extends; written from it: the methods it overrides.
 */
public abstract class ViewAnimationAdapter {
    public abstract void onAnimationEnd();
    public abstract void onAnimationStart();
    public abstract void onTransitionStart(View view);
}
