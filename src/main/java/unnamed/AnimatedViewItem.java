package unnamed;

import android.view.View;

/**
 * Mutable holder tying a view to its animation listener and offset.
 */
public final class AnimatedViewItem {

    public AnimationListener listener;
    public float offset;

    public View view;
}
