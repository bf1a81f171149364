package unnamed;

import android.animation.ValueAnimator;

import com.hihonor.uikit.hwradiobutton.widget.HnRadioGroup;

/**
 * Moves HnRadioGroup's selection indicator between the previous and the new button's text bounds as
 * its animator runs (kind 0, the only one the group creates).
 */
public final class IndicatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final HnRadioGroup group;
    public final int startLeft;
    public final int endLeft;
    public final int startRight;
    public final int endRight;
    public final int kind;

    public IndicatorUpdateListener(HnRadioGroup group, int startLeft, int endLeft, int startRight, int endRight,
            int kind) {
        this.group = group;
        this.startLeft = startLeft;
        this.endLeft = endLeft;
        this.startRight = startRight;
        this.endRight = endRight;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        HnRadioGroup.onIndicatorAnimationUpdate(group, startLeft, endLeft, startRight, endRight, animator);
    }
}
