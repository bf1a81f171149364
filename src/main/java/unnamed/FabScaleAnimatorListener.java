package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.hihonor.uikit.hwcommon.utils.HnFabAnimOnHoverListener;

/**
 * Animation end listener that fixes a final scale: type 0 sets X and Y scale to 1.1 on what
 * HnFabAnimOnHoverListener.b yields for the stored listener, and any other type sets both back to
 * 1.0.
 */
public final class FabScaleAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    public final HnFabAnimOnHoverListener listener;

    public FabScaleAnimatorListener(HnFabAnimOnHoverListener listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // onAnimationEnd also runs after a cancel, so the scale ends at these exact values either
        // way.
        switch (this.type) {
            case 0:
                HnFabAnimOnHoverListener.b(this.listener).setScaleX(1.1f);
                HnFabAnimOnHoverListener.b(this.listener).setScaleY(1.1f);
                return;
            default:
                HnFabAnimOnHoverListener.b(this.listener).setScaleX(1.0f);
                HnFabAnimOnHoverListener.b(this.listener).setScaleY(1.0f);
                return;
        }
    }
}
