/*
 * Animation listener that, on each frame, interpolates seek bar values by the animated fraction
 * and gives a rectangle and the supplied drawables a shared vertical span. It then invalidates the
 * bar.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.hihonor.uikit.hwseekbar.widget.HwSeekBar;

public final class SeekBarAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final HwSeekBar seekBar;
    public final Drawable leftDrawable;
    public final Drawable rightDrawable;
    public final Drawable centerDrawable;

    public SeekBarAnimationUpdater(HwSeekBar seekBar, Drawable leftDrawable, Drawable rightDrawable, Drawable centerDrawable) {
        this.seekBar = seekBar;
        this.leftDrawable = leftDrawable;
        this.rightDrawable = rightDrawable;
        this.centerDrawable = centerDrawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedValue = valueAnimator.getAnimatedFraction();
        // Linear interpolation, start + (end − start) × fraction; for example, from 10 to 30 at
        // fraction 0.25 gives 15.
        HwSeekBar.b(seekBar, HwSeekBar.j(seekBar) + (HwSeekBar.k(seekBar) - HwSeekBar.j(seekBar)) * animatedValue);
        // Half the difference between a value read from the bar and the rectangle's height, which
        // grows the rectangle equally up and down. For example, 20 against 12 gives 4, so top 100
        // and bottom 112 become 96 and 116.
        float offset = (HwSeekBar.i(seekBar) - HwSeekBar.l(seekBar).height()) / 2.0f;
        int top = (int) (HwSeekBar.l(seekBar).top - offset);
        int bottom = (int) (HwSeekBar.l(seekBar).bottom + offset);
        HwSeekBar.m(seekBar).set(HwSeekBar.l(seekBar).left, top, HwSeekBar.l(seekBar).right, bottom);
        Drawable drawable = leftDrawable;
        Drawable drawable2;
        // When both side drawables exist they take the new top and bottom; otherwise only the
        // center drawable does. Left and right edges are kept.
        if (drawable != null && (drawable2 = rightDrawable) != null) {
            drawable.setBounds(drawable.getBounds().left, top, drawable.getBounds().right, bottom);
            drawable2.setBounds(drawable2.getBounds().left, top, drawable2.getBounds().right, bottom);
        } else {
            centerDrawable.setBounds(centerDrawable.getBounds().left, top, centerDrawable.getBounds().right, bottom);
        }
        HwSeekBar.a(seekBar, HwSeekBar.b(seekBar) + (HwSeekBar.c(seekBar) - HwSeekBar.b(seekBar)) * animatedValue);
        HwSeekBar.b(seekBar, false);
        seekBar.invalidate();
    }
}
