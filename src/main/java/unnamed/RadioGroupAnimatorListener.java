/*
 * Animator update listener that forwards each frame of a color animation on a TextView to one of
 * two HnRadioGroup handlers.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.hihonor.uikit.hwradiobutton.widget.HnRadioGroup;

public final class RadioGroupAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final TextView target;

    public RadioGroupAnimatorListener(TextView target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        // Mode 0 drives the previous-color handler; any other value drives the current-color
        // handler.
        switch (this.mode) {
            case 0:
                HnRadioGroup.onPrevColorUpdate(this.target, anim);
                return;
            default:
                HnRadioGroup.onCurrentColorUpdate(this.target, anim);
                return;
        }
    }
}
