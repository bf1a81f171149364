/*
 * Animator listener that, when an animation ends, passes the host OverScrollAnimator's layout and
 * two zeros to HwOverScrollLayout.a.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.hihonor.uikit.hwoverscrolllayout.widget.HwOverScrollLayout;

public final class OverScrollAnimatorListener2 extends AnimatorListenerAdapter {
    public final OverScrollAnimator host;

    public OverScrollAnimatorListener2(OverScrollAnimator host) {
        super();
        this.host = host;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        HwOverScrollLayout.a(this.host.layout, 0, 0);
    }
}
