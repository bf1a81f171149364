/*
 * A SeekBar that hands an extra drawable to a tint helper. The helper loads its attributes from
 * the same default style as the bar. The drawable's state is kept in step with the view's drawable
 * state and jumped along with the bar's own drawables. The helper draws it after the bar itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import com.networkbench.R;

public final class TintSeekBar extends SeekBar {
    public final SeekBarTintHelper delegate;

    public TintSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.seekBarStyle);
        // The theme check runs before the helper is created and reads attributes.
        ContextChecks.checkTheme(getContext(), this);
        SeekBarTintHelper seekBarTintHelper = new SeekBarTintHelper(this);
        this.delegate = seekBarTintHelper;
        // The same default style attribute passed to the superclass is used here, so the helper
        // and the bar resolve attributes alike.
        seekBarTintHelper.loadAttributes(attributeSet, R.attr.seekBarStyle);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        SeekBarTintHelper seekBarTintHelper = this.delegate;
        Drawable drawable = seekBarTintHelper.drawable;
        if (drawable != null && drawable.isStateful()) {
            View view = seekBarTintHelper.view;
            // setState returns true only when the drawable's appearance changed, so a redraw is
            // requested only then.
            if (drawable.setState(view.getDrawableState())) {
                view.invalidateDrawable(drawable);
            }
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = this.delegate.drawable;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The helper draws after the standard bar, so its drawable appears on top.
        this.delegate.draw(canvas);
    }
}
