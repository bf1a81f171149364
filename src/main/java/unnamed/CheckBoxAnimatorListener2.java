/*
 * Update listener that sizes the checkbox's drawable by the animator's current value and redraws.
 * On each frame it multiplies the drawable's intrinsic height and width by that value. It passes
 * the height to HwCheckBox.a and the width to HwCheckBox.b, then posts an invalidate.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox;

public final class CheckBoxAnimatorListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final HwCheckBox checkBox;
    public final Drawable icon;

    public CheckBoxAnimatorListener2(HwCheckBox hwCheckBox, Drawable drawable, int i) {
        this.kind = i;
        this.checkBox = hwCheckBox;
        this.icon = drawable;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.kind;
        HwCheckBox hwCheckBox = this.checkBox;
        Drawable drawable = this.icon;
        // Both branches do the same work, so kind does not affect the result.
        switch (i) {
            case 0:
                // The animator must produce Float values or the cast fails. With a drawable 48
                // pixels high and 40 wide and a value of 0.5, a gets 24 and b gets 20; the int
                // cast truncates toward zero.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                HwCheckBox.a(hwCheckBox, (int) (drawable.getIntrinsicHeight() * floatValue));
                HwCheckBox.b(hwCheckBox, (int) (drawable.getIntrinsicWidth() * floatValue));
                hwCheckBox.postInvalidate();
                return;
            default:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                HwCheckBox.a(hwCheckBox, (int) (drawable.getIntrinsicHeight() * floatValue2));
                HwCheckBox.b(hwCheckBox, (int) (drawable.getIntrinsicWidth() * floatValue2));
                hwCheckBox.postInvalidate();
                return;
        }
    }
}
