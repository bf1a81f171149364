/*
 * Forwards each animation frame's value to a static HwCheckBox method chosen by mode. Mode 0 reads
 * an Integer and passes it to HwCheckBox.c multiplied by 100; every other mode reads a Float and
 * passes it to HwCheckBox.a.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox;

public final class CheckBoxAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final HwCheckBox checkBox;
    public CheckBoxAnimatorListener(HwCheckBox hwCheckBox, int i) {
        this.mode = i;
        this.checkBox = hwCheckBox;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                HwCheckBox hwCheckBox = this.checkBox;
                // Mode 0 needs an animator producing Integer values, or the cast throws
                // ClassCastException; a frame value of 3 is passed as 300.
                HwCheckBox.c(hwCheckBox, ((Integer) valueAnimator.getAnimatedValue()).intValue() * 100);
                return;
            case 1:
                HwCheckBox hwCheckBox2 = this.checkBox;
                HwCheckBox.a(hwCheckBox2,((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            default:
                HwCheckBox hwCheckBox3 = this.checkBox;
                HwCheckBox.a(hwCheckBox3,((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }
}
