/*
 * Listener that shows an error colour on a counter text layout while an animation runs. On start
 * it sets the error colour on the view obtained through the layout and hands errorState to the
 * layout. On end it resets that view's text appearance to the one taken from the layout, hands
 * false to the layout, and clears errorState.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.view.animation.Animation;

import com.hihonor.uikit.hwedittext.R;
import com.hihonor.uikit.hwedittext.widget.HwCounterTextLayout;

public final class CounterTextAnimationListener implements Animation.AnimationListener {

    public final HwCounterTextLayout layout;

    /**
     * Callers set this before the animation starts; onAnimationEnd resets it to false, so each run
     * needs it set again.
     */
    public boolean errorState;

    public CounterTextAnimationListener(HwCounterTextLayout hwCounterTextLayout) {
        this.layout = hwCounterTextLayout;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        HwCounterTextLayout.d(this.layout).setTextAppearance(HwCounterTextLayout.e(this.layout));
        HwCounterTextLayout.a(this.layout, false);
        this.errorState = false;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        HwCounterTextLayout.d(this.layout).setTextColor(ContextCompat.getColor(this.layout.getContext(), R.color.hwedittext_color_error));
        HwCounterTextLayout.a(this.layout, this.errorState);
    }
}
