/*
 * Animator listener that acts only when an animation ends, calling HwSwitch.a with the switch and
 * false; start, cancel and repeat do nothing.
 */
package unnamed;

import android.animation.Animator;

import com.hihonor.uikit.hwswitch.widget.HwSwitch;

/**
 * 功能描述: 滑动动画监听
 */
public final class SwitchAnimatorListener2 implements Animator.AnimatorListener {
    public final HwSwitch switchView;

    public SwitchAnimatorListener2(HwSwitch mainView) {
        switchView = mainView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // empty
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android calls onAnimationEnd after onAnimationCancel as well, so a cancelled animation
        // reaches this call too.
        HwSwitch.a(switchView, false);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // empty
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // empty
    }
}
