/*
 * Plain holder pairing a view with an animation listener and a float offset.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation.AnimationListener;

public final class AnimatedViewItem {

    public AnimationListener listener;
    public float offset;

    public View view;
}
