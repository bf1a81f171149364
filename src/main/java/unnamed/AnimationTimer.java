/*
 * Callback interface that receives a transition view plus animation start and end events.
 */
package unnamed;

import android.view.View;

public interface AnimationTimer {

    void onTransitionView(View view);

    void onAnimationStart();

    void onAnimationEnd();
}
